/*
 * Turns term:modifiedDate into a Date for the term's source last-modified date. It tries the
 * pattern yyyy-MM-dd'T'HH:mm:ssZ first and then the XML Schema dateTime parser. If both fail, the
 * error is logged and null is stored.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmterm.to.TermDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * {@code term:modifiedDate} reflects the {@code TermAdditionalInfo#setSourceLastModDate} property.
 * Values not matching the date format are parsed as xsd:dateTime.
 */
public class MrkTermModifiedDateAttributeProcessor extends AMrkAttributeProcessor {

	private static final XTMLogger logger = new XTMLogger(MrkTermModifiedDateAttributeProcessor.class);

	private static final String ATTR_NAME = "term:modifiedDate";
	private static final String DATE_FORMAT_TEXT = "yyyy-MM-dd'T'HH:mm:ssZ";
	/**
	 * One SimpleDateFormat template is shared by every processor instance; each parse uses its own
	 * copy. parse(String) need not consume the whole text, so characters after the offset are
	 * ignored.
	 */
	private static final DateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_TEXT);

	public MrkTermModifiedDateAttributeProcessor() {
		super(ATTR_NAME);
	}

	@Override
	public boolean replacesAttributeWithinMrk() {
		return false;
	}

	@Override
	protected String getReplacementForAttribute(final String attributeValue) {
		return null;
	}

	@Override
	protected void assignValueToTerm(final TermDTO term, final String attributeValue) {
		Date lastModDate = null;
		try {
			lastModDate = ((DateFormat) DATE_FORMAT.clone()).parse(attributeValue);
		} catch (ParseException parseException) {
			try {
				Calendar calendar = DatatypeConverter.parseDateTime(attributeValue);
				lastModDate = calendar.getTime();
			} catch (Exception exception) {
				logger.error(ExceptionUtil.getStackTrace("Could not parse date using date format: " + DATE_FORMAT_TEXT, exception));
			}
		}
		
		// Runs on every path, so a value neither parser accepts sets the date to null.
		term.getAdditionalInfo().setSourceLastModDate(lastModDate);
	}
	
}
