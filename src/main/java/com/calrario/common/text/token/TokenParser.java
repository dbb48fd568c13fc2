/*
 * Flattens a DOM tree, or XML text parsed into one, into a flat list of strings in document order.
 * Elements become bare tag strings with attributes dropped, elements named "doc" add no tags of
 * their own, doctype nodes are skipped, and every other node is serialized to markup through
 * XMLUtils. The list only grows, so repeated setNodeList calls append to earlier results.
 */
package com.calrario.common.text.token;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TokenParser {

  private Document doc = null;
  private static final String FATAL_FROM = "FATAL ERROR from " + TokenParser.class.getName() + ".";

  // serialized nodes collected while reading the document
  private final ArrayList< String > nodeList = new ArrayList< String >();


  private void readDoc( Node node ) throws TokenException {
    if( node == null ){
      return; // no node exists
    }

    // Node types that are neither elements, documents nor doctypes fall to the default case.
    switch( node.getNodeType() ) {
      case Node.ELEMENT_NODE: {
        processElementNode( node );
        break;
      }

      case Node.DOCUMENT_NODE: {
        NodeList childNodes = node.getChildNodes();
        for( int i = 0; i < childNodes.getLength(); i++ ) {
          Node elementNode = childNodes.item( i );
          readDoc( elementNode );
        }
        break;
      }

      case Node.DOCUMENT_TYPE_NODE: {
        // A document type declaration cannot be placed under an element, so it is not recorded.
        break;
      }

      default: {
        // The node is wrapped in a detached temporary element so serializing that element's
        // children yields just this node's markup; cloning keeps appendChild from moving the
        // original node out of its tree.
        Element tmpElm = node.getOwnerDocument().createElement( "tmp" );
        Node cloner = node.cloneNode( true );
        tmpElm.appendChild( cloner );
        String nodeValue;
        try {
          nodeValue = XMLUtils.serializeElementChildrenToString( tmpElm );
          nodeList.add( nodeValue );
        } catch( Exception err ) {
          throw new TokenException( FATAL_FROM + "readDoc(): " + err.getMessage() );
        }
        break;
      }
    }

  }

  /**
   * For <p class="x">Hi</p> the list gains "<p>", the serialized text node "Hi", then "</p>"; a
   * childless element gives one "<p/>".
   */
  private void processElementNode( Node node ) throws TokenException {
    NodeList childNodes = node.getChildNodes();
    String nodeValue;
    String nodeName = node.getNodeName();
    // A "doc" element at any depth is transparent: only its children are recorded.
    if( nodeName.equals( "doc" ) ) {
      for( int i = 0; i < childNodes.getLength(); i++ ) {
        Node elementNode = childNodes.item( i );
        readDoc( elementNode );
      }
    } else {
      if( node.hasChildNodes() ) {
        nodeValue = "<" + node.getNodeName() + ">";
        nodeList.add( nodeValue );
        for( int i = 0; i < childNodes.getLength(); i++ ) {
          Node elementNode = childNodes.item( i );
          readDoc( elementNode );
        }
        nodeValue = "</" + node.getNodeName() + ">";
        nodeList.add( nodeValue );
      } else {
        nodeValue = "<" + node.getNodeName() + "/>";
        nodeList.add( nodeValue );
      }
    }
  }

  public void setNodeList( org.w3c.dom.Node node ) throws TokenException {
    readDoc( node );
  }

  /**
   * Stores the parsed document for getDocument; the Node overload leaves that field unchanged.
   */
  public void setNodeList( String inputText ) throws TokenException {
    try {
      doc = XMLUtils.createNoNamespaceDocument( inputText );
    } catch( XMLUtilsException err ) {
      throw new TokenException( FATAL_FROM + "setNodeList(): " + err.getMessage() );
    }
    readDoc( doc );
  }

  public Document getDocument() {
    return doc;
  }

  public ArrayList< String > getNodeList() {
    return nodeList;
  }

}
