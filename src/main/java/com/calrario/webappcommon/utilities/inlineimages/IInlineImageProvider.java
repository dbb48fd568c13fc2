package com.calrario.webappcommon.utilities.inlineimages;

import java.io.ByteArrayInputStream;

public interface IInlineImageProvider {
    /**
     * Produce image with text specified by type and id. Type shall not be null.
     * Throws IllegalArgumentException if type if G or X with null id.
     * @param type inline type
     * @param id if type is G or X then not null id shall be provided
     * @param size of an image to produce
     * @return stream with image
     * @throws ImageProviderException thrown when sth goes wrong
     */
    ByteArrayInputStream provideImage(InlineImageTypeInfo type, Integer id, int size) throws ImageProviderException;
}
