package com.calrario.common.zip;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test all zip utilities
 */

@RunWith(Suite.class)
@Suite.SuiteClasses(
{UnZipFileSystemLockUtilsV2Test.class, Zip64UtilsTest.class, ZipUtilsTest.class})
public class AllTests
{

}
