/*
 * Subclass of AReplacementGenerator that writes values from the replacement map into named cells
 * of an Excel template, then saves the workbook to the output stream as PDF (the default) or as a
 * spreadsheet. generateOutput loads the template into the workbook field, fits the selected
 * worksheet to one page, lets processCells adjust its cells, and then writes the value of each key
 * in replacementToCell. cleanup saves from that same workbook field, so it only works after
 * generateOutput. Because the workbook and cells are kept in fields, each instance serves a single
 * run.
 */
package com.calrario.xtmcommon.converters.pdf;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.aspose.cells.PageSetup;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.aspose.cells.WorksheetCollection;
import com.calrario.common.XTMLogger;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.converters.pdf.exceptions.GeneratorException;
import com.calrario.xtmcommon.converters.pdf.exceptions.ProcessingGeneratorException;
import com.calrario.xtmcommon.converters.pdf.exceptions.ValidationGeneratorException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 *         Xls generator allow automatic changing content of existing xls file
 *         based on replacement mapping, which specify what value from data set
 *         should be placed in relevant cell in template.
 */
public class GenericXLSXToPDFGenerator extends AReplacementGenerator {
	private static XTMLogger logger = new XTMLogger(GenericXLSXToPDFGenerator.class); 
	
	/**
	 * Maps each replacement-map key to the name of the cell that receives its value, as passed to
	 * Cells.get(String), for example a name such as A1.
	 */
	private final Map<String, String> replacementToCell;
	private Cells cells;

	private Workbook workbook;
	/**
	 * Read only in cleanup, so setWriteAsPDF must be called before process.
	 */
	private boolean writeAsPDF = true;
	/**
	 * Index into the workbook's worksheet collection; the default 0 means the first sheet.
	 */
	private int selectedWorksheet = 0;

	static {
		// Set Aspose.Cells and Aspose.Pdf licenses.
		try {
			InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
			com.aspose.cells.License license = new com.aspose.cells.License();
			license.setLicense(is);
			
			is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
			com.aspose.pdf.License licensePdf = new com.aspose.pdf.License();
			licensePdf.setLicense(is);
		} catch (Exception e) {
			logger.error("Exception during reading aspose license.", e);
		}
	}

	public GenericXLSXToPDFGenerator(InputStream template, OutputStream output, 
			Map<String, ? extends Object> replacements, Map<String, String> replacementToCell) {
		super(template, output, replacements);
		this.replacementToCell = replacementToCell;
	}

	public GenericXLSXToPDFGenerator(InputStream template, OutputStream output,
			Map<String, ? extends Object> replacements,
			Map<String, String> replacementToCell, int selectedWorkSheet) {
		this(template, output, replacements, replacementToCell);
		this.selectedWorksheet = selectedWorkSheet;
	}

	@Override
	protected void cleanup() throws GeneratorException {
		// A null workbook means generateOutput never loaded the template, for example when cleanup
		// is called directly instead of through process.
		if (null != workbook) {
			// Save output as a PDF or Excel file.
			try {
				if (writeAsPDF) {
					workbook.save(getOutput(), 13);
				} else {
					workbook.save(getOutput(), 6);
				}
			} catch (Exception e) {
				throw new GeneratorException("IOException while saving PDF.", e);
			} finally {
				// Closes the output even when the save fails.
				StreamUtils.closeCloseable(getOutput());
			}
		} else {
			throw new ProcessingGeneratorException("There is no workbook for given template");
		}
	}
	
	/**
	 * Empty by default. Subclasses override it to edit the cells before the mapped replacements
	 * are written, so the mapped values win where both touch the same cell.
	 */
	protected void processCells(Cells cells) throws Exception {
	  
	}

	@Override 
	protected void generateOutput() throws GeneratorException {
		try {
			// prepareCells also stores the loaded workbook in the field that cleanup saves.
			cells = prepareCells();
			
			processCells(cells);
			
			if (cells == null) {
				throw new ProcessingGeneratorException("Unable to prepare cells from given template");
			}

			// Every mapped key is written, including keys that are absent from the replacement
			// map; those reach processKey with a null value.
			for (String key : replacementToCell.keySet()) {
				Cell cell = cells.get(replacementToCell.get(key));
				processKey(key, cell);
			}
		} catch (Exception e) {
			throw new GeneratorException("IOException while preparing Excel cells.", e);
		}
	}

	/**
	 * A value whose text starts with "=" becomes a formula, so "=A1+A2" is evaluated by the
	 * spreadsheet instead of shown as text. Any other value, including null, is set as the cell's
	 * value unchanged.
	 */
	protected void processKey(String key, Cell cell) {
		Object value = getReplacements().get(key);
		if (value != null && value.toString().startsWith("=")) {
			cell.setFormula(value.toString());
		} else {
			cell.setValue(value);
		}
	}

	private Cells prepareCells() throws Exception {
		// The template stream is read here, once per run.
		workbook = new Workbook(getTemplate());

		// Get worksheets collection from the workbook
		WorksheetCollection collection = workbook.getWorksheets();
		// Get the selected worksheet
		Worksheet worksheet = collection.get(selectedWorksheet);
		PageSetup pageSetup = worksheet.getPageSetup();
		// Forces the selected worksheet onto one page tall and one page wide, so the PDF output
		// fits a single page.
		pageSetup.setFitToPagesTall(1);
		pageSetup.setFitToPagesWide(1);
		Cells cells = worksheet.getCells();
		return cells;
	}

	@Override
	protected void validate() throws ValidationGeneratorException {
		// The template and output are checked first, then the replacement map; replacementToCell
		// is not checked here.
		if (getOutput() == null || getTemplate() == null) {
			throw new ValidationGeneratorException("Template or ouptut is not defined");
		} else if (getReplacements() == null) {
			throw new ValidationGeneratorException("Replacements cannot be null");
		}
	}

	public void setWriteAsPDF(boolean writeAsPDF) {
		this.writeAsPDF = writeAsPDF;
	}
}
