/*
 * Exposes what an item offers for ordering: its position, localized label and tooltip position.
 */
package com.calrario.xtmcommon.configuration.to;

public interface IOrderable {
    Integer getOrder();
    String getLocalizedLabel();
    Integer getTooltipOrder();
}
