/*
 * Fills the first worksheet by replacing ${name} placeholders with values from the variables map,
 * and deletes every row in which a placeholder names a variable listed in variablesToRemove.
 * processCells walks the rows from the last data row upward, so deleting a row never shifts a row
 * that is still to be visited. buildValue joins the values of several placeholders in one cell
 * with spaces.
 */
package com.calrario.xtmcommon.converters.pdf;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *         Xls generator allow automatic changing content of existing xls file
 *         based on replacement mapping, which specify what value from data set
 *         should be placed in relevant cell in template.
 */
public class VariableCalculationXLSXGenerator extends GenericVariableXLSXGenerator {
	private static XTMLogger logger = new XTMLogger(VariableCalculationXLSXGenerator.class);
	private List<String> variablesToRemove;
	/**
	 * Group 1 captures the word characters between "${" and "}", so "${TOTAL}" yields TOTAL.
	 */
	private static final Pattern VARIABLE_EXTRACTOR = Pattern.compile("\\$\\{([\\w]+)\\}");

	public VariableCalculationXLSXGenerator(Map<String, ? extends Object> variablesMap, List<String> variablesToRemove) {
		super(variablesMap);
		this.variablesToRemove = variablesToRemove;
	}

	@Override
	protected void processCells(Cells cells) {
	  Map<String, ? extends Object> variablesMap = getVariablesMap();
	  
	  for(int rowIndex = cells.getMaxDataRow(); rowIndex >= 0; rowIndex--) {
	    boolean removed = false;
	    // Stops scanning the row's remaining columns once it has been deleted; getMaxDataColumn is
	    // read again on each pass.
	    for (int columnIndex = 0; columnIndex <=  cells.getMaxDataColumn() && !removed; columnIndex++) {
	      Cell cell = cells.get(rowIndex, columnIndex);
	      Object value = cell.getValue();
	      // Only cells whose text begins with "${" are rewritten, so a cell such as "Total ${X}"
	      // is left unchanged.
	      if (value != null && value.toString().startsWith("${")) {
	        Matcher matcher = VARIABLE_EXTRACTOR.matcher(value.toString());
	        
	        // Text outside the placeholders is dropped. For a cell holding "${A} x ${B}" with A=1
	        // and B=2, the result is "1 2". If no placeholder matches, setValue is never called
	        // and the cell keeps its text.
	        String newValue = "";
	        while (matcher.find() && !removed) {
	          //find variable
	          String variableName = matcher.group(1);
	          
	          if (variablesToRemove.contains(variableName)) {
                //remove whole row from excel
                cells.deleteRow(rowIndex);
                // Also ends the matcher loop, so placeholders after the removed one in the same
                // cell are not looked up.
                removed = true;
              } else {
                //try to find value for given variable in map
                Object variableValue = variablesMap.get(variableName);
                //set value for given variable
                newValue = buildValue(newValue, variableValue);
                // Written after every match, so the cell holds the running result; a variable
                // missing from the map adds nothing.
                cell.setValue(newValue);
              }
	        }
	      }
	    }
	  }
	}

    /**
     * Appends the variable value to the given value, separated by a space.
     */
    private String buildValue(String value, Object variableValue) {
      String newValue = value;
      // A null value leaves the text unchanged, and the first value added gets no leading space:
      // "" plus 5 gives "5", then "5" plus 7 gives "5 7".
      if (variableValue != null) {
                  
        String newPart = TextUtils.isNotEmpty(value) ? " " + variableValue.toString() : variableValue.toString();
        newValue = value + newPart;
      }
    
      return newValue;
    }

    /**
     * @param variablesToRemove the variablesToRemove to set
     */
    public void setVariablesToRemove(List<String> variablesToRemove) {
      this.variablesToRemove = variablesToRemove;
    }
}
