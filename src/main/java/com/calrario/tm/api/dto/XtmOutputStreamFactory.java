/*
 * Provider specialised to produce an OutputStream for each key.
 */
package com.calrario.tm.api.dto;

import java.io.OutputStream;

public interface XtmOutputStreamFactory<K> extends Provider<K, OutputStream> {
}
