/*
 * Enumerates the popovers a user may still have to read, each carrying a fixed order number
 * exposed through getOrder.
 */
package com.calrario.xtmcommon.popovers;

public enum PopoverEnum {
     PROJECTS_FILTERS_AND_COLUMNS(10L),
    EDITOR_SETTINGS_NEW_INLINE_HINTS(20L),
    DEFAULT_COSTS_TYPE_FOR_ADMINISTRATORS(30L),
    DEFAULT_COSTS_TYPE_FOR_PM(40L),
    MAINMENU_CONFIGURATION(50L),
    EDITOR_SETTINGS_CHARACTER_COUNTER(60L),
    LQA_ACCESS_RIGHTS_GENERAL(70L),
    LQA_ACCESS_RIGHTS_USER(80L),
    LQA_ACCESS_RIGHTS_LSP(90L),
    TERM_CHANGE_SEARCH_BEHAVIOR(100L),
    TERM_SORT_TRANSLATIONS_BY(110L);
    
	/**
	 * Values rise by ten per constant, from 10 for the first to 110 for the last.
	 */
	private final Long order;

	PopoverEnum(Long order) {
		this.order = order;
	}
	
    public Long getOrder() {
        return order;
    }
}
