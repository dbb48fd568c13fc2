/*
 * Answers questions about file-name extensions and rewrites them, working on the text of names and
 * paths. Most checks come down to two basic operations: obtainFileExtensionName, which returns the
 * text after the last dot without the dot, and endsWith tests against the dotted constants in
 * FileExtensions. The helpers differ on case, on null and on whether the dot is included. Some
 * lowercase first and some compare as given; some return null or false on null input and some
 * throw. The comments below say which rule each method follows. The only shared state is a fixed
 * set of Office extensions, filled once in a static block and only read afterwards.
 */
package com.calrario.common;

import com.calrario.common.file.FileUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class FileExtensionsUtils {
	/**
	 * Dotted, lowercase Office extensions, filled once by the static block below and read only by
	 * isMicrosoftOfficeOwnerFile; lookups compare exactly, so ".DOCX" is not a member.
	 */
	private static final Set<String> MS_OFFICE_EXTENSIONS = new HashSet<String>();

	static {
		MS_OFFICE_EXTENSIONS.add(FileExtensions.DOCX_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.DOC_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.RTF_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.XLSX_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.XLS_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.XLSM_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.PPTX_EXT);
		MS_OFFICE_EXTENSIONS.add(FileExtensions.PPT_EXT);

	}

	/**
	 * The prefix an Office lock file name starts with, as in "~$Report.docx".
	 */
	private static final String MS_OFFICE_OWNER_FILE_PREFIX = "~$";

	/**
	 * Devuelve la extension del fichero
	 * 
	 * @param file
	 * @return
	 */

	public static String obtainFileExtensionName(File file) {
		// Works on the whole absolute path string, so the last dot anywhere in the path decides
		// the result; the Path overload, by contrast, looks only at the file name.
		return obtainFileExtensionName(file.getAbsolutePath());
	}

	/**
	 * Get the name of the extension for a give patch with a filename
	 * 
	 * @param path
	 * @return
	 */
	public static String obtainFileExtensionName(Path path) {
		// getFileName returns null for a root path such as "/", so such a path throws a
		// NullPointerException here.
		final String fileName = path.getFileName().toString();
		final String extensionName = obtainFileExtensionName(fileName);
		return extensionName;
	}

	/**
	 * Devuelve la extension del fichero
	 * 
	 * @param filePath
	 * @return
	 */
	public static String obtainFileExtensionName(String filePath) {
		// Returns the text after the last dot, without the dot and with its case kept:
		// "report.tar.GZ" gives "GZ" and ".bashrc" gives "bashrc". A null path, a path with no dot
		// or a path with a trailing dot all give null.
		String extension = null;

		if (filePath != null && filePath.indexOf('.') != -1) {
			final int indexOfDot = filePath.lastIndexOf(".");

			// Skips a dot in the last position, so "name." yields null instead of an empty string.
			if (indexOfDot < (filePath.length() - 1)) {
				extension = filePath.substring(indexOfDot + 1);
			}
		}

		return extension;

	}

	/**
	 * Sustituye la extension por otra nueva.
	 * 
	 * @param fileName
	 *            el nombre del fichero a modificar
	 * @param newExtension
	 *            el nombre de la nueva extensión sin el '.' inicial.
	 * @return
	 */
	public static String replaceExtension(String fileName, String newExtension) {
		// Keeps everything up to and including the last dot and appends the new extension:
		// "a.b.txt" with "xml" gives "a.b.xml", and "readme" with "xml" gives "readme.xml"; a null
		// fileName throws.
		int idx = fileName.lastIndexOf('.');
		StringBuilder mainName = new StringBuilder(fileName.length());

		if (idx == -1) {
			// El nombre no tiene extensión
			mainName.append(fileName).append('.');
		} else {
			// Tiene extensión
			mainName.append(fileName.substring(0, idx + 1));
		}

		mainName.append(newExtension);

		return mainName.toString();
	}

	/**
	 * Sustituye la extension por otra nueva.
	 * 
	 * @param file
	 *            el fichero a modificar
	 * @param newExtension
	 *            el nombre de la nueva extensión sin el '.' inicial
	 * @return
	 */
	public static File replaceExtension(File file, String newExtension) {
		// Rewrites the absolute path, so the returned File is absolute even when the input was
		// relative.
		final String path = replaceExtension(file.getAbsolutePath(), newExtension);
		final File outFile = new File(path);
		return outFile;
	}

	/**
	 * Elimina la última extensión del nombre del fichero.
	 * 
	 * @param fileName
	 *            el nombre del fichero a modificar
	 * @return
	 */
	public static String removeOneExtension(String fileName) {
		// Cuts at the last dot and drops the dot: "a.b.txt" gives "a.b", while a name with no dot
		// comes back unchanged; a null name throws.
		int idx = fileName.lastIndexOf('.');
		StringBuilder mainName = new StringBuilder();

		if (idx == -1) {
			// El nombre no tiene extensión
			mainName.append(fileName);
		} else {
			// Tiene extensión
			mainName.append(fileName.substring(0, idx));
		}

		return mainName.toString();
	}

	/**
	 * Elimina la última extensión y sustituye la anterior por otra nueva si corresponde con alguna de las usadas como parámetro.
	 * 
	 * @param filePath
	 *            el nombre del fichero a modificar
	 * @param from
	 *            array con las extensiones que sustituimos
	 * @param to
	 *            el nombre de la nueva extensión sin el '.' inicial
	 * @return
	 */
	public static String removeAndReplace(String filePath, String[] from, String to) {
		// Strips the last extension first, then checks whether what is left ends with any entry of
		// from. The comparison is case-sensitive and uses the entries in whatever form they are
		// written, with or without a dot.
		String targetFilePath = removeOneExtension(filePath);

		boolean exists = false;
		for (final String extension : from) {
			if (targetFilePath.endsWith(extension)) {
				exists = true;
				break;
			}
		}

		// The now-last extension is swapped only on a match: "doc.xlf.xml" with from {".xlf"} and
		// to "docx" becomes "doc.xlf" and then "doc.docx". With no match, or an empty from, the
		// stripped name is returned.
		if (exists) {
			targetFilePath = replaceExtension(targetFilePath, to);
		}

		return targetFilePath;
	}

	/**
	 * Sustituye la extension por otra nueva.
	 * 
	 * @param filePath
	 *            el nombre del fichero a modificar
	 * @param newExtension
	 *            el nombre de la nueva extensión sin el '.' inicial
	 * @return
	 */
	public static String removeAndReplace(String filePath, String newExtension) {

		String targetFilePath = removeOneExtension(filePath);
		targetFilePath = replaceExtension(targetFilePath, newExtension);

		return targetFilePath;
	}

	/**
	 * Devuelve la última extensión del nombre del fichero, con el '.' inicial.
	 * 
	 * @param fileName
	 *            nombre del fichero a tratar
	 * @return
	 */
	public static String obtainLastExtension(String fileName) {
		// Unlike obtainFileExtensionName, keeps the dot and returns "" instead of null: "a.txt"
		// gives ".txt", "name." gives "." and "readme" gives "".
		int idx = fileName.lastIndexOf('.');

		if (idx == -1) {
			return "";
		}

		return fileName.substring(idx);
	}

	/**
	 * Indica si un fichero puede tener un formato Microsoft Office: DOC, PPT, RTF, XLS
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static boolean isMSFormat(String filePath) {
		// True for .doc, .ppt, .rtf and .xls in any case, but false for .docx, .pptx and .xlsx,
		// since those names do not end with the shorter dotted forms.
		return obtainMSFormat(filePath) != null;
	}

	/**
	 * Comprueba que la version sea OpenXML Office de MS
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isDocxFormat(String filePath) {
		// Lowercases first, so "A.DOCX" passes; null gives false.
		final boolean resp = filePath != null && filePath.toLowerCase().endsWith(FileExtensions.DOCX_EXT);
		return resp;
	}

	/**
	 * Check if is a PPTX formatted file type
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isPptxFormat(String filePath) {
		// Compares the extension exactly, so "a.PPTX" is false, while isDocxFormat lowercases
		// first and accepts "A.DOCX".
		final boolean resp = filePath != null && FileExtensions.PPTX.equals(FileExtensionsUtils.obtainFileExtensionName(filePath));
		return resp;
	}

	/**
	 * Check if is a PPT formatted file type
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isPptFormat(String filePath) {
		final boolean resp = filePath != null && FileExtensions.PPT.equals(FileExtensionsUtils.obtainFileExtensionName(filePath));
		return resp;
	}

	/**
	 * Check if is a XLSX formatted file type
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isXlsxFormat(String filePath) {
		// Throws on null; the lowercased path only has to end with the letters "xlsx", because the
		// constant carries no dot.
		return filePath.toLowerCase().endsWith(FileExtensions.XLSX);
	}

	/**
	 * Check if is a XLSM formatted file type
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isXlsmFormat(String filePath) {
		// Same rule as isXlsxFormat, with the letters "xlsm".
		return filePath.toLowerCase().endsWith(FileExtensions.XLSM);
	}

	/**
	 * Indica si un fichero puede tener un formato OpenOffice
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static boolean isOOFormat(String filePath) {
		// Null gives false; case is ignored because obtainOOFormat lowercases.
		final boolean resp = filePath != null && obtainOOFormat(filePath) != null;
		return resp;
	}

	/**
	 * Retornamos si el fichero es en formato PDF
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isPDFFormat(String filePath) {
		// Case-sensitive, so "a.PDF" is false; names ending in ".inter.pdf" also pass because they
		// end with ".pdf".
		final boolean resp = filePath != null && filePath.endsWith(FileExtensions.PDF_EXT);
		return resp;
	}

	/**
	 * Retornamos si el fichero es en formato PSD
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isPhotoshopFormat(String filePath) {
		// Case-sensitive like isPDFFormat; null gives false.
		final boolean resp = filePath != null && filePath.endsWith(FileExtensions.PSD_EXT);
		return resp;
	}

	/**
	 * Comprobamos si es convertible a docx
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isDocxConvertableFormat(String filePath) {
		// Case-sensitive and throws on null; .docx names are false because they do not end with
		// ".doc".
		return filePath.endsWith(FileExtensions.DOC_EXT) || filePath.endsWith(FileExtensions.RTF_EXT);
	}

	/**
	 * Comprobamos si el fichero es un XLS que queramos cargar como XLSX
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isXlsxConvertableFormat(String filePath) {
		return filePath.endsWith(FileExtensions.XLS_EXT);
	}


	/**
	 * Indica si un fichero es un fichero XLIFF
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isXliff(String filePath) {
		// Case-sensitive and throws on null: "a.xlf" and "a.xliff" pass, "a.XLF" does not.
		final boolean result = filePath.endsWith(FileExtensions.XLF_EXT) || filePath.endsWith(FileExtensions.XLIFF_EXT);
		return result;
	}

	/**
	 * Devuelve la extensión de un formato Microsoft Office: DOC, PPT, RTF, XLS
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return la extensión de la versión del fichero
	 */
	public static String obtainMSFormat(String filePath) {
		String extension = null;

		// Lowercases a local copy, then returns the extension without its dot: "Report.DOC" gives
		// "doc"; any other name, .docx included, gives null.
		if (filePath != null) {
			// Lo forzamos a minúsculas
			filePath = filePath.toLowerCase();

			// Comprobamos la extensión
			if (filePath.endsWith(FileExtensions.DOC_EXT) || filePath.endsWith(FileExtensions.PPT_EXT) || filePath.endsWith(FileExtensions.RTF_EXT)
					|| filePath.endsWith(FileExtensions.XLS_EXT)) {
				extension = FileExtensionsUtils.obtainFileExtensionName(filePath);
			}
		}

		return extension;
	}

	/**
	 * Indicamos si el fichero es de extensión DOC o DOCX
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isDocOrDocx(String fileName) {
		// Both halves lowercase, so any case of .doc or .docx passes.
		boolean result = (fileName != null) && (isDocxFormat(fileName) || fileName.toLowerCase().endsWith(FileExtensions.DOC_EXT));
		return result;
	}

	/**
	 * Indicamos si el fichero es de extensión PPT o PPTX
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isPptOrPptx(String fileName) {
		// Both halves compare case-sensitively, so "a.PPT" is false even though isDocOrDocx
		// accepts "a.DOC".
		boolean result = (fileName != null) && (isPptFormat(fileName) || isPptxFormat(fileName));
		return result;
	}

	/**
	 * Indicamos si el fichero es de extensión IDML, INDD o INX
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean isInDesignFormat(String fileName) {
		boolean result = false;
		if (fileName != null) {
			String extension = obtainFileExtensionName(fileName);
			// equalsIgnoreCase returns false for a null extension, so a name with no extension
			// yields false instead of throwing.
			result = (FileExtensions.IDML.equalsIgnoreCase(extension)) || (FileExtensions.INDD.equalsIgnoreCase(extension)) || (FileExtensions.INX.equalsIgnoreCase(extension));
		}
		return result;
	}

	/**
	 * Indicamos si el fichero es de extensión InDesign indd
	 * 
	 * @param fileName
	 * @return true if the file has extension .indd
	 */
	public static boolean isIndd(String fileName) {
		boolean result = false;
		if (fileName != null) {
			String extension = obtainFileExtensionName(fileName);
			result = (FileExtensions.INDD.equalsIgnoreCase(extension));
		}
		return result;
	}

	/**
	 * Indicamos si el fichero es de extensión InDesign idml
	 * 
	 * @param fileName
	 * @return true if the file has extension .idml
	 */
	public static boolean isIdml(String fileName) {
		boolean result = false;
		if (fileName != null) {
			String extension = obtainFileExtensionName(fileName);
			result = (FileExtensions.IDML.equalsIgnoreCase(extension));
		}
		return result;
	}

	/**
	 * Indica si un fichero puede tener un formato InDesign: inx
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static boolean isDesignFormat(String filePath) {
		// Only .inx names, in any case, pass; .idml and .indd are accepted by isInDesignFormat
		// instead.
		return obtainInDesignFormat(filePath) != null;
	}

	/**
	 * Devuelve la extensión de un fichero InDesign inx.
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return la extensión del fichero
	 */
	public static String obtainInDesignFormat(String filePath) {

		String extension = null;

		if (filePath != null) {
			// Lo forzamos a minúsculas
			filePath = filePath.toLowerCase();

			// Comprobamos la extensión
			if (filePath.endsWith(FileExtensions.INX_EXT)) {
				extension = FileExtensionsUtils.obtainFileExtensionName(filePath);
			}
		}

		return extension;
	}

	/**
	 * Devuelve la extensión de otro formato libre Office: SXW, ODT, ODS, ODP
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static String obtainOOFormat(String filePath) {
		String extension = null;

		if (filePath != null) {
			// Lo forzamos a minúsculas
			filePath = filePath.toLowerCase();

			// Comprobamos la extensión
			if (filePath.endsWith(FileExtensions.SXW_EXT) || filePath.endsWith(FileExtensions.ODT_EXT) || filePath.endsWith(FileExtensions.ODS_EXT)
					|| filePath.endsWith(FileExtensions.ODP_EXT)) {
				// Returns the lowercased extension without the dot, for example "odt" for
				// "Doc.ODT".
				extension = FileExtensionsUtils.obtainFileExtensionName(filePath);
			}
		}

		return extension;
	}

	/**
	 * Devuelve la extensión de otro formato Adobe Frame: MIF
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static String obtainMifFormat(String filePath) {
		String extension = null;

		if (filePath != null) {
			// Lo forzamos a minúsculas
			filePath = filePath.toLowerCase();

			// Comprobamos la extensión
			if (filePath.endsWith(FileExtensions.MIF_EXT)) {
				extension = FileExtensionsUtils.obtainFileExtensionName(filePath);
			}
		}

		return extension;
	}

	/**
	 * Devuelve la extensión de otro formato Java Properties
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static String obtainJavaPropsFormat(String filePath) {
		String extension = null;

		if (filePath != null) {
			// Lo forzamos a minúsculas
			filePath = filePath.toLowerCase();

			// Comprobamos la extensión
			if (filePath.endsWith(FileExtensions.PROPERTIES_EXT)) {
				// Unlike obtainMSFormat and obtainOOFormat, returns the dotted constant
				// ".properties" and not the undotted extension taken from the name.
				extension = FileExtensions.PROPERTIES_EXT;
			}
		}

		return extension;
	}

	/**
	 * Devuelve la extensión de otro formato TTX
	 * 
	 * @param filePath
	 *            la ruta del fichero a tratar
	 * @return
	 */
	public static String obtainTtxFormat(String filePath) {
		String extension = null;

		if (filePath != null) {
			// Lo forzamos a minúsculas
			filePath = filePath.toLowerCase();

			// Comprobamos la extensión
			if (filePath.endsWith(FileExtensions.TTX_EXT)) {
				// Likewise returns the dotted constant ".ttx".
				extension = FileExtensions.TTX_EXT;
			}
		}

		return extension;
	}

	/**
	 * Devuelve el equivalente OpenOffice de la extensión Microsoft Office.
	 * 
	 * @param fileExtension
	 *            la extensión Microsoft Office
	 * @return la exensión OpenOffice o null si no se conoce
	 */
	public static String obtainOOFormatForMS(String fileExtension) {
		String newExt = null;

		// Throws on null.
		fileExtension = fileExtension.toLowerCase();

		// Matches a dot plus exactly three word characters at the very end. A whole path such as
		// "C:/x/Report.DOC" works, but four-letter forms like ".docx" do not match and give null.
		Pattern pattern = Pattern.compile("\\.[\\w]{3}$");

		Matcher matcher = pattern.matcher(fileExtension);

		String inExt = "";

		if (matcher.find()) {
			inExt = matcher.group();
		}

		// inExt stays "" when nothing matched, which hits no case and leaves null; the string case
		// labels must be compile-time constants, which the FileExtensions values are. Example:
		// ".xls" maps to ".ods", and ".rtf" maps to ".odt".
		switch (inExt) {
		case FileExtensions.DOC_EXT:
		case FileExtensions.RTF_EXT:
			newExt = FileExtensions.ODT_EXT;
			break;
		case FileExtensions.XLS_EXT:
			newExt = FileExtensions.ODS_EXT;
			break;
		case FileExtensions.PPT_EXT:
			newExt = FileExtensions.ODP_EXT;
			break;
		}

		return newExt;
	}

	/**
	 * Obtain the extension with the dot.
	 * 
	 * @param file
	 * @return
	 */
	public static String getExtension(final File file) {
		// Uses getName, so only the last path element is searched for a dot, unlike
		// obtainFileExtensionName(File), which searches the whole absolute path.
		final String result = getExtension(file.getName());
		return result;
	}

	/**
	 * Obtain the extension with the dot.
	 * 
	 * @param fileName
	 * @return
	 */
	public static String getExtension(final String fileName) {
		String result = null;
		final String extension = obtainFileExtensionName(fileName);
		if (extension != null) {
			// Puts the dot back: "a.json" gives ".json"; no extension gives null and not the ""
			// that obtainLastExtension returns.
			result = FileExtensions.DOT + extension;
		}
		return result;
	}

	/**
	 * Check if is an image type.
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean isImage(String filePath) {
		boolean isImage = false;
		if (filePath != null) {
			// Case-sensitive dotted suffixes, so "photo.JPG" is false; null gives false.
			isImage = filePath.endsWith(FileExtensions.JPEG_EXT) || filePath.endsWith(FileExtensions.JPG_EXT) || filePath.endsWith(FileExtensions.PNG_EXT)
					|| filePath.endsWith(FileExtensions.GIF_EXT) || filePath.endsWith(FileExtensions.BMP_EXT) || filePath.endsWith(FileExtensions.TIFF_EXT)
					|| filePath.endsWith(FileExtensions.TIF_EXT);
		}
		return isImage;
	}

	public static boolean isHtml(String filePath) {
		boolean isHtml = false;
		// Case-sensitive; only .htm, .html and .xhtml pass, so .shtml and .xht names give false.
		if (filePath != null) {
			isHtml = filePath.endsWith(FileExtensions.HTM_EXT) || filePath.endsWith(FileExtensions.HTML_EXT) || filePath.endsWith(FileExtensions.XHTML_EXT);
		}
		return isHtml;
	}

	public static String getFileNameWithoutExtension(String fileName) {
		int lastIndexOfDot = fileName.lastIndexOf(FileExtensions.DOT);
		String fileNameWithoutExtensionAndDot = null;
		// A dot at index 0 counts as no extension, so ".gitignore" and "readme" both give null,
		// while "a.txt" gives "a".
		if (lastIndexOfDot > 0) {
			fileNameWithoutExtensionAndDot = fileName.substring(0, lastIndexOfDot);
		}
		return fileNameWithoutExtensionAndDot;
	}

	/**
	 * 
	 * @param fileName
	 * @param newExtension
	 *            el nombre de la nueva extensión sin el '.' inicial.
	 * @return
	 */
	public static String createFileNewExtension(String fileName, String newExtension) {
		StringBuilder mainName = new StringBuilder();
		// Checks run in this order: a null name gives null, a null extension returns the name as
		// it is, and an empty name gives "".
		if (fileName == null) {
			return null;
		}
		if (newExtension == null) {
			mainName.append(fileName);
		} else {
			if (!fileName.isEmpty()) {
				int idx = fileName.lastIndexOf('.');
				// With no dot in the name, the new extension is only added: "readme" with "xml"
				// gives "readme.xml".
				if (idx == -1) {
					// El nombre no tiene extensión
					mainName.append(fileName);
					if (TextUtils.isNotEmpty(newExtension)) {
						mainName.append('.').append(newExtension);
					}
				} else {
					// Tiene extensión
					mainName.append(fileName.substring(0, idx));
					// When TextUtils.isNotEmpty rejects newExtension, no dot is added, so "a.txt"
					// with "" becomes "a"; otherwise "a.txt" with "xml" becomes "a.xml".
					if (TextUtils.isNotEmpty(newExtension)) {
						mainName.append('.').append(newExtension);
					}
				}
			}
		}
		return mainName.toString();
	}

	/**
	 * Comprobamos que el fichero sea un fichero Word
	 * 
	 * @param sourceFilePath
	 * @return
	 */
	public static boolean isWordFormat(String sourceFilePath) {
		boolean result;
		// Lowercases first and throws on null; .rtf counts as Word alongside .doc and .docx.
		String lowercased = sourceFilePath.toLowerCase();
		result = lowercased.endsWith(FileExtensions.DOCX_EXT) || lowercased.endsWith(FileExtensions.DOC_EXT) || lowercased.endsWith(FileExtensions.RTF_EXT);
		return result;
	}

	public static String lowercaseExtension(String filename) {
		int extIndex = filename.lastIndexOf(FileExtensions.DOT);
		if (extIndex != -1) {
			String ext = filename.substring(extIndex);
			// The extension text is quoted as a literal regular expression anchored with $, so it
			// hits the real suffix because the suffix is last.
			// "Report.TAR.GZ" becomes "Report.TAR.gz": only the last extension is lowered.
			filename = filename.replaceFirst(Pattern.quote(ext) + '$', Matcher.quoteReplacement(ext.toLowerCase()));
		}
		return filename;
	}

	/**
	 * Check if an extension is a MS excel file
	 * 
	 * @param extension
	 *            (without dot '.' )
	 * @return
	 */
	public static boolean isExcel(String extension) {
		// Takes the bare extension and compares it exactly, so "XLSX" or ".xlsx" is false; csv
		// counts as Excel here.
		boolean result = FileExtensions.XLS.equals(extension) || FileExtensions.XLSX.equals(extension) || FileExtensions.XLSM.equals(extension)
				|| FileExtensions.CSV.equals(extension);
		return result;
	}

	/**
	 * Check if it's a MS excel file
	 * 
	 * @param file
	 * @return
	 */
	public static boolean isExcelFile(File file) {
		String name = file.getName();
		// Checks only the file's name, case-sensitively, with csv included as in isExcel.
		boolean result = name.endsWith(FileExtensions.XLS_EXT) || name.endsWith(FileExtensions.XLSX_EXT) || name.endsWith(FileExtensions.XLSM_EXT)
				|| name.endsWith(FileExtensions.CSV_EXT);
		return result;
	}

	/**
	 * 
	 * @param fileName
	 * @param possibleExtensions
	 * @param answerIfEmptyListOfExtensions
	 * @return
	 */
	public static boolean fileNameExtensionIn(String fileName, List<String> possibleExtensions, boolean answerIfEmptyListOfExtensions) {
		boolean fileNameExtensionsIsOk = false;

		// Entries must be lowercase and undotted, because they are compared with the lowercased
		// text after the last dot: "A.XML" with ["xml"] is true. A name with no extension yields
		// null, which matches only a list that holds null.
		if (ArrayUtils.isNotEmpty(possibleExtensions)) {
			String extension = FileExtensionsUtils.obtainFileExtensionName(fileName.toLowerCase());
			fileNameExtensionsIsOk = possibleExtensions.contains(extension);
		} else {
			// When ArrayUtils.isNotEmpty rejects the list, the caller's fallback answer is
			// returned without looking at the name.
			fileNameExtensionsIsOk = answerIfEmptyListOfExtensions;
		}
		return fileNameExtensionsIsOk;
	}

	/**
	 * Check if a file has not empty extension and ends with the extension introduced. Note that filenames ends must be lowercased always.
	 * 
	 * @param file
	 * @param extension
	 *            must start with "." Example: ".json"
	 * @return
	 */
	public static boolean hasExtension(File file, String extension) {
		// A null file becomes "", which ends only with an empty extension.
		String fileName = file != null ? file.getName() : "";
		boolean hasExtension = hasExtension(fileName, extension);
		return hasExtension;
	}

	/**
	 * Check if a fileName has not empty extension and ends with the extension introduced. Note that filenames ends must be lowercased always.
	 * 
	 * @param fileName
	 * @param extension
	 *            must start with "." Example: ".json"
	 * @return
	 */
	public static boolean hasExtension(String fileName, String extension) {
		String fileNameLowercased = fileName != null ? fileName.toLowerCase() : "";
		// Only the name is lowercased, so extension must be given in lowercase: ".JSON" never
		// matches. An empty extension matches every name.
		boolean hasExtension = fileNameLowercased.endsWith(extension);
		return hasExtension;
	}

	/**
	 * Add an additional extension to a filename
	 * 
	 * @param fileName
	 * @param extension
	 *            param should start with '.'
	 * @return
	 */
	public static String addExtension(String fileName, String extension) {
		String fileWithAdditionalExtension = null;
		// Returns null when either part is null or empty; otherwise it joins the two strings with
		// no dot inserted, so "a.xml" with ".bak" gives "a.xml.bak".
		if (StringUtils.isNotEmpty(fileName) && StringUtils.isNotEmpty(extension)) {
			fileWithAdditionalExtension = fileName + extension;
		}
		return fileWithAdditionalExtension;
	}

	/**
	 * Check if a file path, is a temporal file that starts with ~$XXXXX, that MS Office create when are editing files.
	 * 
	 * @param filePath
	 * @return true if it's a Microsoft Office Owner file, false otherwise
	 */
	public static boolean isMicrosoftOfficeOwnerFile(String filePath) {
		boolean isMicrosoftOfficeOwnerFile = false;
		if (TextUtils.isNotEmpty(filePath)) {
			String fileName = FileUtils.getFileName(filePath);
			// The dotted extension keeps its case, so "~$Report.docx" is true, while
			// "~$Report.DOCX" and "~$notes.txt" are false.
			String extensionWithDot = FileExtensionsUtils.obtainLastExtension(fileName);
			isMicrosoftOfficeOwnerFile = fileName.startsWith(MS_OFFICE_OWNER_FILE_PREFIX) && MS_OFFICE_EXTENSIONS.contains(extensionWithDot);
		}
		return isMicrosoftOfficeOwnerFile;
	}

}
