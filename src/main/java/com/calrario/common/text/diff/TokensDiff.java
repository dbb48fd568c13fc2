/*
 * Renders the difference between two token arrays as HTML-like text. Equal runs are copied
 * unchanged, and each inserted or deleted run is wrapped in a span whose class comes from the
 * constructor.
 */
package com.calrario.common.text.diff;

import com.calrario.common.text.diff.DiffMatchPatch.Diff;
import com.calrario.common.text.diff.DiffMatchPatch.Operation;

import java.util.LinkedList;

public class TokensDiff {

	private String insertSpanClass;
	private String deleteSpanClass;

	public TokensDiff(String insertSpanClass, String deleteSpanClass) {
		this.insertSpanClass = insertSpanClass;
		this.deleteSpanClass = deleteSpanClass;
	}

	public String diff(String[] tokens1, String[] tokens2) {
		DiffMatchPatch diffMatchPatch = new DiffMatchPatch();
		
		// The arguments are swapped so that tokens1 acts as the new text. Tokens only in tokens1
		// get insertSpanClass, and tokens only in tokens2 get deleteSpanClass, as the tests show.
		LinkedList<Diff> diffs = diffMatchPatch.diff(tokens2, tokens1); 
		
		String decoratedDiffs = decorateDiffs(diffs);
		
		return decoratedDiffs;
	}

	private String decorateDiffs(LinkedList<Diff> diffs) {
		StringBuilder sb = new StringBuilder();
		
		for (Diff diff : diffs) {
			if(diff.operation == Operation.EQUAL) {
				sb.append(diff.text);
			}
			else {
				sb.append("<span class=\"");
				sb.append(getSpanClass(diff.operation));
				sb.append("\">");
				sb.append(diff.text);
				sb.append("</span>");
			}
		}
		
		return sb.toString();
	}

	/**
	 * Anything other than INSERT is treated as a delete, since EQUAL diffs are appended before
	 * this method is reached.
	 */
	private Object getSpanClass(Operation operation) {
		if(operation == Operation.INSERT) {
			return insertSpanClass;
		}
		else {
			return deleteSpanClass;
		}
	}
	
}
