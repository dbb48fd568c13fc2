/*
 * Maps a FileRelative to its relative path string; a null argument throws NullPointerException.
 */
package com.calrario.common.conversion;

import com.calrario.common.file.FileRelative;

public class FileRelativeConvertion implements IGenericConversion<FileRelative, String> {

    @Override
    public String convert(final FileRelative objToConvert) {
        final String relativePath = objToConvert.getFileRelativePath();
        return relativePath;
    }
}
