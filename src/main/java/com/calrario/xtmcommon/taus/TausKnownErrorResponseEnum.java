/*
 * Recognises specific error responses from the service by status code plus a fragment of the body
 * text, so callers can handle those cases apart from generic failures.
 */
package com.calrario.xtmcommon.taus;

public enum TausKnownErrorResponseEnum {
  
  /**
   * All three constants use status 500, so only the message fragment tells them apart. The
   * fragment must appear verbatim in the body, including case and punctuation.
   */
  SEGMENT_ALREADY_EXISTS(500, "The segments have already been posted for the specified source segment:"), 
  LANGUAGE_EXISTS_FOR_FILE(500, "Target language already exists for the specified file"),
  SEGMENT_NOT_EXISTS(500, "Similar to the 404 status but for internal exceptions. Not Found: target segment");
  
  private final int statusCode;
  
  private final String messageFragment;
  
  private TausKnownErrorResponseEnum(int statusCode, String messageFragment) {
    this.statusCode = statusCode;
    this.messageFragment = messageFragment;
  }

  /**
   * True only when the status equals this constant's code, the body is non-null and the body
   * contains the fragment. The null check runs first, so contains is never called on null; for
   * example, a 500 response with a null body gives false.
   */
  public boolean is(HttpConnectorResponse response) {
    boolean result = response.getStatusCode() == statusCode;
    
    result = result && response.getBody() != null;
    
    result = result && response.getBody().contains(messageFragment);
    
    return result;
  }

}
