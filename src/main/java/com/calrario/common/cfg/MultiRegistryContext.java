/*
 * Combines an ordered list of registry contexts into one IRegistryContext, so configuration can be
 * read from several sources as if from one. Every single-value lookup walks the list from first to
 * last and returns the first answer found, so earlier contexts override later ones for the same
 * key. Typed getters treat a NotFoundException from a child as a miss and move on. Only when all
 * children miss does a method throw, return its fallback, or return its fallback with a warning,
 * depending on the variant. The listing methods instead take the union of every child's results,
 * and the ID and path are joined from all children.
 */
package com.calrario.common.cfg;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiRegistryContext implements IRegistryContext {

	/**
	 * SerialVersionUID
	 */
	private static final long serialVersionUID = -6057135050841210552L;

	private static XTMLogger logger = new XTMLogger(MultiRegistryContext.class);

	/**
	 * List order is lookup order: index 0 is consulted first. Every lookup method dereferences
	 * each entry, so the list must hold no null.
	 */
	private List<IRegistryContext> registryContexts = Lists.newArrayList();

	/**
	 * Starts with no children. Until addContext is called, exists returns false, every throwing
	 * getter throws, and every fallback getter returns its fallback.
	 */
	public MultiRegistryContext() {};
	
	/**
	 * Null arguments are dropped, so callers can pass optional contexts directly. The remaining
	 * ones keep their argument order, which becomes their lookup priority.
	 */
	public MultiRegistryContext(IRegistryContext... registryContexts) {

		for (IRegistryContext registryContext : registryContexts) {
			if (registryContext != null) {
				this.registryContexts.add(registryContext);
			}
		}
	}
	
	/**
	 * Appends at the end, so the new context is consulted only after all earlier ones. No null
	 * filtering is done here, unlike in the varargs constructor.
	 */
	public void addContext(IRegistryContext registryContext) {
		registryContexts.add(registryContext);
	}
	
	/**
	 * Returns the backing list itself rather than a copy, so adding, removing or reordering
	 * through it changes what later lookups on this object see.
	 */
	public List<IRegistryContext> getRegistryContexts() {
		return this.registryContexts;
	}
	
	/**
	 * Does nothing, and the contained contexts are not processed through this call.
	 */
	@Override
	public void process() throws ProcessorException {
	}

	/**
	 * Collects each child's ID in lookup order and joins them through TextUtils.concat with a
	 * comma separator. With no children, the array passed to concat is empty.
	 */
	@Override
	public String getContextId() {
		
		String contextId = null;
		
		List<String> contextIds = Lists.newArrayList();
		
		for (IRegistryContext registryContext : registryContexts) {
			contextIds.add(registryContext.getContextId());
		}
		
		contextId = TextUtils.concat(",", true, contextIds.toArray());
		
		return contextId;
		
	}

	/**
	 * Joins the children's paths the same way getContextId joins their IDs. These joined strings
	 * are what a NotFoundException shows when this composite is named as its context.
	 */
	@Override
	public String getContextPath() {
		
		String contextPaths = null;
		
		List<String> contextPathsList = Lists.newArrayList();
		
		for (IRegistryContext registryContext : registryContexts) {
			contextPathsList.add(registryContext.getContextPath());
		}
		
		contextPaths = TextUtils.concat(",", true, contextPathsList.toArray());
		
		return contextPaths;
		
	}

	/**
	 * Returns true as soon as any child reports that it exists, and later children are not asked.
	 * With no children the loop never runs, so the initial false is returned.
	 */
	@Override
	public boolean exists() {
		
		boolean exists = false;
		
		for (IRegistryContext registryContext : registryContexts) {
			exists = registryContext.exists();
			
			if (exists) {
				break;
			}
		}
		
		return exists;
	}

	/**
	 * Asks each child with a null fallback, so a miss shows up as null rather than as an
	 * exception, and the first non-null value wins. Example: if the first context lacks key and
	 * the second holds "abc", the first returns null, the loop continues, and "abc" is returned.
	 */
	@Override
	public String getString(String key) throws NotFoundException {
		
		String value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			value = registryContext.getStringSilently(key, null);
			
			if (value != null) {
				break;
			}
		}
		
		// Reached when every child missed or there are no children. The exception names this
		// composite, so its message lists the joined IDs and paths of all children.
		if (value == null) {
			throw new NotFoundException(this, "String", key);
		}
		
		return value;
	}

	/**
	 * Runs the same search as getString(String). On a total miss it returns fallback and logs a
	 * warning instead of throwing, and that warning does not include the key.
	 */
	@Override
	public String getString(String key, String fallback) {
	
		String value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			value = registryContext.getStringSilently(key, null);
			
			if (value != null) {
				break;
			}
		}
		
		if (value == null) { 
			value = fallback;
			logger.warn(" Fallback value " + fallback + " used instead.");
		}
		
		return value;
	}

	/**
	 * Passes a null secondKey to the three-argument form, so both overloads share one search loop.
	 */
	@Override
	public String getStringSilently(String key, String fallback) {
		
		String value = getStringSilently(key, null, fallback);
		
		return value;
	}
	
	@Override
	public String getStringSilently(String key, String secondKey, String fallback) {
		
		String value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			value = registryContext.getStringSilently(key, secondKey, null);
			
			if (value != null) {
				break;
			}
		}
		
		// No warning is logged here; that is what separates the Silently variants from the plain
		// fallback getters.
		if (value == null) {
			value = fallback;
		}		
		
		return value;
	}
	
	/**
	 * The first child that answers without throwing decides, even if it answers false. A later
	 * child that would answer true is never consulted.
	 */
	@Override
	public boolean isString(String key) throws NotFoundException {
		
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.isString(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			// Reached only when the call above returned normally, so a single answer ends the
			// search.
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "String", key);
		}
		
		return value;
	}

	/**
	 * Only NotFoundException counts as a miss; any other exception from a child propagates at once
	 * and the remaining children are not tried. Example: with contexts A and B where only B holds
	 * 5, A throws, the loop continues, and B's 5 is unboxed and returned.
	 */
	@Override
	public int getInteger(String key) throws NotFoundException {
	
		Integer value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getInteger(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Integer", key);
		}
		
		return value;
	}

	/**
	 * Runs the same search as getInteger(String), but a total miss returns fallback and logs a
	 * warning that omits the key.
	 */
	@Override
	public int getInteger(String key, int fallback) {
		
		Integer value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getInteger(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			 value = fallback;
			 logger.warn(" Fallback value " + fallback + " used instead.");
		}
		
		return value;
	}
	
	/**
	 * Runs the same search as getInteger(String), but a total miss returns fallback without
	 * logging.
	 */
	@Override
	public int getIntegerSilently(String key, int fallback) {
		
		Integer value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getInteger(key);
			
			} catch (NotFoundException e) {
				
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			 value = fallback;
		}
		
		return value;
	}
	
	@Override
	public boolean isInteger(String key) throws NotFoundException {
		
		Boolean value = null;

		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.isInteger(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Integer", key);
		}
		
		return value;
	}

	@Override
	public double getDouble(String key) throws NotFoundException {
	
		Double value = null;

		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getDouble(key);
			
			} catch (NotFoundException e) {
				value = null;
				
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Double", key);
		}
		
		return value;
	}

	@Override
	public double getDouble(String key, double fallback) {
		
		Double value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getDouble(key);
			
			} catch (NotFoundException e) {
				value = null;
				
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			value = fallback;
			logger.warn(" Fallback value " + fallback + " used instead.");
		}
		
		return value;
	}
	
	@Override
	public long getLong(String key) throws NotFoundException {
		
		Long value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getLong(key);
			
			} catch (NotFoundException e) {
				value = null;
				
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Long", key);
		}
		
		return value;
	}
	
	/**
	 * Reuses getLong(String) and logs the caught exception's message. So, unlike the other
	 * fallback getters, this warning names the key and this composite's joined context IDs and
	 * paths.
	 */
	@Override
	public long getLong(String key, Long fallback) {
		
		Long result = fallback;
		
		try {
			result = getLong(key);
		} catch(NotFoundException nfe) {
			logger.warn(nfe.getMessage() + " Fallback value " + fallback + " used instead.");
		}
		
		return result;
	}
	
	/**
	 * Returns fallback on a total miss without logging. A found value is boxed from the primitive
	 * result of getLong.
	 */
	@Override
	public Long getLongSilently(String key, Long fallback) {
		Long result = fallback;
		
		try {
			result = getLong(key);
		} catch(NotFoundException nfe) {
			result =  fallback;
		}
		
		return result;
	}
	
	@Override
	public boolean isLong(String key) throws NotFoundException {
		
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.isLong(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Long", key);
		}
		
		return value;
	}
	
	@Override
	public float getFloat(String key) throws NotFoundException {
		
		Float value = null;
		
		for (IRegistryContext registryContext : registryContexts) {

			try {
				
				value = registryContext.getFloat(key);

			} catch (NotFoundException e) {
				value = null;
				
				continue;
			}

			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Float", key);
		}
		
		return value;
	}
	
	@Override
	public float getFloat(String key, float fallback) {
	
		Float value = null;
		
		for (IRegistryContext registryContext : registryContexts) {

			try {
				
				value = registryContext.getFloat(key);

			} catch (NotFoundException e) {
				value = null;
				
				continue;
			}

			break;
		}
		
		if (value == null) {
			value = fallback;
			logger.warn(" Fallback value " + fallback + " used instead.");
		}
		
		return value;
	}
	
	@Override
	public float getFloatSilently(String key, float fallback) {
		Float value = null;
		
		for (IRegistryContext registryContext : registryContexts) {

			try {
				
				value = registryContext.getFloat(key);

			} catch (NotFoundException e) {
				value = null;
				
				continue;
			}

			break;
		}
		
		if (value == null) {
			value = fallback;
		}
		
		return value;
	}
	
	@Override
	public boolean isDouble(String key) throws NotFoundException {
		
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.isDouble(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Double", key);
		}
		
		return value;
	}
	
	@Override
	public boolean getBoolean(String key) throws NotFoundException {
		
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getBoolean(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Boolean", key);
		}
		
		return value;
	}

	/**
	 * Forwards both keys to each child's two-key getBoolean. The exception raised on a total miss
	 * names only key, not secondKey.
	 */
	@Override
	public boolean getBoolean(String key, String secondKey) throws NotFoundException {
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getBoolean(key, secondKey);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Boolean", key);
		}
		
		return value;
	}
	
	@Override
	public boolean getBoolean(String key, boolean fallback) {
		
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getBoolean(key);
			
			} catch (NotFoundException e) {
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			value = fallback;
			logger.warn(" Fallback value " + fallback + " used instead.");
		}
		
		return value;
	}
	
	@Override
	public boolean getBooleanSilently(String key, boolean fallback) {
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getBoolean(key);
			
			} catch (NotFoundException e) {
				
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			value = fallback;
		}
		
		return value;
	}
	
	/**
	 * A child that misses on the key pair passes the search to the next child. A total miss
	 * returns fallback silently.
	 */
	@Override
	public boolean getBooleanSilently(String key, String secondKey, boolean fallback) {
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.getBoolean(key, secondKey);
			
			} catch (NotFoundException e) {
				
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			value = fallback;
		}
		
		return value;
	}
	
	@Override
	public boolean isBoolean(String key) throws NotFoundException {
		Boolean value = null;
		
		for (IRegistryContext registryContext : registryContexts) {
			
			try {
				
				value = registryContext.isBoolean(key);
			
			} catch (NotFoundException e) {
				
				value = null;
				continue;
			}
			
			break;
		}
		
		if (value == null) {
			throw new NotFoundException(this, "Boolean", key);
		}
		
		return value;
	}

	/**
	 * Builds a union over all children in a HashSet, so a key offered by several children appears
	 * once. Unlike the single-value lookups, child order gives no priority here and the result has
	 * no defined order.
	 */
	@Override
	public Set<String> listKeys(String filter) {
		
		Set<String> listKeys = null;
		Set<String> allKeys = new HashSet<>();
		
		for (IRegistryContext registryContext : registryContexts) {
			
			listKeys = registryContext.listKeys(filter);

			allKeys.addAll(listKeys);
	
		}
		
		return allKeys;
	}

	/**
	 * Takes the same union as listKeys, applied to the IDs each child reports for key.
	 */
	@Override
	public Set<String> listIds(String key) {
		
		Set<String> listIds = null;
		Set<String> allIds = new HashSet<>();
		
		for (IRegistryContext registryContext : registryContexts) {
			
			listIds = registryContext.listIds(key);

			allIds.addAll(listIds);
	
		}
		
		return allIds;
	}

	/**
	 * Takes the same union as listKeys, applied to the child entries each context reports below
	 * initialPath.
	 */
	@Override
	public Set<String> listChilds(String initialPath) {
		
		Set<String> listChilds = null;
		Set<String> allChilds = new HashSet<>();
		
		for (IRegistryContext registryContext : registryContexts) {
			
			listChilds = registryContext.listChilds(initialPath);

			allChilds.addAll(listChilds);
	
		}
		
		return allChilds;
	}

}
