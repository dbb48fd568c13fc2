/*
 * Checks which SRX file ExtensionAwareSRXRulesProvider picks for different combinations of client,
 * customer, template and extension. The configuration directories come from the test directory
 * that TestUtility supplies. Each test builds a provider for language nl_NL and asks for one
 * extension. It then identifies the chosen file by the before-pattern of its first break rule,
 * whose text names the level the file belongs to. The last test expects null when nothing is
 * configured for the client.
 */
package com.calrario.common.text.segment;

import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.text.ArrayUtils;

import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExtensionAwareSRXRulesProviderTest {
    /**
     * Set once in beforeClass and shared by all tests; it supplies each test's configuration
     * directory.
     */
    private static TestUtility tu;

    @BeforeClass
    public static void beforeClass() throws TestUtilityException {
        tu = new TestUtility(ExtensionAwareSRXRulesProviderTest.class.getName(), "common.test.config.dir");
    }

    @Test
    public void test01() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01",
                        null, null, "nl_NL" );

        // With no customer or template given, the client-level file is expected for pptx.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("pptx");

        Assert.assertNotNull("The customer is not given but rules for client must be found", srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "client before break yes\\.");
    }

    @Test
    public void test02() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01",
                        50l, null, "nl_NL" );

        // Customer 50 is given, yet the client extension file for xlsx is expected, so nothing for
        // that customer is matched.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("xlsx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "client extension before break yes\\.");
    }

    @Test
    public void test03() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01",
                        21l, "pptx-template", "nl_NL" );

        // Customer 21 with template pptx-template and extension pptx expects the customer-level
        // file rather than a template file.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("pptx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "customer before break yes\\.");
    }

    @Test
    public void test04() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01",
                        21l, "xlsx-template-2", "nl_NL" );

        // Customer 21 with template xlsx-template-2 expects the customer extension file for xlsx.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("xlsx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "customer extension before break yes\\.");
    }

    @Test
    public void test05() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01", 21l,
                        "client-template", "nl_NL");

        // Template client-template with pptx expects the client template file, even though
        // customer 21 is set.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("pptx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "client template before break yes\\.");
    }

    @Test
    public void test06() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01", 21l,
                        "client-template", "nl_NL");

        // The same template with xlsx expects the client template file specific to that extension.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("xlsx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "client template extension before break yes\\.");
    }

    @Test
    public void test07() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01", 21l,
                        "xlsx-template", "nl_NL");

        // Template xlsx-template with pptx expects the customer template file.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("pptx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "customer template before break yes\\.");
    }

    @Test
    public void test08() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client01", 21l,
                        "xlsx-template", "nl_NL");

        // The same template with xlsx expects the customer template extension file, the most
        // specific combination tested.
        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("xlsx");

        Assert.assertNotNull(srxRulesProvider);

        assertBeforeFirstBreakRuleIsAsExpected(srxRulesProvider, "customer template extension before break yes\\.");
    }

    @Test
    public void test09() {
        final String configurationsBaseDirectory = tu.getCurrentTestDir();

        final ExtensionAwareSRXRulesProvider extensionAwareSRXRulesProvider =
                new ExtensionAwareSRXRulesProvider(configurationsBaseDirectory, "client02", 21l,
                        "xlsx-template", "nl_NL");

        final ISRXRulesProvider srxRulesProvider = extensionAwareSRXRulesProvider.getSRXRulesProviderForExtension("xlsx");

        // client02 matches no configuration at any level, so the lookup gives null instead of a
        // provider.
        Assert.assertNull(srxRulesProvider);
    }

    /**
     * Fails if the provider has no break rules. Otherwise it compares the source text of the first
     * break rule's before-pattern, so the expected strings hold the regex escape "\\." exactly as
     * written in the rule.
     */
    private void assertBeforeFirstBreakRuleIsAsExpected(ISRXRulesProvider srxRulesProvider, String expectedBeforeFirstBreakRule) {
        final List<Rule> breakRules = srxRulesProvider.getBreakRules();
        Assert.assertTrue(ArrayUtils.isNotEmpty(breakRules));

        final Rule firstBreakRule = breakRules.get(0);

        final String beforeFirstBreakYesRule = firstBreakRule.getBeforeRule().pattern();
        Assert.assertEquals(expectedBeforeFirstBreakRule, beforeFirstBreakYesRule);
    }
}
