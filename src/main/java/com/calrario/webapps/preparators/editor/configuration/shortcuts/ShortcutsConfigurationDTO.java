/*
 * Holds the shortcuts of every browser and turns them into display lists for the browser in use.
 * init must run first. It maps the detected browser id to a shortcut-set key through
 * SHORTCUTS_GROUPS_MAPPING and builds the forbidden names from a ShortcutsRestrictionsProvider.
 * init also replaces allShortcuts with an empty map, so shortcuts must be supplied through the
 * setters afterwards. prepareDisplayShortcuts then localizes the current set and marks each item
 * available or not, changing the stored items in place.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.ANDROID;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.CHROME;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.CHROME_MACINTOSH;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.FF;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.FF_MACINTOSH;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.IE;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.SAFARI;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.SHORTCUTS_GROUP;
import static com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon.SHORTCUTS_GROUPS;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.utilities.browsers.BrowserDetectorProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShortcutsConfigurationDTO {

    //====== fields ======
    private Map<String, List<ShortcutItem>> allShortcuts;
    /**
     * Group id to a list of strings. Only the keys are read here, to build the display groups.
     */
    private Map<String, List<String>> shortcutsGroups;

    // shortcut set of the browser currently in use
    private String currentBrowserRealId;

    /**
     * Only stored and exposed here. Nothing in this class derives it.
     */
    private boolean macintoshChecked;
    /**
     * Set by init to true exactly when the resolved shortcut set is ff-macintosh.
     */
    private boolean isFFunderMacinthosh;

    /**
     * Shortcut ids reported as unavailable by prepareDisplayShortcuts. It is null until init runs.
     */
    private Set<String> forbiddenShortcutNames;

    //====== constants ======
    private static final Map<String, Set<String>> SHORTCUTS_GROUPS_MAPPING;

    /**
     * Forbidden together when the editor mode is VISUAL. The set also contains segment_lock_toggle
     * and show_metrics, which other restrictions can add as well; the set keeps one copy of each.
     */
    private static final Set<String> SHORTCUTS_NOT_ALLOWED_FOR_HTML_EDITOR = Sets.newHashSet(
            "go_to_next_segment",
            "go_to_previous_segment",
            "go_to_next_page",
            "go_to_prev_page",
            "go_to_next_modified_by_current_user",
            "go_to_previous_modified_by_current_user",
            "change_status_to_previous_one",
            "set_segments_status_to_translated",
            "merge_current_segment",
            "focusCustomAttr",
            "segment_lock_toggle",
            "uppercase_selection_in_segment",
            "terminology",
            "delete_text_to_line_end",
            "delete_text_to_next_inline",
            "undo",
            "redo",
            "go_to_next_segment_and_write_matches_with_inlines",
            "go_to_next_page_with_qa_warnings",
            "check_all_segments_on_page",
            "show_hide_lqa_dashboard",
            "segment_filters",
            "open_concordance",
            "concordance_search_source",
            "concordance_search_target",
            "refresh_page",
            "show_metrics",
            "show_find_and_replace"
    );

    /**
     * getReadOnlyShortcuts hands this same static set to every caller, so changing it would affect
     * all instances.
     */
    private static final Set<String> SHORTCUTS_READ_ONLY = Sets.newHashSet(
            "close_popup"
    );

    //====== other ======
    public void init(String currentBrowserId, ShortcutsRestrictionsProvider restrictionsProvider) {
        // Discards any shortcuts set before init.
        allShortcuts = new HashMap<>();
        // Takes the first shortcut set whose detector ids include the given id. For example, the
        // Edge detector id resolves to "chrome". If no set contains the id, currentBrowserRealId
        // keeps its previous value, which is null on a new instance.
        for (Map.Entry<String, ? extends Set<String>> entry : SHORTCUTS_GROUPS_MAPPING.entrySet()) {
            if (entry.getValue().contains(currentBrowserId)) {
                currentBrowserRealId = entry.getKey();
                break;
            }
        }
        isFFunderMacinthosh = FF_MACINTOSH.equals(currentBrowserRealId);

        // A new set is built on every call, so calling init again does not carry over earlier
        // restrictions.
        if (restrictionsProvider.restrictSegmentLocking()) {
            forbiddenShortcutNames = Sets.newHashSet("segment_lock_toggle");
        } else {
            forbiddenShortcutNames = Sets.newHashSet();
        }
        if (restrictionsProvider.restrictForVE()) {
            forbiddenShortcutNames.addAll(SHORTCUTS_NOT_ALLOWED_FOR_HTML_EDITOR);
        }
        if (restrictionsProvider.restrictMetrics()) {
            forbiddenShortcutNames.add("show_metrics");
        }
        // Without machine translation match info, both MT-match navigation shortcuts are
        // forbidden.
        if (restrictionsProvider.restrictMtMatchedNavigation()) {
            forbiddenShortcutNames.add("go_to_next_mt_matched");
            forbiddenShortcutNames.add("go_to_previous_mt_matched");
        }
    }

    /**
     * Returns the stored list itself when the current set has one, so the name and availability
     * written below stay in allShortcuts. When no browser was resolved or it has no list, an empty
     * new list is returned.
     */
    public List<ShortcutItem> prepareDisplayShortcuts(IMessages locale) {
        List<ShortcutItem> shortcuts;
        if (currentBrowserRealId != null) {
            shortcuts = allShortcuts.get(currentBrowserRealId);

            if (shortcuts == null) {
                shortcuts = new ArrayList<>();
            }
        } else {
            shortcuts = new ArrayList<>();
        }

        // Needs init to have run first. Otherwise forbiddenShortcutNames is null and the check
        // throws as soon as the list has an item.
        for (ShortcutItem shortcutItem : shortcuts) {
            // The shortcut id is the message key within the SHORTCUTS group.
            String localizedName = locale.get(SHORTCUTS_GROUP, shortcutItem.getShortcutId());
            shortcutItem.setLocalizedName(localizedName);
            if (forbiddenShortcutNames.contains(shortcutItem.getShortcutId())) {
                shortcutItem.setShortcutAvailable(false);
            } else {
                shortcutItem.setShortcutAvailable(true);
            }
        }

        return shortcuts;
    }

    /**
     * Builds one localized item per group key, in the key order of the map. shortcutsGroups must
     * have been set, or the loop throws NullPointerException.
     */
    public List<ShortcutGroupItem> prepareDisplayShortcutsGroups(IMessages locale) {
        List<ShortcutGroupItem> shortcutsGroupsItems = new ArrayList<>();

        for (String groupId : shortcutsGroups.keySet()) {
            String localizedName = locale.get(SHORTCUTS_GROUPS, groupId);
            ShortcutGroupItem shortcutGroupItem = new ShortcutGroupItem();
            shortcutGroupItem.setGroupId(groupId);
            shortcutGroupItem.setLocalizedName(localizedName);
            shortcutsGroupsItems.add(shortcutGroupItem);
        }

        return shortcutsGroupsItems;
    }

    /**
     * Only acts when the current set is ff-macintosh. The ff-macintosh list is then replaced by a
     * new list holding the same ShortcutItem objects as ff. Because the items are shared, the
     * updates made by prepareDisplayShortcuts show in both sets. An ff entry must exist, since
     * Guava's newArrayList rejects null.
     */
    public List<ShortcutItem> copyFirefoxShortcutsForMacintosh(IMessages locale) {
        if (FF_MACINTOSH.equals(currentBrowserRealId)) {
            List<ShortcutItem> newMacShortcuts = Lists.newArrayList(allShortcuts.get(FF));
            allShortcuts.put(FF_MACINTOSH, newMacShortcuts);
        }

        // Returns the display list for the current browser, which now reflects any copy made just
        // above.
        return prepareDisplayShortcuts(locale);
    }

    /**
     * Unlike prepareDisplayShortcuts, this may return null and does not localize or mark
     * availability.
     */
    public List<ShortcutItem> getShortcutsForCurrentBrowser() {
        return allShortcuts.get(currentBrowserRealId);
    }

    //====== getters and setters ======
    public Map<String, List<ShortcutItem>> getAllShortcuts() {
        return allShortcuts;
    }

    public void setAllShortcuts(Map<String, List<ShortcutItem>> allShortcuts) {
        this.allShortcuts = allShortcuts;
    }

    public String getCurrentBrowserRealId() {
        return currentBrowserRealId;
    }

    public void setCurrentBrowserRealId(String currentBrowserRealId) {
        this.currentBrowserRealId = currentBrowserRealId;
    }

    public boolean isMacintoshChecked() {
        return macintoshChecked;
    }

    public void setMacintoshChecked(boolean macintoshChecked) {
        this.macintoshChecked = macintoshChecked;
    }

    public boolean isFFunderMacinthosh() {
        return isFFunderMacinthosh;
    }

    public void setFFunderMacinthosh(boolean isFFunderMacinthosh) {
        this.isFFunderMacinthosh = isFFunderMacinthosh;
    }

    public Map<String, List<String>> getShortcutsGroups() {
        return shortcutsGroups;
    }

    public void setShortcutsGroups(Map<String, List<String>> shortcutsGroups) {
        this.shortcutsGroups = shortcutsGroups;
    }

    public Set<String> getReadOnlyShortcuts()
    {
        return SHORTCUTS_READ_ONLY;
    }

    //====== static initialization ======
    // maps each shortcut set to the detected browser ids that use it
    static {
        // Firefox on desktop, Linux and Android all use ff. The native Android browser has its own
        // set.
        Map<String, Set<String>> map = new HashMap<>();

        map.put(FF, Sets.newHashSet(
                BrowserDetectorProvider.FIREFOX_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.FIREFOX_LINUX_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.FIREFOX_ANDROID_DETECTOR.getSimpleBrowserId()));

        map.put(FF_MACINTOSH, Sets.newHashSet(
                BrowserDetectorProvider.FIREFOX_MAC_DETECTOR.getSimpleBrowserId()));

        map.put(IE, Sets.newHashSet(
                BrowserDetectorProvider.IE_DETECTOR.getSimpleBrowserId()));

        // Edge shares the chrome set, as do Chrome on Linux and Android.
        map.put(CHROME, Sets.newHashSet(
                BrowserDetectorProvider.CHROME_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.CHROME_LINUX_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.CHROME_ANDROID_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.EDGE_DETECTOR.getSimpleBrowserId()));

        // Chrome on iPad uses the chrome-macintosh set, not chrome.
        map.put(CHROME_MACINTOSH, Sets.newHashSet(
                BrowserDetectorProvider.CHROME_MAC_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.CHROME_IPAD_DETECTOR.getSimpleBrowserId()));

        map.put(SAFARI, Sets.newHashSet(
                BrowserDetectorProvider.SAFARI_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.SAFARI_MAC_DETECTOR.getSimpleBrowserId(),
                BrowserDetectorProvider.SAFARI_IPAD_DETECTOR.getSimpleBrowserId()));

        map.put(ANDROID, Sets.newHashSet(
                BrowserDetectorProvider.NATIVE_ANDROID_DETECTOR.getSimpleBrowserId()));

        // An immutable copy, so the mapping cannot change after class loading. Its iteration order
        // follows the source HashMap.
        SHORTCUTS_GROUPS_MAPPING = ImmutableMap.copyOf(map);
    }

}
