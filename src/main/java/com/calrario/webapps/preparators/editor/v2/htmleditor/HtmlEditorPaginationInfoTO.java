/*
 * Immutable pagination snapshot. Lombok's @Value makes the fields private and final and adds
 * getters, equals and hashCode. The private constructor means instances can only be built through
 * create.
 */
package com.calrario.webapps.preparators.editor.v2.htmleditor;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class HtmlEditorPaginationInfoTO {
    boolean hasPreviousPage;
    boolean hasNextPage;
    /**
     * Boxed, so page numbers may be null when unknown.
     */
    Integer currentPageNumber;
    Integer totalNumberOfPages;

    public static HtmlEditorPaginationInfoTO create(boolean hasPreviousPage, boolean hasNextPage, Integer currentPageNumber, Integer totalNumberOfPages) {
        return new HtmlEditorPaginationInfoTO(hasPreviousPage, hasNextPage, currentPageNumber, totalNumberOfPages);
    }

}
