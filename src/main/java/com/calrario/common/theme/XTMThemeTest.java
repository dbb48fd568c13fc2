/*
 * Checks that theme lookups resolve JSP and image paths for a client theme, and fall back to the
 * shared _default theme when the client or theme type is unknown. A one-time class setup points
 * the common registry at a test registry file before XTMThemeManager is asked for any theme. The
 * class is marked ignored, so JUnit skips all of its tests even though the suite lists it.
 */
package com.calrario.common.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.calrario.common.XTMLogger;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.themes.XTMTheme;
import com.calrario.common.themes.XTMThemeManager;
import com.calrario.common.themes.exceptions.ThemeManagerException;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

@Ignore("Class wasn't included in AllTest and now it doesnt pass!")
public class XTMThemeTest {

    private static XTMLogger logger;
    private static TestUtility tu;

    /**
     * Sets the system property named after CommonRegistry to the test registry.xml path and only
     * then creates the registry instance. A TestUtilityException fails the class instead of
     * letting the tests run without a registry.
     */
    @BeforeClass
    public static void setup() {

        logger = new XTMLogger(XTMThemeTest.class);
        try {
            tu = new TestUtility(XTMThemeTest.class.getName(), "common.test.config.dir");
            String registryPath = tu.setTestFileName("registry.xml");
            System.setProperty(CommonRegistry.class.getName(), registryPath);
            CommonRegistry.createInstance("theme-test", null);
        } catch (TestUtilityException tue) {
            fail(tue.getMessage());
        }

    }

    @Test
    public void testGetJspPath() {

        try {
            // The first JSP is expected under the client theme root /themes/calrario/1 and the
            // second under themes/_default/1, which is written without a leading slash.
            XTMTheme theme = XTMThemeManager.getTheme("calrario", "1");
            String testJspPath = theme.getJspPath("/tiles/pages/test/test.jsp");
            String defaultJspPath = theme.getJspPath("/tiles/pages/default/default.jsp");
            assertEquals("/themes/calrario/1/tiles/pages/test/test.jsp", testJspPath);
            assertEquals("themes/_default/1/tiles/pages/default/default.jsp", defaultJspPath);

        } catch (ThemeManagerException e) {
            logger.errorFull(e);
            fail();
        }

    }

    @Test
    public void testGetImagePath() {

        try {
            XTMTheme theme = XTMThemeManager.getTheme("calrario", "1");
            String imageLogoPath = theme.getImagePath("LOGO_SLOGAN");
            String imageButtonPath = theme.getImagePath("ADD");
            assertEquals("/themes/calrario/1/images/main/logo1.gif", imageLogoPath);
            assertEquals("/themes/calrario/1/images/pages/buttons/add1.gif", imageButtonPath);

            // Theme type 2 of the same client is expected to give the same image names under its
            // own /themes/calrario/2 root.
            theme = XTMThemeManager.getTheme("calrario", "2");
            imageLogoPath = theme.getImagePath("LOGO_SLOGAN");
            imageButtonPath = theme.getImagePath("ADD");
            assertEquals("/themes/calrario/2/images/main/logo1.gif", imageLogoPath);
            assertEquals("/themes/calrario/2/images/pages/buttons/add1.gif", imageButtonPath);

            // An unknown type number is expected to fall back to type 1 of the _default theme.
            theme = XTMThemeManager.getTheme("calrario", "-2343");
            imageLogoPath = theme.getImagePath("LOGO_SLOGAN");
            imageButtonPath = theme.getImagePath("ADD");
            assertEquals("themes/_default/1/images/main/logo1.gif", imageLogoPath);
            assertEquals("themes/_default/1/images/pages/buttons/add1.gif", imageButtonPath);

            // An unknown client name gets the same _default fallback as an unknown type.
            theme = XTMThemeManager.getTheme("xxxxxxxx", "1");
            imageLogoPath = theme.getImagePath("LOGO_SLOGAN");
            imageButtonPath = theme.getImagePath("ADD");
            assertEquals("themes/_default/1/images/main/logo1.gif", imageLogoPath);
            assertEquals("themes/_default/1/images/pages/buttons/add1.gif", imageButtonPath);

        } catch (ThemeManagerException e) {
            logger.error("karamba!", e);
            logger.errorFull(e);
            fail();
        }

    }

}
