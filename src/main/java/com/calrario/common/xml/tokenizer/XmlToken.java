/*
 * Holds one split piece of text, flagged as tag or not, with cached checks for a dot and for any
 * non-whitespace content.
 */
package com.calrario.common.xml.tokenizer;

public class XmlToken
{
	private String text;
	private final boolean tag;
	private boolean containsDot;
	private boolean containsText;

	public XmlToken(final String text, boolean isTag)
	{
		this.tag = isTag;
		setText(text);
	}


	public String getText()
	{
		return text;
	}

	public void setText(final String text)
	{
		this.text = text;
		// Both flags are recomputed on each change so they track the text; null makes both false,
		// and whitespace-only text like "  " makes containsText false.
		containsDot = text != null && text.lastIndexOf(".") != -1;
		containsText = text != null && text.trim().length() != 0;
	}

	public boolean isTag()
	{
		return tag;
	}

	public boolean containsDot()
	{
		return containsDot;
	}

	public boolean containsText()
	{
		return containsText;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
