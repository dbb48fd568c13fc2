/*
 * Holds a default file structure description plus an optional map from target language code to a
 * per-language description, and can be serialized and compared by value. createIfPresent is the
 * public way to build one and sets only the default, so the map stays null until the setter fills
 * it. FileStructureInfoProvider reads both fields to choose which description applies to a
 * language. equals and hashCode both cover the two fields, and a null field matches only another
 * null.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.common.dtos.project.files.FileStructureInfoTO;

import java.io.Serializable;
import java.util.Map;

public class FileStructureEditorInfoTO implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private FileStructureInfoTO							fileStructureInfo;
	private Map<String, FileStructureInfoTO>			targetLangToFileStructureInfo;
	
	/**
	 * Creates a new instance or returns null
	 */
	public static FileStructureEditorInfoTO createIfPresent(final FileStructureInfoTO fileStructureInfo)
	{
		FileStructureEditorInfoTO instance = null;
		
		// A null input yields a null result rather than an empty wrapper, so callers must
		// null-check the return value.
		if(fileStructureInfo != null)
			instance = new FileStructureEditorInfoTO(fileStructureInfo, null);
		
		return instance;
	}

	/**
	 * Private, so outside code can create instances only through createIfPresent or the
	 * package-private no-argument constructor.
	 */
	private FileStructureEditorInfoTO(final FileStructureInfoTO fileStructureInfo, Map<String, FileStructureInfoTO> targetLangToFileStructureInfo)
	{
		this.fileStructureInfo = fileStructureInfo;
		this.targetLangToFileStructureInfo = targetLangToFileStructureInfo;
	}
	
	/**
	 * Builder for JSON/JACKSON
	 */
	@JsonPOJOBuilder()
	public final static class FileStructureEditorInfoTOBuilder
	{
	}

	public FileStructureInfoTO getFileStructureInfo() {
		return fileStructureInfo;
	}

	public Map<String, FileStructureInfoTO> getTargetLangToFileStructureInfo() {
		return targetLangToFileStructureInfo;
	}

	public void setFileStructureInfo(FileStructureInfoTO fileStructureInfo) {
		this.fileStructureInfo = fileStructureInfo;
	}

	public void setTargetLangToFileStructureInfo(Map<String, FileStructureInfoTO> targetLangToFileStructureInfo) {
		this.targetLangToFileStructureInfo = targetLangToFileStructureInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FileStructureEditorInfoTO)) return false;
		final FileStructureEditorInfoTO other = (FileStructureEditorInfoTO) o;
		// The canEqual check lets a subclass that overrides it refuse equality, which keeps equals
		// symmetric in both directions.
		if (!other.canEqual((Object) this)) return false;
		final Object this$fileStructureInfo = this.getFileStructureInfo();
		final Object other$fileStructureInfo = other.getFileStructureInfo();
		if (this$fileStructureInfo == null ? other$fileStructureInfo != null : !this$fileStructureInfo.equals(other$fileStructureInfo)) return false;
		final Object this$targetLangToFileStructureInfo = this.getTargetLangToFileStructureInfo();
		final Object other$targetLangToFileStructureInfo = other.getTargetLangToFileStructureInfo();
		if (this$targetLangToFileStructureInfo == null ? other$targetLangToFileStructureInfo != null : !this$targetLangToFileStructureInfo.equals(other$targetLangToFileStructureInfo)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof FileStructureEditorInfoTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $fileStructureInfo = this.getFileStructureInfo();
		// A null field contributes the constant 43, so an instance with both fields null hashes to
		// (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($fileStructureInfo == null ? 43 : $fileStructureInfo.hashCode());
		final Object $targetLangToFileStructureInfo = this.getTargetLangToFileStructureInfo();
		result = result * PRIME + ($targetLangToFileStructureInfo == null ? 43 : $targetLangToFileStructureInfo.hashCode());
		return result;
	}
	
	/**
	 * Package-private no-argument constructor that leaves both fields null.
	 */
	FileStructureEditorInfoTO() {
    }
}
