/*
 * Hands out one Collator per locale string of an IMessages object, building it on first request
 * with SECONDARY strength and keeping it in a static map. A null IMessages gets the
 * CollatorComparators default instead, which is neither cached nor changed here.
 */
package com.calrario.webappcommon.utilities;

import com.google.common.collect.Maps;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.CollatorComparators;
import com.calrario.l10n.IMessages;

import java.text.Collator;
import java.util.Locale;
import java.util.Map;

/**
 * Caches collators per locale.
 */
public class CollatorsCache {
    private static final Map<String, Collator> COLLATORS = Maps.newHashMap();

    public static Collator get(IMessages calraRioLocale) {
        Collator collator;
        if (calraRioLocale == null) {
            collator = CollatorComparators.getDefaultCollator();
        } else {
            String locale = calraRioLocale.getLocale();
            // The lookup and the insert share one lock on the class, so two threads asking for a
            // new locale cannot both build and store a collator for it.
            synchronized (CollatorsCache.class) {
                collator = COLLATORS.get(locale);
                if (collator == null) {
                    //use the Java locale with default fallback for Collator
                    Locale javaLocale = LocaleUtils.getJavaLocaleWithDefaultFallback(locale);
                    collator = Collator.getInstance(javaLocale);
                    collator.setStrength(Collator.SECONDARY);
                    COLLATORS.put(locale, collator);
                }
            }
        }
        return collator;
    }
}
