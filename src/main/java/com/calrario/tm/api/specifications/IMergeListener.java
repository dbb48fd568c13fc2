/*
 * Adds callbacks for a merged XML document being ready and then serialized to the XLIFF-level
 * callbacks of IRenderListener, all keyed by docId.
 */
package com.calrario.tm.api.specifications;

import org.w3c.dom.Document;

public interface IMergeListener extends IRenderListener {
	void onXmlDocumentReady(final String docId, final Document xmlDoc);
	void onXmlDocumentSerialized(final String docId);
}
