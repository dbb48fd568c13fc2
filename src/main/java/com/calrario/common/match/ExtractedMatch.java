/*
 * A match that a file brings along for one of its segments (see IFileExtraMatchesProvider). No
 * code reads its content, so it holds none yet.
 */
package com.calrario.common.match;

public class ExtractedMatch {
}
