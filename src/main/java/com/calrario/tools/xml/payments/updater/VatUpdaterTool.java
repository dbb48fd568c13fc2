/*
 * Reads a pipe-separated table stored beside this class and takes two columns from each line. It
 * writes the fourth column into the first attribute of the element named "vat-" plus the trimmed
 * first column, in a configuration XML file. The updated document is printed to standard output,
 * and the file itself is not rewritten.
 */
package com.calrario.tools.xml.payments.updater;

import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;

public class VatUpdaterTool {

	private void updateVatSettings(String fileLocation) throws XMLUtilsException, URISyntaxException, IOException, TransformerException {
		// The resource is resolved relative to this class's package and opened as a File, which
		// needs a plain file URI rather than one inside a jar.
		URL vatNowURL = this.getClass().getResource("paymentsVatNow.csv");
		File vatFileNow = new File(vatNowURL.toURI());
		
		String csv = FileUtils.readFileToString(vatFileNow);
		Document document = XMLUtils.readDocumentFromFile(fileLocation, true);
		
		StringTokenizer tokenizer = new StringTokenizer(csv, "\n");
		
		while(tokenizer.hasMoreTokens()) {
			String line = tokenizer.nextToken();
			
			// strip the first and last character of the line before splitting the columns
			StringTokenizer lineTokenizer = new StringTokenizer(line.substring(1, line.length() - 1), "|");
			
			String country = lineTokenizer.nextToken();
			lineTokenizer.nextToken();
			lineTokenizer.nextToken();
			String newVatSettings = lineTokenizer.nextToken();
			
			updateVatItem(document, "vat-" + country.trim(), newVatSettings.trim());
		}
		printDoc(document);
	}
	
	private void printDoc(Document document) throws TransformerException {
        DOMSource domSource = new DOMSource(document);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        transformer.transform(domSource, result);
        System.out.println(writer.toString());
	}
	
	private void updateVatItem(Document document, String tagName, String newVatSettings) {
		// The tag must exist; the value goes into the element's first attribute in DOM map order,
		// whatever that attribute is named.
		document.getElementsByTagName(tagName).item(0).getAttributes().item(0).setNodeValue(newVatSettings);
	}
	
	public static void main(String[] args) throws XMLUtilsException, URISyntaxException, IOException, TransformerException {
		VatUpdaterTool vatUpdater = new VatUpdaterTool();
		vatUpdater.updateVatSettings("C:/xtm/workspace/calrario-common/xtmconfs/common/payments-conf.xml");
	}

}
