/*
 * Comment categories a comment filter can select, including ANY.
 */
package com.calrario.tmapi.segmentfilters;

public enum CommentCategory {
    CORRECTIONS,
    TRANSLATOR,
    ANY
}
