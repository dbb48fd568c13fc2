/*
 * Runs GenericXLSXToPDFGenerator and VariableCalculationXLSXGenerator on small workbooks built in
 * memory with Apache POI, then opens their output with POI again to check the cell contents. Each
 * test builds its own template bytes, so no file or shared state links the tests.
 */
package com.calrario.xtmcommon.converters.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/** The spreadsheet and PDF licences are refused here, so these run the way the code goes without one. */
public class GenericXLSXToPDFGeneratorTest {

	/**
	 * Builds a one-sheet workbook named Invoice whose column A holds the given strings from row 0
	 * down, and returns its XLSX bytes; template("Customer", "Quantity", "Total") fills A1 to A3.
	 */
	private static byte[] template(String... columnA) throws Exception {
		try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			XSSFSheet sheet = workbook.createSheet("Invoice");
			for (int i = 0; i < columnA.length; i++) {
				sheet.createRow(i).createCell(0).setCellValue(columnA[i]);
			}
			workbook.write(out);
			return out.toByteArray();
		}
	}

	/** Mapped values and formulas go into the named cells of the template, and the sheet comes out as a PDF. */
	@Test
	public void replacementsAreWrittenIntoTheTemplateAndSavedAsPdf() throws Exception {
		// The two maps share keys, and each value goes into the cell its key names: 21 lands in
		// B2, and the text starting with = becomes the formula B2*2 in B3.
		Map<String, Object> values = Map.of("customer", "ACME", "quantity", 21, "total", "=B2*2");
		Map<String, String> cells = Map.of("customer", "B1", "quantity", "B2", "total", "B3");

		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		GenericXLSXToPDFGenerator asSheet = new GenericXLSXToPDFGenerator(
				new ByteArrayInputStream(template("Customer", "Quantity", "Total")), xlsx, values, cells);
		// With PDF output off, this first run writes XLSX, which POI can read back cell by cell.
		asSheet.setWriteAsPDF(false);
		asSheet.process();
		try (XSSFWorkbook result = new XSSFWorkbook(new ByteArrayInputStream(xlsx.toByteArray()))) {
			XSSFSheet sheet = result.getSheetAt(0);
			assertEquals("ACME", sheet.getRow(0).getCell(1).getStringCellValue());
			assertEquals(21, (int) sheet.getRow(1).getCell(1).getNumericCellValue());
			assertEquals("B2*2", sheet.getRow(2).getCell(1).getCellFormula());
		}

		// A second generator gets a fresh template stream and default settings, so it writes a
		// PDF, checked only by the %PDF header in its first five bytes.
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		new GenericXLSXToPDFGenerator(new ByteArrayInputStream(template("Customer", "Quantity", "Total")), pdf, values,
				cells).process();
		assertTrue(new String(pdf.toByteArray(), 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
	}

	/** Variables in the template are filled in, and the rows of the variables to remove are deleted. */
	@Test
	public void variablesAreFilledAndRemovedRowsDeleted() throws Exception {
		// DISCOUNT names a variable whose row is removed: A2 holds ${DISCOUNT}, so once that row
		// is deleted Total moves from row index 2 to 1, while A1 becomes ACME Kraków.
		VariableCalculationXLSXGenerator generator = new VariableCalculationXLSXGenerator(
				Map.of("NAME", "ACME", "CITY", "Kraków"), Arrays.asList("DISCOUNT"));
		com.aspose.cells.Workbook workbook = generator
				.generateReadyWorksheet(new ByteArrayInputStream(template("${NAME} ${CITY}", "${DISCOUNT}", "Total")));
		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		generator.save(workbook, xlsx, false, false);

		try (XSSFWorkbook result = new XSSFWorkbook(new ByteArrayInputStream(xlsx.toByteArray()))) {
			XSSFSheet sheet = result.getSheetAt(0);
			assertEquals("ACME Kraków", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("Total", sheet.getRow(1).getCell(0).getStringCellValue());
		}
	}
}
