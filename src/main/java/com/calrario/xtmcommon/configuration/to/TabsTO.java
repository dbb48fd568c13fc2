/*
 * Collects tabs under an id, together with a map of extra entries. Tabs are appended one at a time
 * or copied in bulk from another TabsTO.
 */
package com.calrario.xtmcommon.configuration.to;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabsTO {
    private String id;
    private List<TabTO> tabs = new ArrayList<>();
    private final Map<String, Object> additionalInfo = new HashMap<>();

    public TabsTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<TabTO> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabTO> tabs) {
        this.tabs = tabs;
    }

    public void addTab(TabTO tab) {
        if (tab != null) {
            this.tabs.add(tab);
        }
    }

    /**
     * Appends the other object's tab references rather than copies, so the same TabTO instances
     * then sit in both lists. A null argument is ignored.
     */
    public void addTabs(TabsTO tabs) {
        if (tabs != null) {
            this.tabs.addAll(tabs.getTabs());
        }
    }

    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }
}
