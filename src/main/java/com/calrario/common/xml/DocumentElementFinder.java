/*
 * Reads an XML source only as far as its first element and records that root's name, prefix,
 * joined prefixed name, namespace map and public ID for the getters. The public overloads hand a
 * stream-opening Supplier to the private process, which parses it and retries with the reader flag
 * off on an undeclared "ditaarch" prefix error. processStream always closes the reader,
 * readDocumentElement finds the first start element, and parseStartElement fills the fields, which
 * stay null until process succeeds.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FileNotFoundRuntimeException;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.stream.IORuntimeException;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentElementFinder {

	private static XTMLogger logger = new XTMLogger(DocumentElementFinder.class);

	private Map<String, String> namespaces;
	private String publicId;
	private String rootFullName;
	private String rootName;
	private String prefix;
	
	/**
	 * Opening is deferred through the supplier so the retry can open a fresh stream; the runtime
	 * wrapper raised while opening is unwrapped so callers get its cause.
	 */
	public void process(File file) throws ProcessorException, IOException {
		try {
			process(() -> XTMFileInputStream.newInputStreamSilently(file));
		} catch (FileNotFoundRuntimeException e) {
			throw e.getCause();
		}
	}
	public void process(URL url) throws ProcessorException, IOException {
		try {
			process(() -> StreamUtils.openStreamSilently(url));
		} catch (IORuntimeException e) {
			throw e.getCause();
		}
	}

	/**
	 * The Supplier must give a new stream on each call, because try-with-resources closes the
	 * first one before the retry reads the source again. If the retry fails too, the first
	 * exception is the one wrapped.
	 */
	private void process(Supplier<InputStream> inputSource) throws ProcessorException, IOException {
		try (InputStream is = inputSource.get()) {
			XMLStreamReader xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(is, true);
			processStream(xmlReader);
		} catch (XMLStreamException e) {
			if (e.getMessage() != null && e.getMessage().startsWith("Undeclared namespace prefix \"ditaarch\"")) {
				// Fallback: read the input again with the flag disabled
				try (InputStream secondIs = inputSource.get()) {
					XMLStreamReader xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(secondIs, false);
					processStream(xmlReader);
				} catch (XMLStreamException secondFail) {
					// throw original exception
					throw new ProcessorException(e);
				}
			} else {
				// exception is not the undeclared "ditaarch" prefix error
				throw new ProcessorException(e);
			}
		} catch (Exception e) {
			if (e instanceof FileNotFoundRuntimeException || e instanceof IORuntimeException) {
				throw (RuntimeException) e;
			}
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ProcessorException(e);
		}
	}

	private void processStream(XMLStreamReader xmlReader) throws XMLStreamException {
		try {
			readDocumentElement(xmlReader);
		} finally {
			xmlReader.close();
		}
	}

	private void readDocumentElement(XMLStreamReader xmlReader) throws XMLStreamException {
		// skip comments and instructions
		boolean stop = false;
		// Starts from the reader's current event and stops right after the first START_ELEMENT, so
		// nothing below the root is read; with no element, all fields stay unset.
		for (int event = xmlReader.getEventType(); !stop && event != XMLStreamConstants.END_DOCUMENT; event = xmlReader
				.next()) {
			switch (event) {
			case XMLStreamConstants.START_ELEMENT:
				parseStartElement(xmlReader);
				stop = true;
				break;
			default:
				// Node type skipped
				break;
			}
		}
	}

	private void parseStartElement(XMLStreamReader xmlReader) {
		Tuple<String, String> rootElement = StaxUtils.getName(xmlReader);
		namespaces = null;
		prefix = rootElement.getLeft();
		rootName = rootElement.getRight();

		// An empty prefix with a colon in the name means the reader left the qualified name whole,
		// e.g. "prefix:document" gives prefix "prefix" and root name "document", and the
		// namespaces are then read from the attributes here.
		if (TextUtils.isEmpty(prefix)) {
			rootFullName = rootName;
			final int colonIndex = rootFullName.indexOf(':');
			if (colonIndex != -1) {
				prefix = rootFullName.substring(0, colonIndex);
				rootName = rootFullName.substring(colonIndex + 1);

				namespaces = new HashMap<String, String>();

				Map<Tuple<String, String>, String> attrs = StaxUtils.getAttrs(xmlReader);
				for (Tuple<String, String> nse : attrs.keySet()) {
					// The bare "xmlns" attribute is the default namespace, kept under the empty
					// key; an "xmlns:" attribute is keyed by the text after its first colon, so
					// "xmlns:p" gives "p", and ordinary attributes are skipped.
					if (nse.getRight().equals("xmlns")) {
						namespaces.put("", attrs.get(nse));
					} else if (nse.getRight().startsWith("xmlns:")) {
						String prefix = nse.getRight();
						final int nsColonIndex = prefix.indexOf(':');
						if (nsColonIndex != -1) {
							prefix = prefix.substring(nsColonIndex + 1);
						}

						namespaces.put(prefix, attrs.get(nse));
					}
				}
			}
		} else {
			rootFullName = prefix + ":" + rootName;
		}

		// Only when the colon branch built no map is the reader's own namespace map used.
		if (namespaces == null) {
			namespaces = StaxUtils.getNamespacesMap(xmlReader);
		}

		publicId = StaxUtils.getPublicId(xmlReader);
	}

	public String getRootName() {
		return rootName;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getRootFulName() {
		return rootFullName;
	}

	public Map<String, String> getNamespaces() {
		return namespaces;
	}

	/**
	 * @return the publicId
	 */
	public String getPublicId() {
		return publicId;
	}
}
