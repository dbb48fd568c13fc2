/*
 * Buffers a whole input stream in memory once, so the same bytes can be read, rewound with reset
 * and read again from the start.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * InputStreamWrapper is implementation of <tt>InputStream</tt>. When stream is created,
 * it saves the all data from passed InputStream, and allows to read many time
 * the same data.
 */
public class InputStreamWrapper extends InputStream {
	private static XTMLogger logger = new XTMLogger(InputStreamWrapper.class);
	private ByteArrayInputStream byteArrayInputStream;
	private IOException readFailure;

	/**
	 * InputStreamWrapper constructor.
	 *
	 * @param is
	 */
	public InputStreamWrapper(InputStream is) {
		try {
			// Reads the source to its end; the caller still owns the passed stream and must close
			// it.
			byte[] bytes = IOUtils.toByteArray(is);
			byteArrayInputStream = new ByteArrayInputStream(bytes);
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace("Cannot read input stream", e));
			readFailure = e;
		}
	}

	private ByteArrayInputStream buffer() throws IOException {
		if (byteArrayInputStream == null) {
			throw new IOException("Cannot read input stream", readFailure);
		}
		return byteArrayInputStream;
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#read()
	 */
	@Override
	public int read() throws IOException {
		return buffer().read();
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#reset()
	 */
	@Override
	public synchronized void reset() throws IOException {
		// ByteArrayInputStream's mark starts at position zero and is never moved here, because
		// mark is not overridden, so reset always rewinds to the first byte.
		buffer().reset();
	}
}
