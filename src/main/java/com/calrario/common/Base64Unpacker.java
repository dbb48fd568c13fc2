/*
 * Decodes Base64 text into ZIP bytes and returns the uncompressed bytes of the first entry, the
 * inverse of Base64Packer.packAndEncode.
 */
package com.calrario.common;

import com.calrario.common.stream.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import org.apache.xerces.impl.dv.util.Base64;

/**
 * Helper class for Base64 decoding and unzipping content.
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class Base64Unpacker {


	/**
	 * Only the first entry is read, and any later entries are ignored. The result is raw bytes, so
	 * text packed by Base64Packer must still be decoded as UTF-8 by the caller.
	 */
	public static byte[] unpackBytes(final String packedContent) throws IOException {
		ByteArrayInputStream inStream = new ByteArrayInputStream(Base64.decode(packedContent));
		ZipInputStream zipStream = new ZipInputStream(inStream);
		// Positions the stream at the first entry's data; the returned entry itself is not
		// inspected.
		zipStream.getNextEntry();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StreamUtils.copy(zipStream, baos);
		zipStream.closeEntry();
		byte[] result = baos.toByteArray();
		return result;
	}
}
