/*
 * Carries a shortcut group id with its display name.
 * ShortcutsConfigurationDTO.prepareDisplayShortcutsGroups builds one per group key and fills the
 * name from the SHORTCUTS_GROUPS messages.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

public class ShortcutGroupItem {

    private String groupId;
    private String localizedName;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }
}
