/*
 * Shares one restorable resource among threads, suspends it after a period with no outstanding
 * borrows and restores it lazily on the next borrow. Callers take a BorrowedResource from
 * getResource and must hand it back through returnResource, because the grant count has to reach
 * zero before suspension is allowed. A single static watcher thread, started by the first
 * constructor, periodically copies the registry of providers and, under each provider's write
 * lock, suspends idle resources and flags them for restore. Borrowing runs under the read lock,
 * while the grant count protects the resource during use; close suspends it permanently and
 * deregisters the provider.
 */
package com.calrario.common.resources;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.uuid.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This is thread safe wrapper for cleaned after long inactive time resources.
 *
 * @param <T>
 *            type of resource that is retaken.
 */
public class ThreadSafeResourceProvider<T extends IRestorable> {

	private static final XTMLogger LOGGER = new XTMLogger(
			ThreadSafeResourceProvider.class);

	/**
	 * Wall-clock millis of the latest borrow; it stays 0 until the first borrow, so a provider
	 * never borrowed counts as idle since the epoch and is suspended on the first watcher pass.
	 */
	private long lastGeneralAccessTime;
	/**
	 * Idle limit in milliseconds, compared with the gap between now and lastGeneralAccessTime.
	 */
	private long cleanUpTime;
	/**
	 * Borrow time for each outstanding grant, keyed by the identifier handed out in
	 * BorrowedResource.
	 */
	private Map<String, Long> grantTimes;
	private T resource;
	/**
	 * Borrows not yet returned; the watcher suspends the resource only when this is zero.
	 */
	private AtomicInteger numberOfGrants;
	/**
	 * Registry of open providers scanned by the watcher; every access synchronizes on the list
	 * itself.
	 */
	private static List<ThreadSafeResourceProvider<? extends IRestorable>> resourceProviders = Lists
			.newArrayList();
	private boolean isClosed;
	private Lock readLock;
	private Lock writeLock;
	private String name;// for logging
	/**
	 * Milliseconds of waiting for the read lock beyond which a warning is logged.
	 */
	private static final int LONGER_ACCESS = 50;
	/**
	 * Shared watcher interval in milliseconds, the smallest forceRetakeTime passed to any
	 * constructor; starting at Integer.MAX_VALUE guarantees the first provider lowers it.
	 */
	private static volatile int currentSleepTime = Integer.MAX_VALUE;
	private static Thread watcherThread;
	/**
	 * Set by the watcher after suspending; the next borrow clears it and restores the resource.
	 */
	private AtomicBoolean needsRestore;
	private int forceRetake;

	/**
	 * @param resource
	 *            resource registered in this class
	 * @param cleanUpTime
	 *            time of inactivity resource would be released (after this time
	 *            you would stop using it)
	 * @param forceRetakeTime
	 *            time of how often force retake should be called
	 * @param name
	 *            name of the provider, used in logging.
	 */
	public ThreadSafeResourceProvider(T resource, int cleanUpTime,
			int forceRetakeTime, String name) {
		this.cleanUpTime = cleanUpTime;
		grantTimes = new ConcurrentHashMap<String, Long>();
		this.resource = resource;
		this.numberOfGrants = new AtomicInteger(0);
		this.isClosed = false;
		this.name = name;
		// now add locks
		ReadWriteLock lock = new ReentrantReadWriteLock();
		readLock = lock.readLock();
		writeLock = lock.writeLock();
		// For example, providers created with 30000 and then 10000 leave the interval at 10000,
		// and a later 60000 leaves it unchanged; the watcher picks up the new value after its
		// current sleep.
		synchronized (ThreadSafeResourceProvider.class) {
			if (currentSleepTime > forceRetakeTime) {
				currentSleepTime = forceRetakeTime;
			}
		}
		this.forceRetake = forceRetakeTime;
		this.needsRestore = new AtomicBoolean(false);
		synchronized (resourceProviders) {
			resourceProviders.add(this);
		}
		initThread();
	}

	/**
	 * Initialization of thread. There is just one static watcher thread for
	 * all ResourceProviders.
	 */

	private static synchronized void initThread() {
		// Only the first call creates the thread; its loop has no exit, so it keeps running after
		// every provider closes.
		if (watcherThread == null) {
			Runnable resourceWatcher = new Runnable() {

				@Override
				public void run() {
					Thread.currentThread().setName("ResourceProviderWatcher");
					while (true) {
						try {
							TimeUnit.MILLISECONDS.sleep(currentSleepTime);
						} catch (InterruptedException e) {
							LOGGER.error("Interrupted thread", e);
						}
						checkResources();
					}
				}
			};
			watcherThread = new Thread(resourceWatcher);
			watcherThread.setDaemon(true);
			watcherThread.start();
		}
	}

	/**
	 * @return resource and check if activity time was not longer than
	 *         cleanupTime
	 *
	 * @exception RestoreResourceException
	 *                if the suspended resource can't be restored
	 */
	public BorrowedResource<T> getResource() throws RestoreResourceException {
		String identifier = UUIDGenerator.generate();
		try {
			long startAccessingLock = System.currentTimeMillis();
			// The read lock blocks while the watcher or a restoring borrower holds the write lock;
			// for example, a 120 ms wait exceeds 50 and is logged.
			readLock.lock();
			long endAccessingLock = System.currentTimeMillis();
			long timeTook = endAccessingLock - startAccessingLock;
			if (timeTook > LONGER_ACCESS) {
				LOGGER.warn("Accessing read resource for: " + name
						+ " took longer than expected " + timeTook);
			}

			if (isClosed) {
				throw new IllegalStateException(
						"This resource pool is no longer valid");
			}
			if (resource == null) {
				throw new IllegalStateException("Resource is null");
			}
			// Recording the access and counting the grant before restoring keeps the watcher from
			// suspending the resource again right after the restore.
			this.lastGeneralAccessTime = System.currentTimeMillis();
			this.numberOfGrants.incrementAndGet();

			// A read lock cannot be upgraded, so it is released first; the inner finally re-takes
			// the read lock before dropping the write lock, leaving the outer finally a read lock
			// to release.
			if (this.needsRestore.get() == true) {
				// upgrade our read lock to write lock
				this.readLock.unlock();
				try {
					this.writeLock.lock();
					// do this to protect from maybe requesting restore by other
					// thread
					if (this.needsRestore.compareAndSet(true, false)) {
						boolean restored = false;
						try {
							resource.restore();
							restored = true;
						} finally {
							if (!restored) {
								this.needsRestore.set(true);
								this.numberOfGrants.decrementAndGet();
							}
						}
					}
				} finally {
					this.readLock.lock();
					this.writeLock.unlock();
				}
			}
			grantTimes.put(identifier, this.lastGeneralAccessTime);
			BorrowedResource<T> borrowedResource = new BorrowedResource<T>(
					identifier, resource);
			return borrowedResource;
		} finally {
			readLock.unlock();
		}

	}

	/**
	 * Releases a grant by its identifier; the resource can be suspended only once every borrowed
	 * instance has come back this way.
	 */
	public void returnResource(BorrowedResource<T> resource) {
		numberOfGrants.decrementAndGet();
		grantTimes.remove(resource.getIdentifier());
	}

	/**
	 * Suspends provider itself.
	 */
	public void close() {
		try {
			this.writeLock.lock();
			// Taking the write lock waits for borrows in progress; once isClosed is set,
			// getResource throws IllegalStateException.
			this.resource.suspend();
			isClosed = true;
			synchronized (resourceProviders) {
				resourceProviders.remove(this);
			}
		} finally {
			writeLock.unlock();
		}
	}

	/**
	 * Runs on the watcher thread after each sleep, over a snapshot of the registry.
	 */
	private static void checkResources() {
		List<ThreadSafeResourceProvider<? extends IRestorable>> tempProviders;
		synchronized (resourceProviders) {
			// copy to avoid self locking if something needs lock for list of
			// providers, then lock for
			// given provider
			// we need new object, because other hidden lock would be needed if
			// we looped through it.
			// we may add providers while resources are checked, it's OK.
			tempProviders = new ArrayList<ThreadSafeResourceProvider<? extends IRestorable>>(
					resourceProviders);
		}
		for (ThreadSafeResourceProvider<? extends IRestorable> resourceProvider : tempProviders) {
			try {
				// Each provider's write lock waits until borrows in progress have left their read
				// locks.
				resourceProvider.writeLock.lock();
				// if resource was marked to restore then do nothing, don't
				// check it, since it's suspended
				if (resourceProvider.needsRestore.get() == true) {
					// The continue still runs the finally, so the write lock is released.
					continue;
				}
				long currentTime = System.currentTimeMillis();
				// For example, with cleanUpTime 60000, a last borrow 90000 ms ago and no grants,
				// the resource is suspended; one unreturned grant keeps it active however long it
				// has been idle.
				if (currentTime - resourceProvider.lastGeneralAccessTime > resourceProvider.cleanUpTime
						&& resourceProvider.numberOfGrants.get() == 0) {
					resourceProvider.resource.suspend();
					resourceProvider.needsRestore.set(true);
				}
			} catch (RuntimeException ex) {
				LOGGER.error(
						"Resource checker throws runtime exception. Catching to prevent job stopping.",
						ex);
				// we can't throw anything from here, because we would stop
				// checking others that are needed
			} finally {
				resourceProvider.writeLock.unlock();
			}
		}
	}
}
