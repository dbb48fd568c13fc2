/*
 * Checks both conversion directions of EditorWorkbenchInvalidTargetAdapter against fixed input and
 * expected strings. The strings are compared exactly, so whitespace, attribute order and escaping
 * all matter. Each test feeds one whole sentence with several inline images and expects every tag
 * to change while the surrounding text stays the same character for character.
 */
package com.calrario.webapps.utils.editor;

import org.junit.Assert;
import org.junit.Test;

public class EditorWorkbenchInvalidTargetAdapterTest
{
  /**
   * Editor-form input with nine img tags (ids 1 to 4 and 6 to 10). Each has a getInlineImage.serv
   * source whose query uses &amp;, an onmouseout handler and class img-inline. Text between the
   * tags, such as "THE &amp;" and "RI&amp;GHT", also holds entities. The string starts with two
   * spaces and ends with three.
   */
  private static final String INVALID_TARGET_OLD_EDITOR_TEXT     = "  <img src=\"getInlineImage.serv?type=X&amp;id=1&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"1\"/>THE &amp; <img src=\"getInlineImage.serv?type=X&amp;id=2&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"2\"/>RI&amp;GHT <img src=\"getInlineImage.serv?type=X&amp;id=3&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"3\"/>INLINE <img src=\"getInlineImage.serv?type=X&amp;id=4&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"4\"/>LONG <img src=\"getInlineImage.serv?type=X&amp;id=6&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"6\"/>TEXT <img src=\"getInlineImage.serv?type=X&amp;id=7&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"7\"/>AND <img src=\"getInlineImage.serv?type=X&amp;id=8&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"8\"/>EVERY <img src=\"getInlineImage.serv?type=X&amp;id=9&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"9\"/>INLINE<img src=\"getInlineImage.serv?type=X&amp;id=10&amp;size=11\" onmouseout=\"hideTooltip();\" data-inlinetype=\"X\" class=\"img-inline\" data-inlineid=\"10\"/>   ";

  /**
   * Expected Workbench form: each source becomes inlineImage with a plain "&", the onmouseout
   * attribute and one of its surrounding spaces are gone, and the class is inline. "THE &amp;",
   * "RI&amp;GHT" and the outer spaces are kept because they lie outside the img attribute text.
   */
  private static final String INVALID_TARGET_OLD_EDITOR_EXPECTED = "  <img src=\"inlineImage?type=X&id=1&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"1\"/>THE &amp; <img src=\"inlineImage?type=X&id=2&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"2\"/>RI&amp;GHT <img src=\"inlineImage?type=X&id=3&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"3\"/>INLINE <img src=\"inlineImage?type=X&id=4&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"4\"/>LONG <img src=\"inlineImage?type=X&id=6&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"6\"/>TEXT <img src=\"inlineImage?type=X&id=7&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"7\"/>AND <img src=\"inlineImage?type=X&id=8&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"8\"/>EVERY <img src=\"inlineImage?type=X&id=9&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"9\"/>INLINE<img src=\"inlineImage?type=X&id=10&size=11\" data-inlinetype=\"X\" class=\"inline\" data-inlineid=\"10\"/>   ";

  /**
   * Workbench-form input with eight img tags whose first attribute is class inline and whose
   * inlineImage sources use a raw "&". Some tags carry empty data-inlinename and
   * data-inlineAttributes values, and the last two have no id.
   */
  private static final String INVALID_TARGET_WORKBENCH_TEXT      = "   Fish <img class=\"inline\" src=\"inlineImage?size=19&type=X&id=2\" data-inlineId=\"2\" data-inlineType=\"X\"/>is<img class=\"inline\" src=\"inlineImage?size=19&type=X&id=3\" data-inlineId=\"3\" data-inlineType=\"X\"/> <img class=\"inline\" src=\"inlineImage?size=19&type=G&id=1\" data-inlineId=\"1\" data-inlineType=\"G\" data-inlinename=\"\" data-inlineAttributes=\"\"/>blue<img class=\"inline\" src=\"inlineImage?size=19&type=G&id=1\" data-inlineId=\"1\" data-inlineType=\"G\" data-inlinename=\"\" data-inlineAttributes=\"\"/> and<img class=\"inline\" src=\"inlineImage?size=19&type=X&id=4\" data-inlineId=\"4\" data-inlineType=\"X\"/> <img class=\"inline\" src=\"inlineImage?size=13&type=bold\" data-inlinename=\"bold\" data-inlinetype=\"formatting\"/>awesome<img class=\"inline\" src=\"inlineImage?size=13&type=bold\" data-inlinename=\"bold\" data-inlinetype=\"formatting\"/>.    ";

  /**
   * Expected Editor form: class img-inline, getInlineImage.serv sources with &amp;, and onmouseout
   * appended as the last attribute just before "/>". Empty attributes and mixed-case attribute
   * names pass through unchanged.
   */
  private static final String INVALID_TARGET_WORKBENCH_EXPECTED  = "   Fish <img class=\"img-inline\" src=\"getInlineImage.serv?size=19&amp;type=X&amp;id=2\" data-inlineId=\"2\" data-inlineType=\"X\" onmouseout=\"hideTooltip();\"/>is<img class=\"img-inline\" src=\"getInlineImage.serv?size=19&amp;type=X&amp;id=3\" data-inlineId=\"3\" data-inlineType=\"X\" onmouseout=\"hideTooltip();\"/> <img class=\"img-inline\" src=\"getInlineImage.serv?size=19&amp;type=G&amp;id=1\" data-inlineId=\"1\" data-inlineType=\"G\" data-inlinename=\"\" data-inlineAttributes=\"\" onmouseout=\"hideTooltip();\"/>blue<img class=\"img-inline\" src=\"getInlineImage.serv?size=19&amp;type=G&amp;id=1\" data-inlineId=\"1\" data-inlineType=\"G\" data-inlinename=\"\" data-inlineAttributes=\"\" onmouseout=\"hideTooltip();\"/> and<img class=\"img-inline\" src=\"getInlineImage.serv?size=19&amp;type=X&amp;id=4\" data-inlineId=\"4\" data-inlineType=\"X\" onmouseout=\"hideTooltip();\"/> <img class=\"img-inline\" src=\"getInlineImage.serv?size=13&amp;type=bold\" data-inlinename=\"bold\" data-inlinetype=\"formatting\" onmouseout=\"hideTooltip();\"/>awesome<img class=\"img-inline\" src=\"getInlineImage.serv?size=13&amp;type=bold\" data-inlinename=\"bold\" data-inlinetype=\"formatting\" onmouseout=\"hideTooltip();\"/>.    ";

  @Test
  public void convertFromEditorToWorkbench()
  {
    // Goes through the direction without exception handling, so a conversion error fails the test
    // instead of returning the input.
    String invalidTarget = EditorWorkbenchInvalidTargetAdapter.fromEditorToWorkbench(INVALID_TARGET_OLD_EDITOR_TEXT);

    Assert.assertEquals(INVALID_TARGET_OLD_EDITOR_EXPECTED, invalidTarget);
  }

  @Test
  public void convertFromWorkbenchToEditor()
  {
    // A failure inside fromWorkbenchToEditor would be logged and would return the input unchanged,
    // which this assertion would then report as a mismatch.
    String invalidTarget = EditorWorkbenchInvalidTargetAdapter.fromWorkbenchToEditor(INVALID_TARGET_WORKBENCH_TEXT);

    Assert.assertEquals(INVALID_TARGET_WORKBENCH_EXPECTED, invalidTarget);
  }
}
