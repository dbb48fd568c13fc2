/*
 * Checks that the serialization round trip yields a distinct object whose fields match by
 * reflection, covering a simple class, an empty list, and a subclass with a transient field.
 */
package com.calrario.common.serialization;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.junit.Assert;
import org.junit.Test;

public class ObjectSerializationUtilsTest {

	/**
	 * Nested fixtures; the subclass inherits Serializable and adds one persisted field and one
	 * transient field.
	 */
	private static class ClassForTests implements Serializable {

		private String string;

		public void setString(String string) {
			this.string = string;
		}

		public String getString() {
			return string;
		}
	}

	private static class InheritatedClassForTests extends ClassForTests {

		private String secondString;

		transient String transientString;

		public String getTransientString() {
			return transientString;
		}

		public void setTransientString(String transientString) {
			this.transientString = transientString;
		}

		public void setSecondString(String secondString) {
			this.secondString = secondString;
		}
	}

	@Test
	public void simpleClassTest() throws ClassNotFoundException, IOException {
		ClassForTests object = new ClassForTests();
		object.setString("test");
		ClassForTests processed = ObjectSerializationUtils
				.serializeAndDeserialize(object);
		// reflectionEquals compares field by field, because the fixture does not override equals.
		Assert.assertTrue(EqualsBuilder.reflectionEquals(object, processed));
		Assert.assertEquals(object.getString(), processed.getString());
		// Confirms a new instance was built rather than the same reference returned.
		Assert.assertNotSame(object, processed);
	}

	@Test
	public void emptyListTest() throws ClassNotFoundException, IOException {
		List<String> list = Lists.newArrayList();
		List<String> secondList = ObjectSerializationUtils
				.serializeAndDeserialize(list);
		Assert.assertTrue(EqualsBuilder.reflectionEquals(list, secondList));
	}

	@Test
	public void inheritatedClassTest() throws ClassNotFoundException,
			IOException {
		InheritatedClassForTests object = new InheritatedClassForTests();
		// Non-ASCII characters check that string content survives the byte round trip intact.
		object.setString("test"
				+ "ヽ(⌐■╭͜ʖ╮■)ﾉ");
		object.setSecondString("test2");
		object.setTransientString("transientTest");
		ClassForTests processed = ObjectSerializationUtils
				.serializeAndDeserialize(object);
		InheritatedClassForTests otherProcessed = ObjectSerializationUtils
				.serializeAndDeserialize(object);
		// reflectionEquals skips transient fields by default, so this passes even though
		// transientString is lost; the next assertion confirms it came back null.
		Assert.assertTrue(EqualsBuilder.reflectionEquals(object, processed));
		Assert.assertNull(otherProcessed.getTransientString());
	}
}
