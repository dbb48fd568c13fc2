/*
 * Generates custom segment attributes by running XPath rules against a temporary copy of an
 * element. Rules are read from configuration elements and stored through addRule.
 * obtainCustomAttributes asks obtainNodeToCheck for the copy and getRulesListForElement for
 * candidate rules, then evaluates each rule whose name matches the element. The protected methods
 * are the hooks subclasses override to change rule storage, rule selection and the evaluated node.
 */
package com.calrario.common.text.segment.customattributes;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * For configuration of Map with new segment attributes
 * */

public class StandardCustomAttributesProvider implements ICustomAttributesProvider
{
	/**
	 * Filled in configuration order; loading again appends to it.
	 */
	private final List<CustomAttributeGenerationRule> rules = new ArrayList<CustomAttributeGenerationRule>();
	
	@Override
	public Map<String, String> obtainCustomAttributes(Element element) throws CustomAttributesGenerationException {	  
	  
	  // A null node means no attributes at all, so an empty map is returned.
	  Node nodeToCheck = obtainNodeToCheck(element);
	  	  
    Map<String, String> result = new HashMap<String, String>();
    
		if (nodeToCheck != null) {
			for (CustomAttributeGenerationRule rule : getRulesListForElement(element)) {
				// Rule lists can hold rules for other elements, so each rule is filtered again by
				// node name.
				if (rule.getName().equals(element.getNodeName())) {
          try
          {

            NodeList selected = XPathAPI.selectNodeList(nodeToCheck, rule.getXpath());

            // For each of them, make an attribute

            for (int i = 0; i < selected.getLength(); i++)
            {
              Node node = selected.item(i);

              addToResults(result, rule, node);
            }
          }
          catch (TransformerException e)
          {
            // A single bad XPath aborts the whole call and discards the attributes gathered so
            // far.
            throw new CustomAttributesGenerationException("Invalid Xpath rule", e);
          }
			  }
			}
		}
		
		return result;
	}

  protected List<CustomAttributeGenerationRule> getRulesListForElement(Element element) {
    return rules;
  }

  private void addToResults(Map<String, String> result, CustomAttributeGenerationRule rule, Node node)
  {
    // Without a configured attribute name, the matched node's own name is the key. Values of a
    // repeated key are joined with a newline, so matches A then B give "A\nB".
    String key = TextUtils.isNotEmpty(rule.getAttributeName()) ? rule.getAttributeName() : node.getNodeName();
          
    String nodeValue = node.getNodeValue();
    String value = result.containsKey(key) ? result.get(key) + "\n" + nodeValue : nodeValue;
    result.put(key, value);
  }

  public void loadConfigFromStream(InputStream configInput) throws CustomAttributesGenerationException
  {
    
    try {
      Document configDom = XMLUtils.readDocumentFromInputStream(configInput, false);
      
      //read content:
      NodeList xmlElements = configDom.getElementsByTagName("element");
      // Every element tag anywhere in the document becomes a rule; missing attributes read as
      // empty strings, as DOM getAttribute returns.
      for(int i=0; i < xmlElements.getLength(); i++) {
        Element elm = (Element)xmlElements.item(i);
        
        CustomAttributeGenerationRule rule = new CustomAttributeGenerationRule(elm.getAttribute("nodeName"), elm.getAttribute("xpath"), elm.getAttribute("attributeName"));
        
        addRule(rule, elm);
      }
    }
    catch(XMLUtilsException e) {
      throw new CustomAttributesGenerationException("Error reading configuration XML", e);
    }

  }

  /**Add rule to rules container. 
   * @param rule rule to add
   * @param ruleConfigXmlNode configuration element the rule was read from
   * */
  protected void addRule(CustomAttributeGenerationRule rule, Element ruleConfigXmlNode)
  {
    rules.add(rule);    
  }

  
  
  /**Prepare node to which used xPath rules will be applied.
   * @param element element which will be used to create node for xPath check
   * @return copy of the element with its ancestry, or null if no rule matches the element
   * @throws CustomAttributesGenerationException 
   */
  protected Node obtainNodeToCheck(Element element) throws CustomAttributesGenerationException
  {
    Node nodeToCheck = null;
	  
    // The copy is built for the first rule whose name matches. The loop then breaks, since every
    // rule sees the same copy.
    for (CustomAttributeGenerationRule rule : rules)
    {
      if (element.getNodeName().equals(rule.getName()))
      {
        // Make a dummy document
        Document tmpDoc;
        try
        {
          tmpDoc = XMLUtils.createEmptyDocument("dummy");
        }
        catch (XMLUtilsException e)
        {
          throw new CustomAttributesGenerationException("Cannot create dummy document", e);
        }
    
        // Make a node with the ancestry off the element        
        nodeToCheck = tmpDoc.importNode(element, false);
        
        // nodeToCheck is a shallow copy: the element with its attributes but no children. tmpNode
        // tracks the top of the copied chain as ancestors are added.
        Node tmpNode = nodeToCheck;
        Node parentNode = element;
        // Each element ancestor is copied shallowly and wrapped around the chain, so XPath can see
        // ancestors and their attributes but no siblings or descendants. The returned node stays
        // the element copy at the bottom.
        while ((parentNode = parentNode.getParentNode()) != null)
        {
          if (parentNode.getNodeType() == Node.ELEMENT_NODE)
          {
            Node parentTmpNode = tmpDoc.importNode(parentNode, false);
            parentTmpNode.appendChild(tmpNode);
            tmpNode = parentTmpNode;
          }
        }
        
        break;
      }
    }

    return nodeToCheck;
  }  
}
