/*
 * Builds a slash-separated node path by climbing from a DOM node to its topmost ancestor,
 * prepending each qualifying name so the result reads root-first. Elements whose names begin with
 * the tm: or xtmhtml: prefixes are left out. Other node types add nothing, and the climb continues
 * past them. A benchmark main reads sample files, gathers the parents of all text nodes and times
 * path generation for each of them.
 */
package com.calrario.common.text.segment.nodepath;

import com.calrario.common.XTMLogger;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandardNodePathProvider implements INodePathProvider {

	private static XTMLogger logger = new XTMLogger(StandardNodePathProvider.class);

	@Override
	public String obtainNodePath(Node node) throws NodePathGenerationException {
		// Names are inserted at index 0 so ancestors end up before descendants; for example, b
		// inside tm:x inside p inside root gives /b, then tm:x is skipped, then /p/b and finally
		// /root/p/b.
		StringBuilder result = new StringBuilder();
		Node currentNode = node;
		// The loop stops at the node whose parent is null, the Document itself, so the document
		// element is the last name added; a node with no parent returns an empty string, except an
		// attribute, which climbs on from its owner element.
		while (currentNode != null && (2 == currentNode.getNodeType() || currentNode.getParentNode() != null)) {
			// Type 1 is the DOM element node type; the prefix checks keep tm: and xtmhtml:
			// elements out of the path while their ancestors are still visited.
			if (1 == currentNode.getNodeType() &&
					!currentNode.getNodeName().startsWith(NodePathConstants.TM_NAMESPACE) &&
					!currentNode.getNodeName().startsWith(NodePathConstants.HTML_NAMESPACE)) {
				//Adds an element
				result.insert(0, NodePathConstants.ELEMENT_SEPARATOR + currentNode.getNodeName());
			} else if (2 == currentNode.getNodeType()) {
				//Adds an attribute of a given element
				result.insert(0, NodePathConstants.ATTRIBUTE_SEPARATOR	+ currentNode.getNodeName());
			}
			
			currentNode = 2 == currentNode.getNodeType() ? ((Attr) currentNode).getOwnerElement() : currentNode.getParentNode();
		}

		return result.toString();
	}

	public static void main(String[] args) {
		//Some testing code
		String testFolderPath = "d:\\Sample\\@Misc\\20130703_node-path\\testFiles\\";
		File folder = new File(testFolderPath);
		for (File file : folder.listFiles()) {
			try {
				Document doc = XMLUtils.readDocumentFromFile(file, false);
				List<Node> textNodes = XMLUtils.findAllTextNodes(doc.getDocumentElement());
				List<Element> parentsOfTextNodes = new ArrayList<Element>();
				for (Node textNode : textNodes) {
					parentsOfTextNodes.add((Element)textNode.getParentNode());
				}
				long textNodesCount = 0;
				String nodePath = null;
				// Timing covers only the path loop, not parsing or the text node lookup; the count
				// guard below avoids dividing by zero for files without text nodes.
				long start = System.nanoTime();
				for (Element element : parentsOfTextNodes) {
					textNodesCount++;
					INodePathProvider provider = new StandardNodePathProvider();
					nodePath = provider.obtainNodePath(element);
				}
				long end = System.nanoTime();
				System.out.println("Node path generation for " + file.getName() + " having " + textNodesCount + " text nodes taken " + ((end - start)/1000000) + "ms");
				if (textNodesCount > 0) {
					System.out.println("Average time for a single text node: " + ((end - start)/textNodesCount) + "ns");
				}
				System.out.println("Last nodePath: " + nodePath);
				System.out.println();
			} catch (XMLUtilsException | NodePathGenerationException e) {
				logger.errorFull(e);
			}
		}
	}

}
