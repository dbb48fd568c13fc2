/*
 * Builds a random challenge string, draws it in a configured TrueType font and distorts the result
 * with dissolve and shear filters. The answer is kept in a static map keyed by an id, and that id
 * is stored in the session. The isValid method later reads the id back, compares the answer and
 * then removes both the map entry and the session attribute, so each challenge can be checked only
 * once. A call to getCaptchaImage must come before isValid within the same session, and entries
 * older than 120 minutes are pruned at each validation.
 */
package com.calrario.webappcommon.utilities.captcha;

import com.jhlabs.image.DissolveFilter;
import com.jhlabs.image.ShearFilter;
import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.text.PasswordGenerator;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class XTMCaptcha implements IXTMCaptcha {

    private static XTMLogger logger = new XTMLogger(XTMCaptcha.class);
    /**
     * Shared by every instance and every session: it maps the decimal hashCode of a challenge text
     * to that text and its creation time.
     */
    private static Map<String, XTMCaptchaChallengeTO> generatedChallenges = Collections.synchronizedMap(new HashMap<String, XTMCaptchaChallengeTO>());
    private static final String CAPTCHA_CHALLENGE_ID = "captchaChallengeId";

    @Override
    public BufferedImage getCaptchaImage(HttpServletRequest request)
	{
		// Auto-unboxed to a float when passed to drawText.
		Float fontSize = 30f;
        Color fontColor = Color.black;
        Color backgroundColor = Color.white;
        BufferedImage captchaImage = null;

		try {
			// The length is configured as text, so a non-numeric value throws here; the exception
			// is caught below, null is returned and the session stays unchanged.
			String challengeLengthStr = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaChallengeLength();
			int challengeLength = Integer.parseInt(challengeLengthStr);
			// The alphabet leaves out 0, 1, I, O and lowercase l, which are easy to confuse once
			// drawn.
			String generatedText = PasswordGenerator.getPassword("23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz", challengeLength);
	        String fontsDirectory = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaFontsDirectory();
	        String fontName = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaFontName();
	        String fontFile =fontsDirectory + File.separator + fontName;

			// This is null when the font file has a bad format; in that case no challenge is
			// stored.
			captchaImage = drawText(generatedText, fontFile, fontSize, backgroundColor, fontColor);

			if (captchaImage != null) {

                // If session already holds a captcha challenge, remove it
                String currentChallengeId = (String) request.getSession().getAttribute(CAPTCHA_CHALLENGE_ID);

                // Dropping the previous id first keeps at most one live challenge per session, so
                // reloading the image makes the earlier answer stop working.
                if (currentChallengeId != null) {
                    generatedChallenges.remove(currentChallengeId);
                    request.getSession().removeAttribute(CAPTCHA_CHALLENGE_ID);
                }

                // Generate captcha id and challenge to be stored in session,
                // as well as on local cache
                String generatedId = Integer.toString(generatedText.hashCode());
                // The id is the text's hashCode as a string; for example, "ab" gives 97*31+98 =
                // 3105, so the id is "3105". The timestamp pattern must match the one
                // clearExpiredChallenges parses, or expiry checks will fail.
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
        // Pruning before the lookup makes a challenge older than 120 minutes fail even when the
        // text matches.
        clearExpiredChallenges();
        String challengeId = (String) request.getSession().getAttribute(CAPTCHA_CHALLENGE_ID);

        if (challengeId != null) {
            XTMCaptchaChallengeTO challengeTO = generatedChallenges.get(challengeId);
            String originalText = challengeTO != null ? challengeTO.getChallengeText() : null;
            // The comparison is exact and case-sensitive, and a null userText gives false.
            isCaptchaValid = originalText != null ? originalText.equals(userText) : false;
        }

        // Once checked, remove captcha id from the global cache.
        // Keeping it on the session is harmless to consistency, since it will get
        // overwritten the next time a captcha page is loaded. But better clear it also,
        // in case the user abandons earlier than expected.
        generatedChallenges.remove(challengeId);
        // After this, a second check in the same session returns false until a new image is
        // requested.
        request.getSession().removeAttribute(CAPTCHA_CHALLENGE_ID);

        return isCaptchaValid;
    }

    /**
     * Measures the string on a throwaway 1x1 image, draws it on an image sized to those bounds and
     * then distorts it. Errors from opening the font file reach the caller, while a
     * FontFormatException is logged and leads to a null result.
     */
    private BufferedImage drawText(String s, String fileString, float size,
            Color backgroundColor, Color fontColor) throws IOException, FileNotFoundException {
		BufferedImage buffer = null;
        BufferedImage filteredImage = null;

        try (InputStream is = new XTMFileInputStream(new File(fileString))) {
            Font font = Font.createFont(Font.TRUETYPE_FONT, is);
            font = font.deriveFont(size);

            // Add letter spacing
            Map<TextAttribute, Object> attributes = new HashMap<>();
            // TRACKING is a fraction of the point size, so 0.3 at 30 points adds about 9 units
            // between glyphs.
            attributes.put(TextAttribute.TRACKING, 0.3);
            font = font.deriveFont(attributes);

            // Measure the text on a 1x1 image, then create the final-size image and draw on it
            buffer = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g2 = buffer.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

            FontRenderContext fc = g2.getFontRenderContext();
            Rectangle2D bounds = font.getStringBounds(s, fc);
            // The cast truncates and two pixels are added as margin; for example, a width of 150.7
            // becomes 152.
            int width = (int) bounds.getWidth() + 2;
            int height = (int) bounds.getHeight();

            // Height is adjusted by font file name: minus 5 for Helvetica and plus 1 for
            // MyriadPro-; every other font keeps the measured height.
            if (fileString.contains("Helvetica")) {
                height -= 5;
            } else if (fileString.contains("MyriadPro-")) {
                height += 1;
            }

            // The scratch image is replaced here, so hints and font must be set again on the new
            // Graphics2D.
            buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            g2 = buffer.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            g2.setFont(font);

            g2.setColor(backgroundColor);
            g2.fillRect(0, 0, width, height);

            g2.setColor(fontColor);
            // The bounds Y is the negative ascent, so using its negation as the baseline puts the
            // top of the text at row 0.
            g2.drawString(s, 0, (int) -bounds.getY());

            filteredImage = distortGeneratedImage(buffer);
        }

        catch (FontFormatException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return filteredImage;
    }

    /**
     * Uses the entry-set iterator so entries can be removed during the loop without a
     * ConcurrentModificationException.
     */
    private void clearExpiredChallenges() {
        Date now = new Date();
        synchronized (generatedChallenges) {
        Iterator<Map.Entry<String, XTMCaptchaChallengeTO>> i = generatedChallenges.entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry<String, XTMCaptchaChallengeTO> entry = i.next();
            Date entryDate = DateTimeUtils.getDate(entry.getValue().getTimestamp(), "dd-MM-yyyy kk:mm:ss");
            long difference = DateTimeUtils.getMinutesDifference(entryDate, now, true);

            // An entry created 121 or more minutes ago is removed, while one created exactly 120
            // minutes ago stays.
            if (difference > 120) {
                i.remove();
            }
        }
        }
    }

    private BufferedImage distortGeneratedImage(BufferedImage i) {
    	BufferedImage filteredImage = null;
    	DissolveFilter dissolveFilter = new DissolveFilter();

    	// A density of 0.7 keeps roughly 70% of the pixels and clears the rest at random.
    	dissolveFilter.setDensity(0.7f);

    	ShearFilter shearFilter = new ShearFilter();

    	shearFilter.setXAngle(1f);
    	shearFilter.setEdgeAction(ShearFilter.CLAMP);
    	// With resize on, the output grows to hold the sheared text instead of cropping it, and
    	// CLAMP repeats edge pixels wherever sampling falls outside the source.
    	shearFilter.setResize(true);


    	// Passing null as the destination lets each filter create its own output image; the
    	// dissolve runs before the shear.
    	filteredImage = dissolveFilter.filter(i, null);
    	filteredImage = shearFilter.filter(filteredImage, null);

    	return filteredImage;
    }
}
