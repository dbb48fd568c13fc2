package com.calrario.webappcommon.utilities.inlineimages;

public class ImageProviderException extends Exception {

    /**
     * Default constructor.
     * @param msg message
     * @param t inner exception
     */
    public ImageProviderException(final String msg, final Throwable t) {
        super(msg, t);
    }
}
