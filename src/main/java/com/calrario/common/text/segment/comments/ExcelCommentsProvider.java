/*
 * Chooses comment rules per worksheet for spreadsheet documents. addRule files each configuration
 * entry under the worksheetIndex or worksheetName it names, or hands it to the inherited global
 * store; getRulesListForElement later finds the element's sheet ancestor and returns the first
 * matching per-sheet list, by sheetId and then by originalName, else the inherited list. A
 * matching per-sheet list replaces the global rules instead of adding to them.
 * createTemporalHelperElements adds merged-cell elements to the element's row.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.text.segment.length.ExcelMergedCellsHelper;
import com.calrario.common.xml.XMLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class ExcelCommentsProvider extends StandardCommentsProvider {

    private static final long serialVersionUID = -2615157406969379747L;
    private static final String ATTR_WORKSHEET_INDEX = "worksheetIndex";
    private static final String ATTR_WORKSHEET_NAME = "worksheetName";
    private static final String ATTR_SHEET_ID = "sheetId";
    private static final String ATTR_SHEET_NAME = "originalName";
    private static final String TAG_SHEET = "sheet";

    /**
     * Keyed by the raw worksheetIndex string from the configuration and compared as text with a
     * sheet's sheetId, so "03" does not match sheetId "3".
     */
    private final Map<String, List<CommentGenerationRule>> perWorksheetIndexRules = new HashMap<String, List<CommentGenerationRule>>();
    /**
     * Keyed by worksheetName, compared with a sheet's originalName attribute.
     */
    private final Map<String, List<CommentGenerationRule>> perWorksheetNameRules = new HashMap<String, List<CommentGenerationRule>>();

    /**
     * @param extension
     */
    public ExcelCommentsProvider(String extension) {
        super(extension);
    }

    @Override
    protected void addRule(CommentGenerationRule rule,
            Element ruleConfigXmlNode) {
        // An entry with both attributes is filed by index only, and its name is ignored.
        if (ruleConfigXmlNode.hasAttribute(ATTR_WORKSHEET_INDEX)) {
            // put rule to map of rules for specified worksheet index.
            String worksheetIndex = ruleConfigXmlNode
                    .getAttribute(ATTR_WORKSHEET_INDEX);
            // Entries naming the same worksheet append to one list in configuration order.
            if (!this.perWorksheetIndexRules.containsKey(worksheetIndex)) {
                this.perWorksheetIndexRules.put(worksheetIndex,
                        new ArrayList<CommentGenerationRule>());
            }
            List<CommentGenerationRule> worksheetRules = this.perWorksheetIndexRules
                    .get(worksheetIndex);
            worksheetRules.add(rule);
        } else if (ruleConfigXmlNode.hasAttribute(ATTR_WORKSHEET_NAME)) {
            // put rule to map of rules for specified worksheet name.
            String worksheetName = ruleConfigXmlNode
                    .getAttribute(ATTR_WORKSHEET_NAME);
            if (!this.perWorksheetNameRules.containsKey(worksheetName)) {
                this.perWorksheetNameRules.put(worksheetName,
                        new ArrayList<CommentGenerationRule>());
            }
            List<CommentGenerationRule> worksheetRules = this.perWorksheetNameRules
                    .get(worksheetName);
            worksheetRules.add(rule);
        } else {
            // put rule to map of rules for all worksheets.
            super.addRule(rule, ruleConfigXmlNode);
        }
    }

    /**
     * Finds rules to use for comments generation for given element.
     * For element's parent worksheet element, try to find rules that are configured only for this worksheet
     * (first, by worksheet index, then if not found - by worksheet name).
     * If no such rules are found, then rules configured for the entire document are used.
     *
     * @param element node for which rules list should be returned.
     * @return list of rules for the element.
     */
    @Override
    protected List<CommentGenerationRule> getRulesListForElement(Element element) {
        List<CommentGenerationRule> result;
        Element worksheet = this.obtainParentWorksheet(element);
        // Elements outside any sheet element use the global rules.
        if (worksheet != null) {
            String index = worksheet.getAttribute(ATTR_SHEET_ID);
            // Traced with the test configuration: sheetId "3" finds the index list holding the c2
            // rule; sheetId "2" with originalName "intro" misses the index map and finds the name
            // list holding the c1 rule.
            if (this.perWorksheetIndexRules.containsKey(index)) {
                result = this.perWorksheetIndexRules.get(index);
            } else {
                String name = worksheet.getAttribute(ATTR_SHEET_NAME);
                if (this.perWorksheetNameRules.containsKey(name)) {
                    result = this.perWorksheetNameRules.get(name);
                } else {
                    // find rules specific for entire document
                    result = super.getRulesListForElement(element);
                }
            }
        } else {
            // find rules specific for entire document
            result = super.getRulesListForElement(element);
        }
        return result;
    }

    private Element obtainParentWorksheet(Element node) {
        return XMLUtils.findParent(node, TAG_SHEET);
    }

    @Override
    protected List<Element> createTemporalHelperElements(Element element) {
        // create merged cells helper elements (required, only for excel files)
        List<Element> mergedCellsFromTheSameRow = ExcelMergedCellsHelper
                .findMergedCellsFromTheSameRow(element);
        // Merged cells are looked up from the element itself and then attached to its nearest row
        // ancestor; the returned list holds what addMergedCellsToRow reports having added.
        Element rowElement = XMLUtils.findParent(element, "row");
        List<Element> temporalHelperElements = ExcelMergedCellsHelper.addMergedCellsToRow(
                mergedCellsFromTheSameRow, rowElement);
        return temporalHelperElements;
    }

}
