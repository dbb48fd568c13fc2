/*
 * Makes FileRelative sortable by wrapping it with a choice of which path, relative or absolute, to
 * compare. compareTo compares the chosen strings with the collator from CollatorComparators, so
 * ordering follows that collator's locale rules rather than plain String order. Wrappers in one
 * sort must use the same field, since only this object's fieldToCompare is consulted.
 */
package com.calrario.common.file;

import com.calrario.common.text.CollatorComparators;

import java.text.Collator;

/**
 * Wrapper of a {@link FileRelative} which gives possibility to compare {@link FileRelative}s
 * accordingly to parameters given.
 */
public class FileRelativeComparableWrapper implements Comparable<FileRelativeComparableWrapper>{
	
	
	/**
	 * Describes default order factor, which describes which field has to be taken 
	 * by comparator.
	 */
	public enum FieldToCompareEnum {
		RELATIVE_PATH,
		ABSOLUTE_PATH;
	}
	
	
	/**
	 * Represents {@link FileRelative} which will be compared by wrapper.
	 */
	private FileRelative wrappedFileRelative;
	
	
	/**
	 * Represents a field which will be compared and accordingly compared 
	 * {@link FileRelative}s will be ordered.
	 */
	private FieldToCompareEnum fieldToCompare;
	
	/**
	 * Constructor with default factor for comparing.
	 * @param fileRelative
	 * @param fieldToCompare
	 */
	public FileRelativeComparableWrapper(FileRelative fileRelative, FieldToCompareEnum fieldToCompare) {
		this.wrappedFileRelative = fileRelative;
		this.fieldToCompare = fieldToCompare;
	}

	@Override
	public int compareTo(FileRelativeComparableWrapper other) {
		int compareResult = 0;
		// The collator is fetched on every comparison.
		Collator collator = CollatorComparators.getDefaultCollator();
		
		// The switch reads only this wrapper's field; the other wrapper's fieldToCompare is
		// ignored.
		switch (fieldToCompare) {
		case RELATIVE_PATH:
			compareResult = collator.compare(wrappedFileRelative.getFileRelativePath()
				, other.getWrappedFileRelative().getFileRelativePath());
			break;
		case ABSOLUTE_PATH:
			compareResult = collator.compare(wrappedFileRelative.getAbsolutePath()
				, other.getWrappedFileRelative().getAbsolutePath());	
			break;
			
		// No other enum value exists, so this branch only returns 0 if new constants are added
		// without a case here.
		default:
			break;
		}
		
		return compareResult;
	}

	/**
	 * Returns the wrappedFileRelative.
	 * 
	 * @return the wrappedFileRelative
	 */
	public FileRelative getWrappedFileRelative() {
		return wrappedFileRelative;
	}
	

}
