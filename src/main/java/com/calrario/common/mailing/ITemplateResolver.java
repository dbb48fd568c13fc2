/*
 * Maps a template name to the file that the template loader reads; the implementations shown
 * return null when no file exists.
 */
package com.calrario.common.mailing;

import java.io.File;

public interface ITemplateResolver {

    public File resolveTemplate(String templateName);

}
