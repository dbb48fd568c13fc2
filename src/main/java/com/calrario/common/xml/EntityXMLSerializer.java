/*
 * XMLEntSerializer bound to a writer and an output format at construction, so a whole document
 * is written with its character references for what the encoding cannot print.
 */
package com.calrario.common.xml;

import java.io.Writer;

import org.apache.xml.serialize.OutputFormat;

public class EntityXMLSerializer extends XMLEntSerializer {

	public EntityXMLSerializer(Writer writer, OutputFormat format) {
		setOutputFormat(format);
		setOutputCharStream(writer);
	}
}
