package com.calrario.xtmcommon.tipp;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.zip.Zip64Utils;
import com.calrario.common.zip.ZipUtils;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;
import com.calrario.xtmcommon.tipp.exceptions.TippException;
import com.calrario.xtmcommon.tipp.v15.TippManifest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Provide methods to packing all files to the TIPP and then unpacking TIPP files to separate files and directories --
 * it is symmetrical to packing TIPP files.
 * 
 * 
 **/
class TippPacker {
	private static XTMLogger logger = new XTMLogger(TippPacker.class);

	/**
	 * Packs TIPP in the given download directory (or being temp working directory) and return the name of the file.
	 * 
	 * @param downloadDirectoryPath
	 * @param baseTippFileName
	 * @param tippFiles
	 * @param referenceFiles
	 * @param tippManifest
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static String packTipp(String downloadDirectoryPath, String baseTippFileName, List<TippFileDescriptor> tippFiles,
			List<TippFileDescriptor> referenceFiles, TippManifest tippManifest) throws FileNotFoundException, IOException {
		// Produces a ".tipp" file named after baseTippFileName. The file contains manifest.xml
		// plus resources.zip, which holds bilingual/ and reference/ folders.
		String tippName = "";

		// create new temp tipp directory
		File newTippDirectory = new File(downloadDirectoryPath, baseTippFileName);
		// Reuses the directory if it already exists, so leftovers from an earlier run would also
		// be zipped.
		newTippDirectory.mkdirs();

		// put resources in the directory
		File resourcesDirectory = new File(newTippDirectory, "resources");
		resourcesDirectory.mkdirs();

		// put bilingual files to the directory
		if (!ArrayUtils.isEmpty(tippFiles)) {
			putFilesIntoResources(resourcesDirectory, tippFiles, "bilingual");
		}

		// put reference files to the directory
		if (!ArrayUtils.isEmpty(referenceFiles)) {
			putFilesIntoResources(resourcesDirectory, referenceFiles, "reference");
		}

		// zip resources directory
		File resourcesZipDirectory = new File(newTippDirectory, "resources.zip");
		// The inner zip must be written before its source folder is deleted, and before the outer
		// zip is built so that the loose folder is not packed.
		zipDirectory(resourcesDirectory, resourcesZipDirectory);

		// delete resources directory
		FileUtils.deleteDirectory(resourcesDirectory);

		// generate manifest
		File manifestFile = new File(newTippDirectory, "manifest.xml");
		// The marshaller only logs failures, so a package may still be produced without a valid
		// manifest.
		TippManifestMarshaller.marshall(tippManifest, manifestFile);

		// zip the TIPP
		File destinationTippZip = new File(downloadDirectoryPath, baseTippFileName + ".tipp");
		zipDirectory(newTippDirectory, destinationTippZip);

		// clean the temp directory of TIPP
		FileUtils.deleteDirectory(newTippDirectory);

		tippName = destinationTippZip.getName();
		return tippName;
	}

	/**
	 * Unpacks into a directory named after the file minus one extension, for example "a.tipp" into
	 * "a". It then expands resources.zip into "resources", which is the layout
	 * createUnpackedTippDescriptor checks for.
	 */
	public static File unpackTipp(File tippFile) throws IOException, TippException {
		File unpackedTipp = null;

		// Only the file name is checked here; the content is validated later by the descriptor
		// creator.
		if (ZipUtils.isTippFile(tippFile.getName())) {

			String unpackedTippFilePath = FileExtensionsUtils.removeOneExtension(tippFile.getAbsolutePath());
			unpackedTipp = new File(unpackedTippFilePath);

			unpackedTipp.mkdirs();
			Zip64Utils.unzipFile(tippFile, unpackedTipp);

			// unzip resources section
			File resourcesDirectory = new File(unpackedTipp, "resources");
			resourcesDirectory.mkdirs();

			File resourcesZip = new File(unpackedTipp, "resources.zip");
			Zip64Utils.unzipFile(resourcesZip, resourcesDirectory);

			// remove resources zip
			resourcesZip.delete();

			return unpackedTipp;

		} else {
			throw new TippException("File is not a valid TIPP package: " + tippFile.getAbsolutePath());
		}

	}

	/**
	 * Write files to the resources directory.
	 * 
	 * @param resourcesDirectory
	 * @param filesToZip
	 * @param folderName
	 * @throws IOException
	 */
	private static void putFilesIntoResources(File resourcesDirectory, List<TippFileDescriptor> filesToZip, String folderName)
			throws IOException {
		for (TippFileDescriptor file : filesToZip) {
			// Each file lands at resources/<folder>/<location>, the path recorded in the manifest.
			File destinationFile = new File((new File(resourcesDirectory, folderName)), file.getLocation());
			FileUtils.copyFile(file.getFile(), destinationFile);
		}
	}

	private static void zipDirectory(File sourceDirectory, File destinationZip) throws FileNotFoundException, IOException {

		Zip64Utils.zipDirectoryInUTF8Encoding(sourceDirectory, destinationZip);
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			File unpackTipp = TippPacker.unpackTipp(new File("D:/SkypeDownloads/Archiwum.tipp"));

			System.out.println(unpackTipp);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (TippException e) {
			e.printStackTrace();
		}
	}
}
