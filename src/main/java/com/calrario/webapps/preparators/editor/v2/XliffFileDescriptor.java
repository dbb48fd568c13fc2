/*
 * Bundles four strings describing one XLIFF file, namely its name, id, SKL file path and relative
 * name, with plain accessors and no validation, so any of them may be null.
 */
package com.calrario.webapps.preparators.editor.v2;

import java.io.Serializable;

/**
 * Transport object holding some information about XLIFF file.
 * 
 * 
 */
public class XliffFileDescriptor implements Serializable {

	/**
	 * Instances are Serializable, and keeping this id fixed lets earlier serialized data be read
	 * after fields change.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The four fields are independent; nothing derives xliffRelativeName from xliffFileName or
	 * checks that they agree.
	 */
	private String xliffFileName;
	private String xliffFileId;
	private String sklFilePath;
	private String xliffRelativeName;

	public String getXliffFileName() {
		return xliffFileName;
	}

	public void setXliffFileName(String xliffFileName) {
		this.xliffFileName = xliffFileName;
	}

	public String getXliffFileId() {
		return xliffFileId;
	}

	public void setXliffFileId(String xliffFileId) {
		this.xliffFileId = xliffFileId;
	}

	/**
	 * @return SKL file path for the specified XLIFF
	 */
	public String getSklFilePath() {
		return sklFilePath;
	}

	/**
	 * @param sklFilePath the SKL file path to set for the specified XLIFF
	 */
	public void setSklFilePath(String sklFilePath) {
		this.sklFilePath = sklFilePath;
	}

	/**
     * @return XLIFF name relative to the top level XLIFF file container,
     *         e.g. archive or folder. It can be used as a file path.
	 */
	public String getXliffRelativeName() {
		return xliffRelativeName;
	}

	/**
     * @param xliffRelativeName the XLIFF name to set,
     *                          see {@link XliffFileDescriptor#getXliffRelativeName()}
	 */
	public void setXliffRelativeName(String xliffRelativeName) {
		this.xliffRelativeName = xliffRelativeName;
	}

	@Override
	public String toString() {
		// String concatenation prints unset fields as the text null instead of failing.
		return "XliffFileDescriptor [xliffFileName=" + xliffFileName + ", xliffFileId=" + xliffFileId
				+ ", sklFilePath=" + sklFilePath + ", xliffRelativeName=" + xliffRelativeName + "]";
	}

}
