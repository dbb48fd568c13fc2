/*
 * Pool of DOM parsers, one queue of namespace-aware builders and one of plain ones. get and getNS
 * hand out a pooled builder or create one; free resets a builder and puts it back in the queue
 * that matches its namespace awareness, so a builder is never used by two threads at once.
 */
package com.calrario.common.xml;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class ParserPool {

	private static final ParserPool INSTANCE = new ParserPool();

	private final Queue<DocumentBuilder> parsers = new ConcurrentLinkedQueue<>();
	private final Queue<DocumentBuilder> namespaceParsers = new ConcurrentLinkedQueue<>();

	private ParserPool() {
	}

	public static ParserPool getInstance() {
		return INSTANCE;
	}

	/**
	 * Gives a builder that is not namespace aware.
	 */
	public DocumentBuilder get() throws ParserConfigurationException {
		return take(parsers, false);
	}

	/**
	 * Gives a namespace-aware builder.
	 */
	public DocumentBuilder getNS() throws ParserConfigurationException {
		return take(namespaceParsers, true);
	}

	/**
	 * Hands a builder back to the pool; null is ignored.
	 */
	public void free(DocumentBuilder builder) {
		if (builder != null) {
			builder.reset();
			(builder.isNamespaceAware() ? namespaceParsers : parsers).offer(builder);
		}
	}

	/**
	 * Creates a new non-validating builder that does not belong to the pool.
	 */
	public DocumentBuilder createParser(boolean namespaceAware) throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(namespaceAware);
		factory.setValidating(false);
		return factory.newDocumentBuilder();
	}

	private DocumentBuilder take(Queue<DocumentBuilder> queue, boolean namespaceAware) throws ParserConfigurationException {
		DocumentBuilder builder = queue.poll();
		return builder != null ? builder : createParser(namespaceAware);
	}
}
