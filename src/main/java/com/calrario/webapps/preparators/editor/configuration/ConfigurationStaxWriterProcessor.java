/*
 * Writes a ConfigurationSaver out in the XML layout that ConfigurationStaxReaderProcessor reads.
 * writeDocument stores the saver and writer in fields, then calls the section writers in a fixed
 * order. writeUser opens the root, each section method writes a complete element inside it, and
 * the final writeEndElement closes user. Optional values are left out rather than written empty,
 * and some projects and filters are skipped by the filters in their section writers.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.common.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ConfigurationStaxWriterProcessor implements ConfigurationCommon {

    private ConfigurationSaver configurationSaver = null;
    private XMLStreamWriter xmlWriter = null;

    
    /**
     * The caller supplies the writer and keeps it; only the document end is written here, so
     * flushing or closing is left to the caller.
     */
    public void writeDocument(ConfigurationSaver configurationSaver, XMLStreamWriter xmlWriter) throws XMLStreamException {

        this.configurationSaver = configurationSaver;
        this.xmlWriter = xmlWriter;

        xmlWriter.writeStartDocument("UTF-8", "1.0");
        writeUser();
        writePreferences();
        writeLastProject();
        writeProjects();
        writeSegmentFilters();
        writeHtmlEditorPreferences();
        
        // Closes the user element that writeUser left open; every section must be written between
        // writeUser and this call.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndDocument();
    }
    
    /**
     * Opens the root and writes identity attributes; a null user id becomes an empty string, while
     * name and company are written as returned. The reader never reads these attributes back.
     */
    private void writeUser() throws XMLStreamException {

        xmlWriter.writeStartElement("user");
        xmlWriter.writeAttribute("id", (configurationSaver.getUserId() == null) ? "" : configurationSaver.getUserId());
        xmlWriter.writeAttribute("name", configurationSaver.getUserName());
        xmlWriter.writeAttribute("company", configurationSaver.getCompanyName());
    }

    /**
     * Name and language come from the left and right values of the last-project Tuple, the same
     * order readLastProjectAttributes builds it in; the reader throws if either attribute is
     * missing.
     */
    private void writeLastProject() throws XMLStreamException {

        xmlWriter.writeStartElement("last-project");
        xmlWriter.writeAttribute("name", configurationSaver.getLastProject().getLeft());
        xmlWriter.writeAttribute("language", configurationSaver.getLastProject().getRight());
        xmlWriter.writeEndElement(); ///last-project
    }

    /**
     * Writes every preference as an attribute, turning the boolean getters' objects into "true" or
     * "false" text. The five trailing values are written only when non-null, the enum ones by
     * name(), and the reader hands them back to the saver as strings.
     */
    private void writePreferences() throws XMLStreamException {

        xmlWriter.writeStartElement("preferences");
        xmlWriter.writeAttribute("font-name", configurationSaver.getFontName());
        xmlWriter.writeAttribute("font-size", configurationSaver.getFontSize());
        xmlWriter.writeAttribute("font-weight", configurationSaver.getFontWeight());
        xmlWriter.writeAttribute("locale-code", configurationSaver.getLocaleCode());
        xmlWriter.writeAttribute("changing-status", configurationSaver.getChangingStatus());
        xmlWriter.writeAttribute("rewrite-source", configurationSaver.getRewriteSource());
        xmlWriter.writeAttribute("show-google", configurationSaver.getShowGoogleSuggestions().toString());
        xmlWriter.writeAttribute("show-matches-current", configurationSaver.getShowMatchesOnlyInCurrentSegment().toString());
        xmlWriter.writeAttribute("show-segment-id", configurationSaver.getShowSegmentId().toString());
        xmlWriter.writeAttribute("show-comments", configurationSaver.getShowComments().toString());
        xmlWriter.writeAttribute("segments-per-page", configurationSaver.getSegmentsPerPage());
        xmlWriter.writeAttribute("centralize-on-click", configurationSaver.getCentralizeOnClick().toString());
        xmlWriter.writeAttribute("centralize-on-keyboard", configurationSaver.getCentralizeOnKeyboard().toString());
        xmlWriter.writeAttribute("show-segment-key", configurationSaver.getShowSegmentKey().toString());
        xmlWriter.writeAttribute("show-qa-if-word-in-source", configurationSaver.getShowQAIfWordInSource().toString());
        xmlWriter.writeAttribute("auto-running-spell", configurationSaver.getAutoRunningSpell().toString());
        xmlWriter.writeAttribute("running-spell-for-ICE", configurationSaver.getRunningSpellForICE().toString());
        xmlWriter.writeAttribute("show-character-counter", configurationSaver.getShowCharacterCounter().toString());
        xmlWriter.writeAttribute("hot-length-calculation", configurationSaver.getHotLengthCalculation().toString());
        if (configurationSaver.getConcordanceDisplayMode() != null) {
            xmlWriter.writeAttribute("concordance-display-mode", configurationSaver.getConcordanceDisplayMode().name());
        }
        if (configurationSaver.getDockedBottomPanelHeight() != null) {
            xmlWriter.writeAttribute("docked-bottom-panel-height", configurationSaver.getDockedBottomPanelHeight());
        }
        if (configurationSaver.getDockedPanelVisibility() != null) {
            xmlWriter.writeAttribute("docked-panel-visibility", configurationSaver.getDockedPanelVisibility().name());
        }
        if (configurationSaver.getDockedPanelConcordanceWidth() != null) {
            xmlWriter.writeAttribute("docked-panel-concordance-width", configurationSaver.getDockedPanelConcordanceWidth());
        }
        if (configurationSaver.getDisplayInlines() != null) {
            xmlWriter.writeAttribute("display-inlines", configurationSaver.getDisplayInlines().name());
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Writes one project element for each project with a non-blank filename; all others are left
     * out of the file. A null project name is written as the literal text null, so after a reload
     * the name is the string "null". The segment-filter attribute that the reader tolerates is
     * never written here.
     */
    private void writeProjects() throws XMLStreamException {
        
        xmlWriter.writeStartElement("projects");
        Iterator<ConfigurationProject> projectIterator = configurationSaver.getProjects().iterator();
        while(projectIterator.hasNext()) {
            
            ConfigurationProject project = projectIterator.next();

            if (project.getFileName() != null && project.getFileName().trim().length() > 0) {
                String projectName = (project.getProjectName() == null) ? "null" : project.getProjectName();
                xmlWriter.writeStartElement("project");
                xmlWriter.writeAttribute("name", projectName);
                xmlWriter.writeAttribute("filename", project.getFileName());
                xmlWriter.writeAttribute("language", project.getProjectLanguageCode());
                xmlWriter.writeAttribute("unit-number", String.valueOf(project.getUnitNumber()));
                xmlWriter.writeAttribute("lqa-active", String.valueOf(project.isLqaActive()));
                xmlWriter.writeEndElement();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Writes one segment-filter for each map entry with a non-empty key and a non-null value; the
     * autoAppliedFilters key is never saved. The key becomes project-id, and the activity enum's
     * name(), for example ACTIVE, becomes filter-activity.
     */
    private void writeSegmentFilters() throws XMLStreamException {
        
        xmlWriter.writeStartElement("segment-filters");
        Iterator<Map.Entry<String, CurrentSegmentFiltersTO>> filterIterator = configurationSaver.getCurrentSegmentFilters().entrySet().iterator();
        while(filterIterator.hasNext()) {
            Map.Entry<String, CurrentSegmentFiltersTO> filterEntry = filterIterator.next();
            if (TextUtils.isNotEmpty(filterEntry.getKey())
                    && filterEntry.getValue() != null
                    && !"autoAppliedFilters".equals(filterEntry.getKey())) {
                xmlWriter.writeStartElement("segment-filter");
                xmlWriter.writeAttribute("project-id", filterEntry.getKey());
                xmlWriter.writeAttribute("filter-details", filterEntry.getValue().getCurrentFiltersDetails());
                xmlWriter.writeAttribute("filter-activity", filterEntry.getValue().getActivity().name());
                xmlWriter.writeEndElement();
            }
        }
        xmlWriter.writeEndElement();        
    }

    /**
     * Unlike the reader, which uses the fallback getter, this uses getHtmlEditorConfiguration and
     * writes the section only when it is non-null. Each preference becomes its own child element
     * with text content, the form that processText expects.
     */
    private void writeHtmlEditorPreferences() throws XMLStreamException {
        HtmlEditorPreferencesTO htmlEditorConfiguration = configurationSaver.getHtmlEditorConfiguration();
        if (htmlEditorConfiguration != null) {
            xmlWriter.writeStartElement("html-editor-preferences");
            writeBooleanProperty("target-decoration", htmlEditorConfiguration.isTargetDecorationEnabled());
            writeBooleanProperty("tabs-segment-active", htmlEditorConfiguration.isTabsSegmentActive());
            writeBooleanProperty("tabs-matches-active", htmlEditorConfiguration.isTabsMatchesActive());
            writeBooleanProperty("tabs-comments-active", htmlEditorConfiguration.isTabsCommentsActive());
            writeStringProperty("unit-navigation-mode", htmlEditorConfiguration.getUnitNavigationMode().name());
            xmlWriter.writeEndElement();
        }
    }

    private void writeBooleanProperty(String nodeName, boolean propertyValue) throws XMLStreamException {
        writeStringProperty(nodeName, Boolean.toString(propertyValue));
    }

    /**
     * Child element holding the value as character data; the StAX writer escapes markup characters
     * in it.
     */
    private void writeStringProperty(String nodeName, String propertyValue) throws XMLStreamException {
        xmlWriter.writeStartElement(nodeName);
        xmlWriter.writeCharacters(propertyValue);
        xmlWriter.writeEndElement();
    }
}
