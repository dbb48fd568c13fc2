/*
 * Resolves and creates on-disk locations for one client, customer and, optionally, project,
 * handing almost every call to a FileManager built lazily from those three identifiers. Most
 * methods follow one of a few patterns: check that names are non-null or non-empty and return null
 * otherwise, ask the manager for an absolute path, turn it into a File, or strip a managed
 * directory prefix to get a path relative to that directory. Some path builders join a managed
 * directory, a language folder and a file name with a fixed extension, without touching the disk.
 * A few methods also create parent directories, back up and clear the jobs directory, or log
 * failures and return null or false instead of throwing.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.file.FileUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.zip.Zip64Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class FileProjectsService extends FileClientService
{

	/**
	 * Shared by all instances; used only by the methods that catch FileManagerException or
	 * IOException and log instead of rethrowing.
	 */
	private static XTMLogger logger = new XTMLogger(FileProjectsService.class);
	/**
	 * Default file name used by getAbsoluteUserReportFilePath when the caller passes an empty
	 * name.
	 */
	public static final String USER_REPORT = "user-report.xlsx";

	/**
	 * Kept as a string so the numeric and string constructors both reach FileManager in the same
	 * form; for example, customer 42 becomes "42".
	 */
	private String customer;

	/**
	 * Also passed to the superclass constructor; this copy is what FileManager receives together
	 * with customer and projectId.
	 */
	private String client;

	/**
	 * Null when the two-argument constructor is used, so FileManager is then created with no
	 * project and only customer-level paths can be expected to work.
	 */
	private String projectId;

	/**
	 * Built on first use by getFileManager, or set ahead of time by initFileManager; every path
	 * method in the class goes through it.
	 */
	private FileManager fileManager;

	/**
	 * Numeric ids are turned into their decimal text, so projectId 0 becomes "0", not null; no
	 * FileManager is created here.
	 */
	public FileProjectsService(String client, long customer, long projectId)
	{
		super(client);
		this.customer = String.valueOf(customer);
		this.projectId = String.valueOf(projectId);
		this.client = client;
	}

	public FileProjectsService(String client, String customer, String projectId)
	{
		super(client);
		this.customer = customer;
		this.projectId = projectId;
		this.client = client;
	}

	/**
	 * Customer-only variant: projectId stays null for this instance's lifetime, because no setter
	 * changes it.
	 */
	public FileProjectsService(String client, String customer)
	{
		super(client);
		this.customer = customer;
		this.projectId = null;
		this.client = client;
	}

	/**
	 * Replaces any manager already built, so it must run before the first path call if the
	 * transfer object's settings are meant to apply; later calls discard the earlier manager.
	 */
	public void initFileManager(XTMFileServiceTO fileServiceTO) 
	{
		this.fileManager = new FileManager(fileServiceTO, this.client, this.customer, this.projectId);
	}

	/**
	 * Lazy and unsynchronized: the first call builds the manager from client, customer and
	 * projectId and caches it, and every later call returns the same instance. A
	 * FileManagerException from createFileManager leaves the field null, so the next call tries
	 * again.
	 */
	public FileManager getFileManager() throws FileManagerException 
	{
		if (this.fileManager == null) 
		{
			this.fileManager = FileManager.createFileManager(this.client, this.customer, this.projectId);
		}
		return this.fileManager;
	}

	/**
	 * Resolves the project reports directory through the manager; nothing is created on disk.
	 */
	public File getProjectReportDirectory() throws FileManagerException 
	{
		File reportsFile = this.getFileManager().getProjectReportsDirectory();
		return reportsFile;
	}
	
	public File getProjectReportUniqueDirectory() throws FileManagerException 
	{
		File reportsDirectory = this.getProjectReportDirectory();
		// The subfolder is named from the current time with the pattern yyyy_MM_dd_HH_mm_ss_S, so
		// two calls return different folders only if their timestamps format differently. The
		// folder is only named, never created.
		reportsDirectory = new File(reportsDirectory,DateTimeUtils.getCurrentDate("yyyy_MM_dd_HH_mm_ss_S"));
		return reportsDirectory;
	}

	/**
	 * Writes "<projectName>.xml" through the manager twice; the two calls differ only in the
	 * boolean third argument, whose effect lies in FileManager.createFile.
	 */
	public void saveProjectDetails(String projectName) throws IOException, FileManagerException
	{
		this.getFileManager().createFile(projectName + ".xml", null, false);
		this.getFileManager().createFile(projectName + ".xml", null, true);
	}

	public void saveCustomerDetails(String customerName) throws IOException, FileManagerException
	{
		// When the project directory already exists, its contents are backed up into the manager's
		// backup directory before the customer XML is written, so the backup reflects the state
		// before this call.
		if (this.getFileManager().exists(this.getFileManager().getProjectDirectory()))
			this.getFileManager().createBackup(this.getFileManager().getProjectDirectory(), this.getFileManager().getBackupDirectory());
		// Like saveProjectDetails, creates "<customerName>.xml" once with the flag false and once
		// with it true.
		this.getFileManager().createFile(customerName + ".xml", null, false);
		this.getFileManager().createFile(customerName + ".xml", null, true);

	}

	/**
	 * A null array returns null without calling getFileManager, so no manager is built for empty
	 * input; otherwise the manager's result string is returned as is.
	 */
	public String saveXliffFile(byte[] fileBytes) throws FileManagerException, IOException
	{
		String resp = null;
		if (fileBytes != null)
		{
			resp = this.getFileManager().saveXliffFile(fileBytes);
		}
		return resp;
	}

	/**
	 * Same null guard as the byte-array overload; the stream is handed over unread, and closing it
	 * is left to the manager or the caller.
	 */
	public String saveXliffFile(InputStream xliffFileStream) throws FileManagerException, IOException
	{
		String resp = null;
		if (xliffFileStream != null)
		{
			resp = this.getFileManager().saveXliffFile(xliffFileStream);
		}
		return resp;
	}

	/**
	 * Variant that passes the caller's file name to the manager; a null stream returns null even
	 * when a name is given.
	 */
	public String saveXliffFile(InputStream xliffFileStream, String filename) throws FileManagerException, IOException
	{
		String resp = null;
		if (xliffFileStream != null)
		{
			resp = this.getFileManager().saveXliffFile(xliffFileStream, filename);
		}
		return resp;
	}

	/**
	 * Multi-XLIFF save for one target language; a null array yields null and the language is
	 * passed on unchecked.
	 */
	public String saveMultiXliffFile(byte[] fileBytes, String targetLanguage) throws FileManagerException, IOException
	{
		String resp = null;
		if (fileBytes != null)
		{
			resp = this.getFileManager().saveMultiXliffFile(fileBytes, targetLanguage);
		}
		return resp;
	}

	public String saveMultiXliffFile(InputStream stream, String targetLanguage) throws FileManagerException, IOException
	{
		String resp = null;
		if (stream != null)
		{
			resp = this.getFileManager().saveMultiXliffFile(stream, targetLanguage);
		}
		return resp;
	}

	/**
	 * TIPP package save; like the other save methods, a null input returns null and skips the
	 * manager.
	 */
	public String saveTippFile(byte[] fileBytes) throws FileManagerException, IOException
	{
		String resp = null;
		if (fileBytes != null)
		{
			resp = this.getFileManager().saveTippFile(fileBytes);
		}
		return resp;
	}

	public String saveTippFile(InputStream fileStream, String fileName) throws FileManagerException, IOException
	{
		String resp = null;
		if (fileStream != null)
		{
			resp = this.getFileManager().saveTippFile(fileStream, fileName);
		}
		return resp;
	}

	/**
	 * Stores target files from a stream under the given name; a null stream returns null.
	 */
	public String saveProjectTargetFiles(InputStream fileStream, String fileName) throws FileManagerException,
			IOException
	{
		String resp = null;
		if (fileStream != null)
		{
			resp = this.getFileManager().saveProjectTargetFiles(fileStream, fileName);
		}
		return resp;
	}

	/**
	 * Returns null for a null name; otherwise wraps whatever absolute path the manager resolves.
	 * An empty name is not filtered and reaches the manager.
	 */
	public File getAbsoluteSourceFile(String fileName) throws FileManagerException
	{
		File file = null;
		if (fileName != null)
		{
			fileName = this.getFileManager().getAbsoluteSourceFile(fileName);
			file = new File(fileName);
		}
		return file;
	}

	/**
	 * Gives the same result as getSourceFilePath: the resolved absolute path, or null for a null
	 * name.
	 */
	public String getAbsoluteSourceFilePath(String fileName) throws FileManagerException
	{
		if (fileName != null)
		{
			fileName = this.getFileManager().getAbsoluteSourceFile(fileName);
		}
		return fileName;
	}

	public String getSourceFilePath(String fileName) throws FileManagerException
	{
		String filePath = null;
		if (fileName != null)
		{
			filePath = this.getFileManager().getAbsoluteSourceFile(fileName);
		}
		return filePath;
	}

	/**
	 * Goes through getSourceFilePath, so a null name or a null resolved path both return null
	 * instead of throwing in the File constructor.
	 */
	public File getSourceFile(String fileName) throws FileManagerException
	{
		File file = null;
		String filePath = this.getSourceFilePath(fileName);
		if (filePath != null)
			file = new File(filePath);
		return file;
	}

	/**
	 * Asks the manager for the source file of the given extension; the extension itself is not
	 * checked for null.
	 */
	public String getAbsoluteSourceFilePathForSourceOfType(String sourceFileName, String extension)
			throws FileManagerException
	{

		if (sourceFileName != null)
		{
			sourceFileName = this.getFileManager().obtainAbsoluteSourceFileOfType(sourceFileName, extension);
		}
		return sourceFileName;
	}

	public String getAbsoluteSourceFilePathForXliffOfType(String xliffFileName, String extension)
			throws FileManagerException
	{
		if (xliffFileName != null)
		{
			// The XLIFF name loses one extension before the lookup, so the manager searches by the
			// source name the XLIFF was derived from.
			String fileNameNoExt = FileExtensionsUtils.removeOneExtension(xliffFileName);
			xliffFileName = this.getFileManager().obtainAbsoluteSourceFileOfType(fileNameNoExt, extension);
		}
		return xliffFileName;
	}

	/**
	 * Unlike the ...OfType variant there is no null guard, so the name goes straight to
	 * removeOneExtension.
	 */
	public String getAbsoluteSourceFilePathFromXliff(String xliffFileName) throws FileManagerException
	{

		String fileName = FileExtensionsUtils.removeOneExtension(xliffFileName);
		fileName = this.getFileManager().getAbsoluteSourceFile(fileName);

		return fileName;
	}

	/**
	 * Returns the input unchanged when it is null or does not lie under the source-files
	 * directory, so callers get either a relative path or their original path back.
	 */
	public String getRelativeSourceFilePath(String filePath) throws FileManagerException
	{
		String relativeSourceFilePath = filePath;
		String sourceFilesDirectoryPath = this.getFileManager().getSourceFilesDirectoryPath();
		// The prefix check uses FilePathUtils.startsWith on the raw path, while the cut below
		// works on the normalized form.
		if (filePath != null && FilePathUtils.startsWith(filePath, sourceFilesDirectoryPath))
		{
			String normalizedFilePath = FilePathUtils.normalize(filePath);
			// Drops the directory prefix plus one separator character: with the directory
			// "/data/src" and the file "/data/src/a/b.doc", the 9-character prefix and the slash
			// go, leaving "a/b.doc".
			relativeSourceFilePath = normalizedFilePath.substring(sourceFilesDirectoryPath.length() + 1);
		}

		return relativeSourceFilePath;
	}

	/**
	 * Null stays null; paths outside the TM directory come back normalized but otherwise
	 * unchanged.
	 */
	public String getRelativeTmFilePath(String filePath) throws FileManagerException
	{
		if (filePath != null)
		{
			// Both sides are normalized before comparing, so separator differences do not stop the
			// prefix match.
			filePath = FilePathUtils.normalize(filePath);
			String tmFilesDirectoryPath = FilePathUtils.normalize(this.getFileManager().getTmFilesDirectoryPath());
			if (filePath.startsWith(tmFilesDirectoryPath))
			{
				// Cuts the prefix by the length of the directory path as the manager returns it,
				// plus one for the separator after it.
				filePath = filePath.substring(this.getFileManager().getTmFilesDirectoryPath().length() + 1);
			}
		}

		return filePath;
	}

	/**
	 * Made relative to the XLIFF directory of the given language; what happens to paths outside it
	 * depends on FileUtils.obtainRelativeFilePath.
	 */
	public String getRelativeXliffFilePath(String targetLanguage, String xlifffilePath) throws FileManagerException
	{
		xlifffilePath = FileUtils.obtainRelativeFilePath(
				this.getFileManager().getAbsoluteXliffDirectory(targetLanguage), xlifffilePath);
		return xlifffilePath;
	}

	public String getRelativeXliffImportFilePath(String xlifffilePath) throws FileManagerException
	{
		xlifffilePath = FileUtils.obtainRelativeFilePath(this.getFileManager().getXliffsDirectoryPath(), xlifffilePath);
		return xlifffilePath;
	}

	public String getRelativeTippImportFilePath(String tippFilePath) throws FileManagerException
	{
		tippFilePath = FileUtils.obtainRelativeFilePath(this.getFileManager().getTippFilesDirectoryPath(), tippFilePath);
		return tippFilePath;
	}

	public String getRelativeExcelImportFilePath(String excelFilePath) throws FileManagerException
	{
		excelFilePath = FileUtils.obtainRelativeFilePath(this.getFileManager().getExcelFilesDirectoryPath(),
				excelFilePath);
		return excelFilePath;
	}

	public String getRelativeRenderedXliffFilePath(String renderXliffFilePath) throws FileManagerException
	{
		renderXliffFilePath = FileUtils.obtainRelativeFilePath(
				this.getFileManager().getRenderedXliffDirectoryPath(), renderXliffFilePath);
		return renderXliffFilePath;
	}

	/**
	 * Base directory is the rendered-XLIFF directory plus a language folder, e.g.
	 * "<rendered>/fr_FR"; the File's absolute path is made relative to it. The file must not be
	 * null.
	 */
	public String getRelativeRenderedXliffFilePath(File file, String targetLanguage) throws FileManagerException
	{
		String relativePath = FileUtils.obtainRelativeFilePath(this.getFileManager()
				.getRenderedXliffDirectoryPath() + File.separator + targetLanguage, file.getAbsolutePath());
		return relativePath;
	}

	/**
	 * Same scheme as the rendered-XLIFF overload, using the target-files directory plus the
	 * language folder as the base.
	 */
	public String getRelativeTargetFilePath(File file, String targetLanguage) throws FileManagerException
	{
		String relativePath = FileUtils.obtainRelativeFilePath(this.getFileManager()
				.getTargetFilesDirectoryPath() + File.separator + targetLanguage, file.getAbsolutePath());
		return relativePath;
	}

	public String getRelativeTMXFromXliffFilePath(File file, String targetLanguage) throws FileManagerException
	{
		String relativePath = FileUtils.obtainRelativeFilePath(this.getFileManager()
				.getTmxFilesDirectoryPath() + File.separator + targetLanguage, file.getAbsolutePath());
		return relativePath;
	}

	public String getRelativePDFFromXliffFilePath(File file, String targetLanguage) throws FileManagerException
	{
		String relativePath = FileUtils.obtainRelativeFilePath(this.getFileManager()
				.getPdfFilesDirectoryPath() + File.separator + targetLanguage, file.getAbsolutePath());
		return relativePath;
	}

	public String getRelativeMSWordUncleanFromXliffFilePath(File file, String targetLanguage)
			throws FileManagerException
	{
		String relativePath = FileUtils.obtainRelativeFilePath(this.getFileManager()
				.getMSWordUncleanedFilesDirectoryPath() + File.separator + targetLanguage, file.getAbsolutePath());
		return relativePath;
	}

	public String getRelativeHTMLFromXliffFilePath(File file, String targetLanguage) throws FileManagerException
	{
		String relativePath = FileUtils.obtainRelativeFilePath(this.getFileManager()
				.getHtmlFilesDirectoryPath() + File.separator + targetLanguage, file.getAbsolutePath());
		return relativePath;
	}

	/**
	 * The extension is appended to the full relative name, not swapped for it: "a/b.docx" becomes
	 * "a/b.docx.pdf". The sibling methods below follow the same rule with their own extensions.
	 */
	public String getRelativePdfFilePath(String relativeFilePath)
	{
		String relativePDFFilePath = relativeFilePath + ".pdf";
		return relativePDFFilePath;
	}

	public String getRelativeMultiXliffExportFilePath(String relativeFilePath)
	{
		String relativeMultiXliffExportFilePath = relativeFilePath + ".xlf";
		return relativeMultiXliffExportFilePath;
	}

	public String getRelativeHtmlFilePath(String relativeFilePath)
	{
		String relativeHTMLFilePath = relativeFilePath + ".html";
		return relativeHTMLFilePath;
	}

	public String getRelativeExcelFilePath(String relativeFilePath)
	{
		String relativeHTMLFilePath = relativeFilePath + ".xlsm";
		return relativeHTMLFilePath;
	}

	public String getRelativeXliffDocFilePath(String relativeFilePath)
	{
		String relativeXliffDocFilePath = relativeFilePath + ".xliff";
		return relativeXliffDocFilePath;
	}

	public String getRelativeTmxFilePath(String relativeFilePath)
	{
		String relativeTMXFilePath = relativeFilePath + ".tmx";
		return relativeTMXFilePath;
	}

	/**
	 * Source TM files sit directly in the TM directory with no language folder, so "doc" becomes
	 * "<tm dir>/doc.tm".
	 */
	public String getSourceTmFilePathFromFileName(String fileName) throws FileManagerException
	{
		return this.getFileManager().getTmFilesDirectoryPath() + File.separator + fileName + ".tm";
	}

	/**
	 * Pure string building, with no check on the disk: ("doc", "de_DE") gives "<tmx
	 * dir>/de_DE/doc.tmx". Null arguments become the text "null" in the path.
	 */
	public String getTargetTmxFilePath(String fileName, String language) throws FileManagerException
	{
		String path = this.getFileManager().getTmxFilesDirectoryPath() + File.separator + language + File.separator
				+ fileName + ".tmx";
		return path;
	}
	
	/**
	 * Wraps the built path; neither the file nor its language folder is created.
	 */
	public File getTargetTmxFile(String fileName, String language) throws FileManagerException
	{
		File file = new File(this.getTargetTmxFilePath(fileName, language));
		return file;
	}
	
	public String getTargetMultiXliffPath(String fileName, String language) throws FileManagerException
	{
		String path = this.getFileManager().getMultiXliffFilesDirectoryPath() + File.separator + language + File.separator
				+ fileName + ".xlf";
		return path;
	}
	
	public File getTargetMultiXliffFile(String fileName, String language) throws FileManagerException
	{
		File file = new File(this.getTargetMultiXliffPath(fileName, language));
		return file;
	}

	public String getTargetPdfFilePath(String fileName, String language) throws FileManagerException
	{
		String path = this.getFileManager().getPdfFilesDirectoryPath() + File.separator + language + File.separator
				+ fileName + ".pdf";
		return path;
	}
	
	public File getTargetPdfFile(String fileName, String language) throws FileManagerException
	{
		File file = new File(this.getTargetPdfFilePath(fileName, language));
		return file;
	}

	public String getTargetHtmlFilePath(String fileName, String language) throws FileManagerException
	{
		String path = this.getFileManager().getHtmlFilesDirectoryPath() + File.separator + language + File.separator
				+ fileName + ".html";
		return path;
	}
	
	public File getTargetHtmlFile(String fileName, String language) throws FileManagerException
	{
		File file = new File(this.getTargetHtmlFilePath(fileName, language));
		return file;
	}
	
	/**
	 * Unlike the TMX, PDF and HTML builders, no extension is added, so the caller must pass the
	 * name with its extension.
	 */
	public String getTargetMSWordUncleanedFilePath(String fileNameWithExt, String language) throws FileManagerException
	{
		String path = this.getFileManager().getMSWordUncleanedFilesDirectoryPath() + File.separator + language + File.separator
				+ fileNameWithExt;
		return path;
	}
	
	public File getTargetMSWordUncleanedFile(String fileNameWithExt, String language) throws FileManagerException
	{
		File file = new File(this.getTargetMSWordUncleanedFilePath(fileNameWithExt, language));
		return file;
	}

	/**
	 * Target TM files sit in a language subfolder of the TM directory, unlike
	 * getSourceTmFilePathFromFileName, which uses no subfolder.
	 */
	public String getTargetTmFilePath(String fileName, String language) throws FileManagerException
	{
		return this.getFileManager().getTmFilesDirectoryPath() + File.separator + language + File.separator
				+ fileName + ".tm";
	}
	
	public File getTargetTmFile(String fileName, String language) throws FileManagerException
	{
		File file = new File(this.getTargetTmFilePath(fileName, language));
		return file;
	}

	/**
	 * Both the language and the file name must be non-null and non-empty; otherwise null is
	 * returned and the manager is never asked.
	 */
	public String getAbsoluteXLiffFilePath(String targetLanguage, String xliffFileName) throws FileManagerException
	{
		String path = null;
		if (targetLanguage != null && !"".equals(targetLanguage) && xliffFileName != null && !"".equals(xliffFileName))
			path = this.getFileManager().getAbsoluteXLiffFilePath(targetLanguage, xliffFileName);
		return path;
	}

	/**
	 * TextUtils.isEmpty covers the null and empty cases here; in those cases the result is null.
	 */
	public String getAbsoluteXliffImportFilePath(String xliffFileName) throws FileManagerException
	{
		String path = null;
		if (!TextUtils.isEmpty(xliffFileName))
			path = this.getFileManager().getAbsoluteXliffImportFilePath(xliffFileName);
		return path;
	}

	public String getAbsoluteTippImportFilePath(String tippFileName) throws FileManagerException
	{
		String path = null;
		if (!TextUtils.isEmpty(tippFileName))
			path = this.getFileManager().getAbsoluteTippImportFilePath(tippFileName);
		return path;
	}

	public String getAbsoluteExcelImportFilePath(String excelFileName) throws FileManagerException
	{
		String path = null;
		if (!TextUtils.isEmpty(excelFileName))
			path = this.getFileManager().getAbsoluteExcelImportFilePath(excelFileName);
		return path;
	}

	/**
	 * Needs both the name and the language, in the order (language, name) that the manager
	 * expects.
	 */
	public String getAbsoluteExcelFilePath(String targetLanguage, String excelFileName) throws FileManagerException
	{
		String path = null;
		if (!TextUtils.isEmpty(excelFileName) && !TextUtils.isEmpty(targetLanguage))
			path = this.getFileManager().getAbsoluteExcelFilePath(targetLanguage, excelFileName);
		return path;
	}

	public String getAbsoluteWordFilePath(String targetLanguage, String wordFileName) throws FileManagerException
	{
		String path = null;
		if (!TextUtils.isEmpty(wordFileName) && !TextUtils.isEmpty(targetLanguage))
			path = this.getFileManager().getAbsoluteWordFilePath(targetLanguage, wordFileName);
		return path;
	}

	public String saveExcelFile(byte[] fileBytes, String targetLanguage) throws FileManagerException, IOException
	{
		String resp = null;
		if (fileBytes != null)
			resp = this.getFileManager().saveExcelFile(fileBytes, targetLanguage);
		return resp;
	}

	public String saveExcelFile(InputStream fileInputStream, String fileName) throws FileManagerException, IOException
	{
		String resp = null;
		if (fileInputStream != null)
			resp = this.getFileManager().saveExcelFile(fileInputStream, fileName);
		return resp;
	}

	/**
	 * Callers must pass a non-empty language and name: when the inner method returns null, the
	 * File constructor throws NullPointerException instead of this method returning null.
	 */
	public File getXliffFile(String targetLanguage, String relativeXliffFilePath) throws FileManagerException
	{
		File file = new File(this.getAbsoluteXLiffFilePath(targetLanguage, relativeXliffFilePath));
		return file;
	}

	/**
	 * Only the relative path is checked; a null or empty language is passed through to the
	 * manager.
	 */
	public String getAbsoluteTargetFilePath(String targetLanguage, String relativeTargetFilePath)
			throws FileManagerException
	{
		String path = null;
		if (relativeTargetFilePath != null && !"".equals(relativeTargetFilePath))
		{
			path = this.getFileManager().getAbsoluteTargetFilePath(targetLanguage, relativeTargetFilePath);
		}
		return path;
	}

	/**
	 * Like getXliffFile, an empty relative path gives a null path and the File constructor throws
	 * NullPointerException.
	 */
	public File getTargetFile(String targetLanguage, String relativeTargetFilePath) throws FileManagerException
	{
		File file = new File(this.getAbsoluteTargetFilePath(targetLanguage, relativeTargetFilePath));
		return file;
	}

	/**
	 * Joins the XLIFF-doc directory, language and name as given; no extension is added.
	 */
	public String getTargetXliffDocFilePath(String fileName, String language) throws FileManagerException
	{
		String path = this.getFileManager().getXliffDocFilesDirectoryPath() + File.separator + language + File.separator
				+ fileName;
		return path;
	}
	
	public File getTargetXliffDocFile(String fileName, String language) throws FileManagerException
	{
		File file = new File(this.getTargetXliffDocFilePath(fileName, language));
		return file;
	}

	/**
	 * Empty or null names return null; the manager method used here is spelled
	 * getAbsoluteMaterialeFilePath, shared with getAbsoluteMaterialFilePath.
	 */
	public File getAbsoluteMaterialFile(String materialFileName) throws FileManagerException
	{
		File file = null;
		if (materialFileName != null && !"".equals(materialFileName))
		{
			String path = this.getFileManager().getAbsoluteMaterialeFilePath(materialFileName);
			file = new File(path);
		}
		return file;
	}
	
	public File getAbsolutePreviewFile(String previewFileName) throws FileManagerException
	{
		File file = null;
		if (previewFileName != null && !"".equals(previewFileName))
		{
			String path = this.getFileManager().getAbsolutePreviewFilePath(previewFileName);
			file = new File(path);
		}
		return file;
	}
	

	/**
	 * Same null-or-empty guard as the other File-returning lookups; the manager resolves the
	 * actual location.
	 */
	public File getAbsoluteNonameProcessingFile(String filename) throws FileManagerException
	{
		File file = null;
		if (filename != null && !"".equals(filename))
		{
			String path = this.getFileManager().getAbsoluteNonameProcessingFile(filename);
			file = new File(path);
		}
		return file;
	}
	
	public File getAbsoluteExcelPreviewFile(String filename) throws FileManagerException
	{
		File file = null;
		if (filename != null && !"".equals(filename))
		{
			String path = this.getFileManager().getAbsoluteExcelPreviewFile(filename);
			file = new File(path);
		}
		return file;
	}

	public File getAbsoluteXbenchPreviewDirPath(String filename) throws FileManagerException
	{
		File file = null;
		if (filename != null && !"".equals(filename))
		{
			String path = this.getFileManager().getAbsoluteXbenchPreviewFile(filename);
			file = new File(path);
		}
		return file;
	}
	
	public String getAbsoluteMaterialFilePath(String materialFileName) throws FileManagerException
	{
		String path = null;
		if (materialFileName != null && !"".equals(materialFileName))
		{
			path = this.getFileManager().getAbsoluteMaterialeFilePath(materialFileName);
		}
		return path;
	}

	/**
	 * Requires both the language and the merge file name; either one missing gives null.
	 */
	public String getAbsoluteMergedFilePath(String targetLanguage, String mergeFileName) throws FileManagerException
	{
		String path = null;
		if (targetLanguage != null && !"".equals(targetLanguage) && mergeFileName != null && !"".equals(mergeFileName))
		{
			path = this.getFileManager().getAbsoluteMergeFilePath(targetLanguage, mergeFileName);
		}
		return path;
	}

	public String getAbsoluteTmxFilePath(String targetLanguage, String tmxFileName) throws FileManagerException
	{
		String path = null;
		if (targetLanguage != null && !"".equals(targetLanguage) && tmxFileName != null && !"".equals(tmxFileName))
		{
			path = this.getFileManager().getAbsoluteTmxFilePath(targetLanguage, tmxFileName);
		}
		return path;
	}

	/**
	 * Passes an empty string as the language, so the manager resolves the PDF outside any language
	 * subfolder.
	 */
	public String getAbsolutePdfFilePath(String pdfFileName) throws FileManagerException
	{
		String path = null;
		if (pdfFileName != null && !"".equals(pdfFileName))
		{
			path = this.getFileManager().getAbsolutePdfFilePath("", pdfFileName);
		}
		return path;
	}

	/**
	 * Language-specific variant: both arguments must be non-empty; otherwise null is returned.
	 */
	public String getAbsolutePdfFilePath(String targetLanguage, String pdfFileName) throws FileManagerException
	{
		String path = null;
		if (targetLanguage != null && !"".equals(targetLanguage) && pdfFileName != null && !"".equals(pdfFileName))
		{
			path = this.getFileManager().getAbsolutePdfFilePath(targetLanguage, pdfFileName);
		}
		return path;
	}

	/**
	 * Like the single-argument PDF lookup, passes "" as the language to the manager.
	 */
	public String getAbsoluteHtmlFilePath(String htmlFileName) throws FileManagerException
	{
		String path = null;
		if (htmlFileName != null && !"".equals(htmlFileName))
		{
			path = this.getFileManager().getAbsoluteHtmlFilePath("", htmlFileName);
		}
		return path;
	}

	public String getAbsoluteHtmlFilePath(String targetLanguage, String htmlFileName) throws FileManagerException
	{
		String path = null;
		if (targetLanguage != null && !"".equals(targetLanguage) && htmlFileName != null && !"".equals(htmlFileName))
		{
			path = this.getFileManager().getAbsoluteHtmlFilePath(targetLanguage, htmlFileName);
		}
		return path;
	}

	public String getAbsoluteMSWordUncleanedFilePath(String targetLanguage, String uncleanedFileName) throws FileManagerException
	{
		String path = null;
		if (targetLanguage != null && !"".equals(targetLanguage) && uncleanedFileName != null && !"".equals(uncleanedFileName))
		{
			path = this.getFileManager().getAbsoluteMSWordUncleanedFilePath(targetLanguage, uncleanedFileName);
		}
		return path;
	}

	public String getAbsoluteRenderedXliffFilePath(String renderedXliffName) throws FileManagerException
	{
		String path = null;
		if (renderedXliffName != null && !"".equals(renderedXliffName))
		{
			path = this.getFileManager().getAbsoluteRenderedXliffPath(renderedXliffName);
		}
		return path;
	}

	/**
	 * Only the file name is checked; the language may be null or empty and is forwarded as given.
	 */
	public String getAbsoluteRenderedXliffFilePath(String targetLanguage, String renderedXliffName)
			throws FileManagerException
	{
		String path = null;
		if (renderedXliffName != null && !"".equals(renderedXliffName))
		{
			path = this.getFileManager().getAbsoluteRenderedXliffPath(targetLanguage, renderedXliffName);
		}
		return path;
	}

	public File getRenderedXliffFile(String targetLanguage, String relativeXliffFilePath) throws FileManagerException
	{
		File file = new File(this.getAbsoluteRenderedXliffFilePath(targetLanguage, relativeXliffFilePath));
		return file;
	}

	/**
	 * Creates the parent folders so the returned file can be written at once; an empty name or
	 * language makes the path null and the File constructor throw.
	 */
	public File getExcelFile(String targetLanguage, String relativeExcelFilePath) throws FileManagerException
	{
		File file = new File(this.getAbsoluteExcelFilePath(targetLanguage, relativeExcelFilePath));
		// mkdirs returns false when the folders already exist; the result is ignored because
		// either way the parent is there.
		file.getParentFile().mkdirs();
		return file;
	}

	public File getWordFile(String targetLanguage, String relativeWordFilePath) throws FileManagerException
	{
		File file = new File(this.getAbsoluteWordFilePath(targetLanguage, relativeWordFilePath));
		file.getParentFile().mkdirs();
		return file;
	}

	public String getAbsoluteProjectDirPath() throws FileManagerException
	{
		return this.getFileManager().getProjectDirectory();
	}

	// DOWNLOADS
	public String getAbsoluteDownloadFilePath(String fileName) throws FileManagerException
	{
		String path = null;
		if (!TextUtils.isEmpty(fileName))
		{
			// Besides resolving the path, this makes sure its parent directory exists, so the
			// caller can write the download straight away.
			path = this.getFileManager().getAbsoluteDownloadFilePath(fileName);
			File parentDir = new File(path).getParentFile();
			if (!parentDir.exists())
			{
				parentDir.mkdirs();
			}
		}
		return path;
	}

	/**
	 * Only names the archive "<projectName>-archive.zip" in the project directory; whether the
	 * archive exists is not checked.
	 */
	public File getArchivedProjectFile(String projectName) throws FileManagerException
	{
		File result = null;
		if (projectName != null)
		{
			result = new File(this.getFileManager().getProjectDirectory(), projectName + "-archive.zip");
		}
		return result;
	}

	/**
	 * Null or empty relative paths give null; anything else is resolved by the manager.
	 */
	public String getAbsoluteMetricsFilePath(String relativeMetricsFilePath) throws FileManagerException
	{
		String path = null;
		if (relativeMetricsFilePath != null && !"".equals(relativeMetricsFilePath))
			path = this.getFileManager().getAbsoluteMetricsFilePath(relativeMetricsFilePath);
		return path;
	}

	/**
	 * Errors are logged, not thrown, so callers cannot tell whether the backup happened. A missing
	 * jobs directory makes this a no-op.
	 */
	public void backupJobsDirectory(boolean clearAfterbackup)
	{
		try
		{
			File jobsDirectory = this.getFileManager().getJobsDirectory();
			if (jobsDirectory.exists())
			{
				// The archive is a sibling of the jobs directory, named like
				// "jobs-<yyyy_MM_dd_HH_mm_ss_S>.zip", so the clearing step below cannot delete it.
				String jobsBackupFilePath = jobsDirectory.getAbsolutePath() + "-"
						+ DateTimeUtils.formatDate(new Date(), "yyyy_MM_dd_HH_mm_ss_S") + ".zip";
				File jobsBackupFile = new File(jobsBackupFilePath);
				// Parent folders and an empty file are created first; the zip utility then writes
				// into this file.
				jobsBackupFile.getParentFile().mkdirs();
				jobsBackupFile.createNewFile();
				// Zipping comes before clearing: if it throws IOException, control goes to the
				// catch and the directory is left intact.
				Zip64Utils.zipAllFilesInDirectory(jobsDirectory, jobsBackupFile, null);
				// cleanDirectory removes the contents but keeps the jobs directory itself.
				if (clearAfterbackup)
				{
					org.apache.commons.io.FileUtils.cleanDirectory(jobsDirectory);
				}

			}
		}
		catch (FileManagerException e)
		{
			// Both catch blocks log the same message with the project id; the id may be null for
			// customer-only instances.
			logger.error(ExceptionUtil.getStackTrace("Jobs dir couldn't be backd up. Project Id: " + this.projectId, e));
		}
		catch (IOException e)
		{
			logger.error(ExceptionUtil.getStackTrace("Jobs dir couldn't be backd up. Project Id: " + this.projectId, e));
		}
	}

	/**
	 * Returns null when the manager cannot be created or the lookup fails, after logging the stack
	 * trace.
	 */
	public String getContinousProjectBackupDirectoryPath()
	{
		String continousProjectBackupDirectoryPath=null;
		try
		{
			continousProjectBackupDirectoryPath=this.getFileManager().getContinousProjectBackupDirectoryPath();
		}
		catch(FileManagerException e)
		{
			logger.error(ExceptionUtil.getStackTrace("getContinousProjectBackupDirectoryPath. Project Id: " + this.projectId, e));
		}
		return continousProjectBackupDirectoryPath;
	}
	
	public String getAbsoluteAggregatedFilePath(String fileName, Long aggregatedPOid) throws FileManagerException
	{
		// A null or empty name falls back to "Aggregated_PO.xlsx"; the PO id goes to the manager
		// unchecked and may be null.
		if(TextUtils.isEmpty(fileName))
		{
			fileName = "Aggregated_PO.xlsx";	
		}
		String path = this.getFileManager().getAbsoluteAggregatedFilePath(fileName,aggregatedPOid);
		return path;
	}

	/**
	 * Empty names fall back to USER_REPORT, so the manager always receives a non-empty file name.
	 */
	public String getAbsoluteUserReportFilePath(String fileName) throws FileManagerException
	{
		if (TextUtils.isEmpty(fileName))
		{
			fileName = USER_REPORT;
		}
		String path = this.getFileManager().getAbsoluteUserReportPath(fileName);
		return path;
	}
	
	/**
	 * Empty names fall back to "project-estimates.xls", so this method, unlike most lookups, never
	 * returns null on its own.
	 */
	public String getAbsoluteProjectEstimatesFilePath(String fileName) throws FileManagerException
	{
		String path = null;
		if (TextUtils.isEmpty(fileName))
			fileName = "project-estimates.xls";

		path = this.getFileManager().getAbsoluteEstimatesFilePath(fileName);
		return path;
	}

	public String getAbsoluteProjectMaterialDirPath() throws FileManagerException 
	{
		String path = this.getFileManager().getMaterialFilesDirectoryPath();
		return path;
	}
	
	public String getAbsoluteCustomerMaterialDirPath() throws FileManagerException 
	{
		String path = this.getFileManager().getMaterialFilesCustomerDirectoryPath();
		return path;
	}
	
	public String getAbsoluteCustomerPreviewFilesDirPath() throws FileManagerException 
	{
		String path = this.getFileManager().getPreviewFilesDirectoryPath();
		return path;
	}
	
	public String getAbsoluteHistoryProjectDirPath() throws FileManagerException 
	{
		String path = this.getFileManager().getHistoryPath();
		return path;
	}
	
	public File getTermExtractionDirectory() throws FileManagerException
	{            
		File directory = this.getFileManager().getTermExtractionDirectory();
		return directory;
	}


	/**
	 * Fixed name "projectExtractedTerms.xlsx" inside the term-extraction directory; the file is
	 * not created.
	 */
	public File getTermExtractionProjectFile() throws FileManagerException
	{
		String filename = "projectExtractedTerms.xlsx";
		File directory = this.getFileManager().getTermExtractionDirectory();
		File destinationFile = new File(directory, filename);

		return destinationFile;
	}

	/**
	 * Returns false both when the file is missing and when the manager cannot be built.
	 */
	public boolean isTermExtractionExists()
	{
		boolean exists = false;
		try
		{
			File file = this.getTermExtractionProjectFile();
			exists = file.exists();

		}
		catch (FileManagerException e)
		{
			// Failures are logged at info level and read as "not present".
			logger.info(ExceptionUtil.getStackTrace(e));
		}
		return exists;
	}
	/**
	 * A null stream returns null without contacting the manager; the name is passed as given.
	 */
	public String savePdfReviewFile(InputStream inputStream, String fileName) throws FileManagerException, IOException
	{
		String resp = null;
		if (inputStream != null)
		{
			resp = this.getFileManager().savePdfReviewFile(inputStream, fileName);
		}
		return resp;
	}
	
	/**
	 * Made relative to the PDF-review directory through FileUtils.obtainRelativeFilePath.
	 */
	public String getRelativePdfReviewImportFilePath(String pdfReviewFilePath) throws FileManagerException
	{
		pdfReviewFilePath = FileUtils.obtainRelativeFilePath(this.getFileManager().getPdfReviewFilesDirectoryPath(), pdfReviewFilePath);
		return pdfReviewFilePath;
	}

	public File getAbsoluteProjectPreviewDir() throws FileManagerException
	{
		File projectPreviewDir=this.getFileManager().getPreviewFilesDirectory();
		return projectPreviewDir;
	}

	public File getAbsoluteProjectSystemPreviewDir() throws FileManagerException
	{
		File projectSystemPreviewDir=this.getFileManager().getSystemPreviewFilesDirectory();
		return projectSystemPreviewDir;
	}
	
	public File getAbsoluteProjectSourcesDir() throws FileManagerException
	{
		File sourceFilesDir=this.getFileManager().getSourceFilesDirectory();
		return sourceFilesDir;
	}
	
	public String getAbsoluteSegmentIdImagesFilesDirPath() throws FileManagerException 
	{
		String path = this.getFileManager().getSegmentIdImageFilesDirectoryPath();
		return path;
	}
	
	public File getAbsoluteMeasuresDir() throws FileManagerException
	{
		File measuresdFilesDir=this.getFileManager().getMeasuresFilesDirecotry();
		return measuresdFilesDir;
	}
	
	public String getAbsoluteMeasuresFilesDirPath() throws FileManagerException 
	{
		String path = this.getFileManager().getMeasuresFilesDirectoryPath();
		return path;
	}
	
	/**
	 * Measures path relative to the project directory, as computed by java.net.URI.relativize.
	 */
	public String getRelativeMeasuresFilesPath() throws FileManagerException 
	{
        String basePath = this.getAbsoluteProjectDirPath();
        String measuresPath = this.getAbsoluteMeasuresFilesDirPath();
        // File.toURI ends the URI with a slash when the directory exists, so "/p/1" and
        // "/p/1/measures" give "measures/". If the measures path is not under the project
        // directory, relativize returns it unchanged and its absolute path comes back.
        String relativePath = new File(basePath).toURI().relativize(new File(measuresPath).toURI()).getPath();
		return relativePath;
	}
	
	public String getAbsoluteProjectHtmlDirPath() throws FileManagerException
	{
		String projectHtmlDirectory = this.getFileManager().getHtmlFilesDirectoryPath();
		return projectHtmlDirectory;
	}
	
	public String getAbsoluteProjectExcelPreviewDirPath() throws FileManagerException
	{
		String projectExcelPreviewDirectory = this.getFileManager().getExcelPreview();
		return projectExcelPreviewDirectory;
	}
	
	public String getAbsoluteProjectPdfDirPath() throws FileManagerException
	{
		String projectPdfDirectory = this.getFileManager().getPdfFilesDirectoryPath();
		return projectPdfDirectory;
	}
	
	public String getAbsoluteProjectTargetDirPath() throws FileManagerException
	{
		String projectTargetDirectory = this.getFileManager().getTargetFilesDirectoryPath();
		return projectTargetDirectory;
	}
	
	public String getAbsoluteProjectXbenchPreviewDirPath() throws FileManagerException
	{
		String projectTargetDirectory = this.getFileManager().getXbenchPreviewFilesDirectoryPath();
		return projectTargetDirectory;
	}
	
	public String getAbsoluteProjectXliffDirPath() throws FileManagerException
	{
		String projectXliffDirectory = this.getFileManager().getRenderedXliffDirectoryPath();
		return projectXliffDirectory;
	}
	
	/**
	 * Same result as getAbsoluteProjectSystemPreviewDir; both ask the manager for the system
	 * preview directory.
	 */
	public File getSystemPreviewFilesDirectory() throws FileManagerException
	{
		File systemPreviewFile=this.getFileManager().getSystemPreviewFilesDirectory();
		return systemPreviewFile;
	}
	
	public String getSystemPreviewFilesDirectoryPath() throws FileManagerException
	{
		String systemPreviewPath=this.getFileManager().getSystemPreviewFilesDirectoryPath();
		return systemPreviewPath;
	}
}
