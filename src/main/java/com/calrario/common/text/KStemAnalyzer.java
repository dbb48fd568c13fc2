/*
 * Builds the Lucene analysis chain that KStemStemmer runs words through: standard tokenization
 * followed by KStem stemming of each token.
 */
package com.calrario.common.text;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.en.KStemFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;

/**
 *
 * Custom analyzer for {@link KStemStemmer}
 *
 * An {@link Analyzer} built from a {@link StandardTokenizer} followed by a
 * {@link KStemFilter}.
 */
public class KStemAnalyzer extends Analyzer {

    /**
     * Each call makes a fresh tokenizer and filter; the tokenizer is the source and the filter is
     * the stream consumers read.
     */
    protected TokenStreamComponents createComponents(String fieldName) {
        StandardTokenizer tokenizer = new StandardTokenizer();
        TokenStream filter = new KStemFilter(tokenizer);
        TokenStreamComponents t = new TokenStreamComponents(tokenizer, filter);
        return t;
    }
}
