/*
 * Shared constants for the shortcuts configuration: browser keys, XML node and attribute names,
 * numbered states, message group names and the naming rule for custom shortcuts. The browser keys
 * and the browser node names hold identical strings, for example FF and NODE_FF are both "ff". Any
 * change to one must be mirrored in the other.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import java.util.regex.Pattern;

public class ShortcutsCommon {

    public static final String FF = "ff";
    public static final String IE = "ie";
    public static final String FF_MACINTOSH = "ff-macintosh";
    public static final String CHROME = "chrome";
    public static final String CHROME_MACINTOSH = "chrome-macintosh";
    public static final String SAFARI = "safari";
	public static final String ANDROID = "android";

    /**
     * Lists all seven browser keys. Safari comes before chrome-macintosh here, unlike the
     * declaration order above.
     */
    public static final String[] SUPPORTED_BROWSERS = {FF, IE, FF_MACINTOSH, CHROME, SAFARI, CHROME_MACINTOSH, ANDROID};

    /**
     * Four ascending state numbers, one per named level: shortcuts root, browser shortcuts,
     * action, and inside an action.
     */
    public static final int STATE_SHORTCUTS = 0;
    public static final int STATE_BROWSER_SHORTCUTS = 1;
    public static final int STATE_ACTION = 2;
    public static final int STATE_INSIDE_ACTION = 3;

    public static final String NODE_SHORTCUTS = "shortcuts";
    public static final String NODE_ACTION = "action";
    public static final String NODE_FF = "ff";
    public static final String NODE_IE = "ie";
    public static final String NODE_CHROME = "chrome";
    public static final String NODE_FF_MACINTOSH = "ff-macintosh";
    public static final String NODE_SAFARI = "safari";
    public static final String NODE_CHROME_MACINTOSH = "chrome-macintosh";
	public static final String NODE_ANDROID = "android";
    public static final String NODE_SHORTCUTS_GROUPS = "shortcuts-groups";

    /**
     * Attribute names for a shortcut entry. Most of them line up with ShortcutItem fields, for
     * example keycode with shortcutCode.
     */
    public static final String ATTR_SHORTCUT_ID = "id";
    public static final String ATTR_ALT = "alt";
    public static final String ATTR_CTRL = "ctrl";
    public static final String ATTR_SHIFT = "shift";
    public static final String ATTR_KEYCODE = "keycode";
    public static final String ATTR_ISFUNCTIONKEY = "isFunctionKey";
    public static final String ATTR_DESCRIPTION = "description";
    public static final String ATTR_LOCALE_ID = "localeId";
    public static final String ATTR_MACINTOSH_CHECKED = "macintoshChecked";
    public static final String ATTR_META_KEY = "metaKey";
    public static final String ATTR_CHARACTER = "character";
    
    /**
     * Message groups used by ShortcutsConfigurationDTO. SHORTCUTS localizes shortcut names by id,
     * and SHORTCUTS_GROUPS localizes group names.
     */
    public static final String SHORTCUTS_GROUP = "SHORTCUTS";
    public static final String SHORTCUTS_GROUPS = "SHORTCUTS_GROUPS";
    
    public static final String CUSTOM_SHORTCUT_NAME = "custom";
    /**
     * Matches "custom" followed by one or more digits and nothing else. For example, custom12
     * matches, while custom and custom1a do not.
     */
    public static final Pattern CUSTOM_SHORTCUT_PATTERN = Pattern.compile("^custom[0-9]+$");
    public static final String CUSTOM_SHORTCUTS_GROUP_NAME = "customSpecialCharacters";
    
    public static final String DELETED_SHORTCUTS_PARAM_NAME = "deleted_shortcuts";
}
