/*
 * Keeps one FreeMarker Configuration per resolver key and loads templates through it. A registered
 * ITemplateResolver, or a SimpleTemplateResolver for an unregistered key that names an existing
 * directory, is wrapped in a TemplateLoader. FreeMarker then asks the resolver for a File and
 * reads it as UTF-8. All access to the shared map is synchronized, and a key keeps its
 * configuration for the life of the process.
 */
package com.calrario.common.mailing;

import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.text.TextUtils;

import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class TemplateManager {

    /**
     * Static and never cleared, so a key can be registered only once per process; this is why each
     * customizer generates a new key.
     */
    private static Map<String, Configuration> configurations = new HashMap<String, Configuration>();

    public static Template getTemplate(String resolverKey, String templateName) throws IOException {
        // The Configuration caches templates by name, so repeated calls reuse parsed templates and
        // recheck the file only after the update delay.
        return getConfiguration(resolverKey).getTemplate(templateName);
    }

    public static void registerTemplateResolver(String resolverKey, ITemplateResolver templateResolver) {
        synchronized (configurations) {
            // A duplicate key throws instead of replacing the entry, so an existing configuration
            // and its cache are never swapped out.
            if (configurations.containsKey(resolverKey))
                throw new IllegalArgumentException("Template resolver name already registered: " + resolverKey);
            configurations.put(resolverKey, createConfiguration(templateResolver));
        }
    }

    private static Configuration getConfiguration(String name) {
        synchronized (configurations) {
            Configuration configuration = configurations.get(name);
            if (configuration != null)
                return configuration;
            // Unregistered names are treated as plain template directories:
            if (TextUtils.isEmpty(name) || !(new File(name)).isDirectory())
                throw new IllegalArgumentException("Unknown resolver name: " + name);
            configuration = createConfiguration(new SimpleTemplateResolver(new File(name)));
            // Cached like a registered resolver, so later calls with the same path skip the
            // directory check.
            configurations.put(name, configuration);
            return configuration;
        }
    }

    private static Configuration createConfiguration(ITemplateResolver templateResolver) {
        Configuration configuration = new Configuration();
        configuration.setDefaultEncoding("UTF-8");
        // With localized lookup off, FreeMarker passes names unchanged instead of trying
        // locale-suffixed variants, so encoded "|...|/name" strings reach the resolver intact.
        configuration.setLocalizedLookup(false);
        // Changed template files are picked up after at most 60 seconds.
        configuration.setTemplateUpdateDelay(60);
        configuration.setTemplateLoader(new TemplateResolverLoader(templateResolver));
        return configuration;
    }

    private static class TemplateResolverLoader implements TemplateLoader {

        private ITemplateResolver nameResolver;

        public TemplateResolverLoader(ITemplateResolver nameResolver) {
            this.nameResolver = nameResolver;
        }

        @Override
        public Object findTemplateSource(String templateName) throws IOException {
            // A null result tells FreeMarker the template does not exist, and getTemplate then
            // fails with a not-found exception.
            return nameResolver.resolveTemplate(templateName);
        }

        @Override
        public long getLastModified(Object templateSource) {
            // The source is always the File returned by findTemplateSource, so the cast holds;
            // FreeMarker compares this timestamp to decide when to reload.
            return ((File) templateSource).lastModified();
        }

        @Override
        public Reader getReader(Object templateSource, String encoding) throws IOException {
            // Decoded with the encoding FreeMarker passes in, which is UTF-8 unless set otherwise.
            return new InputStreamReader(new XTMFileInputStream((File) templateSource), encoding);
        }

        /**
         * Nothing to release, because the source is only a File; the Reader from getReader is
         * closed by FreeMarker.
         */
        @Override
        public void closeTemplateSource(Object templateSource) throws IOException {
        }

    }

}
