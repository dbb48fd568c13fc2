/*
 * Makes a deep copy of an object by writing it with Java serialization into an in-memory byte
 * array and reading it straight back, so the result shares no references with the input.
 */
package com.calrario.common.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Utils for serialization/deserialization objects
 *
 */
public class ObjectSerializationUtils {

	/**
	 * Serialize and deserialize object
	 *
	 * @param <X>
	 *            type of parameter
	 * @param object
	 *            object to process (need to implement Serializable)
	 * @return serialized and deserialized object
	 * @throws IOException
	 *             if some error occurred
	 * @throws ClassNotFoundException
	 *             if object can't be deserialized
	 */
	public static <X> X serializeAndDeserialize(X object) throws IOException,
			ClassNotFoundException {
		X deserializedObject = null;
		ByteArrayOutputStream inMemoryOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			inMemoryOutputStream = new ByteArrayOutputStream();
			objectOutputStream = new ObjectOutputStream(inMemoryOutputStream);
			// The whole object graph must be Serializable, otherwise writeObject throws
			// NotSerializableException, which is an IOException.
			objectOutputStream.writeObject(object);
		} finally {
			// Closing flushes the object stream's buffered bytes into the byte array, which has to
			// happen before toByteArray is read below.
			objectOutputStream.close();
		}
		InputStream inMemoryInputStream = null;
		ObjectInputStream inputObjectStream = null;
		try {
			inMemoryInputStream = new ByteArrayInputStream(
					inMemoryOutputStream.toByteArray());
			inputObjectStream = new ObjectInputStream(inMemoryInputStream);
			// The cast is unchecked; the copy has the runtime class of the original, and transient
			// fields come back with default values, null for references.
			deserializedObject = (X) inputObjectStream.readObject();
		} finally {
			inputObjectStream.close();
		}
		return deserializedObject;
	}
}
