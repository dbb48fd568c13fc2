/*
 * A test task that takes the provider lock for its class/id pair with fair ordering, releases it,
 * and returns the lock instance so tests can compare instances across tasks. A task built with
 * shouldWait true marks itself ready once it holds the lock, then keeps holding it for 250 ms.
 * During that hold the entry stays registered while further tasks queue behind it.
 */
package com.calrario.common.synchronization;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class ReentrantLockObjTest implements Callable<ReentrantLock> {

    private Class<?> synchroClazz;
    private Object synchroId;
    private boolean shouldWait = false;
    private boolean ready = false;
 
    public ReentrantLockObjTest(Class<?> synchroClazz, Object synchroId) {
        this.synchroClazz = synchroClazz;
        this.synchroId = synchroId;
    }
    
    public ReentrantLockObjTest(Class<?> synchroClazz, Object synchroId, boolean shouldWait) {
        this.synchroClazz = synchroClazz;
        this.synchroId = synchroId;
        this.shouldWait = shouldWait;
    }

    public boolean isReady() {
        return ready;
    }

    private boolean isFirst() {
        return shouldWait;
    }
    
    /**
     * Interruption is ignored, so the sleep simply ends early.
     */
    private void waitSomeTime(long milis){
        try {
            TimeUnit.MILLISECONDS.sleep(milis);
        } catch (InterruptedException e) {
        }
    }
    
    
    public ReentrantLock call() throws Exception {
        ReentrantLock lock = ReentrantLockProvider.lock(synchroClazz, synchroId, true);
        if(isFirst()){
            ready = true;
            waitSomeTime(250);
        }
        ReentrantLockProvider.unlock(synchroClazz, synchroId);
        return lock;
    }

}
