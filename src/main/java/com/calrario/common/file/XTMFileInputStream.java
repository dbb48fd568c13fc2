/*
 * A FileInputStream that records the thread stack when it is built. When the garbage collector
 * finalizes an instance that was never closed, it logs the file path and that stack, which points
 * to the code that leaked the stream. The static factories come in pairs: the plain ones throw the
 * checked FileNotFoundException, and the "Silently" ones go through createSilently and rethrow it
 * as FileNotFoundRuntimeException. The buffered variants put the same stream inside a
 * BufferedInputStream. The closed state and path come from private superclass fields read by
 * reflection, because FileInputStream exposes neither.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.reflection.ReflectionUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * A variation of java.io.FileInputStream that does automatic reporting another
 * useful information, especially about the stream being able to close
 * after the finalize method has been called.
 */
public class XTMFileInputStream extends FileInputStream {

    /**
     * One logger for all instances; it is used only during finalization and when a reflective read
     * fails.
     */
    private static XTMLogger logger = new XTMLogger(XTMFileInputStream.class);

    /**
     * Field initializers run after super(...) returns, so the stack is captured only once the file
     * has opened; if opening fails, the constructor throws first. Every instance pays for this
     * capture, but it is logged only for a leaked stream.
     */
    private String initialStack = ExceptionUtil.getCurrentThreadStack(null, true);

    /**
     * Helper method that resolves the opening of a file stream, and wraps it
     * into a BufferedInputStream object, so that the for "BufferedInputstream
     * wrapper plus FileInputStream" the buildup logic of try/catches remains
     * the same as within simple try/catches based on FileInputStream.
     */
    public static InputStream newBufferedInputStream(File file)
            throws FileNotFoundException {
        // Closing the BufferedInputStream closes the inner stream and sets its closed flag, so
        // leak detection still works through the wrapper.
        return new BufferedInputStream(newInputStream(file));
    }

    /**
     * Helper method that resolves the opening of a file stream, and wraps it
     * into a BufferedInputStream object.
     */
    public static InputStream newBufferedInputStream(String absolutePath)
        throws FileNotFoundException {
        return new BufferedInputStream(newInputStream(absolutePath));
    }

    /**
     * Helper method that resolves the opening of a file stream, and wraps it
     * into a BufferedInputStream object, so that the for "BufferedInputstream
     * wrapper plus FileInputStream" the buildup logic of try/catches remains
     * the same as within simple try/catches based on FileInputStream
     * that are wrapped by a runtime exception and being thrown outside from
     * the method.
     */
    public static InputStream newBufferedInputStreamSilently(File file)
        throws FileNotFoundRuntimeException {
        return new BufferedInputStream(newInputStreamSilently(file));
    }

    /**
     * Helper method that resolves the opening of a file stream, and wraps it
     * into a BufferedInputStream object, so that the for "BufferedInputstream
     * wrapper plus FileInputStream" the buildup logic of try/catches remains
     * the same as within simple try/catches based on FileInputStream
     * that are wrapped by a runtime exception and being thrown outside from
     * the method.
     */
    public static InputStream newBufferedInputStreamSilently(String absolutePath)
        throws FileNotFoundRuntimeException {
        return new BufferedInputStream(newInputStreamSilently(absolutePath));
    }

    /**
     * Helper method that handles the opening of a file stream in case
     * the exception to be raised on failure is of FileNotFoundException type.
     */
    public static InputStream newInputStream(File file)
            throws FileNotFoundException {
        // The declared type is InputStream, but the object is always an XTMFileInputStream, so
        // every stream from these factories is tracked.
        return new XTMFileInputStream(file);
    }

    /**
     * Helper method that handles the opening of a file stream in case
     * the exception to be raised on failure is of FileNotFoundException type.
     */
    public static InputStream newInputStream(String absolutePath)
            throws FileNotFoundException {
        return new XTMFileInputStream(absolutePath);
    }

    /**
     * Helper method that handles the opening of a file stream in case
     * the exception to be raised on failure is of FileNotFoundRuntimeException
     * type.
     */
    public static InputStream newInputStreamSilently(File file)
        throws FileNotFoundRuntimeException {
        return createSilently(file);
    }

    /**
     * Helper method that handles the opening of a file stream in case
     * the exception to be raised on failure is of FileNotFoundRuntimeException
     * type.
     */
    public static InputStream newInputStreamSilently(String absolutePath)
        throws FileNotFoundRuntimeException {
        return createSilently(absolutePath);
    }

    private static XTMFileInputStream createSilently(String absolutePath) {
        try {
            XTMFileInputStream result =
                new XTMFileInputStream(absolutePath);
            return result;
        } catch (FileNotFoundException e) {
            // Wrapping the checked exception lets callers skip a throws clause; the original
            // exception is handed to the runtime one.
            throw new FileNotFoundRuntimeException(e);
        }
    }

    private static XTMFileInputStream createSilently(File file) {
        try {
            XTMFileInputStream result = new XTMFileInputStream(file);
            return result;
        } catch (FileNotFoundException e) {
            throw new FileNotFoundRuntimeException(e);
        }
    }
    /**
     * Constructor of that class - same as in the parent class.
     * @see FileInputStream
     */
    public XTMFileInputStream(String name) throws FileNotFoundException {
        super(name);
    }

    /**
     * Constructor of that class - same as in the parent class.
     * @see FileInputStream
     */
    public XTMFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }

    /**
     * Constructor of that class - same as in the parent class.
     * @see FileInputStream
     */
    public XTMFileInputStream(FileDescriptor fdObj) {
        super(fdObj);
    }
    
    /**
     * The method detects if the stream has not been closed and adds related
     * information into logs in that case.
     * @throws Throwable in case of any I/O errors or from Object.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        // The finally block makes super.finalize run even when the reflective check or the logging
        // throws.
        try {
            boolean closedStream = isStreamClosed();

            if (!closedStream) {
                // The path may read "Not available" when the superclass field can't be reached.
                logger.error("OPENED FILE INPUT STREAM FOUND " + getFilePath());
                logger.error(initialStack);
            }
        } finally {
            super.finalize();
        }
    }

    private boolean isStreamClosed() throws IOException {
        boolean closedStream = false;
        // The field is looked up on the direct superclass; if it is not found or can't be read,
        // closedStream stays false and the stream is reported as open.
        Field closedField = ReflectionUtils.findDeclaredField(
            "closed", getClass().getSuperclass());

        if (closedField != null) {
            closedField.setAccessible(true);
            try {
                closedStream = closedField.getBoolean(this);
            } catch (IllegalAccessException e) {
                // An access failure is only logged, and the stream then counts as not closed.
                logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
            }
        }

        return closedStream;
    }

    private String getFilePath() {
        String filePath = "Not available";
        // The "path" field is read the same way as "closed", and the fallback text stays when it
        // can't be read.
        Field pathField = ReflectionUtils.findDeclaredField("path", getClass().getSuperclass());
        if (pathField != null) {
            pathField.setAccessible(true);
            try {
                filePath = (String) pathField.get(this);
            } catch (IllegalAccessException e) {
                logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
            }
        }
        return filePath;
    }
}
