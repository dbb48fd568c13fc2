/*
 * Resolves the local and remote export directories for one protocol picked from a pipe-separated
 * list, using the registry context from XTRFIntegrationXTMRegistry. The constructor fixes the
 * protocol once. getLocalPath and getRemotePath then read that protocol's "local" or "remote"
 * entry and create the directory before returning it.
 */
package com.calrario.externalsyscommons;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.XTRFIntegrationXTMRegistry;

import java.io.File;
import java.util.StringTokenizer;

public class OutputPathManager 
{
	IRegistryContext context;
	String protocol = null; 
	public OutputPathManager(String pProtocols) throws ProcessorException, UnsupportedProtocolException
	{
		if(pProtocols == null) throw new UnsupportedProtocolException("Null is unsupported.");
		context = XTRFIntegrationXTMRegistry.getIntegrationContext();
		//select first available
		StringTokenizer st = new StringTokenizer(pProtocols, "|");
		while(st.hasMoreTokens())
		{
			String p = st.nextToken();
			try 
			{
				if(context.getString("exportPaths/path="+p+"/local") == null) continue;
				protocol = p;
				break;
			} 
			catch (NotFoundException e) 
			{
				p = null;
				continue;
			}
		}
		// This is reached when no token matched, and also when pProtocols is empty and yields no
		// tokens.
		if(protocol == null) throw new UnsupportedProtocolException("Protocols not supported");
	}
	
	/**
	 * Method preparing path directory according protocol and create folder if necessary
	 */
	public String getLocalPath()
	{
		String localPath = getPath("local");
		// mkdirs creates missing parent directories as well; its boolean result is not checked, so
		// the path is returned even if it already existed.
		new File(localPath).mkdirs();
		return localPath;
	}
	
	public String getRemotePath()
	{
		String removePath = getPath("remote");
		new File(removePath).mkdirs();
		return removePath;
	}
	
	private String getPath(String pIndicator)
	{
		String result;
		try
		{
			result = context.getString("exportPaths/path="+protocol+"/"+pIndicator);
		}
		catch(NotFoundException nfe)
		{
			// A missing registry entry falls back to "/tmp" rather than failing.
			result = "/tmp";
		}
		return result;
	}
}
