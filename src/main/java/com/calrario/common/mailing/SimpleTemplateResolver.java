/*
 * Resolves a template name as a path relative to one fixed directory, returning the file only when
 * a regular file exists there and null otherwise.
 */
package com.calrario.common.mailing;

import java.io.File;

public class SimpleTemplateResolver implements ITemplateResolver {

    private File directory;

    public SimpleTemplateResolver(File directory) {
        this.directory = directory;
    }

    @Override
    public File resolveTemplate(String name) {
        File file = new File(directory, name);
        return file.isFile() ? file : null;
    }

}
