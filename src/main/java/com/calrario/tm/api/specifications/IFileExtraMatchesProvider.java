/*
 * Supplies extra extracted matches for a file, looked up by segment id.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.match.ExtractedMatch;

import java.util.List;

public interface IFileExtraMatchesProvider {
	public List<ExtractedMatch> getMatches(String segmentId);
	
}
