/*
 * Checked exception signalling that a timed method has no recorded end yet.
 */
package com.calrario.common.timecollector;

public class MethodInProgressException extends Exception {
    
    public MethodInProgressException(String msg){
        super(msg);
    }
}
