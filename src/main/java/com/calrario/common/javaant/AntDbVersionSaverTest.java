/*
 * Runs AntDbVersionSaver.main end to end. The test compiles a small class into a temporary folder
 * with the system Java compiler, calls main with that folder and the class name in slash form, and
 * reads back the text file that main writes.
 */
package com.calrario.common.javaant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AntDbVersionSaverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Compiles a version class into a folder, as the build hands it to the tool, and reads its values back. */
    @Test
    public void mainWritesTheStaticFieldValuesOfTheNamedClass() throws Exception {
        File pkg = folder.newFolder("db", "version");
        File source = new File(pkg, "DbVersion.java");
        Files.write(source.toPath(), ("package db.version; public class DbVersion {"
                + " public static final String MAJOR = \"7\"; public static final int MINOR = 12; }")
                .getBytes(StandardCharsets.UTF_8));
        // Needs a JDK when the test runs, because getSystemJavaCompiler returns null on a bare
        // JRE; a result of 0 means DbVersion.class now sits next to its source.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));

        File result = new File("db_version_number.txt");
        try {
            AntDbVersionSaver.main(new String[] {folder.getRoot().getPath(), "db/version/DbVersion"});
            assertTrue(result.isFile());
            // "712" is MAJOR "7" followed by MINOR 12, joined with no separator.
            assertEquals("712", new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8));
        } finally {
            // The file is written to the working directory, not the temporary folder, so it is
            // deleted here even when an assertion fails.
            result.delete();
        }
    }
}
