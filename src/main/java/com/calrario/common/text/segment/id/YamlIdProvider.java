/*
 * Builds a segment ID from the element's own path, ignoring the rules loaded by the parent class:
 * element and ancestor names up to, but excluding, the first tm:tm or yaml-map node, joined
 * root-first with slashes.
 */
package com.calrario.common.text.segment.id;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * YamlIdProvider is the {@link StandardIdProvider} implementation that obtains segment identifiers from YAML files converted into XTM format.
 *
 */
public class YamlIdProvider extends StandardIdProvider
{
	
	/**
	 * Serialization  identifier.
	 */
    private static final long serialVersionUID = 2174668776142510631L;


	@Override
	public String obtainSegmentId( Element element )
	{
		List<String> elementNames = new ArrayList<String>();
		String nodeName = null;
		Node currNode = element;	
		// Without such an ancestor, the walk ends past the document node, whose name is then part
		// of the path.
		while( currNode != null && ! "tm:tm".equals( nodeName = currNode.getNodeName() ) && ! "yaml-map".equals( nodeName = currNode.getNodeName() ))
		{
			elementNames.add( nodeName );
			currNode = currNode.getParentNode();
		}
		StringBuilder idBuilder = new StringBuilder();
		// Names were collected leaf-first and are reversed here, e.g. yaml-map > a__b > c gives
		// "a_b/c".
		for( int i=elementNames.size() - 1; i >= 0; i-- )
		{
			idBuilder.append( elementNames.get( i ).replaceAll("__","_") );
			if( i != 0 )
				idBuilder.append( "/" );
		}
		return idBuilder.toString();
	}
	
	
}
