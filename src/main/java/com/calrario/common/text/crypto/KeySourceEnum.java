/*
 * Chooses where the cipher base class loads its key from: a classpath resource, a file path, or a
 * Base64 string.
 */
package com.calrario.common.text.crypto;

public enum KeySourceEnum {

	CLASSPATH, DISK, STRING

}
