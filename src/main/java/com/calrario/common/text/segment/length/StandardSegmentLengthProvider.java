/*
 * Turns configured rules into min and max length strings for a DOM element. loadConfigFromStream
 * reads every `element` entry into an ordered rule list through addRule. obtainSegmentLength then
 * picks the first rule whose nodeName equals the element's name, builds a detached copy of the
 * element and its ancestors with obtainNodeToCheck, and evaluates the rule's two XPaths against
 * that copy. Subclasses change the behaviour through the protected hooks getRulesListForElement,
 * addRule and obtainNodeToCheck. Rules only ever accumulate, so loading a second configuration
 * adds to the first.
 */
package com.calrario.common.text.segment.length;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of segment length provider.<br/>
 * Segment length is generated according to rules from configuration file.<br/>
 * <br/>
 * Provide the following functionalities:
 * <br/>
 * <ul>
 * <li>Loading a configuration (rules) from file and stream.</li>
 * <li>Generating segment length for nodes connected to that rule.</li>
 * </ul>
 * 
 * @see com.calrario.common.text.segment.length.ISegmentLengthProvider ISegmentLengthProvider
 */
public class StandardSegmentLengthProvider implements ISegmentLengthProvider
{
    /**
     * Order is load order, and it matters: the first matching rule wins, so an earlier entry for
     * the same nodeName hides any later one.
     */
    private final List<SegmentLengthGenerationRule> rules = new ArrayList<>();
        
    @Override
    public SegmentLengthData obtainSegmentLength(Element element) throws SegmentLengthGenerationException
    {
        SegmentLengthData result = null;
        
        SegmentLengthGenerationRule chosenRule = chooseTheRule(element);        
        Node nodeToCheck = null;
                
        // The short-circuit means the ancestor copy is built only when a rule matched.
        if(chosenRule != null && (nodeToCheck = obtainNodeToCheck(element)) != null)
        {             
            String minLength = null;
            String maxLength = null;
            
            try
            {
                // Each bound is evaluated only if its XPath is non-empty; an unset bound stays
                // null.
                if( !TextUtils.isEmpty(chosenRule.getMinLengthXPath()) )
                {
                    NodeList selected = XPathAPI.selectNodeList(nodeToCheck, chosenRule.getMinLengthXPath());
                    
                    // When several nodes are selected, each overwrites the previous value, so the
                    // last one in document order is kept.
                    for( int i = 0; i < selected.getLength(); ++i )
                    {
                        Node selectedNode = selected.item(i);
                        minLength = TextUtils.trim(selectedNode.getNodeValue());
                    }
                }
                
                if( !TextUtils.isEmpty(chosenRule.getMaxLengthXPath()) )
                {
                    NodeList selected = XPathAPI.selectNodeList(nodeToCheck, chosenRule.getMaxLengthXPath());
                    
                    for( int i = 0; i < selected.getLength(); ++i )
                    {
                        Node selectedNode = selected.item(i);
                        maxLength = TextUtils.trim(selectedNode.getNodeValue());
                    }
                }
            } 
            catch (TransformerException e)
            {
                throw new SegmentLengthGenerationException("Invalid Xpath rule", e);
            }
            
            // A result is returned if either trimmed value passes the check. The other value is
            // passed through unchanged even when it is null or non-numeric. For example, min "abc"
            // with max "22" yields a result holding both, while two empty values yield null.
            if( TextUtils.isPositiveInteger(minLength) || TextUtils.isPositiveInteger(maxLength) )
            {
                result = new SegmentLengthData(minLength, maxLength);
            }
        }
        
        return result;
    }
    
    /**
     * Chooses the rule for obtaining segments length.
     * 
     * @param element element node for which rule is choosing
     * 
     * @return rule for choosen XML element
     */
    private SegmentLengthGenerationRule chooseTheRule(Element element)
    {
        SegmentLengthGenerationRule result = null;
        
        for( SegmentLengthGenerationRule rule : getRulesListForElement(element) )
        {
            if( appliesTo(rule, element) )
            {
                result = rule;
                break;
            }
        }
        
        return result;
    }
    
    /**
     * Gets the list of rules which should be considered when choosing the rule for given element.
     * @param element current element that we are processing
     * @return List<SegmentLengthGenerationRule> rules that need to be checked
     */
    protected List<SegmentLengthGenerationRule> getRulesListForElement(Element element) {
        // Returns the live shared list itself. Subclasses override this to narrow the candidates
        // per element.
        return rules;
    }
    
    
    /**
     * Checks if the rule applies to the XML element
     *  
     * @param rule examined rule
     * @param element element node to check
     * 
     * @return true - if rule applies to element, false - otherwise
     */
    private boolean appliesTo(SegmentLengthGenerationRule rule, Element element)
    {
        // A plain string comparison on the qualified node name; the rule's XPaths play no part in
        // the choice.
        return rule.getName().equals(element.getNodeName());
    }
    
    /**
     * Loads configuration (rules) from a stream.
     * In case of errors while reading the configuration XML,
     * SegmentLengthGenerationException will be thrown
     * 
     * @param configInput stream with configuration
     * 
     * @throws SegmentLengthGenerationException
     */    
    @Override
    public void loadConfigFromStream(InputStream configInput) throws SegmentLengthGenerationException
    {
        try
        {
            final Document doc = XMLUtils.readDocumentFromInputStream(configInput, false);
            // Picks up `element` entries at any depth, in document order, which fixes the priority
            // order of the rules.
            final ArrayList<Node> xmlElements = XMLUtils.buildArrayList(doc.getElementsByTagName("element"));
            
            for (final Node xmlNode : xmlElements)
            {
                final Element elm = (Element) xmlNode; 
                // A missing attribute yields an empty string from getAttribute. An empty nodeName
                // matches no element, and an empty XPath skips that bound.
                final SegmentLengthGenerationRule rule = new SegmentLengthGenerationRule( elm.getAttribute("nodeName"), elm.getAttribute("minLength"), elm.getAttribute("maxLength") );
                addRule(rule, elm);
            }
        }
        catch (XMLUtilsException e)
        {
            throw new SegmentLengthGenerationException("Error reading configuration XML", e);
        }
    }
    
    /**
     * Adds new rule based on an XML node.
     * Implementations can use this method to e.g. save some rule attributes that they may need from the XML but that 
     * don't belong to SegmentLengthGenerationRule
     * 
     * @param rule
     * @param ruleConfigXmlNode
     */
    protected void addRule(SegmentLengthGenerationRule rule, Element ruleConfigXmlNode){
        // The sole point where the base class stores rules, so overrides that do not call super
        // leave the shared list empty.
        rules.add(rule);
    }
    
    /**
     * Obtains a node to check the element where is used as a context node.
     * 
     * @param element element node used as a context
     *  
     * @return node to check
     */
    protected Node obtainNodeToCheck(Element element) throws SegmentLengthGenerationException
    {
        Node nodeToCheck = null;
        Document tmpDoc = null;
        
        try{
            // Gives the copies an owner document that is separate from the caller's, so the
            // caller's tree is never altered.
            tmpDoc = XMLUtils.createEmptyDocument("dummy");
        } catch (XMLUtilsException e){
            throw new SegmentLengthGenerationException("Cannot create dummy document", e);
        }
        
        // The shallow import copies the element's attributes but none of its children, so XPaths
        // can read attributes yet not the element's text or descendants.
        nodeToCheck = tmpDoc.importNode(element, false);
        
        Node tmpNode = nodeToCheck;
        Node parentNode = element;
        
        // Walks up to the document root, wrapping the chain built so far in a shallow copy of each
        // ancestor. For `t` in c/is/t of the worksheet, the chain becomes xlsx-document > sheet >
        // row > c > is > t, with attributes only and no siblings.
        while( (parentNode = parentNode.getParentNode()) != null )
        {
            // Skips the Document node above the root element. The loop condition has already
            // advanced parentNode, so continue cannot loop forever.
            if( parentNode.getNodeType() != Node.ELEMENT_NODE ) continue;
            
            Node parentTmpNode = tmpDoc.importNode(parentNode, false);
            
            parentTmpNode.appendChild(tmpNode);
            
            tmpNode = parentTmpNode;
        }
        
        // Returns the copy of the original element, not the top of the chain, so relative XPaths
        // start from the element and can only reach its own attributes and its copied ancestors.
        return nodeToCheck;
    }
}
