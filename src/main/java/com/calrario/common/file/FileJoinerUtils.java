/*
 * Concatenates files, in the set's iteration order, into numbered outputs of roughly outSize bytes
 * each. It creates the target directory if it is missing and returns the output paths in order.
 * FileRenamer.addSuffix appends "-1", "-2" and so on to outputName. An IOException is logged and
 * ends the join, and the result then holds only the outputs finished before it.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public class FileJoinerUtils {
	private static final XTMLogger LOGGER = new XTMLogger(FileJoinerUtils.class.getName());

	public static Set<String> joinFiles(Set<String> files, String targetDirPath, String outputName, int outSize) {
		Set<String> result = new LinkedHashSet<String>();

		byte[] buffor = new byte[10 * 1024];

		int filesCounter = 1;

		String outputFilePath = targetDirPath + File.separator + outputName;
		outputFilePath = addFileNumber(outputFilePath, filesCounter);
		OutputStream out = null;
		InputStream in = null;

		File targetDir = new File(targetDirPath);
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}

		try {
			out = new FileOutputStream(outputFilePath);

			int size = outSize;

			for (String file : files) {
				in = new XTMFileInputStream(file);

				int count = 0;
				// A new output starts only when the next file's available bytes exceed the
				// remaining budget. With outSize 100 and files of 60 and 50 bytes, the second file
				// goes to "-2". A file larger than outSize still goes whole into one output. If
				// the very first file is that large, an empty "-1" is closed and listed.
				if (size - in.available() < 0) {
					result.add(outputFilePath);

					filesCounter++;
					outputFilePath = targetDirPath + File.separator + outputName;
					outputFilePath = addFileNumber(outputFilePath, filesCounter);
					out.close();
					out = new FileOutputStream(outputFilePath);
					size = outSize;
				}

				while ((count = in.read(buffor)) > 0) {
					out.write(buffor, 0, count);
					size -= count;
				}
				in.close();
			}

			// The last output is always listed, even when nothing was written to it, for example
			// for an empty set.
			result.add(outputFilePath);

		} catch (IOException e) {
			LOGGER.fatal(ExceptionUtil.getStackTrace(e));
		} finally {
			StreamUtils.closeCloseable(in);
			StreamUtils.closeCloseable(out);
		}
		return result;
	}

	private static String addFileNumber(String filePath, int fileNum) {
		return FileRenamer.addSuffix(filePath, "-" + fileNum);
	}
}
