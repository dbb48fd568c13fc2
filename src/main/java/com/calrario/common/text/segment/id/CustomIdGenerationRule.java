/*
 * A rule of the segment id configuration: for elements with the given name, the id is built from
 * the nodes selected by xpath, joined by separator between prefix and suffix.
 */
package com.calrario.common.text.segment.id;

public class CustomIdGenerationRule {

	private String name;
	private String prefix;
	private String separator;
	private String suffix;
	private String xpath;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSeparator() {
		return separator;
	}

	public void setSeparator(String separator) {
		this.separator = separator;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	@Override
	public String toString() {
		return "CustomIdGenerationRule [name=" + name + ", prefix=" + prefix + ", separator=" + separator + ", suffix="
				+ suffix + ", xpath=" + xpath + "]";
	}
}
