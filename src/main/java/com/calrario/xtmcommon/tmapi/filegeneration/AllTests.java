/*
 * JUnit 4 suite that runs both filegeneration test classes together with the services package
 * suite.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ IdmlImagePathReplacerTest.class, IndesignPreviewFontsHandlerTest.class, com.calrario.xtmcommon.tmapi.filegeneration.services.AllTests.class })
public class AllTests {
}
