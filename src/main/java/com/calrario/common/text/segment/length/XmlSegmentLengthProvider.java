/*
 * Narrows the standard provider's XPath context so that ancestor copying ends at a configured stop
 * element. The configuration file is read twice. The overriding loadConfigFromStream takes only
 * the single `stop` entry's nodeName, while the superclass version, called explicitly from
 * loadConfigFile, loads the length rules. obtainNodeToCheck repeats the base copy but breaks once
 * the stop ancestor has been copied.
 */
package com.calrario.common.text.segment.length;

import com.calrario.common.text.segment.SegmentInfoProviderException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of the segment length provider which uses rules from a configuration file. The configuration must
 * also contain exactly one "stop" rule.
 * <br/>
 * While generating the segment length for a given element, its <em>ancestor</em> elements are copied into the context
 * in which the length XPaths are evaluated. This happens until an ancestor which matches the "stop" rule 
 * is reached (the elements above it are not included).
 * 
 * @see com.calrario.common.text.segment.length.ISegmentLengthProvider ISegmentLengthProvider
 */
public class XmlSegmentLengthProvider extends StandardSegmentLengthProvider
{
    /**
     * Set only by loadConfigFromStream. It must be set before any length is obtained for an
     * element with element ancestors, because every copied ancestor is compared against it.
     */
    private String stopElementName = null;

    @Override
    public void loadConfigFile(File configFile) throws SegmentInfoProviderException, SegmentLengthGenerationException
    {
        // First load the "stop" rule
        try (InputStream configInput = Files.newInputStream(configFile.toPath())) {
            // Because of the override, this call reads only the stop rule. Parsing consumes the
            // stream, which is why the file is opened again for the second step. A missing or
            // repeated stop rule fails here, before any length rule is added.
            loadConfigFromStream(configInput);
        } catch (FileNotFoundException e) {
            throw new SegmentInfoProviderException("cannot open configuration file", e);
        } catch (IOException e) {
            throw new SegmentInfoProviderException("error while reading configuration file", e);
        }
        
        // Now load the length rules through the superclass's loadConfigFromStream()
        try (InputStream configInput = Files.newInputStream(configFile.toPath())) {
            // Only this explicit super call adds the length rules; calling loadConfigFromStream
            // directly on this class loads the stop rule alone.
            super.loadConfigFromStream(configInput);
        } catch (FileNotFoundException e) {
            throw new SegmentInfoProviderException("cannot open configuration file", e);
        } catch (IOException e) {
            throw new SegmentInfoProviderException("error while reading configuration file", e);
        }
    }

    
    /**
     * Loads "stop" rule from the stream configuration.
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
            final NodeList stopRuleElements = doc.getElementsByTagName("stop");
            
            // Counts `stop` elements at any depth, so both zero and two or more are rejected.
            if( stopRuleElements.getLength() != 1 ) {
                throw new SegmentLengthGenerationException("There was no exactly one \"stop\" rule in the config file.");
            }
            final Element stopRuleElement = (Element)stopRuleElements.item(0);
            stopElementName = stopRuleElement.getAttribute("nodeName");
        }
        catch (XMLUtilsException e)
        {
            throw new SegmentLengthGenerationException("Error reading configuration XML", e);
        }
    }
    
    /**
     * Copies the element and its ancestors up to and including the "stop" element.
     */
    @Override
    protected Node obtainNodeToCheck(Element element) throws SegmentLengthGenerationException
    {
        Node nodeToCheck = null;
        Document tmpDoc = null;
        
        try{
            tmpDoc = XMLUtils.createEmptyDocument("dummy");
        } catch (XMLUtilsException e){
            throw new SegmentLengthGenerationException("Cannot create dummy document", e);
        }
        
        nodeToCheck = tmpDoc.importNode(element, false);
        
        Node tmpNode = nodeToCheck;
        Node parentNode = element;
        
        while( (parentNode = parentNode.getParentNode()) != null )
        {
            if( parentNode.getNodeType() != Node.ELEMENT_NODE ) continue;
            
            Node parentTmpNode = tmpDoc.importNode(parentNode, false);
            
            parentTmpNode.appendChild(tmpNode);
            
            tmpNode = parentTmpNode;
            
            // Tested after the ancestor is copied, so the stop element itself stays in the chain
            // with its attributes. The element under inspection is never tested, only its
            // ancestors. With stop "c" and `t` in c/is/t, the chain is c > is > t, and row and
            // everything above it are left out. If no ancestor matches, the whole chain is copied,
            // as in the base class.
            if (stopElementName.equals(parentNode.getNodeName())) {
                break;
            }
        }
        
        return nodeToCheck;
    }
    
}
