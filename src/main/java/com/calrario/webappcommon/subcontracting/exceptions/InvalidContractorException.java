/*
 * Checked exception that carries a ContractorResultTypeEnum classifying the failure next to its
 * message; callers read it back through getErrorType.
 */
package com.calrario.webappcommon.subcontracting.exceptions;

import com.calrario.webappcommon.subcontracting.ContractorResultTypeEnum;

/**
 * The exception which is thrown if a contractor is invalid.
 */
public class InvalidContractorException extends Exception {
  private static final long serialVersionUID = 5265168009544601045L;
  private ContractorResultTypeEnum errorType;
  
  public InvalidContractorException(String msg, 
      ContractorResultTypeEnum errorType) {
    super(msg);
    // Stored as given, so a null type passed here is returned unchanged.
    this.errorType = errorType;
  }

  public ContractorResultTypeEnum getErrorType() {
    return errorType;
  }
}
