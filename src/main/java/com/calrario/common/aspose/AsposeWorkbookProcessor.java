/*
 * Contract for a step that takes an Aspose workbook and returns the processed workbook.
 */
package com.calrario.common.aspose;

import com.aspose.cells.Workbook;

public interface AsposeWorkbookProcessor {
	
	Workbook process(Workbook workbook);
}
