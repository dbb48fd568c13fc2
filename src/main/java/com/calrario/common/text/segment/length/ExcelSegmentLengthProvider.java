/*
 * Computes segment length data for Excel documents in XML form, extending the standard provider in
 * three ways. Rules can be bound to a worksheet by sheetId or original name, and those lists
 * replace the default rules for elements inside that sheet. For t or is text, the node checked is
 * a copy of the whole enclosing row plus the first cells of merges from rows above. That copy is
 * cached in currentRow so other cells of the same row reuse it. A sheet element always gets a
 * fixed limit of 31 and clears the cache, so calls should follow document order with each sheet
 * seen before its cells.
 */
package com.calrario.common.text.segment.length;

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
 * {@link ExcelSegmentLengthProvider} is that implementation of {@link ISegmentLengthProvider} that obtains lengths of segments present in the MS Excel files.<br>
 * Because it is Excel, had to overcome certain issues:<br>
 * 1) sheet names are limited to {@link #SHEET_NAME_MAX_LENGTH} characters. Note that sheet is not assigned to segment<br>
 * 2) counting of merged cells - they must be counted as parts of a segment<br>
 * 
 */
public class ExcelSegmentLengthProvider extends StandardSegmentLengthProvider
{
	/**
	 * The constant specifying how much characters are available for a sheet name.
	 */
	public static final int SHEET_NAME_MAX_LENGTH = 31;
	
	// Configuration of the rules
	private static final String ATTR_WORKSHEET_INDEX = "worksheetIndex";
	/**
	 * Rule attributes that bind a rule to one worksheet; when both are present, the index wins.
	 */
	private static final String ATTR_WORKSHEET_NAME = "worksheetName";

	// XML Subelements and attributes
	private static final String ATTR_SHEET_ID = "sheetId";
	/**
	 * Sheet attributes compared, as raw strings, against those rule keys.
	 */
	private static final String ATTR_SHEET_NAME = "originalName";
	private static final String TAG_SHEET = "sheet";
	private static final String TAG_DUMMY_ROOT = "dummy";
	private static final String TAG_TEXT = "t";
	private static final String TAG_INLINE_STRING = "is";
	private static final String TAG_CELL = "c";
	private static final String TAG_ROW = "row";
	/**
	 * A cell carries its row number in row, but a row element carries it in r. The cache key comes
	 * from the copied row and is compared with the cell's row, so the cache hits only when both
	 * hold the same string.
	 */
	private static final String ATTR_CELL_ROW_NUMBER = "row";
	private static final String ATTR_ROW_ROW_NUMBER = "r";

	// dictionary for XML structure LengthGenerationRules
	private final Map<String, List<SegmentLengthGenerationRule>> perWorksheetIndexRules = new HashMap<String, List<SegmentLengthGenerationRule>>();
	private final Map<String, List<SegmentLengthGenerationRule>> perWorksheetNameRules = new HashMap<String, List<SegmentLengthGenerationRule>>();

	// Fields for the purpose of recording the content of the entire row...
	private String currentRowDescriptor;
	private Node currentRow;
	
	@Override
	protected void addRule( SegmentLengthGenerationRule rule, Element ruleConfigXmlNode )
	{
		// register specific worksheet
		if( ruleConfigXmlNode.hasAttribute( ATTR_WORKSHEET_INDEX ) )
		{
			String worksheetIndex = ruleConfigXmlNode.getAttribute( ATTR_WORKSHEET_INDEX );

			if( !perWorksheetIndexRules.containsKey( worksheetIndex ) )
			{
				perWorksheetIndexRules.put( worksheetIndex, new ArrayList<SegmentLengthGenerationRule>() );
			}

			List<SegmentLengthGenerationRule> worksheetRules = perWorksheetIndexRules.get( worksheetIndex );
			worksheetRules.add( rule );
		}
		else if( ruleConfigXmlNode.hasAttribute( ATTR_WORKSHEET_NAME ) )
		{
			String worksheetName = ruleConfigXmlNode.getAttribute( ATTR_WORKSHEET_NAME );

			if( !perWorksheetNameRules.containsKey( worksheetName ) )
			{
				perWorksheetNameRules.put( worksheetName, new ArrayList<SegmentLengthGenerationRule>() );
			}

			List<SegmentLengthGenerationRule> worksheetRules = perWorksheetNameRules.get( worksheetName );
			worksheetRules.add( rule );
		}
		// register into "default" bucket
		else
		{
			super.addRule( rule, ruleConfigXmlNode );
		}
	}

	@Override
	protected List<SegmentLengthGenerationRule> getRulesListForElement( Element element )
	{
		List<SegmentLengthGenerationRule> result = null;
		Element worksheet = obtainParentWorksheet( element );
		if( worksheet != null )
		{
			String index = worksheet.getAttribute( ATTR_SHEET_ID );
			// A sheet's own rules replace the defaults rather than adding to them. Index is tried
			// before name, e.g. sheetId 2 with rules for both 2 and its name uses only the index
			// rules.
			if( perWorksheetIndexRules.containsKey( index ) )
			{
				result = perWorksheetIndexRules.get( index );
			}
			else
			{
				String name = worksheet.getAttribute( ATTR_SHEET_NAME );
				if( perWorksheetNameRules.containsKey( name ) )
				{
					result = perWorksheetNameRules.get( name );
				}
				else
				{
					result = super.getRulesListForElement( element );
				}
			}
		}
		else
		{
			// Elements outside any sheet use the default rules.
			result = super.getRulesListForElement( element );
		}
		
		return result;
	}

	private Element obtainParentWorksheet( Element node )
	{
		return XMLUtils.findParent(node, TAG_SHEET);
	}

	@Override
	protected Node obtainNodeToCheck( Element element ) throws SegmentLengthGenerationException
	{
		Node nodeToCheck = null;

		// Unfortunately Excel XMLs need additional heuristic action for correct counting of cells
		if( TAG_TEXT.equals( element.getNodeName() ) || TAG_INLINE_STRING.equals( element.getNodeName() ) )
		{
			// find the cell containing the text
			Element parentCell = XMLUtils.findParent( element, TAG_CELL );

			String cellRowDescriptor = parentCell.getAttribute(ATTR_CELL_ROW_NUMBER);

			// make sure to perform the entire calculation just for the first cell...
			if( currentRowDescriptor == null || currentRow == null || !currentRowDescriptor.equals( cellRowDescriptor ) )
			{
				// Create tmp document to obtain path to parent of curr node
				Document tmpDoc;
				try
				{
					tmpDoc = XMLUtils.createEmptyDocument( TAG_DUMMY_ROOT );
				}
				catch( XMLUtilsException e )
				{
					throw new SegmentLengthGenerationException("Cannot create dummy document", e);
				}

				// walk up to the enclosing row element
				Node parentElement = parentCell;
				// The first ancestor named row is the one copied.
				while( ( parentElement = parentElement.getParentNode() ) != null && parentElement.getNodeType() == Node.ELEMENT_NODE )
				{
					if( TAG_ROW.equals( parentElement.getNodeName() ) )
					{
						// Note that the obtained node is not made part of the tmp dom hierarchy but cloned other way
						nodeToCheck = tmpDoc.importNode( parentElement, true );

						// here we need to properly count cells that are merged horizontally
						List<Element> mergedCells = ExcelMergedCellsHelper.findMergedCellsFromTheSameRow( parentCell );
						// Merged cells are looked up from the original cell, whose sheet holds
						// mergeCells. The copy lives in tmpDoc, so the helper imports them rather
						// than cloning.
						ExcelMergedCellsHelper.addMergedCellsToRow( mergedCells, (Element) nodeToCheck );
						
						// and update local state
						currentRow = nodeToCheck;
						currentRowDescriptor = ( (Element) nodeToCheck ).getAttribute(ATTR_ROW_ROW_NUMBER);

						break;
					}
				}
			}
			else
			{
				nodeToCheck = currentRow;
			}
		}
		
		// If no row ancestor was found, null is returned and the cache keeps its previous row.
		return nodeToCheck;
	}

	@Override
	public SegmentLengthData obtainSegmentLength( Element element ) throws SegmentLengthGenerationException
	{
		SegmentLengthData result = null;
		
		if( TAG_SHEET.equals( element.getNodeName() ) )
		{
			// A sheet gets only the fixed value 31 with a null first argument. Clearing the cache
			// here keeps rows of a new sheet from reusing a copy from the previous one.
			result = new SegmentLengthData(null, String.valueOf(SHEET_NAME_MAX_LENGTH));
			
			currentRow = null;
			currentRowDescriptor = null;
		}
		else
		{
			result = super.obtainSegmentLength( element );
		}

		return result;
	}
}
