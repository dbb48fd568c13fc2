/*
 * Reads three XLIFF extraction settings from the multi-XML configuration and serves them through
 * IExtractXliffRegistry. Each getter rereads one attribute and applies its own default: HIDE for
 * the translate=no action, false for default resegmenting, and true for treating protected mrk
 * elements as not translatable.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;

/**
 * Result helper for xliff extractors.
 * 
 */
public class ExtractXlfMultiSubContextHelper extends ExtractMultiXMLSubContextHelper implements IExtractXliffRegistry {

    /* Enum declarations */
    public enum TranslateNoAction {
        /**
         * The constant names double as the accepted configuration values, which are matched
         * ignoring case.
         */
        HIDE, LOCK, SHOW;
    }

    /* Static Constants */
    private static final String ATTR_ACTION = "action";
    private static final String TRANSLATE_NO = "translateNo";

    private static final String ATTR_DECISION = "decision";
    private static final String DEFAULT_CAN_RESEGMENT = "defaultCanResegment";
    private static final String PROTECTED_MRK_IS_NOT_TRANSLATABLE = "protectedMrkIsNotTranslatable";

    private static final long serialVersionUID = 8595236271710455856L;

    /**
     * Empty constructor
     */
    public ExtractXlfMultiSubContextHelper() {

    }

    /**
     * Constructor
     * 
     * @param multiXMLConf
     */
    public ExtractXlfMultiSubContextHelper(MultiXMLConf multiXMLConf) {
        super(multiXMLConf);
    }

    /**
     * Returns the action for translate="no"
     * 
     * @return default - HIDE
     */
    @Override
    public TranslateNoAction getTranslateNoAction() {
        TranslateNoAction selectedAction = TranslateNoAction.HIDE;
        // Case does not matter: "lock" selects LOCK, while a missing attribute or an unknown value
        // such as "skip" keeps HIDE.
        String actionAttributeValue = getMultiXMLConf().findElementAttributeByTagName(TRANSLATE_NO, ATTR_ACTION);
        if (actionAttributeValue != null) {
            for (TranslateNoAction action : TranslateNoAction.values()) {
                if (action.toString().equalsIgnoreCase(actionAttributeValue)) {
                    selectedAction = action;
                    break;
                }
            }
        }
        return selectedAction;
    }

    /**
     * Retrieves the defaultCanResegment setting's decision. If the setting is not found, returns false.
     * 
     * @return true - if the decision is "yes" or "true", false - otherwise
     */
    @Override
    public boolean getDefaultCanResegmentDecision() {
        boolean result = false;
        String decisionAttributeValue = getMultiXMLConf().findElementAttributeByTagName(DEFAULT_CAN_RESEGMENT, ATTR_DECISION);
        // Only yes or true, ignoring case, turn it on. equalsIgnoreCase returns false for null, so
        // a missing setting needs no separate check.
        if ("yes".equalsIgnoreCase(decisionAttributeValue) || "true".equalsIgnoreCase(decisionAttributeValue)) {
            result = true;
        }
        return result;
    }

    /**
     * Retrieves the protectedMrkIsNotTranslatable setting's decision. If the setting is not found, returns default value
     * 'true'.
     * 
     * @return true - if mrk segment shall be marked with jsmrk-type="xlf-prot", so it is not translatable
     *         <p>
     *         false - if mrk segment shall be marked with jsmrk-type="xliff-mrk", so it is possible translatable
     */
    @Override
    public boolean protectedMrkIsNotTranslatable() {
        boolean result = true;
        String decisionAttributeValue =
            getMultiXMLConf().findElementAttributeByTagName(PROTECTED_MRK_IS_NOT_TRANSLATABLE, ATTR_DECISION);
        // Missing or empty values keep true, unlike the other two settings, whose default is off.
        // Any non-empty value that TextUtils.isTrue does not accept turns it off.
        if (TextUtils.isNotEmpty(decisionAttributeValue) && !TextUtils.isTrue(decisionAttributeValue)) {
            result = false;
        }
        return result;
    }

}
