/*
 * Stand-in for com.aspose.words.FontSourceBase, a place the word-processing library (not served by
 * any reachable registry, and used here only for its font settings) takes fonts from.
 */
package com.aspose.words;

public abstract class FontSourceBase {
}
