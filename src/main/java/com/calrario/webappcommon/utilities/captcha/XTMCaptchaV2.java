/*
 * Instead of drawing text, takes a pre-rendered image and its answer from CaptchaCache, decodes
 * the image bytes and records the answer in the same way as XTMCaptcha. The answer goes into a
 * static map keyed by a random unique id, with that key stored in the session.
 * Because its map is separate from XTMCaptcha's, a challenge issued by one class cannot be
 * validated by the other even though both use the same session attribute name. On each check,
 * isValid prunes entries older than 120 minutes and then consumes the session's challenge, whether
 * or not the answer matched.
 */
package com.calrario.webappcommon.utilities.captcha;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.captcha.CaptchaCache;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;

public class XTMCaptchaV2 implements IXTMCaptcha {

    private static XTMLogger logger = new XTMLogger(XTMCaptcha.class);
    /**
     * Shared across all sessions and all instances of this class.
     */
    private static Map<String, XTMCaptchaChallengeTO> generatedChallenges = new ConcurrentHashMap<String, XTMCaptchaChallengeTO>();
    private static final String CAPTCHA_CHALLENGE_ID = "captchaChallengeId";

    @Override
    public BufferedImage getCaptchaImage(HttpServletRequest request)
	{
    	// This call sits outside the try, so an exception it throws reaches the caller. A null
    	// result, however, fails inside the resource header and is caught and logged below.
    	Tuple<String, byte[]> randomCaptcha = CaptchaCache.INSTANCE.getRandomCaptcha();
        BufferedImage captchaImage = null;
        try (ByteArrayInputStream bais = new ByteArrayInputStream(randomCaptcha.getRight())) {
        	String challengeLengthStr = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaChallengeLength();
            Integer.parseInt(challengeLengthStr);
            // The cache entry's left value is the expected answer for the image bytes on the
            // right.
            String generatedText = randomCaptcha.getLeft();

            // ImageIO returns null when no reader recognises the bytes; the session is then left
            // untouched and the servlet writes no body.
            captchaImage = ImageIO.read(bais);

            if (captchaImage != null) {
                // If session already holds a captcha challenge, remove it
                String currentChallengeId = (String) request.getSession().getAttribute(CAPTCHA_CHALLENGE_ID);

                // Replacing the session's previous challenge means only the most recently served
                // image can be answered.
                if (currentChallengeId != null) {
                    generatedChallenges.remove(currentChallengeId);
                    request.getSession().removeAttribute(CAPTCHA_CHALLENGE_ID);
                }

                // Generate captcha id and challenge to be stored in session,
                // as well as on local cache
                String generatedId = UUID.randomUUID().toString();
                // The timestamp format must match the pattern parsed in clearExpiredChallenges,
                // since expiry depends on reading it back.
                XTMCaptchaChallengeTO challengeTO = new XTMCaptchaChallengeTO(generatedText, DateTimeUtils.getCurrentDate("dd-MM-yyyy kk:mm:ss"));
                generatedChallenges.put(generatedId, challengeTO);
                request.getSession().setAttribute(CAPTCHA_CHALLENGE_ID, generatedId);
			}
        } catch (Throwable t) {
            logger.error(ExceptionUtil.getStackTrace(t));
        }

		return captchaImage;
    }

    /**
     * Verifies whether the captcha challenge solved by the user is valid.
     * It is important to clear any cached/stored captcha
     * (session attributes, for example).
     */
    @Override
    public boolean isValid(String userText, HttpServletRequest request) {

        // Note that we are doing the isCaptchaValid check manually instead of using an
        // upfront condition since we need to be configuring our session attribute
        // regardless of whether the entered text was correct or not.
        boolean isCaptchaValid = false;
        // Pruning happens first, so an expired challenge gives false even when the text matches.
        clearExpiredChallenges();
        String challengeId = (String) request.getSession().getAttribute(CAPTCHA_CHALLENGE_ID);

        if (challengeId != null) {
            XTMCaptchaChallengeTO challengeTO = generatedChallenges.get(challengeId);
            String originalText = challengeTO != null ? challengeTO.getChallengeText() : null;
            // The match is exact and case-sensitive, and a null userText, a missing map entry or a
            // missing session id all give false.
            isCaptchaValid = originalText != null ? originalText.equals(userText) : false;
        }

        // Once checked, remove captcha id from the global cache.
        // Keeping it on the session is harmless to consistency, since it will get
        // overwritten the next time a captcha page is loaded. But better clear it also,
        // in case the user abandons earlier than expected.
        if (challengeId != null) {
            generatedChallenges.remove(challengeId);
        }
        // The challenge is consumed on every call, so a retry needs a freshly requested image.
        request.getSession().removeAttribute(CAPTCHA_CHALLENGE_ID);

        return isCaptchaValid;
    }


    private void clearExpiredChallenges() {
        Date now = new Date();
        Iterator<Map.Entry<String, XTMCaptchaChallengeTO>> i = generatedChallenges.entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry<String, XTMCaptchaChallengeTO> entry = i.next();
            Date entryDate = DateTimeUtils.getDate(entry.getValue().getTimestamp(), "dd-MM-yyyy kk:mm:ss");
            long difference = DateTimeUtils.getMinutesDifference(entryDate, now, true);

            // For example, an entry stamped 121 minutes ago is removed, while one stamped 120
            // minutes ago survives until the next check.
            if (difference > 120) {
                i.remove();
            }
        }
    }

}
