/*
 * Serves a fresh captcha PNG for both GET and POST by asking an XTMCaptchaV2 for an image, which
 * also records the expected answer in the caller's session. The images are drawn from a pool of
 * captchas that the servlet generates when it starts.
 */
package com.calrario.webappcommon.utilities.captcha;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.captcha.CaptchaCache;
import com.calrario.xtmcommon.captcha.XTMCaptchaGenerator;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetXTMCaptchaServlet extends HttpServlet {
    private static XTMLogger logger = new XTMLogger(GetXTMCaptchaServlet.class);

    private static final int CAPTCHAS_NUMBER = 100;

	@Override
	public void init() {
		CaptchaCache.INSTANCE.setCaptchas(new XTMCaptchaGenerator().generateCaptchas(CAPTCHAS_NUMBER));
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
			response.setContentType("image/png");
			// An Expires value one millisecond after the epoch is already in the past, so browsers
			// fetch a new image on every load.
			response.setDateHeader("Expires", 1);
	        response.setHeader("Cache-Control", "max-age=1");
	
	        // A new instance per request is enough because challenge state lives in a static map
	        // and the session.
	        IXTMCaptcha captcha = new XTMCaptchaV2();
			BufferedImage captchaImage = captcha.getCaptchaImage(request);
			
			// A null image leaves the body empty, and any failure is only logged.
			if (captchaImage != null) {
				OutputStream os = response.getOutputStream();
				ImageIO.write(captchaImage, "png", os);
				os.close();
			}
        } catch (Throwable t) {
            logger.error(ExceptionUtil.getStackTrace(t));
        }
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
