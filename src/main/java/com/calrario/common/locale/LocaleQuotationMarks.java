package com.calrario.common.locale;

/**
 * Gives the opening and closing double-quote characters for a language. Keys use underscores, like
 * LANGUAGE_CODE names, not the dashed LANGCODES form.
 */
public class LocaleQuotationMarks {

    /** These Strings represent the foreign language Quotations
     */
       public static final String[][] QUOTATION_MARKS = {
       { "af_ZA", "“", "”"}, {"sq_AL", "„", "“"},{ "eu_ES", "«", "»"},{ "be_BY", "«", "»"},{ "bg_BG", "„", "“"},
       { "ca_AD", "«", "»"},{ "zh_CN", "“", "”"},{ "zh", "「", "」"},{ "hr_HR", "„", "”"},{ "cs_CZ", "„", "“"},
       { "da_DK", "»", "«"},{ "nl_NL", "“", "”"},{ "en_GB", "“", "”"},{ "en_US", "“", "”"},{ "eo", "“", "”"},
       { "et_EE", "„", "“"},{ "fi_FI", "”", "”"},{ "fr", "«", "»"},{ "ka_GE", "„", "“"},{ "de", "„", "“"},
       { "de_CH", "«", "»"},{ "el_GR", "«", "»"},{ "he_IL", "“", "”"},{ "hu_HU", "„", "”"},{ "is_IS", "„", "“"},
       { "id_ID", "“", "”"},{ "ga_IE", "“", "”"},{ "it", "«", "»"},{ "ja_JP", "「", "」"},{ "ko_KR", "“", "”"},
       { "lv_LV", "«", "»"},{ "lt_LT", "„", "“"},{ "mk_MK", "„", "“"},{ "no_NO", "«", "»"},{ "nb_NO", "«", "»"},
       { "nn_NO", "«", "»"},{ "pl_PL", "„", "”"},{ "pt_BR", "“", "”"},{ "pt_PT", "«", "»"},{ "ro_RO", "„", "”"},
       { "ru_RU", "«", "»"},{ "sr_YU", "„", "“"},{ "sk_SK", "„", "“"},{ "sl_SI", "„", "“"},{ "dsb_DE", "„", "“"},
       { "hsb_DE", "„", "“"},{ "es", "«", "»"},{ "sv_SE", "”", "”"},{ "th_TH", "“", "”"},{ "tr_TR", "«", "»"},
       { "uk_UA", "«", "»"},{ "cy_GB", "‘", "’"}
        };

    /**
     * Static members only, so no instances are made.
     */
    private LocaleQuotationMarks(){};


    /**
     * Finds the double quote chars associated with the passed language.
     *
     * @param langCode the language code as a string
     * @return an array of 2 quotation characters for the language
     */
    public static char[] getQuoteChars(String langCode){
        char[] quoteChars = findLangQuotes(langCode);
        if (null == quoteChars){
            String lang = langCode.substring(0,2);
            quoteChars = findLangQuotes(lang);
        }
        return quoteChars;
    }

    /**
     * Finds the double quote chars associated with the passed language.
     *
     * @param langCode the language code as a string
     * @return an array of 2 quotation characters for the language
     */
    private static char[] findLangQuotes(String langCode){
        char[] quoteChars = null;
        int len = QUOTATION_MARKS.length;
        for (int i = 0; i < len; i++){
            String lang = QUOTATION_MARKS[i][0];
            if (lang.equals(langCode)){
                quoteChars = new char[2];
                quoteChars[0] = QUOTATION_MARKS[i][1].charAt(0);
                quoteChars[1] = QUOTATION_MARKS[i][2].charAt(0);
                break;
            }
        }
        return quoteChars;
    }

}
