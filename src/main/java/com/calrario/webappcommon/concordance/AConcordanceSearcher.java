/*
 * Runs a concordance search in a fixed order. process first checks that both languages and the
 * memory customer list are set, then builds a stemmer for the searched side and lets the subclass
 * adjust the options. It then queries a concordance search taken from the factory and hands the
 * hits to ConcordanceTableCreator. Subclasses supply the registry context, formatter, listing
 * configurations, customer name mapping and tags through abstract hooks. The table and the
 * decorated records are stored in fields and are filled only by a successful process call, so the
 * getters return null before that.
 */
package com.calrario.webappcommon.concordance;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.StemmerFacade;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.api.utils.exceptions.XTMContextException;
import com.calrario.tm.db.concordance.ConcordanceException;
import com.calrario.tm.db.concordance.ConcordanceSearchFactory;
import com.calrario.tm.db.concordance.IConcordanceSearch;
import com.calrario.tm.db.operations.dtos.SegmentSearchDTO;
import com.calrario.tm.db.operations.dtos.SegmentSearchSourceEnum;
import com.calrario.tm.db.tu.Tu;
import com.calrario.tm.process.workflow.NotSupportedException;
import com.calrario.webappcommon.analysis.exceptions.IllegalParameterException;
import com.calrario.webapps.utils.common.decorators.ConcordanceSearchDecorateOptionsTO;
import com.calrario.xtmcommon.configuration.to.DataTableTO;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;
import com.calrario.xtmcommon.customers.CustomerIdToNameMapping;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.util.List;

/**
 * Performs search in DB, processes the result and creates DataTO for UI. Searches for text found in TM database,
 * using for searching and result processing concrete instances of classes.
 * 
 * @see IConcordanceSearch
 * @see ConcordanceTableCreator
 */
public abstract class AConcordanceSearcher {

	private static XTMLogger logger = new XTMLogger(AConcordanceSearcher.class);
	// options for search
	protected final String srcLang;
	protected final String tgtLang;
	protected final String client;

	protected final List<String> memoryCustomers;
	// options for decorate
	protected final ConcordanceSearchDecorateOptionsTO options;
	/**
	 * Not set by the constructor; search passes whatever this holds at query time to the
	 * concordance search init, so it stays null unless a subclass assigns it, for example in
	 * prepareOptions.
	 */
	protected List<String> projects;

	// results of decorate
	private StemmerFacade stemmer;
	private DataTableTO tableTO;
	private List<Tu> tuRecordsAfterDecoration;

	/**
	 * Constructs a searcher.
	 * 
	 * @param srcLang
	 *            is the source language of display results.
	 * @param tgtLang
	 *            is the target language of display results.
	 * @param client
	 *            is the name of the client.
	 * @param memoryCustomers
	 *            where the concordance search should have its results from.
	 * @param options
	 *            parameters from the search.
	 */
	protected AConcordanceSearcher(String srcLang, String tgtLang, String client, List<String> memoryCustomers,
			ConcordanceSearchDecorateOptionsTO options) {
		super();
		// Hyphens become underscores, so en-US is stored as en_US before validation and search use
		// the codes; a null language fails here with a NullPointerException rather than in
		// validate.
		this.srcLang = srcLang.replaceAll("-", "_");
		this.tgtLang = tgtLang.replaceAll("-", "_");
		this.client = client;
		this.memoryCustomers = memoryCustomers;
		this.options = options;
	}

	/**
	 * Process concordance.
	 * 
	 * @param phrase
	 *            to found in concordance
	 * @throws XTMContextException
	 * @throws ConcordanceException
	 * @throws NotSupportedException
	 * @throws TextUtilsException
	 * @throws IllegalParameterException
	 */
	public void process(String phrase)
			throws XTMContextException, NotSupportedException, ConcordanceException, TextUtilsException,
			IllegalParameterException {
		// Validation runs before any stemmer, search or table is built, so a failed check throws
		// without touching the stored results of an earlier call.
		if (validate()) {
			prepareData();
			List<Tu> tuRecordsDb = search(phrase);
			decorate(tuRecordsDb, phrase);
		} else {
			throw new IllegalParameterException("Some parameters are not defined!");
		}
	}

	/**
	 * Validates parameters passed in constructor
	 */
	private boolean validate() {
		// An empty memoryCustomers list fails validation just like an empty language code; client
		// is not checked.
		boolean result = TextUtils.isNotEmpty(srcLang) && TextUtils.isNotEmpty(tgtLang)
				&& ArrayUtils.isNotEmpty(memoryCustomers);
		return result;
	}

	/**
	 * Method to prepare data for concordance search
	 * 
	 * @throws TextUtilsException
	 */
	private void prepareData() throws TextUtilsException {
		// The stemmer follows the searched side: the source language for SOURCE and the target
		// language for every other search type, so stemming uses the language of the text being
		// matched.
		if (options.getSearchIn() == TMSearchType.SOURCE) {
			stemmer = new StemmerFacade(srcLang, true);
		} else {
			stemmer = new StemmerFacade(tgtLang, true);
		}
		// prepareOptions runs after the stemmer exists and before search reads projects and
		// options, so any change it makes reaches the query.
		prepareOptions();
	}

	/**
	 * Method to perform the search
	 * 
	 * @param phrase
	 * @throws XTMContextException
	 * @throws NotSupportedException
	 * @throws ConcordanceException
	 */
	private List<Tu> search(String phrase)
			throws XTMContextException, NotSupportedException, ConcordanceException {
		// A search is obtained from the factory on every call and must be initialised with
		// context, languages, projects, memory customers and matching options before lookupWord is
		// called.
		IConcordanceSearch cs = ConcordanceSearchFactory.getInstance();
		cs.init(getTmContext(), srcLang, tgtLang, projects, memoryCustomers, options.getMatchingOptions());
		// The DTO is marked as a concordance search and carries the phrase unchanged, together
		// with the search side, match type, tags, result limit and approved-only flag taken from
		// options.
		SegmentSearchDTO searchDTO = new SegmentSearchDTO(SegmentSearchSourceEnum.CONCORDANCE);

		searchDTO.setPhrase(phrase);
		searchDTO.setSearchIn(options.getSearchIn());
		searchDTO.setMatchType(options.getMatchType());
		searchDTO.setTags(options.getTags());
		searchDTO.setMaxResults(options.getMaxResults());
		searchDTO.setApprovedOnly(options.getApprovedOnly());
		List<Tu> tuRecordsDb = cs.lookupWord(searchDTO);

		return tuRecordsDb;
	}

	/**
	 * Creates DataTableTO with results from concordance search
	 * 
	 * @param records
	 * @param phrase
	 * @throws TextUtilsException
	 */
	private void decorate(List<Tu> records, String phrase) throws TextUtilsException {
		// The creator gets the stemmer built in prepareData plus the subclass hooks, and each hook
		// is called once per process call.
		ConcordanceTableCreator concordanceDecorator = new ConcordanceTableCreator(stemmer, getDataFormatter(),
				obtainCustomersMapping(), options, getListing(), getMetadataListing(),
				getTagsMapping());
		tableTO = concordanceDecorator.decorate(records, phrase);
		// Read straight after decorate, so the stored records always belong to the table that was
		// just built.
		tuRecordsAfterDecoration = concordanceDecorator.getTuRecordsAfterDecoration();

	}

	/**
	 * Obtains mapping of customer IDs to customer names
	 * 
	 * @return {@link CustomerIdToNameMapping}
	 */
	protected abstract CustomerIdToNameMapping obtainCustomersMapping();

	/**
	 * Obtains the data formatter
	 * 
	 * @return {@link IDataFormatter}
	 */
	protected abstract IDataFormatter getDataFormatter();

	/**
	 * Obtains the listing configuration.
	 * 
	 * @return {@link FormListingConfiguration}
	 */
	protected abstract FormListingConfiguration getListing();

	/**
	 * Obtains the listing metadata configuration.
	 * 
	 * @return {@link FormListingConfiguration}
	 */
	protected abstract FormListingConfiguration getMetadataListing();

	/**
	 * Obtains the TM context
	 * 
	 * @return {@link IRegistryContext}
	 */
	protected abstract IRegistryContext getTmContext();

	/**
	 * Prepares the options before the search and decoration are performed.
	 */
	protected abstract void prepareOptions();

	/**
	 * Gets the tags mapping.
	 * 
	 * @return {@link TagsTO}
	 */
	protected abstract TagsTO getTagsMapping();

	/**
	 * Gets {@link #tuRecordsAfterDecoration}
	 * 
	 * @return List<Tu>
	 */
	public List<Tu> getTuRecordsAfterDecoration() {
		return tuRecordsAfterDecoration;
	}

	/**
	 * Gets {@link #tableTO}
	 * 
	 * @return {@link DataTableTO}
	 */
	public DataTableTO getTableTO() {
		return tableTO;
	}

}
