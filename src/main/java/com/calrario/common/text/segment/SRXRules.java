/*
 * Parses an SRX document, from a string or a file, into two rule lists: rules whose break
 * attribute is no become non-break rules, and all others become break rules. Both parsing
 * constructors go through processSrxDocument, which rebuilds the lists, and XML read failures
 * surface as LocaleException. The no-argument constructor leaves both lists null until the setters
 * fill them.
 */
package com.calrario.common.text.segment;

import com.calrario.common.locale.LocaleException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/******************************************************************************
 * Reads an SRX document and creates 2 lists of rules: breakRules, nonBreakRules
 *****************************************************************************/
public class SRXRules implements ISRXRulesProvider, Serializable {
	private static final long serialVersionUID = -1030471272733392988L;

	private List <Rule> breakRules;
	private List <Rule> nonBreakRules;

	public SRXRules() {
	    super();
	}
	
	// create SRXRules object from SRX content given as a string.
	public SRXRules(String contents) throws LocaleException {
		try {
			Document doc = XMLUtils.readDocumentFromString(contents, false);
			processSrxDocument(doc);
		} catch (XMLUtilsException err) {
			throw new LocaleException(err);
		}
	}

	public SRXRules(File srxFile) throws LocaleException {
		// read the SRX file
		try {
			Document doc = XMLUtils.readDocumentFromFile(srxFile, false);
			processSrxDocument(doc);
		} catch (XMLUtilsException err) {
			throw new LocaleException(err);
		}

	}

	private void processSrxDocument(Document doc) {
		// Fresh lists on each parse, so a second call never appends to earlier rules.
		breakRules = new ArrayList<>();
		nonBreakRules = new ArrayList<>();

		// Get all of the rules
		Element root = doc.getDocumentElement();
		// Descendant search in document order, so rules from every block in the document are
		// collected together, with no filtering by language.
		NodeList ruleNodes = root.getElementsByTagName("rule");
		for (int i = 0; i < ruleNodes.getLength(); i++) {
			Element ele = (Element) ruleNodes.item(i);
			addRule(ele);
		}
	}

	private void addRule(Element ele) {
		// get the before and after break patterns of the rule
		NodeList beforeNodes = ele.getElementsByTagName("beforebreak");
		NodeList afterNodes = ele.getElementsByTagName("afterbreak");
		// Each rule element must contain a beforebreak and an afterbreak element. If several are
		// present, only the first of each is read, and only its first child node supplies the
		// pattern text.
		beforeNodes = beforeNodes.item(0).getChildNodes();
		afterNodes = afterNodes.item(0).getChildNodes();
		String before;
		// An empty element has no child nodes and yields the empty pattern.
		if (beforeNodes.getLength() == 0) {
			before = "";
		} else {
			before = beforeNodes.item(0).getNodeValue();
		}
		String after;
		if (afterNodes.getLength() == 0) {
			after = "";
		} else {
			after = afterNodes.item(0).getNodeValue();
		}

		Rule rule = new Rule(before, after);
		// The comparison is exact and case-sensitive. A missing attribute reads as the empty
		// string, so such a rule lands in the break list.
		if (ele.getAttribute("break").equals("no")) {
			nonBreakRules.add(rule);
		} else {
			breakRules.add(rule);
		}
	}

	@Override
    public List <Rule> getBreakRules() {
		// Returns the held list itself, so changes made by the caller are seen here too.
		return breakRules;
	}

	public void setBreakRules(List <Rule> breakRules) {
		this.breakRules = breakRules;
	}

	@Override
	public List <Rule> getNonBreakRules() {
		return nonBreakRules;
	}

	public void setNonBreakRules(List <Rule> nonBreakRules) {
		this.nonBreakRules = nonBreakRules;
	}

}
