/*
 * Packs a fixed number of lookup arguments and a template name into one string, and unpacks that
 * string again when the template engine asks for the file, so extra lookup data can pass through a
 * loader that only receives names. customizeTemplate builds "|a|b|...|/name", and resolveTemplate
 * splits the same shape and hands the arguments to the subclass. Each instance takes its own "|n|"
 * key from a shared counter and is registered under that key.
 */
package com.calrario.common.mailing;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ATemplateCustomizer implements ITemplateResolver {

    private static final char SEPARATOR = '|';

    private static final char PATH_SEPARATOR = '/';

    /**
     * Shared by every subclass instance and incremented atomically, so keys stay distinct even
     * when instances are created on several threads: the first gets "|0|", the next "|1|".
     */
    private static AtomicLong customizerCount = new AtomicLong();

    private final String customizerKey;

    private final int argumentCount;

    public ATemplateCustomizer(int argumentCount) {
        customizerKey = SEPARATOR + String.valueOf(customizerCount.getAndIncrement()) + SEPARATOR;
        this.argumentCount = argumentCount;
    }

    public String getResolverKey() {
        return customizerKey;
    }

    public String customizeTemplate(String[] arguments, String templateName) {
        if (arguments.length != argumentCount)
            throw new IllegalArgumentException("Invalid arguments count");
        StringBuilder builder = new StringBuilder();
        // A null argument becomes an empty field, which is why resolvers test isEmpty rather than
        // null; for example ["c", null] with "t.ftl" gives "|c||/t.ftl".
        for (String argument : arguments)
            builder.append(SEPARATOR).append(argument != null ? argument : "");
        builder.append(SEPARATOR).append(PATH_SEPARATOR).append(templateName);
        return builder.toString();
    }

    @Override
    public File resolveTemplate(String templateName) {
        File result = null;
        // Names that do not start with the separator are left unresolved here.
        if (templateName.isEmpty() || templateName.charAt(0) != SEPARATOR)
            return result;
        int beg = 1, end;

        String[] arguments = new String[argumentCount];
        for (int i = 0; i < arguments.length; i++) {
            // Each field ends at the next '|', so an argument containing '|' would shift every
            // later field.
            end = templateName.indexOf(SEPARATOR, beg);
            if (end < 0)
                return result;
            arguments[i] = templateName.substring(beg, end);
            beg = end + 1;
        }

        // After the last field the next character must be '/'; otherwise, or if nothing follows,
        // the result stays null.
        if (templateName.length() != beg && templateName.charAt(beg) == PATH_SEPARATOR)
            result = resolveTemplate(templateName.substring(beg + 1), arguments);

        return result;
    }

    protected abstract File resolveTemplate(String templateName, String[] arguments);

    /**
     * Directories are tried in list order, so earlier entries take priority; only regular files
     * count, and null means no directory has the path.
     */
    protected static File searchDirectories(List<File> directories, String template) {
        File result = null;
        for (File directory : directories) {
            File file = new File(directory, template);
            if (file.isFile()) {
                result = file;
                break;
            }
        }
        return result;
    }

}
