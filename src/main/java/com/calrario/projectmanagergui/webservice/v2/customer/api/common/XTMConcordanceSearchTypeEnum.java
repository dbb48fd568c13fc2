/*
 * Names the two concordance search types: matching source or target text.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

/**
 * Possible types of concordance searches
 *
 */
public enum XTMConcordanceSearchTypeEnum {
    SOURCE, TARGET
}
