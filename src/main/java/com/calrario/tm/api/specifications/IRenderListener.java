/*
 * Callbacks for rendering, keyed by docId: an XLIFF DOM document is ready, it has been serialized,
 * or processing of that document failed with an ErrorTO.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.exception.ErrorTO;

import org.w3c.dom.Document;

public interface IRenderListener {
	void onXliffDocumentReady(final String docId, final Document xliffDoc);
	void onXliffDocumentSerialized(final String docId);
	void onFileFailure(String docId, ErrorTO error);
}
