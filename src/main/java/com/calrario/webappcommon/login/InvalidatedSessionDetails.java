/*
 * Marks a session that another login has invalidated; SessionInvalidator keeps one per session id.
 */
package com.calrario.webappcommon.login;

public class InvalidatedSessionDetails {
}
