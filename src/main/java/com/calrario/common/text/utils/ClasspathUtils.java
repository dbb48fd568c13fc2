/*
 * Loads classpath resources as a URL, a stream, a deserialized object or UTF-8 text. The
 * one-argument forms use the current thread's context class loader; the others take an explicit
 * loader. A missing resource yields null rather than an exception, while read or deserialization
 * errors are wrapped in TextUtilsException.
 */
package com.calrario.common.text.utils;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtilsException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.net.URL;

public class ClasspathUtils {
  // logger for this class
  private static final XTMLogger logger = new XTMLogger(ClasspathUtils.class);

  public static URL getFileURLFromClasspath(String fileName) {
    // The context class loader is used, so resources visible to the calling thread's loader are
    // found. getResource returns null when the name is absent.
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    URL url = classLoader.getResource(fileName);
    return url;
  }

  public static InputStream getInputStreamFromClasspath(String fileName) {
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    InputStream iStream = classLoader.getResourceAsStream(fileName);

    return iStream;
  }

  public static InputStream getInputStreamFromClasspath(String fileName,
      ClassLoader classLoader) {

    InputStream iStream = classLoader.getResourceAsStream(fileName);

    return iStream;
  }

  public static Object readObjectFromClassPath(String fileName)
    throws TextUtilsException {
    Object obj = null;
    InputStream iStream = getInputStreamFromClasspath(fileName);

    if (iStream != null) {
      try {
        ObjectInputStream objStream = new ObjectInputStream(iStream);
        // Any failure here, including an unknown class, is wrapped. A missing resource returns
        // null, the same as a stored null object.
        obj = objStream.readObject();
      } catch (Exception err) {
        throw new TextUtilsException(err);
      } finally {
        try {
          iStream.close();
        } catch (Exception err) {
          logger.error(err);
        }
      }
    }
    return obj;
  }

  public static String readFileFromClasspath(String fileName)
    throws TextUtilsException {
    StringBuffer fileBuff = new StringBuffer();
    InputStream iStream = getInputStreamFromClasspath(fileName);

    if (iStream != null) {
      try {
        int read;
        char[] chars = new char[1024];
        Reader reader = new InputStreamReader(iStream, "UTF-8");

        read = reader.read(chars);
        while (read != -1) {
          fileBuff.append(chars, 0, read);
          read = reader.read(chars);
        }
      } catch (Exception err) {
        logger.error(err);
        throw new TextUtilsException(err);
      } finally {
        try {
          iStream.close();
        } catch (Exception err) {
          logger.error(err);
        }
      }
    }
    String fileContents = fileBuff.toString();
    // An empty resource and a missing resource both return null, so callers cannot tell them
    // apart.
    if (fileContents.length() == 0) {
      fileContents = null;
    }
    
    return fileContents;
  }

  public static String readFileFromClasspath(String fileName, ClassLoader classLoader)
    throws TextUtilsException {
    StringBuffer fileBuff = new StringBuffer();
    // A null classLoader causes a NullPointerException here, outside the try, so it is not wrapped
    // in TextUtilsException.
    InputStream iStream = getInputStreamFromClasspath(fileName, classLoader);

    if (iStream != null) {
      try {
        int read;
        char[] chars = new char[1024];
        Reader reader = new InputStreamReader(iStream, "UTF-8");

        read = reader.read(chars);
        while (read != -1) {
          fileBuff.append(chars, 0, read);
          read = reader.read(chars);
        }
      } catch (Exception err) {
        logger.error(err);
        throw new TextUtilsException(err);
      } finally {
        try {
          iStream.close();
        } catch (Exception err) {
          logger.error(err);
        }
      }
    }
    String fileContents = fileBuff.toString();
    if (fileContents.length() == 0) {
      fileContents = null;
    }

    return fileContents;
  }

}
