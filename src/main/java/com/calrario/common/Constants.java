/*
 * Holds shared constants: configuration keys for database and Hibernate settings, XML entities and
 * punctuation, charset names, date patterns and locale codes. It also holds token-type codes with
 * their description tables, status names and byte-order marks. Only ZERO_WIDTH_SPACE_STR is
 * computed, by turning ZWSP_CHAR into a string during class initialisation. The integer token-type
 * codes double as indices into TOKEN_TYPE_DESC, so a code and its label must change together.
 */
package com.calrario.common;

/**
 * This class provides common constants.
 */
@SuppressWarnings({"checkstyle:HideUtilityClassConstructor"})
public final class Constants {


    // The constructor is private and throws, so the class cannot be instantiated even through
    // reflection and serves only as a holder of static constants.
    private Constants() {
        throw new IllegalStateException("Do not create instance of a class with constants!");
    }

	// The database keys in this group use a slash-separated path form, while DB_SUPERPASSWORD and
	// DB_ADMINPASSWORD use dotted property names instead.
	public static final String DB_HIBERNATE_CONF = "database/hibernate-conf";

    // Dotted property-style key, unlike the slash-separated database paths around it.
    public static final String HIBERNATE_SAFE_NAMING_STRATEGY = "hibernate.safe.naming_strategy";

	public static final String HIBERNATE_SHOULD_CREATE_SESSION_FACTORIES = "create-session-factory";

	/**
	 * DB driver class.
	 */
	public static final String DB_DRIVER = "database/driver";

	/**
	 * URL of the db.
	 */
	public static final String DB_URL = "database/url";

	/**
	 * URL of the Lucene.
	 */
	public static final String DB_LUCENE_URL = "database/lucene-url";

	/**
	 * Database login name
	 */
	public static final String DB_USERNAME = "database/user/name";

	/**
	 * Database password of app user
	 */
	public static final String DB_PASSWORD = "database/user/password";

	/**
	 * Database superuserPassword of app user
	 */
	public static final String DB_SUPERPASSWORD = "db.superuserPassword";

	/**
	 * Database administratorPassword of app user
	 */
	public static final String DB_ADMINPASSWORD = "db.administratorPassword";

	/**
	 * empty String.
	 */

	public static final String EMPTY = "";

	/**
	 * "EMPTY" string.
	 */

	public static final String EMPTY_STRING = "EMPTY";

	/**
	 * String "default".
	 */

	public static final String DEFAULT = "default";

	/**
	 * String "All".
	 */

	public static final String ALL = "All";

	/**
	 * String "None".
	 */

	public static final String NONE = "None";

	/**
	 * String "undefined".
	 */

	public static final String UNDEFINED = "undefined";

	/**
	 * &amp; entity.
	 */

	public static final String AMP_ENT = "&amp;";

	/**
	 * &lt; entity.
	 */

	public static final String LT_ENT = "&lt;";

	/**
	 * &gt; entity.
	 */

	public static final String GT_ENT = "&gt;";

	/**
	 * &quot; entity.
	 */

	public static final String QUOT_ENT = "&quot;";

	// Pairs with APOS_STR, just as AMP_ENT, LT_ENT, GT_ENT and QUOT_ENT pair with AMP_STR, LT_STR,
	// GT_STR and QUOT_STR.
	public static final String APOS_ENT = "&apos;";

	// SRX_BEFORE_BREAK, SRX_AFTER_BREAK and SRX_RULE hold element names from the SRX
	// segmentation-rule format, in which a rule element holds beforebreak and afterbreak patterns.
	public static final String SRX_BEFORE_BREAK = "beforebreak";

	public static final String SRX_AFTER_BREAK = "afterbreak";

	public static final String SRX_RULE = "rule";

	// Holds one ordinary space as a string; SPACE holds the same character as a char.
	public static final String SPACE_STR = " ";

	// The zero-width space is written here as a decimal character reference for markup text;
	// ZERO_WIDTH_SPACE_STR holds the literal character instead.
	public static final String ZWSP_STR = "&#8203;";

	// Self-closing word-break tag written as literal markup text.
	public static final String WBR_TAG = "<wbr/>";

	/**
	 * Unicode no-break space character.
	 */
	public static final String NO_BREAK_SPACE_STR = "\u00A0";
	/**
	 * Unicode no-break space entity.
	 */
	public static final String NO_BREAK_SPACE_ENT = "&nbsp;";

	/**
	 * Unicode thin space character.
	 */
	public static final String THIN_SPACE_STR = "\u2009";



	/**
	 * Unicode zero-width space character (200B)
	 */
	public static final char ZWSP_CHAR = '\u200B';

	/**
	 * Unicode zero-width space character string (200B)
	 */
	public static final String ZERO_WIDTH_SPACE_STR = Character.toString(ZWSP_CHAR);


	// XML predefines only the amp, lt, gt, quot and apos entities. &shy; and NO_BREAK_SPACE_ENT
	// therefore parse only where the entity is declared or HTML rules apply.
	public static final String SHY_ENTITY_STR = "&shy;";

	/**
	 * Unicode line separator character.
	 */
	public static final String LINE_SEPARATOR_STR = "\u2028";

	// NL_STR and LF hold the same line-feed text.
	public static final String NL_STR = "\n";

	public static final String LF = "\n";

	// Carriage return as a string; CRLF below joins it with LF for two-character line ends.
	public static final String CR_TEXT = "\r";

	public static final String CRLF = "\r\n";

	/**
	 * Ampersand
	 */
	public static final String AMP_STR = "&";
	/**
	 * Percent
	 */
	public static final String PERC_STR = "%";
	/**
	 * Lesser than
	 */
	public static final String LT_STR = "<";
	/**
	 * Greater than
	 */
	public static final String GT_STR = ">";
	/**
	 * Double quote
	 */
	public static final String QUOT_STR = "\"";

	// Literal apostrophe; APOS_ENT is its entity form.
	public static final String APOS_STR = "'";

	/**
	 * Dot
	 */
	public static final String DOT_STR = ".";

	// Three separate dots, not the single ellipsis character.
	public static final String MULTIPLE_DOT_STR = "...";

	/**
	 * Pointer to parent folder
	 */
	public static final String PARENT_FOLDER_POINTER = "../";
	/**
	 * Space
	 */
	public static final char SPACE = ' ';
	/**
	 * NO Break Space
	 */
	public static final char NO_BREAK_SPACE = '\u00A0';
	/**
	 * En Space
	 */
	public static final char EN_SPACE = '\u2002';
	/**
	 * new line
	 */
	public static final char NL = '\n';

	// CR, FF and TAB are the char forms of carriage return, form feed and tab; CR_TEXT is the
	// string form of CR.
	public static final char CR = '\r';

	public static final char FF = '\f';

	public static final char TAB = '\t';

	/**
	 * dot
	 */
	public static final char DOT = '.';

	// COMMA and COMMA_STR hold the same character as a char and as a string.
	public static final char COMMA = ',';

	public static final String COMMA_STR = ",";

	// Double-quote char; QUOT_STR is its string form.
	public static final char DQUOTE = '\"';

	public static final char EXCL = '!';

	public static final char HASH = '#';

	// A non-ASCII character, so this line compiles to the intended value only when the source is
	// read with the encoding it was saved in.
	public static final char POUND = '£';

	public static final char DOLLAR = '$';

	/**
	 * Percent
	 */
	public static final char PERC = '%';

	public static final char HAT = '^';

	/**
	 * Ampersand
	 */
	public static final char AMP = '&';

	public static final char STAR = '*';

	public static final char OPAREN = '(';

	public static final char CLPAREN = ')';

	public static final char HYPHEN = '-';

	public static final char USCORE = '_';

	public static final char PLUS = '+';

	/**
	 * Equal
	 */
	public static final char EQ = '=';

	// OPCURL/CLCURL and OPSQUA/CLSQUA come in opening and closing pairs, like OPAREN/CLPAREN
	// above.
	public static final char OPCURL = '{';

	public static final char CLCURL = '}';

	public static final char OPSQUA = '[';

	public static final char CLSQUA = ']';

	public static final char COLLON = ':';

	public static final char SEMICOL = ';';

	public static final char COMMAT = '@';

	/**
	 * Single quote
	 */
	public static final char SQUOTE = '\'';

	public static final char LT = '<';

	public static final char GT = '>';

	public static final char QUEST = '?';

	public static final char FSLASH = '/';

	public static final char BSLASH = '\\';

	public static final char PIPE = '|';

	public static final char BQUOTE = '`';

	// Holds the same character as LT, just as TAGCC holds the same character as GT, so a
	// comparison with either name matches the same input.
	public static final char STAGOC = '<';

	public static final char TAGCC = '>';

	public static final String DBLFLASH = "//";

	/**
	 * UTF-8 String.
	 */

	public static final String UTF8 = "UTF-8";

	/**
	 * UTF-16 String.
	 */

	public static final String UTF16 = "UTF-16";

	/**
	 * UTF-16LE String.
	 */

	public static final String UTF16LE = "UTF-16LE";

	/**
	 * UTF-16BE String.
	 */

	public static final String UTF16BE = "UTF-16BE";

	/**
	 * Windows-1252 String.
	 */
	public static final String WINDOWS_1252 = "windows-1252";

	/**
	 * Windows-1250 String.
	 */
	public static final String WINDOWS_1250 = "windows-1250";

	/**
	 * ISO-8859-1 String.
	 */

	public static final String ISO_8859_1 = "ISO-8859-1";

	/**
	 * CP437 String.
	 */

	public static final String CP437 = "CP437";

	// The colon is part of the prefix, so appending a name needs no separator.
	public static final String INLINE_COLLON = "inline:";

	/**
	 * mso-application String.
	 */

	public static final String MSO_APP = "mso-application";

	/**
	 * crypto String.
	 */

	public static final String CRYPTO = "crypto";

	/**
	 * DES String.
	 */

	public static final String CRYPTO_ALG_DES = "DES";

	/**
	 * JUnit String.
	 */

	public static final String JUNIT_FLAG = "JUnit";

	/**
	 * JUnitSessionFactory String.
	 */

	public static final String JUNIT_SESSION_FACTORY_FLAG = "JUnitSessionFactory";

	/**
	 * Hibernate can drop the database
	 */
	public static final String HIBERNATE_DROPDB_ALLOWED = "xtm.hibernate.dropdb.allow";

	/**
	 * Date format
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

	/**
	 * Date format to display in view
	 */
	public static final String VIEW_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Date format ISO
	 */
	public static final String ISO_DATE_FORMAT = "yyyyMMdd'T'HHmmss'Z'";

	/**
	 * Locale String.
	 */

	public static final String LOCALE = "locale";

	/**
	 * German locale String.
	 */

	public static final String GERMAN = "de";

	/**
	 * English locale String.
	 */

	public static final String ENGLISH = "en";

	/**
	 * Japanese locale String.
	 */

	public static final String JAPANESE = "ja";

	/**
	 * Chinese locale String.
	 */

	public static final String CHINESE = "zh";

	/**
	 * Korean locale String.
	 */

	public static final String KOREAN = "ko";

	/**
	 * French locale String.
	 */

	public static final String FRENCH = "fr";

	/**
	 * En_US locale String.
	 */

	public static final String EN_US = "en_US";

	/**
	 * XLink String.
	 */

	public static final String XLINK = "xlink:href";


	/**
	 * Segmentation String.
	 */

	public static final String SEGMENTATION = "segmentation";

	/**
	 * Lang.xml String.
	 */

	public static final String LANG_XML = "lang.xml";

	/**
	 * Property key for language data directory.
	 */

	public final static String LANGUAGE_DATA = "lang.dir";

	/**
	 * Property key for data directory.
	 */

	public final static String DATA_DIR = "data.dir";

	/**
	 * Name of autoloading DataBundle dealing with measurements.
	 */

	public static final String MEASUREMENTS = "measurements";

	/**
	 * Name of autoloading DataBundle dealing with ordinals.
	 */

	public static final String ORDINALS = "ordinals";

	/**
	 * Name of autoloading DataBundle dealing with stopwords.
	 */

	public static final String STOPWORDS = "stopwords";

	/**
	 * value string
	 */

	public static final String VALUE = "value";

	/**
	 * Name of autoloading DataBundle dealing with abbreviations.
	 */

	public static final String ABBREVIATIONS = "abbreviations";

	/**
	 * Break string
	 */

	public static final String BREAK = "break";

	/**
	 * true.
	 */

	public static final String TRUE = "true";

	/**
	 * false.
	 */

	public static final String FALSE = "false";

	/**
	 * yes.
	 */

	public static final String YES = "yes";

	/**
	 * no.
	 */

	public static final String NO = "no";

	/**
	 * on.
	 */

	public static final String ON = "on";

	/**
	 * off.
	 */

	public static final String OFF = "off";

	/**
	 * UScore
	 */
	public static final String USCORE_STR = "_";

	/**
	 * normal.
	 */

	public static final int NORMAL = 0;

	/**
	 * alphanum.
	 */

	public static final int ALPHANUM = 1;

	/**
	 * measurement.
	 */

	public static final int MEASUREMENT = 2;

	/**
	 * numeric.
	 */

	public static final int NUMERIC = 3;

	/**
	 * punctuation.
	 */

	public static final int PUNCTUATION = 4;

	/**
	 * markup.
	 */

	public static final int MARKUP = 5;

	// Token-type codes run from 0 to 29 without gaps, and each value is the index of its label in
	// TOKEN_TYPE_DESC. For example, WORD = 6 gives TOKEN_TYPE_DESC[6] = "WORD".
	public static final int WORD = 6;

	// DECIMAL = 7 is a separate code from NUMERIC = 3 and is labelled "DECIMAL" at index 7.
	public static final int DECIMAL = 7;

	public static final int ABBREVIATION = 8;

	public static final int ORDINAL = 9;

	public static final int STOPWORD = 10;

	public static final int ENTITY = 11;

	public static final int WSPACE = 12;

	// STARTTAG, ENDTAG and EMPTYTAG take codes 13 to 15, and their labels sit at the same indices.
	public static final int STARTTAG = 13;

	public static final int ENDTAG = 14;

	public static final int EMPTYTAG = 15;

	public static final int COMMENT = 16;

	public static final int PROCINSTR = 17;

	public static final int CDATA = 18;

	public static final int ENTITYNODE = 19;

	public static final int ATTRIBUTE = 20;

	public static final int NOTATION = 21;

	public static final int OPENPUNCT = 22;

	public static final int REFERENCE = 23;

	public static final int PARAMETER = 24;

	public static final int CHARACTER = 25;

	public static final int CURRENCY = 26;

	public static final int SYMBOL = 27;

	// URL = 28 is followed by UPPER_CASE_SHORT_WORD = 29, the last code and the last index of
	// TOKEN_TYPE_DESC. A new code must take 30 and append its label at index 30, or the lookup
	// throws ArrayIndexOutOfBoundsException.
	public static final int URL = 28;

	/**
	 * Embedded short words in upper case
	 */

	public static final int UPPER_CASE_SHORT_WORD = 29;

	/**
	 * Project initialization
	 */
	public static final String PROJECTS_INITIALIZATION = "projects/initialization";

	/**
	 * Project active default attribute value.
	 */
	public static final String ACTIVE = "active";

	/**
	 * preserve
	 */

	public static final String PRESERVE = "preserve";

	/**
	 * xml:space attribute
	 */

	public static final String XML_SPACE = "xml:space";

	public static final String ZIP64_DIR = "zip64";

	/**
	 * Array of token type descriptions.
	 * Type of desription denotes the index in array.
	 * For the description of token type use tokenType as index.
	 */

	public static final String[] TOKEN_TYPE_DESC = { "NORMALTEXT", "ALPHANUM", "MEASURE", "NUMERIC", "PUNCTUATION",
			"MARKUP", "WORD", "DECIMAL", "ABBREVIATION", "ORDINAL", "STOPWORD", "ENTITY", "WSPACE", "STARTTAG",
			"ENDTAG", "EMPTYTAG", "COMMENT", "PROCINSTR", "CDATA", "ENTITYNODE", "ATTRIBUTE", "NOTATION", "OPENPUNCT",
			"REFERENCE", "PARAMETER", "CHARACTER", "CURRENCY", "SYMBOL", "URL", "EMBEDED SHORT UPPER CASE WORD" };

	// Holds labels for only the first six codes, NORMAL to MARKUP (0 to 5). Indexing it with WORD
	// (6) or any higher code throws ArrayIndexOutOfBoundsException.
	public static final String[] TU_TYPE_DESC = { "normaltext", "alphanum", "measure", "numeric", "punctuation", "markup" };

	/**
	 * property key for development environment
	 */
	public static final String XTM_DEV_ENVIRONMENT_PROP = "xtm.dev.env";

	/**
	 * in progress status file string
	 */
	public static final String IN_PROGRESS = "IN_PROGRESS";

	/**
	 * done status file string
	 */
	public static final String DONE = "DONE";

	/**
	 * in error status file string
	 */
	public static final String ERROR = "ERROR";

	/**
	 * does not exist status file string
	 */
	public static final String NOT_EXIST = "NOT_EXIST";

	// Attribute name without a prefix; XLINK holds the prefixed xlink:href form.
	public static final String HREF_ATTR = "href";

	public static final String ALLOW_SEGMENT_ID_SEARCH = "search-by-segmentId";

	// Constants for invalid xml charater seach
	public static final String PM = "PM";
	public static final String PMAPI = "PMAPI";
	public static final String EDITOR = "Editor";
	public static final String TM = "TM";
	public static final String TERM = "Term";
	public static final String XC = "XC";
	public static final int MAX_EXCEL_FILENAME_LENGTH = 64;

	// Constants for xml format detection
	public static final String CR_ENTITY_TEXT = "&#xd;";
	// Each is one exact spelling of a hexadecimal character reference. Decimal forms or upper-case
	// hex digits for the same character are different strings and will not equal these.
	public static final String LF_ENTITY_TEXT = "&#xa;";
	// Holds the same character as LINE_SEPARATOR_STR.
	public static final String UNICODE_LINE_END = "\u2028";
	// Constatns for BOM detection
	public static final byte[] BOM_LITTLE_ENDIAN = new byte[] { (byte) 0xFF, (byte) 0xFE };
	// Two bytes long like BOM_LITTLE_ENDIAN. BOM_UTF8 below has three bytes, so comparing input
	// against it needs at least three leading bytes.
	public static final byte[] BOM_BIG_ENDIAN = new byte[] { (byte) 0xFE, (byte) 0xFF };
	public static final byte[] BOM_UTF8 = new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };
	public static final String ENCODING = "encoding";

	// CDATA
	public static final String CDATA_START = "<![CDATA[";
	// Text between CDATA_START and CDATA_END is not parsed as markup. Content that itself contains
	// this closing sequence must therefore be split across more than one section.
	public static final String CDATA_END = "]]>";

	/**
	 * Left to right mark
	 */
	public static final String DIR_MARK_LRM_STR = "\u200E";

	/**
	 * Right to left mark
	 */
	public static final String DIR_MARK_RLM_STR = "\u200F";

	/**
	 * Left to right embedding
	 */
	public static final String DIR_MARK_LRE_STR = "\u202A";

	/**
	 * Right to left embedding
	 */
	public static final String DIR_MARK_RLE_STR = "\u202B";

	/**
	 * Pop direction formatting
	 */
	public static final String DIR_MARK_PDF_STR = "\u202C";

	/**
	 * Left to right isolate
	 */
	public static final String DIR_MARK_LRI_STR = "\u2066";

	/**
	 * Right to left isolate
	 */
	public static final String DIR_MARK_RLI_STR = "\u2067";

	/**
	 * Pop directional isolate
	 */
	public static final String DIR_MARK_PDI_STR = "\u2069";

}
