/*
 * Supplies the ITS rules file chosen by a lookup.
 */
package com.calrario.common.its;

import java.io.File;

public interface IItsFileProvider {
    public File getItsFile();
}
