/*
 * Keeps FreeMarker cache entries behind weak references, so the garbage collector can reclaim
 * cached values that nothing else holds. Every public operation first drains the reference queue
 * and removes map entries whose values were collected. Stale entries are therefore cleaned up
 * lazily, whenever the cache is used, with no background thread.
 */
package com.calrario.common.mailing;

import freemarker.cache.CacheStorage;
import freemarker.cache.ConcurrentCacheStorage;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Weak value based cache storage.
 */
class WeakCacheStorage implements CacheStorage, ConcurrentCacheStorage {

	/**
	 * Tagged weak reference used to make sure we remove the correct entry from
	 * the map.
	 */
	private static class TaggedWeakReference extends WeakReference<Object> {
		/**
		 * The map key this reference was stored under. Queue processing uses it to find and remove
		 * exactly this entry.
		 */
		private final Object tag;

		/**
		 * Creates a new instance of this class.
		 * @param referent
		 *            the object to reference weakly
		 * @param queue
		 *            the reference queue to add references to
		 * @param tag
		 *            the tag to use; used to make sure we remove the correct
		 *            entry from the map
		 */
		public TaggedWeakReference(Object referent, ReferenceQueue<Object> queue, Object tag) {
			super(referent, queue);
			this.tag = tag;
		}
	}

	/**
	 * The internal map
	 */
	private ConcurrentMap<Object, TaggedWeakReference> map;
	/**
	 * The reference queue to track garbage collected references
	 */
	private ReferenceQueue<Object> queue;

	/**
	 * Creates a new instance of this class.
	 */
	public WeakCacheStorage() {
		this.map = new ConcurrentHashMap<Object, TaggedWeakReference>();
		this.queue = new ReferenceQueue<Object>();
	}

	/**
	 * Process elements on the queue.
	 */
	private void processQueue() {
		ReferenceQueue<Object> queue = this.queue;

		Reference<? extends Object> ref;
		while ((ref = queue.poll()) != null) {
			TaggedWeakReference tRef = (TaggedWeakReference) ref;
			// The two-argument remove deletes only if the key still maps to this exact reference.
			// A newer value put under the same key after the old one was collected is therefore
			// kept.
			map.remove(tRef.tag, tRef);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {
		processQueue();
		map.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object get(Object key) {
		processQueue();

		Reference<Object> ref = map.get(key);
		// Returns null both when the key is absent and when the value was collected but its
		// reference has not been queued yet.
		return ref != null ? ref.get() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void put(Object key, Object value) {
		processQueue();

		map.put(key, new TaggedWeakReference(value, queue, key));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove(Object key) {
		processQueue();

		map.remove(key);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isConcurrent() {
		return true;
	}
}
