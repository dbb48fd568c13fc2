/*
 * Shared Lucene settings: the analyzer version used everywhere and an unbounded top-documents
 * count.
 */
package com.calrario.common.text.analyzer;

import org.apache.lucene.util.Version;

public class LuceneConstants {
	public static final Version LUCENE_VERSION = Version.LATEST;
	
	public static final int MAX_TOP_DOCS_NUM = Integer.MAX_VALUE;
    
}
