/*
 * Adds nothing, so it behaves exactly as XliffFileWriter.
 */
package com.calrario.tm.api.dto;

public class SklFileWriterFactory extends XliffFileWriter {
}
