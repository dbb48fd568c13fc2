/*
 * Names the action to take on terms already used. It currently has a single choice.
 */
package com.calrario.xtmterm.to;

public enum UsedTermsAction {
    ADD_PROJECT_TAGS;

}
