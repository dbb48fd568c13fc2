/*
 * Holds a menu of tabs plus right-hand buttons that a subclass fills in through setMenuItems,
 * which process calls after creating fresh empty lists. The built menu object itself is stored in
 * the HTTP session, either as the main menu or as the submenu, and the static helpers read it back
 * on each request. readAndActivateTab matches the request's servlet path against each tab's link
 * or alternative links, flags the matching tab as activated and records it in session attributes
 * that obtainActiveTabLink reads later. The enable and disable helpers find a tab by its link and
 * flip its disabled flag.
 */
package com.calrario.webappcommon.utilities.menu;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.utilities.GeneralClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This must be extended by a class of the application that will define the menu to be shown in the JSP.
 * 
 */
public abstract class MainMenu extends GeneralClass {
    /**
     * Name of the session attribute to store the activated main menu item.
     */
    public static final String MENU_ITEM = "menuItem";

    /**
     * Name of the session attribute to store the activated submenu item.
     */
    public static final String SUB_MENU_ITEM = "subMenuItem";

    /**
     * Name of the session attribute to store the main menu items.
     */
    private final static String MAIN_MENU_ITEMS_LIST = "main-menu-items-list";

    /**
     * Name of the session attribute to store the submenu items.
     */
    private final static String SUB_MENU_ITEMS_LIST = "sub-menu-items-list";

    /**
     * Name of the session attribute to store the active menu item
     */
    public final static String ACTIVE_MAIN_MENU_ITEM = "activeMainMenuItem";

    /**
     * Name of the buttons menu items list.
     */
    private final static String BUTTON_ITEMS_LIST = "buttons";

    /**
     * Menu tabs.
     */
    private List<MainMenuItem> items;

    /**
     * Buttons appearing in the right side of the menu.
     */
    private List<MainMenuItem> buttons;

    /**
     * Constructor.
     *
     */
    public MainMenu(IMessages calraRioLocale) {
        setCalraRioLocale(calraRioLocale);
    }
    
    /**
     * Must run before activateTab, getButtonsVisible or toString, because the constructor leaves
     * items and buttons null; running it again discards earlier tabs and buttons and has
     * setMenuItems rebuild them.
     */
    protected void process() {
    	this.items = new ArrayList<MainMenuItem>();
    	this.buttons = Lists.newArrayList();
    	this.setMenuItems();
    }
    
    /**
     * This is the method that has to define which are the menu tabs.
     */
    public abstract void setMenuItems();

    /**
     * Activates the menu tab corresponding to the action passed as argument. 
     * If there is no tab matching the passed action, this method activates the alternative tab requested by that action.
     * @param actionName
     * @return the activated menu tab, or <code>null</code> if none matched
     */
    public MainMenuItem activateTab (String actionName) {
        // Every tab is cleared first, then flagged if its link or one of its alternative links
        // equals the action; when several tabs match, the last one in list order is returned.
        MainMenuItem activatedItem = null;
        for (MainMenuItem item : items) {
            item.setActivated(false);     // Desactivamos todos por defecto
            // A hidden tab goes into the hidden display state unless it matches below, where
            // keepHidden decides; a tab that is not hidden and does not match keeps its current
            // displayHidden value.
            if (item.isHidden()) {
                item.setDisplayHidden(true);
            }
            // Links are kept without a leading slash while the action is a servlet path, so a tab
            // with link home.do matches the action /home.do.
            if (("/" + item.getLink()).equals(actionName)) {
                item.setActivated(true);
                item.setDisplayHidden(item.isKeepHidden());
                item.rewriteText();
                item.rewriteLink();
                activatedItem = item;
            }
            else {
               // The loop does not stop at a match, so if two alternative links equal the action,
               // the text and link of the later one are shown; an alternative with null or empty
               // display text or link makes the tab show its own instead.
               for (MainMenuAlternativeItem altItem : item.getAlternativeItems()) {
                   if (("/" + altItem.getAlternativeLink()).equals(actionName)) {
                       item.updateDisplayText(altItem.getDisplayText());
                       item.updateDisplayLink(altItem.getDisplayLink());
                       item.setDisplayHidden(item.isKeepHidden());
                       item.setActivated(true);

                       activatedItem = item;
                   }
               }
            }
        }

        // Buttons follow the same activation rules, but a matching button is never returned, so
        // only a tab can be the result.
        for (MainMenuItem item : buttons) {
	        item.setActivated(false);     // Desactivamos todos por defecto
	        if (item.isHidden()) {
	            item.setDisplayHidden(true);
	        }
	        if (("/" + item.getLink()).equals(actionName)) {
	            item.setActivated(true);
	            item.setDisplayHidden(item.isKeepHidden());
	            item.rewriteText();
	            item.rewriteLink();
	        }
	        else {
	           for (MainMenuAlternativeItem altItem : item.getAlternativeItems()) {
	               if (("/" + altItem.getAlternativeLink()).equals(actionName)) {
	                   item.updateDisplayText(altItem.getDisplayText());
	                   item.updateDisplayLink(altItem.getDisplayLink());
	                   item.setDisplayHidden(item.isKeepHidden());
	                   item.setActivated(true);
	               }
	           }
        	}
        }
        
        return activatedItem;
    }


    /**
     * Saves this object containing the main menu in the session.
     * 
     * @param session
     */
    public void saveMainMenuToSession(HttpSession session) {
        // The menu object itself goes under this key; readMainMenuFromSession casts it back, and
        // activateTab later changes flags on that same object.
        session.setAttribute(MAIN_MENU_ITEMS_LIST, this);
    }


    /**
     * Saves this object containing the menu second level in the session.
     * 
     * @param session
     */
    public void saveSubMenuToSession(HttpSession session) {
        // Uses the submenu key, so one subclass can serve as either menu level.
        session.setAttribute(SUB_MENU_ITEMS_LIST, this);
    }


    /**
     * Reads the object from session pointing to the main menu.
     * 
     * @param session
     * @return
     */
    public static MainMenu readMainMenuFromSession(HttpSession session) {
        return (MainMenu) session.getAttribute(MAIN_MENU_ITEMS_LIST);
    }


    /**
     * Reads the object from session pointing to the submenu.
     * 
     * @param session
     * @return
     */
    public static MainMenu readSubMenuFromSession(HttpSession session) {
        return (MainMenu) session.getAttribute(SUB_MENU_ITEMS_LIST);
    }


    /**
     * Activates the main menu and submenu tabs matching the servlet path of the request
     * and stores the activated items in the session.
     * 
     * @param request
     */
    public static void readAndActivateTab(HttpServletRequest request) {
        // Both menus are matched against the same servlet path, so one page can activate a tab at
        // each level.
        MainMenu menu = readMainMenuFromSession(request.getSession());
        MainMenu submenu = readSubMenuFromSession(request.getSession());
        String pageTitle = request.getServletPath();
        HttpSession session = request.getSession();

        MainMenuItem item = null;
        // A menu absent from the session, or one whose process has not run, is skipped and leaves
        // the result null.
        if (menu != null && menu.getItems() != null) {
            item = menu.activateTab(pageTitle);
            if (item != null) {
            	// Written only when a tab matched, so this attribute keeps the last matched tab
            	// across requests whose path matches nothing.
            	session.setAttribute(ACTIVE_MAIN_MENU_ITEM, item);
            }
        }
        // Set on every call, even to null, which clears the previous request's tab.
        session.setAttribute(MENU_ITEM, item);

        // The submenu result is written the same way and has no lasting counterpart like
        // ACTIVE_MAIN_MENU_ITEM.
        MainMenuItem subItem = null;
        if (submenu != null && submenu.getItems() != null) {
            subItem = submenu.activateTab(pageTitle);
        }
        session.setAttribute(SUB_MENU_ITEM, subItem);
    }


    /**
     * Disables the menu item of the given link.
     * 
     * @param request
     * @param menuItemName
     */
    public static void disableMenuItem(HttpServletRequest request, String menuItemName) {
    	manageMenuItemActivity(request, menuItemName, false);
    }


    /**
     * Enables the menu item of the given link.
     * 
     * @param request
     * @param menuItemName
     */
    public static void enableMenuItem(HttpServletRequest request, String menuItemName) {
    	manageMenuItemActivity(request, menuItemName, true);
    }


    /**
     * Manages the activity of the menu item read from the session.
     * 
     * @param request
     * @param menuItemLink
     * @param activity <code>true</code> to enable the item, <code>false</code> to disable it
     */
    private static void manageMenuItemActivity(HttpServletRequest request, String menuItemLink, boolean activity) {
        // Nothing changes when no main menu is in the session, even if a submenu is.
        MainMenu menu = readMainMenuFromSession(request.getSession());
        MainMenu submenu = readSubMenuFromSession(request.getSession());

        if (menu != null) {
        	MainMenuItem menuItemToChange = obtainMenuItemByLink(menu.items, menuItemLink);

        	// The submenu is searched only when no main-menu tab has the link, so a link in both
        	// changes only the main-menu tab.
        	if (menuItemToChange == null && submenu != null) {
        		menuItemToChange = obtainMenuItemByLink(submenu.items, menuItemLink);
        	}

        	if (menuItemToChange != null) {
        		menuItemToChange.setDisabled(!activity);
        	}
        }
    }


    /**
     * Obtain a menu item using its menu item link.
     * 
     * @param items
     * @param menuItemLink
     * @return
     */
    public static MainMenuItem obtainMenuItemByLink(List<MainMenuItem> items, String menuItemLink) {
    	MainMenuItem menuItemToChange = null;
    	// Returns the first item whose link equals the argument exactly, or null; no slash is
    	// added here, so callers pass the bare link such as home.do.
    	for (MainMenuItem menuItem : items) {
    		if (menuItem.getLink().equals(menuItemLink)) {
    			menuItemToChange = menuItem;
    			break;
    		}
    	}

    	return menuItemToChange;
    }


    /**
     * Obtains the active menu item link.
     * 
     * @param request
     * @return
     */
    public static String obtainActiveTabLink(HttpServletRequest request) {
        // An empty string, not null, is returned when no tab has been activated in this session.
        String activeTabLink = "";
        MainMenuItem activeItem =
                (MainMenuItem) request.getSession().getAttribute(ACTIVE_MAIN_MENU_ITEM);
        if (activeItem != null) {
            activeTabLink = activeItem.getLink();
        }
        return activeTabLink;
    }

    public List<MainMenuItem> getItems() {
        return items;
    }

    public void setItems(List<MainMenuItem> items) {
        this.items = items;
    }
    
    public List<MainMenuItem> getButtons() {
        return buttons;
    }

    /**
     * A button is listed when it has no visibleWhenActive items or when at least one of them is
     * activated, so the result depends on the last activateTab call.
     */
    public List<MainMenuItem> getButtonsVisible() {
    	List<MainMenuItem> visibleButtons = Lists.newArrayList();
    	for (Iterator<MainMenuItem> iterator = buttons.iterator(); iterator.hasNext();) {
			MainMenuItem next = iterator.next();
			if (ArrayUtils.isEmpty(next.getVisibleWhenActive()) || checkItems(next.getVisibleWhenActive())) {
				visibleButtons.add(next);
			}
		}
        return visibleButtons;
    }

	/**
	 * Returns <code>true</code> if any of the given items is activated.
	 */
	private boolean checkItems(List<MainMenuItem> items) {
		// Every item is checked with a non-short-circuit OR; an empty list gives false.
		boolean result = false;
		for (MainMenuItem menuItem : items) {
			result |= menuItem.isActivated();
		}
		return result;
	}
	
    public void setButtons(List<MainMenuItem> items) {
        this.buttons = items;
    }
    
    @Override
    public String toString() {
        // Reports only the tab count, for example s:3 for three tabs.
        return "s:" + this.items.size();
    }

}
