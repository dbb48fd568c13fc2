/*
 * Rewrites the document in place so that every whitespace character in element text becomes a
 * non-breaking space, then returns the serialized children of the root element.
 */
package com.calrario.common.text;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SpaceReplacer
{
  private Document document;

  public SpaceReplacer(Document document)
  {
    this.document = document;
  }

  /**
   * Recursively replaces all white spaces occurrences with non-breakable spaces
   * 
   * @return serialized children of the document element
   * @throws XMLUtilsException
   * @throws IOException
   */
  public String replaceSpacesWithNbsp() throws XMLUtilsException, IOException
  {
    replaceElement( this.document.getDocumentElement() );
    return XMLUtils.serializeElementChildrenToString( this.document.getDocumentElement() );
  }

  private void replaceElement(Element element)
  {
    NodeList nodeList = element.getChildNodes();
    // Depth-first walk. Only node values change, so the child list length stays fixed during the
    // loop; CDATA sections, comments and attributes are left as they are.
    for ( int i = 0; i < nodeList.getLength(); i++ )
    {
      Node node = nodeList.item( i );
      if ( node.getNodeType() == Node.ELEMENT_NODE )
        replaceElement( (Element) node );
      else if ( node.getNodeType() == Node.TEXT_NODE )
      {
        String content = node.getNodeValue();
        // Each whitespace character is replaced on its own, so two spaces become two U+00A0
        // characters.
        content = content.replaceAll( "\\s", "\u00A0" );
        node.setNodeValue( content );
      }
    }
  }
}
