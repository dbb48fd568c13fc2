/*
 * Lists the LQA error categories as lower-case constants with underscores, some with doubled or
 * trailing underscores. The constants carry no fields or methods, so any display text or grouping
 * has to come from elsewhere. Because name() and valueOf use the exact constant text, renaming any
 * constant breaks lookups of strings that were stored earlier. Because ordinal() follows
 * declaration order, inserting or reordering constants shifts the ordinals of the ones after them.
 */
package com.calrario.webapps.preparators.editor.v2;

public enum LQATypesEnum {

    accuracy,

    mistranslation,

    terminology,

    company_terminology,

    normative_terminology,

    overly_literal,

    false_friend,

    should_not_have_been_translated,

    date_time,

    unit_conversion,

    number,

    entity__such_as_name_or_place_,

    improper_exact_match,

    omission,

    omitted_variable,

    untranslated,

    untranslated_graphic,

    addition,

    fluency,

    content,

    register,

    variants_slang,

    style,

    company_style,

    style_guide,

    unidiomatic,

    inconsistency,

    abbreviations,

    images_vs__text,

    discourse,

    terminological_inconsistency,

    inconsistent_link_cross_reference,

    duplication,

    monolingual_terminology,

    normative_monolingual_terminology,

    ambiguity,

    unclear_reference,

    mechanical,

    spelling,

    capitalization,

    diacritics,

    typography,

    punctuation,

    unpaired_quote_marks_or_brackets,

    grammar,

    word_form,

    part_of_speech,

    agreement,

    tense_mood_aspect,

    word_order,

    function_words,

    locale_violation,

    date_format,

    time_format,

    measurement_format,

    number_format,

    quote_marks_type,

    national_language_standard,

    character_encoding,

    nonallowed_characters,

    pattern_problem,

    sorting,

    corpus_conformance,

    broken_link_cross_reference,

    document_internal,

    document_external,

    index_toc,

    page_references,

    index_toc_format,

    missing_incorrect_item,

    unintelligible,

    verity,

    end_user_suitability,

    completeness,

    lists,

    procedures,

    legal_requirements,

    locale_applicability,

    design,

    overall_design__layout_,

    color,

    global_font_choice,

    footnote_endnote_format,

    headers_and_footers,

    margins,

    widows_orphans,

    page_breaks,

    local_formatting,

    text_alignment,

    paragraph_indentation,

    font,

    bold_italic,

    wrong_size,

    font__single_double_width__cjk_only_,

    kerning,

    leading,

    markup,

    inconsistent_markup,

    misplaced_markup,

    added_markup,

    missing_markup,

    questionable_markup,

    whitespace,

    graphics_and_tables,

    position_of_graphic_table,

    missing_graphic_table,

    call_outs_and_captions,

    truncation_text_expansion,

    length,

    internationalization,

    /**
     * The trailing triple underscore is part of the name, so valueOf("compatibility") throws
     * IllegalArgumentException.
     */
    compatibility___,

    /**
     * Being last, this constant has ordinal values().length - 1, and any constant added after it
     * changes that.
     */
    other

}
