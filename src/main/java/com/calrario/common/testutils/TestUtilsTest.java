/*
 * Unit tests for the reflection helpers in TestUtils: listing field names, reading one field's
 * value, building a name-to-value map, and filling an object's fields with data. Each helper runs
 * against small inner fixture classes whose fields mix visibility, boxing, enum values and
 * inheritance, so every expected count and value below follows directly from those declarations.
 * Calls passing true are expected to cover fields of every visibility, while calls passing false
 * cover only public ones.
 */
package com.calrario.common.testutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.junit.Test;

public class TestUtilsTest {

	private static XTMLogger logger = new XTMLogger(TestUtils.class);
	
	/**
	 * Enum whose constant is stored in TestClass.n, used to check that enum values come back
	 * unchanged.
	 */
	enum Enumber {
		one, two;
	}

	/**
	 * Fixture with seven fields: public a, d, f and n, protected c, and private b and e, where b
	 * keeps its default 0 and e stays null. As a non-static inner class it also holds a hidden
	 * reference to the enclosing test instance, which the expected field counts leave out.
	 */
	@SuppressWarnings("unused")
	class TestClass {
		public int a = 1;
		private int b;
		protected Integer c = Integer.valueOf(2);
		public String d = "text";
		private Object e;
		public Object f = new Object();
		public Enumber n = Enumber.one;

		public TestClass() {};
	}

	/**
	 * Adds public x (default 0) and private y set to -1, so the extended-class tests can check
	 * that fields from both this class and TestClass are reported.
	 */
	@SuppressWarnings("unused")
	class ExtendedTestClass extends TestClass {
		public int x;
		private Integer y = Integer.valueOf(-1);

		public ExtendedTestClass() {
			super();
		}

	}

	/**
	 * Target for insertDataIntoFields; b is left out of the changes map and d already holds 1.
	 */
	@SuppressWarnings("unused")
	class AClass {
		public TestClass a;
		public List b;
		public Integer c;
		public int d=1;
	}
	
	/**
	 * Package-private boxed number, BigInteger and Character fields, all null after construction,
	 * used to check that each type receives a generated value.
	 */
	@SuppressWarnings("unused")
	class Numbers{
		Double d;
		Short s;
		Float f;
		Integer i;
		BigInteger bi;
		Long l;
		Byte b;
		Character c;
	}


	@Test
	public void testInsertDataIntoFields() {
		AClass a = new AClass();
		Map<String, Object> changesMap = new HashMap<String, Object>();
		changesMap.put("a", new TestClass());
		// Only a and c are supplied; b is absent from the map yet is still expected to be non-null
		// afterwards, while primitive d must keep its initial 1.
		changesMap.put("c", new Integer(1));
		// Exceptions are rethrown, so a failure inside insertDataIntoFields fails the test as a
		// thrown error.
		try {
			TestUtils.insertDataIntoFields(a, changesMap);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			logger.errorFull(e);
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
		assertNotNull(a.a);
		assertNotNull(a.b);
		assertNotNull(a.c);	
		assertEquals(1, a.d);
	}

	@Test
	public void testGetFieldNamesPublic() {
		TestClass testObject = new TestClass();
		String[] names = TestUtils.getFieldNames(testObject, false);
		// Four public fields a, d, f and n; protected c and private b and e are excluded.
		assertEquals(4, names.length);
		assertTrue(ArrayUtils.contains(names, "a"));
		assertTrue(ArrayUtils.contains(names, "d"));
		assertTrue(ArrayUtils.contains(names, "f"));
		assertTrue(ArrayUtils.contains(names, "n"));
	}

	@Test
	public void testGetFieldNamesPublicFromExtendedClass() {
		TestClass testObject = new ExtendedTestClass();
		String[] names = TestUtils.getFieldNames(testObject, false);
		// The four public fields of TestClass plus public x from the subclass; private y is
		// excluded.
		assertEquals(5, names.length);
		assertTrue(ArrayUtils.contains(names, "a"));
		assertTrue(ArrayUtils.contains(names, "d"));
		assertTrue(ArrayUtils.contains(names, "f"));
		assertTrue(ArrayUtils.contains(names, "n"));
		assertTrue(ArrayUtils.contains(names, "x"));
	}
	
	@Test
	public void testGetFieldNames() {
		TestClass testObject = new TestClass();
		String[] names = TestUtils.getFieldNames(testObject, true);
		// All seven declared fields, regardless of visibility.
		assertEquals(7, names.length);
		assertTrue(ArrayUtils.contains(names, "a"));
		assertTrue(ArrayUtils.contains(names, "b"));
		assertTrue(ArrayUtils.contains(names, "c"));
		assertTrue(ArrayUtils.contains(names, "d"));
		assertTrue(ArrayUtils.contains(names, "e"));
		assertTrue(ArrayUtils.contains(names, "f"));
		assertTrue(ArrayUtils.contains(names, "n"));
	}
	
	@Test
	public void testGetFieldNamesFromExtendedClass() {
		TestClass testObject = new ExtendedTestClass();
		String[] names = TestUtils.getFieldNames(testObject, true);
		// The seven inherited fields plus x and y, giving 9.
		assertEquals(9, names.length);
		assertTrue(ArrayUtils.contains(names, "a"));
		assertTrue(ArrayUtils.contains(names, "b"));
		assertTrue(ArrayUtils.contains(names, "c"));
		assertTrue(ArrayUtils.contains(names, "d"));
		assertTrue(ArrayUtils.contains(names, "e"));
		assertTrue(ArrayUtils.contains(names, "f"));
		assertTrue(ArrayUtils.contains(names, "n"));
		assertTrue(ArrayUtils.contains(names, "x"));
		assertTrue(ArrayUtils.contains(names, "y"));
	}

	@Test
	public void testGetValueFromField() {
		TestClass testObject = new TestClass();
		// Reads a public primitive, a protected Integer and an enum; the primitive 1 comes back
		// boxed as an Integer.
		Object value1 = TestUtils.getValueFromField(testObject, "a");
		Object value2 = TestUtils.getValueFromField(testObject, "c");
		Object value3 = TestUtils.getValueFromField(testObject, "n");
		assertEquals(Integer.valueOf(1), value1);
		assertEquals(Integer.valueOf(2), value2);
		assertEquals(Enumber.one, value3);
	}
	
	@Test
	public void testGetValueFromFieldFromExtendedClass() {
		TestClass testObject = new ExtendedTestClass();
		Object value1 = TestUtils.getValueFromField(testObject, "a");
		Object value2 = TestUtils.getValueFromField(testObject, "c");
		Object value3 = TestUtils.getValueFromField(testObject, "n");
		// The expected -1 shows that the lookup goes by the object's runtime class, since y is
		// private to ExtendedTestClass while testObject is declared as TestClass.
		Object value4 = TestUtils.getValueFromField(testObject, "y");
		assertEquals(Integer.valueOf(1), value1);
		assertEquals(Integer.valueOf(2), value2);
		assertEquals(Enumber.one, value3);
		assertEquals(Integer.valueOf(-1), value4);
	}

	@Test
	public void testGetFieldNamesWithValues() {
		TestClass testObject = new TestClass();
		Map<String,Object> result = TestUtils.getFieldNamesWithValues(testObject, true);
		assertEquals(Integer.valueOf(1), result.get("a"));
		// The unset private int b is reported as 0 and the unset e as null; x and y do not exist
		// on TestClass, so get returns null for them.
		assertEquals(Integer.valueOf(0), result.get("b"));
		assertEquals(Integer.valueOf(2), result.get("c"));
		assertEquals("text", result.get("d"));
		assertEquals(null, result.get("e"));
		assertEquals(testObject.f, result.get("f"));
		assertEquals(Enumber.one, result.get("n"));
		assertEquals(null, result.get("x"));
		assertEquals(null, result.get("y"));
	}
	
	@Test
	public void testGetFieldNamesWithValuesFromExtendedClass() {
		TestClass testObject = new ExtendedTestClass();
		Map<String,Object> result = TestUtils.getFieldNamesWithValues(testObject, true);
		assertEquals(Integer.valueOf(1), result.get("a"));
		assertEquals(Integer.valueOf(0), result.get("b"));
		assertEquals(Integer.valueOf(2), result.get("c"));
		assertEquals("text", result.get("d"));
		assertEquals(null, result.get("e"));
		assertEquals(testObject.f, result.get("f"));
		assertEquals(Enumber.one, result.get("n"));
		// On the subclass, x appears with its default 0 and y with its initial -1.
		assertEquals(Integer.valueOf(0), result.get("x"));
		assertEquals(Integer.valueOf(-1), result.get("y"));
	}

	@Test
	public void testGetFieldNamesWithValuesPublic() {
		TestClass testObject = new TestClass();
		Map<String,Object> result = TestUtils.getFieldNamesWithValues(testObject, false);
		assertEquals(Integer.valueOf(1), result.get("a"));
		// With false, private b and protected c are left out of the map, so get returns null for
		// them.
		assertEquals(null, result.get("b"));
		assertEquals(null, result.get("c"));
		assertEquals("text", result.get("d"));
		assertEquals(null, result.get("e"));
		assertEquals(testObject.f, result.get("f"));
		assertEquals(Enumber.one, result.get("n"));
		assertEquals(null, result.get("x"));
		assertEquals(null, result.get("y"));
	}
	
	@Test
	public void testGetFieldNamesWithValuesFromExtendedClassPublic() {
		TestClass testObject = new ExtendedTestClass();
		Map<String,Object> result = TestUtils.getFieldNamesWithValues(testObject, false);
		assertEquals(Integer.valueOf(1), result.get("a"));
		assertEquals(null, result.get("b"));
		assertEquals(null, result.get("c"));
		assertEquals("text", result.get("d"));
		assertEquals(null, result.get("e"));
		assertEquals(testObject.f, result.get("f"));
		assertEquals(Enumber.one, result.get("n"));
		// Public x is included with its default 0, while private y is not.
		assertEquals(Integer.valueOf(0), result.get("x"));
		assertEquals(null, result.get("y"));
	}
	
	@Test
	public void testFillDataTypes() {
		Numbers numbers = new Numbers();
		try {
		    // A null changes map is passed, so every field is expected to be filled; the asserts
		    // check only that each is non-null, not which value was chosen.
		    TestUtils.insertDataIntoFields(numbers, null);
		    assertNotNull(numbers.b);
		    assertNotNull(numbers.bi);
		    assertNotNull(numbers.c);
		    assertNotNull(numbers.d);
		    assertNotNull(numbers.f);
		    assertNotNull(numbers.i);
		    assertNotNull(numbers.l);
		    assertNotNull(numbers.s);
		} catch (IllegalArgumentException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new RuntimeException(e);
		}
	}
}
