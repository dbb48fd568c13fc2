/*
 * Converts CSV text into XLSX workbooks using Aspose Cells, along two paths. The StringBuilder
 * path runs the CSV through saveExcel into a file in the temporary directory, formats it either
 * with a plain column auto-fit or as gray bold header blocks with merged title rows, and wraps the
 * file in a download pack. The String[] path loads the CSV into a workbook and copies its cells
 * into a classpath template, either the statistics template or a one-step metrics template
 * expanded per step. It then writes a title and a timestamp and returns the result as an in-memory
 * download. A static initializer loads the license once per class load and records success in
 * cellsLicenseLoaded.
 */
package com.calrario.webappcommon.utilities;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.aspose.cells.Color;
import com.aspose.cells.Encoding;
import com.aspose.cells.Font;
import com.aspose.cells.License;
import com.aspose.cells.Style;
import com.aspose.cells.TxtLoadOptions;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.aspose.cells.WorksheetCollection;
import com.calrario.common.XTMLogger;
import com.calrario.common.aspose.AsposeWorkbookProcessor;
import com.calrario.common.aspose.FormattingRangeAndChartDuplicator;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.dto.FileDownloadTO;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;
import com.calrario.webappcommon.utilities.dto.StreamDownloadTO;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import org.apache.commons.io.output.ByteArrayOutputStream;

public class ParametersToExcelFileConverter {

	private static XTMLogger logger = new XTMLogger(ParametersToExcelFileConverter.class);

	/**
	 * Index of the time column in the CSV. updateMetricsValues shifts every column right by one,
	 * so in the template it is column 7, which is why deleteTimeColumn deletes TIME_COLUMN + 1.
	 */
	private static final int TIME_COLUMN = 6;
	
	/**
	 * Becomes true only when the static block finishes setLicense without throwing.
	 */
	private static boolean cellsLicenseLoaded = false;
	
	static {
		// A failure here is logged, not rethrown, so the class still loads and workbooks are still
		// built without a license.
		try {
			//If Cells Libraries are used, the license has to be obtained and loaded
			InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
	    	License license = new License();
	    	license.setLicense(is);
	    	
	    	cellsLicenseLoaded = true;
		}
		catch(Exception e) {
			logger.error("Cannot load cells aspose license", e);
		}
	}
	
	/**
	 * Convenience overload that uses a semicolon separator and the normal block formatting.
	 */
	public static GeneralDownloadPack prepareExcelFile(StringBuilder csvContent, String fileName, boolean downloadSimpleFiles) {
        return prepareExcelFile(csvContent, ';', fileName, false, downloadSimpleFiles);
	}

	/**
	 * Appends ".xlsx", so "report" becomes "report.xlsx". Returns null if any step throws, after
	 * logging. On success the file stays on disk and the pack refers to it by File.
	 */
	public static GeneralDownloadPack prepareExcelFile(StringBuilder csvContent, char csvSeparator, String fileName, boolean flat, boolean downloadSimpleFiles) {
		fileName = fileName + ".xlsx";

		try {
			String temporaryDirectoryPath = BaseXTMRegistryHelpers.getCommonContextHelper().getTemporaryDirectoryPath();
			String filePath = temporaryDirectoryPath + File.separator + fileName;
			String csvContentStr = csvContent.toString();

			saveExcel(csvSeparator, filePath, csvContentStr, flat);
	
	    	GeneralDownloadPack downloadPack = new GeneralDownloadPack();
	    	FileDownloadTO downloadDTO = new FileDownloadTO(fileName, new File(filePath));

	    	downloadPack.addDownloadDTO(downloadDTO);
			downloadPack.setOutputFileName(fileName);
			downloadPack.setDownloadSimpleFiles(downloadSimpleFiles);
			return downloadPack;
	    }
	    catch(Exception e) {
	    	logger.error(ExceptionUtil.getStackTrace(e));
	    }
		
		return null;
	}

	public static void saveExcel(char csvSeparator, String filePath, String csvContentStr, boolean flatFormattingStyle) throws Exception {
		// Three steps protect " %" with a marker, strip every other "%", then restore " %". For
		// example, "12% of 40 %" becomes "12 of 40 %". Input that already contains the marker text
		// comes out with " %" in its place.
		csvContentStr = csvContentStr.replaceAll(" %", "_SPACE_PERCENT_");
		csvContentStr = csvContentStr.replaceAll("%", "");
		csvContentStr = csvContentStr.replaceAll("_SPACE_PERCENT_", " %");
		
		InputStream stringInputStream = new ByteArrayInputStream(csvContentStr.getBytes("UTF-8"));

		// load format 1: CSV
		TxtLoadOptions loadOptions = new TxtLoadOptions(1);
		loadOptions.setSeparator(csvSeparator);
		loadOptions.setEncoding(Encoding.getEncoding("UTF-8"));
		// Numeric-looking fields are loaded as numbers rather than text.
		loadOptions.setConvertNumericData(true);
		Workbook workbook = new Workbook(stringInputStream, loadOptions);
             
		if (flatFormattingStyle) {
			applyFlatFormatting(workbook);			
		}
		else {
			applyNormalFormatting(workbook);			
		}

		// Missing directories are created before saving; getParentFile is null for a bare file
		// name, hence the check.
		File parentDirectory = new File(filePath).getParentFile();
		if (parentDirectory != null) {
			parentDirectory.mkdirs();
		}

		// save format 6: XLSX
		workbook.save(filePath, 6);
	}

	/**
	 * Only auto-fits the first sheet's columns; a failure is logged and the file is still saved.
	 */
	private static void applyFlatFormatting(Workbook workbook) {
		Worksheet worksheet = workbook.getWorksheets().get(0);
		
		try {
			worksheet.autoFitColumns();
		} catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace("Unable to auto fit columns", e));
		}
	}

	/**
	 * Treats the sheet as blocks of tables separated by rows whose first cell is empty. Header
	 * rows are row 0 plus the row after each such separator, so a separator at row 7 makes row 8 a
	 * header.
	 */
	private static void applyNormalFormatting(Workbook workbook) {
		Worksheet worksheet = workbook.getWorksheets().get(0);
		Cells cells = worksheet.getCells();
		int columnWidth = 100;
		int projectNameColumnWidth = 140;

		int maxColumn = cells.getMaxDataColumn();
		int maxRow = cells.getMaxDataRow();
		List<Integer> headerRows = new ArrayList<>();
		headerRows.add(0);
		for(int i = 0; i <= maxRow; i++) {
			if (cells.get(i, 0).getStringValue().isEmpty()) {
				headerRows.add(i+1);
			}
		}

		// put each table in separate block
		for(Integer rowIndex : headerRows) {
			
			// In a header row only even columns (0, 2, 4, …) that hold text get the gray bold
			// style.
			for(int i = 0; i <= maxColumn; i+=2) {
				Cell cell = cells.get(rowIndex, i);
				if (!cell.getStringValue().isEmpty()) {
					setBoldGrayStyle(cell);
				}
			}
			
			// The row below each header is styled on every column, whether or not it is empty.
			for(int i = 0; i <= maxColumn; i++) {
				Cell cell = cells.get(rowIndex+1, i);
				setBoldGrayStyle(cell);
			}
				
			//wrap text name
			Cell nameCell = cells.get(rowIndex, 1);		
			// Column 1 of each header row wraps its text.
			Style style = nameCell.getStyle();
			style.setTextWrapped(true);
			nameCell.setStyle(style);
		}
		
		// merge cells for header in each block
		for(int i = 2; i <= maxRow; i++) {
			// From row 2 on, any row with an empty column 1 is styled as a title: column 0 is made
			// bold with vertical alignment 0, the row height is doubled, and the row is merged
			// across all columns. Separator rows are empty in column 1 too, so they get the same
			// treatment.
			if (cells.get(i, 1).getStringValue().isEmpty()) {
				Cell cell = cells.get(i, 0);
				Style style = cell.getStyle();
				style.setVerticalAlignment(0);
				Font font = style.getFont();
				font.setBold(true);
				cell.setStyle(style);

				// set row height twice the normal value
				int height = cells.getRowHeightPixel(i);
				cells.setRowHeightPixel(i, 2*height);
	    		
				// Merges one row starting at column 0 over maxColumn+1 columns; with maxColumn 7
				// it spans 8 columns.
				cells.merge(i, 0, 1, maxColumn+1);
			}
		}

		//set width of the name column
		cells.setColumnWidthPixel(1, projectNameColumnWidth);

		//set width of column with data
		for(int i = 2; i <= maxColumn; i++) {
		    // Column 1 is fixed at 140 px and columns 2 through maxColumn at 100 px; columns 0 and
		    // 5 are auto-fitted below.
		    cells.setColumnWidthPixel(i, columnWidth);
		}
		
		// Auto-fitting runs after the fixed widths are set. Any failure is logged, and the styling
		// already applied is kept.
		try {
			// set auto fit to first column
			worksheet.autoFitColumn(0); 
			
			// set auto fit to percent column
			worksheet.autoFitColumn(5); 
			
			// set auto fit to data table rows
			for(Integer rowIndex : headerRows) {
				worksheet.autoFitRow(rowIndex);
				worksheet.autoFitRow(rowIndex+1);
			}
		} catch(Exception e) {
			logger.error(ExceptionUtil.getStackTrace("Unable to auto fit rows and columns", e));
		}
	}

	/**
	 * Pattern 1 is a solid fill, and both colors are set to light gray so the fill shows gray
	 * whichever color the pattern uses.
	 */
	private static void setBoldGrayStyle(Cell cell) {
		Style style = cell.getStyle();
		style.setBackgroundColor(Color.getLightGray());
		style.setForegroundColor(Color.getLightGray());
		// solid background pattern
		style.setPattern(1);
		Font font = style.getFont();
		font.setBold(true);
		style.setTextWrapped(true);
		cell.setStyle(style);
	}
	
	/**
	 * Always returns a pack with the output name set. If anything throws, the error is logged as
	 * fatal and the pack holds no download entry. isStatistics is true only when statistics is
	 * requested and the line count gives fewer than one step. The template choice uses the raw
	 * flag, while value mapping and time-column deletion use isStatistics.
	 */
	public static GeneralDownloadPack prepareExcelFile(String[] csvlines, String fileName, boolean statistics, boolean showTimeForStatistics) {

		GeneralDownloadPack downloadPack = new GeneralDownloadPack();
		// Counted before the try block, from non-empty lines only.
		int numberOfSteps = calculateNumberOfSteps(csvlines);
		String downloadFilename = fileName + ".xlsx";

		try {
			Workbook csvWorkbook = createWorkbookFromCsv(csvlines);
			Workbook templateWorkbook = createTemplateWorkbook(numberOfSteps, statistics);
			boolean isStatistics = numberOfSteps < 1 && statistics;
			
			updateMetricsValues(csvWorkbook, templateWorkbook, fileName, isStatistics);
			
			if (!showTimeForStatistics && isStatistics) {
				deleteTimeColumn(templateWorkbook);
			}
			
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    
		    // Calculate old formulas, if any, and their references.
		    templateWorkbook.calculateFormula();
		    
		    // save format 6: XLSX
		    templateWorkbook.save(baos, 6);
			// The workbook is held in memory only; nothing is written to disk on this path.
			InputStream is = new ByteArrayInputStream(baos.toByteArray());

	    	StreamDownloadTO downloadDTO = new StreamDownloadTO(downloadFilename, is);
	    	downloadPack.addDownloadDTO(downloadDTO);
		} catch (Exception e) {
			logger.fatal(e.getMessage(), e);
		}

		downloadPack.setOutputFileName(downloadFilename);
		return downloadPack;
	}

	/**
	 * The separator here is always ';', unlike saveExcel, which takes it as a parameter.
	 */
	private static Workbook createWorkbookFromCsv(String[] csvlines) throws Exception {
		String csvString = convertCsvToString(csvlines);
		ByteArrayInputStream bais = new ByteArrayInputStream(csvString.getBytes("UTF-8"));
		
		// load format 1: CSV
		TxtLoadOptions loadOptions = new TxtLoadOptions(1);
		loadOptions.setSeparator(';');
		loadOptions.setEncoding(Encoding.getEncoding("UTF-8"));
		loadOptions.setConvertNumericData(true);
		
		Workbook csvWorkbook = new Workbook(bais, loadOptions);
		bais.close();
		
		return csvWorkbook;
	}

	/**
	 * Skips null and empty lines, applies the same percent handling as saveExcel, and joins the
	 * lines with "\n".
	 */
	private static String convertCsvToString(String[] csvlines) {
		StringBuilder csvBuilder = new StringBuilder();
		
		for(String csvLine : csvlines) {
			if (csvLine != null && csvLine.length() > 0) {
				csvLine = csvLine.replaceAll(" %", "_SPACE_PERCENT_");
				csvLine = csvLine.replaceAll("%", "");
				csvLine = csvLine.replaceAll("_SPACE_PERCENT_", " %");
				
				csvBuilder.append(csvLine).append("\n");
			}
		}
		
		String csvString = csvBuilder.toString();		
		return csvString;
	}

	/**
	 * Subtracts 15 header lines and divides by 4 lines per step, using integer division. For
	 * example, 27 lines give 3 steps and 15 lines give 0. Fewer than 15 lines give 0 or a negative
	 * count: 10 lines give -5/4 = -1.
	 */
	private static int calculateNumberOfSteps(String[] csvlines) {
		int metricsHeaderSize = 15;
		int linesPerStep = 4;
		
		int numberOfLines =  (int) Stream.of(csvlines).filter(line->(line!=null && !line.isEmpty())).count();
		int numberOfSteps = (numberOfLines-metricsHeaderSize) / linesPerStep;
		
		return numberOfSteps;
	}

	/**
	 * The statistics template is used as loaded. Otherwise the one-step template is replaced by
	 * the workbook that FormattingRangeAndChartDuplicator.process returns for numberOfSteps.
	 */
	private static Workbook createTemplateWorkbook(int numberOfSteps, boolean isStatistics) throws Exception {
		Workbook workbook;
		
		if (isStatistics) {
			workbook = readWorkbookFromFile("excel/NewStatisticsTemplate.xlsx");
		}
		else {
			workbook = readWorkbookFromFile("excel/NewMetricsTemplateForOneStep.xlsx");
			AsposeWorkbookProcessor workbookProcessor = new FormattingRangeAndChartDuplicator(numberOfSteps);
			workbook = workbookProcessor.process(workbook);
		}
		
		return workbook;
	}

	/**
	 * Loads the resource from the classpath and closes its stream once the workbook is built.
	 */
	private static Workbook readWorkbookFromFile(String fileName) throws Exception {
		InputStream inputStream = TextUtils.getInputStreamFromClasspath(fileName);
		Workbook workbook = new Workbook(inputStream);
		inputStream.close();

		return workbook;
	}

	/**
	 * Removes column 7 of the first sheet, so every later column shifts one to the left.
	 */
	private static void deleteTimeColumn(Workbook templateWorkbook) {
		Worksheet worksheet = templateWorkbook.getWorksheets().get(0);
		Cells cells = worksheet.getCells();
		
		cells.deleteColumn(TIME_COLUMN + 1);
	}

	/**
	 * Each CSV cell at (r, c) is written to template cell (r+5, c+1); CSV (2, 3) lands at (7, 4).
	 * Only cells the iterator yields are copied. Row 0 is never copied; the title is built only
	 * when the iterator reaches row 0, column 0.
	 */
	private static void updateMetricsValues(Workbook csvWorkbook, Workbook templateWorkbook, String fileName, boolean statistics) {
		WorksheetCollection worksheets = csvWorkbook.getWorksheets();
		
		Worksheet cvsWorksheet = worksheets.get(0);
		Cells cvsCells = cvsWorksheet.getCells();
		
		worksheets = templateWorkbook.getWorksheets();
		Worksheet tmplSheet = worksheets.get(0);
		Cells tmplCells = tmplSheet.getCells();
		
		Iterator<Cell> cellIterator = cvsCells.iterator();
		while (cellIterator.hasNext()) {
			Cell cell = cellIterator.next();

			int rowIndex = cell.getRow();
			int colIndex = cell.getColumn();
			
			if (rowIndex == 0) {
				if (colIndex == 0) {
					prepareExcelMetricsInfo(fileName, statistics, cvsCells, tmplCells);				
				}
				continue;
			}			 
			
			// Data cells are those in rows from 2 on and columns from 1 on. Column 0 and row 1
			// fall through to the label handling below.
			if (colIndex !=0 && rowIndex != 1) {

				if (rowIndex >1 && colIndex>=1) {
					
					Cell tmplCell = tmplCells.get(rowIndex + 5, colIndex + 1);

					// In statistics mode the time column is copied as text. Column 4 is skipped in
					// statistics mode, and columns 3 and 5 in metrics mode, so those template
					// cells keep their existing content. Other values are written as ints.
					if (colIndex == TIME_COLUMN && statistics) {
						String time = cell.getStringValue();
						tmplCell.setValue(time);
					}
					else {
						if (statistics && colIndex == 4 || !statistics && (colIndex==3 || colIndex==5))
							continue;		
						
						int value = cell.getIntValue();
						tmplCell.setValue(value);
					}
						
				}
				continue;
			}
			
			//first column or second row cells
			String desc = cell.getStringValue();
			// "\\%20" matches the literal text "%20", which is replaced by a space.
			desc = desc.replaceAll("\\%20", " ");

			Cell tmplCell = tmplCells.get(rowIndex+5, colIndex+1);
			
			// A label that parses as an int is stored as a number: "120" becomes 120 and "Words"
			// stays text. A literal "-1" is indistinguishable from the default and stays text.
			int value = TextUtils.parseToIntValue(desc, -1);			
			
			tmplCell.setValue(value != -1 ? value : desc);
			
		}
	}

	/**
	 * Reads CSV row 0 as label/value pairs with the values in odd columns. It writes a title to
	 * template row 3, column 1 and a timestamp to row 4, column 1. In statistics mode, the text
	 * "File name" in cell (0, 2) selects the layout that includes a file name, with values at
	 * columns 1, 3, 5, 7 and 9; otherwise the values are at columns 1, 3, 5 and 7.
	 */
	private static void prepareExcelMetricsInfo(String fileName, boolean statistics, Cells cvsCells, Cells tmplCells) {
		Cell tmplCell = tmplCells.get(3, 1);
		StringBuilder titleBuff = new StringBuilder();			

		if (statistics) {
			if (cvsCells.get(0, 2).getStringValue().equals("File name")) {
				String projectName = cvsCells.get(0,1).getStringValue().replaceAll("\\%20", " ");
				String filename = cvsCells.get(0,3).getStringValue().replaceAll("\\%20", " ");
				String targetLanguage = cvsCells.get(0,5).getStringValue();
				String linguist = cvsCells.get(0,7).getStringValue();
				String stepName = cvsCells.get(0,9).getStringValue();
				
				titleBuff.append("Project: ").append(projectName).append("    ")
					     .append("File Name: ").append(filename).append("    ")
					     .append("Target Language: ").append(targetLanguage).append("    ")
					     .append("Linguist: ").append(linguist).append("    ")
					     .append("Step Name: ").append(stepName);
			}
			else {
				String projectName = cvsCells.get(0, 1).getStringValue().replaceAll("\\%20", " ");				
				String targetLanguage = cvsCells.get(0,3).getStringValue();
				String linguist = cvsCells.get(0,5).getStringValue();
				String stepName = cvsCells.get(0,7).getStringValue();
				
				titleBuff.append("Project: ").append(projectName).append("    ")
						 .append("Target Language: ").append(targetLanguage).append("    ")
						 .append("Linguist: ").append(linguist).append("    ")
						 .append("Step Name: ").append(stepName);
				
			}
		}
		else {
			String projectName = cvsCells.get(0,1).getStringValue().replaceAll("\\%20", " ");
			String filename = cvsCells.get(0,3).getStringValue();
			String language = cvsCells.get(0,5).getStringValue();
			
			titleBuff.append("Project: ").append(projectName).append("    ")
					 .append("File Name: ").append(filename).append("    ")
					 .append("Target Language: ").append(language);
		}
		
		tmplCell.setValue(titleBuff.toString());
		
		Cell dateCell = tmplCells.get(4, 1);
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
	         
		calendar.setTime(date);
	
		// DateFormat.getInstance uses the short date and time style, so the stamp follows the
		// server's default locale and time zone.
		DateFormat df = DateFormat.getInstance();
		df.setCalendar(calendar);

		String dateString = df.format(date);

		dateCell.setValue(dateString);

		logger.info(titleBuff.toString());
	}

	/**
	 * Lets callers check whether the static license load succeeded.
	 */
	public static boolean isCellsLicenseLoaded() {
		return cellsLicenseLoaded;
	}

}
