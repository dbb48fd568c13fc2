/*
 * Defines the contract for turning a DOM node into a node path string. StandardNodePathProvider
 * implements it by walking up the node's ancestors, and failures are reported through
 * NodePathGenerationException.
 */
package com.calrario.common.text.segment.nodepath;

import org.w3c.dom.Node;

public interface INodePathProvider {

	/**
	 * Method responsible for generating node path. NodePath is a single, unique string that can be used
	 * ascertain location of the node in the original document.
	 * 
	 * @param node	node to be identified by node path and within which the text segment is contained
	 * @return	node path for the given node; should not be <code>null</code> or empty; should throw 
	 * 			{@link NodePathGenerationException} if node path cannot be generated for a given node.
	 * @throws NodePathGenerationException 
	 */
	public String obtainNodePath(Node node) throws NodePathGenerationException;
	
}
