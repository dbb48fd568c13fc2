/*
 * Provider specialised to produce a character Writer for each key.
 */
package com.calrario.tm.api.dto;

import java.io.Writer;

public interface XtmWriterFactory<K> extends Provider<K, Writer> {
}
