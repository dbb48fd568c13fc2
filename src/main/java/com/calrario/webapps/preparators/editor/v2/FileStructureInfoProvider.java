/*
 * Picks the file structure description for one target language. It returns the per-language map
 * entry when that key is present and otherwise the default, and it returns null when the wrapper
 * itself is null.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.dtos.project.files.FileStructureInfoTO;

public class FileStructureInfoProvider
{
	private FileStructureInfoProvider(){}
	
	public static FileStructureInfoTO process(FileStructureEditorInfoTO fileStructureInfo, String targetLanguageCode)
	{
		FileStructureInfoTO fileStructureInfoToUse = null;
		
		if(fileStructureInfo != null)
		{
			fileStructureInfoToUse = fileStructureInfo.getFileStructureInfo();
			
			// containsKey is used instead of checking get for null, so a key that is mapped to
			// null returns null rather than the default.
			if(fileStructureInfo.getTargetLangToFileStructureInfo() != null && fileStructureInfo.getTargetLangToFileStructureInfo().containsKey(targetLanguageCode))
				fileStructureInfoToUse = fileStructureInfo.getTargetLangToFileStructureInfo().get(targetLanguageCode);
		}
		
		
		return fileStructureInfoToUse;
	}
}
