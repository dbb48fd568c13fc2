/*
 * Drives HistoryLogger through a real CommonRegistry. The test builds a confs folder whose common
 * context names a temporary directory, logs one file-history entry for project 12 and releases the
 * project's file. It then reads the single line that landed in historyProject.log. In finally it
 * restores the earlier xtm.confs.dir value and clears the registry.
 */
package com.calrario.common.log4j.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrario.common.servlet.CommonRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HistoryLoggerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The action the history line records, as the applications hand it in. */
	private static class UploadedFile implements IHistoryAdditionalInfo {
		/**
		 * This is the only field, and it shows up in the logged line as the JSON
		 * {"file":"a.docx"}.
		 */
		@SuppressWarnings("unused")
		private final String file = "a.docx";

		@Override
		public HistoryActionType getActionType() {
			return HistoryActionType.PM_UPLOAD_FILE;
		}
	}

	private static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A file history entry becomes one line in historyProject.log of the project's directory; until
	 * then, and after the project's file is released, the appender writes to the temporary
	 * directory that the common context names.
	 */
	@Test
	public void fileHistoryGoesToTheProjectDirectory() throws Exception {
		File confs = folder.newFolder("confs");
		File appConf = new File(confs, "t4-history");
		appConf.mkdirs();
		File temp = folder.newFolder("temp");
		write(new File(appConf, "registry.xml"), "<registry><xml id=\"common\" path=\"common-conf.xml\"/></registry>");
		write(new File(appConf, "common-conf.xml"),
				"<common><temporary-directory text=\"" + temp.getAbsolutePath() + "\"/></common>");
		String confsDir = System.getProperty("xtm.confs.dir");
		System.setProperty("xtm.confs.dir", confs.getAbsolutePath());
		CommonRegistry.createInstance("t4-history", appConf.getAbsolutePath());
		try {
			File project = folder.newFolder("project-12");
			HistoryFileLogDTO dto = new HistoryFileLogDTO(12L);
			dto.setDirectory(project.getAbsolutePath());
			dto.setUserId(7L);
			dto.setCurrentUserName("anna");
			dto.setJobId(3L);
			dto.setTargetLanguage("de_DE");
			dto.setFilename("a.docx");
			dto.setActionParameter(new UploadedFile());

			HistoryLogger.logFileHistory(dto);
			// The file is released by the directory's name, project-12, not by its full path.
			HistoryLogger.releaseFile(project.getName());

			List<String> lines = Files.readAllLines(new File(project, "historyProject.log").toPath());
			assertEquals(1, lines.size());
			// With a limit of 3, everything after the second semicolon stays in fields[2];
			// fields[1] is not checked.
			String[] fields = lines.get(0).split(";", 3);
			assertEquals("FILE", fields[0]);
			// Traced from the setters: 7 is the user id, "anna" the user name, 3 the job id, 12
			// the project id and de_DE the target language. The file name, the action type and the
			// JSON of the additional info follow, and text values are wrapped in double quotes.
			assertEquals("7;\"anna\";;\"\";3;12;de_DE;\"a.docx\";PM_UPLOAD_FILE;{\"file\":\"a.docx\"};\"\";", fields[2]);
			assertTrue(new File(temp, "nolog.log").isFile());
		} finally {
			// The property is restored rather than simply cleared, since it may already have been
			// set before this test ran.
			if (confsDir == null) {
				System.clearProperty("xtm.confs.dir");
			} else {
				System.setProperty("xtm.confs.dir", confsDir);
			}
			CommonRegistry.clearInstance();
		}
	}
}
