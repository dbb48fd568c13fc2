/*
 * How the customer appears on the LSP side: hidden, nickname only, or name only.
 */
package com.calrario.xtmcommon.editorapi;

public enum ShowCustomerNameLspSideEnum {
    NO,
    ONLY_NICKNAME,
    ONLY_NAME;

}
