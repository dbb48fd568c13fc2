/*
 * Holds the HTML editor preferences: target decoration, whether the segment, matches and comments
 * tabs are active, and the unit navigation mode. createDefault supplies the starting values. The
 * flags are nullable Booleans, so an instance built with new has every field null until it is set.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.webapps.preparators.editor.v2.htmleditor.HtmlEditorActionFindUnitType;

public class HtmlEditorPreferencesTO {

    //====== fields ======
    private Boolean targetDecorationEnabled;
    private Boolean tabsSegmentActive;
    private Boolean tabsMatchesActive;
    private Boolean tabsCommentsActive;
    /**
     * Chosen unit type used when navigating between units. createDefault sets it to INCOMPLETE.
     */
    private HtmlEditorActionFindUnitType unitNavigationMode;

    //====== construct ======
    public static HtmlEditorPreferencesTO createDefault() {
        // The no-argument constructor is used here, so the fields below are the only values that
        // differ from null.
        HtmlEditorPreferencesTO instance = new HtmlEditorPreferencesTO();
        // All four flags start enabled in the default preferences.
        instance.targetDecorationEnabled = true;
        instance.tabsSegmentActive = true;
        instance.tabsMatchesActive = true;
        instance.tabsCommentsActive = true;
        instance.unitNavigationMode = HtmlEditorActionFindUnitType.INCOMPLETE;
        return instance;
    }

    //====== getters and setters ======
    public Boolean isTargetDecorationEnabled() {
        // May return null for instances not built through createDefault. Unboxing that into a
        // primitive boolean throws NullPointerException, and the same holds for the other Boolean
        // getters.
        return targetDecorationEnabled;
    }

    public void setTargetDecorationEnabled(Boolean targetDecorationEnabled) {
        this.targetDecorationEnabled = targetDecorationEnabled;
    }

    public Boolean isTabsSegmentActive() {
        return tabsSegmentActive;
    }

    public void setTabsSegmentActive(Boolean tabsSegmentActive) {
        this.tabsSegmentActive = tabsSegmentActive;
    }

    public Boolean isTabsMatchesActive() {
        return tabsMatchesActive;
    }

    public void setTabsMatchesActive(Boolean tabsMatchesActive) {
        this.tabsMatchesActive = tabsMatchesActive;
    }

    public Boolean isTabsCommentsActive() {
        return tabsCommentsActive;
    }

    public void setTabsCommentsActive(Boolean tabsCommentsActive) {
        this.tabsCommentsActive = tabsCommentsActive;
    }

    public HtmlEditorActionFindUnitType getUnitNavigationMode() {
        return unitNavigationMode;
    }

    public void setUnitNavigationMode(HtmlEditorActionFindUnitType unitNavigationMode) {
        this.unitNavigationMode = unitNavigationMode;
    }
}
