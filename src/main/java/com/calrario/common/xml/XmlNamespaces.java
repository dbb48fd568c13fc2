/*
 * Builds element factories bound to one namespace URI of a DOM document. lookup resolves the URI
 * from a start node. If the URI is the default namespace there, the factory creates unprefixed
 * elements; otherwise it uses the prefix the DOM reports for that URI. An undeclared URI raises
 * the unchecked NamespaceNotDeclaredException.
 */
package com.calrario.common.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlNamespaces {
	public static IXmlNodesFactory lookup(Document dom, String uri) {
		return lookup(dom, dom, uri);
	}
	
	public static IXmlNodesFactory lookup(Element node, String uri) {
		// Resolution starts at the element itself, so declarations on it and its ancestors count;
		// elements are created in its owner document.
		return lookup(node, node.getOwnerDocument(), uri);
	}

	private static IXmlNodesFactory lookup(Node start, Document dom, String uri) {
		IXmlNodesFactory result;

		if ( start.isDefaultNamespace(uri) ) {
			result = new XmlDefaultNamespace(dom, uri);
		} else {
			String prefix = start.lookupPrefix(uri);
			if (prefix == null) {
				throw new NamespaceNotDeclaredException(uri);
			}
			result = new XmlNamespace(dom, uri, prefix);
		}

		return result;
	}

	private static class XmlNamespace extends XmlDefaultNamespace implements IXmlNodesFactory {
		private final String prefix;

		private XmlNamespace(Document dom, String uri, String prefix) {
			super(dom, uri);
			this.prefix = prefix;
		}

		@Override
		public Element createElement(String localName) {
			// The qualified name joins prefix and local name, so prefix "x" with "item" gives
			// "x:item" in namespace uri.
			Element result = dom.createElementNS(uri, prefix+':'+localName);
			return result;
		}
	}

	private static class XmlDefaultNamespace implements IXmlNodesFactory {
		protected final Document dom;
		protected final String uri;

		private XmlDefaultNamespace(Document dom, String uri) {
			this.dom = dom;
			this.uri = uri;
		}

		@Override
		public Element createElement(String localName) {
			Element result = dom.createElementNS(uri, localName);
			return result;
		}

		@Override
		public Document getDom() {
			return dom;
		}
	}

	public static class NamespaceNotDeclaredException extends RuntimeException {
		private static final long serialVersionUID = 5943376094389021708L;

		public NamespaceNotDeclaredException(String uri) {
			super("Namespace with URI "+uri+" is not declared in docuemnt root node.");
		}
	}
}
