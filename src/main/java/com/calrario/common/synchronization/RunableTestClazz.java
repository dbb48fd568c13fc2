/*
 * A test task that increments a shared counter while holding the monitor shared by all users of
 * its class/id pair. It takes the monitor from SynchronProvider and releases it afterwards.
 */
package com.calrario.common.synchronization;

public class RunableTestClazz implements Runnable {

    private SynchronTestObj obj;
    private Class<?> synchroClazz;
    private Object synchroId;

    public RunableTestClazz(SynchronTestObj obj, Class<?> synchroClazz,
            Object synchroId) {
        this.obj = obj;
        this.synchroClazz = synchroClazz;
        this.synchroId = synchroId;
    }

    public void run() {
        ObjectIdSynchron synchron = SynchronProvider.getSynchron(
                synchroClazz, synchroId);
        synchronized (synchron) {
            obj.increaseCount();
        }
        // The release comes after the synchronized block, so the count stays above zero while the
        // monitor is held.
        SynchronProvider.releaseSynchron(synchroClazz, synchroId);
    }

}
