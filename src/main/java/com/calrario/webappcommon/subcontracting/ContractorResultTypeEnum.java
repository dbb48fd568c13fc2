/*
 * Names three result kinds for contractor operations: not found, invalid rights, success.
 */
package com.calrario.webappcommon.subcontracting;

public enum ContractorResultTypeEnum {
  NOT_FOUND, INVALID_RIGHTS, SUCCESS
}
