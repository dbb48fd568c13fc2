package com.calrario.common.filterchain;

/**
 * Represents element, that filters can be applied to.
 */
public interface IFilterable {
}
