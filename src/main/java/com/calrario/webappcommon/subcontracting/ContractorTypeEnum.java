/*
 * Distinguishes two contractor kinds, LSP and MY_ACCOUNT, as stored in ContractorTO.type.
 */
package com.calrario.webappcommon.subcontracting;

public enum ContractorTypeEnum {
  LSP, MY_ACCOUNT;
}
