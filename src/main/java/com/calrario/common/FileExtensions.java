/*
 * Holds the file-name extension strings that the rest of the package compares names against, as
 * public static final String constants and nothing else. Most entries come in pairs: a bare
 * lowercase name such as "xml" and an _EXT twin that puts DOT in front, giving ".xml", so callers
 * pick the form their check expects. Every value is built only from literals and other constants,
 * so each one is a compile-time constant. The compiler copies these values into the classes that
 * use them and allows them as switch case labels, as FileExtensionsUtils does, so changing a value
 * means recompiling every class that uses it.
 */
package com.calrario.common;

public final class FileExtensions {

	//Starts with by DOT(".") extension constants
	public static final String DOT = ".";

	public static final String ABBREVATION = "abbrev";

	/**
	 * Worked example of the pairing: DOT + "abbrev" gives ".abbrev", the form endsWith checks
	 * need, while the bare form suits comparisons with the text after the last dot.
	 */
	public static final String ABBREVATION_EXT = DOT + ABBREVATION;

	/**
	 * AD holds the same text as ADOC, so AD_EXT and ADOC_EXT are both ".adoc"; a check on one
	 * matches the other, and the two cannot both be case labels in one switch.
	 */
	public static final String AD = "adoc";

	public static final String AD_EXT = DOT + AD;

	public static final String ADOC = "adoc";

	public static final String ADOC_EXT = DOT + ADOC;

	/**
	 * ASC holds "asciidoc", the same text as ASCIIDOC, so ASC_EXT and ASCIIDOC_EXT are both
	 * ".asciidoc" and match the same names.
	 */
	public static final String ASC = "asciidoc";

	public static final String ASC_EXT = DOT + ASC;

	public static final String ASCIIDOC = "asciidoc";

	public static final String ASCIIDOC_EXT = DOT + ASCIIDOC;

	public static final String ASCX = "ascx";

	public static final String ASCX_EXT = DOT + ASCX;

	public static final String ASP = "asp";

	public static final String ASP_EXT = DOT + ASP;

	public static final String ASPX = "aspx";

	public static final String ASPX_EXT = DOT + ASPX;

	public static final String ASSETS = "assets";

	public static final String ASSETS_EXT = DOT + ASSETS;

	public static final String BMP = "bmp";

	public static final String BMP_EXT = DOT + BMP;

	public static final String BUN = "bun";

	public static final String BUN_EXT = DOT + BUN;

	public static final String BUNDLE = "bundle";

	public static final String BUNDLE_EXT = DOT + BUNDLE;

	public static final String BUNDLE_STEP = "bundlestep";

	public static final String BUNDLE_STEP_EXT = DOT + BUNDLE_STEP;

	public static final String CSS = "css";

	public static final String CSS_EXT = DOT + CSS;

	public static final String CSV = "csv";

	public static final String CSV_EXT = DOT + CSV;

	/**
	 * The _DASH values start with a hyphen, not DOT, so appending one lengthens the current
	 * extension instead of adding a new one: "job.xlf" + "-data" gives "job.xlf-data", whose text
	 * after the last dot is "xlf-data".
	 */
	public static final String DATA_DASH = "-data";

	/**
	 * Some dotted constants, such as this one, are built straight from a literal and have no
	 * bare-name partner; this one is ".decompressed".
	 */
	public static final String DECOMPRESSED_EXTENSION = DOT + "decompressed";

	public static final String DITA_EXT = DOT + "dita";

	public static final String DITAMAP_EXT = DOT + "ditamap";

	public static final String DOC = "doc";

	/**
	 * ".docx" does not end with ".doc", so endsWith checks on DOC_EXT never accept a .docx name;
	 * isMSFormat, for example, is false for .docx for this reason.
	 */
	public static final String DOC_EXT = DOT + DOC;

	public static final String DOCX = "docx";

	public static final String DOCX_EXT = DOT + DOCX;

	public static final String EPUB = "epub";

	public static final String EPUB_EXT = DOT + EPUB;

	public static final String FILEPART = "filepart";

	public static final String FILEPART_EXT = DOT + FILEPART;

	public static final String FILTERED_EXTENSION = DOT + "filtered";

	public static final String GIF = "gif";

	public static final String GIF_EXT = DOT + GIF;

	public static final String GREPPED_EXTENSION = DOT + "grepped";

	public static final String HEADER_BUNDLES = "xlfhbundles";

	/**
	 * Hyphen-prefixed like DATA_DASH, giving "-xlfhbundles".
	 */
	public static final String HEADER_BUNDLES_DASH = "-" + HEADER_BUNDLES;

	public static final String HTM = "htm";

	public static final String HTM_EXT = DOT + HTM;

	public static final String HTML = "html";

	public static final String HTML_EXT = DOT + HTML;

	/**
	 * Stored with no DOT twin.
	 */
	public static final String CUSTOM_VARIABLES = "custom-variables";

	public static final String IDML = "idml";

	public static final String IDML_EXT = DOT + IDML;

	public static final String INDD = "indd";

	public static final String INDD_EXT = DOT + INDD;

	public static final String INDB = "indb";

	public static final String INDB_EXT = DOT + INDB;

	public static final String INCX = "incx";

	public static final String INCX_EXT = DOT + INCX;

	public static final String INI = "ini";

	public static final String INI_EXT = DOT + INI;

	public static final String INX = "inx";

	public static final String INX_EXT = DOT + INX;

	public static final String ITS = "its";

	public static final String ITS_EXT = DOT + ITS;

	public static final String JPEG = "jpeg";

	public static final String JPEG_EXT = DOT + JPEG;

	public static final String JPG = "jpg";

	public static final String JPG_EXT = DOT + JPG;

	public static final String JS = "js";

	public static final String JS_EXT = DOT + JS;

	public static final String JSON = "json";

	public static final String JSON_EXT = DOT + JSON;

	/**
	 * JSP has no _EXT partner; code that needs ".jsp" must build it from DOT.
	 */
	public static final String JSP = "jsp";

	public static final String MD = "md";

	public static final String MD_EXT = DOT + MD;

	/**
	 * A whole name ending rather than an extension: "merged.doc" ends with DOC_EXT, so an endsWith
	 * check for ".doc" also accepts a name ending in it, and removing one extension from it leaves
	 * "merged".
	 */
	public static final String MERGED_DOC = "merged.doc";

	public static final String METRICS = "metrics";

	public static final String METRICS_EXT = DOT + METRICS;

	public static final String MIF = "mif";

	public static final String MIF_EXT = DOT + MIF;

	public static final String MTF = "mtf";

	public static final String MTF_EXT = DOT + MTF;

	public static final String ODP = "odp";

	public static final String ODP_EXT = DOT + ODP;

	public static final String ODS = "ods";

	public static final String ODS_EXT = DOT + ODS;

	public static final String ODT = "odt";

	public static final String ODT_EXT = DOT + ODT;

	public static final String PDF = "pdf";

	public static final String PDF_EXT = DOT + PDF;

	/**
	 * A double extension: ".inter" + ".pdf" gives ".inter.pdf", which still ends with PDF_EXT, so
	 * PDF checks accept these names too. The text after the last dot is only "pdf", so telling
	 * these names apart needs an endsWith test on this whole constant.
	 */
	public static final String INTERACTIVE_PDF_EXT = ".inter" + PDF_EXT;

	public static final String PHP_EXT = DOT + "php";

	public static final String PNG = "png";

	public static final String PNG_EXT = DOT + PNG;

	public static final String PO = "po";

	public static final String PO_EXT = DOT + PO;

	public static final String POT = "pot";

	public static final String POT_EXT = DOT + POT;

	public static final String PPT = "ppt";

	public static final String PPT_EXT = DOT + PPT;

	public static final String PPTX = "pptx";

	public static final String PPTX_EXT = DOT + PPTX;

	public static final String PROPERTIES = "properties";

	public static final String PROPERTIES_EXT = DOT + PROPERTIES;

	public static final String PROPS = "props";

	public static final String PROPS_EXT = DOT + PROPS;

	public static final String PSD = "psd";

	public static final String PSD_EXT = DOT + PSD;

	public static final String RESX = "resx";

	public static final String RESX_EXT = DOT + RESX;

	public static final String RESW = "resw";

	public static final String RESW_EXT = DOT + RESW;

	public static final String REV = "rev";

	public static final String REV_EXT = DOT + REV;

	public static final String RTF = "rtf";

	public static final String RTF_EXT = DOT + RTF;

	public static final String SDF = "sdf";

	public static final String SDF_EXT = DOT + SDF;

	public static final String SDLXLIFF = "sdlxliff";

	public static final String SDLXLIFF_EXT = DOT + SDLXLIFF;

	/**
	 * Has no leading dot: "sdlxliff" + "." + "skl" gives "sdlxliff.skl", which ends with SKL_EXT;
	 * to use it as a suffix a caller must put DOT in front.
	 */
	public static final String SDLXLIFF_SKL = SDLXLIFF + DOT + "skl";

	public static final String SHTM = "shtm";

	public static final String SHTM_EXT = DOT + SHTM;

	public static final String SHTML = "shtml";

	public static final String SHTML_EXT = DOT + SHTML;

	public static final String SKL = "skl";

	public static final String SKL_EXT = DOT + SKL;

	public static final String SQL = "sql";

	public static final String SQL_EXT = DOT + SQL;

	public static final String DUMP = "dump";

	public static final String DUMP_EXT = DOT + DUMP;

	public static final String STRINGS = "strings";

	public static final String STRINGS_EXT = DOT + STRINGS;

	public static final String STRINGSDICT = "stringsdict";

	public static final String STRINGSDICT_EXT = DOT + STRINGSDICT;

	public static final String SVG = "svg";

	public static final String SVG_EXT = DOT + SVG;

	public static final String SVGZ = "svgz";

	public static final String SVGZ_EXT = DOT + SVGZ;

	public static final String SXW = "sxw";

	public static final String SXW_EXT = DOT + SXW;

	public static final String TBX = "tbx";

	public static final String TBX_EXT = DOT + TBX;

	public static final String TIFF = "tiff";

	public static final String TIF = "tif";

	/**
	 * TIFF and TIF are separate spellings with separate dotted forms; a check that wants both, as
	 * isImage does, must test each.
	 */
	public static final String TIFF_EXT = DOT + TIFF;

	public static final String TIF_EXT = DOT + TIF;

	public static final String TIPP = "tipp";

	public static final String TIPP_EXT = DOT + TIPP;

	public static final String TM = "tm";

	public static final String TM_EXT = DOT + TM;

	public static final String TMX = "tmx";

	public static final String TMX_EXT = DOT + TMX;

	public static final String TPL = "tpl";

	public static final String TPL_EXT = DOT + TPL;

	public static final String TRANS_UNITS = "transunits";

	/**
	 * Written with its own literal instead of TRANS_UNITS, yet both spell "transunits", so the
	 * value equals DOT + TRANS_UNITS.
	 */
	public static final String TRANS_UNITS_EXT = DOT + "transunits";

	public static final String TS = "ts";

	public static final String TS_EXT = DOT + TS;

	public static final String TTX = "ttx";

	public static final String TTX_EXT = DOT + TTX;

	public static final String TXML_EXT = DOT + "txml";

	public static final String TXT = "txt";

	public static final String TXT_EXT = DOT + TXT;

	public static final String UNITS = "units";

	/**
	 * Hyphen-prefixed suffix "-units", used like the other _DASH values.
	 */
	public static final String UNITS_DASH = "-" + UNITS;

	public static final String VDX = "vdx";

	public static final String VDX_EXT = DOT + VDX;

	public static final String XHT = "xht";

	public static final String XHT_EXT = DOT + XHT;

	public static final String XHTML = "xhtml";

	public static final String XHTML_EXT = DOT + XHTML;

	public static final String XLF = "xlf";

	public static final String XLF_EXT = DOT + XLF;

	public static final String XLFH = "xlfh";

	public static final String XLFH_EXT = DOT + XLFH;

	public static final String XLFHD = "xlfhd";

	public static final String XLFHD_EXT = DOT + XLFHD;

	/**
	 * XLFHDATA has no _EXT partner, unlike the neighbouring XLFH names.
	 */
	public static final String XLFHDATA = "xlfhdata";

	public static final String XLFHQA = "xlfhqa";

	public static final String XLFHQA_EXT = DOT + XLFHQA;

	public static final String XLFHR = "xlfhr";

	public static final String XLFHR_COPY = "xlfhr-copy";

	/**
	 * The hyphen is part of the extension: obtainFileExtensionName on "a.xlfhr-copy" returns
	 * "xlfhr-copy", which equals XLFHR_COPY and not XLFHR.
	 */
	public static final String XLFHR_COPY_EXT = DOT + XLFHR_COPY;

	public static final String XLFHR_EXT = DOT + XLFHR;

	public static final String XLFHS = "xlfhs";

	public static final String XLFHS_EXT = DOT + XLFHS;

	public static final String XLFHU = "xlfhu";

	public static final String XLFHU_COPY = "xlfhu-copy";

	public static final String XLFHU_COPY_EXT = DOT + XLFHU_COPY;

	public static final String XLFHU_EXT = DOT + XLFHU;

	public static final String XLIFF = "xliff";

	public static final String XLIFF_EXT = DOT + XLIFF;

	public static final String MQXLIFF = "mqxliff";

	public static final String MQXLIFF_EXT = DOT + MQXLIFF;

	public static final String XLS = "xls";

	/**
	 * ".xlsx" and ".xlsm" do not end with ".xls", so a suffix test on XLS_EXT accepts only the
	 * shorter form.
	 */
	public static final String XLS_EXT = DOT + XLS;

	public static final String XLSM = "xlsm";

	public static final String XLSM_EXT = DOT + XLSM;

	public static final String XLSX = "xlsx";

	public static final String XLSX_EXT = DOT + XLSX;

	public static final String XML = "xml";

	public static final String XML_EXT = DOT + XML;

	public static final String YAML = "yaml";

	public static final String YML = "yml";

	public static final String YML_EXT = DOT + YML;

	public static final String YAML_EXT = DOT + YAML;

	public static final String ZIP = "zip";

	public static final String ZIP_EXT = DOT + ZIP;

	public static final String SWP = "swp";

	public static final String SWP_EXT = DOT + SWP;

	public static final String SRT = "srt";

	public static final String SRT_EXT = DOT + SRT;

	public static final String STF = "stf";

	public static final String STF_EXT = DOT + STF;

	public static final String RC = "rc";

	public static final String RC_EXT = DOT + RC;

	public static final String JAR = "jar";

	public static final String JAR_EXT = DOT + JAR;

	public static final String XBENCH = "xbpkg";

	public static final String XBENCH_EXT = DOT + XBENCH;

}
