/*
 * Result of comparing projects for similarity, stored as JSON through ProjectsSimilarityUtils.
 */
package com.calrario.xtmcommon.projects.similarity;

public class ProjectsSimilarityResultTO {
}
