/*
 * Adapts an in-memory byte array to the javax.activation DataSource contract so it can be read as
 * plain UTF-8 text; it is read-only and has no name.
 */
package com.calrario.common.text;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * A class that makes byte arrays appear as a DataSource object.
 */
public class BytesDataSource implements DataSource {

	/** The default data content type. */
	private static final String DATA_CONTENT_TYPE = "text/plain; charset=UTF-8";

	/** The array of bytes to treat as a data source. */
	private byte[] bytes;

	/**
	 * Instantiates a new bytes data source.
	 *
	 * @param bytes the bytes
	 */
	public BytesDataSource(byte[] bytes) {
		// The array is held by reference, so later changes by the caller show up in streams opened
		// afterwards.
		this.bytes = bytes;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getContentType()
	 */
	@Override
	public String getContentType() {
		return DATA_CONTENT_TYPE;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getInputStream()
	 */
	@Override
	public ByteArrayInputStream getInputStream() throws IOException {
		// Each call opens a fresh stream positioned at the start of the array, so the data can be
		// read more than once.
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		return bais;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getName()
	 */
	@Override
	public String getName() {
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.activation.DataSource#getOutputStream()
	 */
	@Override
	public OutputStream getOutputStream() throws IOException {
		throw new IOException("Not implmented yet!");
	}
	
	
}
