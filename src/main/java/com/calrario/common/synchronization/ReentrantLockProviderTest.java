/*
 * Checks that the lock provider gives one lock instance to all concurrent users of a class/id key
 * and different instances to different keys. It also checks that a key gets a new instance once
 * all its users have released it. Each test starts a holding first task per key, waits until it
 * holds the lock, and queues twenty more tasks per key behind it, then compares the returned
 * instances. It then repeats this for one key after the first batch has finished. The three tests
 * differ only in which of class and id differ between the keys.
 */
package com.calrario.common.synchronization;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Assert;
import org.junit.Test;

public class ReentrantLockProviderTest {

    @Test
    public void testSameSynchroClazzDifferentId()
            throws InterruptedException, ExecutionException {
        // 45 threads let all 42 first-batch tasks run at once. With fewer threads, a task could
        // start only after its key's count had dropped to zero and so get a new lock.
        ExecutorService pool = Executors.newFixedThreadPool(45);
        Object id1 = new Object();
        Object id2 = new Object();
        List<Future<ReentrantLock>> list1 = Lists.newArrayList();
        List<Future<ReentrantLock>> list2 = Lists.newArrayList();
        List<Future<ReentrantLock>> listAfter1Done = Lists.newArrayList();
        ReentrantLockObjTest lockObjTest1first = new ReentrantLockObjTest(
                String.class, id1, true);
        ReentrantLockObjTest lockObjTest2first = new ReentrantLockObjTest(
                String.class, id2, true);
        list1.add(pool.submit(lockObjTest1first));
        list2.add(pool.submit(lockObjTest2first));
        // Waiting until both first tasks hold their locks ensures the entries exist before the
        // other tasks arrive, and those tasks then join the count during the 250 ms hold.
        waitForFirstThreadsToObtainLock(lockObjTest1first, lockObjTest2first);
        for (int i = 0; i < 20; ++i) {
            ReentrantLockObjTest lockObjTest1 = new ReentrantLockObjTest(
                    String.class, id1);
            ReentrantLockObjTest lockObjTest2 = new ReentrantLockObjTest(
                    String.class, id2);
            list1.add(pool.submit(lockObjTest1));
            list2.add(pool.submit(lockObjTest2));
        }

        // get() blocks until every task has finished, so after these checks all users of the id1
        // entry have released it.
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(list1));
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(list2));
        // Here the keys differ only in id, so identical instances would mean the id is not part of
        // the key.
        if (list1.get(0).get() == list2.get(0).get()) {
            Assert.fail("Threads should have different lock");
        }
        // A fresh first task on id1, started after all earlier users released it, must create a
        // new entry and thus a new lock.
        ReentrantLockObjTest lockObjTest1First = new ReentrantLockObjTest(
                String.class, id1, true);
        listAfter1Done.add(pool.submit(lockObjTest1First));
        waitForFirstThreadsToObtainLock(lockObjTest1First);
        for (int i = 0; i < 10; ++i) {
            ReentrantLockObjTest lockObjTest1 = new ReentrantLockObjTest(
                    String.class, id1);
            listAfter1Done.add(pool.submit(lockObjTest1));
        }
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(listAfter1Done));
        // Compares the first batch's lock with the new one. Equal instances would mean the entry
        // survived its last release.
        if (list1.get(0).get() == listAfter1Done.get(0).get()) {
            Assert.fail("Threads should have different lock");
        }
        pool.shutdown();
    }    
    
    /**
     * Polls each task in turn every 10 ms with no time limit, and ignores interruption.
     */
    private void waitForFirstThreadsToObtainLock(ReentrantLockObjTest ... lockObjTests){
        for (ReentrantLockObjTest reentrantLockObjTest : lockObjTests) {
            while(!reentrantLockObjTest.isReady()){
                try {
                    TimeUnit.MILLISECONDS.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        }
    }
    
    @Test
    public void testDifferentSynchroClazzSameId()
            throws InterruptedException, ExecutionException {
        ExecutorService pool = Executors.newFixedThreadPool(45);
        Object id1 = new Object();
        List<Future<ReentrantLock>> list1 = Lists.newArrayList();
        List<Future<ReentrantLock>> list2 = Lists.newArrayList();
        List<Future<ReentrantLock>> listAfter1Done = Lists.newArrayList();
        ReentrantLockObjTest lockObjTest1first = new ReentrantLockObjTest(
                String.class, id1, true);
        // The same id under Long.class must map to a separate lock from the one under
        // String.class.
        ReentrantLockObjTest lockObjTest2first = new ReentrantLockObjTest(
                Long.class, id1, true);
        list1.add(pool.submit(lockObjTest1first));
        list2.add(pool.submit(lockObjTest2first));
        waitForFirstThreadsToObtainLock(lockObjTest1first, lockObjTest2first);
        for (int i = 0; i < 20; ++i) {
            ReentrantLockObjTest lockObjTest1 = new ReentrantLockObjTest(
                    String.class, id1);
            ReentrantLockObjTest lockObjTest2 = new ReentrantLockObjTest(
                    Long.class, id1);
            list1.add(pool.submit(lockObjTest1));
            list2.add(pool.submit(lockObjTest2));
        }

        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(list1));
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(list2));
        // Here the keys differ only in class, so identical instances would mean the class is not
        // part of the key.
        if (list1.get(0).get() == list2.get(0).get()) {
            Assert.fail("Threads should have different lock");
        }
        ReentrantLockObjTest lockObjTest1First = new ReentrantLockObjTest(
                String.class, id1, true);
        listAfter1Done.add(pool.submit(lockObjTest1First));
        waitForFirstThreadsToObtainLock(lockObjTest1First);
        for (int i = 0; i < 10; ++i) {
            ReentrantLockObjTest lockObjTest1 = new ReentrantLockObjTest(
                    String.class, id1);
            listAfter1Done.add(pool.submit(lockObjTest1));
        }
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(listAfter1Done));
        if (list1.get(0).get() == listAfter1Done.get(0).get()) {
            Assert.fail("Threads should have different lock");
        }
        pool.shutdown();
    }
    @Test
    public void testDifferentSynchroClazzDifferentId()
            throws InterruptedException, ExecutionException {
        ExecutorService pool = Executors.newFixedThreadPool(45);
        Object id1 = new Object();
        Object id2 = new Object();
        List<Future<ReentrantLock>> list1 = Lists.newArrayList();
        List<Future<ReentrantLock>> list2 = Lists.newArrayList();
        List<Future<ReentrantLock>> listAfter1Done = Lists.newArrayList();
        ReentrantLockObjTest lockObjTest1first = new ReentrantLockObjTest(
                String.class, id1, true);
        // Here both class and id differ between the two keys.
        ReentrantLockObjTest lockObjTest2first = new ReentrantLockObjTest(
                Long.class, id2, true);
        list1.add(pool.submit(lockObjTest1first));
        list2.add(pool.submit(lockObjTest2first));
        waitForFirstThreadsToObtainLock(lockObjTest1first, lockObjTest2first);
        for (int i = 0; i < 20; ++i) {
            ReentrantLockObjTest lockObjTest1 = new ReentrantLockObjTest(
                    String.class, id1);
            ReentrantLockObjTest lockObjTest2 = new ReentrantLockObjTest(
                    Long.class, id2);
            list1.add(pool.submit(lockObjTest1));
            list2.add(pool.submit(lockObjTest2));
        }

        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(list1));
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(list2));
        if (list1.get(0).get() == list2.get(0).get()) {
            Assert.fail("Threads should have different lock");
        }
        ReentrantLockObjTest lockObjTest1First = new ReentrantLockObjTest(
                String.class, id1, true);
        listAfter1Done.add(pool.submit(lockObjTest1First));
        waitForFirstThreadsToObtainLock(lockObjTest1First);
        for (int i = 0; i < 10; ++i) {
            ReentrantLockObjTest lockObjTest1 = new ReentrantLockObjTest(
                    String.class, id1);
            listAfter1Done.add(pool.submit(lockObjTest1));
        }
        Assert.assertEquals(true, checkIfListContainsOneTheSameObject(listAfter1Done));
        if (list1.get(0).get() == listAfter1Done.get(0).get()) {
            Assert.fail("Threads should have different lock");
        }
        pool.shutdown();
    }

    /**
     * Returns true only when every future yields the identical instance, comparing each with the
     * previous one by reference. A failed task surfaces as ExecutionException, and the list must
     * not be empty.
     */
    private boolean checkIfListContainsOneTheSameObject(
            List<Future<ReentrantLock>> list) throws InterruptedException,
            ExecutionException {
        boolean result = true;
        ReentrantLock lock = list.get(0).get();
        ReentrantLock lockNext = null;
        int length = list.size();
        for (int i = 1; i < length; ++i) {
            lockNext = list.get(i).get();
            if (lock != lockNext) {
                result = false;
                break;
            }
            lock = lockNext;
        }
        return result;
    }

}
