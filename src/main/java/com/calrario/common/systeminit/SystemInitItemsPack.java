/*
 * Ordered list of startup items that run executes one after another; the first item to throw stops
 * the rest.
 */
package com.calrario.common.systeminit;

import java.util.ArrayList;
import java.util.List;

public class SystemInitItemsPack
{

    private List<ISystemInitItem> items = new ArrayList<ISystemInitItem>();

    public void run()
        throws SystemInitException
    {
        for (ISystemInitItem initItem : items) {
            initItem.init();
        }
    }

    public void addItem(ISystemInitItem item) {
        items.add(item);
    }

    public List<ISystemInitItem> getItems() {
        return items;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made by the caller affect
     * run, as do changes through getItems.
     */
    public void setItems(List<ISystemInitItem> items) {
        this.items = items;
    }

}
