/*
 * Decides whether two GZIP files hold the same content, returning null on a match and a
 * description of the first difference otherwise. compare checks the magic bytes of both files.
 * compareGzippedInputs then compares the remaining header fields and reopens both files through
 * GZIPInputStream. If the decompressed bytes again start with the GZIP magic, it repeats the same
 * steps one layer deeper. Once a layer is no longer compressed, the plain data goes to
 * TextFilesComparator. Header checks consume and close streams, so every layer is read through
 * FreshInputStreamOpener objects that can restart a stream from the beginning.
 */
package com.calrario.common.test;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

/**
 * Compares files that are compressed with GZIP. Supports recursive compression.
 */
public enum GzippedTextFilesComparator implements IFilesComparator {

	INSTANCE;

	/**
	 * First two bytes of every GZIP stream. read() returns values from 0 to 255, so 0x8b matches
	 * as a plain int with no sign issue.
	 */
	private static final int MAGIC_1 = 0x1f;
	private static final int MAGIC_2 = 0x8b;
	/**
	 * Bits of the FLG header byte that announce an optional extra field and a zero-terminated file
	 * name after the fixed header.
	 */
	private static final int FLAG_EXTRA = 4;
	private static final int FLAG_FNAME = 8;

	/**
	 * Latin-1 maps every byte value to one char, so any stored file name bytes decode.
	 */
	private static final String LATIN1_CHARSET_NAME = "ISO-8859-1";

	@Override
	public String compare(final File origFile, final File comparingFile) throws TestUtilityException {

		String message = null;

		final FreshInputStreamOpener origInputOpener = newFileInputStreamOpener(origFile);

		final FreshInputStreamOpener comparingInputOpener = newFileInputStreamOpener(comparingFile);

		try (InputStream origInput = origInputOpener.openNewInputStream(); InputStream comparingInput = comparingInputOpener.openNewInputStream();) {

			// A non-GZIP original is treated as a setup error and thrown as an exception, while a
			// non-GZIP result file is only reported as a mismatch.
			if (!checkIfFileIsGzipped(origInput)) {
				throw new IllegalStateException(
						"Orig file " + origFile.getName() + " is not GZIP!");
			} else if (!checkIfFileIsGzipped(comparingInput)) {
				message = "Comparing file is not GZIP";
			} else {

				message = compareGzippedInputs(origInput, comparingInput, origInputOpener, comparingInputOpener);
			}

		} catch (final IOException e) {
			// I/O failures come back as a mismatch message starting with ERROR_PREFIX instead of
			// being thrown, so callers see them as a failed comparison.
			message = ERROR_PREFIX + "IOException occured while reading gzip-compressed files, \n" + "Original  file: " + origFile.getName()
					+ "\n" + "Comparing file: " + comparingFile.getName() + "\n" + e.getMessage();
		}

		return message;
	}

	private FreshInputStreamOpener newFileInputStreamOpener(final File file) {
		return new FreshInputStreamOpener() {

			@Override
			public InputStream openNewInputStream() throws IOException {
				return Files.newInputStream(file.toPath());
			}

			@Override
			public String getName() {
				return file.getName();
			}
		};
	}

	/**
	 * Consumes the first two bytes of the stream, so callers either go on parsing from the third
	 * byte or discard the stream. A stream shorter than two bytes gives -1 and returns false.
	 */
	public boolean checkIfFileIsGzipped(final InputStream input) throws IOException {
		final int first = input.read();
		final int second = input.read();
		final boolean result = first == MAGIC_1 && second == MAGIC_2;
		return result;
	}

	private String compareGzippedInputs(final InputStream origInput, final InputStream comparingInput, final FreshInputStreamOpener origInputOpener,
			final FreshInputStreamOpener comparingInputOpener) throws IOException, TestUtilityException {

		String message = null;

		final FreshInputStreamOpener origInputDataOpener = newGzipInputStreamOpener(origInputOpener);
		final FreshInputStreamOpener comparingInputDataOpener = newGzipInputStreamOpener(comparingInputOpener);

		// Both streams stand just after the magic bytes here, which compareGzipHeaders relies on.
		message = compareGzipHeaders(origInput, comparingInput);

		if (message == null) {
			// The header streams are no longer needed. Decompression restarts from fresh streams
			// because GZIPInputStream parses the header itself, and the Scanner used for the name
			// may have read ahead in or closed these streams.
			origInput.close();
			comparingInput.close();

			try (InputStream origDataInput = origInputDataOpener.openNewInputStream();
					InputStream comparingDataInput = comparingInputDataOpener.openNewInputStream();) {

				// Decompressed data that again starts with the magic bytes is treated as another
				// GZIP layer. If the original side does not, both sides fall through to the plain
				// comparison.
				if (checkIfFileIsGzipped(origDataInput) && checkIfFileIsGzipped(comparingDataInput)) {

					// The openers passed down wrap one more GZIPInputStream, so at depth two each
					// fresh stream is file, then gzip, then gzip.
					message = compareGzippedInputs(origDataInput, comparingDataInput, origInputDataOpener, comparingInputDataOpener);
				} else {
					// Closed first because compareUncompressedData opens its own streams from the
					// start, including the two bytes the magic check consumed.
					origDataInput.close();
					comparingDataInput.close();

					message = compareUncompressedData(origInputDataOpener, comparingInputDataOpener);
				}
			}
		}
		return message;
	}

	private FreshInputStreamOpener newGzipInputStreamOpener(final FreshInputStreamOpener inputOpener) {
		return new FreshInputStreamOpener() {

			@Override
			public InputStream openNewInputStream() throws IOException {
				// GZIPInputStream reads and checks the header in its constructor, so the returned
				// stream starts at the decompressed data.
				return new GZIPInputStream(inputOpener.openNewInputStream());
			}

			@Override
			public String getName() {
				return inputOpener.getName();
			}
		};
	}

	private String compareGzipHeaders(final InputStream origInput, final InputStream comparingInput) throws IOException {

		String message = null;

		final byte[] origBuffer = new byte[1024];
		final byte[] comparingBuffer = new byte[1024];
		readBytes(origInput, origBuffer, 8);
		readBytes(comparingInput, comparingBuffer, 8);

		int index;
		// The eight bytes after the magic are CM, FLG, four MTIME bytes, XFL and OS, all compared
		// as-is, so files differing only in modification time are reported. Adding 2 gives the
		// position in the whole file: a difference at buffer index 2, the first MTIME byte, is
		// reported as byte 4.
		if ((index = compare(origBuffer, comparingBuffer, 8)) != -1) {
			message = "difference in GZIP header in byte " + (index + 2);
		} else {
			// Only the original's flags are read; they equal the other file's because the header
			// bytes already matched.
			final int flags = origBuffer[1];
			if ((flags & FLAG_EXTRA) != 0) {
				message = compareExtraFiledsFromGzipHeaders(origInput, comparingInput, origBuffer, comparingBuffer);
			}
			if (message == null && (flags & FLAG_FNAME) != 0) {
				message = compareCompressedFilesNames(origInput, comparingInput);
			}
		}
		return message;
	}

	/**
	 * Loops until count bytes have arrived, since one read may return fewer.
	 */
	private void readBytes(final InputStream input, final byte[] buffer, final int count) throws IOException {
		int totalBytesRead = 0;
		do {
			final int bytesRead = input.read(buffer, totalBytesRead, count - totalBytesRead);
			if (bytesRead < 0) {
				throw new EOFException("Unexpected end of stream in GZIP header");
			}
			totalBytesRead += bytesRead;
		} while (totalBytesRead < count);
	}

	/**
	 * Returns the first differing index below length, or -1 when the first length bytes match.
	 */
	private int compare(final byte[] origBuffer, final byte[] comparingBuffer, final int length) {
		for (int i = 0; i < length; i++) {
			if (origBuffer[i] != comparingBuffer[i]) {
				return i;
			}
		}
		return -1;
	}

	private String compareExtraFiledsFromGzipHeaders(final InputStream origInput, final InputStream comparingInput, final byte[] origBuffer,
			final byte[] comparingBuffer) throws IOException {

		String message = null;

		// XLEN is two bytes with the low byte first: bytes 0x10 then 0x01 give 16 + 256 = 272.
		final int origExtraFieldsLength = origInput.read() + 256 * origInput.read();
		final int comparingExtraFiledLength = comparingInput.read() + 256 * comparingInput.read();

		if (origExtraFieldsLength == comparingExtraFiledLength) {

			int left = origExtraFieldsLength;

			// Compares in buffer-sized chunks. For 2500 bytes, two full 1024-byte chunks are
			// compared and 452 are left for the final read; exactly 1024 is handled entirely by
			// the final read.
			while (left > 1024) {
				left -= 1024;
				readBytes(origInput, origBuffer, 1024);
				readBytes(comparingInput, comparingBuffer, 1024);

				if (compare(origBuffer, comparingBuffer, 1024) != -1) {
					message = "difference in GZIP header in extra fileds";
					break;
				}
			}

			if (message == null) {

				readBytes(origInput, origBuffer, left);
				readBytes(comparingInput, comparingBuffer, left);

				if (compare(origBuffer, comparingBuffer, left) != -1) {
					message = "difference in GZIP header in extra fileds";
				}
			}
		} else {
			message = "difference in GZIP header in extra fileds length (12-th and 13-th bytes)";
		}

		return message;
	}

	private String compareCompressedFilesNames(final InputStream origInput, final InputStream comparingInput) {

		String message = null;

		final String origComparessedFileName = readCompressedFileName(origInput);
		final String comparingCompressedFileName = readCompressedFileName(comparingInput);

		if (!comparingCompressedFileName.equals(origComparessedFileName)) {
			message = "compressed file name is " + comparingCompressedFileName + " but orig compressed file name is " + origComparessedFileName;
		}
		return message;
	}

	private String readCompressedFileName(final InputStream input) {

		String compressedFileName = "";

		byte[] terminator = new byte[] { 0 };

		// With the NUL character as delimiter, next() returns the bytes before the first zero
		// byte, decoded as Latin-1. Closing the Scanner also closes the passed stream, which the
		// caller closes next anyway.
		try (Scanner fileNameReader = new Scanner(input, LATIN1_CHARSET_NAME)) {
			fileNameReader.useDelimiter(new String(terminator, LATIN1_CHARSET_NAME));
			compressedFileName = fileNameReader.next();

		} catch (final UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return compressedFileName;
	}

	private String compareUncompressedData(final FreshInputStreamOpener origInputOpener, final FreshInputStreamOpener comparingInputOpener)
			throws IOException, TestUtilityException {

		String message = null;

		try (InputStream origInput = origInputOpener.openNewInputStream(); InputStream comparingInput = comparingInputOpener.openNewInputStream();) {

			// Both names come from the opener chain, so messages name the original files even for
			// nested layers.
			message = TextFilesComparator.INSTANCE.compare(origInput, comparingInput, origInputOpener.getName(), comparingInputOpener.getName());
		}
		return message;
	}

	/**
	 * Each call must return a new stream positioned at the start of the same data, because every
	 * stage of the comparison consumes or closes the streams it reads.
	 */
	private interface FreshInputStreamOpener {

		/**
		 * Returns actual input stream. Likely, wraps internal stream and created
		 * new stream every time.
		 * 
		 * @return stream
		 * @throws IOException
		 */
		InputStream openNewInputStream() throws IOException;

		/**
		 * Returns name of internal stream that is used in error messages. Not
		 * necessary same with name of returned streams.
		 * 
		 * @return name used in messages
		 */
		String getName();
	}
}
