/*
 * Pairs a browser identifier with its list of shortcut items. The list is stored exactly as
 * passed, not copied, so changes made through either reference are shared.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import java.util.List;

public class BrowserShortcutItems {

    private String browser;
    private List<ShortcutItem> shortcuts;

    /**
     * Leaves both fields null until the setters are called.
     */
    public BrowserShortcutItems() {
    }

    public BrowserShortcutItems(String browser, List<ShortcutItem> shortcuts) {
        this.browser = browser;
        this.shortcuts = shortcuts;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public List<ShortcutItem> getShortcuts() {
        return shortcuts;
    }

    public void setShortcuts(List<ShortcutItem> shortcuts) {
        this.shortcuts = shortcuts;
    }
}
