/*
 * Lists the content types a project can be tagged with. Each type pairs a display label with the
 * integer returned by getTausApiId, and INFORMATIVE_CONTENT is the default.
 */
package com.calrario.xtmcommon.taus;

public enum TausContentTypeEnum {

  /**
   * Ids run from 1 to 15 in declaration order, but ordinal() starts at 0: USER_INTERFACE_TEXT has
   * ordinal 0 and id 1. Always read getTausApiId rather than ordinal().
   */
  USER_INTERFACE_TEXT("User Interface Text", 1), TECHNICAL_SPECIFICATIONS("Technical Specifications",
      2), USER_MANUAL("User Manual", 3), ONLINE_HELP("Online Help", 4), TRAINING_MATERIAL(
          "Training Material", 5), AUDIOVISUAL("Audiovisual", 6), KNOWLEDGE_BASE_GLOSSARY(
              "Knowledge Base/Glossary", 7), MARKETING_MATERIAL("Marketing Material",
                  8), INFORMATIVE_CONTENT("Informative content", 9), USER_GENERATED_CONTENT(
                      "User-generated Content", 10), KEYWORDS_SEO("Keywords/SEO",
                          11), LEGAL("Legal", 12), ADMINISTRATIVE("Administrative",
                              13), RD_PATENTS("R&D/Patents", 14), OTHER("Other", 15);

  /**
   * Always returns INFORMATIVE_CONTENT, whose label is "Informative content" and whose id is 9.
   */
  public static TausContentTypeEnum getDefaultContentType() {
    return INFORMATIVE_CONTENT;
  }

  private final String value;

  private final int tausApiId;

  private TausContentTypeEnum(String value, int tausApiId) {
    this.value = value;
    this.tausApiId = tausApiId;
  }

  public String getValue() {
    return value;
  }

  public int getTausApiId() {
    return tausApiId;
  }

}
