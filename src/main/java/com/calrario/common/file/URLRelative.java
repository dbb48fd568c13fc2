/*
 * Holds a URL together with a relative path string; openStream opens the held URL, and instances
 * come only from the private constructor.
 */
package com.calrario.common.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class URLRelative
{

    private URL url;

    private String relativePath;

    private URLRelative(URL url, String relativePath)
    {
        this.url = url;
        this.relativePath = relativePath;
    }

    public URL getUrl()
    {
        return url;
    }

    public String getRelativePath()
    {
        return relativePath;
    }

    public InputStream openStream() throws IOException
    {
        return url.openStream();
    }
}
