/*
 * Handles vertically merged cells in sheets of Excel documents in XML form.
 * findMergedCellsFromTheSameRow finds the mergeCell ranges of the sheet that start above a cell's
 * row and reach down to it, and returns the top-left cell of each range. addMergedCellsToRow then
 * appends copies of those cells to a row element. As a result, text held only in a range's first
 * row is counted again for every later row the range covers.
 */
package com.calrario.common.text.segment.length;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * {@link ExcelMergedCellsHelper} is the helper class designed to help with processing of merged cells in Excel XMLs.
 * 
 */
public class ExcelMergedCellsHelper
{
	// Attributes of mergeCell element
	public static final String ATTR_FROM_COLUMN = "fromColumn"; 
	/**
	 * Range bounds on each mergeCell; rows are parsed as integers, while fromColumn is matched as
	 * a string against a cell's col.
	 */
	public static final String ATTR_FROM_ROW = "fromRow"; 
	public static final String ATTR_TO_COLUMN = "toColumn"; 
	public static final String ATTR_TO_ROW = "toRow"; 
	
	// Attributes of cells
	private static final String ATTR_COL = "col";
	private static final String ATTR_ROW = "row";

	// Names of cell and row elements
	private static final String TAG_C = "c";
	private static final String TAG_ROW = "row";
	
	// Names of elements used to wrap cels and merged cells
	private static final String TAG_SHEET = "sheet";
	private static final String TAG_MERGE_CELLS = "mergeCells";
	private static final String TAG_MERGE_CELL = "mergeCell";
	
	/**
	 * Finds cells that are merged next to the given element and are being part of the same row.<br>
	 * Those cells have to be added to the row of the segment to make it valid.
	 *   
	 * @param element
	 * 		the element under consideration 
	 * @return
	 * 		the list (possibly empty) of merged cells
	 */
	public static List<Element> findMergedCellsFromTheSameRow( Element element )
	{
		LinkedList<Element> mergedElements = new LinkedList<>();
		
		// if this is a cell - start processing from here
		// if it is not a cell - try looking for a parent cell that will be a basis for this calculation 
		Element cellElement = TAG_C.equals( element.getNodeName() )? element : XMLUtils.findParent( element, TAG_C );
		
		// proceed if any cell was located
		if( cellElement != null )
		{
			// we are interested in the row of the element
			String cellRow = cellElement.getAttribute( ATTR_ROW );
			
			// proceed only if the row attribute of the cell exists
			if( TextUtils.isNotEmpty( cellRow ) )
			{
				// get numerical value of the row descriptor
				int cellRowIndex = Integer.parseInt( cellRow );
				
				// obtain sheet element and hence list of merged cells
				Element sheetElement = XMLUtils.findParent( cellElement, TAG_SHEET );
				Element mergeCellsElement = XMLUtils.findFirstChildElementWithName( sheetElement, TAG_MERGE_CELLS );
				
				// proceed only if sheet has mergeCells element
				if( mergeCellsElement != null )
				{
					
					// look for suitable mergeCell elements
					Iterable<Element> mergeCellElements = XMLUtils.childElementsWithName( mergeCellsElement, TAG_MERGE_CELL );
					// Each range is tested on its own, so a row covered by several ranges collects
					// one cell per range, in mergeCell order.
					for( Element mergeCellElement : mergeCellElements )
					{
						// Our concern is the range present in this element
						String fromColumn = mergeCellElement.getAttribute( ATTR_FROM_COLUMN );
						String fromRow = mergeCellElement.getAttribute( ATTR_FROM_ROW );
						int fromRowIndex = Integer.parseInt( fromRow );
						String toRow = mergeCellElement.getAttribute( ATTR_TO_ROW );
						int toRowIndex = Integer.parseInt( toRow );
						
						// the range has to start above the row of the element and reach down to it
						if( fromRowIndex < cellRowIndex && cellRowIndex <= toRowIndex )
						{
							// If the sheet has no row or cell at the range's first row and column,
							// that range adds nothing.
							Optional<Element> firstCellFromTheRange = findCell( sheetElement, fromColumn, fromRow );
							firstCellFromTheRange.ifPresent( mergedElements::add );
						}
					}
				}
			}
		}
		
		return mergedElements;
	}
	
	/**
	 * Takes the list of cells and add them to the given row.
	 * 
	 * @param mergedCells
	 * 		the cells to add to given row
	 * @param rowElement
	 * 		the row to append cells to
	 * @return
	 * 		the list of added cells, possibly imported from different document
	 */
	public static List<Element> addMergedCellsToRow( List<Element> mergedCells, Element rowElement )
	{
		List<Element> addedElements = new ArrayList<Element>();
		
		// A null row or an empty list returns an empty list and leaves the row untouched.
		if( rowElement != null && ArrayUtils.isNotEmpty( mergedCells ) )
		{
			Document targetDocument = rowElement.getOwnerDocument();
			// The first cell's owner document decides the copying mode for the whole list.
			Document document = mergedCells.get( 0 ).getOwnerDocument();
			if( targetDocument == document )
			{
				for( Element mergedCell : mergedCells )
				{
					// Deep copies keep the originals in their own rows while the target row gains
					// the cells and their text.
					Element clonedCell = (Element)mergedCell.cloneNode(true);
					rowElement.appendChild( clonedCell );
					addedElements.add( clonedCell );
				}
			}
			else
			{
				for( Element mergedCell : mergedCells )
				{
					// The cells come from another document, so importNode makes copies owned by
					// the row's document before they are appended.
					Element importedCell = (Element)targetDocument.importNode( mergedCell, true );
					rowElement.appendChild( importedCell );
					addedElements.add( importedCell );
				}
			}			
		}
		
		return addedElements;
	}
	
	/**
	 * Finds the cell for the given column and row from within the given sheet element.
	 * 
	 * @param sheetElement
	 * 		the sheet element that will be searched
	 * @param column
	 * 		the "col" of the cell element
	 * @param row
	 * 		the "row" of the cell element
	 * @return
	 * 		the cell element if found in given parameters
	 */
	private static Optional<Element> findCell( Element sheetElement, String column, String row )
	{
		Element cellElement = null;
		
		// first we need appropriate row...
		Element rowElement = XMLUtils.findFirstChildElementWithNameAndAttribute( sheetElement, TAG_ROW, ATTR_ROW, row );
		if( rowElement != null )
		{
			// search for the cell under given row
			cellElement = XMLUtils.findFirstChildElementWithNameAndAttribute( rowElement, TAG_C, ATTR_COL, column );
		}
		
		return Optional.ofNullable( cellElement );
	}
}
