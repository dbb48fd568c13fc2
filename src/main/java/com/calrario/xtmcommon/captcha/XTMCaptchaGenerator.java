/*
 * Builds a batch of captcha images as PNG bytes, each keyed by its random answer text. For each
 * image it reads the challenge length, font directory and font name from the common context
 * helper. It renders the text once to measure it, renders it again on a canvas of that size, then
 * applies a dissolve filter and a shear filter.
 */
package com.calrario.xtmcommon.captcha;

import com.google.common.collect.Maps;
import com.jhlabs.image.DissolveFilter;
import com.jhlabs.image.ShearFilter;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class XTMCaptchaGenerator {
  private static XTMLogger logger = new XTMLogger(XTMCaptchaGenerator.class);
  /**
   * Replaced by a fresh map on each generateCaptchas call and filled by generateCaptchaImage, so
   * the two methods must run in that order on one instance.
   */
  private Map<String, byte[]> captchas;

  /**
   * Returns at most numberCaptcha pairs. Images that fail are only logged and skipped, and a
   * repeated answer text overwrites the earlier entry in the map, so the list can be shorter.
   */
  public List<Tuple<String, byte[]>> generateCaptchas(int numberCaptcha) {
    captchas = Maps.newHashMap();
    for (int i = 0; i < numberCaptcha; ++i) {
      generateCaptchaImage();
    }
    List<Tuple<String, byte[]>> result;

    result = captchas.entrySet().stream().map(entry -> new Tuple<>(entry.getKey(), entry.getValue())).collect(Collectors.toList());

    return result;
  }

  private void generateCaptchaImage() {
    Float fontSize = 30f;
    Color fontColor = Color.BLACK;
    Color backgroundColor = Color.WHITE;

    BufferedImage captchaImage = null;
    try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
      String challengeLengthStr = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaChallengeLength();
      int challengeLength = Integer.parseInt(challengeLengthStr);
      String generatedText = PasswordGenerator.getPassword("23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz", challengeLength);
      String fontsDirectory = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaFontsDirectory();
      String fontName = BaseXTMRegistryHelpers.getCommonContextHelper().getCaptchaFontName();
      String fontFile = fontsDirectory + File.separator + fontName;
      captchaImage = drawText(generatedText, fontFile, fontSize, backgroundColor, fontColor);
      ImageIO.write(captchaImage, "png", bos);
      captchas.put(generatedText, bos.toByteArray());
    } catch (Throwable t) {
      logger.error(ExceptionUtil.getStackTrace(t));
    }
  }

  /**
   * Returns null if the font file is not a valid font, because that exception is caught here and
   * filteredImage stays unset.
   */
  private BufferedImage drawText(String text, String fontFile, float size, Color background, Color color) throws IOException, FileNotFoundException {
    BufferedImage buffer = null;
    BufferedImage filteredImage = null;
    try (InputStream is = new XTMFileInputStream(new File(fontFile))) {
      Font font = Font.createFont(Font.TRUETYPE_FONT, is);
      font = font.deriveFont(size);
      Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
      // Spacing between consecutive characters.
      attributes.put(TextAttribute.TRACKING, 0.3);
      font = font.deriveFont(attributes);

      // A 1x1 image is needed only to get a FontRenderContext with the same hints, so the text can
      // be measured before the real canvas size is known.
      buffer = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g2 = buffer.createGraphics();
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
      FontRenderContext fc = g2.getFontRenderContext();
      Rectangle2D bounds = font.getStringBounds(text, fc);
      // Adds 2 pixels of width. The height is then adjusted by font file name: 5 pixels less when
      // the path contains Helvetica, 1 pixel more for MyriadPro-.
      int width = (int) bounds.getWidth() + 2;
      int height = (int) bounds.getHeight();
      if (fontFile.contains("Helvetica")) {
        height -= 5;
      } else if (fontFile.contains("MyriadPro-")) {
        height++;
      }

      buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      g2 = buffer.createGraphics();
      g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
      g2.setFont(font);

      g2.setColor(background);
      g2.fillRect(0, 0, width, height);
      g2.setColor(color);
      // Bounds Y is the negative ascent, so negating it puts the baseline where the top of the
      // glyphs meets row 0.
      g2.drawString(text, 0, (int) -bounds.getY());

      filteredImage = distortGeneratedImage(buffer);

    } catch (FontFormatException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
    }
    return filteredImage;

  }

  /**
   * The dissolve filter runs first, then the shear filter on its output. With resize on, the shear
   * filter returns a new image sized to fit the slanted result.
   */
  private BufferedImage distortGeneratedImage(BufferedImage image) {
    BufferedImage filteredImage = null;

    DissolveFilter filter1 = new DissolveFilter();
    filter1.setDensity(0.7f);

    ShearFilter filter4 = new ShearFilter();
    filter4.setXAngle(1f);
    filter4.setEdgeAction(1);
    filter4.setResize(true);

    filteredImage = filter1.filter(image, null);
    filteredImage = filter4.filter(filteredImage, null);

    return filteredImage;
  }

}
