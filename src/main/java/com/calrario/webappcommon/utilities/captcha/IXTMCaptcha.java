/*
 * Captcha contract: render an image tied to the request's session, then check a user's answer
 * against it.
 */
package com.calrario.webappcommon.utilities.captcha;

import java.awt.image.BufferedImage;

import javax.servlet.http.HttpServletRequest;

public interface IXTMCaptcha {
	public BufferedImage getCaptchaImage(HttpServletRequest request);
	public boolean isValid(String userText, HttpServletRequest request);
}
