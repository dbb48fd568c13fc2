/*
 * Checked exception with message, message-with-cause and cause-only constructors that simply
 * forward to the corresponding Exception constructors.
 */
package com.calrario.webappcommon.exceptions;

public class ParameterNotSpecifiedException extends Exception {

       private static final long serialVersionUID = -8106597656139705983L;

   public ParameterNotSpecifiedException(String msg) {
       super(msg);
   }

   public ParameterNotSpecifiedException(
   String msg,
   Throwable cause) {
       super(msg, cause);
   }

   public ParameterNotSpecifiedException(
   Throwable cause) {
       super(cause);
   }

}
