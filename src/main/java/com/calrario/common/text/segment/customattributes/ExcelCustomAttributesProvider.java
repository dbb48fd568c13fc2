/*
 * Extends the standard custom attribute provider for spreadsheet XML. Rules can be scoped to one
 * worksheet, and XPath rules are evaluated against a copy of the whole row that contains a cell.
 * While configuration loads, addRule files each rule under its worksheetIndex, else its
 * worksheetName, else in the shared list. At extraction time, getRulesListForElement picks the
 * list for the enclosing sheet element, and obtainNodeToCheck supplies the row copy with that
 * row's merged cells added.
 */
package com.calrario.common.text.segment.customattributes;

import com.calrario.common.text.segment.length.ExcelMergedCellsHelper;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Identical to {@link StandardCustomAttributesProvider} with additional functionality:
 * limiting/filtering rules to specific worksheet (rule can be defined only
 * within a given worksheet or specific worksheet index). One of:
 * <ul>
 * <li> worksheetIndex (checked first)
 * <li> worksheetName
 * </ul>
 * <p> eg. rules definition XML:
 * <pre>
 * &lt;root&gt;
 *   &lt;element nodeName="c" xpath="//a" attributeName="Custom" worksheetName="Sheet 1"/&gt;
 * &lt;/root&gt;
 * </pre>
 * */

public class ExcelCustomAttributesProvider extends StandardCustomAttributesProvider
{
  private static final String ATTR_WORKSHEET_INDEX = "worksheetIndex";
  private static final String ATTR_WORKSHEET_NAME = "worksheetName";
  private static final String ATTR_SHEET_ID = "sheetId";
  private static final String ATTR_SHEET_NAME = "originalName";
  private static final String TAG_SHEET = "sheet";

  /**
   * Keys are raw attribute strings from configuration; each list keeps its rules in load order.
   */
  private final Map<String, List<CustomAttributeGenerationRule>> perWorksheetIndexRules = new HashMap<String, List<CustomAttributeGenerationRule>>();
  private final Map<String, List<CustomAttributeGenerationRule>> perWorksheetNameRules = new HashMap<String, List<CustomAttributeGenerationRule>>();

  @Override
  protected void addRule(CustomAttributeGenerationRule rule, Element ruleConfigXmlNode)
  {

    // A rule that carries both attributes is filed only by index.
    if (ruleConfigXmlNode.hasAttribute(ATTR_WORKSHEET_INDEX))
    {
      String worksheetIndex = ruleConfigXmlNode.getAttribute(ATTR_WORKSHEET_INDEX);

      List<CustomAttributeGenerationRule> worksheetRules;
      if (!perWorksheetIndexRules.containsKey(worksheetIndex))
      {
        perWorksheetIndexRules.put(worksheetIndex, new ArrayList<CustomAttributeGenerationRule>());
      }
      worksheetRules = perWorksheetIndexRules.get(worksheetIndex);

      worksheetRules.add(rule);

    }
    else if (ruleConfigXmlNode.hasAttribute(ATTR_WORKSHEET_NAME))
    {
      String worksheetName = ruleConfigXmlNode.getAttribute(ATTR_WORKSHEET_NAME);

      List<CustomAttributeGenerationRule> worksheetRules;
      if (!perWorksheetNameRules.containsKey(worksheetName))
      {
        perWorksheetNameRules.put(worksheetName, new ArrayList<CustomAttributeGenerationRule>());
      }
      worksheetRules = perWorksheetNameRules.get(worksheetName);

      worksheetRules.add(rule);

    }
    else
    {
      super.addRule(rule, ruleConfigXmlNode);
    }

  }

  @Override
  protected List<CustomAttributeGenerationRule> getRulesListForElement(Element element)
  {
    List<CustomAttributeGenerationRule> result;
    Element worksheet = obtainParentWorksheet(element);

    // Cells outside any sheet element use the shared rules.
    if (worksheet != null)
    {
      // Index rules win over name rules, and rules for a matched sheet replace the shared list
      // rather than adding to it. Example: with rules for worksheetIndex 2 and for worksheetName
      // Sheet 1, a cell under a sheet with sheetId 2 and originalName Sheet 1 gets only the index
      // rules.
      String index = worksheet.getAttribute(ATTR_SHEET_ID);
      if (perWorksheetIndexRules.containsKey(index))
      {
        result = perWorksheetIndexRules.get(index);
      }
      else
      {
        String name = worksheet.getAttribute(ATTR_SHEET_NAME);
        if (perWorksheetNameRules.containsKey(name))
        {
          result = perWorksheetNameRules.get(name);
        }
        else
        {
          result = super.getRulesListForElement(element);
        }
      }
    }
    else
    {
      result = super.getRulesListForElement(element);
    }
    return result;
  }

  private Element obtainParentWorksheet(Element node)
  {
    return XMLUtils.findParent(node, TAG_SHEET);
  }

  @Override
  protected Node obtainNodeToCheck(Element element) throws CustomAttributesGenerationException
  {
    Node nodeToCheck = null;

    // Only t, is and c elements get a node to check. Any other element yields null, and the caller
    // then returns no attributes. Unlike the standard provider, no rule match is required here.
    if ("t".equals(element.getNodeName()) || "is".equals(element.getNodeName()) || "c".equals(element.getNodeName()))
    {
      Document tmpDoc;
      try
      {
        tmpDoc = XMLUtils.createEmptyDocument("dummy");
      }
      catch (XMLUtilsException e)
      {
        throw new CustomAttributesGenerationException("Cannot create dummy document", e);
      }

      // Collected from the original element before the row is copied.
      List<Element> mergedCellsFromTheSameRow = ExcelMergedCellsHelper.findMergedCellsFromTheSameRow(element);

      // Find the enclosing row
      Node parentNode = element;
      // Climbs to the nearest row ancestor. If there is none, the loop ends with null and no node
      // is produced.
      do
      {
        parentNode = parentNode.getParentNode();

        if (parentNode == null)
        {
          break;
        }

      }
      while (parentNode.getNodeType() != Node.ELEMENT_NODE || !"row".equals(parentNode.getNodeName()));

      if (parentNode != null)
      {
        // A deep import copies the whole row with all its cells, so rule XPaths can read sibling
        // cells. Merged cells are then added to the copy only.
        nodeToCheck = tmpDoc.importNode(parentNode, true);

        ExcelMergedCellsHelper.addMergedCellsToRow(mergedCellsFromTheSameRow, (Element) nodeToCheck);
      }
    }

    return nodeToCheck;
  }

}
