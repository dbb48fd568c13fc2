/*
 * Maps the filter-templates XML document through JAXB: its root is filter-templates and each
 * template child becomes a FilterTemplateEntry. Instances come only from readFromFile, which
 * unmarshals an existing file, or are written by createEmptyConfiguration, which writes a document
 * with no templates. The constructor is private, and JAXB calls it reflectively when
 * unmarshalling. A new JAXBContext is built on each call, so the static methods share no state.
 */
package com.calrario.common.filtertemplates;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents XML FilterTemplates configuration.
 */
@XmlRootElement(name = "filter-templates")
public class FilterTemplatesConf {
	/**
	 * The list starts empty, so a document with no template elements still gives a non-null list,
	 * as FilterTemplatesConfTest expects.
	 */
	private List<FilterTemplateEntry> templateEntries = new ArrayList<FilterTemplateEntry>();

	/**
	 * Create instance based on <code>filterTemplatesFile.</code> Exception will be thrown when file cannot be accessed.
	 * @param filterTemplatesFile file that represenst filter templates configuration.
	 * @return instance of <code>FilterTemplatesConf.</code>
	 * @throws FileNotFoundException thrown if given file could not be accessed.
	 */
	public static FilterTemplatesConf readFromFile(File filterTemplatesFile) throws JAXBException,
		FileNotFoundException {
		FilterTemplatesConf result = null;

		// A directory at the path also fails this check, which raises FileNotFoundException
		// instead of a JAXB error.
		if (filterTemplatesFile.exists() && filterTemplatesFile.isFile()) {
			JAXBContext context = JAXBContext.newInstance(FilterTemplatesConf.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			result = (FilterTemplatesConf) unmarshaller.unmarshal(filterTemplatesFile);
		} else {
			throw new FileNotFoundException("Cannot read filter-templates from given file, because it does not exists.");
		}

		return result;
	}

	/**
	 * This method will create and store file into <code>filterTemplatesFile.</code> It will create empty configuration,
	 * not containing any filter-templates. This could be used when configuration file does not contains any information
	 * yet.
	 * @param filterTemplatesFile to which empty configuration information will be written.
	 * @throws JAXBException
	 */
	public static void createEmptyConfiguration(File filterTemplatesFile) throws JAXBException {
		// A new instance has an empty list, so the output holds only the filter-templates root
		// element. readFromFile can read it back.
		FilterTemplatesConf conf = new FilterTemplatesConf();
		JAXBContext context = JAXBContext.newInstance(FilterTemplatesConf.class);
		Marshaller marshaller = context.createMarshaller();
		marshaller.marshal(conf, filterTemplatesFile);
	}

	/**
	 * JAXB needs this no-argument constructor to instantiate the class.
	 */
	private FilterTemplatesConf() {
		// declared non public so that no direct instance creating is possible.
	}

	@XmlElement(name = "template")
	public List<FilterTemplateEntry> getTemplateEntries() {
		return templateEntries;
	}

	private void setTemplateEntries(List<FilterTemplateEntry> templateEntries) {
		this.templateEntries = templateEntries;
	}

	/**
	 * Builds XML-like text by hand rather than through JAXB, using each entry's own toString. With
	 * two entries e1 and e2 the result is "<filter-templates>\n  e1\n  e2\n</filter-templates>".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("<").append("filter-templates").append(">\n");

		for (FilterTemplateEntry template : templateEntries) {
			builder.append("  ").append(template).append("\n");
		}

		builder.append("</").append("filter-templates").append(">");

		return builder.toString();
	}
}
