/*
 * JUnit 4 suite that runs the AES encryption tests in AESEncryptionTest.
 */
package com.calrario.common.text.encryption;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	AESEncryptionTest.class
})
public class AllTests {

}
