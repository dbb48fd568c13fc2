/*
 * Rewrites the inline image tags of an invalid target between two HTML markups. One uses
 * getInlineImage.serv sources with class img-inline and an onmouseout handler; the other uses
 * inlineImage sources with class inline. Both directions share convert, which finds the attribute
 * text of each img tag and passes it to a direction-specific converter, leaving text outside the
 * tags untouched.
 */
package com.calrario.webapps.utils.editor;

import com.calrario.common.XTMLogger;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EditorWorkbenchInvalidTargetAdapter
{

  private static final XTMLogger   logger                    = new XTMLogger(EditorWorkbenchInvalidTargetAdapter.class);

  /**
   * The lookbehind and lookahead keep "<img" and "/>" out of the match, so only the attribute text
   * is rewritten, and the lazy quantifier stops at the first "/>". Without DOTALL, a tag split
   * across lines is not matched.
   */
  private static final Pattern     IMG_CONTENTS_PATTERN      = Pattern.compile("(?<=<img)(.+?)(?=/>)");

  /**
   * Whitespace is required before the handler, and after it unless it ends the text. Only the
   * handler and the whitespace before it are removed, so the neighbouring attributes stay separated.
   */
  private static final Pattern     ONMOUSEOUT_ATTR_PATTERN   = Pattern.compile("\\s+onmouseout=[\"|']{1}hideTooltip\\(\\);[\"|']{1}(?=\\s|$)");

  private static final String      EDITOR_INLINE_SRC         = "getInlineImage.serv";

  private static final String      WORKBENCH_INLINE_SRC      = "inlineImage";

  private static final String      EDITOR_CLASS              = "class=\"img-inline\"";

  private static final String      WORKBENCH_CLASS           = "class=\"inline\"";

  private static final String      ONMOUSEOUT_ATTR           = "onmouseout=\"hideTooltip();\"";

  //******* Static methods *******//

  /**
   * Converts the inline images of an invalid target from the Editor format to the Workbench format.
   * 
   * @param invalidTarget
   * @return the invalid target formatted accordingly to Workbench decorator
   */
  public static String fromEditorToWorkbench(String invalidTarget)
  {
    // There is no exception handling here, unlike the reverse direction, so failures reach the
    // caller.
    return convert(invalidTarget, EDITOR_INLINE_SRC, EditorWorkbenchInvalidTargetAdapter::convertEditorTag);
  }

  /**
   * Converts the inline images of an invalid target from the Workbench format to the Editor format. On failure the input is returned unchanged.
   * 
   * @param invalidTarget
   * @return the invalid target formatted accordingly to Editor decorator
   */
  public static String fromWorkbenchToEditor(String invalidTarget)
  {
    try
    {
      invalidTarget = convert(invalidTarget, WORKBENCH_INLINE_SRC, EditorWorkbenchInvalidTargetAdapter::convertWorkbenchTag);
    }
    catch (Exception e)
    {
      logger.errorFull("Invalid target conversion from Workbench form failed", e);
    }
    return invalidTarget;
  }

  //******* Private methods *******//

  private static String convert(String invalidTarget, String stringToCheck, Function<String, String> inlineContentsConverter)
  {
    // Input that is null or lacks the source marker is returned as is.
    if (invalidTarget != null && invalidTarget.contains(stringToCheck))
    {
      StringBuffer sb = new StringBuffer();
      Matcher matcher = IMG_CONTENTS_PATTERN.matcher(invalidTarget);
      while (matcher.find())
      {
        String replacement = inlineContentsConverter.apply(matcher.group());
        // quoteReplacement stops a "$" or "\" in the converted attributes from being read as a
        // group reference.
        matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
      }
      matcher.appendTail(sb);
      invalidTarget = sb.toString();
    }
    return invalidTarget;
  }

  private static String convertEditorTag(String tag)
  {
    // Only ampersand entities inside img attributes are unescaped; text between tags keeps its
    // &amp;.
    tag = tag.replace(EDITOR_INLINE_SRC, WORKBENCH_INLINE_SRC).replace(EDITOR_CLASS, WORKBENCH_CLASS).replace("&amp;", "&");
    tag = ONMOUSEOUT_ATTR_PATTERN.matcher(tag).replaceAll("");
    return tag;
  }

  private static String convertWorkbenchTag(String tag)
  {
    tag = tag.replace(WORKBENCH_INLINE_SRC, EDITOR_INLINE_SRC).replace(WORKBENCH_CLASS, EDITOR_CLASS).replace("&", "&amp;");
    // Appending at the end puts the handler just before "/>", for example data-inlineType="X"
    // onmouseout="hideTooltip();"/>.
    tag = tag + " " + ONMOUSEOUT_ATTR;
    return tag;
  }

  private EditorWorkbenchInvalidTargetAdapter()
  {
    // used as static class
  }

}
