/*
 * Command-line tool that reads an XML file into a DOM and writes it to a second file through
 * XMLUtils. main checks for exactly two arguments, builds an instance and calls process, which
 * wraps any failure in XMLFormatException.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;

import org.w3c.dom.Document;

public class XMLFormat {
	private static XTMLogger logger = new XTMLogger(XMLFormat.class);

	private String inputFile = null;
	private String outputFile = null;

	private Document theDoc = null;

	public XMLFormat(String inputFile, String outputFile) {
		this.inputFile = inputFile;
		this.outputFile = outputFile;
	}

	/**
	 * @param args
	 *            Program arguments.
	 */
	public static void main(String[] args) {

		// Any other argument count logs a usage line and returns without touching files.
		if (args.length != 2) {
			logger.info("usage: InputFile OutputOtfFile");
			return;
		}

		logger.info("STARTING: Formating - " + args[0]);

		XMLFormat format = new XMLFormat(args[0], args[1]);

		try {
			format.process();
		} catch (XMLFormatException er) {
			logger.errorFull(er);
			System.out.println(er.getMessage());
		}

		logger.info("FINISHED: " + args[1]);

	}

	/**
	 * Does the main processing-work.
	 * 
	 * @throws XMLFormatException
	 */
	public void process() throws XMLFormatException {
		try {
			// The parsed document is kept in theDoc, so it stays reachable from the instance after
			// process returns.
			theDoc = XMLUtils.readDocumentFromFile(this.inputFile, true);
			XMLUtils.serializeDocumentToFile(theDoc, true, outputFile);
		} catch (Exception err) {
			throw new XMLFormatException(err);
		}
	}

}
