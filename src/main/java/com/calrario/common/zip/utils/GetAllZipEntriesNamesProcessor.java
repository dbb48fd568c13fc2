/*
 * Collects the names of every non-directory zip entry in the order they are visited and returns
 * them as an array. Because process always returns false, the caller keeps passing entries until
 * the archive ends.
 */
package com.calrario.common.zip.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;

/**
 * Zip entry processor that gets all zip entries.
 */
public class GetAllZipEntriesNamesProcessor implements IZipEntryProcessor {
	
	private List<String> entriesList = new ArrayList<String>();
	
	/* (non-Javadoc)
	 * @see com.calrario.common.zip.utils.IZipEntryProcessor#process(java.util.zip.ZipEntry)
	 */
	public boolean process(ZipEntry zipEntry) {
		if (!zipEntry.isDirectory()) {
			entriesList.add(zipEntry.getName());
		}
		
		return false;
	}

	public String[] getEntriesNames() {
		
		String[] result = new String[entriesList.size()];
		
		entriesList.toArray(result);
		
		return result;
		
	}
	
}
