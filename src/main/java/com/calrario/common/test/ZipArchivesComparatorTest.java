/*
 * Checks ZipArchivesComparator on small archives written to a temporary folder. main prints a
 * comparison to standard output, which the first test captures, and INSTANCE.compare returns the
 * message that the second test reads. Archive contents are given inline as entry name and content
 * pairs.
 */
package com.calrario.common.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipArchivesComparatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a ZIP whose entries come as alternating name and content strings, each content stored
	 * as UTF-8; an odd count of strings fails on entries[i + 1].
	 */
	private File zip(String name, String... entries) throws Exception {
		File file = folder.newFile(name);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry(entries[i]));
				out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return file;
	}

	@Test
	public void mainPrintsTheDifferencesOfTwoArchives() throws Exception {
		File a = zip("a.zip", "doc/one.txt", "same", "doc/two.txt", "first");
		File b = zip("b.zip", "doc/one.txt", "same", "doc/two.txt", "second");
		File c = zip("c.zip", "doc/one.txt", "same", "doc/two.txt", "first");

		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in the finally block, so a failing call
		// does not leave later tests writing into the buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ZipArchivesComparator.main(new String[] {a.getPath(), b.getPath()});
			ZipArchivesComparator.main(new String[] {a.getPath(), c.getPath()});
		} finally {
			System.setOut(console);
		}
		String[] lines = printed.toString("UTF-8").trim().split("\\R");
		assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("two.txt"));
		// The last printed line comes from comparing a with its identical copy c, and for that
		// pair main is expected to print null.
		assertEquals("null", lines[lines.length - 1]);
	}

	@Test
	public void missingEntryIsReportedAndTheLaterEntriesAreStillCompared() throws Exception {
		File a = zip("a.zip", "doc/one.txt", "same", "doc/two.txt", "gone", "doc/three.txt", "same");
		// b lacks doc/two.txt, so the entry counts differ; the test expects the missing entry to
		// be named and no separate message about extra entries.
		File b = zip("b.zip", "doc/one.txt", "same", "doc/three.txt", "same");

		String message = ZipArchivesComparator.INSTANCE.compare(a, b);
		assertTrue(message, message.contains("Missing ZIP entry") && message.contains("doc/two.txt"));
		assertFalse(message, message.contains("more ZIP entries"));
	}
}
