package com.calrario.common.stream;

import com.calrario.common.functionalinterfaces.Factory;

import java.io.IOException;
import java.io.Writer;

/**
 *
 * Factory interface which on {@link Factory#get()} method returns
 * {@link Writer} objects.
 *
 */
public interface IWriterFactory extends Factory<Writer> {

    /*
     * Get <code>Writer</code> object.
     */
    @Override
    Writer get() throws IOException;
}
