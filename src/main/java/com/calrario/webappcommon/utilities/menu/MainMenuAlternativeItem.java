/*
 * Describes an extra link that also activates a MainMenuItem, with an optional text and link to
 * show while the item is active through it.
 */
package com.calrario.webappcommon.utilities.menu;

public class MainMenuAlternativeItem {
	
	private String alternativeLink;

	private String displayText;
	
	private String displayLink;

	/**
	 * Leaves displayText and displayLink null, so activating through this link shows the item's
	 * own text and link.
	 */
	public MainMenuAlternativeItem(String alternativeLink) {
		this.alternativeLink = alternativeLink;
	}
	
	public MainMenuAlternativeItem(String displayText, String alternativeLink) {
		this.displayText = displayText;
		this.alternativeLink = alternativeLink;
	}
	
	public MainMenuAlternativeItem(String displayText, String displayLink, String alternativeLink) {
		this.displayText = displayText;
		this.displayLink = displayLink;
		this.alternativeLink = alternativeLink;
	}

	public String getAlternativeLink() {
		return alternativeLink;
	}

	public void setAlternativeLink(String alternativeLink) {
		this.alternativeLink = alternativeLink;
	}

	public String getDisplayLink() {
		return displayLink;
	}

	public void setDisplayLink(String displayLink) {
		this.displayLink = displayLink;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
	
	

}
