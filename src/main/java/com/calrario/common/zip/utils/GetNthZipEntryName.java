/*
 * Finds the name of the zero-based Nth non-directory zip entry and returns true from process once
 * it has it. Directories are skipped without advancing the counter.
 */
package com.calrario.common.zip.utils;

import java.util.zip.ZipEntry;

/**
 * Zip entry processor that process entry number given during the construction
 */
public class GetNthZipEntryName implements IZipEntryProcessor {
	
	private String entryName;
	private int counter;
	private final int number;
	
	/**
	 * Constructor. 
	 * @param number - number of zip entry to be obtained
	 */
	public GetNthZipEntryName(int number) {
		
		this.number = number;
		
	}
	
	/* (non-Javadoc)
	 * @see com.calrario.common.zip.utils.IZipEntryProcessor#process(java.util.zip.ZipEntry)
	 */
	public boolean process(ZipEntry zipEntry) {
		
		boolean result = false;
		
		if (!zipEntry.isDirectory()) {
			// The post-increment compares the old count, so number 0 matches the first file entry;
			// with fewer file entries than that, getEntryName stays null.
			if (counter++ == number) {
				entryName = zipEntry.getName();
				result = true;
			}
		}
		
		
		return result;
	}

	public String getEntryName() {
		return entryName;
	}
	
}
