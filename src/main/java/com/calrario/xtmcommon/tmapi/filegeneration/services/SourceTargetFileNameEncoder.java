/*
 * Runs a conversion step under a hashed file name instead of the real one. It copies the source to
 * a path where the name part is replaced by EncryptionUtils.encryptWithSHA1 of that name, and
 * gives the hashed source and target paths to the caller's callback. It then moves the hashed
 * output back to the real target path. A companion file with ".json" appended to the hashed target
 * is also moved back when it exists.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services;

import com.calrario.common.file.FileUtils;
import com.calrario.common.password.EncryptionUtils;

import java.io.File;
import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

/**
 * This class is responsible for encoding / hiding file names from remote file conversion services,
 * that do not support non-English characters on their file names.
 */
public class SourceTargetFileNameEncoder {

	private String sourceFilePath;
	private String targetFilePath;



	/**
	 * Instantiates a new source target file name encoder.
	 *
	 * @param sourceFilePath - the path of the source file to be converted.
	 * @param targetFilePath - the path of the target converted file.
	 */
	public SourceTargetFileNameEncoder(String sourceFilePath, String targetFilePath) {
		this.sourceFilePath = sourceFilePath;
		this.targetFilePath = targetFilePath;
	}


	/**
	 * Encodes the source and target file names and invokes the consumer bi-method with the encoded
	 * source and target file names. The bi-method should perform the convert from source to target
	 * file.
	 *
	 * @param method - the bi-method that takes as input the source and target file names and
	 *        executes the file conversion.
	 * @throws IOException the I/O exception
	 */
	public void invokeWithHashedNames(BiConsumer<String, String> method) throws IOException {
		String sourceFileName = FileUtils.getFileName(sourceFilePath);
		String sourceFileExtension = FileUtils.getFileExtension(sourceFilePath);
		String targetFileExtension = FileUtils.getFileExtension(targetFilePath);

		String encryptedSourceName = EncryptionUtils.encryptWithSHA1(sourceFileName);
		// Pattern.quote makes every character of the name literal, and the trailing '$' anchors
		// the match to the end of the path, so the same text in a directory name is left alone.
		String hashedPath = sourceFilePath.replaceFirst(Pattern.quote(sourceFileName) + '$',
				encryptedSourceName);

		// Both hashed paths share one base and differ only in their extensions.
		String hashedSourcePath = hashedPath + '.' + sourceFileExtension;
		String hashedTargetPath = hashedPath + '.' + targetFileExtension;

		// The source is copied rather than renamed, so the original stays in place. The hashed
		// copy is deleted once the callback has returned.
		org.apache.commons.io.FileUtils.copyFile(new File(sourceFilePath), new File(hashedSourcePath));

		// The callback runs synchronously and must leave its output at hashedTargetPath.
		// BiConsumer cannot throw checked exceptions, so failures arrive here as unchecked
		// exceptions and propagate out of this method.
		File hashedSourceFile = new File(hashedSourcePath);
		try {
		method.accept(hashedSourcePath, hashedTargetPath);

		// Delete original target file and move the hashed target file to original target file path
		File targetFile = new File(targetFilePath);
		File hashedTargetFile = new File(hashedTargetPath);
		// The old target is removed first, because Commons IO moveFile throws when the destination
		// already exists.
		org.apache.commons.io.FileUtils.deleteQuietly(targetFile);
		// Throws when the callback produced no file at the hashed target path.
		org.apache.commons.io.FileUtils.moveFile(hashedTargetFile, targetFile);
		} finally {
		org.apache.commons.io.FileUtils.deleteQuietly(hashedSourceFile);
		}

		//...also the processing info (if exists) has to be handled
		File processingInfoHashedFile = new File(hashedTargetPath + ".json");
		// The companion file is optional and is handled only when the callback created it.
		if (processingInfoHashedFile.exists()) {
			File processingInfoFile = new File(targetFilePath + ".json");
			org.apache.commons.io.FileUtils.deleteQuietly(processingInfoFile);
			org.apache.commons.io.FileUtils.moveFile(processingInfoHashedFile, processingInfoFile);
			org.apache.commons.io.FileUtils.deleteQuietly(processingInfoHashedFile);
		}
	}

}
