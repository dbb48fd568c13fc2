/*
 * Finds mail templates by searching from the most specific override directory down to the shared
 * default directory. Callers encode client, customer, user and locale with customizeTemplate. When
 * the loader later decodes that name, resolveTemplate collects the candidate directories under
 * specificDirectory/<client>/mail-templates. It tries the requested locale subfolder in each
 * directory first, then the default locale subfolder, or the bare name when no default locale is
 * set.
 */
package com.calrario.common.mailing;

import com.calrario.common.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MailTemplateCustomizer extends ATemplateCustomizer {

    private static final String TEMPLATES = File.separator + "mail-templates";

    private static final String CUSTOMERS = "customers" + File.separator;

    private static final String USERS = "users" + File.separator;

    private static final String IMAGES = File.separator + "images";

    private final File defaultDirectory;

    private final File specificDirectory;

    private final String defaultLocale;

    public MailTemplateCustomizer(String defaultDirectory, String specificDirectory) {
        this(defaultDirectory, specificDirectory, null);
    }

    public MailTemplateCustomizer(String defaultDirectory, String specificDirectory, String defaultLocale) {
        // Four encoded fields, always in the order client, customer, user, locale, which
        // resolveTemplate reads back by index.
        super(4);
        this.defaultDirectory = new File(defaultDirectory);
        this.specificDirectory = new File(specificDirectory);
        this.defaultLocale = TextUtils.nullIfEmpty(defaultLocale);
    }

    public String customizeTemplate(String client, String locale, String template) {
        return customizeTemplate(client, null, null, locale, template);
    }

    public String customizeTemplate(String client, String customer, String user, String template) {
        return customizeTemplate(client, customer, user, null, template);
    }

    public String customizeTemplate(String client, String customer, String user, String locale, String template) {
        return customizeTemplate(new String[] { client, customer, user, locale }, template);
    }

    @Override
    protected File resolveTemplate(String template, String[] arguments) {
        File file = null;

        String client = arguments[0];
        String customer = arguments[1];
        String user = arguments[2];
        String locale = arguments[3];

        List<File> directories = new ArrayList<File>();

        // Decoded arguments are never null, because absent values arrive as empty strings, so
        // emptiness alone decides which levels join the search.
        if (!client.isEmpty()) {
            File clientDir = new File(specificDirectory, client + TEMPLATES);
            if (clientDir.isDirectory()) {
                // Search priority is user directory, then customer directory, then the client
                // directory; subfolders are added only if they exist.
                if (!user.isEmpty()) {
                    File userDir = new File(clientDir, USERS + user);
                    if (userDir.isDirectory())
                        directories.add(userDir);
                }
                if (!customer.isEmpty()) {
                    File customerDir = new File(clientDir, CUSTOMERS + customer);
                    if (customerDir.isDirectory())
                        directories.add(customerDir);
                }
                directories.add(clientDir);
            }
        }
        // The default directory is always searched last, even when no client is given.
        directories.add(defaultDirectory);

        // The whole directory list is searched with the requested locale before the default locale
        // is tried. For example, with client "c", locale "pl_PL" and default "en_GB",
        // c/mail-templates/pl_PL/t.ftl and default/pl_PL/t.ftl both beat
        // c/mail-templates/en_GB/t.ftl.
        if (!locale.isEmpty()) {
            file = searchDirectories(directories, locale + File.separator + template);
        }
        if (file == null) {
            file = searchDirectories(directories, defaultLocale != null ? defaultLocale + File.separator + template : template);
        }
        return file;
    }

    /**
     * Built from the default directory only; client directories never supply images here.
     */
    public String getImagesDirectory() {
        return defaultDirectory.getPath() + IMAGES;
    }

}
