/*
 * Converts the float score of QGramMetric into a whole percentage by multiplying by 100 and
 * flooring, so a score of 0.857 returns 85.
 */
package com.calrario.common.text;

import com.calrario.common.text.metrics.IStringMetric;
import com.calrario.common.text.metrics.QGramMetric;

public class SentenceSimilarity {

	
	
	public static int countSimilarity(String str1, String str2) {
		
		
		IStringMetric metric = new QGramMetric();
		float m= metric.count(str1, str2);
		double mFloor=Math.floor( m * 100);
	
		return (int)mFloor;
		
		
	}
	
	
	
	// not implemented yet
	public static int countSimilarityToken (String str1, String str2){
		
		
		return 0;
		
	}
	
	
	
	
}
