/*
 * Turns one translation unit plus its already marked source and target into a list of string cells
 * for a data table row. The order and set of cells come from listingConf. The METADATA cell is a
 * JSON object built from metadataListingConf, the record's status and the matching options. Both
 * lists are used as given, so any permission filtering has to happen before construction. Every
 * column other than score, source, target, metadata and tooltip goes through
 * processConcordanceProperty, which rejects names it does not handle.
 */
package com.calrario.webappcommon.concordance;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.conversion.LongConversion;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.db.tu.Tu;
import com.calrario.webappcommon.concordance.dto.ConcordanceMetadataItem;
import com.calrario.webappcommon.concordance.dto.ConcordanceMetadataTO;
import com.calrario.webapps.utils.common.decorators.ConcordanceColumn;
import com.calrario.webapps.utils.common.decorators.ConcordanceSearchDecorateOptionsTO;
import com.calrario.xtmcommon.configuration.to.FormListingElement;
import com.calrario.xtmcommon.customers.CustomerIdToNameMapping;
import com.calrario.xtmcommon.tags.DisplayTagsPreparator;
import com.calrario.xtmcommon.tags.TagsPairsTO;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConcordanceTableConverter {
	private static final XTMLogger logger = new XTMLogger(ConcordanceTableConverter.class);

	/**
	 * Columns of the visible row, in output order.
	 */
	private List<FormListingElement> listingConf;
	/**
	 * Columns that go into the metadata JSON rather than into their own cells.
	 */
	private List<FormListingElement> metadataListingConf;
	private CustomerIdToNameMapping customerIdToNameMapping;
	/**
	 * Read for the matching settings, the search side and the search language.
	 */
	private ConcordanceSearchDecorateOptionsTO options;
	/**
	 * May be null; dates then fall back to Date.toString for display and plain milliseconds for
	 * the raw value.
	 */
	private IDataFormatter dataFormatter;
	private TagsTO tagsMapping;

	/**
	 * Package-private; instances get listing lists that have already been filtered.
	 */
	ConcordanceTableConverter(List<FormListingElement> listingConf, List<FormListingElement> metadataListingConf,
			CustomerIdToNameMapping customerIdToNameMapping, ConcordanceSearchDecorateOptionsTO options,
			IDataFormatter dataFormatter, TagsTO tagsMapping) {
		super();
		this.listingConf = listingConf;
		this.metadataListingConf = metadataListingConf;
		this.customerIdToNameMapping = customerIdToNameMapping;
		this.options = options;
		this.dataFormatter = dataFormatter;
		this.tagsMapping = tagsMapping;
	}

	/**
	 * Function to prepare list of data that should be passed to page
	 *
	 * @param rec
	 * @param processedSource - source text with marked searched phrase
	 * @param processedTarget - target text with marked found phrase
	 * @param tuIndex
	 * @return
	 */
	public List<String> processSingleRecord(Tu rec, String processedSource, String processedTarget, int tuIndex) {
		// One cell per listing element, in listing order, so the row lines up with the configured
		// columns.
		List<String> result = new ArrayList<>();
		for (FormListingElement elem : listingConf) {
			String elemName = elem.getName();
			if (ConcordanceColumn.SCORE.name().equals(elemName)) {
				// tuIndex is zero-based and the score cell shows it one-based, so the first row
				// shows 1.
				result.add(String.valueOf((tuIndex + 1)));
				continue;
			} else if (ConcordanceColumn.SOURCE.name().equals(elemName)) {
				result.add(processedSource);
				continue;
			} else if (ConcordanceColumn.TARGET.name().equals(elemName)) {
				result.add(processedTarget);
				continue;
			} else if (ConcordanceColumn.METADATA.name().equals(elemName)) {
				String metadataJSON = prepareMetadata(rec);
				result.add(metadataJSON);
				continue;
			} else if (ConcordanceColumn.TOOLTIP.name().equals(elemName)) {
				// The tooltip column always gets an empty cell, which keeps the later cells in
				// their positions.
				String tooltip = "";
				result.add(tooltip);
				continue;
			} else {
				// Only the display value goes into the row; the raw value is used only in the
				// metadata JSON.
				Tuple<String, String> itemValue = processConcordanceProperty(elem, rec);
				result.add(itemValue.getLeft());
			}
		}
		return result;
	}

	private boolean isApproved(Tu rec) {
		boolean approved = false;
		// Status must not be null; the check is a case-sensitive comparison with the lowercase
		// word approved.
		if (rec.getStatus().equals("approved")) {
			approved = true;
		}
		return approved;
	}

	private String prepareMetadata(Tu rec) {
		boolean reverseMatch = prepareReverseMatch(rec.isMatchReversed());
		String variantLangCode = prepareLanguageVariant(rec);
		boolean approved = isApproved(rec);

		ConcordanceMetadataTO metadataTO = //
				new ConcordanceMetadataTO(reverseMatch, variantLangCode, approved);
		// A metadata column becomes an item only when its display value is non-empty, and its
		// tooltip flag decides whether it goes to the tooltip list or the text list.
		for (FormListingElement elem : metadataListingConf) {
			Tuple<String, String> itemValue = processConcordanceProperty(elem, rec);
			if (TextUtils.isNotEmpty(itemValue.getLeft())) {
				ConcordanceMetadataItem item = //
						ConcordanceMetadataItem.createFromListingElement(elem, itemValue.getLeft(), itemValue.getRight());
				if (elem.getTooltip()) {
					metadataTO.getTooltipItems().add(item);
				} else {
					metadataTO.getTextItems().add(item);
				}
			}
		}
		// Serialized with Gson, so the whole metadata cell is a single JSON string.
		String metadataTOJSON = JsonUtils.toGson(metadataTO);
		return metadataTOJSON;
	}

	/**
	 * Returns Tuple where the left value is Concordance Property result value, and the right value is optional Raw value.
	 * 
	 * @param elem
	 * @param rec
	 * @return
	 */
	private Tuple<String, String> processConcordanceProperty(FormListingElement elem, Tu rec) {
		// Stays null except for the two date columns, where it carries the time in milliseconds as
		// text.
		String rawValue = null;
		String elemName = elem.getName();
		String value;
		if (ConcordanceColumn.CUSTOMER.name().equals(elemName)) {
			value = prepareCustomerName(rec.getCustomer());
		} else if (ConcordanceColumn.PROJECT.name().equals(elemName)) {
			value = prepareProjectName(rec.getProject());
		} else if (ConcordanceColumn.CREATE_DATE.name().equals(elemName)) {
			value = prepareDate(rec.getTudate());
			rawValue = prepareDateRaw(rec.getTudate());
		} else if (ConcordanceColumn.MODIFY_DATE.name().equals(elemName)) {
			value = prepareDate(rec.getChangeDate());
			rawValue = prepareDateRaw(rec.getChangeDate());
		} else if (ConcordanceColumn.FILENAME.name().equals(elemName)) {
			value = prepareFileName(rec.getFilename());
		} else if (ConcordanceColumn.SEGMENT_ID.name().equals(elemName)) {
			value = prepareSegmentId(rec.getSegmentId());
		} else if (ConcordanceColumn.TAGS.name().equals(elemName)) {
			value = prepareTags(rec.getTagsTo());
		} else {
			// A listing name outside these columns, such as SOURCE placed in the metadata listing,
			// stops building the whole row with this exception.
			throw new IllegalArgumentException("Invalid concordance listing item: " + elem);
		}
		return new Tuple<>(value, rawValue);
	}

	private String prepareCustomerName(String customerIdStrRaw) {
		String customerName = "";
		// Without a mapping, the customer column is always empty.
		if (customerIdToNameMapping != null) {
			// Only the text that TextUtils.afterUnderscore returns is used as the id. If it does
			// not parse as a long, getLongQuietly gives null and the name stays empty.
			String customerIdStr = XMLUtils.processCharacterEntities(TextUtils.afterUnderscore(customerIdStrRaw), true);
			Long customerId = LongConversion.getLongQuietly(customerIdStr);
			if (customerId != null) {
				customerName = XMLUtils.processCharacterEntities(customerIdToNameMapping.findCustomerName(customerId), true);
			}
		}
		return customerName;
	}

	private String prepareProjectName(String projectName) {
		String project = XMLUtils.processCharacterEntities(projectName, true);
		return project;
	}

	private String prepareFileName(String fileName) {
		// Null or empty file names become an empty string, so the cell is never null.
		String file = TextUtils.isNotEmpty(fileName) ? fileName : "";
		return file;
	}

	private String prepareDate(final Date tuDate) {
		String formattedDate = "";
		if (tuDate != null) {
			if (dataFormatter != null) {
				formattedDate = dataFormatter.formatDateWithTime(tuDate);
			} else {
				// Used when no formatter is set. A null date gives an empty string.
				formattedDate = tuDate.toString();
			}
		}
		return formattedDate;
	}

	/**
	 * Only needed if date column is a "Date" and not a "String"
	 * 
	 * @param tuDate
	 * @return
	 */
	private String prepareDateRaw(final Date tuDate) {
		String rawDate = null;
		if (tuDate != null) {
			if (dataFormatter != null) {
				// Formatting and then parsing back keeps only the precision that the displayed
				// text shows, so the raw value matches the displayed one. For example, if the
				// format drops seconds, so does the raw value.
				String formattedDateStr = dataFormatter.formatDateWithTime(tuDate);
				try {
					Date formattedDate = dataFormatter.parseDateWithTime(formattedDateStr);
					rawDate = String.valueOf(formattedDate.getTime());
				} catch (ParseException e) {
					// On a parse failure the error is logged and the exact millisecond value is
					// used instead.
					logger.error(ExceptionUtil.getStackTrace(e));
					rawDate = String.valueOf(tuDate.getTime());
				}
			} else {
				rawDate = String.valueOf(tuDate.getTime());
			}
		}
		return rawDate;
	}

	private String prepareSegmentId(String segId) {
		String segmentId = TextUtils.isNotEmpty(segId) ? XMLUtils.processCharacterEntities(segId, true) : "";
		return segmentId;
	}

	private String prepareLanguageVariant(Tu record) {
		String variantLangCode = null;
		// A variant is shown only when variant matching is allowed for the side being searched.
		if ((options.getMatchingOptions().isAllowVariantMatchingForSource() //
				&& options.getSearchIn() == TMSearchType.SOURCE)//
				||
				(options.getMatchingOptions().isAllowVariantMatchingForTarget() //
				&& options.getSearchIn() == TMSearchType.TARGET)) {
			// display variant if different than current search language
			String currentLangCode =
					options.getSearchIn() == TMSearchType.SOURCE ? record.getSrcLang() : record.getTgtLang();
			// Example: searching the source with search language en_GB and a record whose source
			// language is en_US yields en_US. A matching or empty search language yields null.
			if (TextUtils.isNotEmpty(options.getSearchLangCode()) //
					&& !options.getSearchLangCode().equals(currentLangCode)) {
				variantLangCode = currentLangCode;
			}
		}
		return variantLangCode;
	}

	private boolean prepareReverseMatch(boolean matchReversed) {
		// True only when the record was matched reversed and the options also allow reverse
		// matching.
		boolean isReverseMatch = matchReversed && options.getMatchingOptions().isAllowReverseMatching();
		return isReverseMatch;
	}

	private String prepareTags(TmTagsPairsTO tags) {
		// The cast requires the record's tags object to be a TagsPairsTO at runtime, otherwise
		// ClassCastException is thrown.
		Map<String, List<String>> displayTags = DisplayTagsPreparator.process(tagsMapping, (TagsPairsTO)tags);
		// When there are no display tags, the cell is an empty string rather than an empty JSON
		// object.
		String displayTagsJSON = displayTags.isEmpty()
				? ""
				: JsonUtils.toGson(displayTags);
		return displayTagsJSON;
	}
}
