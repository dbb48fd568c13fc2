/*
 * Holds a template input stream, an output stream and a replacement map, and runs a fixed
 * three-step pipeline over them for subclasses. process calls validate, then generateOutput, then
 * cleanup; an exception from any step stops the steps after it, so cleanup runs only once output
 * generation has succeeded. Subclasses reach the shared state only through the protected getters.
 */
package com.calrario.xtmcommon.converters.pdf;

import com.calrario.xtmcommon.converters.pdf.exceptions.GeneratorException;
import com.calrario.xtmcommon.converters.pdf.exceptions.ValidationGeneratorException;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Generic template which allow generating replacement based documents. 
 *
 */
public abstract class AReplacementGenerator {
	
	/**
	 * Stored exactly as passed in, so changes the caller makes to the map after construction are
	 * seen by the later steps.
	 */
	private final Map<String, ? extends Object> replacements;
	private final InputStream template;
	private final OutputStream output;
	
	protected AReplacementGenerator(InputStream template, OutputStream output, Map<String, ? extends Object> replacements) {
		this.template = template;
		this.output = output;
		this.replacements = replacements;
	
	}
	
	/**
	 * The order matters: validate checks the inputs before generateOutput reads them, and cleanup
	 * expects the state that generateOutput leaves behind.
	 */
	public void process() throws GeneratorException {
		validate();
		generateOutput();
		cleanup();
	}
	
	protected abstract void validate() throws ValidationGeneratorException;
	protected abstract void cleanup() throws GeneratorException;	
	protected abstract void generateOutput() throws GeneratorException;
	
	protected InputStream getTemplate() {
		return template;
	}
	
	protected OutputStream getOutput() {
		return output;
	}
	
	protected Map<String, ? extends Object> getReplacements() {
		return replacements;
	}
	
	public static void main(String[] args) throws FileNotFoundException, GeneratorException {
		
		// Builds a map from replacement keys to sample string values.
		Map<String, String> values = new HashMap<String, String>();
		
		values.put("INVOICE_TO", "\tJohn Sample");
		values.put("INVOICE_DATE", "06-06-2010");
		values.put("INVOICE_NUMBER", "111");
		values.put("CUSTOMER_VAT", "0 %");
		values.put("LICENCE_TYPE", "Freelance");
		values.put("NUMBER_OF_USERS", "1");
		values.put("START_DATE", "01-09-2010");
		values.put("END_DATE", "01-09-2011");
		values.put("DURATION", "4 months");
		values.put("NUMBER_OF_WORDS", "6000");
		values.put("CURRENCY", "$");
		values.put("AMOUNT", "3000");
		values.put("PRICE", "3000");
		values.put("SUB_TOTAL", "3000");
		values.put("VAT_TOTAL", "0");
		values.put("TOTAL", "3000");
	}

}
