/*
 * Holds one menu tab or button: its base text and link, the text and link currently shown, and
 * flags for activation, hiding and disabling. MainMenu.activateTab sets activated, copies either
 * the base values or an alternative item's values into the displayed ones, and sets displayHidden
 * from hidden and keepHidden. Alternative items list further links that activate the tab, and
 * visibleWhenActive lists the tabs that decide whether a button is shown.
 */
package com.calrario.webappcommon.utilities.menu;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents each menu tab.
 * 
 */
public class MainMenuItem {
    /**
     * The name of the menu item.
     */
    private String name;

    /**
     * The group of a MenuItem where is placed.
     */
    private String groupId;

    /**
     * Text of the tab. When the tab is activated, the displayed text is reset to it.
     */
    private String text;

    /**
     * Displayed text. Initialized with the same content as <code>text</code>.
     */
    private String displayText;

    /**
     * Link of the tab. When the tab is activated, the displayed link is reset to it.
     */
    private String link;

    /**
     * Displayed link. Initialized with the same content as <code>link</code>.
     */
    private String displayLink;

    /**
     * Indicates that this tab (link) is the active tab, i.e: it corresponds to the current view.
     */
    private boolean activated;

    /**
     * Indicates a tab that is not always visible.
     */
    private boolean hidden = false;

    /**
     * If <code>true</code> the tab will be hidden.
     */
    private boolean displayHidden = false;

    /**
     * If <code>true</code> the tab will keep its hidden state.
     */
    private boolean keepHidden = false;

    /**
     * If <code>true</code> the tab will be disabled.
     */
    private boolean disabled = false;

    /**
     * This list contains every link that will activate this menu tab.
     */
    private List<MainMenuAlternativeItem> alternativeItems;
    
    /**
    * List of menu items of which at least one must be active for the button to be shown
    */
    private List<MainMenuItem> visibleWhenActive = Lists.newArrayList();

    /**
     * Every constructor puts the item in group 1 and starts the displayed text and link equal to
     * the base ones.
     */
    public MainMenuItem(String name, String text, String link) {
        this.name = name;
        this.groupId = "1";
        this.text = text;
        this.link = link;
        rewriteText();
        rewriteLink();
        this.alternativeItems = new ArrayList<MainMenuAlternativeItem>();
    }

    /**
     * The text doubles as the name.
     */
    public MainMenuItem(String text, String link) {
        this.name = text;
        this.groupId = "1";
        this.text = text;
        this.link = link;
        rewriteText();
        rewriteLink();
        this.alternativeItems = new ArrayList<MainMenuAlternativeItem>();
    }

    /**
     * Each alternative link is added with no display text or link, so it shows the base values
     * when matched; a null list adds none.
     */
    public MainMenuItem(String text, String link, List<String> altLinks) {
        this.name = text;
        this.groupId = "1";
        this.text = text;
        this.link = link;
        rewriteText();
        rewriteLink();
        this.alternativeItems = new ArrayList<MainMenuAlternativeItem>();

        if (altLinks != null) {
            for (String altLink : altLinks) {
                this.addAlternativeItem(new MainMenuAlternativeItem(altLink));
            }
        }

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void addAlternativeItem(MainMenuAlternativeItem altItem) {
        alternativeItems.add(altItem);
    }

    /**
     * Called when the tab's own link matches, so text set earlier by an alternative link is
     * dropped.
     */
    public void rewriteText() {
        this.displayText = this.text;
    }


    public void rewriteLink() {
        this.displayLink = this.link;
    }


    public void rewriteHidden() {
        this.displayHidden = this.hidden;
    }


    /**
     * Null or empty text falls back to the base text instead of blanking the tab, as happens for
     * an alternative made with only a link.
     */
    public void updateDisplayText (String newText) {
        if (newText != null && !"".equals(newText)) {
            this.displayText = newText;
        }
        else {
            this.rewriteText();
        }
    }


    public void updateDisplayLink (String newLink) {
        if (newLink != null && !"".equals(newLink)) {
            this.displayLink = newLink;
        }
        else {
            this.rewriteLink();
        }
    }


    /**
     * Sets hidden and copies it into displayHidden, so the tab starts in its configured visibility
     * before any activation.
     */
    public void setUpHidden (boolean isHidden) {
        this.hidden = isHidden;
        this.rewriteHidden();
    }


    public String getText() {
        return this.text;
    }


    /**
     * Changing the text or link does not update the displayed copies until rewriteText,
     * rewriteLink or an activation runs.
     */
    public void setText(String text) {
        this.text = text;
    }


    public String getLink() {
        return this.link;
    }


    public void setLink(String link) {
        this.link = link;
    }


    public boolean isActivated() {
        return activated;
    }


    public void setActivated(boolean activated) {
        this.activated = activated;
    }


    public String getDisplayText() {
        return displayText;
    }


    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }


    public String getDisplayLink() {
        return displayLink;
    }


    public void setDisplayLink(String displayLink) {
        this.displayLink = displayLink;
    }


    public List<MainMenuAlternativeItem> getAlternativeItems() {
        return alternativeItems;
    }


    public void setAlternativeItems(List<MainMenuAlternativeItem> alternativeItems) {
        this.alternativeItems = alternativeItems;
    }


    public boolean isHidden() {
        return this.hidden;
    }


    public void setDisplayHidden(boolean displayHidden) {
        this.displayHidden = displayHidden;
    }


    public boolean isDisplayHidden() {
        return this.displayHidden;
    }


    public boolean isDisabled() {
        return disabled;
    }


    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }


    /**
     * On a match, activateTab copies this into displayHidden: true keeps the tab hidden, false
     * shows it.
     */
    public boolean isKeepHidden() {
        return keepHidden;
    }


    public void setKeepHidden(boolean keepHidden) {
        this.keepHidden = keepHidden;
    }


	/**
	 * @return the visibleWhenActive
	 */
	public List<MainMenuItem> getVisibleWhenActive() {
		// The field itself is returned, so adding to this list changes which tabs decide the
		// button's visibility.
		return visibleWhenActive;
	}


	/**
	 * @param visibleWhenActive the menu item to add to visibleWhenActive
	 */
	public void setVisibleWhenActive(MainMenuItem visibleWhenActive) {
		// Appends like addVisibleWhenActive; earlier entries stay.
		this.visibleWhenActive.add(visibleWhenActive);
	}
	
	/**
	 * @param visibleWhenActive the menu item to add to visibleWhenActive
	 */
	public void addVisibleWhenActive(MainMenuItem visibleWhenActive) {
		this.visibleWhenActive.add(visibleWhenActive);
	}


	@Override
	public String toString() {
		// Covers every field except visibleWhenActive.
		return "MainMenuItem [name=" + name + ", groupId=" + groupId + ", text=" + text + ", displayText=" + displayText
				+ ", link=" + link + ", displayLink=" + displayLink + ", activated=" + activated + ", hidden=" + hidden
				+ ", displayHidden=" + displayHidden + ", keepHidden=" + keepHidden + ", disabled=" + disabled
				+ ", alternativeItems=" + alternativeItems + "]";
	}
}
