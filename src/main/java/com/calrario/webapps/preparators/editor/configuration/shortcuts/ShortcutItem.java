/*
 * Describes one keyboard shortcut: its id, modifier flags, key code, function-key flag,
 * description, group and character. Two further fields are filled at display time.
 * ShortcutsConfigurationDTO.prepareDisplayShortcuts overwrites localizedName and shortcutAvailable
 * on every call for the current browser. Those two values therefore reflect the latest locale and
 * restrictions, not what was read from configuration.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

public class ShortcutItem {

    /**
     * The key for the SHORTCUTS message lookup and for the check against forbidden shortcut names.
     */
    private String shortcutId;

    /**
     * Modifier flags default to false when a loader does not set them.
     */
    private boolean alt;
    private boolean ctrl;
    private boolean shift;
    private String shortcutCode;
    private boolean isFunctionKey;
    private String shortcutDescription;
    /**
     * Set by prepareDisplayShortcuts from the locale, so it holds whatever language was passed
     * last.
     */
    private String localizedName;
    private String groupId;
    private String character;
    /**
     * Stays false until prepareDisplayShortcuts runs. That method then sets it false only for ids
     * in the forbidden set and true for every other id.
     */
    private boolean shortcutAvailable;

    public String getShortcutId() {
        return shortcutId;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }

    public boolean getAlt() {
        return alt;
    }

    public void setAlt(boolean alt) {
        this.alt = alt;
    }

    public boolean getCtrl() {
        return ctrl;
    }

    public void setCtrl(boolean ctrl) {
        this.ctrl = ctrl;
    }

    public boolean getShift() {
        return shift;
    }

    public void setShift(boolean shift) {
        this.shift = shift;
    }

    public String getShortcutCode() {
        return shortcutCode;
    }

    public void setShortcutCode(String shortcutCode) {
        this.shortcutCode = shortcutCode;
    }

    public boolean getIsFunctionKey() {
        return isFunctionKey;
    }

    public void setIsFunctionKey(boolean isFunctionKey) {
        this.isFunctionKey = isFunctionKey;
    }

    public String getShortcutDescription() {
        return shortcutDescription;
    }

    public void setShortcutDescription(String shortcutDescription) {
        this.shortcutDescription = shortcutDescription;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public boolean isShortcutAvailable() {
        return shortcutAvailable;
    }

    public void setShortcutAvailable(boolean shortcutAvailable) {
        this.shortcutAvailable = shortcutAvailable;
    }

}
