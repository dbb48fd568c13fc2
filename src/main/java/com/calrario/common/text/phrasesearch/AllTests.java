/*
 * JUnit suite that runs PhraseSearcherTest when this class runs.
 */
package com.calrario.common.text.phrasesearch;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith ( Suite.class )
@Suite.SuiteClasses ( {
	PhraseSearcherTest.class
} )

public class AllTests {
}
