/*
 * Fixed set of application user kinds: two linguist kinds, LSP and USERGROUP.
 */
package com.calrario.tmapi;

/**
 * Possible types of application users.
 */
public enum ActorType {

	/** Represents internal linguist. */
    INTERNALLINGUIST,
    
    /** Represents external linguist. */
    EXTERNALLINGUIST,
    
    LSP,
    
    USERGROUP
	
}
