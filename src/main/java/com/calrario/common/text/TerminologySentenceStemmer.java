package com.calrario.common.text;

/**
 * Terminology Sentence Stemmer interface.
 */
public interface TerminologySentenceStemmer {

    /**
     * Stems a terminology sentence.
     *
     * @param text input text
     * @return output text
     *
     * @throws TextUtilsException the text utils exception
     */
    String stemmTerminologySentence(String text) throws TextUtilsException;
}
