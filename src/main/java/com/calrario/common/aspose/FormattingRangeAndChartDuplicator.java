/*
 * Repeats a four-row formatted block and its chart down the first worksheet a given number of
 * times, or clears them when the count is zero. Each repetition i goes i * repetitionOffset rows
 * below the original: the cell block B23:H26 is copied with its row height, then the chart named
 * "Step chart" is copied and its series addresses are moved by the same offset. All helpers work
 * on the worksheet field that process sets before anything else, so process must be called first.
 * Any exception is logged and the workbook is still returned, possibly only partly changed.
 */
package com.calrario.common.aspose;

import com.aspose.cells.Cells;
import com.aspose.cells.Chart;
import com.aspose.cells.ChartShape;
import com.aspose.cells.Range;
import com.aspose.cells.Series;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Shape;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.utils.ConvertUtils;

public class FormattingRangeAndChartDuplicator implements AsposeWorkbookProcessor {
	private final static XTMLogger logger = new XTMLogger(FormattingRangeAndChartDuplicator.class);
	
	/**
	 * Total count including the original block, where 1 adds nothing and 0 removes the original.
	 */
	private int numberOfRepetitions;
	private int repetitionOffset;
	private String chartName;
	private String formattingRangeAddress;
	private String emptyRangeAddress;
	private Worksheet worksheet;
	
	public FormattingRangeAndChartDuplicator(int numberOfRepetitions) {
		this.numberOfRepetitions = numberOfRepetitions;
		// Matches the four rows of B23:H26, so each copy starts directly below the previous one.
		repetitionOffset = 4;
		chartName = "Step chart";
		formattingRangeAddress = "B23:H26";
		emptyRangeAddress = "B300:H303";
	}

	@Override
	public Workbook process(Workbook workbook)  {
		worksheet = workbook.getWorksheets().get(0);
		try {
			if (numberOfRepetitions == 0) {
				removeChartAndFormattingRange();
			
			} else {
				duplicateChartAndFormattingRange();
			}
		} catch (Exception e) {
			logger.errorFull("Cannot process workbook due to exceptions.", e);
		}
		return workbook;
	}

	/**
	 * Deletes the chart, then overwrites the formatting range with the contents and formats of
	 * B300:H303.
	 */
	private void removeChartAndFormattingRange() throws Exception {
		removeChart(chartName);
		copyCellsRange(emptyRangeAddress, formattingRangeAddress);
	}
	
	/**
	 * Compares each chart by reference with the chart fetched by name and removes only the first
	 * match. The break also ends the loop once removeAt has shifted the indexes.
	 */
	private void removeChart(String chartName) {
	    Chart chart = getChart(chartName);
	    for (int i = 0; i < worksheet.getCharts().getCount(); i++) {
	      if (worksheet.getCharts().get(i) == chart) {
	        worksheet.getCharts().removeAt(i);
	        break;
	      }
	    }
	}

    private Chart getChart(String chartName) {
		Chart chart = worksheet.getCharts().get(chartName);
		return  chart;
	}
	
	/**
	 * Row height is copied as a separate step after the content and formats.
	 */
	private void copyCellsRange(String sourceRangeAddress, String destinationRangeAddress) throws Exception {
		Range sourceRange = createRange(sourceRangeAddress);
		Range destinationRange = createRange(destinationRangeAddress);
		destinationRange.copy(sourceRange);
		destinationRange.setRowHeight(sourceRange.getRowHeight());
	}

	private Range createRange(String rangeAddress) {
		Cells cells = worksheet.getCells();
		Range range = cells.createRange(rangeAddress);
		return range;
	}
	
	/**
	 * Starts at 1 because iteration 0 is the original. With 3 repetitions, copies go to offsets 4
	 * and 8, which gives formatting ranges B27:H30 and B31:H34.
	 */
	private void duplicateChartAndFormattingRange() throws Exception {
	    for (int i = 1; i < numberOfRepetitions; i++) {
	      copyFormattingRangeForIteration(i);
	      copyChartForIteration(i);
	    }
	}

    /**
     * Always copies the original named chart, not the previous copy, so each copy's series are
     * shifted from the original addresses.
     */
    private void copyChartForIteration(int iterationIndex) throws Exception{
        Chart originalChart = worksheet.getCharts().get(chartName);
        Chart newChart = createChartCopyForIteration(originalChart, iterationIndex);
        setCorrectDataAddresses(newChart, iterationIndex);	
    }

    /**
     * Reduces each series' name, values and category addresses to plain cell references, then
     * passes them to ConvertUtils with the iteration's offset (4 for iteration 1) so they point at
     * the matching copied block.
     */
    private void setCorrectDataAddresses(Chart chart, int iterationIndex) {
        SeriesCollection chartSeries = chart.getNSeries();
        int currentOffset = calculateOffset(iterationIndex);
        for (int i = 0; i < chartSeries.getCount(); i++) {
            Series series = chartSeries.get(i);
            String nameAddress = convertToSimpleAddressFormat(series.getName());
            String valuesAddress = convertToSimpleAddressFormat(series.getValues());
            String labelsAddress = convertToSimpleAddressFormat(series.getXValues());

            series.setName(ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset(nameAddress, currentOffset));
            series.setValues(ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset(valuesAddress, currentOffset));
            series.setXValues(ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset(labelsAddress, currentOffset));
        }
    }

    /**
     * Drops a leading SheetN! prefix once and removes every $, so "Sheet1!$C$23:$C$26" becomes
     * "C23:C26" and the sheet number is not shifted along with the row numbers.
     */
    private String convertToSimpleAddressFormat(String string) {
        return string.replaceFirst("Sheet[0-9]+\\!", "").replaceAll("\\$", "");
    }

    /**
     * Places the copy at the original's upper-left row plus the offset, in the same column, with
     * zero offsets inside the cells. The added shape is cast back to ChartShape to reach its
     * chart.
     */
    private Chart createChartCopyForIteration(Chart chart, int iterationIndex) throws Exception {
        ChartShape chartShape = chart.getChartObject();
        int currentOffset = calculateOffset(iterationIndex);
        int upperLeftRowIndex = chartShape.getUpperLeftRow() + currentOffset;
        int upperLeftColumnIndex = chartShape.getUpperLeftColumn();
        Shape shapeCopy = worksheet.getShapes().addCopy(chartShape, upperLeftRowIndex, 0, upperLeftColumnIndex, 0);
        Chart newChart = ((ChartShape) shapeCopy).getChart();
        return newChart;
    }

	
	private void copyFormattingRangeForIteration(int iterationIndex) throws Exception {
		String currentIterationRangeAddress = getFormattingRangeAddressForIteration(iterationIndex);
		copyCellsRange(formattingRangeAddress, currentIterationRangeAddress);
	}

	private String getFormattingRangeAddressForIteration(int iterationIndex) {
		int totalFormattingRangeOffset = calculateOffset(iterationIndex);
		String rangeAddress = ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset(formattingRangeAddress, totalFormattingRangeOffset);
		return rangeAddress;
	}

	private int calculateOffset(int iterationIndex) {
		return iterationIndex * repetitionOffset;
	}
}
