/*
 * Counter whose increase adds one after ten net-zero rounds of a million ++ and -- on the field,
 * so overlapping calls lose updates.
 */
package com.calrario.common.synchronization;

public class SynchronTestObj {
	private int count = 0;
	
    public void increaseCount() {
    	this.veryConcurrentFragileMethod();
        count ++;
    }
    
    public int getCount() {
    	return count;
    }
    
	private void veryConcurrentFragileMethod() {
		for (int j = 0; j < 10; j ++) {
			for (int i = 0; i < 1000000; i ++) {
				count ++;
			}
			
			for (int i = 0; i < 1000000; i ++) {
				count --;
			}
		}
	}	
}
