/*
 * Runs LocaleUtils.main with standard output sent to a buffer, then checks what it printed.
 * System.out is restored in finally, so a failure doesn't leave later output going into the
 * buffer.
 */
package com.calrario.common.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class LocaleUtilsMainTest {

    /** The tool lists the codes whose language part Java does not know, one "code;language" a line. */
    @Test
    public void mainListsCodesWhoseLanguageJavaDoesNotKnow() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            LocaleUtils.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        // \R matches any line break, so the split works the same for \n and \r\n output.
        List<String> lines = Arrays.asList(printed.toString("UTF-8").split("\\R"));
        // The first line printed is Java's own list of ISO language codes, in List.toString form.
        assertEquals(Arrays.asList(Locale.getISOLanguages()).toString(), lines.get(0));
        // This relies on syr being absent from Java's ISO languages while de is present.
        assertTrue(lines.contains("syr_TR;syr"));
        assertFalse(lines.contains("de_DE;de"));
    }
}
