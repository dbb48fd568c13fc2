/*
 * Holds the inputs and options for one file-analysis run as a mutable bean that is passed on as a
 * Specification. The constructors fix the input files, XLIFF writer factory, registry context,
 * customer, custom ITS config files, SRX rule providers and context helper. Everything else is
 * filled in afterwards through setters, so optional parts must be set before the object is handed
 * on. Getters return the stored references directly, so lists and maps are shared with whoever set
 * them. Unset fields read as null, false or the default given at their declaration.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.text.segment.IExtensionAwareSRXRulesProvider;
import com.calrario.common.text.segment.ISRXRulesProvider;
import com.calrario.tm.api.dto.AutoQuotConvertionOptions;
import com.calrario.tm.api.dto.InputFilesList;
import com.calrario.tm.api.dto.Provider;
import com.calrario.tm.api.dto.Specification;
import com.calrario.tm.api.dto.URLStringKey;
import com.calrario.tm.api.dto.XTMFileWriter;
import com.calrario.tm.api.dto.XmlInputFilesList;
import com.calrario.tm.api.dto.XtmExtraMatchesFactory;
import com.calrario.tm.api.dto.XtmWriterFactory;
import com.calrario.tm.api.dto.autoConversion.AutoConvertionOptions;
import com.calrario.tm.api.its.CustomItsSelectorLink;
import com.calrario.tm.api.its.DefaultItsPriority;
import com.calrario.tm.api.xml.xliff.metrics.Metrics;
import com.calrario.xtmcommon.registry.helpers.ExtractMultiContextHelper;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class AnalyseFilesSpecs implements Specification  {

    private InputFilesList inputFiles;
    private XmlInputFilesList xmlInputFiles;
    /**
     * Head of the custom ITS selector chain; it stays null unless setItsChainLinks is called.
     */
    private CustomItsSelectorLink itsChainLinks = null;
    /**
     * Starts at FIRST, so a caller that never calls setDefaultItsPriority reads FIRST rather than
     * null.
     */
    private DefaultItsPriority defaultItsPriority = DefaultItsPriority.FIRST;
    private XtmWriterFactory <URLStringKey> xliffWriterFactory;
    private XTMFileWriter sourceTMWriterFactory;
    private XTMFileWriter itsWriterFactory;
    /**
     * Both previous-version providers start null and are filled only by their setters, so readers
     * get null until those run.
     */
    private Provider <URL, URL> previousSourceProvider = null;
    private Provider <URLStringKey, URL> previousTargetProvider = null;
    /**
     * Metrics keyed by String; null until setTotalMetrics runs, and stored by reference so writer
     * and reader share one map instance.
     */
    private Map <String,Metrics> totalMetrics = null;
    private IRegistryContext tmContext;
    private String customer;
    private String project;
    private String projectReferenceId;
    private List<String> memoryCustomers;
    private List<String> tmSectionIds;
    private IAnalysisListener analysisListener;
    private List<IXtmXliffDecorator> xliffDecorators;
    private XtmExtraMatchesFactory<URL> extraMatchesProvider;
    /**
     * Keeps the boolean default false unless setThrowExceptionOnFirstFailure is called.
     */
    private boolean throwExceptionOnFirstFailure;
    private boolean useOnlyApprovedMemory = false;
    private AutoConvertionOptions autoConvertionOptions;
    private AutoQuotConvertionOptions autoQuotConvertionOptions;
    /**
     * The three final fields are assigned only in the constructor and have no setters, so they
     * cannot be replaced after construction.
     */
    private final List<File> customItsConfigFiles;
    private final ISRXRulesProvider srxRulesProvider;
    private final IExtensionAwareSRXRulesProvider customSrxRulesProvider;
    private XtmWriterFactory <URLStringKey> sklWriterFactory;
    private AnalysisFilesSpecOptions specOptions;
    private PrevDocumentInformatorsFactory prevDocumentInformatorFactory;

    /**
     * Assigned only through the constructor, with no setter, so it stays fixed for the life of the
     * object.
     */
    private ExtractMultiContextHelper extractContextHelper;

    /**
     * Delegates to the full constructor with customSrxRulesProvider set to null and passes every
     * other argument through unchanged.
     */
    public AnalyseFilesSpecs(XmlInputFilesList xmlInputFiles, XtmWriterFactory <URLStringKey> xliffWriterFactory, IRegistryContext tmContext, String customer, List<File> customItsConfigFiles, ISRXRulesProvider srxRulesProvider, ExtractMultiContextHelper extractContextHelper) {
        this(xmlInputFiles, xliffWriterFactory, tmContext, customer, customItsConfigFiles, srxRulesProvider, null, extractContextHelper);
    }

    /**
     * Stores each argument as given, with no null checks and no copying, so the caller's
     * customItsConfigFiles list is the same one getCustomItsConfigFiles later returns.
     */
    public AnalyseFilesSpecs(XmlInputFilesList xmlInputFiles, XtmWriterFactory <URLStringKey> xliffWriterFactory, IRegistryContext tmContext, String customer, List<File> customItsConfigFiles, ISRXRulesProvider srxRulesProvider, IExtensionAwareSRXRulesProvider customSrxRulesProvider, ExtractMultiContextHelper extractContextHelper) {
        this.xmlInputFiles = xmlInputFiles;
        this.xliffWriterFactory = xliffWriterFactory;
        this.tmContext = tmContext;
        this.customer = customer;
        this.customItsConfigFiles = customItsConfigFiles;
        this.srxRulesProvider = srxRulesProvider;
        this.customSrxRulesProvider = customSrxRulesProvider;
        this.extractContextHelper = extractContextHelper;
    }

    @Override
    public boolean verify() {
        return true;
    }

    /**
     * Replaces the map reference; passing null brings back the initial unset state.
     */
    public void setTotalMetrics(Map<String,Metrics> totalMetrics) {
        this.totalMetrics = totalMetrics;
    }

    public Map<String,Metrics> getTotalMetrics() {
        return totalMetrics;
    }

    public InputFilesList getInputFiles2() {
        return inputFiles;
    }

    public XmlInputFilesList getXmlInputFiles() {
        return xmlInputFiles;
    }

    public CustomItsSelectorLink getItsChainLinks() {
        return itsChainLinks;
    }

    public XtmWriterFactory <URLStringKey> getXliffWriterFactory() {
        return xliffWriterFactory;
    }

    public Provider <URL, URL> getPreviousSourceProvider() {
        return previousSourceProvider;
    }

    public Provider <URLStringKey, URL> getPreviousTargetProvider() {
        return previousTargetProvider;
    }

    public DefaultItsPriority getDefaultItsPriority() {
        return defaultItsPriority;
    }

    public IRegistryContext getTmContext() {
        return tmContext;
    }

    /**
     * Stores only the head link; the CustomItsSelectorLink constructor has already linked it to
     * its successors.
     */
    public void setItsChainLinks(CustomItsSelectorLink itsChainLinks) {
        this.itsChainLinks = itsChainLinks;
    }

    /**
     * Accepts null, which overrides the FIRST default, so readers must then handle null.
     */
    public void setDefaultItsPriority(DefaultItsPriority defaultItsPriority) {
        this.defaultItsPriority = defaultItsPriority;
    }

    public void setPreviousSourceProvider(Provider <URL, URL> previousSourceProvider) {
        this.previousSourceProvider = previousSourceProvider;
    }

    public void setPreviousTargetProvider(Provider <URLStringKey, URL> previousTargetProvider) {
        this.previousTargetProvider = previousTargetProvider;
    }

    public String getCustomer() {
        return customer;
    }

    /**
     * Returns the list passed to setMemoryCustomers, not a copy; it is null until that setter
     * runs.
     */
    public List<String> getMemoryCustomers() {
        return memoryCustomers;
    }

    public void setMemoryCustomers(List<String> memoryCustomers) {
        this.memoryCustomers = memoryCustomers;
    }

    /**
     * Same sharing as the memory customers list: the caller's list is returned, and it is null
     * until set.
     */
    public List<String> getTmSectionIds() {
        return tmSectionIds;
    }

    public void setTmSectionIds(List<String> tmSectionIds) {
        this.tmSectionIds = tmSectionIds;
    }
    public IAnalysisListener getAnalysisListener() {
        return analysisListener;
    }

    public void setAnalysisListener(IAnalysisListener analysisListener) {
        this.analysisListener = analysisListener;
    }

    public XTMFileWriter getSourceTMWriterFactory() {
        return sourceTMWriterFactory;
    }

    /**
     * The writer passed in is kept in the sourceTMWriterFactory field and comes back from
     * getSourceTMWriterFactory.
     */
    public void setSourceTMWriterFactory(XTMFileWriter sourceTMWriter) {
        this.sourceTMWriterFactory = sourceTMWriter;
    }

    public XTMFileWriter getItsWriterFactory() {
        return itsWriterFactory;
    }

    /**
     * The writer passed in is kept in the itsWriterFactory field and comes back from
     * getItsWriterFactory.
     */
    public void setItsWriterFactory(XTMFileWriter itsWriter) {
        this.itsWriterFactory = itsWriter;
    }

    public XtmExtraMatchesFactory<URL> getExtraMatchesProvider() {
        return extraMatchesProvider;
    }

    public void setExtraMatchesProvider(XtmExtraMatchesFactory<URL> extraMatchesProvider) {
        this.extraMatchesProvider = extraMatchesProvider;
    }

    public List<IXtmXliffDecorator> getXliffDecorators() {
        return xliffDecorators;
    }

    /**
     * Keeps the caller's list as it is, so later changes to that list show through
     * getXliffDecorators.
     */
    public void setXliffDecorators(List<IXtmXliffDecorator> xliffDecorators) {
        this.xliffDecorators = xliffDecorators;
    }

    public boolean isThrowExceptionOnFirstFailure() {
        return throwExceptionOnFirstFailure;
    }

    /**
     * Replaces the false default; there is no other way to change this flag after construction.
     */
    public void setThrowExceptionOnFirstFailure(boolean throwExceptionOnFirstFailure) {
        this.throwExceptionOnFirstFailure = throwExceptionOnFirstFailure;
    }

    public boolean isUseOnlyApprovedMemory() {
        return useOnlyApprovedMemory;
    }

    /**
     * Overrides the false default set at the field declaration.
     */
    public void setUseOnlyApprovedMemory(boolean useOnlyApprovedMemory) {
        this.useOnlyApprovedMemory = useOnlyApprovedMemory;
    }

    public List<File> getCustomItsConfigFiles() {
        return customItsConfigFiles;
    }

    public AutoConvertionOptions getAutoConvertionOptions() {
        return autoConvertionOptions;
    }

    public void setAutoConvertionOptions(AutoConvertionOptions autoConvertionOptions) {
        this.autoConvertionOptions = autoConvertionOptions;
    }

    public AutoQuotConvertionOptions getAutoQuotConvertionOptions() {
        return autoQuotConvertionOptions;
    }

    public void setAutoQuotConvertionOptions(
            AutoQuotConvertionOptions autoQuotConvertionOptions) {
        this.autoQuotConvertionOptions = autoQuotConvertionOptions;
    }

    public ISRXRulesProvider getSrxRulesProvider() {
        return srxRulesProvider;
    }

    /**
     * Null whenever the object was built with the seven-argument constructor.
     */
    public IExtensionAwareSRXRulesProvider getCustomSrxRulesProvider() {
        return customSrxRulesProvider;
    }

    public XtmWriterFactory <URLStringKey> getSklWriterFactory() {
        return sklWriterFactory;
    }

    /**
     * Stored separately from the XLIFF writer factory; it is null until this setter is called.
     */
    public void setSklWriterFactory(XtmWriterFactory <URLStringKey> sklWriterFactory) {
        this.sklWriterFactory = sklWriterFactory;
    }

    public AnalysisFilesSpecOptions getSpecOptions() {
        return specOptions;
    }

    /**
     * Stores the options bean by reference, so changes made to it after this call are seen by
     * every reader of getSpecOptions.
     */
    public void setSpecOptions(AnalysisFilesSpecOptions specOptions) {
        this.specOptions = specOptions;
    }

    public PrevDocumentInformatorsFactory getPrevDocumentInformatorFactory() {
        return prevDocumentInformatorFactory;
    }

    /**
     * Null until set; nothing in this class creates a factory on its own.
     */
    public void setPrevDocumentInformatorFactory(PrevDocumentInformatorsFactory prevDocumentInformatorFactory) {
        this.prevDocumentInformatorFactory = prevDocumentInformatorFactory;
    }

	public String getProject() {
		return project;
	}

	/**
	 * Project and project reference id are independent fields; setting one leaves the other
	 * untouched and possibly null.
	 */
	public void setProject(String project) {
		this.project = project;
	}

	public String getProjectReferenceId() {
		return projectReferenceId;
	}

	public void setProjectReferenceId(String projectReferenceId) {
		this.projectReferenceId = projectReferenceId;
	}

    public ExtractMultiContextHelper getExtractContextHelper() {
        return extractContextHelper;
    }
}
