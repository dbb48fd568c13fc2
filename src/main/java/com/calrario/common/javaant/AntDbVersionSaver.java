/*
 * Loads a named class from a classpath location and writes the values of all its declared fields
 * to db_version_number.txt in the working directory. args[0] is the directory or jar and args[1]
 * the class name, in slash or dot form. The values are concatenated with no separator.
 */
package com.calrario.common.javaant;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;

public class AntDbVersionSaver {

    public static void main(String[] args) throws Exception {

        final String versionNumberFileName = "db_version_number.txt";

        BufferedWriter writer = null;
        XTMLogger log = new XTMLogger(AntDbVersionSaver.class);

        try {
            final String className = args[1];
            final File file = new File(args[0]);
            URL[] urls = {file.toURI().toURL()};

            try (URLClassLoader classLoader = URLClassLoader.newInstance(urls, AntDbVersionSaver.class
                    .getClassLoader())) {

                // Turns a path-style name such as a/b/C into the binary name a.b.C that loadClass
                // expects.
                Class<?> c = classLoader.loadClass(className.replaceAll("/", "."));

                Field[] fields = c.getDeclaredFields();

                writer = new BufferedWriter(new FileWriter(versionNumberFileName));

                for (Field field : fields) {
                    // get(null) reads only accessible static fields; any other field throws, and
                    // that failure goes to the general catch below.
                    writer.write(field.get(null) + "");
                }
            }

        } catch (IOException e) {
            // I/O failures propagate to the caller, while every other failure is logged and then
            // propagated.
            throw e;
        } catch (Exception e) {
            log.error("Can't write db-version-number from: " + args[1], ExceptionUtil.getShortStackTrace(e));
            throw e;
        } finally {
            // The writer lives outside the try-with-resources, so it must be closed here on every
            // path.
            if (writer != null) {
                writer.close();
            }
        }
    }
}
