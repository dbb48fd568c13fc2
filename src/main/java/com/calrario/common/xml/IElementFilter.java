/*
 * Predicate over DOM elements, with a constant that accepts every element.
 */
package com.calrario.common.xml;

import java.util.function.Predicate;

import org.w3c.dom.Element;

public interface IElementFilter extends Predicate<Element> {
	IElementFilter ACCEPT_ALL = element -> true;
}
