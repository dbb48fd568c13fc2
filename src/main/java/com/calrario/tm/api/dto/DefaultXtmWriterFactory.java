/*
 * Turns an XtmOutputStreamFactory into an XtmWriterFactory: for each key it asks the wrapped
 * factory for an OutputStream and wraps that stream in a UTF-8 OutputStreamWriter.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * Default implementation of {@code XtmWriterFactory} : return an new {@code Writer} based on the result of
 * {@code xosf.get(key)} with UTF-8 charset.
 * 
 */
public class DefaultXtmWriterFactory<K> implements XtmWriterFactory<K> {

    private XtmOutputStreamFactory<K> xosf;

    public DefaultXtmWriterFactory(XtmOutputStreamFactory<K> xosf) {
        this.xosf = xosf;
    }

    @Override
    public Writer get(K key) throws TmProcessingException {
        try {
            // Every call builds a new writer, and closing that writer also closes the underlying
            // stream. A null stream makes the OutputStreamWriter constructor throw
            // NullPointerException.
            return new OutputStreamWriter(xosf.get(key), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new TmProcessingException("Failed to obtain an OutputStreamWriter.", e);
        }
    }

}
