/*
 * Compresses a string into a single-entry ZIP archive held in memory and returns that archive as
 * Base64 text. Base64Unpacker reverses it by decoding the text and reading the first entry.
 */
package com.calrario.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.xerces.impl.dv.util.Base64;

/**
 * Helper class for zipping content and Base64 encoding it.
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class Base64Packer {


	/**
	 * The text is written as UTF-8, so whoever unpacks it must decode the returned bytes with
	 * UTF-8 to get the same string back.
	 */
	public static String packAndEncode(final String content) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(baos);
		zip.setComment("ZIPed document content");
		ZipEntry zipEntry = new ZipEntry("content");
		zipEntry.setComment("ZIPed document content");
		// A fixed entry time keeps the archive independent of when packing ran, so equal input
		// gives equal Base64 output.
		zipEntry.setTime(0);
		zip.putNextEntry(zipEntry);
		zip.write(content.getBytes("utf-8"));
		zip.closeEntry();
		zip.flush();
		// Closing writes the archive's central directory; reading baos before this would give an
		// incomplete ZIP.
		zip.close();
		String encodedResult = Base64.encode(baos.toByteArray());
		return encodedResult;
	}
}
