package com.calrario.xtmcommon.registry.constants;

/**
 * Interface that holds all the constants used in the private context. Each
 * value is a key of a registry entry.
 * 
 */
public interface PrivateContextConstants {

}
