/*
 * Declares the ITS questions asked of DOM nodes: whether an element is translatable, whether a
 * node is inline or a subflow, and whether a node is, or carries, translatable attributes.
 */
package com.calrario.common.its;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface IIts {

    public boolean isTranslatableElement( Element element );

    /**
     *
     * @param node
     *            - node checked
     * @return true if node is inline elements
     */
    public boolean isInline( Node node );

    /**
     * @param node
     * @return true - if node is subflow element
     */
    public boolean isSubflow( Node node );

    /**
     * @param node
     * @return true - if node is translatable attribute
     */
    public boolean isXlateAttribute( Node node );

    /**
     * @param node
     * @return true - if node is element and has translatable attributes set to true or yes
     */
    public boolean hasXlateAttributes( Node node );
}
