/*
 * Builds the extraction settings for one job by layering several registry contexts, and hands out
 * per-format settings objects and parsed side files. Each find…SubContext method takes a registry
 * entry name and asks findMultiXMLContext or findMultiFileContext to look that entry up in every
 * layered context. Each file that exists is collected, as a parsed DOM or as a File, into one
 * merged conf, which is wrapped in a format-specific helper. The single-value getters use
 * findFileUsingContext instead: the first context whose entry points to an existing file wins, and
 * that file is parsed by a dedicated reader. Nearly every lookup logs and returns an empty,
 * default or null result instead of throwing, so a missing or broken configuration file never
 * stops extraction.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.MultiFileConf;
import com.calrario.common.cfg.MultiRegistryContext;
import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractAndroidXmlMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractCsvMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractDitaMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractDocxMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractHTMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractHTMLXMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractIDMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractJavaPropsMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractJsonMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractMSOfficeMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractMifMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractMsOfficeStylesMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractPoMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractSdlxliffMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractSourceXmlMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractStringsMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractTplMultiXMLSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractWsXliffMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractXLSXMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractXlfMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.IConfigurationDomProvider;
import com.calrario.xtmcommon.registry.helpers.extract.IExtractAndroidXmlSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.common.CustomVariablesConfig;
import com.calrario.xtmcommon.registry.helpers.extract.common.JavaPropsCommentsConfig;
import com.calrario.xtmcommon.registry.helpers.extract.common.JavaPropsCommentsConfigReader;
import com.calrario.xtmcommon.registry.helpers.extract.common.LanguageSpecificProcessingConfigurationReader;
import com.calrario.xtmcommon.registry.helpers.extract.common.TargetFileEncodingConfigReader;
import com.calrario.xtmcommon.registry.helpers.extract.common.TargetFilesEncodingConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds no state of its own beyond the MultiRegistryContext handed to AContextHelper. Every finder
 * and getter rereads the registry and the files it names on each call, so results are not cached
 * between calls.
 */
public class ExtractMultiContextHelper extends AContextHelper implements IMsOfficeExtractRegistrytHelper, ILanguagesPluralFormsProvider, IXliffExtractRegistryHelper, IExtractJsonRegistryHelper, MifCharactersMappingsProvider, IReversingHtmlSettings, IExtractDocxRegistrySettingsProvider, ILanguageSpecificProcessingConfigurationProvider {
    private static final long serialVersionUID = 1667970213472468258L;

    private static XTMLogger logger = new XTMLogger(ExtractMultiContextHelper.class);

    /**
     * Prefix shared by all registry keys below. Per-format keys add "config=", the format name and
     * PATH, so "xml" gives "extract-configurations/config=xml/path".
     */
    private static final String EXTRACT_CONFIGURATIONS = "extract-configurations/";
    private static final String PATH = "/path";
    private static final String EXTRACT_CONFIGURATIONS_CONFIG = EXTRACT_CONFIGURATIONS + "config=";
    private static final String DOCX_STYLES_CONF_REGISTRY_ENTRY = "extract-configurations/docx-styles-conf";
    private static final String PPTX_STYLES_CONF_REGISTRY_ENTRY = "extract-configurations/pptx-styles-conf";
    private static final String XLSX_STYLES_CONF_REGISTRY_ENTRY = "extract-configurations/xlsx-styles-conf";
    private static final String MATH_STYLES_CONF_REGISTRY_ENTRY = "extract-configurations/docx-math-styles-conf";
    /**
     * Registry key for the file that lists extensions and their unsupported conversions, parsed by
     * getNotSupportedFiles.
     */
    public static final String NOT_SUPPORTED_PATH = EXTRACT_CONFIGURATIONS_CONFIG + "not-supported" + PATH;
    /**
     * Element name of the entries read from the not-supported file.
     */
    public static final String NODE_FILE = "file";
    /**
     * Registry key whose value is a comma-separated list of extensions, split by
     * getSupportedFiles.
     */
    public static final String SUPPORTED_FILES = EXTRACT_CONFIGURATIONS + "supported-files";
    public static final String XTM_XLIFF_TEMPLATE = EXTRACT_CONFIGURATIONS + "xtm-xliff-template";
    public static final String XTM_SKL_TEMPLATE = EXTRACT_CONFIGURATIONS + "xtm-skl-template";
    public static final String IDML_STORY_TRANSFORMER = EXTRACT_CONFIGURATIONS + "idml-story-transformer-path";
    public static final String XLSX_WORKSHEET_TRANSFORMER = EXTRACT_CONFIGURATIONS + "xlsx-worksheet-transformer-path";
    public static final String DOCX_CONF = "docx";
    private static final String ENTRY_MSOFFICE_CONF = EXTRACT_CONFIGURATIONS + "msoffice-conf";
    private static final String TAG_CUSTOM_VARIABLES = "custom-variables";
    /**
     * Inline custom-variables value. When it is set, getCustomVariablesConfig uses it and never
     * reads the file named by ENTRY_CUSTOM_VARIABLES_CONFIG_PATH.
     */
    private static final String ENTRY_CUSTOM_VARIABLES = EXTRACT_CONFIGURATIONS + TAG_CUSTOM_VARIABLES;
    private static final String ENTRY_CUSTOM_VARIABLES_CONFIG_PATH = EXTRACT_CONFIGURATIONS + "custom-variables-config-path";
    private static final String ENTRY_CONVERT_CHARACTER_ENTITIES = EXTRACT_CONFIGURATIONS + "convert-character-entities";
    /**
     * Optional override for target files. When it is absent, isConvertingCharacterEntitiesInTarget
     * falls back to ENTRY_CONVERT_CHARACTER_ENTITIES.
     */
    private static final String ENTRY_CONVERT_CHARACTER_ENTITIES_IN_TARGET = EXTRACT_CONFIGURATIONS + "convert-character-entities-in-target";
    private static final String ENTRY_TARGET_LANGUAGE_CONFIG_PATH = EXTRACT_CONFIGURATIONS + "target-language-config-path";
    private static final String ENTRY_SEGMENTS_AS_CAPTIONS_PATTERN = EXTRACT_CONFIGURATIONS + "segments-as-captions-pattern";
    private static final String ENTRY_TARGET_FILE_ENCODING_CONF_PATH = EXTRACT_CONFIGURATIONS + "target-file-encoding-conf-path";
    private static final String ENTRY_PROPERTIES_FILTER_COMMENTS_CONF_PATH = EXTRACT_CONFIGURATIONS + "properties-filter-comments-conf-path";

    /**
     * Attribute names on a file element of the not-supported configuration: the comma-separated
     * conversions and the extension they apply to.
     */
    public static final String ATTR_CONVERSION = "conversion";
    public static final String ATTR_EXTENSION = "extension";
    /**
     * Attribute names on a custom-variables element of the custom variables file. Only pattern is
     * required; the others may be absent and are then read as empty strings.
     */
    public static final String ATTR_FULL_PATTERN = "pattern";
    public static final String ATTR_START_PATTERN = "start";
    public static final String ATTR_END_PATTERN = "end";
    public static final String ATTR_EXCLUSION_PATTERN = "exclude";
    /**
     * Optional integer attribute parsed with Integer.parseInt. When it is absent the search limit
     * passed on is null.
     */
    public static final String ATTR_SEARCH_LIMIT = "searchLimitCharacters";

    /**
     * An attribute that is only detected so it can be reported. Its value is never used as a
     * pattern.
     */
    private static final String ATTR_TEXT_INCORRECT_IN_CUSTOM_VARIABLE_ENTRY = "text";

    private static final String DITA_CONF = "dita";
    private static final String WS_XLIFF = "ws-xliff";
    private static final String ENTRY_PLURAL_FORMS_LANGUAGES_FILE_PATH = EXTRACT_CONFIGURATIONS + "plural-forms-languages-conf-path";
    private static final String ENTRY_MIF_CHARACTERS_MAPPINGS_FOR_SYMBOL_AND_WINGDINGS_FONT = EXTRACT_CONFIGURATIONS + "mif-characters-mappings-for-symbol-and-wingdings-fonts";
    private static final String ENTRY_LANGUAGE_SPECIFIC_PROCESSING_CONFIGURATION = EXTRACT_CONFIGURATIONS + "language-specific-processing-conf-path";


    /**
     * With no contexts given, the MultiRegistryContext starts with no layers. Lookups then find
     * nothing, and the getters return their defaults.
     */
    public ExtractMultiContextHelper () {
        super (new MultiRegistryContext ());
    }
    /**
     * The contexts are passed to MultiRegistryContext in template, customer, client, default
     * order. findFileUsingContext keeps the first context, in the order getRegistryContexts
     * returns them, that yields an existing file.
     */
    public ExtractMultiContextHelper ( IRegistryContext defaultContext, IRegistryContext clientContext, IRegistryContext customerContext, IRegistryContext templateContext) {
        super (new MultiRegistryContext (templateContext, customerContext, clientContext, defaultContext));
    }

    /**
     * The xml entry may point to a file in every context. All existing ones are parsed and handed
     * to the helper together.
     */
    public ExtractSourceXmlMultiSubContextHelper findXmlSubContext () {
        ExtractSourceXmlMultiSubContextHelper contextHelper = new ExtractSourceXmlMultiSubContextHelper (findMultiXMLContext (EXTRACT_CONFIGURATIONS_CONFIG + "xml" + PATH));
        return contextHelper;
    }
    public IExtractAndroidXmlSubContextHelper findAndroidXmlSubContext () {
        IExtractAndroidXmlSubContextHelper contextHelper = new ExtractAndroidXmlMultiSubContextHelper (findMultiXMLContext (EXTRACT_CONFIGURATIONS_CONFIG + "andxml" + PATH));
        return contextHelper;
    }
    @Override
    public ExtractHTMLMultiSubContextHelper findHTMLSubContext () {
        // HTML and HTML-XML helpers receive the raw files instead of parsed DOMs, because they go
        // through findMultiFileContext.
        ExtractHTMLMultiSubContextHelper contextHelper = new ExtractHTMLMultiSubContextHelper (findMultiFileContext(EXTRACT_CONFIGURATIONS_CONFIG + "html" + PATH));
        return contextHelper;
    }

    @Override
    public ExtractHTMLXMLMultiSubContextHelper findHTMLXMLSubContext() {
        ExtractHTMLXMLMultiSubContextHelper contextHelper = new ExtractHTMLXMLMultiSubContextHelper(findMultiFileContext(EXTRACT_CONFIGURATIONS_CONFIG + "htmlxml" + PATH));
        return contextHelper;
    }

    @Override
    public IConfigurationDomProvider findPptxStylesSubContext () {
        // The same entry name is also given to the helper, so it can name its source. The literal
        // here equals PPTX_STYLES_CONF_REGISTRY_ENTRY.
        IConfigurationDomProvider contextHelper = new ExtractMsOfficeStylesMultiSubContextHelper (findMultiFileContext("extract-configurations/pptx-styles-conf"), PPTX_STYLES_CONF_REGISTRY_ENTRY);
        return contextHelper;
    }
    @Override
    public IConfigurationDomProvider findDocxStylesSubContext () {
        IConfigurationDomProvider contextHelper = new ExtractMsOfficeStylesMultiSubContextHelper (findMultiFileContext(DOCX_STYLES_CONF_REGISTRY_ENTRY), DOCX_STYLES_CONF_REGISTRY_ENTRY);
        return contextHelper;
    }
    @Override
    public IConfigurationDomProvider findXlsxStylesSubContext () {
        IConfigurationDomProvider contextHelper = new ExtractMsOfficeStylesMultiSubContextHelper (findMultiFileContext(XLSX_STYLES_CONF_REGISTRY_ENTRY), XLSX_STYLES_CONF_REGISTRY_ENTRY);
        return contextHelper;
    }
    @Override
    public IConfigurationDomProvider findMathStylesSubContext () {
        IConfigurationDomProvider contextHelper = new ExtractMsOfficeStylesMultiSubContextHelper (findMultiFileContext(MATH_STYLES_CONF_REGISTRY_ENTRY), MATH_STYLES_CONF_REGISTRY_ENTRY);
        return contextHelper;
    }

    @Override
    public ExtractDocxMultiSubContextHelper findDocxSubContext () {
        ExtractDocxMultiSubContextHelper contextHelper = new ExtractDocxMultiSubContextHelper(findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + DOCX_CONF + PATH));
        return contextHelper;
    }
    @Override
    public ExtractMSOfficeMultiSubContextHelper findMSOfficeSubContext () {
        // The MS Office entry is looked up under its own key, without the config= prefix and PATH
        // suffix used by most formats.
        ExtractMSOfficeMultiSubContextHelper contextHelper = new ExtractMSOfficeMultiSubContextHelper (findMultiXMLContext(ENTRY_MSOFFICE_CONF));
        return contextHelper;
    }
    public ExtractIDMLMultiSubContextHelper findIDMLSubContext () {
        ExtractIDMLMultiSubContextHelper contextHelper = new ExtractIDMLMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "idml" + PATH));
        return contextHelper;
    }

    public ExtractJavaPropsMultiSubContextHelper findJavaPropsSubContext () {
        ExtractJavaPropsMultiSubContextHelper contextHelper = new ExtractJavaPropsMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "properties" + PATH));
        return contextHelper;
    }
    public ExtractPoMultiSubContextHelper findPoSubContext () {
        ExtractPoMultiSubContextHelper contextHelper = new ExtractPoMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "po" + PATH));
        return contextHelper;
    }
    public ExtractStringsMultiSubContextHelper findStringsSubContext () {
        ExtractStringsMultiSubContextHelper contextHelper = new ExtractStringsMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "strings" + PATH));
        return contextHelper;
    }
    public ExtractTplMultiXMLSubContextHelper findTplSubContext () {
        ExtractTplMultiXMLSubContextHelper contextHelper = new ExtractTplMultiXMLSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "tpl" + PATH));
        return contextHelper;
    }
    @Override
    public ExtractXLSXMultiSubContextHelper findXLSXSubContext () {
        ExtractXLSXMultiSubContextHelper contextHelper = new ExtractXLSXMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "xlsx" + PATH));
        return contextHelper;
    }
    @Override
    public ExtractJsonMultiSubContextHelper findJsonSubContext () {
        ExtractJsonMultiSubContextHelper contextHelper = new ExtractJsonMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "json" + PATH));
        return contextHelper;
    }
    public ExtractMifMultiSubContextHelper findMifSubContext () {
        // The MIF helper is built from the mif-filter-version entry directly, not from a
        // config=…/path key.
        ExtractMifMultiSubContextHelper contextHelper = new ExtractMifMultiSubContextHelper (findMultiXMLContext("extract-configurations/mif-filter-version"));
        return contextHelper;
    }
    @Override
    public ExtractXlfMultiSubContextHelper findXlfSubContext () {
        ExtractXlfMultiSubContextHelper contextHelper = new ExtractXlfMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "xlf" + PATH));
        return contextHelper;
    }
    public ExtractCsvMultiSubContextHelper findCsvSubContext () {
        ExtractCsvMultiSubContextHelper contextHelper = new ExtractCsvMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "csv" + PATH));
        return contextHelper;
    }

    public ExtractDitaMultiSubContextHelper findDitaSubContext () {
        ExtractDitaMultiSubContextHelper contextHelper = new ExtractDitaMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + DITA_CONF + PATH));
        return contextHelper;
    }

    public ExtractSdlxliffMultiSubContextHelper findSdlxliffSubContext () {
        ExtractSdlxliffMultiSubContextHelper contextHelper = new ExtractSdlxliffMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + "sdlxliff" + PATH));
        return contextHelper;
    }

    public ExtractWsXliffMultiSubContextHelper findWsXliffSubContext () {
        ExtractWsXliffMultiSubContextHelper contextHelper = new ExtractWsXliffMultiSubContextHelper (findMultiXMLContext(EXTRACT_CONFIGURATIONS_CONFIG + WS_XLIFF + PATH));
        return contextHelper;
    }

    public boolean hasIdmlContext () {
        // The result is true only when hasAnyContext reports at least one context in the merged
        // IDML configuration. Each call to findIDMLSubContext builds a new helper and rereads the
        // configured files.
        boolean has = findIDMLSubContext() != null && findIDMLSubContext().hasAnyContext();
        return has;
    }
    @Override
    public boolean hasXlsxContext () {
        boolean has = findXLSXSubContext() != null && findXLSXSubContext().hasAnyContext();
        return has;
    }

    public boolean hasJsonContext () {
        boolean has = findJsonSubContext() != null && findJsonSubContext().hasAnyContext();
        return has;
    }

    /**
     * Walks every registry context and parses the file each one names under subContextName, adding
     * each DOM to one MultiXMLConf. It always returns a conf object, which is empty when no
     * context names an existing file.
     */
    private MultiXMLConf findMultiXMLContext ( String subContextName ) {
        MultiXMLConf multiXMLConf = new MultiXMLConf();

        List<IRegistryContext> registryContexts = ((MultiRegistryContext)getContext()).getRegistryContexts();
        for (IRegistryContext iRegistryContext : registryContexts) {
            // The try sits inside the loop, so a missing or unparsable file in one context is
            // logged and skipped, and the remaining contexts are still read.
            try {
                File existingFile = findOnlyExistingFile(subContextName, iRegistryContext);
                if (existingFile != null) {
                    Document officeConfigurationDom = XMLUtils.readDocumentFromFile(existingFile, true);
                    multiXMLConf.addConfDocument( officeConfigurationDom );
                }
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace("Cannot read subcontext " + subContextName + " in " + iRegistryContext, e ));
            }
        }
        return multiXMLConf;
    }

    /**
     * Same walk as findMultiXMLContext, but it collects the existing File objects unparsed.
     * Helpers built from it read the files themselves.
     */
    private MultiFileConf findMultiFileContext ( String subContextName ) {
        MultiFileConf multiFileConf = new MultiFileConf();

        List<IRegistryContext> registryContexts = ((MultiRegistryContext)getContext()).getRegistryContexts();
        for (IRegistryContext iRegistryContext : registryContexts) {
            try {
                File existingFile = findOnlyExistingFile(subContextName, iRegistryContext);
                if (existingFile != null) {
                    multiFileConf.addConfFile(existingFile);
                }
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace("Cannot read subcontext " + subContextName + " in " + iRegistryContext, e ));
            }
        }
        return multiFileConf;
    }

    // Relative paths are resolved against the directory of the registry file.
    private File findOnlyExistingFile( String subContextName, IRegistryContext iRegistryContext) {
        File existingFile = null;
        String configurationFilePath = iRegistryContext.getStringSilently(subContextName, null);
        if (configurationFilePath != null) {
            File file = new File(configurationFilePath);
            if (file.isAbsolute()) {
                if (file.exists()) {
                    existingFile = file;
                } else {
                    logger.error("System cannot find specified file " + iRegistryContext + " : " + configurationFilePath);
                }
            } else {
                File registryFile = new File(iRegistryContext.getContextPath());
                // The path is joined as text. A context path of "/conf/extract.xml" with value
                // "docx.xml" gives "/conf/docx.xml".
                String configurationFileAbsolutePath = registryFile.getParent() + File.separator + configurationFilePath;
                File fullFile = new File(configurationFileAbsolutePath);
                if (fullFile.exists()) {
                    existingFile = fullFile;
                } else {
                    logger.error("System cannot find specified file " + iRegistryContext + " : " + configurationFileAbsolutePath);
                }
            }
        }
        return existingFile;
    }

    /**
     * Takes the first context that names an existing not-supported file and returns that file's
     * absolute path.
     */
    public String getNotSupportedPath () {
        String link = null;
        File onlyExistingFile= findFileUsingContext(NOT_SUPPORTED_PATH);
        if (onlyExistingFile != null) {
            link = onlyExistingFile.getAbsolutePath();
        }
        return link;
    }

    /**
     * Stops at the first context whose entry resolves to an existing file, so earlier contexts
     * shadow later ones. It returns null when none do. Each context checked without success may
     * log an error inside findOnlyExistingFile.
     */
    private File findFileUsingContext (String path) {
        File onlyExistingFile = null;
        MultiRegistryContext context = (MultiRegistryContext)getContext();
        for (IRegistryContext iRegistryContext : context.getRegistryContexts()) {
            onlyExistingFile = findOnlyExistingFile(path, iRegistryContext);
            if (onlyExistingFile != null) {
                break;
            }
        }
        return onlyExistingFile;
    }

      /**
       * Maps each extension to the conversions listed for it. A file element with extension=" pdf
       * " and conversion="docx, html" yields the key "pdf" mapped to ["docx", "html"].
       */
      public Map<String,List<String>> getNotSupportedFiles () {
        Map<String,List<String>> notSupportedFiles = new HashMap<>();
        InputStream is = null;
        try {
            String notSupportedPath= getNotSupportedPath();
            if (notSupportedPath == null) {
                return notSupportedFiles;
            }
            is = new XTMFileInputStream( notSupportedPath );
            SimpleXmlParser parser = new SimpleXmlParser();
            // Collects every file element of the document. The false flag is passed to
            // SimpleXmlParser.getNodes as given.
            List<SimpleXmlItem> nodes = parser.getNodes( is, NODE_FILE, false);
            for (SimpleXmlItem simpleXmlItem : nodes) {
                List<String> conversions = new ArrayList<>();
                String conversion = simpleXmlItem.getAttributeValue(ATTR_CONVERSION);
                // An empty or absent conversion attribute still records the extension, mapped to
                // an empty list.
                if (!TextUtils.isEmpty(conversion)) {
                    for (String name : conversion.split(",")) {
                        conversions.add(name.trim());
                    }
                }
                // A repeated extension replaces the earlier entry, so the last file element for an
                // extension wins.
                notSupportedFiles.put(simpleXmlItem.getAttributeValue(ATTR_EXTENSION).trim(), conversions);
            }
        } catch (FileNotFoundException e) {
            logger.error( ExceptionUtil.getStackTrace(e));
        } catch (ProcessorException e) {
            logger.error( ExceptionUtil.getStackTrace(e));
        } catch (XMLStreamException e) {
            logger.error( ExceptionUtil.getStackTrace(e));
        } finally {
            // Runs on success and failure alike, so the stream opened above is always handed to
            // closeCloseable, even when it is still null.
            StreamUtils.closeCloseable(is);
        }
        return notSupportedFiles;
    }

    /**
     * Splits the registry value on commas and trims each part, so "doc, docx" gives ["doc",
     * "docx"]. A missing entry is logged, and an empty value gives an empty list.
     */
    public List<String> getSupportedFiles () {
        List<String> supportedFiles = new ArrayList<>();
        try {
            String text = context.getString(SUPPORTED_FILES);
            if (!TextUtils.isEmpty(text)) {
                for (String ext : text.split(",")) {
                    supportedFiles.add(ext.trim());
                }
            }
        } catch (NotFoundException e) {
            logger.error( ExceptionUtil.getStackTrace(e));
        }
        return supportedFiles;
    }

    @Override
    public String getXTMXliffTemplate() {
        // Stays null when the entry is missing. The NotFoundException is logged, not rethrown.
        String link = null;
        try {
            link = getContext().getString(XTM_XLIFF_TEMPLATE);
        } catch (NotFoundException e) {
            logger.error( ExceptionUtil.getStackTrace(e));
        }
        return link;
    }

    @Override
    public String getXTMSklTemplate() {
        String link = null;
        try {
            link = getContext().getString(XTM_SKL_TEMPLATE);
        } catch (NotFoundException e) {
            logger.error( ExceptionUtil.getStackTrace(e));
        }
        return link;
    }

    public String getIdmlStoryTransformerPath () {
        String link = null;
        if (getContext() != null) {
            // Returns null both when there is no context and when the entry is absent; no error is
            // logged.
            link = getContext().getStringSilently(IDML_STORY_TRANSFORMER, null);
        }
        return link;
    }

    public boolean isJavaPropsEscaping () {
        // Escaping defaults to on. It is off only when a context exists and the
        // java-props/escape-unicode entry reads as false.
        boolean result = true;
        if ( getContext() != null ) {
            result = getContext().getBooleanSilently( EXTRACT_CONFIGURATIONS + "java-props/escape-unicode", true );
        }
        return result;
    }

    @Override
    public List<CustomVariablesConfig> getCustomVariablesConfig() {
        List<CustomVariablesConfig> result = new LinkedList<>();
        if (getContext() != null) {
            // An inline entry takes precedence. When it is present, the file named by
            // ENTRY_CUSTOM_VARIABLES_CONFIG_PATH is not read, so the result holds exactly one
            // config.
            String oldCustomVariablesEntry = getContext().getStringSilently(ENTRY_CUSTOM_VARIABLES, null);
            if (TextUtils.isNotEmpty(oldCustomVariablesEntry)) {
                result.add(CustomVariablesConfig.createInstance(oldCustomVariablesEntry));
            } else {
                // The file path is used only when the inline value is empty or absent. It may give
                // zero or many configs.
                List<CustomVariablesConfig> customVariablesFromFile = readCustomVariablesFromFile();
                result.addAll(customVariablesFromFile);
            }
        }
        return result;
    }

    /**
     * Returns an empty list when no context names an existing file. When parsing fails, it keeps
     * the configs added before the failure, because the list is filled in place by
     * readCustomVariablesConfigsFromFile.
     */
    private List<CustomVariablesConfig> readCustomVariablesFromFile() {
        List<CustomVariablesConfig> customVariablesFromFile = new LinkedList<>();

        File customVariablesFile = findFileUsingContext(ENTRY_CUSTOM_VARIABLES_CONFIG_PATH);

        if (customVariablesFile != null) {
            try {
                readCustomVariablesConfigsFromFile(customVariablesFile, customVariablesFromFile);
            } catch (Exception e) {
                logger.warnFull("Could not parse custom variables config file: " + customVariablesFile, e);
            }
        }

        return customVariablesFromFile;
    }

    private void readCustomVariablesConfigsFromFile(File customVariablesConfigsFile, List<CustomVariablesConfig> result) throws XMLUtilsException {
        Document customVariablesDoc = XMLUtils.readDocumentFromFile(customVariablesConfigsFile, true);

        // Only direct children of the root element named custom-variables are read; deeper
        // elements are ignored.
        List<Element> customVariablesEntries = XMLUtils.findAllChildElementsWithName(customVariablesDoc.getDocumentElement(), TAG_CUSTOM_VARIABLES);

        for (Element customVariablesEntry : customVariablesEntries) {
            // Only logs. An entry that also has a valid pattern is still turned into a config
            // below.
            checkIncorrectlySetTextAttr(customVariablesEntry);
            String fullPaternText = customVariablesEntry.getAttribute(ATTR_FULL_PATTERN);
            // DOM getAttribute returns an empty string for an absent attribute, so a missing
            // pattern and an empty one are both skipped with an error.
            if (fullPaternText.isEmpty()) {
                logger.error(ExceptionUtil.getCurrentThreadStack("One of custom variables configuration entries has empty pattern!"));
                continue;
            }
            String startPatternText = customVariablesEntry.getAttribute(ATTR_START_PATTERN);
            String endPatternText = customVariablesEntry.getAttribute(ATTR_END_PATTERN);

            String exclusionPatternText = customVariablesEntry.getAttribute(ATTR_EXCLUSION_PATTERN);
            String searchLimitText = customVariablesEntry.getAttribute(ATTR_SEARCH_LIMIT);
            // searchLimitCharacters="200" gives 200. A value that is not an integer throws here,
            // which ends the loop for all remaining entries.
            Integer searchLimit = TextUtils.isNotEmpty(searchLimitText) ? Integer.parseInt(searchLimitText) : null;

            CustomVariablesConfig customVariablesConfig =
                CustomVariablesConfig.createInstance(fullPaternText, startPatternText, endPatternText, exclusionPatternText, searchLimit);

            result.add(customVariablesConfig);
        }
    }

    /**
     * Logs the misplaced text attribute together with the pattern, start and end values, so the
     * faulty entry can be found in the configuration. The entry itself is not changed.
     */
    private void checkIncorrectlySetTextAttr(Element customVariablesEntry) {
        if (customVariablesEntry.hasAttribute(ATTR_TEXT_INCORRECT_IN_CUSTOM_VARIABLE_ENTRY)) {
            logger.error(
                "Incorrect configuration in custom variables entry: attribute 'text' is set, which is incorrect. Custom variable entry should have attribute 'pattern'.\n" +
                ATTR_TEXT_INCORRECT_IN_CUSTOM_VARIABLE_ENTRY + "=\"" + customVariablesEntry.getAttribute(ATTR_TEXT_INCORRECT_IN_CUSTOM_VARIABLE_ENTRY) + "\", " +
                ATTR_FULL_PATTERN + "=\"" + customVariablesEntry.getAttribute(ATTR_FULL_PATTERN) + "\", " +
                ATTR_START_PATTERN + "=\"" + customVariablesEntry.getAttribute(ATTR_START_PATTERN) + "\", " +
                ATTR_END_PATTERN + "=\"" + customVariablesEntry.getAttribute(ATTR_END_PATTERN) + "\"." );
        }
    }

    @Override
    public boolean isConvertingCharacterEntities() {
        // Conversion defaults to on when there is no context or no entry.
        boolean result = true;
        if ( getContext() != null ) {
            result = getContext().getBooleanSilently(ENTRY_CONVERT_CHARACTER_ENTITIES, true);
        }
        return result;
    }

    @Override
    public boolean isConvertingCharacterEntitiesInTarget() {
        boolean result = true;
        if (getContext() != null) {
            try {
                // An explicit target value wins even when it differs from the general setting. For
                // example, a target value of false with a general value of true gives false.
                result = getContext().getBoolean(ENTRY_CONVERT_CHARACTER_ENTITIES_IN_TARGET);
            } catch (NotFoundException e) {
                result = isConvertingCharacterEntities(); // falls back to the general setting
            }
        }
        return result;
    }

    @Override
    public Map<String, String> getTargetLanguageCodeMapping() {
        Map<String, String> languageCodeMapping = Maps.newHashMap();

        File languageConfigFile = findFileUsingContext(ENTRY_TARGET_LANGUAGE_CONFIG_PATH);

        if (languageConfigFile != null) {
            try {
                Document languageConf = XMLUtils.readDocumentFromFile(languageConfigFile, false);

                List<Element> mappings = XMLUtils.findAllChildElementsWithName(languageConf.getDocumentElement(), "language-code-mapping");
                for (Element mapping : mappings) {
                    String from = mapping.getAttribute("from");
                    String to = mapping.getAttribute("to");

                    // A repeated from code overwrites the earlier mapping. A missing attribute is
                    // stored as an empty string.
                    languageCodeMapping.put(from, to);
                }
            } catch (Exception e) {
                logger.warnFull("Could not parse target language config file", e);
            }
        }

        return languageCodeMapping;
    }

    public String getCaptionPattern() {
        String result = null;
        if ( getContext() != null ) {
            // Returns null when no context exists or the entry is absent.
            result = getContext().getStringSilently(ENTRY_SEGMENTS_AS_CAPTIONS_PATTERN, null);
        }
        return result;
    }

    /**
     * Never returns null. A missing context, a missing file or a null result from the reader all
     * end in an empty, modifiable list.
     */
    public List<TargetFilesEncodingConfig> getTargetFilesEncodingConfiguration() {
        List<TargetFilesEncodingConfig> result = null;
        if (getContext() != null) {
            File targetFilesEncodingConfigFile = findFileUsingContext(ENTRY_TARGET_FILE_ENCODING_CONF_PATH);
            if (targetFilesEncodingConfigFile != null) {
                TargetFileEncodingConfigReader reader = new TargetFileEncodingConfigReader(targetFilesEncodingConfigFile);
                result = reader.read();
            }
        }
        if (result == null) {
            result = new ArrayList<TargetFilesEncodingConfig>();
        }
        return result;
    }

    public JavaPropsCommentsConfig getPropertiesFilterCommentsConfig() {
        JavaPropsCommentsConfig result = null;
        if (getContext() != null) {
            File propertiesFilterCommentsConfigFile = findFileUsingContext(ENTRY_PROPERTIES_FILTER_COMMENTS_CONF_PATH);
            // The extra exists check repeats what findOnlyExistingFile already ensures. The
            // default configuration is used whenever no readable file is named or the reader
            // returns null.
            if (propertiesFilterCommentsConfigFile != null && propertiesFilterCommentsConfigFile.exists()) {
                JavaPropsCommentsConfigReader reader = new JavaPropsCommentsConfigReader(propertiesFilterCommentsConfigFile);
                result = reader.read();
            }
        }
        if (result == null) {
            result = JavaPropsCommentsConfig.getDefaultConfiguration();
        }
        return result;
    }

    @Override
    public ILanguagesPluralForms getLanguagesPluralForms() throws XMLUtilsException {
        // The file is null when no context names an existing plural-forms file. It is passed to
        // LanguagesPluralForms as is, and any XMLUtilsException from that constructor propagates
        // to the caller.
        File pluralFormsConfFile = findFileUsingContext(ENTRY_PLURAL_FORMS_LANGUAGES_FILE_PATH);
        ILanguagesPluralForms pluralForms = new LanguagesPluralForms(pluralFormsConfFile);
        return pluralForms;
    }

    @Override
    public Map<Character, Character> getMifCharactersMappingsForSymbolAndWingdingsFonts() {
        Map<Character, Character> result = new HashMap<>();
        try {
            File mappingFile = findFileUsingContext(ENTRY_MIF_CHARACTERS_MAPPINGS_FOR_SYMBOL_AND_WINGDINGS_FONT);
            if (mappingFile != null) {
                // Reads the lines with Files.readAllLines, which uses UTF-8. A line shorter than
                // two characters is skipped.
                List<String> mappingLines = Files.readAllLines(mappingFile.toPath());
                for (String line : mappingLines) {
                    System.out.println(line);
                    if (line.length() < 2) {
                        continue;
                    }
                    result.put(line.charAt(0), line.charAt(1));
                }
            }
        } catch (IOException e) {
            // On a read failure it logs a warning and returns an empty map, or the entries stored
            // before the failure.
            logger.warn("Cannot read file with mif characters mapping from normal fonts to symbol and wingdings fonts.", e);
        }
        return result;
    }

    @Override
    public List<LanguageSpecificProcessingSelectorTO> getLanguageSpecificProcessingSelectors() {
        List<LanguageSpecificProcessingSelectorTO> languageSpecificProcessingSelectors;
        Document configurationDocument;
        try {
            File languageSpecificProcessingConfigurationFile = findFileUsingContext(ENTRY_LANGUAGE_SPECIFIC_PROCESSING_CONFIGURATION);
            if (languageSpecificProcessingConfigurationFile != null) {
                configurationDocument = XMLUtils.readDocumentFromFile(languageSpecificProcessingConfigurationFile, false);
                LanguageSpecificProcessingConfigurationReader languageSpecificProcessingConfigurationReader = new LanguageSpecificProcessingConfigurationReader();
                // The reader receives the parsed document and also the file it came from.
                languageSpecificProcessingSelectors = languageSpecificProcessingConfigurationReader.readConfiguration(configurationDocument, languageSpecificProcessingConfigurationFile);
            } else {
                logger.warn("language-specific-processing-conf-path is null in extract-conf.xml");
                languageSpecificProcessingSelectors = Collections.emptyList();
            }
        } catch (Exception e) {
            // Any failure while parsing or reading the configuration is logged with its full stack
            // trace and replaced by an empty selection list.
            logger.errorFull("Cannot read language specific processing configuration", e);
            languageSpecificProcessingSelectors = Collections.emptyList();
        }
        return languageSpecificProcessingSelectors;
    }

    @Override
    public String toString() {
        // Shows only the underlying context, whose own toString lists the layered registries.
        final StringBuilder sb = new StringBuilder("ExtractMultiContextHelper{");
        sb.append("context=").append(context);
        sb.append('}');
        return sb.toString();
    }

}
