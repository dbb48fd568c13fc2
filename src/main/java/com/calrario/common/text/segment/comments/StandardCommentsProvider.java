/*
 * Keeps an ordered list of comment rules loaded from an XML configuration and applies them to
 * elements. loadConfigFromStream turns each config element into a rule through
 * CommentGenerationRuleFactory and appends it. obtainComments then runs every rule whose node name
 * matches, in load order, collecting all comments into one list. Subclasses can change how rules
 * are stored, which rules apply to an element, and which temporary helper elements exist while
 * rules run, through the protected hooks.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StandardCommentsProvider implements Serializable, ICommentsProvider {

    private static final long serialVersionUID = -6327095419871067713L;

    /**
     * Grows with every load call and is never cleared, so loading two configurations keeps the
     * rules of both.
     */
    private final List<CommentGenerationRule> rules;

    /**
     * Handed to every rule the factory builds; OldXPathGenerationRule uses it to choose the
     * spreadsheet row context.
     */
    private final String extension;

    public StandardCommentsProvider(String extension) {
        this.extension = extension;
        rules = new ArrayList<CommentGenerationRule>();
    }

    @Override
    public final void loadConfigFromStream(InputStream configInput) throws CommentsGenerationException {
        try {
            Document configDom = XMLUtils.readDocumentFromInputStream(configInput, true);
            // Matches element tags at any depth in the config, in document order, and that order
            // becomes the order in which rules run.
            NodeList xmlElements = configDom.getElementsByTagName("element");
            for (int i = 0; i < xmlElements.getLength(); i++) {
                // For each element in the config file
                Element elm = (Element) xmlElements.item(i);

                String commentConfigType = elm.getAttribute("configType");
                if (TextUtils.isEmpty(commentConfigType)) {
                    // A missing or empty configType attribute selects the older XPath rule.
                    commentConfigType = "oldxpath";
                }

                CommentGenerationRule rule = CommentGenerationRuleFactory.buildRule(CommentGenerationType.fromString(commentConfigType),
                        elm, extension);

                addRule(rule, elm);
            }
        } catch (CommentsGenerationException e) {
            // Factory failures are wrapped again under a general message; loading stops there, but
            // rules added before the failure stay in the list.
            throw new CommentsGenerationException("There was a problem with source file comments extraction.", e);
        } catch (XMLUtilsException e) {
            throw new CommentsGenerationException("Error while reading configuration XML", e);
        }
    }

    /**
     * Hook for subclasses; the config element is not used here.
     */
    protected void addRule(CommentGenerationRule rule, Element ruleConfigXmlNode) {
        rules.add(rule);
    }

    @Override
    public List<String> obtainComments(Element element) throws CommentsGenerationException {
        List<String> result = new ArrayList<String>();
        List<Element> temporalHelperElements = createTemporalHelperElements(element);

        for (CommentGenerationRule rule : getRulesListForElement(element)) {
            // A rule named * matches any element; otherwise the name must equal the element's node
            // name exactly, prefix included.
            if ("*".equals(rule.getNodeName()) || element.getNodeName().equals(rule.getNodeName())) {
                rule.addComments(result, element);
            }
        }

        removeTemporalHelperElements(temporalHelperElements);

        return result;
    }
    
    /**
     * Default returns no helpers; any element an override returns is detached again after the
     * rules run, so each must still have a parent at that point.
     */
    protected List<Element> createTemporalHelperElements(Element element) {
        return Collections.emptyList();
    }
    
    private void removeTemporalHelperElements(List<Element> temporalHelperElements) {
        for (Element temporalHelperElement : temporalHelperElements) {
            temporalHelperElement.getParentNode().removeChild(temporalHelperElement);
        }
    }
    
    /**
     * Returns the live rule list, not a copy.
     */
    protected List<CommentGenerationRule> getRulesListForElement(Element element) {
        return rules;
    }
}
