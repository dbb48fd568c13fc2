/*
 * Exercises the static helpers of ReflectionUtils against fixture classes declared here: a
 * three-level hierarchy whose method() returns 0, 1 or 2 by depth, an Outer object graph holding
 * arrays, a matrix, collections and nested Inner objects, and a bean holding a Double. Each test
 * builds fresh fixtures, calls one helper and asserts on its return value or on fields it changed
 * in place, so tests share no state. The one call expected to fail internally on a missing method
 * is preceded by registering that exception through the inherited addExpectedExceptions.
 */
package com.calrario.common.reflection;

import com.google.common.collect.Maps;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.testutils.ExpectedExceptionTO;
import com.calrario.common.testutils.GeneralTestClass;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Transient;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Test of ReflectionUtils.
 *
 */
public class ReflectionUtilsTest extends GeneralTestClass {
	/**
	 * Non-static inner class, so every instance carries a reference to the enclosing test object.
	 * Its several constructors give findOneConstructor a choice. Its method() returning 0 marks
	 * the base of the hierarchy in the lookup tests.
	 */
	@SuppressWarnings("unused")
	public class Exampleclass {
		private int value;
		private String name;
		public Exampleclass() {
		}
		public Exampleclass(String name) {
			this.name=name;
		}
		public Exampleclass(int value) {
			this.value=value;
		}
		public Exampleclass(int value, String name) {
			this.value=value;
			this.name=name;
		}
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public int method() {
			return 0;
		}
	}

	/**
	 * Adds value1 and overrides method() to return 1, so value1 resolves to this class while the
	 * inherited value resolves to the parent.
	 */
	@SuppressWarnings("unused")
	private class Exampleclass1 extends Exampleclass{
		int value1;

		private Exampleclass1() {
		}
		@Override
		public int method() {
			return 1;
		}
	}

	/**
	 * Deepest level: method() returns 2, and value is two superclasses up, which tests how far
	 * field searches walk.
	 */
	@SuppressWarnings("unused")
	private class Exampleclass2 extends Exampleclass1 {
		int value2;

		private Exampleclass2() {
		}
		@Override
		public int method() {
			return 2;
		}
	}
	
	/**
	 * Static, so Outer's field initializers can create it without an enclosing test instance. The
	 * serialized form lists its fields as name, primitiveByte, objectByte.
	 */
	@SuppressWarnings("unused")
	public static class Inner {
		
		private int primitiveByte;
		
		private Integer objectByte;
		
		private String name;
		
		public Inner(int primitiveByte, Integer objectByte, String name) {
			this.primitiveByte = primitiveByte;
			this.objectByte = objectByte;
			this.name = name;
		}

		public int getPrimitiveByte() {
			return primitiveByte;
		}
		
		public Integer getObjectByte() {
			return objectByte;
		}
		
		public String getName() {
			return name;
		}
		
	}

	/**
	 * The expected serialized form puts its own field any before the three inherited from Inner.
	 */
	@SuppressWarnings("unused")
	public static class ExtendedInner extends Inner {
		
		private Object any;

		public ExtendedInner(int primitiveByte, Integer objectByte, String name, Object any) {
			super(primitiveByte, objectByte, name);
			this.any = any;
		}
		
		public Object getAny() {
			return any;
		}
		
	}

	@SuppressWarnings("unused")
	public static class Outer {
		
		private boolean yesNo = true;
		
		private short[] primitiveArray = {5, 2, 14};
		
		private Inner[] objectArray = {new Inner(42, 7, "first"), new ExtendedInner(9, 31, "second", "Anything")};  
		
		private int[][] matrix = new int [][]{{11, 12}, {21}};
		
		private List<Long> list = Arrays.asList(2L, 8L);
		
		private Set<Inner> set = new HashSet<Inner>(); 
		
		private Inner inner = new Inner(42, 7, "fourth");
		
		private String invisible = "Invisible";
		
		private String inaccessibleGetter = "Inaccessible getter";
		
		private static String staticField = "Static field";
		
		public Outer() {
			// A single element keeps the HashSet's iteration order, and so the serialized text,
			// fixed.
			set.add(new Inner(-5, 3, "third"));
		}

		public boolean isYesNo() {
			return yesNo;
		}

		public short[] getPrimitiveArray() {
			return primitiveArray;
		}

		public Inner[] getObjectArray() {
			return objectArray;
		}

		public int[][] getMatrix() {
			return matrix;
		}

		public List<Long> getList() {
			return list;
		}

		public Set<Inner> getSet() {
			return set;
		}

		public Inner getInner() {
			return inner;
		}
		
		@Transient
		public String getInvisible() {
			return invisible;
		}
		
		String getInaccessibleGetter() {
			return inaccessibleGetter;
		}
		
		public static String staticMethod() {
			return staticField;
		}
		
	}
	
	/**
	 * Has a getter but no setter, so the update test only passes if updateObject reaches the field
	 * some other way.
	 */
	public static class DoubleObj {
		private Double doub;
		public Double getDoub() {
			return doub;
		}
	}
	
	
	@Ignore("test was removed from AllTests and now it doesn't pass!")
	@Test
	public void testSerialize() {
		Outer obj =  new Outer();
		
		String serialized = ReflectionUtils.serialize(obj, ",");
		
		// Format expected with the "," separator: objects as "Name {field: value,...}", arrays as
		// the component type plus "[]" followed by bracketed elements, collections as simple class
		// name plus bracketed elements. Arrays.asList returns a class whose simple name is also
		// ArrayList.
		String expected = "Outer {yesNo: true,primitiveArray: short[][5, 2, 14],objectArray: Inner[][Inner {name: first,primitiveByte: 42,objectByte: 7},ExtendedInner {any: Anything,name: second,primitiveByte: 9,objectByte: 31}],matrix: int[][][int[][11, 12],int[][21]],list: ArrayList[2,8],set: HashSet[Inner {name: third,primitiveByte: -5,objectByte: 3}],inner: Inner {name: fourth,primitiveByte: 42,objectByte: 7}}";
		Assert.assertEquals(expected, serialized);
		
	}
	
	/**
	 * Test method for {@link ReflectionUtils#serialize(Object)}.
	 */
	@Test
	public void testSerializeWithDefaultSeparator() {
		Outer obj =  new Outer();
		// The default separator ends each entry with a newline, as the "\n" in the expected
		// fragments shows.
		String serialized = ReflectionUtils.serialize(obj);
		ArrayList<String> expected = new ArrayList<String>();
		expected.add("Outer {");
		expected.add("yesNo: true\n");
		expected.add("primitiveArray: short[][5, 2, 14]\n");
		expected.add("objectArray: Inner[][Inner {name: first\n");
		expected.add("primitiveByte: 42\n");
		expected.add("objectByte: 7\n");
		expected.add("}\n");
		expected.add("ExtendedInner {any: Anything\n");
		expected.add("name: second\n");
		expected.add("primitiveByte: 9\n");
		expected.add("objectByte: 31\n");
		// A nested object's closing brace is followed by "]" when it is the last array element.
		expected.add("}]\n");
		expected.add("matrix: int[][][int[][11, 12]\n");
		expected.add("int[][21]]\n");
		expected.add("list: ArrayList[2\n");
		expected.add("8]\n");
		expected.add("set: HashSet[Inner {name: third\n");
		expected.add("primitiveByte: -5\n");
		expected.add("objectByte: 3\n");
		expected.add("}]\n");
		expected.add("inner: Inner {name: fourth\n");
		expected.add("primitiveByte: 42\n");
		expected.add("objectByte: 7\n");
		expected.add("}\n");
		expected.add("}");
		// Fragments are checked only by containment, not by position, so their order in the output
		// is not pinned. Matching the summed length, for example 12 for "yesNo: true\n", then
		// rules out any extra text beyond the fragments' combined size.
		int length = 0;
		for (String partOfSerialized : expected) {
			length += partOfSerialized.length();
			Assert.assertEquals(true, serialized.contains(partOfSerialized));

		}
		Assert.assertEquals(length, serialized.length());
	}

	@Test
	public void testSerializeBackReference() {
		// A list that holds itself is written once; the inner reference gives only its class name.
		List<Object> list = new ArrayList<Object>();
		list.add("a");
		list.add(list);
		Assert.assertEquals("ArrayList[a,ArrayList...]", ReflectionUtils.serialize(list, ","));
	}
	

	@Test
	public void testDoubles() {
		try {
			DoubleObj doubleObj = new DoubleObj();
			Map<String,String> changes = Maps.newHashMap();
			// The "D" suffix is accepted by Java's double parsing, so the value must become 12.0.
			changes.put("doub","12.0D");
			ReflectionUtils.updateObject(doubleObj, changes);
			Assert.assertEquals(new Double(12.0), doubleObj.getDoub());
		} catch (ObjectUpdateException e) {
			// Turns the checked exception into a failure that carries the full stack trace text.
			Assert.fail(ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * test ReflectionUtils.findDeclaredField()
	 * @throws NoSuchFieldException 
	 * @throws SecurityException 
	 */

	@Test
	public void testFindDeclaredField() throws SecurityException, NoSuchFieldException{
		Exampleclass obj =  new Exampleclass();
		String string = "example";
		Field fieldString = string.getClass().getDeclaredField("hash"); 
	    // Field.equals compares declaring class, name and type, so the helper must find the field
	    // declared on String itself.
	    Assert.assertEquals(fieldString,ReflectionUtils.findDeclaredField("hash", String.class));
	
	    Integer integer = new Integer(100);
	    Field fieldInt = integer.getClass().getDeclaredField("MAX_VALUE"); 
	    Assert.assertEquals(fieldInt, ReflectionUtils.findDeclaredField("MAX_VALUE", Integer.class));
		// With several classes given, only Integer declares MAX_VALUE, and that field must be
		// returned.
		Assert.assertEquals(fieldInt, ReflectionUtils.findDeclaredField("MAX_VALUE", Integer.class,String.class));
	 
		//test ReflectionUtils.findDeclaredFields()
		List<Field> listOfFields = new ArrayList<Field>();
	
		
		Field field1 = string.getClass().getDeclaredField("value");
		Field field4 = string.getClass().getDeclaredField("hash");
		Field field5 = string.getClass().getDeclaredField("serialVersionUID");
		Field field6 = string.getClass().getDeclaredField("serialPersistentFields");
		Field field7 = string.getClass().getDeclaredField("CASE_INSENSITIVE_ORDER");
		listOfFields.add(field1);
		listOfFields.add(field4);
		listOfFields.add(field5);
		listOfFields.add(field6);
		listOfFields.add(field7);

		// List equality is order-sensitive, so String's fields must come back exactly in this
		// order when the flag is true.
		Assert.assertEquals(listOfFields,ReflectionUtils.findDeclaredFields(String.class,true));
		
		field1 = obj.getClass().getDeclaredField("value");
		listOfFields.clear();
		// With the flag true the result must include value, which is declared two superclasses up.
		// Only containment is checked because the list also holds value1, value2 and the
		// compiler's enclosing-instance fields.
		listOfFields=ReflectionUtils.findDeclaredFields(Exampleclass2.class,true);
	    Assert.assertEquals(true,listOfFields.contains(field1));
	}
	
	/**
	 * test ReflectionUtils.findClassWithField().
	 *
	 */
	@Test
	public void testFindClassWithField() {
		// The search starts at Exampleclass2 and must climb two levels to the declaring class.
		Assert.assertEquals(Exampleclass.class,ReflectionUtils.findClassWithField("value",Exampleclass2.class));

		Assert.assertEquals(Exampleclass1.class,ReflectionUtils.findClassWithField("value1",Exampleclass1.class));
		Assert.assertEquals(Exampleclass2.class,ReflectionUtils.findClassWithField("value2",Exampleclass2.class));
		
	}

	/**
	 * test updateObject().
	 * @throws ObjectUpdateException 
	 */
	@Test
	public void testUpdateObject() throws ObjectUpdateException {
		Exampleclass obj =  new Exampleclass();
		Map<String,String> changesMap = new HashMap<String, String>();
		changesMap.put("name", "newName");
		changesMap.put("value", "3");
		// This key matches no field, so it must come back in the returned map instead of being
		// applied.
		changesMap.put("noFound", "xxx");
		// Private fields of an inner class are reachable from the enclosing class, so the test
		// sets and reads them directly.
		obj.name = "example";
		Map<String,String> noFoundFields = ReflectionUtils.updateObject(obj, changesMap);
		Assert.assertEquals("newName",obj.name);
		// Both sides are cast to long to pick the assertEquals overload for primitives.
		Assert.assertEquals((long)3, (long)obj.value);
		Assert.assertEquals("xxx", noFoundFields.get("noFound"));
		// Only unmatched keys are returned: one here.
		Assert.assertEquals((long)1, (long)noFoundFields.size());
	}
	
	/**
	 *test getObjectAsMap()
	 */
	@Test
	public void testGetObjectAsMap() {
		Exampleclass obj =  new Exampleclass();
		obj.setName("testName");
		obj.setValue(22);
		Map<String,Object> objAsMap =ReflectionUtils.getObjectAsMap(obj);
		Map<String,Object> expMap = new HashMap<String, Object>();
		expMap.put("name", "testName");
		expMap.put("value",22);
		// Map equality requires exactly these two entries, with 22 boxed as Integer.
		Assert.assertEquals(expMap, objAsMap);
	}
	

	/**
	 * test ReflectionUtils.getObjectByMethodValue().
	 *
	 */
	@Test
	public void testGetObjectByMethodValue() {
		Exampleclass obj =  new Exampleclass();
	    Exampleclass1 obj1 = new Exampleclass1();
		Exampleclass2 obj2 = new Exampleclass2();
		List<Exampleclass> objects  = new ArrayList<Exampleclass>();
		objects.add(obj);
		objects.add(obj1);
		objects.add(obj2);
		// Scans the list in order and returns the first object whose method() result equals the
		// given value: obj for 0, obj1 for 1.
		Assert.assertEquals(obj,ReflectionUtils.getObjectByMethodValue(objects, "method", 0));
		Assert.assertEquals(obj1, ReflectionUtils.getObjectByMethodValue(objects, "method", 1));
		addExpectedExceptions(ReflectionUtils.class,new ExpectedExceptionTO("java.lang.Object.noFound()", "getObjectByMethodValue", NoSuchMethodException.class.getName()));
		// A method name no element has yields null rather than a thrown exception.
		Assert.assertEquals(null, ReflectionUtils.getObjectByMethodValue(objects, "noFound", 0));
		objects.remove(0);
		// With obj removed, obj1 is still the first element returning 1, ahead of obj2.
		Assert.assertEquals(obj1, ReflectionUtils.getObjectByMethodValue(objects, "method", 1));
	}

	
	/**
	 * test ReflectionUtils.getMethodValues().
	 *
	 */	
	@Test
	public void testGetMethodValues() {
		Exampleclass obj =  new Exampleclass();
	    Exampleclass1 obj1 = new Exampleclass1();
		Exampleclass2 obj2 = new Exampleclass2();
		List<Exampleclass> objects  = new ArrayList<Exampleclass>();

		objects.add(obj);
		objects.add(obj1);
		objects.add(obj2);
		objects.add(obj);
		List<Integer> expected = new ArrayList<Integer>();
		
		// A missing method yields an empty list, not null.
		Assert.assertEquals(expected ,ReflectionUtils.getMethodValues(objects, "noFound"));
		expected.add(0);
		expected.add(1);
		expected.add(2);
		expected.add(0);
		// One result per element in list order, duplicates kept: obj appears first and last,
		// giving 0 at both ends.
		Assert.assertEquals(expected ,ReflectionUtils.getMethodValues(objects, "method"));
	
	}
	

	
	
	@Test
	public void testFieldToString() {
		Exampleclass obj =  new Exampleclass();
	    Exampleclass1 obj1 = new Exampleclass1();
		Exampleclass2 obj2 = new Exampleclass2();
		List<Exampleclass> objects  = new ArrayList<Exampleclass>();

		// An empty list joins to an empty string.
		Assert.assertEquals("" ,ReflectionUtils.fieldToString(objects,Exampleclass.class,"method"," "));
		
		objects.add(obj);
		objects.add(obj1);
		objects.add(obj2);
		objects.add(obj2);
		// Values are joined with the separator between them and none at the end, and an empty
		// separator concatenates them.
		Assert.assertEquals("0 1 2 2" ,ReflectionUtils.fieldToString(objects,Exampleclass.class,"method"," "));
		Assert.assertEquals("0122" ,ReflectionUtils.fieldToString(objects,Exampleclass.class,"method",""));
		// A missing method yields an empty string, with no expected exception registered for this
		// call.
		Assert.assertEquals("" ,ReflectionUtils.fieldToString(objects,Exampleclass.class,"noFound"," "));
	}
	
	/**
	 * test ReflectionUtils.findOneConstructor().
	 *
	 */	@Test
	public void testFindFirstConstructor() {
		Constructor<?> findFirstConstructor = ReflectionUtils.findOneConstructor(Integer.class);
		Assert.assertTrue(null!=findFirstConstructor);
		findFirstConstructor = ReflectionUtils.findOneConstructor(String.class);
		Assert.assertTrue(null!=findFirstConstructor);
		findFirstConstructor = ReflectionUtils.findOneConstructor(Exampleclass.class);
		Assert.assertTrue(null!=findFirstConstructor);
		// A null class yields null rather than an exception.
		findFirstConstructor = ReflectionUtils.findOneConstructor(null);
		Assert.assertEquals(null, findFirstConstructor);
	}

	
	
	@Test
	public void testfindEmptyConstructor() {
		Constructor<?> findEmptyConstructor = ReflectionUtils.findEmptyConstructor(String.class);
		// String has a public no-argument constructor, so its reflective string form is returned.
		Assert.assertEquals("public java.lang.String()", findEmptyConstructor.toString());
		findEmptyConstructor = ReflectionUtils.findEmptyConstructor(Integer.class);
		// Integer has no no-argument constructor, so the result is null.
		Assert.assertEquals(null, findEmptyConstructor);
		findEmptyConstructor = ReflectionUtils.findEmptyConstructor(LinkedHashSet.class);
		Assert.assertEquals("public java.util.LinkedHashSet()", findEmptyConstructor.toString());
	}
}
