/*
 * Fills an Excel template from a variable map and leaves the per-cell work to subclasses through
 * processCells. generateReadyWorksheet loads a Workbook from the template stream and passes the
 * cells of its first worksheet to processCells. save then writes that workbook as PDF or as a
 * spreadsheet and always closes the stream. A static block sets the Aspose Cells and Pdf licenses
 * once, when the class loads; a failure there is only logged. validate is never called by the
 * other methods.
 */
package com.calrario.xtmcommon.converters.pdf;

import com.aspose.cells.Cells;
import com.aspose.cells.PageSetup;
import com.aspose.cells.PdfSaveOptions;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.aspose.cells.WorksheetCollection;
import com.calrario.common.XTMLogger;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.converters.pdf.exceptions.GeneratorException;
import com.calrario.xtmcommon.converters.pdf.exceptions.ProcessingGeneratorException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 *         Xls generator allow automatic changing content of existing xls file
 *         based on replacement mapping, which specify what value from data set
 *         should be placed in relevant cell in template.
 */
public abstract class GenericVariableXLSXGenerator {
	private static XTMLogger logger = new XTMLogger(GenericVariableXLSXGenerator.class); 
	/**
	 * Read by subclasses through getVariablesMap; setVariablesMap can swap it between runs on the
	 * same instance.
	 */
	private Map<String, ? extends Object> variablesMap;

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

	public GenericVariableXLSXGenerator(Map<String, ? extends Object> variablesMap) {
		this.variablesMap = variablesMap;
	}

	/**
	 * Returns false only for a null map; an empty map passes.
	 */
	public boolean validate() {
		boolean result = true;
		if (variablesMap == null) {
			result = false;
		}
		return result;
	}
	
	public Map<String, ?extends Object> getVariablesMap() {
	  return this.variablesMap;	
	}
	
	/**
	 * Returns the loaded workbook after its first worksheet has been processed but before anything
	 * is saved. A load failure is rethrown as GeneratorException without its cause.
	 */
	public Workbook generateReadyWorksheet(InputStream template) throws GeneratorException {
	  Workbook workbook;
      // Generate workbook
	  try {
	    workbook = createWorksheet(template);
	  } catch (Exception e) {
	    throw new GeneratorException("There is no workbook for given template");
	  }

	  // Generate output
      if (workbook != null) {
        generateOutput(workbook);
      } else {
        throw new ProcessingGeneratorException("There is no workbook for given template");
      }
      
      return workbook;
	}
	
	/**
	 * The output stream is closed in the finally block even when saving fails, so a caller must
	 * not write to it afterwards.
	 */
	public void save(Workbook workBook, OutputStream outputStream, boolean writeAsPDF, boolean allColumnsInOnePage) throws GeneratorException {
	    try {
              // PdfSaveOptions is used only when both flags are true. With writeAsPDF false,
              // allColumnsInOnePage is ignored and the else branch runs.
              if (writeAsPDF && allColumnsInOnePage) {
                PdfSaveOptions saveOptions = new PdfSaveOptions();
                saveOptions.setAllColumnsInOnePagePerSheet(allColumnsInOnePage);
                workBook.save(outputStream, saveOptions);
              } else {
                // Get worksheets collection from the workbook
                WorksheetCollection collection = workBook.getWorksheets();
                // Get the first worksheet
                Worksheet worksheet = collection.get(0);

                // Forces the first worksheet to print one page tall and one page wide before
                // saving.
                PageSetup pageSetup = worksheet.getPageSetup();
                pageSetup.setFitToPagesTall(1);
                pageSetup.setFitToPagesWide(1);

                // The numeric save-format code is chosen by writeAsPDF alone.
                workBook.save(outputStream, writeAsPDF ? 13 : 6);
              }
	    } catch (Exception e) {
	      throw new GeneratorException("IOException while saving file.", e);
	    } finally {
	      StreamUtils.closeCloseable(outputStream);
	    }
	}
	
	/**
	 * Subclass hook that receives the cells of the worksheet being generated and edits them in
	 * place.
	 */
	protected abstract void processCells(Cells cells);
	
	public void generateOutput(Workbook workBook) throws GeneratorException {
	  // Only the worksheet at index 0 is processed. Any other sheets stay as they are in the
	  // template.
	  Worksheet worksheet = workBook.getWorksheets().get(0);
	  generateOutput(worksheet);
	  
	}
	
	/**
	 * Both the null-cells case and any exception from processCells are caught here and rethrown as
	 * GeneratorException with the cause attached.
	 */
	public void generateOutput(Worksheet worksheet) throws GeneratorException {
	  try {
        Cells cells = worksheet.getCells();
        if (cells == null) {
          throw new ProcessingGeneratorException("Unable to prepare cells from given template");
        }
        
        processCells(cells);
      } catch (Exception e) {
        throw new GeneratorException("IOException while preparing Excel cells.", e);
      } 
	}
	
	/**
	 * Kept public and overridable so a subclass can change how the template is loaded.
	 */
	public Workbook createWorksheet(InputStream template) throws Exception {
      return new Workbook(template);
	}

  /**
   * @param variablesMap the variablesMap to set
   */
  public void setVariablesMap(Map<String, ?extends Object> variablesMap) {
    this.variablesMap = variablesMap;
  }
}
