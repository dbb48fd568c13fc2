/*
 * Stand-in for com.aspose.cells.Encoding: a character set, by name.
 */
package com.aspose.cells;

import java.nio.charset.Charset;

public class Encoding {
    final Charset charset;

    Encoding(Charset charset) {
        this.charset = charset;
    }

    public static Encoding getEncoding(String name) {
        return new Encoding(Charset.forName(name));
    }
}
