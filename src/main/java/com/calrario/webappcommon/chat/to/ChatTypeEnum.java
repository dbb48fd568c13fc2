/*
 * Each chat type fixes five flags when it is declared. They say whether project managers take
 * part, whether linguists take part, whether all target languages are covered, whether more
 * linguists can be assigned, and whether a limited PM creates the chat. The short codes in the
 * header comment label the argument positions, and every constant repeats them beside its values.
 */
package com.calrario.webappcommon.chat.to;

public enum ChatTypeEnum {
    /**
     *  includesPM  "p", includesLinguists "l", allTargetLanguages  "a", canAssignMoreLinguists cml,
     *  isChatCreatedByLimitedPM "fclc"
     */

    /**
     * All linguists on the project and project manager,
     * regardless of target languages, can chat together
     */
    LINGUISTS_WITH_PM(
        true, //"p"
        true, // "l"
        false, // "a"
        false, // "cml"
        false // "fclc"
    ),

    /**
     * Linguists for all target languages and all available project managers can chat together.
     */
    LINGUISTS_ALL_TGT_LANGS_PM(
            true,  //"p"
            true,  //"l"
            true,  //"a"
            true,  //"cml"
            false  //"fclc"
    ),

    /**
     * All linguists for all target languages can chat together
     */
    LINGUISTS_ALL_TGT_LANGS(
            false,  //"p"
            true,  //"l"
            true,  //"a"
            true,   //"cml"
            false  //"fclc"
    ),

    /**
     * One chat per target language.
     * Linguists for one target language and all available project managers can chat together.
     * Only linguists which have approved tasks with this target language.
     */
    LINGUISTS_SPECIFIC_TGT_LANGS_PM(
            true,  //"p"
            true,  //"l"
            false,  //"a"
            true,  //"cml"
            false  //"fclc"
    ),

    /**
     * One chat for the languages linguists should be assigned to.
     * Only linguists which have approved tasks with target languages that should be included in this chat.
     */
    LINGUISTS_SPECIFIC_LANGUAGES(
            false,  //"p"
            true,  //"l"
            false,  //"a"
            true,  //"cml"
            false  //"fclc"
    ),

    /**
     * One chat per target language, created by Limited PM
     * Limited PM and Linguists which are assigned to this chat's target language can chat
     */
    LIMITED_PM_MATCHING_TGT_LANGS_WITH_PM_AND_LINGUISTS(
            true,  //"p"
            true,  //"l"
            false,  //"a"
            true,  //"cml"
            true  //"fclc"
    ),

    /**
     * Same five flags as LIMITED_PM_MATCHING_TGT_LANGS_WITH_PM_AND_LINGUISTS, so no getter can
     * tell the two apart; only the constant itself can.
     */
    LIMITED_PM_SPECIFIC_TGT_LANGS_WITH_PM_AND_LINGUISTS(
            true,  //"p"
            true,  //"l"
            false,  //"a"
            true,  //"cml"
            true  //"fclc"
    ),

    /**
     * One chat with all PM, if more than one.
     * If langs isn't null, only PMs of specified langs are included.
     */
    PM_WITH_PM(
            true,  //"p"
            false,  //"l"
            false,  //"a"
            false, //"cml"
            false  //"fclc"
    ),

    /**
     * The type of chat, which has results of editing exising chat.
     */
    CUSTOM(
            false,  //"p"
            false,  //"l"
            false,  //"a"
            false, //"cml"
            false  //"fclc"
    ),
    /**
     * This lone semicolon closes the constant list so the constructor and fields can follow. The
     * comma before it is allowed.
     */
    ;

    /**
     * Arguments run in the same order as the codes p, l, a, cml, fclc. Swapping two booleans still
     * compiles, so check each value against its trailing comment when adding a constant.
     */
    ChatTypeEnum(boolean includesPM, boolean includesLinguists, boolean allTargetLanguages, boolean canAssignMoreLinguists, boolean isChatCreatedByLimitedPM) {
        this.includesPM = includesPM;
        this.includesLinguists = includesLinguists;
        this.allTargetLanguages = allTargetLanguages;
        this.canAssignMoreLinguists = canAssignMoreLinguists;
        this.isChatCreatedByLimitedPM = isChatCreatedByLimitedPM;
    }

    private final boolean includesPM;
    private final boolean includesLinguists;
    private final boolean allTargetLanguages;
    private final boolean canAssignMoreLinguists;
    private final boolean isChatCreatedByLimitedPM;

    public boolean isIncludesPM() {
        return includesPM;
    }

    public boolean isIncludesLinguists() {
        return includesLinguists;
    }

    /**
     * True only for LINGUISTS_ALL_TGT_LANGS_PM and LINGUISTS_ALL_TGT_LANGS.
     */
    public boolean isAllTargetLanguages() {
        return allTargetLanguages;
    }

    /**
     * False for LINGUISTS_WITH_PM, PM_WITH_PM and CUSTOM, and true for every other type.
     */
    public boolean isCanAssignMoreLinguists() {
        return canAssignMoreLinguists;
    }

    /**
     * True only for the two LIMITED_PM constants. CUSTOM has every flag false.
     */
    public boolean isChatCreatedByLimitedPM() {
        return isChatCreatedByLimitedPM;
    }
 }
