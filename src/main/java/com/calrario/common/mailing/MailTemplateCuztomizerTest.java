/*
 * Checks that every encoded template name resolves to the highest-priority file, across every
 * combination of present and missing files. Each scenario registers a fresh customizer and writes
 * files whose content is their own path into an ordered list of directories. It then renders each
 * name through TemplateManager, expecting the content of the first listed directory that holds the
 * file, or null when none does. A legacy test covers plain directory paths used directly as
 * resolver keys.
 */
package com.calrario.common.mailing;

import com.google.common.collect.Maps;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class MailTemplateCuztomizerTest {

    /**
     * Root of all scenario folders; each test writes under its own subfolder so files from one
     * scenario cannot satisfy another scenario's lookups, and a setup failure surfaces as an
     * AssertionError while the class loads.
     */
    private static final String TEST_DIR;

    static {
        try {
            TEST_DIR = new TestUtility(MailTemplateCuztomizerTest.class.getName(), "common.test.config.dir").setTestFile("temp");
        } catch (TestUtilityException e) {
            throw new AssertionError(e.getMessage());
        }
    }

    /**
     * Builds one template name per subset of paths: for n paths there are 2^n names, and bit j of
     * the number says whether the file exists under paths[j]. Paths must therefore be passed from
     * highest to lowest priority.
     */
    private static Map<String, String> prepareExhaustTemplates(String... paths) throws IOException {
        Map<String, String> exhaustTemplates = Maps.newLinkedHashMap();
        // Works for at most eight paths; with more, the binary string grows longer than the
        // eight-digit padding and substring throws.
        int n = 1 << paths.length;
        for (int i = 0; i < n; i++) {
            String template = Integer.toBinaryString(i);
            // Example: with two paths, i = 2 is "10", padded to "00000010.ftl", and bit 1 is set,
            // so the file is written only under paths[1].
            template = "00000000".substring(template.length()) + template + ".ftl";
            for (int j = 0; j < paths.length; j++) {
                if ((i & (1 << j)) != 0) {
                    String file = paths[j] + template;
                    // The file content is its own path, so rendering it reveals exactly which
                    // directory was chosen.
                    FileUtils.writeStringToFile(new File(file), file, "UTF-8");
                }
            }
            // The lowest set bit is the highest-priority copy: i = 6 (binary 110) gives j = 1, so
            // paths[1]. For i = 0, numberOfTrailingZeros returns 32 and the expectation is null
            // because no file exists.
            int j = Integer.numberOfTrailingZeros(i);
            exhaustTemplates.put(template, (j < 32) ? paths[j] + template : null);
        }
        return exhaustTemplates;
    }

    /**
     * Each customizer registers under its own fresh key, so scenarios never share a configuration
     * or its template cache.
     */
    private static ATemplateCustomizer registerTemplateCustomizer(String defaultDir, String specificDir, String defaultLocale) {
        ATemplateCustomizer customizer = new MailTemplateCustomizer(defaultDir, specificDir, defaultLocale);
        TemplateManager.registerTemplateResolver(customizer.getResolverKey(), customizer);
        return customizer;
    }

    /**
     * A FileNotFoundException from the lookup is turned into null, to match the null expectation
     * for templates with no file.
     */
    private static String processTemplate(String resolverKey, String templateName) throws IOException, TemplateException {
        Template template;
        try {
            template = TemplateManager.getTemplate(resolverKey, templateName);
        } catch (FileNotFoundException e) {
            return null;
        }
        StringWriter out = new StringWriter();
        // An empty data model is enough because the templates hold only literal text, so the
        // output equals the file content.
        template.process(Maps.newHashMap(), out);
        return out.toString();
    }

    /**
     * Clears files left by earlier runs, which could otherwise win a lookup and change the
     * expected directory.
     */
    @BeforeClass
    public static void deleteTestDirectory() throws IOException {
        FileUtils.deleteDirectory(new File(TEST_DIR));
    }

    private void exhaustTest(ATemplateCustomizer customizer, Map<String, String> templates, String... arguments)
            throws IOException, TemplateException {
        for (Map.Entry<String, String> entry : templates.entrySet()) {
            // Every entry is encoded with the same scenario arguments; only the template name
            // varies, so each file combination is checked once.
            String expected = entry.getValue(), actual = processTemplate(customizer.getResolverKey(),
                    customizer.customizeTemplate(arguments, entry.getKey()));
            Assert.assertEquals(expected, actual);
        }
    }

    @Test
    public void legacyTest() throws IOException, TemplateException {
        // The directory path is not registered, so TemplateManager uses it directly as the key and
        // wraps it in a SimpleTemplateResolver.
        String legacyDir = TEST_DIR + "/legacy";

        String file = legacyDir + "/template.ftl";
        FileUtils.writeStringToFile(new File(file), file, "UTF-8");

        Assert.assertEquals(file, processTemplate(legacyDir, "template.ftl"));
        Assert.assertEquals(null, processTemplate(legacyDir, "not-found.ftl"));
    }

    @Test
    public void emptyExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/empty/default";
        String specificDir = TEST_DIR + "/empty/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, null);

        // Only the default directory holds files; the specific directory exists but is never
        // consulted, because the client is null.
        Map<String, String> templates = prepareExhaustTemplates(defaultDir + "/");

        (new File(specificDir)).mkdirs();

        exhaustTest(customizer, templates, null, null, null, null);
    }

    @Test
    public void clientExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client/default";
        String specificDir = TEST_DIR + "/client/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, null);

        // Listed highest priority first: the client's mail-templates folder, then the default
        // directory.
        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/", defaultDir + "/");

        exhaustTest(customizer, templates, "client", null, null, null);
    }

    @Test
    public void clientCustomerExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-customer/default";
        String specificDir = TEST_DIR + "/client-customer/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, null);

        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/customers/customer/",
                specificDir + "/client/mail-templates/", defaultDir + "/");

        exhaustTest(customizer, templates, "client", "customer", null, null);
    }

    @Test
    public void clientUserExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-user/default";
        String specificDir = TEST_DIR + "/client-user/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, null);

        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/users/user/",
                specificDir + "/client/mail-templates/", defaultDir + "/");

        exhaustTest(customizer, templates, "client", null, "user", null);
    }

    @Test
    public void clientCustomerUserExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-customer-user/default";
        String specificDir = TEST_DIR + "/client-customer-user/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, null);

        // User before customer before client before default, matching the order in which
        // resolveTemplate adds directories.
        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/users/user/",
                specificDir + "/client/mail-templates/customers/customer/", specificDir + "/client/mail-templates/", defaultDir + "/");

        exhaustTest(customizer, templates, "client", "customer", "user", null);
    }

    @Test
    public void localeExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/locale/default";
        String specificDir = TEST_DIR + "/locale/specific";

        // With default locale en_GB and requested pl_PL, a pl_PL copy wins when present; otherwise
        // an en_GB copy is used.
        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, "en_GB");

        Map<String, String> templates = prepareExhaustTemplates(defaultDir + "/pl_PL/", defaultDir + "/en_GB/");

        (new File(specificDir)).mkdirs();

        exhaustTest(customizer, templates, null, null, null, "pl_PL");
    }

    @Test
    public void clientLocaleExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-locale/default";
        String specificDir = TEST_DIR + "/client-locale/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, "en_GB");

        // All pl_PL locations come before any en_GB location, because every directory is searched
        // with the requested locale before the default locale.
        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/pl_PL/",
                defaultDir + "/pl_PL/", specificDir + "/client/mail-templates/en_GB/", defaultDir + "/en_GB/");

        exhaustTest(customizer, templates, "client", null, null, "pl_PL");
    }

    @Test
    public void clientCustomerLocaleExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-customer-locale/default";
        String specificDir = TEST_DIR + "/client-customer-locale/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, "en_GB");

        Map<String, String> templates = prepareExhaustTemplates(
                specificDir + "/client/mail-templates/customers/customer/pl_PL/", specificDir + "/client/mail-templates/pl_PL/",
                defaultDir + "/pl_PL/", specificDir + "/client/mail-templates/customers/customer/en_GB/",
                specificDir + "/client/mail-templates/en_GB/", defaultDir + "/en_GB/");

        exhaustTest(customizer, templates, "client", "customer", null, "pl_PL");
    }

    @Test
    public void clientUserLocaleExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-user-locale/default";
        String specificDir = TEST_DIR + "/client-user-locale/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, "en_GB");

        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/users/user/pl_PL/",
                specificDir + "/client/mail-templates/pl_PL/", defaultDir + "/pl_PL/",
                specificDir + "/client/mail-templates/users/user/en_GB/", specificDir + "/client/mail-templates/en_GB/",
                defaultDir + "/en_GB/");

        exhaustTest(customizer, templates, "client", null, "user", "pl_PL");
    }

    @Test
    public void clientCustomerUserLocaleExhaustTest() throws IOException, TemplateException {
        String defaultDir = TEST_DIR + "/client-customer-user-locale/default";
        String specificDir = TEST_DIR + "/client-customer-user-locale/specific";

        ATemplateCustomizer customizer = registerTemplateCustomizer(defaultDir, specificDir, "en_GB");

        // Eight paths, the most the naming scheme supports, giving 256 template combinations.
        Map<String, String> templates = prepareExhaustTemplates(specificDir + "/client/mail-templates/users/user/pl_PL/",
                specificDir + "/client/mail-templates/customers/customer/pl_PL/", specificDir + "/client/mail-templates/pl_PL/",
                defaultDir + "/pl_PL/", specificDir + "/client/mail-templates/users/user/en_GB/",
                specificDir + "/client/mail-templates/customers/customer/en_GB/", specificDir + "/client/mail-templates/en_GB/",
                defaultDir + "/en_GB/");

        exhaustTest(customizer, templates, "client", "customer", "user", "pl_PL");
    }

}
