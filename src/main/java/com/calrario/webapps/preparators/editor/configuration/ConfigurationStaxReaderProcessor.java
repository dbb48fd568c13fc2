/*
 * Reads a user configuration XML document from a StAX stream and copies its values into a
 * ConfigurationSaver. parseDocument pulls events and sends start tags, end tags and text to
 * handlers that share an int state field recording which section is open. Each handler accepts
 * only the tag names valid for that state and throws XMLStreamException for anything else. The
 * expected shape is a single user root holding preferences, last-project, projects with project
 * children, segment-filters with segment-filter children, and html-editor-preferences whose
 * children carry text values. The attribute readers work on the current start tag, so they must
 * run before the next call to next().
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;
import com.calrario.webapps.preparators.editor.v2.htmleditor.HtmlEditorActionFindUnitType;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Implements ConfigurationCommon to reach the HTML_EDITOR_PREFERENCES name collection, which is
 * used to check editor preference elements and text.
 */
public class ConfigurationStaxReaderProcessor implements ConfigurationCommon {

    /**
     * STATE_USER is 0, so the default int value of state makes the parser start by expecting the
     * user root. STATE_PREFERENCES and STATE_LAST_PROJECT allow no child elements, while the
     * project, segment filter and editor preference states accept repeated children until their
     * wrapper closes.
     */
    private static final int STATE_USER = 0;
    private static final int STATE_USER_INSIDE = 1;
    private static final int STATE_PREFERENCES = 2;
    private static final int STATE_LAST_PROJECT = 3;
    private static final int STATE_PROJECT = 4;
    private static final int STATE_SEGMENT_FILTERS = 5;
    private static final int STATE_HTML_EDITOR_PREFERENCES = 6;
    

    /**
     * Only the start and end handlers change the state, and the end tag of every section wrapper
     * returns it to STATE_USER_INSIDE.
     */
    private int state;
    /**
     * Name of the last preference element opened under html-editor-preferences; processText uses
     * it to route text. It is never cleared, so it keeps the previous name after that element
     * ends.
     */
    private String currentNodeName;
    
    /**
     * Both fields are set by parseDocument and read by the helper methods, so the helpers can only
     * work during a parseDocument call.
     */
    private ConfigurationSaver configurationSaver = null;
    private XMLStreamReader xmlReader = null;

    /**
     * Loops until END_DOCUMENT, passing each start or end local name and each text or CDATA chunk
     * to its handler; all other event types are ignored. Any handler exception stops the loop and
     * reaches the caller.
     */
    public void parseDocument(ConfigurationSaver configurationSaver, XMLStreamReader xmlReader) throws XMLStreamException {

        this.configurationSaver = configurationSaver;
        this.xmlReader = xmlReader;

        // The first next() moves the reader from its initial START_DOCUMENT position to the first
        // real event.
        int event = xmlReader.next();
        while(event != XMLStreamConstants.END_DOCUMENT) {
            switch (event) {
                    case XMLStreamConstants.START_ELEMENT:
                        processStartElement(xmlReader.getLocalName());
                        break;
                    case XMLStreamConstants.END_ELEMENT:
                        processEndElement(xmlReader.getLocalName());
                        break;
                    case XMLStreamConstants.CHARACTERS:
                    case XMLStreamConstants.CDATA:
                        processText(xmlReader.getText());
                        break;
                    default:
                        break;
                }
                event = xmlReader.next();
        }

        // Reached only after END_DOCUMENT; by the StAX contract, close() releases the reader but
        // does not close the underlying input source.
        xmlReader.close();
    }

    /**
     * Checks the tag against the current state and, for section wrappers, moves into the matching
     * state. Attributes are read here because they are only available while the reader sits on
     * START_ELEMENT. Example: user, then projects, then project moves the state from 0 to 1 to 4
     * and adds one ConfigurationProject; a second project keeps state 4 and adds another.
     */
    private void processStartElement(String tagName) throws XMLStreamException {
        switch (state) {
            case STATE_USER:
                if ("user".equals(tagName)) {
                    state = STATE_USER_INSIDE;
                } else {
                    throw new XMLStreamException("File corrupt: invalid state for new elements (NODE_USER).");
                }
                break;
            case STATE_USER_INSIDE:
                // Inside user, the sections may come in any order and may repeat, because each
                // matching end tag returns to this state.
                if ("preferences".equals(tagName)) {
                    readPreferencesAttributes();
                    state = STATE_PREFERENCES;
                }
                else if ("last-project".equals(tagName)) {
                    readLastProjectAttributes();
                    state = STATE_LAST_PROJECT;
                }
                else if ("projects".equals(tagName)) {
                    state = STATE_PROJECT;
                }
                else if ("segment-filters".equals(tagName)) {
                    state = STATE_SEGMENT_FILTERS;
                }
                else if ("html-editor-preferences".equals(tagName)) {
                    state = STATE_HTML_EDITOR_PREFERENCES;
                }
                else if (HTML_EDITOR_PREFERENCES.contains(tagName)) {
                    currentNodeName = tagName;
                } else {
                    throw new XMLStreamException("File corrupt: invalid state for new elements.");
                }
                break;
            case STATE_PROJECT:
                if ("project".equals(tagName)) {
                    readProjectAttributes();
                } else {
                    throw new XMLStreamException("File corrupt: invalid state for new elements.");
                }
                break;
            case STATE_SEGMENT_FILTERS:
                if ("segment-filter".equals(tagName)) {
                    readSegmentFiltersAttributes();
                } else {
                    throw new XMLStreamException("File corrupt: invalid state for new elements.");
                }
                break;
            case STATE_HTML_EDITOR_PREFERENCES:
                // Remembers which preference is open so that the following text event goes to the
                // right setter.
                if (HTML_EDITOR_PREFERENCES.contains(tagName)) {
                    currentNodeName = tagName;
                } else {
                    throw new XMLStreamException("File corrupt: invalid state for new elements.");
                }
                break;
            // Preferences and last-project carry data only in attributes, so any child element
            // inside them is rejected.
            case STATE_PREFERENCES:
            case STATE_LAST_PROJECT:
            default:
                throw new XMLStreamException("File corrupt: invalid state for new elements.");
        }
    }

    /**
     * Checks closing tags against the state and returns to STATE_USER_INSIDE when a section
     * wrapper closes. Child end tags such as project, segment-filter or a listed preference name
     * leave the state unchanged, so further siblings are still accepted.
     */
    private void processEndElement(String tagName) throws XMLStreamException {
        switch (state) {
            // Closing user, or a preference element placed directly inside user, keeps the state
            // as it is; any other end tag here, such as one for an unknown section, is an error.
            case STATE_USER_INSIDE:
                if (!"user".equals(tagName) && !HTML_EDITOR_PREFERENCES.contains(tagName)) {
                    throw new XMLStreamException("File corrupt: invalid state for new elements (STATE_PROJECT).");
                }
                break;
            case STATE_PREFERENCES:
                if ("preferences".equals(tagName)) {
                    state = STATE_USER_INSIDE;
                }
                else throw new XMLStreamException("File corrupt: invalid state for new elements (STATE_PREFERENCES).");
                break;
            case STATE_LAST_PROJECT:
                if ("last-project".equals(tagName)) {
                    state = STATE_USER_INSIDE;
                }
                else throw new XMLStreamException("File corrupt: invalid state for new elements (STATE_LAST_PROJECT).");
                break;
            case STATE_PROJECT:
                if ("projects".equals(tagName)) state = STATE_USER_INSIDE;
                else if (!"project".equals(tagName)) throw new XMLStreamException("File corrupt: invalid state for new elements (STATE_PROJECT).");
                break;
            case STATE_SEGMENT_FILTERS:
                if ("segment-filters".equals(tagName)) state = STATE_USER_INSIDE;
                else if (!"segment-filter".equals(tagName)) throw new XMLStreamException("File corrupt: invalid state for new elements (STATE_SEGMENT_FILTERS).");
                break;
            case STATE_HTML_EDITOR_PREFERENCES:
                if ("html-editor-preferences".equals(tagName)) {
                    state = STATE_USER_INSIDE;
                } else if (!HTML_EDITOR_PREFERENCES.contains(tagName)) {
                    throw new XMLStreamException("File corrupt: invalid state for new elements (STATE_HTML_EDITOR_PREFERENCES).");
                }
                break;
            // An end tag in STATE_USER means it arrived before the user root opened.
            default:
                throw new XMLStreamException("File corrupt: invalid state for end elements.");
        }
    }

    /**
     * Applies non-blank text to the editor preference named by currentNodeName; whitespace-only
     * text, such as indentation between elements, is skipped. Boolean.parseBoolean returns true
     * only for "true" in any letter case, so "yes" gives false. For unit-navigation-mode, enum
     * valueOf throws IllegalArgumentException unless the text exactly matches a constant name. A
     * listed name that has no branch here is accepted and its text is dropped.
     */
    private void processText(String text) throws XMLStreamException {
        if (text != null && !text.trim().isEmpty()) {
            if (!HTML_EDITOR_PREFERENCES.contains(currentNodeName)) {
                throw new XMLStreamException("File corrupt: invalid node for text elements.");
            }
            // Fetched again on every text event, so each value goes into whatever object the
            // saver's fallback getter returns at that moment.
            HtmlEditorPreferencesTO htmlEditorConfiguration = configurationSaver.getHtmlEditorConfigurationWithFallback();
            if ("target-decoration".equals(currentNodeName)) {
                htmlEditorConfiguration.setTargetDecorationEnabled(Boolean.parseBoolean(text));
            } else if ("tabs-segment-active".equals(currentNodeName)) {
                htmlEditorConfiguration.setTabsSegmentActive(Boolean.parseBoolean(text));
            } else if ("tabs-matches-active".equals(currentNodeName)) {
                htmlEditorConfiguration.setTabsMatchesActive(Boolean.parseBoolean(text));
            } else if ("tabs-comments-active".equals(currentNodeName)) {
                htmlEditorConfiguration.setTabsCommentsActive(Boolean.parseBoolean(text));
            } else if ("unit-navigation-mode".equals(currentNodeName)) {
                htmlEditorConfiguration.setUnitNavigationMode(HtmlEditorActionFindUnitType.valueOf(text));
            }
        }
    }

    /**
     * Copies each attribute of the preferences element to the saver in one pass, in any order.
     * String values go through unchanged for the saver to interpret, and boolean flags are parsed
     * with Boolean.parseBoolean. A repeated attribute overwrites the earlier value, and any
     * attribute name not listed here stops the whole parse.
     */
    private void readPreferencesAttributes() throws XMLStreamException {
        int attribCount = xmlReader.getAttributeCount();
        for (int i = 0; i < attribCount; i++) {
            if ("font-name".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setFontName(xmlReader.getAttributeValue(i));
            }
            else if ("font-size".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setFontSize(xmlReader.getAttributeValue(i));
            }
            else if ("font-weight".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setFontWeight(xmlReader.getAttributeValue(i));
            }
            else if ("locale-code".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setLocaleCode(xmlReader.getAttributeValue(i));
            }
            else if ("changing-status".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setChangingStatus(xmlReader.getAttributeValue(i));
            }
            else if ("rewrite-source".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setRewriteSource(xmlReader.getAttributeValue(i));
            }
            else if ("show-google".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowGoogleSuggestions(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("show-matches-current".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowMatchesOnlyInCurrentSegment(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("show-segment-id".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowSegmentId(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("show-comments".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowComments(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("segments-per-page".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setSegmentsPerPage(xmlReader.getAttributeValue(i));
            }
            else if ("centralize-on-click".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setCentralizeOnClick(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("centralize-on-keyboard".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setCentralizeOnKeyboard(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("show-segment-key".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowSegmentKey(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("show-qa-if-word-in-source".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowQAIfWordInSource(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("auto-running-spell".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setAutoRunningSpell(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("running-spell-for-ICE".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setRunningSpellForICE(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("show-character-counter".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setShowCharacterCounter(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("hot-length-calculation".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setHotLengthCalculation(Boolean.parseBoolean(xmlReader.getAttributeValue(i)));
            }
            else if ("concordance-display-mode".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setConcordanceDisplayMode(xmlReader.getAttributeValue(i));
            }
            else if ("docked-bottom-panel-height".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setDockedBottomPanelHeight(xmlReader.getAttributeValue(i));
            }
            else if ("docked-panel-visibility".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setDockedPanelVisibility(xmlReader.getAttributeValue(i));
            }
            else if ("docked-panel-concordance-width".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setDockedPanelConcordanceWidth(xmlReader.getAttributeValue(i));
            }
            else if ("display-inlines".equals(xmlReader.getAttributeLocalName(i))) {
                configurationSaver.setDisplayInlinesEnum(xmlReader.getAttributeValue(i));
            }
            else {
                throw new XMLStreamException("File corrupt: bad attribute: " + xmlReader.getAttributeLocalName(i));
            }
        }
    }

    /**
     * Collects name and language and stores them as a Tuple with the name on the left and the
     * language on the right, matching how the writer reads getLeft and getRight. Both are
     * required: a last-project with only name="Demo" throws after the loop. An empty string value
     * still counts as present.
     */
    private void readLastProjectAttributes() throws XMLStreamException {
        int attribCount = xmlReader.getAttributeCount();
        String name = null;
        String language = null;
        for (int i = 0; i < attribCount; i++) {
            if ("name".equals(xmlReader.getAttributeLocalName(i))) {
                name = xmlReader.getAttributeValue(i);
            }
            else if ("language".equals(xmlReader.getAttributeLocalName(i))) {
                language = xmlReader.getAttributeValue(i);
            }
            else {
                throw new XMLStreamException("File corrupt: bad attribute: " + xmlReader.getAttributeLocalName(i));
            }
        }
        if (name != null && language != null) {
            Tuple<String, String> lastProject = new Tuple<>(name, language);
            configurationSaver.setLastProject(lastProject);
        } else {
            throw new XMLStreamException("File corrupt: no name or language attribute for last project");
        }
    }

    /**
     * Builds one new ConfigurationProject for each project element and always adds it to the
     * saver, even when name, language or filename is absent. unit-number must parse as an int:
     * "42" is stored, while "4x" or "" stops the parse. lqa-active is false unless its value is
     * "true".
     */
    private void readProjectAttributes() throws XMLStreamException {
        ConfigurationProject configurationProject = new ConfigurationProject();
        int attribCount = xmlReader.getAttributeCount();
        for (int i = 0; i < attribCount; i++) {
            String attributeLocalName = xmlReader.getAttributeLocalName(i);

            if ("name".equals(attributeLocalName)) {
                configurationProject.setProjectName(xmlReader.getAttributeValue(i));
            }
            else if ("language".equals(attributeLocalName)) {
                configurationProject.setProjectLanguageCode(xmlReader.getAttributeValue(i));
            }
            else if ("filename".equals(attributeLocalName)) {
                configurationProject.setFileName(xmlReader.getAttributeValue(i));
            }
            else if ("unit-number".equals(attributeLocalName)) {
                String unitNumberStr = xmlReader.getAttributeValue(i);
                try {
                    int unitNumber = Integer.parseInt(unitNumberStr);
                    configurationProject.setUnitNumber(unitNumber);
                } catch (NumberFormatException e) {
                    throw new XMLStreamException("File corrupt: bad attribute value (must be int): " + attributeLocalName);
                }
            }
            else if ("lqa-active".equals(attributeLocalName)) {
                String lqaActiveStr = xmlReader.getAttributeValue(i);
                boolean lqaActive = Boolean.parseBoolean(lqaActiveStr);
                configurationProject.setLaActive(lqaActive);
            }
            else if ("segment-filter".equals(attributeLocalName)) {
                // accepted but ignored
            }
            else {
                throw new XMLStreamException("File corrupt: bad attribute: " + attributeLocalName);
            }
        }
        configurationSaver.addProject(configurationProject);
    }

    /**
     * Gathers project-id, filter-details and filter-activity, then registers a filter only when
     * TextUtils.isAllNotEmpty passes for both id and details. Otherwise the element is dropped
     * without an error, unlike the other readers. filter-activity is optional and is passed on as
     * the raw string, which may be null.
     */
    private void readSegmentFiltersAttributes() throws XMLStreamException {
        int attribCount = xmlReader.getAttributeCount();
        String projectId = null;
        String filterDetails = null;
        String filterActivityStr = null;
        
        for (int i = 0; i < attribCount; i++) {
            if ("project-id".equals(xmlReader.getAttributeLocalName(i))) {
                projectId = xmlReader.getAttributeValue(i);
            }
            else if ("filter-details".equals(xmlReader.getAttributeLocalName(i))) {
                filterDetails = xmlReader.getAttributeValue(i);
            }
            else if ("filter-activity".equals(xmlReader.getAttributeLocalName(i))) {
                filterActivityStr = xmlReader.getAttributeValue(i);
            }
            else {
                throw new XMLStreamException("File corrupt: bad attribute: " + xmlReader.getAttributeLocalName(i));
            }
        }
        if (TextUtils.isAllNotEmpty(new String[]{projectId, filterDetails})) {
            configurationSaver.addCurrentSegmentFilter(projectId, filterDetails, filterActivityStr);
        }
    }
}
