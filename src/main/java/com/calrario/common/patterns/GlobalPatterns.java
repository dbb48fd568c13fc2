/*
 * Shared regexes for punctuation, spacing, URL, ordinal number and tag checks. Several of them
 * splice in ALL_MARKUPS, so inline tags between two characters do not break a match.
 */
package com.calrario.common.patterns;

import java.util.regex.Pattern;

public interface GlobalPatterns {

    /**
     * Matches zero or more tags (start or end, one-character, self-closing, or processing
     * instructions), each optionally followed by whitespace; because it can match nothing, it
     * never requires markup to be present.
     */
    String ALL_MARKUPS = "(((<[^<?!][^<]*[^/]>)|(<[^<?!/]>)|(<[^<]+/>)|(<\\?[^?]+\\?>))\\s*)*";

    String PUNCTUATION_MARKS_EXCEPT_DOT = ",;:!?»";
    String PUNCTUATION_MARKS = "." + PUNCTUATION_MARKS_EXCEPT_DOT;

    String PUNCTUATION_FULLWIDTH_MARKS_RANGES = "！-／：-＠［-｀｛-･";
    String PUNCTUATION_ALL_LATIN_MARKS_RANGES = "!-/:-@^-`{-~\\]\\[\\\\";

    /**
     * Matches a mark followed by a letter, even with tags in between, e.g. ",b" in "a,b" or
     * ".<b>T".
     */
    Pattern PUNCTUATION_PATTERN = Pattern.compile("[" + PUNCTUATION_MARKS + "]" + ALL_MARKUPS + "\\p{L}");
    Pattern PUNCTUATION_ONLY_PATTERN = Pattern.compile("[" + PUNCTUATION_MARKS + "]");
    Pattern PUNCTUATION_FULLWIDTH_AND_LATIN_PATTERN = Pattern.compile("[" + PUNCTUATION_ALL_LATIN_MARKS_RANGES + PUNCTUATION_FULLWIDTH_MARKS_RANGES + "]");

    Pattern URL_PATTERN = Pattern.compile("(\\p{L}{1,5}:/{1,3}|w{3}.)([\\p{L}\\d-_]+\\.)+[\\p{L}\\d]+(:\\d+)?(/([.[^ \\.<>]])+)*(\\.\\p{L}+)?");
    Pattern URL_PROTOCOL = Pattern.compile("\\p{L}{1,5}:/{1,3}");

    Pattern DOMAIN_PATTERN = Pattern.compile("((http|https|ftp)://){0,1}([\\p{L}\\d-_]+\\.)+[\\p{L}\\d]+");
    Pattern URL_CHECK_PATTERN = Pattern.compile("(http|https)://([\\p{L}\\d-_]+\\.)+[\\p{L}\\d]+(:\\d+)?(/([.[^ \\.]])+)+(\\.\\p{L}+)?");

    /**
     * \Q...\E quotes the marks inside the class; this matches runs such as "?!" or ".<b>,".
     */
    Pattern MULTIPLE_PUNCTUATIION_PATTERN = Pattern.compile("([\\Q" + PUNCTUATION_MARKS + "\\E]+" + ALL_MARKUPS + "[\\Q" + PUNCTUATION_MARKS + "\\E]+)+");
    Pattern MULTIPLE_PUNCTUATIION_PATTERN_UNICODE = Pattern.compile("((\\p{P})+" + ALL_MARKUPS + "\\p{P}+)+");

    Pattern MULTIPLE_SPACES_PATTERN = Pattern.compile("\\s{2,}");

    Pattern NUMBER_IN_WORDS_PATTERN = Pattern.compile("(\\p{L}+\\d\\p{L}*\\d*|\\p{L}*\\d\\p{L}+\\d*)+");

    /**
     * The lookbehinds keep teen numbers out of 1st, 2nd and 3rd: "21st" and "112th" match, but
     * "11st" does not.
     */
    Pattern ORDINAL_NUMBERS_ENGLISH_PATTERN = Pattern.compile("[1-9]*((11th)|(12th)|(13th)|((?<!1)1st)|((?<!1)2nd)|((?<!1)3rd)|([04-9]th))");

    Pattern SMALL_CHAR_PERIOD_PUNCTUATION_PATTERN = Pattern.compile("[\\p{L}&&[^\\p{Lu}]]+[\\Q" + PUNCTUATION_MARKS + "\\E]" + ALL_MARKUPS + "\\p{Lu}");

    // whitespace or <spN/> placeholders followed by punctuation
    Pattern SPACES_BEFORE_PUNCTUATION_PATTERN = Pattern.compile("(?>[\\s\\xA0]|(<sp(\\d+)/>))+" + ALL_MARKUPS + "([,;:!?»]|\\.(?!\\.\\.))");

    Pattern TRAILING_SPACES_AND_TABS_PATTERN = Pattern.compile("^[\\s\\xA2\\xA0]|[\\s\\xA2\\xA0]$");

    /**
     * The greedy group 1 stops at the last dot, e.g. "a.b.txt" gives "a.b" and "txt".
     */
    Pattern FILE_PATTERN = Pattern.compile("^(.+)[.]([\\w0-9_]+)$");

    String URL_WITH_PROTOCOL_REGEX = "^[a-z]+\\:\\/\\/.*";

    String HREF_GROUP = "href";
    /**
     * \k<quot> requires the same quote that opened the value; the href group includes the leading
     * whitespace.
     */
    Pattern HIPERLINK_WITH_HREF = Pattern.compile("<a.*?(?<" + HREF_GROUP + ">\\s+href=(?<quot>['\"]).*?\\k<quot>).*?>");

    String ATTRIBUTES_GROUP = "attributes";
    String TAG_NAME_GROUP = "tagName";
    String ATTRIBUTE_NAME_GROUP = "attributeName";
    String ATTRIBUTE_VALUE_GROUP = "attributeValue";
    Pattern TAG_PATTERN = Pattern.compile("</?(?<" + TAG_NAME_GROUP + ">[^\\s>]+)\\s*(?<" + ATTRIBUTES_GROUP + ">.*?)/?>");
    Pattern ATTRIBUTES_PATTERN = Pattern.compile("(?<" + ATTRIBUTE_NAME_GROUP + ">[^=\\s]+)\\s*?=\\s*?(?<" + ATTRIBUTE_VALUE_GROUP + ">\"[^\"]*\")");
}
