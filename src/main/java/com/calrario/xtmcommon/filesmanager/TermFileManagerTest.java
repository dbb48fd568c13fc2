/*
 * Tests TermFileManager against real files in the test directory, covering both ways the client
 * term directory is found. setUpBeforeClass points the registry's data and project directories at
 * the current test directory. createFiles then writes a concept image under two layouts,
 * <testDir>/<client>/<term manager>/<images>/1 for the base directory and
 * <testDir>/xtm/data/<client>/<term manager>/images/1 for the registry, and records every expected
 * path in pathMap. Each test builds a fresh manager, with or without the base directory, and
 * compares the returned export files, concept images and image folders against those stored paths.
 * The static manager is cleared after each test, so no cached term directory carries over.
 */
package com.calrario.xtmcommon.filesmanager;

import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FileUtils;
import com.calrario.common.test.CommonRegistryForTestPreparator;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test for {@link TermFileManager}.
 */
public class TermFileManagerTest {

	/**
	 * Shared slot for the manager under test; each test assigns a new instance because the manager
	 * caches its client term directory on first use.
	 */
	private static TermFileManager termFileManager;

	/**
	 * Also the client folder name inside every expected path.
	 */
	private static String client = "TermFileManagerTest";

	/**
	 * XTM Logger for test class.
	 */
	private static final XTMLogger logger = new XTMLogger(TermFileManagerTest.class);
	
	/**
	 * Keys for pathMap: _BASE_DIR entries describe the layout used with a base directory, and
	 * _REGISTRY entries describe the layout reached through the registry.
	 */
	private static final String PATH_IMAGE_BASE_DIR = "path-image-base-dir";
	private static final String PATH_IMAGE_REGISTRY = "path-image-registry";
	
	private static final String CLIENT_DIRECTORY_BASE_DIR = "client-directory-base-dir";
	private static final String CLIENT_DIRECTORY_REGISTRY = "client-directory-registry";
	
	private static final String TERM_DIRECTORY_BASE_DIR = "term-directory-base-dir";
	private static final String TERM_DIRECTORY_REGISTRY = "term-directory-registry";
	
	/**
	 * The only file written into each concept folder, so it is the one getConceptImage can return.
	 */
	private static final String IMAGE_FILE_NAME = "xtm_cloud_logo.png";
	private static final String DIRECTORY_IMAGE_BASE_DIR = "directory-image-base-dir";
	private static final String DIRECTORY_IMAGE_REGISTRY = "directory-image-registry";
	
	private static final String PATH_EXPORT_FILE_BASE_DIR = "path-export-file-base-dir";
	private static final String PATH_EXPORT_FILE_REGISTRY = "path-export-file-registry";
	
	private static final String FAKE_BASE_DIR = "fake-base-dir";
	/**
	 * Key for the relative path of Dok1.txt from the current test directory, which every export
	 * test reuses as the export file name.
	 */
	private static final String RELATIVE_PATH_EXPORT_FILE = "relative-path-export-file";

	private static final String PROJECT_TEST_CONFIG_DIR = "common.test.config.dir";
	
	private static TestUtility testUtility;
	
	/**
	 * Concept id 1, so both image folders are named "1".
	 */
	private static Long conceptId = 1L;
	
	// Test paths keyed by the constants above
	private static Map<String, Path> pathMap;
	/**
	 * Sets up class data.</br>
	 * - prepares the common registry for the current test.
	 * - creates the files and paths used by the tests.
	 * @throws Exception
	 * 
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		try {
			testUtility = new TestUtility(TermFileManagerTest.class.getName(), PROJECT_TEST_CONFIG_DIR);
			CommonRegistryForTestPreparator commonRegistry = new CommonRegistryForTestPreparator(testUtility);
			// The data directories all point at the current test directory, so the registry-based
			// client directory resolves beneath it, which is where createFiles builds the registry
			// layout.
			commonRegistry.contextBuilder().addSystemContext("xtm-data-directory", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("projects-custom-dir", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("xtm-data-directory", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("xtm-data-directory-ssd", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("xtm-data-directory-lucene", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("xtm-data-directory-lucene-ssd", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("projects-archive-dir", testUtility.getCurrentTestDir());
			commonRegistry.contextBuilder().addSystemContext("common", "common/common-conf.xml");

			// The registry must be ready before any test constructs a manager without a base
			// directory.
			commonRegistry.prepareCustomCommonRegistryForCurrentTest("common");
			// Fixtures are written once for the whole class, and tests only read them.
			createFiles();
		} catch (TestUtilityException tue) {
			logger.error(ExceptionUtil.getStackTrace(tue));
			// A setup failure fails the class instead of letting tests run against a missing
			// layout.
			TestUtility.fail(tue.getMessage());
		}
	}

	/**
	 * Free resources after test.
	 */
	 @After
	public void cleanUp(){
		// Dropping the reference means no test can see a manager left behind by another.
		termFileManager = null;
	}
	
	/**
	 * Test cases:<br/>
	 * 1. File to export is to current test directory.<br/>
	 * 2. No parameter is given to {@link TermFileManager}.<br/>
	 * Result: ExportFile absolute path is equal to pathExportFile which its absolute path includes current test directory.
	 */
	@Test
	public void testFileNotExist(){
		// creates manager without base directory
		termFileManager = new TermFileManager(client);
		// export file to current test directory
		Path pathNotExsist = Paths.get(testUtility.getCurrentTestDir(), "NotExists.error");
		// The file is never created, because getExportFile needs only the path and creates its
		// parent folders itself.
		File file = pathNotExsist.toFile();
		String absolutePath = file.getAbsolutePath();
		// Expected location is the registry client directory <testDir>/xtm/data/<client>, then the
		// term manager folder and "export", then the file name, so the relative path must reduce
		// to just "NotExists.error".
		Path exportFilePath = Paths.get(testUtility.getCurrentTestDir(), "xtm", "data", client, FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName(), "export", file.getName());
		String relativeFilePath = FileUtils.obtainRelativeFilePath(testUtility.getCurrentTestDir(), absolutePath);
		
		try {
			File exportFileFromFileManager = termFileManager.getExportFile(relativeFilePath);
			Assert.assertTrue(exportFileFromFileManager.getAbsolutePath().equals(exportFilePath.toAbsolutePath().toString()));
			// Holds only because getExportFile creates the parent folders.
			Assert.assertTrue(exportFileFromFileManager.getParentFile().exists());
		} catch (FileManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
	}

	/**
	 * Test cases:<br/>
	 * 1. Given fake base directory exists.<br/>
	 * 2. Given fake base directory contains termmanager subdirectory.<br/>
	 * 3. Given fake base directory contains term directory.<br/>
	 * 4. Given fake base directory contains term directory with image and image exists.<br/>
	 * 
	 * Result: ExportFile absolute path and parent exist and is equal to exportFilePath which its absolute path includes current test directory.<br/>
	 * Result: ConceptImage doesn't null and exist has absolute path equal to concept image path which is under fake base directory.
	 * Result: String return when get concept image path should be equal directory with image path which is under fake base directory.
	 */
	@Test
	public void testBaseDir() {
		// The current test directory doubles as the base directory, so the manager resolves
		// <testDir>/<client>/<term manager>.
		String fakeBaseDirForTest = pathMap.get(FAKE_BASE_DIR).toString();
		termFileManager = new TermFileManager(client, fakeBaseDirForTest);
		
		Path imagePathDir = pathMap.get(DIRECTORY_IMAGE_BASE_DIR);
		Path imagePath = pathMap.get(PATH_IMAGE_BASE_DIR);
		// Confirms createFiles produced the image before the manager is queried.
		Assert.assertTrue(imagePath.toFile().exists());
		
		Path relativeFilePath = pathMap.get(RELATIVE_PATH_EXPORT_FILE);
		Path exportFilePath = pathMap.get(PATH_EXPORT_FILE_BASE_DIR);
		
		try {
			File exportFileFromFileManager = termFileManager.getExportFile(relativeFilePath.toString());
			
			Assert.assertNotNull(exportFileFromFileManager);
			Assert.assertTrue(exportFileFromFileManager.getAbsolutePath().equals(exportFilePath.toAbsolutePath().toString()));
			Assert.assertTrue(exportFileFromFileManager.getParentFile().exists());
			
			File conceptImageFromFileManager = termFileManager.getConceptImage(conceptId);
			Assert.assertTrue(conceptImageFromFileManager.exists());
			// The image is the only file in folder "1", so getConceptImage must pick it.
			Assert.assertTrue(conceptImageFromFileManager.getAbsolutePath().equals(imagePath.toAbsolutePath().toString()));
			
			String conceptImagePathFromFileManager = termFileManager.getConceptImagePath(conceptId);
			// getConceptImagePath returns the concept folder, not the image inside it.
			Assert.assertEquals(conceptImagePathFromFileManager, imagePathDir.toString());
			
		} catch (FileManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
	}
	
	/**
	 * Test cases:<br/>
	 * 1. Given fake base directory exists.<br/>
	 * 2. Given fake base directory contains termmanager subdirectory.<br/>
	 * 
	 * Result: ExportFile absolute path and parent exist and is equal to exportFilePath which its absolute path includes current test directory.
	 */
	@Test
	public void testExportFileBaseDir() {
		String fakeBaseDirForTest = pathMap.get(FAKE_BASE_DIR).toString();
		termFileManager = new TermFileManager(client, fakeBaseDirForTest);
		
		Path relativeFilePath = pathMap.get(RELATIVE_PATH_EXPORT_FILE);
		Path exportFilePath = pathMap.get(PATH_EXPORT_FILE_BASE_DIR);
		
		try {
			// Expected result is <testDir>/<client>/<term manager>/export/<relative path of
			// Dok1.txt>.
			File exportFileFromFileManager = termFileManager.getExportFile(relativeFilePath.toString());
			
			Assert.assertNotNull(exportFileFromFileManager);
			Assert.assertTrue(exportFileFromFileManager.getAbsolutePath().equals(exportFilePath.toAbsolutePath().toString()));
			// The parent folders come from this call, not from createFiles, which writes only
			// Dok1.txt and the images.
			Assert.assertTrue(exportFileFromFileManager.getParentFile().exists());
			
		} catch (FileManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
	}
	
	/**
	 * Test cases:<br/>
	 * 1. Given fake base directory exists.<br/>
	 * 2. Given fake base directory contains term directory with image and image exists.<br/>
	 * 
	 * Result: ConceptImage doesn't null and exist has absolute path equal to concept image path which is under fake base directory.
	 * Result: String return when get concept image path should be equal directory with image path which is under fake base directory.
	 */
	@Test
	public void testConceptImageFromBaseDir() {
		String fakeBaseDirForTest = pathMap.get(FAKE_BASE_DIR).toString();
		
		Path imageDirPath = pathMap.get(DIRECTORY_IMAGE_BASE_DIR);
		Path conceptImagePath = pathMap.get(PATH_IMAGE_BASE_DIR);
		Assert.assertTrue(conceptImagePath.toFile().exists());
		try {
			termFileManager = new TermFileManager(client, fakeBaseDirForTest);
			
			File conceptImageFromFileManager = termFileManager.getConceptImage(conceptId);
			Assert.assertTrue(conceptImageFromFileManager.exists());
			// The stored path and the manager's result are both absolute, so the comparison is a
			// plain string match.
			Assert.assertTrue(conceptImageFromFileManager.getAbsolutePath().equals(conceptImagePath.toAbsolutePath().toString()));
			
			String conceptImagePathFromFileManager = termFileManager.getConceptImagePath(conceptId);
			Assert.assertEquals(conceptImagePathFromFileManager, imageDirPath.toString());
			
		} catch (FileManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
	}

	/**
	 * Test cases:<br/>
	 * 1. Given registry contains termmanager subdirectory.<br/>
	 * 2. Given registry contains term directory.<br/>
	 * 3. Given registry contains term directory with image and image exists.<br/>
	 * 
	 * Result: ExportFile absolute path and parent exist and is equal to exportFilePath which its absolute path includes path which is in registry.<br/>
     * Result: ConceptImage doesn't null and exist has absolute path equal to concept image path which is under path which is in registry.
     * Result: String return when get concept image path should be equal directory with image path which is under path which is in registry.
	 */
	@Test
	public void testFromRegistry() {
	
		// Without a base directory the client directory comes from the registry configured in
		// setUpBeforeClass.
		termFileManager = new TermFileManager(client);
		
		// get data created for test
		Path path = pathMap.get(DIRECTORY_IMAGE_REGISTRY);
		Path imagePath = pathMap.get(PATH_IMAGE_REGISTRY);
		Path pathExportFile = pathMap.get(PATH_EXPORT_FILE_REGISTRY);
		String relativeFilePath = pathMap.get(RELATIVE_PATH_EXPORT_FILE).toString();
		
		try {
			// get file from folder
			File exportFile = termFileManager.getExportFile(relativeFilePath);
			// The expected path was built from testUtility.getBaseDir and a fixed package-shaped
			// path, so it matches only when the current test directory sits at that location.
			Assert.assertTrue(exportFile.getAbsolutePath().equals(pathExportFile.toAbsolutePath().toString()));
			Assert.assertTrue(exportFile.getParentFile().exists());
			
			// get file with concept image from folder
			File conceptImage = termFileManager.getConceptImage(conceptId);
			Assert.assertTrue(conceptImage.exists());
			Assert.assertTrue(conceptImage.getAbsolutePath().equals(imagePath.toAbsolutePath().toString()));
			
			// get path to concept image folder
			String conceptImagePathFromFileManager = termFileManager.getConceptImagePath(conceptId);
			// Compared with the registry-layout folder "…/images/1", not with the image file.
			Assert.assertEquals(conceptImagePathFromFileManager, path.toString());
			
		} catch (FileManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
	}
	
	/**
     * Test cases:<br/>
     * 1. Given registry contains termmanager subdirectory.
     * 2. Given registry contains term directory.
     * 3. Given registry contains term directory with image and image exists.
     * 
     * Result: ConceptImage doesn't null and exist has absolute path equal to concept image path which is under path which is in registry.
     * Result: String return when get concept image path should be equal directory with image path which is under path which is in registry.
     */
    @Test
    public void testConceptImageFromRegistry() {
        Path termDirWithConcept = pathMap.get(DIRECTORY_IMAGE_REGISTRY);
        Path imagePath = pathMap.get(PATH_IMAGE_REGISTRY);
        Assert.assertTrue(imagePath.toFile().exists());
        try {
            termFileManager = new TermFileManager(client);
            // The registry lookup first happens here, on the fresh manager's first path call.
            File conceptImage = termFileManager.getConceptImage(conceptId);
            Assert.assertTrue(conceptImage.exists());
            Assert.assertTrue(conceptImage.getAbsolutePath().equals(imagePath.toAbsolutePath().toString()));
            String conceptImagePathFromFileManager = termFileManager.getConceptImagePath(conceptId);
            Assert.assertEquals(conceptImagePathFromFileManager, termDirWithConcept.toString());
        } catch (FileManagerException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
        }
    }

	/**
	 * Test cases:<br/>
	 * 1. Given registry contains termmanager subdirectory.<br/>
	 * 
	 * Result: Export file return contains path which is registered.
	 */
    @Test
	public void testExportFileFromRegistry() {
		// creates manager without base directory
		termFileManager = new TermFileManager(client);
		// export file to current test directory
		String relativeFilePath = pathMap.get(RELATIVE_PATH_EXPORT_FILE).toString();
		Path path = pathMap.get(PATH_EXPORT_FILE_REGISTRY);

		try {
			File exportFile = termFileManager.getExportFile(relativeFilePath);
			// Same registry expectation as testFromRegistry, checked on its own so an image
			// problem cannot hide an export failure.
			Assert.assertTrue(exportFile.getAbsolutePath().equals(path.toAbsolutePath().toString()));
			Assert.assertTrue(exportFile.getParentFile().exists());
		} catch (FileManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
	}
	
	/**
	 * Creates directories.
	 * Creates fake path which contains term directory with image and image exists.
	 * Prepares map which contains test data.
	 */
    private static void createFiles() {
        // Prepare base directory for testing
        String fakeBaseDirForTest = testUtility.getCurrentTestDir();
        // Base-directory layout <testDir>/<client>/<term manager disk name>, mirroring how the
        // manager joins base and client.
        Path clientDirectoryBaseDir = Paths.get(fakeBaseDirForTest, client, FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName());
        Path termDirectoryBaseDir = Paths.get(clientDirectoryBaseDir.toString(), FileManagerDirectoriesEnum.TERM_IMAGES.getDiskName());
        // Folder "1" for conceptId, as getConceptImage expects.
        Path directoryWithImageBaseDir = Paths.get(termDirectoryBaseDir.toString(), String.valueOf(conceptId));

        // Prepare image for test
        Path imagePathToCreate = Paths.get(directoryWithImageBaseDir.toString(), IMAGE_FILE_NAME);
        // Also creates the parent folders, so the whole image tree exists before any test runs.
        createFile(imagePathToCreate.toString());

        // Create export file path
        String filePath = testUtility.setTestFile("Dok1.txt");
        // The relative path of this file from the current test directory is what the export tests
        // pass to getExportFile.
        createFile(filePath);
        String relativeFilePath = FileUtils.obtainRelativeFilePath(testUtility.getCurrentTestDir(), filePath);
        // Expected export location with a base directory: <testDir>/<client>/<term
        // manager>/export/<relative path>.
        Path pathExportFileBaseDir = Paths.get(fakeBaseDirForTest, client, FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName(), "export", relativeFilePath);

        // Prepare registry base directory for testing
        Path clientDirectoryRegistry = Paths.get("xtm", "data", client);
        // Uses the literal "images", which must equal the TERM_IMAGES disk name for the registry
        // tests to find the image.
        Path termDirectoryhRegistry = Paths.get(fakeBaseDirForTest, clientDirectoryRegistry.toString(), FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName(), "images");
        Path directoryWithImageRegistry = Paths.get(termDirectoryhRegistry.toString(), String.valueOf(conceptId));

        // Prepare image for test from registry path
        Path imagePathRegistry = Paths.get(directoryWithImageRegistry.toString(), IMAGE_FILE_NAME);
        createFile(imagePathRegistry.toString());

        // Prepare export file path from registry path
        File testFile = testUtility.getTestFile("Dok1.txt");
        // Fixed package-shaped path under getBaseDir, expected to equal the current test directory
        // so that the registry export path lines up.
        Path tempPathExportFileRegistry = Paths.get("data", "com", "calrario", "xtmcommon", "filesmanager",
                "TermFileManagerTest");
        // Only the file name of Dok1.txt is appended, so this matches the manager's result only
        // when the relative path is exactly "Dok1.txt".
        Path pathExportFileRegistry = Paths.get(testUtility.getBaseDir(), tempPathExportFileRegistry.toString(),
                "xtm", "data", client, FileManagerDirectoriesEnum.TERM_MANAGER.getDiskName(), "export",
                testFile.getName());

        // Put test paths to map
        pathMap = Maps.newHashMap();
        // Stored as a Path, and the tests pass it back to the manager with toString.
        pathMap.put(RELATIVE_PATH_EXPORT_FILE, Paths.get(relativeFilePath));
        pathMap.put(FAKE_BASE_DIR, Paths.get(fakeBaseDirForTest));

        // Put path to base directory
        pathMap.put(PATH_IMAGE_BASE_DIR, imagePathToCreate);
        pathMap.put(CLIENT_DIRECTORY_BASE_DIR, clientDirectoryBaseDir);
        pathMap.put(TERM_DIRECTORY_BASE_DIR, termDirectoryBaseDir);
        pathMap.put(DIRECTORY_IMAGE_BASE_DIR, directoryWithImageBaseDir);
        pathMap.put(PATH_EXPORT_FILE_BASE_DIR, pathExportFileBaseDir);

        // Put registry path
        pathMap.put(PATH_IMAGE_REGISTRY, imagePathRegistry);
        pathMap.put(CLIENT_DIRECTORY_REGISTRY, clientDirectoryRegistry);
        pathMap.put(TERM_DIRECTORY_REGISTRY, termDirectoryhRegistry);
        pathMap.put(DIRECTORY_IMAGE_REGISTRY, directoryWithImageRegistry);
        pathMap.put(PATH_EXPORT_FILE_REGISTRY, pathExportFileRegistry);
    }

	/**
	 * Creates the file, any missing parent folders and fixed text content; an existing file is
	 * left unchanged and returned.
	 */
	public static File createFile(String filePath){
		File f = null;
		try {
			f = new File(filePath);
			if (!f.exists()) {
				if(!f.getParentFile().exists()){
					// Guava's createParentDirs makes every missing ancestor, which createNewFile
					// would otherwise fail without.
					Files.createParentDirs(f);
				}
				f.createNewFile();
				// The content does not matter, since the tests check only existence and paths.
				Files.write("File to test TermFileManagerTest".getBytes(), f);
			}
		} catch (IOException e) {
			// An I/O error fails the test immediately through TestUtility instead of leaving a
			// partial layout.
			logger.error(ExceptionUtil.getStackTrace(e));
            TestUtility.fail(e.getMessage());
		}
		
		return f;
	}
	
}
