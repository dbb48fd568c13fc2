/*
 * JUnit 4 suite whose only member is TermFileManagerTest.
 */
package com.calrario.xtmcommon.filesmanager;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
    TermFileManagerTest.class
})
public class AllTests {}
