/*
 * Builds a data table from translation units found by a concordance search. decorate marks the
 * search phrase in each record, drops records where the phrase is not found, and turns the rest
 * into rows whose score counts only kept records. Listing columns are first filtered by visibility
 * and by the permission flags in the options. Every kept record is also appended to a list that
 * outlives the call and is read through getTuRecordsAfterDecoration.
 */
package com.calrario.webappcommon.concordance;

import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.text.StemmerFacade;
import com.calrario.tm.db.tu.Tu;
import com.calrario.webappcommon.concordance.exceptions.ConcordancePhraseNotFoundException;
import com.calrario.webapps.utils.common.decorators.ConcordanceColumn;
import com.calrario.webapps.utils.common.decorators.ConcordanceSearchDecorateOptionsTO;
import com.calrario.xtmcommon.configuration.to.DataTableTO;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;
import com.calrario.xtmcommon.configuration.to.FormListingElement;
import com.calrario.xtmcommon.customers.CustomerIdToNameMapping;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Class for converting <code>Translation Unit</code> list to <code>Data Table</code> objects.
 */
public class ConcordanceTableCreator {

	private StemmerFacade stemmer;
	private IDataFormatter dataFormatter;
	private CustomerIdToNameMapping customerIdToNameMapping;
	private ConcordanceSearchDecorateOptionsTO options;
	private FormListingConfiguration listingConf;
	private FormListingConfiguration metadataListingConf;
	private TagsTO tagsMapping;

	/**
	 * Grows with every decorate call and is not cleared here, so after several calls it holds
	 * records from all of them. Within one call its order matches the table rows.
	 */
	private List<Tu> tuRecordsAfterDecoration;

	/**
	 * Constructor.
	 * 
	 * @param stemmer
	 * @param dataFormatter
	 * @param options
	 */
	public ConcordanceTableCreator(StemmerFacade stemmer, IDataFormatter dataFormatter,
			CustomerIdToNameMapping customerIdToNameMapping, ConcordanceSearchDecorateOptionsTO options,
			FormListingConfiguration listingConf, FormListingConfiguration metadataListingConf,
			TagsTO tagsMapping) {
		this.stemmer = stemmer;
		this.dataFormatter = dataFormatter;
		this.customerIdToNameMapping = customerIdToNameMapping;
		this.options = options;
		this.listingConf = listingConf;
		this.metadataListingConf = metadataListingConf;
		this.tagsMapping = tagsMapping;

		tuRecordsAfterDecoration = new ArrayList<>();
	}

	/**
	 * Function decorates found TU records to show them as <code>Data Table object</code>.
	 *
	 * @param records
	 * @param searchPhrase
	 */
	public DataTableTO decorate(List<Tu> records, String searchPhrase) {
		DataTableTO result = new DataTableTO();
		List<List<String>> tableData = new ArrayList<>();
		// One preparator serves all records; its marked getters reflect the last process call, so
		// they are read right after it.
		ConcordanceResultTextPreparator textPreparator = //
				new ConcordanceResultTextPreparator(options, stemmer);
		// Both listing configurations are filtered once per call, before any row is built.
		ConcordanceTableConverter tableConverter = //
				new ConcordanceTableConverter(//
						prepareRestrictedListingConf(listingConf), //
						prepareRestrictedListingConf(metadataListingConf), //
						customerIdToNameMapping, //
						options, //
						dataFormatter,
						tagsMapping);

		int numberOfHits = 0;
		for (int i = 0, len = records.size(); i < len; i++) {
			Tu rec = records.get(i);
			try {
				// When the phrase is not found this throws, and that record gets no row, no score
				// and no entry in the decorated list.
				textPreparator.process(rec, searchPhrase);
			} catch (ConcordancePhraseNotFoundException e) {
				continue;
			}
			String markedProcessedSource = textPreparator.getMarkedSource();
			String processTarget = textPreparator.getMarkedTarget();

			List<String> rowData = //
					tableConverter.processSingleRecord(rec, markedProcessedSource, processTarget, numberOfHits);

			tableData.add(rowData);
			numberOfHits++;

			tuRecordsAfterDecoration.add(rec);
		}

		result.setAaData(tableData);
		// Both totals are the number of kept rows, not records.size().
		result.setiTotalRecords(numberOfHits);
		result.setiTotalDisplayRecords(numberOfHits);
		return result;
	}

	/**
	 * Function that removes listing configuration values that should be visible only after permission check.
	 * 
	 * @param listingConf
	 * @return
	 */
	private List<FormListingElement> prepareRestrictedListingConf(FormListingConfiguration listingConf) {
		Predicate<FormListingElement> listingFilter = //
				(elem) -> {
					// Hidden elements are dropped whatever the permissions say.
					boolean canAdd = elem.getVisible();
					if (canAdd) {
						// FILENAME is controlled by the project name permission, the same as
						// PROJECT, while CUSTOMER and SEGMENT_ID have their own flags. Any other
						// visible column is always kept.
						boolean shouldRemove = //
								ConcordanceColumn.CUSTOMER.name().equals(elem.getName()) && !options.isCanShowCustomer() //
										|| ConcordanceColumn.PROJECT.name().equals(elem.getName()) && !options.isCanShowProjectName() //
										|| ConcordanceColumn.FILENAME.name().equals(elem.getName()) && !options.isCanShowProjectName() //
										|| ConcordanceColumn.SEGMENT_ID.name().equals(elem.getName()) && !options.isCanShowSegmentId();
						canAdd = !shouldRemove;
					}
					return canAdd;
				};
		// Requires the configuration to have a form listing group; the stream keeps the configured
		// column order.
		List<FormListingElement> listing = listingConf.getFormListingGroup().getFormListingElements().stream()//
				.filter(listingFilter)//
				.collect(Collectors.toList());
		return listing;
	}

	/**
	 * Gets the value of tuRecordsAfterDecoration.
	 * 
	 * @return the value of tuRecordsAfterDecoration
	 */
	public List<Tu> getTuRecordsAfterDecoration() {
		// Returns the field itself, so callers see records added by later decorate calls.
		return tuRecordsAfterDecoration;
	}

}
