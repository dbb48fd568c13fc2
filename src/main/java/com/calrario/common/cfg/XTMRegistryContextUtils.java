/*
 * Builds and merges DynamicContext instances from other registry contexts. Every path ends in
 * rewriteEntries, which copies each listed key's string, integer, double and boolean values into a
 * ContextEntry, optionally dropping a key prefix, and stores it with updateEntry. Database
 * contexts come either from DBConnectionProps or from the "tm/" section of a registry context, and
 * always end with an "calrario-home" flag. Joins fold several contexts into a copy of the first
 * one, or into the first one itself when it is already dynamic.
 */
package com.calrario.common.cfg;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.exceptions.RegistryException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.registry.XTMRegistry;

import java.util.Set;

/**
 * Helpers for building, converting and joining registry contexts.
 */
public class XTMRegistryContextUtils
{

	public static DynamicContext createXTMDatabaseContext(DBConnectionProps connectionProps, IRegistryContext eCtx, boolean informHomeService) throws RegistryException
	{
		return createXTMDatabaseContext(connectionProps, eCtx, informHomeService, null);
	}

	public static DynamicContext createXTMDatabaseContext(DBConnectionProps connectionProps, 
			IRegistryContext eCtx, boolean informHomeService, Boolean usesGoogleTranslation) throws RegistryException
	{
		DynamicContext ctx = null;
		
		// connection props given: build the context from them
		if(connectionProps!=null)
		{
			// When props are given, eCtx is never read and may be null.
			ctx = DBConnectionPropsConverter.convert(connectionProps);

		}
		// otherwise copy the "tm/" entries of the given registry context
		else
		{
			try
			{	
					ctx = new DynamicContext("general");							
					String path = "tm/";
					
					// Copies the keys under "tm/" with the prefix stripped, so "tm/db/port"
					// becomes "db/port"; eCtx must be non-null on this branch.
					rewriteEntries(ctx, eCtx, eCtx.listKeys(path), path);
			} 
			catch (com.calrario.common.cfg.NotFoundException e)
			{
				logger.error(ExceptionUtil.getStackTrace(e));
				throw new RegistryException(e);
			}
		}
		
		// A null argument leaves the flag out entirely rather than storing false.
		if(usesGoogleTranslation!=null)
		{
			ContextEntry entry = new ContextEntry("general/uses-google-translation");
			entry.setBoolean(usesGoogleTranslation);
			ctx.updateEntry(entry);
		}

		// Added in both branches, after any copied entries.
		ContextEntry entry = new ContextEntry("calrario-home");
		entry.setBoolean(informHomeService);
		ctx.updateEntry(entry);		
		
		return ctx;
	}
	
	public static DynamicContext createXTMDefaultDatabaseContext() throws RegistryException
	{
		try
		{
			Registry reg = XTMRegistry.getRegistry();		
			IRegistryContext	eCtx = reg.getContext("xtm");
			DynamicContext ctx = new DynamicContext("default-context");

			String path = "tm/";
			
			// Same "tm/" copy as above, taken from the "xtm" context, but without the home-service
			// or translation flags.
			rewriteEntries(ctx, eCtx, eCtx.listKeys(path), path);			
			
			return ctx;
		} 
		catch (com.calrario.common.cfg.NotFoundException e)
		{
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new RegistryException(e);
		}
	}

	public static IRegistryContext joinRegistryContextWithCommonContext(IRegistryContext context)
	{

		// Merges the context with the CommonRegistry dynamic context that has the same id.
		return joinRegistryContexts(context, CommonRegistry.getDynamicContext(context.getContextId()));
	}

	public static IRegistryContext joinRegistryContexts(IRegistryContext ... contexts)
	{
		IRegistryContext finalContext = null;

		if(!ArrayUtils.isEmpty(contexts))
		{
			if(contexts.length == 1)
			{
				// A single context is returned unchanged and unconverted, so the result is not
				// always a DynamicContext.
				finalContext = contexts[0];
			}
			else
			{
				// When the first context is already a DynamicContext, convert returns that same
				// object, which is then modified in place.
				DynamicContext baseContext = convert(contexts[0]);

				for (int i = 1; i< contexts.length; i++)
				{
					try
					{	
						// Contexts are applied in argument order. A NotFoundException is logged
						// and the loop moves on, keeping any entries already copied from that
						// context.
						rewriteEntries(baseContext, contexts[i], contexts[i].listKeys("*"), null);	
					} 
					catch (NotFoundException e)
					{
						logger.error(ExceptionUtil.getStackTrace(e));
					}
				}
				finalContext = baseContext;
			}
		}	
		else
		{
			// An empty argument list yields a new empty context.
			finalContext = new DynamicContext("joinedcontexts");
		}
		
		return finalContext;		
	}

	public static DynamicContext convert(IRegistryContext context)
	{
		DynamicContext dynamicContext = null;

		if (context != null)
		{
			if (context instanceof DynamicContext)
			{
				// Returned as is, not copied.
				dynamicContext = (DynamicContext) context;
			}
			else
			{
				dynamicContext = new DynamicContext(context.getContextId());
				try
				{	
					// A full copy under the same context id; a lookup failure is logged and leaves
					// a partial copy.
					rewriteEntries(dynamicContext, context, context.listKeys("*"), null);
				} 
				catch (NotFoundException e)
				{
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}

		}
		return dynamicContext;
	}

	public static void rewriteEntries(DynamicContext dynamicContext, IRegistryContext context, Set<String> keys, String cutPrefix) throws NotFoundException
	{
		for (String key : keys)
		{
			// cutPrefix is used as a regular expression, and only its first match is removed.
			String newKey = cutPrefix == null ? key : key.replaceFirst(cutPrefix, "");

			ContextEntry entry = new ContextEntry(newKey);

			// Each type check is independent, so a value readable as several types, such as "1",
			// is stored as each of them. A key matching no type is still stored, with no values
			// set.
			if (context.isString(key))
				entry.setString(context.getString(key));

			if (context.isInteger(key))
				entry.setInteger(context.getInteger(key));

			if (context.isDouble(key))
				entry.setDouble(context.getDouble(key));

			if (context.isBoolean(key))
				entry.setBoolean(context.getBoolean(key));

			dynamicContext.updateEntry(entry);
		}

	}
	
	private static XTMLogger logger = new XTMLogger(XTMRegistryContextUtils.class);
}
