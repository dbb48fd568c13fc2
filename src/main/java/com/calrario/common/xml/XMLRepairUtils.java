/*
 * Inserts a start tag wherever an end tag has no open tag to match, finding tag names with a
 * regular expression and tracking open tags on a stack.
 */
package com.calrario.common.xml;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XMLRepairUtils {
	private static final Pattern TAG = Pattern.compile("</*[a-zA-Z0-9]+(:[a-zA-z0-9]+)*");

	public static String addMissingOpenTags(String xmlContent) {
		String content = xmlContent;
		boolean found = true;
		while (found) {
			Matcher matcher = TAG.matcher(content);
			Stack<String> lastTagName = new Stack<>();
			int lastTagEnd = 0;
			found = false;
			// lastTagEnd is the index just past the > of the latest start tag or matched end tag,
			// and a stray end tag gets its start tag inserted there. The scan then restarts
			// because the matcher is bound to the old string. For example, "<p> qwe </p> asd</b>"
			// gets <b> inserted at index 12, right after </p>. Start tags that are never closed
			// are left unchanged.
			while (matcher.find()) {
				String matchedTag = content.substring(matcher.start(), matcher.end());
				if (matchedTag.startsWith("</")) {
					String tagName = matchedTag.substring(2);
					if (lastTagName.isEmpty() || !tagName.equals(lastTagName.peek())) {
						content = content.substring(0, lastTagEnd) + "<" + tagName + ">" + content.substring(lastTagEnd);
						found = true;
						break;
					} else {
						lastTagName.pop();
						lastTagEnd = matcher.start() + content.substring(matcher.start()).indexOf('>') + 1;
					}
				} else {
					int tagClose = content.indexOf('>', matcher.start());
					if (tagClose < 1 || content.charAt(tagClose - 1) != '/') {
						lastTagName.push(matchedTag.substring(1));
					}
					lastTagEnd = matcher.start() + content.substring(matcher.start()).indexOf('>') + 1;
				}
			}
		}
		return content;
	}
}
