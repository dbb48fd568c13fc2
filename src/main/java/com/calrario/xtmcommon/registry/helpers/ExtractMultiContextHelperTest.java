/*
 * Checks that ExtractMultiContextHelper combines three processed XmlContext layers (default,
 * client and customer) and exposes the combined result through its per-format sub-context finders.
 * Each test resolves three configuration files through the shared TestUtility, processes each
 * XmlContext and only then builds the helper. It then asserts settings for HTML, HTML-in-XML,
 * IDML, TPL, XLSX, JSON, DOCX, PPTX, MS Office and MIF, plus supported-file lists and template
 * paths. Both tests share the default file but load different client and customer files and
 * substitute a different value for the resources-directory placeholder, so paired assertions show
 * which settings follow the loaded layers.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.XmlContext;
import com.calrario.common.collections.Tuple;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.xml.BasicXMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.common.xml.html.TagNodeWrapper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractDocxMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractHTMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractHTMLXMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractIDMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractMSOfficeMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractMifMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractTplMultiXMLSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.IConfigurationDomProvider;
import com.calrario.xtmcommon.registry.helpers.extract.IExtractJsonRegistrySettings;
import com.calrario.xtmcommon.registry.helpers.extract.IExtractXlsxRegistry;
import com.calrario.xtmcommon.registry.helpers.extract.html.ConfigurationReaderException;
import com.calrario.xtmcommon.registry.helpers.extract.html.HtmlAttributeToTranslateTO;
import com.calrario.xtmcommon.registry.helpers.extract.html.HtmlConfigurationProvider;
import com.calrario.xtmcommon.registry.helpers.extract.htmlxml.XmlWithHtmlConfigurationProvider;
import com.calrario.xtmcommon.registry.helpers.extract.tip.TplFilterConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.htmlparser.nodes.TagNode;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExtractMultiContextHelperTest {

    /**
     * Shared by both tests; created once in setup and used to resolve test file names and the
     * current and base test directories.
     */
    private static TestUtility tu;

    /**
     * Runs once before any test; a TestUtilityException becomes an Assert.fail, so the class fails
     * in setup instead of running tests against a null tu.
     */
    @BeforeClass
    public static void setup() {
        try {
            tu = new TestUtility(ExtractMultiContextHelperTest.class.getName(), "common.test.config.dir");
        } catch (TestUtilityException tue) {
            Assert.fail(tue.getMessage());
        }
    }

    /**
     * Uses the absolute test directory for the placeholder, so template paths come out absolute;
     * with these client and customer files testclient is non-translatable, JSON pretty printing is
     * false and properties escaping is false.
     */
    @Test
    public void testAbsolutePath() throws ProcessorException, ConfigurationReaderException, XMLUtilsException, IOException {
        Map<String, String> replacement = new HashMap<String, String>();
        // The placeholder is substituted with the absolute current test directory, which is why
        // the template paths asserted at the end begin with that directory.
        replacement.put("${xtm-resources-dir}", tu.getCurrentTestDir());

        // Each call returns the path handed to an XmlContext below; the three files supply the
        // default, client and customer layers.
        String defaultExtract = tu.setTestFileName("extract-conf");
        String clientExtract = tu.setTestFileName("extract-conf-client");
        String customerExtract = tu.setTestFileName("extract-conf-customer");

        // Each layer gets its own second argument ("1", "2", "3"), and every context is processed
        // before the helper is constructed from it.
        XmlContext defaultContext = new XmlContext(defaultExtract, "1", replacement);
        defaultContext.process();
        XmlContext clientContext = new XmlContext(clientExtract, "2", replacement);
        clientContext.process();
        XmlContext customerContext = new XmlContext(customerExtract, "3", replacement);
        customerContext.process();

        ExtractMultiContextHelper multiContextHelper;
        // The fourth argument is null, so the helper is built from the three processed layers
        // alone.
        multiContextHelper = new ExtractMultiContextHelper(defaultContext, clientContext, customerContext, null);

        ExtractHTMLMultiSubContextHelper htmlSubContext = multiContextHelper.findHTMLSubContext();
        HtmlConfigurationProvider htmlConfProvider = htmlSubContext.getHTMLConfProvider();
        Map<String, List<HtmlAttributeToTranslateTO>> attributesToTranslate = htmlConfProvider.obtainAttributesToTranslate();
        Set<String> blockTagNames = htmlConfProvider.obtainBlockTagNames();

        // Both collections are empty with these files; calling size() on them also shows the
        // provider returns non-null collections.
        Assert.assertEquals(0, attributesToTranslate.size());
        Assert.assertEquals(0, blockTagNames.size());

        // Three tag names probe non-translatability: here testclient is non-translatable while
        // testcustomer and var are not, the reverse of testRelativePath for the first two, so this
        // result follows whichever client and customer files are loaded.
        TagNode instance = new TagNode();
        instance.setTagName("testclient");
        Assert.assertEquals(true, htmlConfProvider.isNonTranslatable(new TagNodeWrapper(instance)));

        instance = new TagNode();
        instance.setTagName("testcustomer");
        Assert.assertEquals(false, htmlConfProvider.isNonTranslatable(new TagNodeWrapper(instance)));

        instance = new TagNode();
        instance.setTagName("var");
        Assert.assertEquals(false, htmlConfProvider.isNonTranslatable(new TagNodeWrapper(instance)));


        // In both tests the HTML-in-XML tag set holds exactly one name, testcustomer, so this
        // setting does not change between the two client/customer pairs.
        ExtractHTMLXMLMultiSubContextHelper htmlxmlSubContext = multiContextHelper.findHTMLXMLSubContext();
        XmlWithHtmlConfigurationProvider htmlxmlConfProvider = htmlxmlSubContext.getHTMLXMLConfProvider();
        Set<String> htmlTagNames = htmlxmlConfProvider.obtainHtmlTagNames();

        Assert.assertEquals(1, htmlTagNames.size());
        Assert.assertEquals(true, htmlTagNames.contains("testcustomer"));

        ExtractIDMLMultiSubContextHelper idmlSubContext = multiContextHelper.findIDMLSubContext();
        boolean hiddenLayersTranslationDecision = idmlSubContext.getHiddenLayersTranslationDecision();
        boolean lockedLayersTranslationDecision = idmlSubContext.getLockedLayersTranslationDecision();

        // Hidden and locked layer translation decisions are both true in both tests.
        Assert.assertEquals(true, hiddenLayersTranslationDecision);
        Assert.assertEquals(true, lockedLayersTranslationDecision);

        ExtractTplMultiXMLSubContextHelper tplSubContext = multiContextHelper.findTplSubContext();
        List<TplFilterConfiguration> startEndPairs = tplSubContext.getStartEndPairs();
        // One TPL start/end pair here against two in testRelativePath, so this list depends on the
        // loaded layers.
        Assert.assertEquals(1, startEndPairs.size());

        IExtractXlsxRegistry xlsxSubContext = multiContextHelper.findXLSXSubContext();
        boolean hiddenSheetsTranslation = xlsxSubContext.getHiddenSheetsTranslation();

        // Hidden sheet translation is true in both tests.
        Assert.assertEquals(true, hiddenSheetsTranslation);

        IExtractJsonRegistrySettings jsonSubContext = multiContextHelper.findJsonSubContext();
        boolean prettyPrinting = jsonSubContext.getPrettyPrinting();

        // Pretty printing is false here but true in testRelativePath.
        Assert.assertEquals(false, prettyPrinting);

        ExtractDocxMultiSubContextHelper docxSubContext = multiContextHelper.findDocxSubContext();
        List<Tuple<String, String>> defaultStyleNames = docxSubContext.getNotDefaultStyleNames();

        // Four style tuples, three keyed STYLE_NAME and one TEST/test; List.contains compares with
        // equals, so these checks pass only if Tuple compares by content, since each expected pair
        // is a fresh instance.
        Assert.assertEquals(4, defaultStyleNames.size());
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("STYLE_NAME", "DoNotTranslate")));
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("STYLE_NAME", "donottranslate")));
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("STYLE_NAME", "tw4winExternal")));
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("TEST", "test")));

        Map<String, List<String>> notSupportedFiles = multiContextHelper.getNotSupportedFiles();
        // Compared through toString, so the map must hold exactly one key, pdf, mapped to a list
        // containing only txt; any extra key or list item fails.
        Assert.assertEquals("{pdf=[txt]}", notSupportedFiles.toString());

        List<String> supportedFiles = multiContextHelper.getSupportedFiles();
        // Compared as its string form, so both the five entries and their order a through e must
        // match.
        Assert.assertEquals("[a, b, c, d, e]", supportedFiles.toString());

        IConfigurationDomProvider pptxSubContext = multiContextHelper.findPptxStylesSubContext();
        Document configurationDOM = pptxSubContext.getConfigurationDOM();
        // The PPTX styles DOM is serialized and compared as text, so the XML declaration, line
        // breaks, the tab before parser and attribute order all have to match exactly.
        String serializeDocumentToString = BasicXMLUtils.serializeDocumentToString(configurationDOM, false);
        String expected = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                          "<main>\n" +
                          "<tag-parsers id=\"EG_ColorTransform\">\n" +
                          "\t<parser type=\"string\" repeat=\"true\" node=\"a:tint\" style=\"CUSTOMER\"/>\n" +
                          "</tag-parsers>\n" +
                          "</main>";
        Assert.assertEquals(expected, serializeDocumentToString);

        ExtractMSOfficeMultiSubContextHelper msOfficeSubContext = multiContextHelper.findMSOfficeSubContext();
        Element officeFontMappingContainer = msOfficeSubContext.getFontMappingContainer();
        Element symbolMappingContainer = msOfficeSubContext.getSymbolMappingContainer();

        String office = BasicXMLUtils.serializeElementToString(officeFontMappingContainer);
        String symbol = BasicXMLUtils.serializeElementToString(symbolMappingContainer);

        // Expected text is compared verbatim, including every character after </x> and the
        // trailing indentation before the closing tag.
        String officeExp = "<font-mapping>\n" +
                           "    <x>client</x>>    \n" +
                           "    </font-mapping>";

        // The font mapping holds the text client and the symbol mapping has tgtChar customer;
        // identical expectations appear in testRelativePath.
        String symbolExp = "<symbol-font-mapping tgtFont=\"Arial Unicode MS\" on=\"false\">\n" +
                           "        <mapping srcCharCodeUnit=\"20\" tgtChar=\"customer\"/>\n" +
                           "    </symbol-font-mapping>";

        Assert.assertEquals(officeExp, office);
        Assert.assertEquals(symbolExp, symbol);

        ExtractMifMultiSubContextHelper mifSubContext = multiContextHelper.findMifSubContext();
        boolean useNewFilter = mifSubContext.getUseNewFilter();
        // Template paths are read from the helper itself, not from a sub-context.
        String xtmSklTemplate = multiContextHelper.getXTMSklTemplate();
        String xtmXliffTemplate = multiContextHelper.getXTMXliffTemplate();

        Assert.assertEquals(false, useNewFilter);
        // Absolute form: the substituted test directory followed by a slash and the file name.
        Assert.assertEquals(tu.getCurrentTestDir() + "/xtm-skl-template.xml", xtmSklTemplate);
        Assert.assertEquals(tu.getCurrentTestDir() + "/xtm-xliff-template.xml", xtmXliffTemplate);

        // Java properties escaping is false here but true in testRelativePath.
        boolean propsEscaping = multiContextHelper.isJavaPropsEscaping();

        Assert.assertEquals(false, propsEscaping);
        // All three has-context checks are true in both tests.
        Assert.assertEquals(true, multiContextHelper.hasIdmlContext());
        Assert.assertEquals(true, multiContextHelper.hasJsonContext());
        Assert.assertEquals(true, multiContextHelper.hasXlsxContext());
    }

    /**
     * Substitutes "." for the placeholder and loads the client2 and customer2 files, so template
     * paths stay relative and several settings differ from testAbsolutePath.
     */
    @Test
    public void testRelativePath() throws ProcessorException, ConfigurationReaderException, XMLUtilsException, IOException {
        // Builds a path of the form separator, test, separator, then the test directory relative
        // to the base directory; with "/" as separator and a relative path a/b the result is
        // /test/a/b.
        String relativePath = FilePathUtils.getRelativePath(new File(tu.getBaseDir()), new File(tu.getCurrentTestDir()));
        relativePath = File.separator + "test" + File.separator + relativePath;

        Map<String, String> replacement = new HashMap<String, String>();
        // With "." substituted, the template paths asserted near the end come out as
        // ./xtm-skl-template.xml and ./xtm-xliff-template.xml.
        replacement.put("${xtm-resources-dir}", ".");

        String defaultExtract = tu.setTestFileName("extract-conf");
        // The default file is the same as in testAbsolutePath; only the client and customer layers
        // change.
        String clientExtract = tu.setTestFileName("extract-conf-client2");
        String customerExtract = tu.setTestFileName("extract-conf-customer2");

        XmlContext defaultContext = new XmlContext(defaultExtract, "1", replacement);
        defaultContext.process();
        XmlContext clientContext = new XmlContext(clientExtract, "2", replacement);
        clientContext.process();
        XmlContext customerContext = new XmlContext(customerExtract, "3", replacement);
        customerContext.process();

        ExtractMultiContextHelper multiContextHelper;
        multiContextHelper = new ExtractMultiContextHelper(defaultContext, clientContext, customerContext, null);

        ExtractHTMLMultiSubContextHelper htmlSubContext = multiContextHelper.findHTMLSubContext();
        HtmlConfigurationProvider htmlConfProvider = htmlSubContext.getHTMLConfProvider();
        Map<String, List<HtmlAttributeToTranslateTO>> attributesToTranslate = htmlConfProvider.obtainAttributesToTranslate();
        Set<String> blockTagNames = htmlConfProvider.obtainBlockTagNames();

        Assert.assertEquals(0, attributesToTranslate.size());
        Assert.assertEquals(0, blockTagNames.size());

        TagNode instance = new TagNode();
        instance.setTagName("testclient");
        // Opposite of testAbsolutePath: with client2 and customer2, testclient is translatable and
        // testcustomer is non-translatable.
        Assert.assertEquals(false, htmlConfProvider.isNonTranslatable(new TagNodeWrapper(instance)));

        instance = new TagNode();
        instance.setTagName("testcustomer");
        Assert.assertEquals(true, htmlConfProvider.isNonTranslatable(new TagNodeWrapper(instance)));

        instance = new TagNode();
        instance.setTagName("var");
        Assert.assertEquals(false, htmlConfProvider.isNonTranslatable(new TagNodeWrapper(instance)));


        ExtractHTMLXMLMultiSubContextHelper htmlxmlSubContext = multiContextHelper.findHTMLXMLSubContext();
        XmlWithHtmlConfigurationProvider htmlxmlConfProvider = htmlxmlSubContext.getHTMLXMLConfProvider();
        Set<String> htmlTagNames = htmlxmlConfProvider.obtainHtmlTagNames();

        Assert.assertEquals(1, htmlTagNames.size());
        Assert.assertEquals(true, htmlTagNames.contains("testcustomer"));

        ExtractIDMLMultiSubContextHelper idmlSubContext = multiContextHelper.findIDMLSubContext();
        boolean hiddenLayersTranslationDecision = idmlSubContext.getHiddenLayersTranslationDecision();
        boolean lockedLayersTranslationDecision = idmlSubContext.getLockedLayersTranslationDecision();

        Assert.assertEquals(true, hiddenLayersTranslationDecision);
        Assert.assertEquals(true, lockedLayersTranslationDecision);

        ExtractTplMultiXMLSubContextHelper tplSubContext = multiContextHelper.findTplSubContext();
        List<TplFilterConfiguration> startEndPairs = tplSubContext.getStartEndPairs();
        // Two TPL start/end pairs with these layers against one in testAbsolutePath.
        Assert.assertEquals(2, startEndPairs.size());

        IExtractXlsxRegistry xlsxSubContext = multiContextHelper.findXLSXSubContext();
        boolean hiddenSheetsTranslation = xlsxSubContext.getHiddenSheetsTranslation();

        Assert.assertEquals(true, hiddenSheetsTranslation);

        IExtractJsonRegistrySettings jsonSubContext = multiContextHelper.findJsonSubContext();
        boolean prettyPrinting = jsonSubContext.getPrettyPrinting();

        // Pretty printing flips to true with these layers.
        Assert.assertEquals(true, prettyPrinting);

        ExtractDocxMultiSubContextHelper docxSubContext = multiContextHelper.findDocxSubContext();
        List<Tuple<String, String>> defaultStyleNames = docxSubContext.getNotDefaultStyleNames();

        // DOCX styles, file lists, the PPTX DOM and MS Office mappings match testAbsolutePath
        // exactly, so none of them change between the two client/customer pairs.
        Assert.assertEquals(4, defaultStyleNames.size());
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("STYLE_NAME", "DoNotTranslate")));
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("STYLE_NAME", "donottranslate")));
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("STYLE_NAME", "tw4winExternal")));
        Assert.assertEquals(true, defaultStyleNames.contains(new Tuple<String, String>("TEST", "test")));

        Map<String, List<String>> notSupportedFiles = multiContextHelper.getNotSupportedFiles();
        Assert.assertEquals("{pdf=[txt]}", notSupportedFiles.toString());

        List<String> supportedFiles = multiContextHelper.getSupportedFiles();
        Assert.assertEquals("[a, b, c, d, e]", supportedFiles.toString());

        IConfigurationDomProvider pptxSubContext = multiContextHelper.findPptxStylesSubContext();
        Document configurationDOM = pptxSubContext.getConfigurationDOM();
        String serializeDocumentToString = BasicXMLUtils.serializeDocumentToString(configurationDOM, false);
        String expected = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                          "<main>\n" +
                          "<tag-parsers id=\"EG_ColorTransform\">\n" +
                          "\t<parser type=\"string\" repeat=\"true\" node=\"a:tint\" style=\"CUSTOMER\"/>\n" +
                          "</tag-parsers>\n" +
                          "</main>";
        Assert.assertEquals(expected, serializeDocumentToString);

        ExtractMSOfficeMultiSubContextHelper msOfficeSubContext = multiContextHelper.findMSOfficeSubContext();
        Element officeFontMappingContainer = msOfficeSubContext.getFontMappingContainer();
        Element symbolMappingContainer = msOfficeSubContext.getSymbolMappingContainer();

        String office = BasicXMLUtils.serializeElementToString(officeFontMappingContainer);
        String symbol = BasicXMLUtils.serializeElementToString(symbolMappingContainer);

        String officeExp = "<font-mapping>\n" +
                           "    <x>client</x>>    \n" +
                           "    </font-mapping>";

        String symbolExp = "<symbol-font-mapping tgtFont=\"Arial Unicode MS\" on=\"false\">\n" +
                           "        <mapping srcCharCodeUnit=\"20\" tgtChar=\"customer\"/>\n" +
                           "    </symbol-font-mapping>";

        Assert.assertEquals(officeExp, office);
        Assert.assertEquals(symbolExp, symbol);

        ExtractMifMultiSubContextHelper mifSubContext = multiContextHelper.findMifSubContext();
        boolean useNewFilter = mifSubContext.getUseNewFilter();
        String xtmSklTemplate = multiContextHelper.getXTMSklTemplate();
        String xtmXliffTemplate = multiContextHelper.getXTMXliffTemplate();

        Assert.assertEquals(false, useNewFilter);
        // Relative form: the "." substitution plus a slash and the file name, with no resolution
        // against any directory.
        Assert.assertEquals("./xtm-skl-template.xml", xtmSklTemplate);
        Assert.assertEquals("./xtm-xliff-template.xml", xtmXliffTemplate);

        boolean propsEscaping = multiContextHelper.isJavaPropsEscaping();

        // Properties escaping is true here against false in testAbsolutePath.
        Assert.assertEquals(true, propsEscaping);
        Assert.assertEquals(true, multiContextHelper.hasIdmlContext());
        Assert.assertEquals(true, multiContextHelper.hasJsonContext());
        Assert.assertEquals(true, multiContextHelper.hasXlsxContext());
    }
}
