/*
 * Command-line tool that reads two SRX documents and writes one file for each languagerule of the
 * first, except the one named "default". Each output takes the root attributes and children of the
 * second document and drops a run of break="no" rules from its first languagerule. It then inserts
 * that language's own rules, with their leading delimiter rewritten, before the third remaining
 * rule. The constructor loads both documents before create() runs. All edits are made on imported
 * copies, so neither input document is changed.
 */
package com.calrario.tools.srx;

import com.calrario.common.XTMLogger;
import com.calrario.common.xml.BasicXMLUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.ArrayList;

import org.apache.xerces.dom.TextImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Creates one SRX file per language. For every non-default languagerule of the default rules SRX file, a new
 * document is built from the structure of the second input file (pl_srx.xml); its default rules are reduced and
 * the language specific rules, with their delimiter converted, are inserted into it. The result is written to
 * &lt;languagerulename&gt;.srx.
 *
 */
public class SRXCreateLangRules {

	private static XTMLogger logger = new XTMLogger(SRXCreateLangRules.class);
	private Document defRules = null;
	private Document plRules = null;

	/**
	 * Expects exactly two paths, default rules first; any other count logs the usage and exits
	 * with status -1, and any later failure is logged instead of rethrown.
	 */
	public static void main(final String[] args) {
		if (args.length != 2) {
			logger.info("usage: default_rules.srx pl_srx.xml");
			System.exit(-1);
		}
		try {
			SRXCreateLangRules srxCreator = new SRXCreateLangRules(args[0], args[1]);
			srxCreator.create();
		} catch (Exception e) {
			logger.errorFull(e);
		}
	}

	public SRXCreateLangRules(final String defRulesFilePath, final String plRulesFilePath) throws Exception {
		defRules = XMLUtils.readDocumentFromFile(defRulesFilePath, true);
		plRules = XMLUtils.readDocumentFromFile(plRulesFilePath, true);
	}

	public void create() throws Exception {
		NodeList langNodes = defRules.getElementsByTagName("languagerule");
		int len = langNodes.getLength();
		// len is read once, and the loop only reads defRules, so the live NodeList keeps its size
		// while iterating.
		for (int i = 0; i < len; i++) {
			Element lang = (Element)langNodes.item(i);
			String langName = lang.getAttribute("languagerulename");
			if ("default".equals(langName)) {
				continue;
			}
			createRulesForLang(lang, langName);
		}
	}

	private void createRulesForLang(final Element lang, final String langCode) throws Exception {
		Document langDoc = BasicXMLUtils.createEmptyDocument("srx");
		Element root = langDoc.getDocumentElement();
		// insert the root node definitions
		Element plRoot = plRules.getDocumentElement();
		NamedNodeMap attribNodes = plRoot.getAttributes();
		int len = attribNodes.getLength();
		// Attributes are imported into langDoc before being set on its root, because DOM nodes
		// cannot be attached to another document; the child loop below follows the same rule.
		for (int i = 0; i < len; i++) {
			Attr node = (Attr)attribNodes.item(i);
			Node newNode = langDoc.importNode(node, true);
			root.setAttributeNode((Attr)newNode);
		}
		NodeList plRootChildNodes = plRoot.getChildNodes();
		int len1 = plRootChildNodes.getLength();
		// Copies every child of the second root in order, including whitespace text nodes.
		for (int i = 0; i < len1; i++) {
			Node node = plRootChildNodes.item(i);
			Node impNode = langDoc.importNode(node, true);
			root.appendChild(impNode);
		}
		// Only the first languagerule of the copied structure is used; it must exist and keep at
		// least three rules after copyDefaultRules, or item(0) or get(2) fails.
		NodeList langRules = langDoc.getElementsByTagName("languagerule");
		Element langRule = (Element)langRules.item(0);
		// copy the default rules
		copyDefaultRules(langRule);
		NodeList rules = langRule.getElementsByTagName("rule");
		// The list is rebuilt after removal so the index counts only the remaining rules; with
		// rules A, B, C (break="no"), D (break="yes"), C is removed and D becomes the insertion
		// point.
		ArrayList<Node> rulesArray = XMLUtils.buildArrayList(rules);
		// language specific rules are inserted before the third rule
		Element rule = (Element)rulesArray.get(2);
		NodeList theLangRules = lang.getElementsByTagName("rule");
		copyLangRules(langDoc, langRule, rule, theLangRules);
		// The name is the languagerulename as is, so the file lands in the working directory and a
		// second run overwrites it.
		String outFileName = langCode + ".srx";
		logger.info("writing: " + outFileName);
		XMLUtils.serializeDocumentToFile(langDoc, true, outFileName);
	}

	/**
	 * Copies the rules that are specific to a language into the new SRX document. The delimiter at the start of the
	 * beforebreak text is converted: a leading \b is replaced (as is every other \b of the rule), otherwise the new
	 * delimiter is prepended.
	 * 
	 * @param langDoc -- the doc that will contain both the default rules and the language specific rules
	 * @param langRule -- the langRule node inside the new SRX document
	 * @param rule -- the rule that will get the new rules inserted before it
	 * @param theLangRules -- the list of language specific rules, taken from the default rules SRX file
	 * @throws DOMException
	 */
	private void copyLangRules(final Document langDoc, final Element langRule,
		final Element rule, final NodeList theLangRules) throws DOMException {
		// Inserting every imported rule before the same reference rule keeps the rules in their
		// source order.
		int len = theLangRules.getLength();
		for (int i = 0; i < len; i++) {
			Node theRule = theLangRules.item(i);
			Element newChild = (Element)langDoc.importNode(theRule, true);
			NodeList nl = newChild.getElementsByTagName("beforebreak");
			Element beforeBreak = (Element)nl.item(0);
			// The first child of beforebreak must be a text node, since the cast to the Xerces
			// TextImpl needs it.
			TextImpl tn = (TextImpl)beforeBreak.getFirstChild();
			String ruleText = tn.getNodeValue();
			String newRule = null;
			// change the old delimiter
			if (ruleText.startsWith("\\b", 0)) {
				newRule = ruleText.replace("\\b", "(^|\\s|\\p{Ps}|\\p{Po}|(<[^>]*>))");
			} else {
				newRule = "(^|\\s|\\p{Ps}|\\p{Po}|(<[^>]*>))" + ruleText;
			}
			tn.setNodeValue(newRule);
			langRule.insertBefore(newChild, rule);
		}
	}

	/**
	 * Starting with the third rule, removes the consecutive rules with break="no" from the languagerule, except those
	 * whose beforebreak starts with the dots pattern. Stops at the first rule without break="no".
	 * 
	 * @param langRule
	 * @throws DOMException
	 */
	private void copyDefaultRules(final Element langRule) throws DOMException {
		NodeList rules = langRule.getElementsByTagName("rule");
		ArrayList<Node> rulesArray = XMLUtils.buildArrayList(rules);
		int len = rulesArray.size();
		// Starts at index 2, so the first two rules are always kept; rulesArray is an ArrayList
		// built before any removal, so removals do not shift its indexes. Each rule must be a
		// direct child of langRule for removeChild to accept it.
		for (int i = 2; i < len; i++) {
			Element rule = (Element)rulesArray.get(i);
			String breakAttrib = rule.getAttribute("break"); 
			if (!"no".equals(breakAttrib)) {
				break;
			}
			// get the beforebreak node
			NodeList nl = rule.getElementsByTagName("beforebreak");
			Element beforeBreak = (Element)nl.item(0);
			TextImpl tn = (TextImpl)beforeBreak.getFirstChild();
			String ruleText = tn.getNodeValue();
			// leave the dots rule intact
			if (ruleText.startsWith("\\.{2,}")) {
				continue;
			}
			langRule.removeChild(rule);
		}
	}

}
