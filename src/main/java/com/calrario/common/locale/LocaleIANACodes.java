/*
 * Keeps a fixed catalogue of language and locale codes in two parallel forms: the LANGUAGE_CODE
 * enum, whose constant names use underscores such as en_GB, and string tables that pair a code
 * with a display name, where LANGCODES uses dashes such as en-GB. Callers check or parse a code
 * against the enum through checkLanguage or getLanguageSilently, and turn a constant into either
 * spelling with its getters. They build a code-to-name lookup from LANGCODES with getLANGCODESmap.
 * All the default-language fields derive from the single constant DEFAULT_LANGUAGE_ENUM, so
 * changing it changes all of them. Adding a language needs both an enum constant and a LANGCODES
 * row, and nothing here checks that the two stay in step.
 */
package com.calrario.common.locale;

import com.calrario.common.enums.EnumUtilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 *
 * Class description:
 * list of most commonly used locale IANA codes
 */
public final class LocaleIANACodes {

    /**
     * Must stay first among the default fields, because static fields initialise in textual order
     * and the Optional and String fields below read it. If it were moved below them, ofNullable
     * would give an empty Optional, the Guava of call would throw NullPointerException during
     * class initialisation, and name() would throw as well.
     */
    public static final LANGUAGE_CODE DEFAULT_LANGUAGE_ENUM = LANGUAGE_CODE.en_GB;

    /**
     * Always present here, since DEFAULT_LANGUAGE_ENUM is already non-null when this runs. Because
     * ofNullable is used rather than of, a null default would give an empty Optional instead of
     * failing at class load.
     */
    public static final Optional<LocaleIANACodes.LANGUAGE_CODE> DEFAULT_LANGUAGE_ENUM_OPTIONAL =
            Optional.ofNullable(DEFAULT_LANGUAGE_ENUM);

    /**
     * Holds the same default in Guava's Optional type for callers on that API. Guava's of rejects
     * null, so unlike the field above, this one depends strictly on the declaration order.
     */
    public static final com.google.common.base.Optional<LocaleIANACodes.LANGUAGE_CODE> DEFAULT_LANGUAGE_ENUM_GG_OPTIONAL =
            com.google.common.base.Optional.of(DEFAULT_LANGUAGE_ENUM);

    /**
     * Holds the constant's name, so the value is "en_GB" with an underscore. It will not equal the
     * dashed keys of LANGCODES or of the map from getLANGCODESmap, where the same language appears
     * as "en-GB".
     */
    public static final String DEFAULT_LANGUAGE = DEFAULT_LANGUAGE_ENUM.name();

    /**
     * Each constant name is a code with underscores in place of dashes, for example hy_AM_arevela
     * for hy-AM-arevela. getLanguageSilently matches input against these names exactly, so the
     * spelling of every constant is part of the accepted input. The order roughly follows the
     * LANGCODES rows but not exactly. Reordering changes ordinal() and the order of values().
     */
    public enum LANGUAGE_CODE {
        /**
         * Codes like ab have only a language part. Others add a region as a second part, and some
         * add a script or variant as a third part.
         */
        ab,  // Abkhazian
        aa_ET,  // Afar
        ak,  // Akan
        af_ZA,  // Afrikaans (South Africa)
        sq_AL,  // Albanian
        am_ET,  // Amharic
        am_ER,  // Amharic (Eritrea)
        ar_AA,  // Arabic
        ar_AE,  // Arabic (United Arab Emirates)
        ar_BH,  // Arabic (Bahrain)
        ar_DZ,  // Arabic (Algeria)
        ar_EG,  // Arabic (Egypt)
        ar_EH,  // Arabic (Western Sahara)
        ar_IQ,  // Arabic (Iraq)
        ar_JO,  // Arabic (Jordan)
        ar_KW,  // Arabic (Kuwait)
        ar_LB,  // Arabic (Lebanon)
        ar_LY,  // Arabic (Libya)
        ar_MA,  // Arabic (Morocco)
        ar_MR,  // Arabic (Mauritania)
        ar_OM,  // Arabic (Oman)
        ar_PS,  // Arabic (Palestinian Territory)
        ar_QA,  // Arabic (Qatar)
        ar_SA,  // Arabic (Saudi Arabia)
        ar_SD,  // Arabic (Sudan)
        ar_SY,  // Arabic (Syria)
        ar_TD,  // Arabic (Chad)
        ar_TN,  // Arabic (Tunisia)
        ar_YE,  // Arabic (Yemen)
        hy_AM,  // Armenian
        /**
         * Three-part names put a variant after the region. The dashed counterpart in LANGCODES is
         * hy-AM-arevela.
         */
        hy_AM_arevela,  // Armenian (Eastern)
        hy_AM_arevmda,  // Armenian (Western)
        as_IN,  // Assamese
        ast_ES,  // Asturian (Spain)
        ay_BO,  // Aymara
        /**
         * The third part is a script, Cyrl or Latn, so one language and region pair becomes two
         * separate constants.
         */
        az_AZ_Cyrl,  // Azeri (Cyrillic - Azerbaijan)
        az_AZ_Latn,  // Azeri (Latin - Azerbaijan)
        ba_RU,  // Bashkir
        bal_IR,  // Bhutani
        bh_IN,  // Bihari
        bi_VU,  // Bislama
        bs_BA_Cyrl,  // Bosnian (Cyrillic)
        bs_BA_Latn,  // Bosnian (Latin)
        br_FR,  // Breton
        bsk,  // Burushaski ISO639-3
        my_MM,  // Burmese
        be_BY,  // Byelorussian
        cal,  // Carolinian
        ca_ES,  // Catalan (Spain)
        ceb,  // Cebuano (phil)
        cha,  // Chamorro
        ny_MW,  // Chichewa (Malawi)
        /**
         * The zh constants differ by region. zh_HK_Hans adds a script part, which makes Simplified
         * Hong Kong its own constant rather than another spelling of zh_HK.
         */
        zh_CN,  // Chinese (Simplified)
        zh_TW,  // Chinese (Traditional)
        zh_HK,  // Chinese (Hong Kong)
        zh_SG,  // Chinese (Singapore)
        zh_HK_Hans,  // Chinese (Simplified Hong Kong)
        chk,  // Chuukese
        co_FR,  // Corsican
        hr_HR,  // Croatian
        hr_BA,  // Croatian (Bosnia and Herzegovina)
        cs_CZ,  // Czech
        eu_ES,  // Basque
        bn_IN,  // Bengali
        bn_BD,  // Bengali (Bangladesh)
        bg_BG,  // Bulgarian
        ca_AD,  //Catalan (Andorra)
        dnj,  // Dan
        da_DK,  // Danish
        prs_AF,  // Dari (Afganistan an alternative for Farsi/Persian)
        dv_IN,  // Divehi
        // Dothraki
        mis,
        nl_NL,  // Dutch
        /**English Codes**/
        en_US,  // English (USA)
        /**
         * DEFAULT_LANGUAGE_ENUM refers to this constant, so renaming or removing it breaks the
         * default fields at compile time.
         */
        en_GB,  // English (UK)
        /**
         * A numeric region part is legal in this name because the identifier starts with letters.
         * A Java identifier may contain digits, just not begin with one.
         */
        en_142,  // English (Asia)
        en_CA,  // English (Canada)
        en_AU,  // English (Australia)
        en_NZ,  // English (New Zealand)
        en_ZA,  // English (South Africa)
        en_CH,  // English (Switzerland)
        en_HK,  // English (Hong Kong)
        en_IN,  // English (India)
        en_IE,  // English (Ireland)
        en_SG,  // English (Singapore)
        en_AE,  // English (United Arab Emirates)
        en_DE,  // English (Germany)
        en_NL,  // English (Holland)
        en_AT,  // English (Austria)
        en_NT,  // English (Neutral)
        en_CY,  // English (Cyprus)
        en_KE,  // English (Kenya)
        en_BS,  // English (Bahamas)
        en_MY,  // English (Malaysia)
        en_PK,  // English (Pakistan)
        en_PH,  // English (Philippines)
        en_LU,  // English (Luxembourg)
        en_NG,  // English (Nigeria)
        eo,  // Esperanto
        et_EE,  // Estonian
        ee_GH,  // Ewe (Ghana)
        fo_FO,  // Faroese (Faroe Islands)
        fj_FJ,  // Fijian
        fil_PH,  // Filipino
        fi_FI,  // Finnish
        nl_BE,  // Dutch (Belgium)
        fr_FR,  // French
        fr_CA,  // French (Canada)
        fr_CH,  // French (Switzerland)
        fr_BE,  // French (Belgium)
        fr_LU,  // French (Luxembourg)
        fr_MA,  // French (Morocco)
        fr_SN,  // French (Senegal)
        fr_CM,  // French (Cameroon)
        fy,  // Frisian
        fu,  // Fula
        fat,  // Fanti
        gl_ES,  // Galician (Spain)
        ka_GE,  // Georgian
        kar,  // Karen ISO639-3
        de_DE,  // German
        de_AT,  // German (Austria)
        de_BE,  // German (Belgium)
        de_CH,  // German (Switzerland)
        de_LU,  // German (Luxembourg)
        de_NL,  // German (Holland)
        lb_LU,  // Luxembourgish
        kl_GL,  // Greenlandic
        el_GR,  // Greek
        el_CY,  // Greek (Cyprus)
        grc_GR,  // Ancient Greek (GRC)
        grn,  // Guarani
        gu_IN,  // Gujarati
        ht_HT,  // Haitian Creole
        cnh,  // Hakha Chin (ISO 639-3)
        ha_NG,  // Hausa
        he_IL,  // Hebrew
        hi_IN,  // Hindi
        hil,  // Hiligaynon
        hmn,  // Hmong
        hmn_US,  // Hmong (USA)
        hu_HU,  // Hungarian
        haw,  // Hawaiian
        is_IS,  // Icelandic
        ig,  // Igbo
        ilo,  // Ilocano
        id_ID,  // Indonesian
        ia,  // Interlingua
        ie,  // Interlingue
        iu,  // Inuktitut
        ium,  // Iu Mien (generally lowercase)
        ik,  // Inupiak
        ga_IE,  // Irish
        it_IT,  // Italian
        it_CH,  // Italian (Switzerland)
        ja_JP,  // Japanese
        jv_ID,  // Javanese
        ks,  // Kashmiri
        kk_KZ,  // Kazakh
        kg_CG,  // Kikongo (Kongo)
        rw_RW,  // Kinyarwanda (Rwanda)
        ky,  // Kirghiz
        rn,  // Kirundi
        sw_KE,  // Swahili (Kenya)
        km_KH,  // Khmer
        kn_IN,  // Kannada
        kok_IN,  // Konkani(India)
        tlh,  // Klingon ISO639-3
        ko_KR,  // Korean
        kos,  // Kosraean ISO639-3
        ku_TR,  // Kurdish (Turkey)
        kmr,  // Kurdish (Kurmanji) ISO639-3
        ckb,  // Kurdish (Sorani) ISO639-3
        ku_IQ,  // Kurdish (Iraq) ISO639-3
        lo_LA,  // Laothian
        la,  // Latin
        lv_LV,  // Latvian
        ln_CG,  // Lingala
        lt_LT,  // Lithuanian
        mfe_MU,  // Morisyen (Mauritian Créole)
        mk_MK,  // Macedonian
        mg_MG,  // Malagasy (Madagascar)
        ms_MY,  // Malay (Malaysia)
        ms_SG,  // Malay (Singapore)
        ml_IN,  // Malayalam (India)
        mt_MT,  // Maltese
        mi_NZ,  // Maori
        mr_IN,  // Marathi
        mah,  // Marshallese
        mn_MN,  // Mongolian
        sla_ME,  // Montenegrin
        mo_MD,  // Moldavian
        na_NR,  // Nauru
        nv,  // Navajo
        nd_ZW,  // Ndebele
        ne_NP,  // Nepali
        /**
         * These are three distinct Norwegian constants. getLanguageSilently treats them as
         * unrelated, so an unknown Norwegian code falls to the caller's fallback, not to a sibling
         * such as nb_NO.
         */
        no_NO,  // Norwegian
        nb_NO,  // Norwegian Bokmaal
        nn_NO,  // Norwegian Nynorsk
        nso_ZA,  // Northern Sotho (South Africa)
        nus,  // Nuer
        oc_FR,  // Occitan
        or_IN,  // Oriya
        om_ET,  // Oromo
        ota,  // Ottoman Turkish ISO639-3
        pau,  // Palauan
        ps,  // Pashto
        ps_PK,  // Pashto(Pakistan)
        fa_IR,  // Persian
        pon,  // Pohnpeian ISO639-3
        pl_PL,  // Polish
        pt_PT,  // Portuguese
        pt_BR,  // Portuguese (Brazil)
        pt_MZ,  // portuguese (Mozambique)
        pt_AO,  // Portuguese (Angola)
        pa_PA,  // Punjabi
        pa_IN,  // Punjabi (India)
        pa_PK,  // Punjabi (Pakistan)
        qu_PE,  // Quechua
        qya,  // Quenya
        xr_MM,  // Rohingya(Myanmar)
        rm_CH,  // Rhaeto-Romance
        ro_RO,  // Romanian
        ro_MD,  // Romanian (Moldova)
        ru_RU,  // Russian
        ru_AM,  // Russian (Armenia)
        ru_AZ,  // Russian (Azerbaijan)
        ru_GE,  // Russian (Georgia)
        ru_MD,  // Russian (Moldova)
        ru_UA,  // Russian (Ukraine)
        sm_WS,  // Samoan
        sg,  // Sangro
        sa_IN,  // Sanskrit
        sc_IT,  // Sardinian
        gd_GB,  // Scottish Gaelic
        st,  // Sesotho
        tn_ZA,  // Setswana (Africa)
        sr_YU,  // Serbian
        sr_RS_Cyrl,  // Serbian (Cyrillic)
        /**
         * This constant and the next have no trailing label. LANGCODES names sr-ME-Cyrl and
         * sr-ME-Latn as the Montenegro Cyrillic and Latin forms of Serbian.
         */
        sr_ME_Cyrl,
        sr_ME_Latn,
        sr_RS_Latn,  // Serbian (Latin)
        sn,  // Shona
        sjn,  // Sindarin
        sd_PK,  // Sindhi
        si_LK,  // Singhalese
        ss,  // Siswati
        sk_SK,  // Slovak
        sl_SI,  // Slovenian
        so_SO,  // Somali
        dsb_DE,  // Sorbian (Lower)
        hsb_DE,  // Sorbian (Upper)
        es_ES,  // Spanish
        es_AR,  // Spanish (Argentina)
        es_BO,  // Spanish (Bolivia)
        es_CL,  // Spanish (Chile)
        es_CO,  // Spanish (Colombia)
        es_CR,  // Spanish (Costa Rica)
        es_CU,  // Spanish (Cuba)
        es_DO,  // Spanish (Dominican Republic)
        es_EC,  // Spanish (Ecuador)
        es_SV,  // Spanish (El Salvador)
        es_GT,  // Spanish (Guatemala)
        es_HN,  // Spanish (Honduras)
        es_419,  // Spanish (Latin America)
        es_MX,  // Spanish (Mexico)
        es_NI,  // Spanish (Nicaragua)
        es_PA,  // Spanish (Panama)
        es_PY,  // Spanish (Paraguay)
        es_PE,  // Spanish (Peru)
        es_PR,  // Spanish (Puerto Rico)
        es_UY,  // Spanish (Uruguay)
        es_US,  // Spanish (USA)
        es_VE,  // Spanish (Venezuela)
        es_001,  // Spanish (International)
        es_NT,  // Spanish (Neutral)
        /**
         * Stands alone as a three-letter code, separate from the two-letter regional constants
         * such as sw_KE and sw_TZ. Input of just "sw" matches none of them.
         */
        swa,  // Swahili ISO639-3 : Swahili --> use swahili iso639-3 explicitly sw-XX
        sw_SO,  // Swahili (Somalia)
        sw_TZ,  // Swahili (Tanzania)
        sw_UG,  // Swahili (Uganda)
        sv_SE,  // Swedish
        sv_FI,  // Swedish (Finland)
        apd_SD, // Sudanese Arabic ISO639-3
        apd_SD_Latn, // Sudanese Arabic Latin ISO639-3
        sun,  // Sundanese
        syr_TR, // Syriac (ISO639-3)
        tl_PH,  // Tagalog
        tg_TJ,  // Tajik
        ta_IN,  // Tamil
        ta_SG,  // Tamil (Singapore
        ta_LK,  // Tamil (Sri Lanka)
        tt_RU,  // Tatar
        te_IN,  // Telugu
        tet_ID,  // Tetum (Indonesia)
        tet_TL,  // Tetum (Timor-Leste)
        th_TH,  // Thai
        bo,  // Tibetan
        ti,  // Tigrinya
        to_TO,  // Tonga
        ts_ZA,  // Tsonga
        tn_BW,  // Tswana
        tr_TR,  // Turkish
        tk_TM,  // Turkmen
        tw,  // Twi
        uk_UA,  // Ukrainian
        ur_IN,  // Urdu
        ur_PK,  // Urdu Pakistan
        ug_CN,  // Uyghur (China)
        uz_UZ_Cyrl,  // Uzbek (Cyrillic)
        uz_UZ_Latn,  // Uzbek (Latin)
        uz_AF,  // Uzbek (Afganistan)
        cy_GB,  // Welsh
        vi_VN,  // Vietnamese
        vo,  // Volapk
        wo,  // Wolof
        xh_ZA,  // Xhosa (South Africa)
        xz_AF, // Hazaragi (Afghanistan)
        yap,  // Yapese
        yi,  // Yiddish
        yi_IL,  // Yiddish (Israel)
        yi_US,  // Yiddish (USA)
        yo_NG,  // Yoruba
        czt,  // Zotung Chin ISO639-3
        zu_ZA,  // Zulu (South Africa)
        kun,  // Kunama (Western Eritrea) ISO639-3
        lua, // Luba-Lulua ISO639-3
        sco_GB,  // Scots (United Kingdom)
        sco_IE,  // Scots (Irland)
        fr_CG, // French (Congo)
        /**
         * The part after zh is three letters, and its dashed row in LANGCODES is zh-YUE.
         */
        zh_YUE, // Yue Chinese (Cantonese) ISO639-3
        lug, // Luganda ISO639-3
        ogo, // Khana(Ogoni proper) ISO639-3
        bbc, // bartak toba ISO639-3
        ksw, // Karen (Sgaw) ISO639-3
        cfm, // Falam Chin ISO639-3
        /**
         * cmn, goyu, aii, cld and pdc carry no label here. LANGCODES gives their display names,
         * for example cmn as Chinese (Mandarin Traditional) and pdc as German (Pennsylvanian).
         */
        cmn,
        goyu,
        aii,
        cld,
        pdc;

        /**
         * Returns toString(), which this enum does not override, so the result is the constant
         * name itself, e.g. "zh_HK_Hans" for zh_HK_Hans. That is the exact form
         * getLanguageSilently accepts back.
         */
        public String getUnderscoredCode() {
            final String underscoredCode = this.toString();
            return underscoredCode;
        }

        /**
         * Passes the constant name to LocaleUtils.convertToDash and returns that result without
         * further change. LANGCODES keys are written with dashes, such as "zh-HK-Hans", so the
         * underscored name from the other getter would not match them.
         */
        public String getDashedCode() {
            final String dashedCode = LocaleUtils.convertToDash(this.toString());
            return dashedCode;
        }


        //Lookup Enum
        public static LANGUAGE_CODE getLanguageSilently(String language, LANGUAGE_CODE fallback) {
            // Looks up the exact, case-sensitive constant name: "en_GB" gives en_GB, while "en-GB"
            // or "EN_GB" throws IllegalArgumentException and the fallback is returned. The
            // fallback is returned as given, so a null fallback makes unknown codes yield null. A
            // null language makes valueOf throw NullPointerException, which the catch below does
            // not handle, so it reaches the caller.
            LANGUAGE_CODE targetLanguage;
            try {
                // No trimming or case folding happens before the lookup, so " en_GB" with a
                // leading space also ends in the fallback.
                targetLanguage = LANGUAGE_CODE.valueOf(language);
            } catch (IllegalArgumentException e) {
                // Only an unknown name reaches this branch. The exception is dropped without
                // logging or rethrow, which is what makes the lookup silent.
                targetLanguage = fallback;
            }
            return targetLanguage;
        }
    }

    /**
     * The constructor is private and empty, so the class cannot be instantiated, and every member
     * is used statically.
     */
    private LocaleIANACodes() {}

    /**
     * This field is package-private and stays null until getLANGCODESmap first runs. Every later
     * call replaces it with a new map, so a reference taken earlier keeps pointing at the older
     * map.
     */
    static Map<String, String> lANGCODESmap;

    /**
     * Builds a new HashMap from LANGCODES on every call, with the dashed code as key and the
     * display name as value; for example "en-GB" maps to "English (UK)". Being a HashMap, its
     * iteration order does not follow the row order of LANGCODES. If a code appeared in two rows,
     * put would keep the later row's name. Asking it for an enum name such as "en_GB" returns
     * null, so use getDashedCode to form the key.
     */
    public static Map<String, String> getLANGCODESmap() {
        lANGCODESmap = new HashMap<>();
        // Each row is read as code at index 0 and name at index 1. Every row in LANGCODES has
        // exactly these two elements, and a shorter row would throw ArrayIndexOutOfBoundsException
        // here.
        for (String[] code : LANGCODES) {
            lANGCODESmap.put(code[0], code[1]);
        }
        // The caller gets the same map object now stored in the static field. Changes made through
        // it are visible via lANGCODESmap until the next call replaces it.
        return lANGCODESmap;
    }

    /**
     * Pairs a code with a display name like LANGCODES, but spells codes with underscores, as the
     * LANGUAGE_CODE names do. That means its codes work with getLanguageSilently directly and
     * would not match getLANGCODESmap keys. Rows are grouped under the top 5, top 10 and top 15
     * markers, and getLANGCODESmap does not read this table.
     */
    public static final String[][] LANGCODES_FAKE = {
            // top 5
            {"en_AU", "English - AU"},
            {"pl_PL", "Polish"},
            {"cs_CZ", "Czech"},
            {"en_GB", "English, UK"},
            {"en_US", "English, US"},
            // top 10
            {"de_DE", "German"},
            {"it_IT", "Itialian"},
            {"fr_FR", "French"},
            {"en_142", "English 142"},
            {"cha", "Chamorro"},
            // top 15
            {"is_IS", "Icelandic"},
            {"es_ES", "Spanish"},
            {"da_DK", "Danish"},
            {"ab", "Abkhazian"},
            {"af_ZA", "Afrikaans (South Africa)"},
            {"eu_ES", "Basque"},
            {"fr_BE", " French, Belgium"},
            {"no_NO", "Norwegian"},
            {"ar_AE", "Arabic (United Arab Emirates)"},
            // additional smth
            {"ja_JP", "Japanese"},
            {"nl_NL", "Dutch"},
            {"aa_ET", "Afar"},
            {"ak", "Akan"}
    };

    /**
     * This is the table getLANGCODESmap reads. Each row is {dashed code, display name}, and the
     * codes are LANGUAGE_CODE names written with dashes, such as "az-AZ-Cyrl" for az_AZ_Cyrl. The
     * two lists are kept in step only by hand, and their order differs in places; en-PK, for
     * instance, sits near the end here but among the English constants in the enum.
     */
    public static final String[][] LANGCODES = {
            {"ab", "Abkhazian"},
            {"aa-ET", "Afar"},
            {"ak", "Akan"},
            {"af-ZA", "Afrikaans (South Africa)"},
            {"sq-AL", "Albanian"},
            {"am-ET", "Amharic"},
            {"am-ER", "Amharic (Eritrea)"},
            {"ar-AA", "Arabic"},
            {"ar-AE", "Arabic (United Arab Emirates)"},
            {"ar-BH", "Arabic (Bahrain)"},
            {"ar-DZ", "Arabic (Algeria)"},
            {"ar-EG", "Arabic (Egypt)"},
            {"ar-EH", "Arabic (Western Sahara)"},
            {"ar-IQ", "Arabic (Iraq)"},
            {"ar-JO", "Arabic (Jordan)"},
            {"ar-KW", "Arabic (Kuwait)"},
            {"ar-LB", "Arabic (Lebanon)"},
            {"ar-LY", "Arabic (Libya)"},
            {"ar-MA", "Arabic (Morocco)"},
            {"ar-MR", "Arabic (Mauritania)"},
            {"ar-OM", "Arabic (Oman)"},
            {"ar-PS", "Arabic (Palestinian Territory)"},
            {"ar-QA", "Arabic (Qatar)"},
            {"ar-SA", "Arabic (Saudi Arabia)"},
            {"ar-SD", "Arabic (Sudan)"},
            {"ar-SY", "Arabic (Syria)"},
            {"ar-TD", "Arabic (Chad)"},
            {"ar-TN", "Arabic (Tunisia)"},
            {"ar-YE", "Arabic (Yemen)"},
            {"hy-AM", "Armenian"},
            {"hy-AM-arevela", "Armenian (Eastern)"},
            {"hy-AM-arevmda", "Armenian (Western)"},
            {"as-IN", "Assamese"},
            {"ast-ES", "Asturian (Spain)"},
            {"ay-BO", "Aymara"},
            {"az-AZ-Cyrl", "Azeri (Cyrillic - Azerbaijan)"},
            {"az-AZ-Latn", "Azeri (Latin - Azerbaijan)"},
            {"ba-RU", "Bashkir"},
            {"bal-IR", "Bhutani"},
            {"bh-IN", "Bihari"},
            {"bi-VU", "Bislama"},
            {"bs-BA-Cyrl", "Bosnian (Cyrillic)"},
            {"bs-BA-Latn", "Bosnian (Latin)"},
            {"bsk", "Burushaski"},// ISO 639-3
            {"br-FR", "Breton"},
            {"my-MM", "Burmese"},
            {"be-BY", "Byelorussian"},
            {"cal", "Carolinian"},
            {"ca-ES", "Catalan (Spain)"},
            {"ceb", "Cebuano"},
            {"cha", "Chamorro"},
            {"ny-MW", "Chichewa (Malawi)"},
            {"zh-CN", "Chinese (Simplified)"},
            {"zh-TW", "Chinese (Traditional)"},
            {"zh-HK", "Chinese (Hong Kong)"},
            {"zh-SG", "Chinese (Singapore)"},
            {"zh-HK-Hans", "Chinese (Simplified Hong Kong)"},
            {"chk", "Chuukese"},
            {"co-FR", "Corsican"},
            {"hr-HR", "Croatian"},
            {"hr-BA", "Croatian (Bosnia and Herzegovina)"},
            {"cs-CZ", "Czech"},
            {"eu-ES", "Basque"},
            {"bn-IN", "Bengali"},
            {"bn-BD", "Bengali (Bangladesh)"},
            {"bg-BG", "Bulgarian"},
            {"ca-AD", "Catalan"},
            {"dnj", "Dan"},// ISO 639-3
            {"da-DK", "Danish"},
            {"prs-AF", "Dari"},// ISO 639-3
            {"dv-IN", "Divehi"},
            // Dothraki
            {"mis", "Dothraki"},
            {"nl-NL", "Dutch"},
            /**English Codes**/
            {"en-US", "English (USA)"},
            {"en-GB", "English (UK)"},
            {"en-142", "English (Asia)"},
            {"en-CA", "English (Canada)"},
            {"en-CH", "English (Switzerland)"},
            {"en-AU", "English (Australia)"},
            {"en-NZ", "English (New Zealand)"},
            {"en-ZA", "English (South Africa)"},
            {"en-HK", "English (Hong Kong)"},
            {"en-IN", "English (India)"},
            {"en-IE", "English (Ireland)"},
            {"en-SG", "English (Singapore)"},
            {"en-AE", "English (United Arab Emirates)"},
            {"en-DE", "English (Germany)"},
            {"en-NL", "English (Holland)"},
            {"en-AT", "English (Austria)"},
            {"en-NT", "English (Neutral)"},
            {"en-CY", "English (Cyprus)"},
            {"en-KE", "English (Kenya)"},
            {"en-BS", "English (Bahamas)"},
            {"en-MY", "English (Malaysia)"},
            {"en-PH", "English (Philippines)"},
            {"en-LU", "English (Luxembourg)"},
            {"en-NG", "English (Nigeria)"},

            {"eo", "Esperanto"},
            {"et-EE", "Estonian"},
            {"ee-GH", "Ewe (Ghana)"},
            {"fo-FO", "Faroese (Faroe Islands)"},
            {"fj-FJ", "Fijian"},
            {"fil-PH", "Filipino"},
            {"fi-FI", "Finnish"},
            {"nl-BE", "Dutch (Belgium)"},
            {"fr-FR", "French"},
            {"fr-BE", "French (Belgium)"},
            {"fr-CA", "French (Canada)"},
            {"fr-LU", "French (Luxembourg)"},
            {"fr-CH", "French (Switzerland)"},
            {"fr-MA", "French (Morocco)"},
            {"fr-SN", "French (Senegal)"},
            {"fr-CM", "French (Cameroon)"},
            {"fat", "Fanti"},
            {"fy", "Frisian"},
            {"fu", "Fula"},
            {"gl-ES", "Galician (Spain)"},
            {"ka-GE", "Georgian"},
            //German (Germany) start
            {"de-DE", "German (Germany)"},
            {"de-BE", "German (Belgium)"},
            {"de-AT", "German (Austria)"},
            {"de-CH", "German (Switzerland)"},
            {"de-LU", "German (Luxembourg)"},
            {"de-NL", "German (Holland)"},
            {"lb-LU", "Luxembourgish"},
            //German end
            {"el-GR", "Greek"},
            {"el-CY", "Greek (Cyprus)"},
            {"grc-GR", "Ancient Greek"},

            {"kar", "Karen"},
            {"kl-GL", "Greenlandic"},
            {"grn", "Guarani"},
            {"gu-IN", "Gujarati"},


            {"cnh", "Hakha Chin"},// ISO 639-3
            {"ht-HT", "Haitian Creole"},
            {"ha-NG", "Hausa"},
            {"he-IL", "Hebrew"},
            {"hi-IN", "Hindi"},

            {"hil", "Hiligaynon"},
            {"xz-AF", "Hazaragi (Afghanistan)"},

            {"hmn", "Hmong"},
            {"hmn-US", "Hmong (USA)"},
            {"hu-HU", "Hungarian"},

            {"haw", "Hawaiian"},
            {"is-IS", "Icelandic"},
            {"ig", "Igbo"},
            {"ilo", "Ilocano"},
            {"id-ID", "Indonesian"},
            {"ia", "Interlingua"},
            {"ie", "Interlingue"},
            {"iu", "Inuktitut"},
            {"ium", "Iu Mien"},// ISO 639-3 (lowercase)
            {"ik", "Inupiak"},
            {"ga-IE", "Irish"},
            {"it-IT", "Italian"},
            {"it-CH", "Italian (Switzerland)"},
            {"ja-JP", "Japanese"},
            {"jv-ID", "Javanese"},
            {"ks", "Kashmiri"},
            {"kk-KZ", "Kazakh"},
            {"kg-CG", "Kikongo (Kongo)"},
            {"rw-RW", "Kinyarwanda (Rwanda)"},
            {"ky", "Kirghiz"},
            {"rn", "Kirundi"},
            {"sw-KE", "Swahili (Kenya)"},
            {"km-KH", "Khmer"},
            {"kn-IN", "Kannada"},
            {"tlh", "Klingon"},// ISO 639-3
            {"kok-IN", "Konkani (India)"},

            {"ko-KR", "Korean"},

            {"kos", "Kosraean"},
            {"ku-TR", "Kurdish (Turkey)"},

            {"kmr", "Kurdish (Kurmanji)"},// ISO 639-3
            {"ckb", "Kurdish (Sorani) "},
            {"ku-IQ", "Kurdish (Iraq) "},

            {"lo-LA", "Laothian"},

            {"la", "Latin"},
            {"lv-LV", "Latvian"},

            {"ln-CG", "Lingala"},
            {"lt-LT", "Lithuanian"},
            {"mk-MK", "Macedonian"},
            {"mg-MG", "Malagasy (Madagascar)"},
            {"ms-MY", "Malay (Malaysia)"},
            {"ms-SG", "Malay (Singapore)"},
            {"ml-IN", "Malayalam (India)"},
            {"mt-MT", "Maltese"},
            {"mi-NZ", "Maori"},
            {"mr-IN", "Marathi"},
            {"mah", "Marshallese"},
            {"mn-MN", "Mongolian"},
            {"sla-ME", "Montenegrin"},
            {"mfe-MU", "Morisyen (Mauritian Cr\u00e9ole)"},
            {"mo-MD", "Moldavian"},
            {"na-NR", "Nauru"},
            {"nv", "Navajo"},
            {"nd-ZW", "Ndebele"},
            {"ne-NP", "Nepali"},
            {"no-NO", "Norwegian"},
            {"nb-NO", "Norwegian Bokmaal"},
            {"nn-NO", "Norwegian Nynorsk"},
            {"nso-ZA", "Northern Sotho (South Africa)"},
            {"nus", "Nuer"},
            {"oc-FR", "Occitan"},
            {"or-IN", "Oriya"},
            {"om-ET", "Oromo"},
            {"ota", "Ottoman Turkish"},// ISO 639-3
            {"pau", "Palauan"},
            {"ps", "Pashto"},
            {"ps-PK", "Pashto(Pakistan)"},
            {"fa-IR", "Persian"},
            {"pon", "Pohnpeian"},// ISO 639-3
            {"pl-PL", "Polish"},
            {"pt-PT", "Portuguese"},
            {"pt-BR", "Portuguese (Brazil)"},
            {"pt-AO", "Portuguese (Angola)"},
            {"pt-MZ", "Portuguese (Mozambique)"},


            {"pa-PA", "Punjabi"},
            {"pa-IN", "Punjabi (India)"},
            {"pa-PK", "Punjabi (Pakistan)"},
            {"qu-PE", "Quechua"},
            {"qya", "Quenya"},
            {"rm-CH", "Rhaeto-Romance"},
            {"xr-MM", "Rohingya (Myanmar)"},// non ISO code
            {"ro-RO", "Romanian"},
            {"ro-MD", "Romanian (Moldova)"},// ISO: ROM/MDA/RON 642-498-946
            {"ru-RU", "Russian"},
            {"ru-AM", "Russian (Armenia)"},
            {"ru-AZ", "Russian (Azerbaijan)"},
            {"ru-GE", "Russian (Georgia)"},
            {"ru-MD", "Russian (Moldova)"},
            {"ru-UA", "Russian (Ukraine)"},
            {"sm-WS", "Samoan"},
            {"sg", "Sangro"},
            {"sa-IN", "Sanskrit"},
            {"sc-IT", "Sardinian"},
            {"gd-GB", "Scottish Gaelic"},
            {"st", "Sesotho"},
            {"tn-ZA", "Setswana (Africa)"},
            {"sr-YU", "Serbian"},
            {"sr-RS-Cyrl", "Serbian (Cyrillic)"},
            {"sr-ME-Cyrl", "Serbian - Montenegro (Cyrillic)"},
            {"sr-ME-Latn", "Serbian - Montenegro (Latin)"},
            {"sr-RS-Latn", "Serbian - Serbia (Latin)"},
            {"sn", "Shona"},
            {"sjn", "Sindarin"},// ISO 639-3
            {"sd-PK", "Sindhi"},
            {"si-LK", "Singhalese"},
            {"ss", "Siswati"},
            {"sk-SK", "Slovak"},
            {"sl-SI", "Slovenian"},
            {"so-SO", "Somali"},
            {"dsb-DE", "Sorbian (Lower)"},
            {"hsb-DE", "Sorbian (Upper)"},
            {"es-ES", "Spanish"},
            {"es-AR", "Spanish (Argentina)"},
            {"es-BO", "Spanish (Bolivia)"},
            {"es-CL", "Spanish (Chile)"},
            {"es-CO", "Spanish (Colombia)"},
            {"es-CR", "Spanish (Costa Rica)"},
            {"es-CU", "Spanish (Cuba)"},
            {"es-DO", "Spanish (Dominican Republic)"},
            {"es-EC", "Spanish (Ecuador)"},
            {"es-SV", "Spanish (El Salvador)"},
            {"es-GT", "Spanish (Guatemala)"},
            {"es-HN", "Spanish (Honduras)"},
            {"es-419", "Spanish (Latin America)"},
            {"es-MX", "Spanish (Mexico)"},
            {"es-NI", "Spanish (Nicaragua)"},
            {"es-PA", "Spanish (Panama)"},
            {"es-PY", "Spanish (Paraguay)"},
            {"es-PE", "Spanish (Peru)"},
            {"es-PR", "Spanish (Puerto Rico)"},
            {"es-UY", "Spanish (Uruguay)"},
            {"es-US", "Spanish (USA)"},
            {"es-VE", "Spanish (Venezuela)"},
            {"es-001", "Spanish (International)"},
            {"es-NT", "Spanish (Neutral)"},

            {"swa", "Swahili"},// ISO 639-3 : Swahili --> use swahili iso639-3 explicitly sw-XX
            {"sw-SO", "Swahili (Somalia)"},
            {"sw-TZ", "Swahili (Tanzania)"},
            {"sw-UG", "Swahili (Uganda)"},
            {"sv-SE", "Swedish"},
            {"sv-FI", "Swedish (Finland)"},
            {"apd-SD", "Sudanese Arabic"},// ISO 639-3
            {"apd-SD-Latn", "Sudanese Arabic (Latin)"},// ISO 639-3
            {"sun", "Sundanese"},
            {"syr-TR", "Syriac"},
            {"tl-PH", "Tagalog"},
            {"tg-TJ", "Tajik"},
            {"ta-IN", "Tamil"},
            {"ta-SG", "Tamil (Singapore"},
            {"ta-LK", "Tamil (Sri Lanka)"},
            {"tt-RU", "Tatar"},
            {"te-IN", "Telugu"},
            {"tet-ID", "Tetum (Indonesia)"},
            {"tet-TL", "Tetum (Timor-Leste)"},
            {"th-TH", "Thai"},
            {"bo", "Tibetan"},
            {"ti", "Tigrinya"},
            {"to-TO", "Tonga"},

            {"ts-ZA", "Tsonga"},
            {"tn-BW", "Tswana"},
            {"tr-TR", "Turkish"},
            {"tk-TM", "Turkmen"},
            {"tw", "Twi"},
            {"uk-UA", "Ukrainian"},
            {"ur-IN", "Urdu"},
            {"ur-PK", "Urdu Pakistan"},
            {"ug-CN", "Uyghur (China)"},

            {"uz-UZ-Cyrl", "Uzbek (Cyrillic)"},
            {"uz-UZ-Latn", "Uzbek (Latin)"},
            {"uz-AF", "Uzbek (Afganistan)"},
            {"cy-GB", "Welsh"},
            {"vi-VN", "Vietnamese"},
            {"vo", "Volapk"},
            {"wo", "Wolof"},
            {"xh-ZA", "Xhosa (South Africa)"},
            {"yap", "Yapese"},
            {"yi", "Yiddish"},
            {"yi-IL", "Yiddish (Israel)"},
            {"yi-US", "Yiddish (USA)"},
            {"yo-NG", "Yoruba"},
            {"czt", "Zotung Chin"},// ISO 639-3
            {"zu-ZA", "Zulu (South Africa)"},

            {"kun", "Kunama (Western Eritrea)"}, // ISO 639-3
            {"lua", "Luba-Lulua"},  // ISO639-3
            {"sco-GB", "Scots (United Kingdom)"},
            {"sco-IE", "Scots (Irland)"},
            {"fr-CG", "French (Congo)"},
            {"zh-YUE", "Chinese (Cantonese)"}, // ISO 639-3
            {"lug", "Luganda"},// ISO 639-3
            {"ogo", "Khana(Ogoni proper)"}, // ISO 639-3
            {"bbc", "Batak Toba"}, // ISO 639-3
            {"ksw", "Karen (Sgaw)"}, // ISO 639-3
            {"cfm", "Falam Chin"}, // ISO 639-3

            {"en-PK", "English (Pakistan)"},
            {"cmn", "Chinese (Mandarin Traditional)"},
            {"goyu", "Chinese (Mandarin Traditional Taiwan)"},

            {"aii", "Assyrian Neo-Aramaic"},
            {"cld", "Chaldean Neo-Aramaic"},
            {"pdc", "German (Pennsylvanian)"}//	Pennsylvania German
    };

    /**
     * Returns true exactly when EnumUtilities.getEnum returns a non-null LANGUAGE_CODE for the
     * given text. How null input or letter case is treated is decided inside getEnum, not here. To
     * get the constant itself with a default in one step, use getLanguageSilently, which does its
     * own valueOf lookup.
     */
    public static boolean checkLanguage(String language) {
        return EnumUtilities.getEnum(LocaleIANACodes.LANGUAGE_CODE.class, language) != null;
    }

}
