/*
 * Gives mail message workers one loaded locale and helpers that turn localization ids into
 * freemarker template fields or plain strings. A subclass must call prepareLocalizationMap before
 * any other method here, because every helper reads the calraRioLocale field that it fills. While
 * that field is null, each addLocalizedText overload adds nothing, getLocalizedText returns null,
 * getMessage returns an empty string, and getMailTitle falls back to getDefaultTemplateTitle.
 * Overloads that take no group read from "MAILING_TEXTS" (the same value as MAILING_TEXTS_GROUP),
 * while the mail title is read from MAILING_GROUP.
 */
package com.calrario.webappcommon.mailing;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleDescriptor;
import com.calrario.common.mailing.AMailMessageWorker;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.locale.LocalizationUtils;

import java.util.Map;

/**
 * Contains convenient methods for working with localization texts.
 *
 * @see ALocalizedMailMessage#prepareLocalizationMap(com.calrario.common.locale.LocaleDescriptor)
 */
public abstract class ALocalizedMailMessage extends AMailMessageWorker implements MailingGroupCommons {

    /**
     * The {@link IMessages} for the selected locale.
     *
     * @see IMessages
     * @see ALocalizedMailMessage#prepareLocalizationMap(com.calrario.common.locale.LocaleDescriptor)
     */
    protected IMessages calraRioLocale;

    /**
     * Make localization messages map.
     *
     * @param localeDescriptor the locale descriptor
     */
    protected void prepareLocalizationMap(LocaleDescriptor localeDescriptor) {
        // Any failure while loading is logged with its full stack trace and then swallowed, so
        // building the mail goes on and calraRioLocale keeps its previous value, which is null on a
        // first call.
        try {
            calraRioLocale = LocalizationUtils.obtainLocale(localeDescriptor);
        } catch (Exception e) {
            LOGGER.error(ExceptionUtil.getStackTrace(e));
        }
    }

    /**
     * Obtain the texts from <strong>mailing group</strong> on the base of text's identifier.
     *
     * @param name      the name of variable in the freemarker template
     * @param elementId the identifier for the localization text
     */
    protected void addLocalizedText(String name, String elementId) {
        // This null guard is repeated in every overload: with no locale loaded, nothing is added
        // under name.
        if (calraRioLocale != null)
            addField(name, calraRioLocale.get("MAILING_TEXTS", elementId), false);
    }

    /**
     * Obtain the texts from <strong>mailing group</strong> on the base of text's identifier and replacements.
     *
     * @param name      the name of variable in the freemarker template
     * @param elementId the identifier for the localization text
     * @param params   the replacement for the localization text
     */
    protected void addLocalizedText(String name, String[] elementId, String[][] params) {
        if (calraRioLocale != null) {
            // elementId and params are parallel arrays, and text i is built from elementId[i] with
            // params[i]. If params is shorter than elementId, this throws
            // ArrayIndexOutOfBoundsException. For example, ids {"A","B"} with params {{"x"},{}}
            // give a two-element array.
            String[] texts = new String[elementId.length];
            for (int i = 0, tLen = elementId.length; i < tLen; i++)
                texts[i] = calraRioLocale.get("MAILING_TEXTS", elementId[i], params[i]);
            // The whole array is added as a single field through the two-argument addField, unlike
            // the single-text overloads.
            addField(name, texts);
        }
    }

    /**
     * Obtain the texts from <strong>mailing group</strong> on the base of text's identifier and replacements.
     *
     * @param name      the name of variable in the freemarker template
     * @param elementId the identifier for the localization text
     * @param params   the replacement for the localization text
     */
    protected void addLocalizedText(String name, String elementId, String[] params) {
        // The replacements are positional here; the Map overload below substitutes them by key
        // instead.
        if (calraRioLocale != null)
            addField(name, calraRioLocale.get("MAILING_TEXTS", elementId, params), false);
    }

    /**
     * Obtain the texts from <strong>mailing group</strong> on the base of text's identifier and replacements.
     *
     * @param name      the name of variable in the freemarker template
     * @param elementId the identifier for the localization text
     * @param params   the replacement for the localization text
     */
    protected void addLocalizedText(String name, String elementId, Map<String, String> params) {
        // ACommonMessage.prepareFooterLocalizedTexts uses this overload with the keys
        // home_page_url and application_name.
        if (calraRioLocale != null)
            addField(name, calraRioLocale.get("MAILING_TEXTS", elementId, params), false);
    }

    /**
     * Obtain the texts from the specified group on the base of text's identifier.
     *
     * @param name      the name of variable in the freemarker template
     * @param group     the group which contains the element
     * @param elementId the node element id
     */
    protected void addLocalizedText(String name, String group, String elementId) {
        // Passing a String as the third argument picks this overload, where the second argument is
        // the group. Passing a String[] picks the MAILING_TEXTS overload, where the second
        // argument is the element id.
        if (calraRioLocale != null)
            addField(name, calraRioLocale.get(group, elementId), false);
    }

    /**
     * Obtain localized text.
     *
     * @param group     the group where is the specified element id
     * @param elementId the localized text id
     * @return the localized text, or {@code null} when no locale is loaded
     * @see ALocalizedMailMessage#getMessage(java.lang.String, java.lang.String)
     */
    protected String getLocalizedText(String group, String elementId) {
        // The null default lets callers tell "no locale" apart from a real text; getMessage
        // returns an empty string instead.
        String localizationText = null;
        if (calraRioLocale != null)
            localizationText = calraRioLocale.get(group, elementId);
        return localizationText;
    }

    /**
     * Obtain the text of specified {@code elementId} from the {@code group}
     * and add {@code params} to it.
     *
     * @param name      the name of variable in the freemarker template
     * @param group     the group which contains the element
     * @param elementId the node element id
     * @param params   the replacement for the localization text
     */
    protected void addLocalizedText(String name, String group,
                                    String elementId, String[] params) {
        if (calraRioLocale != null)
            addField(name, calraRioLocale.get(group, elementId, params), false);
    }

    /**
     * Obtain message by element id.
     *
     * @param group     the group where is the specified element id
     * @param elementId the localized text id
     * @return the localized text, or an empty string when no locale is loaded
     * @see ALocalizedMailMessage#getLocalizedText(String, String)
     */
    protected String getMessage(String group, String elementId) {
        // Starts as an empty string, so callers can concatenate the result without a null check
        // when no locale is loaded.
        String localizationText = "";
        if (calraRioLocale != null)
            localizationText = calraRioLocale.get(group, elementId);
        return localizationText;
    }

    /**
     * Prepared mail title.
     *
     * @return the mail title
     */
    protected abstract String getDefaultTemplateTitle();

    /**
     * Get template title.
     *
     * @return the template title.
     */
    protected abstract String getTemplateTitle();

    /**
     * The token mapping for the title.
     *
     * @return the map
     */
    protected abstract Map<String, String> getTemplateTitleMapReplacements();

    /**
     * The title of the mail.
     *
     * @return the title of the email
     */
    protected String getMailTitle() {
        // The three abstract title methods are called only on the branch that is taken:
        // getDefaultTemplateTitle without a locale, otherwise the id and the named replacements
        // looked up in MAILING_GROUP.
        return calraRioLocale == null ?
                getDefaultTemplateTitle() : calraRioLocale.get(MAILING_GROUP,
                getTemplateTitle(),
                getTemplateTitleMapReplacements());
    }
}
