/*
 * JUnit suite that runs the analyzer factory and CJK unigram analyzer tests together.
 */
package com.calrario.common.text.analyzer;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ AnalyzerFactoryTest.class, CJKUnigramAnalyzerTest.class})
public class AllTests {

}
