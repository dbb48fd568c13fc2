/*
 * JUnit tests that run DocumentElementFinder on configured test files and check the root name, the
 * prefix split, the namespace map, and that the "ditaarch" retry lets a map file without a
 * namespace declaration be read.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.TestUtility;

import java.io.File;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DocumentElementFinderTest {

	private static XTMLogger logger = new XTMLogger(DocumentElementFinderTest.class);
	private static TestUtility tu;

	@BeforeClass
	public static void setUp() {
		try {
			tu = new TestUtility(DocumentElementFinderTest.class.getName(), "common.test.config.dir");
		} catch (Exception e) {
			logger.errorFull(e);
			throw new RuntimeException(e);
		}
	}

	@Test
	public void test1() throws Exception {
		String fileName = tu.setTestFileName("test1");
		DocumentElementFinder rootFinder = new DocumentElementFinder();
		rootFinder.process(new File(fileName));
		String rootName = rootFinder.getRootName();
		Assert.assertEquals("document", rootName);
	}

	@Test
	public void test2() throws Exception {
		String fileName = tu.setTestFileName("test2");
		DocumentElementFinder rootFinder = new DocumentElementFinder();
		rootFinder.process(new File(fileName));

		String rootName = rootFinder.getRootName();
		String prefix = rootFinder.getPrefix();
		String rootNode = rootFinder.getRootFulName();
		Map<String, String> namespaces = rootFinder.getNamespaces();

		Assert.assertEquals("document", rootName);
		Assert.assertEquals("prefix", prefix);
		Assert.assertEquals("prefix:document", rootNode);
		Assert.assertEquals(1, namespaces.size());
		// Exactly one entry is expected, so a single iterator step over keys and values reads that
		// one mapping.
		Assert.assertEquals("prefix", namespaces.keySet().iterator().next());
		Assert.assertEquals("test", namespaces.values().iterator().next());
		Assert.assertNotSame("test2", namespaces.values().iterator().next());
	}

	@Test
	public void testDitaFileWithoutNamespace_ShouldWorkAnyway() throws Exception {
		String noNamespaceDitaMapFile = tu.setTestFile("no-namepsace-dita-map.ditamap");
		// Only a ProcessorException whose cause starts with the undeclared "ditaarch" message
		// fails the test, since the retry should absorb that error; any other one is rethrown and
		// reported as an error.
		try {
			DocumentElementFinder finder = new DocumentElementFinder();
			finder.process(new File(noNamespaceDitaMapFile));
		} catch (ProcessorException e) {
			Throwable cause = e.getCause();
			if (cause.getMessage() != null && cause.getMessage().startsWith("Undeclared namespace prefix \"ditaarch\"")) {
				Assert.fail("test failed.");
			} else {
				// By default, other exceptions are just thrown.
				throw e;
			}
		}
	}

}
