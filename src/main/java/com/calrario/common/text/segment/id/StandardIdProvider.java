/*
 * Builds segment ID strings for XML elements from rules loaded from a configuration XML, where
 * each element entry gives a node name, an XPath, a prefix, a separator and a suffix.
 * loadConfigFromStream must run first to fill the rules. obtainSegmentId then copies the element
 * and its element ancestors, attributes only, into a scratch document. It evaluates every rule
 * named after the element against that copy, joins the non-empty values with the separator and
 * wraps the result in prefix and suffix. The parts from all matching rules are concatenated in
 * configuration order, and an element matched by no rule gets an empty string.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.segment.SegmentIdNewConfigurationException;
import com.calrario.common.text.segment.SegmentInfoProviderException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * StandardIdProvider is the implementation of ISegmentIdProvider that parses the content and extracts segment IDs
 */
@Deprecated
public class StandardIdProvider implements Serializable, ISegmentIdProvider
{
	private static final long serialVersionUID = -509757097888975461L;

	// Logger for this class
	private static XTMLogger logger = new XTMLogger(StandardIdProvider.class);

	/**
	 * Attribute names read from each element entry; getAttribute returns an empty string for an
	 * absent attribute, so loading never stores null in a rule.
	 */
	private static final String ATTR_SEPARATOR = "separator";
	private static final String ATTR_NODE_NAME = "nodeName";
	private static final String ATTR_PREFIX = "prefix";
	private static final String ATTR_SUFFIX = "suffix";
	private static final String ATTR_XPATH = "xpath";

	/**
	 * Rules in configuration order, replaced on each load and read by both obtainSegmentId and
	 * obtainNodeToCheck.
	 */
	protected List<CustomIdGenerationRule> rules;

	/**
	 * Loads the rules data from the stream.
	 * @param configInput stream for loading the configuration data.
	 * @throws SegmentInfoProviderException if generic error happens during parsing of the configuration file.
	 * @throws SegmentIdNewConfigurationException if the main configuration file contains entries that do not match the old syntax.
	 */
	@Override
	public void loadConfigFromStream( InputStream configInput ) throws SegmentInfoProviderException, SegmentIdNewConfigurationException
	{
		// A fresh list is made on every load, so loading again discards earlier rules; if loading
		// stops midway, the rules added before that point remain.
		rules = new ArrayList<CustomIdGenerationRule>();

		try
		{
			Document doc = XMLUtils.readDocumentFromInputStream( configInput, false );
			// Every element tag anywhere in the document becomes a rule, whatever its nesting.
			NodeList xmlElements = doc.getElementsByTagName("element");

			for( int i=0; i<xmlElements.getLength(); i++ )
			{
				Element elm = (Element) xmlElements.item(i);
				
				// An entry carrying configType marks the newer syntax; loading stops at the first
				// one, keeping the rules added before it.
				if( elm.hasAttribute("configType") )
				{
					throw new SegmentIdNewConfigurationException();
				}
				
				CustomIdGenerationRule rule = new CustomIdGenerationRule();
				rule.setName( elm.getAttribute( ATTR_NODE_NAME ) );
				rule.setPrefix( elm.getAttribute( ATTR_PREFIX ) );
				rule.setSeparator( elm.getAttribute( ATTR_SEPARATOR ) );
				rule.setSuffix( elm.getAttribute( ATTR_SUFFIX ) );
				rule.setXpath( elm.getAttribute( ATTR_XPATH ) );
				
				rules.add(rule);
			}
		}
		catch (XMLUtilsException e)
		{
			throw new SegmentIdGenerationException("Error reading configuration XML", e);
		}
	}	

	/**
	 * Generates segment id for the specified element.
	 * @param element the element for which to generate segment id.
	 * @return the generated segment identifier on success.
	 * @throws SegmentIdGenerationException thrown on error to generate segment id.
	 */
	@Override
	public String obtainSegmentId( Element element ) throws SegmentIdGenerationException
	{
		// The scratch copy is null when no rule names this element, so all rules are skipped and
		// the ID is empty.
		Node nodeToCheck = obtainNodeToCheck(element);
		StringBuilder idBuilder = new StringBuilder();
		if(nodeToCheck != null)
		{
			// iterate through all rules
			for( CustomIdGenerationRule rule : rules )
			{
				// check if the rule applicable for the node
				if( element.getNodeName().equals( rule.getName() ) )
				{
					// Create segment id from the part of declared segment
					StringBuilder nodeBuilder = new StringBuilder();		

					String prefix = rule.getPrefix();
					String separator = rule.getSeparator();
					String suffix = rule.getSuffix();
					
					// generate ID for the node using XPath
					try
					{
						// The XPath runs against the scratch copy, not the original, so it can
						// reach the attributes of the element and its ancestors but not siblings,
						// children or text content.
						NodeList selected = XPathAPI.selectNodeList(nodeToCheck, rule.getXpath());
						
						for (int i = 0; i < selected.getLength(); i++)
						{
							Node node = selected.item( i );
							String nodeValue = node.getNodeValue();  
							
							// Empty values are skipped and do not produce an extra separator.
							if( TextUtils.isNotEmpty( nodeValue ) )
							{
								// The separator goes only between values, e.g. values "a" and "b"
								// with separator "-" give "a-b".
								if( nodeBuilder.length() > 0 && separator != null )
								{
									nodeBuilder.append( separator );
								}
								
								nodeBuilder.append( nodeValue );
							}
						}
					}
					catch (TransformerException e)
					{
						logger.error("Invalid rules: " + rule.toString());
						// A malformed XPath fails the whole ID rather than skipping just that
						// rule.
						throw new SegmentIdGenerationException("Invalid Xpath rule", e);
					}
					
					// Check if the obtained result is valid and add it to list
					if(nodeBuilder.length() > 0)
					{
						// Set up prefix and suffix of the elements...						
						if( prefix != null )
						{
							// Prefix and suffix wrap a rule's part only when it found a value, so
							// a rule that selects nothing adds nothing. With the test
							// configuration, rule one gives "g[first-group]" and rule two gives
							// "/[1]", which concatenate into "g[first-group]/[1]".
							idBuilder.append( prefix );
						}
						
						idBuilder.append(nodeBuilder.toString()); 
						
						if( suffix != null )
						{
							idBuilder.append( suffix );
						}
					}
				}
			}	
		}
		
		return idBuilder.toString();		
	}

	/**
	 * Obtains node to check. If there is no node specified, it will return null.
	 */
	protected Node obtainNodeToCheck( Element element )
		throws SegmentIdGenerationException
	{
		Document tmpDoc;
		Node nodeToCheck = null;

		// The copy is built once, at the first rule whose name matches; later matching rules share
		// it, and the break ends the search.
		for( CustomIdGenerationRule rule : rules )
		{
			// Find if there are rules
			if( element.getNodeName().equals( rule.getName() ) )
			{
				// Create tmp document to obtain path to parent of curr node
				try
				{
					// A new scratch document per call keeps copies made for earlier elements out
					// of the XPath context.
					tmpDoc = XMLUtils.createEmptyDocument( "dummy" );
				}
				catch (XMLUtilsException e)
				{
					throw new SegmentIdGenerationException("Cannot create dummy document", e);
				}

				// Import current element
				nodeToCheck = tmpDoc.importNode( element, false );

				// Set up the temporary node into this node to work in uniform way...
				Node tmpNode = nodeToCheck;
				// Starting from the original, each ancestor element is copied without its children
				// and made the parent of the chain built so far. This gives a single path up to a
				// copy of the root element. The document node is skipped, and the chain is never
				// attached to the scratch document itself.
				Node parentNode = element;

				// Get out if there is no parent...
				while( ( parentNode = parentNode.getParentNode() ) != null )
				{
					// Create new parent container for node
					if( parentNode.getNodeType() == Node.ELEMENT_NODE )
					{
						Node parentTmpNode = tmpDoc.importNode( parentNode, false );
						parentTmpNode.appendChild( tmpNode );
						tmpNode = parentTmpNode;
					}
				}

				break;
			}
		}

		// Returns the copied element at the bottom of the chain, which is the XPath context node.
		return nodeToCheck;
	}

	/**
	 * Obtains current rules for segment id generation processing.
	 *
	 * It is not assumed to change the returned list (tags can then be mixed).
	 *
	 * @return the list with tags specifying rules for generation of segment ids.
	 */
	public List<CustomIdGenerationRule> getRules()
	{
		// The live list is returned, so a caller's changes alter later ID generation.
		return rules;
	}
}
