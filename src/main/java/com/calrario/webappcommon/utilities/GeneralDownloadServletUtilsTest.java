/*
 * Drives GeneralDownloadServletUtils with in-memory MessageDownloadTO entries. Each test checks
 * which branch process took by the returned file name and, when the result is zipped, by the entry
 * names read back. Every process test sets TEMP_DIR as the backup directory, so archives are
 * written there and no client directory is looked up, which lets a null client work. The
 * simple-files flag and the entry count are varied to reach the single-file, zip-all and
 * pass-through-zip cases.
 */
package com.calrario.webappcommon.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrario.common.zip.Zip64Utils;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;
import com.calrario.webappcommon.utilities.dto.IGeneralDownload;
import com.calrario.webappcommon.utilities.dto.MessageDownloadTO;
import com.calrario.webappcommon.utilities.dto.StreamDownloadTO;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

/**
 * Test for download servlet utils.
 *
 */
public class GeneralDownloadServletUtilsTest {

	/**
	 * Relative path, resolved against the working directory of the test run; the zips produced by
	 * process are written here.
	 */
	private static final String TEMP_DIR = "./test/data/com/calrario/webappcommon/utilities/GeneralDownloadServletUtilsTemp";

	@Test
	public void createErrorDownloadPackTest() throws IOException {
		String message = "Something is wrong.";

		// act
		GeneralDownloadPack downloadPack = GeneralDownloadServletUtils.createErrorDownloadPack(message);

		// assert
		List<IGeneralDownload> files = downloadPack.getDownloadDTOs();

		final String fileName = "download_error.txt";
		assertEquals(fileName, downloadPack.getOutputFileName());
		assertEquals(1, files.size());

		// The message is prefixed with a timestamp, so only containment is checked.
		String content = readInputStream(files.get(0).getInputStream());

		assertTrue(content.contains(message));
	}

	@Test
	public void processErrorDownloadPackTest() throws IOException {
		String message = "Error.";
		GeneralDownloadPack downloadPack = GeneralDownloadServletUtils.createErrorDownloadPack(message);
		// Without the simple-files flag, the single text entry is neither zip nor TIPP, so process
		// zips it and appends .zip to the output name.
		downloadPack.setBackupDirectoryPath(TEMP_DIR);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("download_error.txt.zip", processResult.getFileName());

		// Reads the entry names from the saved archive that process returned.
		String[] filesInZip = Zip64Utils.getEntriesNames(processResult.getInputStream());

		assertEquals(1, filesInZip.length);
		assertEquals("download_error.txt", filesInZip[0]);
	}

	@Test
	public void processErrorDownloadPackSingleFileTest() throws IOException {
		String message = "Error.";
		GeneralDownloadPack downloadPack = GeneralDownloadServletUtils.createErrorDownloadPack(message);
		downloadPack.setBackupDirectoryPath(TEMP_DIR);
		// With the flag set, the lone error entry is served directly under its own name, with no
		// zip.
		downloadPack.setDownloadSimpleFiles(true);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("download_error.txt", processResult.getFileName());
	}

	@Test
	public void processCorrectDownloadPackTest() throws IOException {
		// One entry, fileName_1.txt, and no simple-files flag, so the output is zipName.zip
		// containing it.
		GeneralDownloadPack downloadPack = createDownloadPack("zipName", "fileName", "Content", 1);
		downloadPack.setBackupDirectoryPath(TEMP_DIR);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("zipName.zip", processResult.getFileName());

		String[] filesInZip = Zip64Utils.getEntriesNames(processResult.getInputStream());

		assertEquals(1, filesInZip.length);
		assertEquals("fileName_1.txt", filesInZip[0]);
	}

	@Test
	public void processCorrectDownloadPackWithTwoFilesTest() throws IOException {
		// Entries appear in the archive in insertion order: fileName_1.txt, then fileName_2.txt.
		GeneralDownloadPack downloadPack = createDownloadPack("zipName", "fileName", "Content", 2);
		downloadPack.setBackupDirectoryPath(TEMP_DIR);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("zipName.zip", processResult.getFileName());

		String[] filesInZip = Zip64Utils.getEntriesNames(processResult.getInputStream());

		assertEquals(2, filesInZip.length);
		assertEquals("fileName_1.txt", filesInZip[0]);
		assertEquals("fileName_2.txt", filesInZip[1]);
	}

	@Test
	public void processSingleFileTest() throws IOException {
		GeneralDownloadPack downloadPack = createDownloadPack("zipName", "fileName", "Content", 1);

		downloadPack.setBackupDirectoryPath(TEMP_DIR);
		// One non-zip entry plus the flag: the entry itself comes back, and its content reads back
		// as plain text.
		downloadPack.setDownloadSimpleFiles(true);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("fileName_1.txt", processResult.getFileName());
		assertEquals("Content", readInputStream(processResult.getInputStream()));
	}

	@Test
	public void processZipTest() throws IOException {
		// A single entry whose name ends in .zip is passed through and named after the entry, not
		// the pack.
		GeneralDownloadPack downloadPack = createDownloadPackWithZip("zipName", "fileName");

		downloadPack.setBackupDirectoryPath(TEMP_DIR);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("fileName.zip", processResult.getFileName());

		String[] filesInZip = Zip64Utils.getEntriesNames(processResult.getInputStream());

		// The entry's content is the text 'Nothing', not a zip archive, so reading entry names
		// yields none.
		assertEquals(0, filesInZip.length);
	}

	@Test
	public void processMultiFilesTest() throws IOException {
		GeneralDownloadPack downloadPack = createDownloadPack("zipName", "fileName", "Content", 2);
		downloadPack.setBackupDirectoryPath(TEMP_DIR);
		// The flag has no effect with two entries: getSimpleFile returns null and both entries are
		// zipped under the pack's name.
		downloadPack.setDownloadSimpleFiles(true);

		// act
		GeneralDownloadServletUtils.OutputFileDetails processResult = GeneralDownloadServletUtils.process(downloadPack,
				null);

		// assert
		assertEquals("zipName.zip", processResult.getFileName());

		String[] filesInZip = Zip64Utils.getEntriesNames(processResult.getInputStream());

		assertEquals(2, filesInZip.length);
		assertEquals("fileName_1.txt", filesInZip[0]);
		assertEquals("fileName_2.txt", filesInZip[1]);
	}

	@Test(expected = IOException.class)
	public void processUnreadableEntryTest() throws IOException {
		// An entry whose stream cannot be read must fail the download, not yield an empty archive.
		GeneralDownloadPack downloadPack = createDownloadPack("zipName", "fileName", "Content", 1);
		downloadPack.setBackupDirectoryPath(TEMP_DIR);
		InputStream closedStream = new BufferedInputStream(new ByteArrayInputStream(new byte[1]));
		closedStream.close();
		downloadPack.addDownloadDTO(new StreamDownloadTO("broken.txt", closedStream));

		// act
		GeneralDownloadServletUtils.process(downloadPack, null);
	}

	/**
	 * Create download pack.
	 * 
	 * @param outputFileName
	 *            Output file name.
	 * @param fileName
	 *            File name.
	 * @param content
	 *            Content.
	 * @param howMuchFiles
	 *            How much files.
	 * @return Download pack.
	 */
	private GeneralDownloadPack createDownloadPack(String outputFileName, String fileName, String content,
			int howMuchFiles) {
		List<IGeneralDownload> downloadDTOs = new ArrayList<IGeneralDownload>();

		// Names run from fileName_1.txt to fileName_N.txt, all with the same content; a count of 0
		// gives an empty list.
		for (int i = 1; i <= howMuchFiles; ++i) {
			StringBuilder builder = new StringBuilder();
			builder.append(fileName);
			builder.append("_");
			builder.append(i);
			builder.append(".txt");

			MessageDownloadTO downloadDTO = new MessageDownloadTO(builder.toString(), content);
			downloadDTOs.add(downloadDTO);
		}

		GeneralDownloadPack downloadPack = new GeneralDownloadPack();
		downloadPack.setOutputFileName(outputFileName);
		downloadPack.setDownloadDTOs(downloadDTOs);

		return downloadPack;
	}

	/**
	 * Create download pack with zip.
	 * 
	 * @param outputFileName
	 *            Output file name.
	 * @param fileName
	 *            File name.
	 * @return Download pack.
	 */
	private GeneralDownloadPack createDownloadPackWithZip(String outputFileName, String fileName) {
		List<IGeneralDownload> downloadDTOs = new ArrayList<IGeneralDownload>();

		StringBuilder builder = new StringBuilder();
		builder.append(fileName);
		// Only the .zip suffix matters to process; the content stays plain text.
		builder.append(".zip");

		MessageDownloadTO downloadDTO = new MessageDownloadTO(builder.toString(), "Nothing");
		downloadDTOs.add(downloadDTO);

		GeneralDownloadPack downloadPack = new GeneralDownloadPack();
		downloadPack.setOutputFileName(outputFileName);
		downloadPack.setDownloadDTOs(downloadDTOs);

		return downloadPack;
	}

	/**
	 * Read text from input stream.
	 *
	 * @param inputStream
	 *            Input stream.
	 * @return Text.
	 * @throws IOException read text not successful.
	 */
	private String readInputStream(InputStream inputStream) throws IOException {
		// Reads the whole stream as UTF-8 text; IOUtils.toString does not close it.
		return IOUtils.toString(inputStream, "UTF-8");
	}

}
