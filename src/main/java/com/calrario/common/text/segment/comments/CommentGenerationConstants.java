/*
 * Attribute and element names read from rule entries in the comment configuration XML.
 */
package com.calrario.common.text.segment.comments;

public class CommentGenerationConstants {

    public static final String NODE_NAME = "nodeName";
    public static final String CONFIG_TYPE = "configType";
    public static final String PARENT_LEVEL = "parentLevel";
    public static final String SIBLING_NAME = "siblingName";
    public static final String COMMENT_PREFIX = "prefix";
    public static final String COMMENT_SUFFIX = "suffix";
    public static final String SIBLING_NUMBER = "siblingNumber";
    public static final String ATTRIBUTE_NAME = "attributeName";
    public static final String XPATH = "xpath";
    public static final String OLD_XPATH = "oldxpath";
    /**
     * Used both as an optional attribute on a rule entry and as the name of a configuration-root
     * child that supplies a fallback stop node name.
     */
    public static final String STOP = "stop";

}
