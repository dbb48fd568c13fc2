/*
 * Splits a string into an ordered list of XmlToken pieces: matches of XMLPatterns.TAGS become tag
 * tokens and the stretches between them become text tokens.
 */
package com.calrario.common.xml.tokenizer;

import com.calrario.common.patterns.XMLPatterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class XmlTokenier
{
	private final String text;

	public XmlTokenier(final String text)
	{
		this.text = text;
	}

	/**
	 * Splits the text into tag tokens and text tokens.
	 */
	public List<XmlToken> process()
	{
		final List<XmlToken> result = new ArrayList<XmlToken>();
		String temp = text;

		while (temp.length() > 0)
		{
			final Matcher matcher = XMLPatterns.TAGS.matcher(temp);
			if (matcher.find())
			{
				// A match at position 0 is cut off as a tag; otherwise the text before it, e.g.
				// the first 3 chars when the match starts at 3, becomes a text token and the match
				// is taken on the next pass.
				if (matcher.start() == 0)
				{
					result.add(new XmlToken(temp.substring(0, matcher.end()), true));
					temp = temp.substring(matcher.end());
				}
				else
				{
					result.add(new XmlToken(temp.substring(0, matcher.start()), false));
					temp = temp.substring(matcher.start());
				}
			}
			else
			{
				result.add(new XmlToken(temp, false));
				temp = "";
			}
		}
		return result;
	}

}
