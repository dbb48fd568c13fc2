/*
 * Describes an XML document by its root node name as written, the namespace URI of the root and
 * the public ID of its DOCTYPE; the last two may be null. An ITS rule file is chosen by these.
 */
package com.calrario.tmapi;

import java.io.Serializable;

public class XmlDocumentDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rootNodeName;
	private String xmlnsNamespace;
	private String publicId;

	public XmlDocumentDescriptor() {
	}

	public XmlDocumentDescriptor(String rootNodeName, String xmlnsNamespace, String publicId) {
		this.rootNodeName = rootNodeName;
		this.xmlnsNamespace = xmlnsNamespace;
		this.publicId = publicId;
	}

	public String getRootNodeName() {
		return rootNodeName;
	}

	public String getXmlnsNamespace() {
		return xmlnsNamespace;
	}

	public String getPublicId() {
		return publicId;
	}

	@Override
	public String toString() {
		return "XmlDocumentDescriptor [rootNodeName=" + rootNodeName + ", xmlnsNamespace=" + xmlnsNamespace
				+ ", publicId=" + publicId + "]";
	}
}
