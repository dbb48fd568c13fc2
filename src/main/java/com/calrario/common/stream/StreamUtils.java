/*
 * Null-tolerant helpers for flushing and closing streams, XML readers and writers, zip files and
 * JDBC connections, plus byte copying and stream creation. The flush and close helpers log checked
 * exceptions instead of throwing them, so they can sit in finally blocks without replacing an
 * earlier exception. The copy and read helpers instead propagate their failures or wrap them in
 * unchecked or module exceptions.
 */
package com.calrario.common.stream;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtilsException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.zip.ZipFile;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class StreamUtils {

    /**
     * Global logger
     */
    private static final XTMLogger LOGGER = new XTMLogger(StreamUtils.class);

    /**
     * Flushes a {@link Flushable} if not null.
     *
     * @param flushable to flush or null
     */
    public static void flush(final Flushable flushable) {
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (final IOException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * XMLStreamWriter is not Flushable, so this overload handles its own XMLStreamException in the
     * same way.
     */
    public static void flush(final XMLStreamWriter flushable) {
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (final XMLStreamException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Closes a {@link Closeable} if it is non null.
     *
     * @param closeable
     */
    public static void closeCloseable(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * The compiler chooses this overload over the Closeable one for ZipFile arguments because it
     * is more specific. It behaves the same.
     */
    public static void closeCloseable(final ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Closes the given OutputStream if non null.
     *
     * @param outputStream to close.
     */
    public static void closeOutputStream(final OutputStream outputStream) {
        if (outputStream != null) {
            try {
                // Flush and close are in separate try blocks, so close is still attempted when
                // flush fails.
                outputStream.flush();
            } catch (final IOException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
            try {
                outputStream.close();
            } catch (final IOException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Closes connection if is not null. If auto commit is false
     * then it commit or rollback any pending changes. If commit
     * parameter is true commit is done, rollback otherwise.
     *
     * 
     * @param connection
     * @param commit -
     */
    public static void closeSQLConnection(final Connection connection,
            final boolean commit) {
        if (connection != null) {
            try {
                // Commit or rollback applies only to an open connection with auto-commit off,
                // because with auto-commit on each statement was already committed. close is
                // called in both cases, even on a connection already reported as closed.
                try {
                    if (!connection.isClosed() && !connection.getAutoCommit()) {
                        if (commit) {
                            connection.commit();
                        } else {
                            connection.rollback();
                        }
                    }
                } finally {
                    connection.close();
                }
            } catch (final SQLException e) {
                LOGGER.error(ExceptionUtil.getStackTrace(
                                "Unable to properly close connection.", e));
            }
        }
    }

    /**
     * Closes a {@link XMLStreamWriter} if it is non null catching XML stream exceptions.
     *
     * @param writer to close.
     */
    public static void closeCloseable(final XMLStreamWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (XMLStreamException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            } catch (final NullPointerException e) {
                LOGGER.error("Trying to close already closed stream.", e);
            }
        }
    }

    /**
     * Closes a {@link XMLStreamReader} if it is non null catching XML stream exceptions.
     *
     * @param reader to close.
     */
    public static void closeCloseable(final XMLStreamReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (XMLStreamException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Copies bytes from the byte array output stream to the output stream.
     *
     * @param baos
     * @param outStream
     * @throws IOException
     */
    public static void copy(final ByteArrayOutputStream baos, final OutputStream outStream) throws IOException {
        // Copies a snapshot of the bytes written so far and leaves baos unchanged.
        copy(new ByteArrayInputStream(baos.toByteArray()), outStream);
    }

    /**
     * Copies bytes from the input stream to the output stream.
     *
     * @param inStream
     * @param outStream
     * @throws IOException
     */
    public static void copy(final InputStream inStream, final OutputStream outStream) throws IOException {
        // Reads 1024 bytes at a time until read returns -1. Neither stream is flushed or closed
        // here, so the caller still owns both.
        final byte[] buffer = new byte[1024];
        int counter;
        counter = inStream.read(buffer);
        while (counter > 0) {
                outStream.write(buffer, 0, counter);
                counter = inStream.read(buffer);
        }
    }

    /**
     * Reads the whole stream into one array and closes the stream after reaching its end. Any
     * exception, IOException included, is wrapped in TextUtilsException. An empty stream yields
     * null, not an empty array.
     */
    public static byte[] getISAsByteArray(final InputStream is) throws TextUtilsException {
        byte[] fileByteBuffer = null;
        try {
            int size = 0;
            // The chunk size is 10 * 4 * 1024 = 40960 bytes.
            byte[] buffer = new byte[10 * 4 * 1024];
            byte[] tmp = null;
            int length;
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                size += length;
                // Each chunk allocates a new array of the running total, then copies the old bytes
                // and the chunk into it. For example, reads of 40960 and 9040 bytes give arrays of
                // 40960 and then 50000, with the second chunk at offset 40960.
                tmp = new byte[size];
                if (fileByteBuffer != null) {
                    System.arraycopy(fileByteBuffer, 0, tmp, 0, fileByteBuffer.length);
                    System.arraycopy(buffer, 0, tmp, fileByteBuffer.length, length);
                } else {
                    System.arraycopy(buffer, 0, tmp, 0, length);
                }
                fileByteBuffer = tmp;
            }
            is.close();
        } catch (Exception err) {
            throw new TextUtilsException(err);
        }
        return fileByteBuffer;
    }

    /**
     * Open stream from URL but without throwing
     * @param url
     * @throws IORuntimeException wraps IO exception if
     *                            opening stream fails
     */
    public static InputStream openStreamSilently(final URL url)
            throws IORuntimeException {
        // Wraps IOException in the unchecked IORuntimeException, so callers need no checked
        // handling. The caller owns the returned stream and must close it.
        try {
            final InputStream result = url.openStream();
            return result;
        } catch (IOException e) {
            throw new IORuntimeException(e);
        }
    }

    /**
     * Create InputStream fom provided string.
     *
     * @throws RuntimeException if required encoding charset name
     *                          is unsupported
     */
    public static InputStream createStreamFromString(final String inputString) {
        // Encodes the string as UTF-8, which every Java platform supports, so the catch branch
        // does not run in practice. A null input throws NullPointerException.
        try {
            final InputStream stream = new ByteArrayInputStream(
                    inputString.getBytes(StandardCharsets.UTF_8.name()));
            return stream;
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

}
