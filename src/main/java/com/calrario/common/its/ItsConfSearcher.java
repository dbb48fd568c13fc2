/*
 * Resolves, for one document described by an ItsSelectorTO, the ITS configuration entry to use and
 * the files that entry points to. findItsConfEntry walks the conf files in priority order. For
 * each existing file it either reuses a cached ItsEntry or parses the file and keeps the most
 * specific rule for the selector's extension, then merges that rule into one result in which the
 * first non-null value of each field wins. The cache is a static map shared by every instance,
 * keyed by conf file and selector, and refreshed when the file changes. The other public methods
 * read that merged entry, and the preview methods also check that the referenced stylesheet
 * exists.
 */
package com.calrario.common.its;

import com.calrario.common.XTMLogger;
import com.calrario.common.its.chain.ItsSelectorTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ItsConfSearcher implements IItsFilesSearcher  {

    private static XTMLogger logger = new XTMLogger(ItsConfSearcher.class);
    
    /**
     * Conf files in priority order: an earlier file fills its fields before any later file is
     * consulted.
     */
    private final List<ItsConfFile> configFiles;

    // static member (deemed global for application by default)
    private static final Map<ItsConfEntryCacheKey, ItsConfEntryCacheValue> ITS_CONF_ENTRY_CACHE
     = new ConcurrentHashMap<ItsConfEntryCacheKey, ItsConfEntryCacheValue>();
    
    /**
     * Custom files go first and the default conf last, so any field a custom conf sets overrides
     * the default. Each custom file uses its own parent directory as its conf dir, while the
     * default uses defaultConfDir. A null list gives a searcher over the default alone.
     */
    public ItsConfSearcher(File defaultItsConf, File defaultConfDir, List<File> customConfigFiles) {
        configFiles = new ArrayList<ItsConfFile>();
        if (customConfigFiles != null) {
            for (File itsFile : customConfigFiles) {
                configFiles.add(new ItsConfFile(itsFile, itsFile.getParentFile()));
            }
        }
        configFiles.add(new ItsConfFile(defaultItsConf, defaultConfDir));
    }
    
    /**
     * @param configFiles
     */
    public ItsConfSearcher(List<File> configFiles) {
        // The given order is kept and becomes the priority order; unlike the other constructor, no
        // default conf is appended.
        this.configFiles = new ArrayList<ItsConfFile>();
        for (File itsFile : configFiles) {
             this.configFiles.add(new ItsConfFile(itsFile, itsFile.getParentFile()));
        }
    }
    
    public File findItsFile(ItsSelectorTO itsSelectorTO) throws ItsException {
        File itsFile = null;
        // findItsConfEntry in this class always returns an entry, so a null result here means no
        // matching conf supplied an ITS file.
        IItsFileProvider itsConfEntry = findItsConfEntry(itsSelectorTO);
        if(itsConfEntry != null) {
            itsFile = itsConfEntry.getItsFile();
        }
        return itsFile;
    }
    
    /**
     * Find the xLSL provided
     * 
     * @param itsSelectorTO
     * @return
     * @throws ItsException
     */
    public File findXsltHTMLPreviewFile(ItsSelectorTO itsSelectorTO) throws ItsException {
        File xsltFile = null;
        ItsEntry itsConfEntry = findItsConfEntry(itsSelectorTO);
       
        if (itsConfEntry != null) {
            File xsltHTMLPreviewFile = itsConfEntry.getXsltHTMLPreview();
            // The preview path is returned only when some conf set it and the file exists on disk;
            // otherwise the result is null, as decided in findXsltPreviewFile.
            xsltFile = findXsltPreviewFile(itsSelectorTO, xsltHTMLPreviewFile);
        }
        return xsltFile;
    }
    
    
    /**
     * Find the xLSL provided
     * 
     * @param itsSelectorTO
     * @return
     * @throws ItsException
     */
    public File findXsltPDFPreviewFile(ItsSelectorTO itsSelectorTO) throws ItsException {
        File xsltFile = null;
        ItsEntry itsConfEntry = findItsConfEntry(itsSelectorTO);
       
        if (itsConfEntry != null) {
            File xsltPDFPreviewFile = itsConfEntry.getXsltPDFPreview();
            xsltFile = findXsltPreviewFile(itsSelectorTO, xsltPDFPreviewFile);
        }
        return xsltFile;
    }


    /**
     * Find the xLSL provided
     * 
     * @param itsSelectorTO
     * @return
     * @throws ItsException
     */
    public File findXsltColourPDFPreviewFile(ItsSelectorTO itsSelectorTO) throws ItsException {
        File xsltFile = null;
        ItsEntry itsConfEntry = findItsConfEntry(itsSelectorTO);
       
        if (itsConfEntry != null) {
            File xsltColourPDFPreviewFile = itsConfEntry.getXsltColourPDFPreview();
            xsltFile = findXsltPreviewFile(itsSelectorTO, xsltColourPDFPreviewFile);
        }
        return xsltFile;
    }

    
    /**
     * Find the xLSL provided
     * 
     * @param itsSelectorTO
     * @return
     * @throws ItsException
     */
    public File findXsltColourHTMLPreviewFile(ItsSelectorTO itsSelectorTO) throws ItsException {
        File xsltFile = null;
        ItsEntry itsConfEntry = findItsConfEntry(itsSelectorTO);
       
        if (itsConfEntry != null) {
            File xsltColourHTMLPreviewFile = itsConfEntry.getXsltColourHTMLPreview();
            xsltFile = findXsltPreviewFile(itsSelectorTO, xsltColourHTMLPreviewFile);
        }
        return xsltFile;
    }

    
    public boolean isAntenaHouseMiddleManEnabled(ItsSelectorTO itsSelectorTO) throws ItsException {
        ItsEntry foundItsEntry = findItsConfEntry(itsSelectorTO);
        // A missing entry and an unset flag both give false, so the result is true only when some
        // conf explicitly enables the middle man.
        Boolean antenaHouseMiddleManEnabled = (foundItsEntry != null) ? foundItsEntry
                .getAntenaHouseMiddleManEnabled() : Boolean.FALSE;
        return (antenaHouseMiddleManEnabled != null) ? antenaHouseMiddleManEnabled.booleanValue() : false;
    }

    /**
     * Find the xLSL provided
     * 
     * @param itsSelectorTO
     * @param xsltPreviewFile
     * @return
     */
    private File findXsltPreviewFile(ItsSelectorTO itsSelectorTO, File xsltPreviewFile) {
        File xsltFile = null;
        // A null path means no conf set this preview and returns null without logging. A path that
        // is set but missing is logged as an error and also returns null, so callers cannot tell
        // the two cases apart from the result.
        if (xsltPreviewFile != null) {
            // found file
            if (xsltPreviewFile.exists()) {
                logger.info("XSLT found for " + itsSelectorTO + " - " + xsltPreviewFile);
                xsltFile = xsltPreviewFile;
            } else {
                logger.error("XLST entry found but file does not exists: " + itsSelectorTO + " - "
                        + xsltPreviewFile);
            }
        }
        return xsltFile;
    }

    @Override
    public ItsEntry findItsConfEntry(ItsSelectorTO itsSelectorTO) throws ItsException {
        // The accumulator starts with every field unset. Each conf can fill only the fields that
        // are still null, so later files act purely as fallbacks.
        ItsEntry finalEntry = new ItsEntry(null);
        for (ItsConfFile config : configFiles) {
            File confFile = config.getConfFile();
            // Null or missing conf files are skipped silently; for example, a custom path with no
            // conf on disk contributes nothing.
            if (confFile != null && confFile.exists()) {
                // There is one cache entry per pair of conf file and selector, so the same file
                // looked up for different selectors is parsed and cached separately.
                ItsConfEntryCacheKey confEntryCacheKey = new ItsConfEntryCacheKey(confFile, itsSelectorTO);
                ItsConfEntryCacheValue itsConfEntryCacheValue = ITS_CONF_ENTRY_CACHE.get(confEntryCacheKey);
                // A cached entry is used only while hasFileBeenModified reports the file unchanged
                // against the stored timestamp, so an edited conf is parsed again on the next
                // lookup.
                if(itsConfEntryCacheValue != null && !itsConfEntryCacheValue.hasFileBeenModified(confFile)) {
                    // conf file has not been modified  - return from cache
                    ItsEntry cachedEntry = itsConfEntryCacheValue.getItsEntry();
                    // rewriteEntryValues calls setters only on finalEntry, so the cached ItsEntry
                    // is only read here.
                    rewriteEntryValues(finalEntry, cachedEntry);
                } else {
                    // Conf file has not been in cache or has been modified - reparse with data
                    ItsEntry parsedItsEntry = parseItsConfFile(itsSelectorTO, config, confFile);
                    // When no rule in the file serves the selector, nothing is cached, so that
                    // file is parsed again on every lookup for this selector.
                    if(parsedItsEntry != null) {
                        // Process parsed ITS entry
                        rewriteEntryValues(finalEntry, parsedItsEntry);

                        // Add parsed entry to cache
                        ItsConfEntryCacheValue confEntryCacheValue = new ItsConfEntryCacheValue(parsedItsEntry, confFile.lastModified());
                        // The map is static and shared by all searchers. Two threads that miss at
                        // the same moment may both parse the file, and the later put replaces the
                        // earlier value.
                        ITS_CONF_ENTRY_CACHE.put(confEntryCacheKey, confEntryCacheValue);
                    }
                }
            }
        }
    
        // For example, if a customer conf sets processHtml false and the default sets it true
        // along with an HTML preview, the result has processHtml false from the customer conf and
        // the preview from the default.
        return finalEntry;
    }


    public ItsEntry findItsConfEntry(String extension, String namespace, String publicId,
            String rootName) throws ItsException {
        // ItsSelectorTO takes extension, root name, namespace and public id, an order that differs
        // from this method's parameters, so the arguments are reordered here.
        ItsSelectorTO itsSelectorTO = new ItsSelectorTO(extension, rootName, namespace, publicId);
        ItsEntry finalEntry = findItsConfEntry(itsSelectorTO);
        return finalEntry;
    }


    /**
     * Method called when ItsEntry for given conf has been not found in cache or is outdated.
     * 
     * @param itsSelectorTO
     * @param config
     * @param confFile
     * @return parsed ITS Entry
     * @throws ItsException
     */
    private ItsEntry parseItsConfFile(ItsSelectorTO itsSelectorTO, ItsConfFile config, File confFile)
            throws ItsException {
        ItsEntry resultItsEntry = null;
        // The whole file is parsed on every miss, but only the rules for the selector's extension
        // are used.
        ItsConfParser parser = new ItsConfParser(confFile, config.getConfDir());
        parser.parse();
        Map<String, List<ItsEntry>> rules = parser.getResultsByExtensions();
        // The extension is lower-cased before lookup, so only map keys stored in lower case can
        // match; a missing key leaves the result null.
        List<ItsEntry> extensionRules = rules.get(itsSelectorTO.getFileExtension().toLowerCase());

        if (extensionRules != null) {
            for (ItsEntry entry : extensionRules) {
                if (entry.canServe(itsSelectorTO.getNamespace(), itsSelectorTO.getPublicId(),
                        itsSelectorTO.getRootNodeName())) {
                    // The first serving entry is always taken because the current entry is null.
                    // After that, a tie keeps the earlier entry, since isMoreSpecific needs a
                    // strictly positive score.
                    if(isMoreSpecific(entry, resultItsEntry)) {
                        resultItsEntry = entry;
                    }
                }
            }
        }
        return resultItsEntry;
    }


    /**
     * Scores the new entry against the current one on three attributes: namespace, public id and
     * non-empty root names. Each attribute the new entry has and the current lacks adds 1, the
     * reverse subtracts 1, and having both or neither counts 0. For example, if the current entry
     * has only a namespace and the new one has a public id and root names, the score is -1 + 1 + 1
     * = 1, so the new entry wins.
     */
    private boolean isMoreSpecific(ItsEntry newEntry, ItsEntry currentEntry) {
            boolean result = false;
            if(currentEntry==null)
            {
                result = true;
            }
            else
            {
                int moreSpecificAttributesCount = 0;
                
                // if current entry has namespace but next doesnt it mean it current entry is more specific
                if(currentEntry.getNamespace()==null && newEntry.getNamespace()!=null)
                {
                    moreSpecificAttributesCount++;
                }
                else if(currentEntry.getNamespace()!=null && newEntry.getNamespace()==null)
                {
                    moreSpecificAttributesCount--;
                }
                
                
                // if current entry has publicId but next doesnt it mean it current entry is more specific
                if(currentEntry.getPublicId()==null && newEntry.getPublicId()!=null)
                {
                    moreSpecificAttributesCount++;
                }
                else if(currentEntry.getPublicId()!=null && newEntry.getPublicId()==null)
                {
                    moreSpecificAttributesCount--;
                }
                
                // if current entry has rootNames but next doesnt it mean it current entry is more specific
                if((currentEntry.getRootNames()==null || currentEntry.getRootNames().isEmpty())
                    && (newEntry.getRootNames()!=null && !newEntry.getRootNames().isEmpty()))
                {
                    // An empty root-name list counts as absent, the same as null.
                    moreSpecificAttributesCount++;
                }
                else if((currentEntry.getRootNames()!=null && !currentEntry.getRootNames().isEmpty())
                            && (newEntry.getRootNames()==null || newEntry.getRootNames().isEmpty()))
                {
                    moreSpecificAttributesCount--;
                }
                
                //swaps - decision
                result = moreSpecificAttributesCount>0;
            }
        return result;
    }

    /**
     * 
     * DO NOT CHANGE LOGIC OF TRANSFORMATION WITHOUT TESTS 
     * 
     * There are tests ensuring that once conf is parsed and set in the entry, it won't be overridden, assuming
     * that "quality" of such given parsing is lower.
     * 
     * If logic of overriding here will be changed - it should be ensure that order of passing parsed objects
     * in {@link ItsConfSearcher#findItsConfEntry(ItsSelectorTO)} won't change the result.
     * 
     * 
     * @param finalEntry
     * @param entry
     */
    private void rewriteEntryValues(ItsEntry finalEntry, ItsEntry entry) {

        // FIELD set for file
        if (finalEntry.getItsFile() == null && entry.getItsFile() != null)
            finalEntry.setItsFile(entry.getItsFile());
        
        // FIELD set for namespace
        if (finalEntry.getNamespace() == null && entry.getNamespace() != null)
            finalEntry.setNamespace(entry.getNamespace());
        
        // FIELD set for publicId
        if (finalEntry.getPublicId() == null && entry.getPublicId() != null)
            finalEntry.setPublicId(entry.getPublicId());
        
        // FIELD set for rootNames
        if (finalEntry.getRootNames() == null && entry.getRootNames() != null)
            finalEntry.setRootNames(entry.getRootNames());
        
        // FIELD set for mergeMethod
        if (finalEntry.getMergeMethod() == null && entry.getMergeMethod() != null)
            finalEntry.setMergeMethod(entry.getMergeMethod());
        
        // FIELD set for processHtml
        if (finalEntry.isProcessHtml() == null && entry.isProcessHtml() != null)
            finalEntry.setProcessHtml(entry.isProcessHtml());

        // FIELD set for unwrapCdata
        if (finalEntry.isUnwrapCdata() == null && entry.isUnwrapCdata() != null)
            finalEntry.setUnwrapCdata(entry.isUnwrapCdata());
        
        // FIELD set for processWhiteSpaces
        if (finalEntry.isProcessWhiteSpaces() == null && entry.isProcessWhiteSpaces() != null)
            finalEntry.setProcessWhiteSpaces(entry.isProcessWhiteSpaces());
        
        // FIELD set for idGenerationRules
        if (finalEntry.getIdGenerationRules() == null && entry.getIdGenerationRules() != null)
            finalEntry.setIdGenerationRules(entry.getIdGenerationRules());
        
        // FIELD set for customAttributesGenerationRules
        if (finalEntry.getCustomAttributesGenerationRules() == null && entry.getCustomAttributesGenerationRules() != null)
            finalEntry.setCustomAttributesGenerationRules(entry.getCustomAttributesGenerationRules());
        
        // FIELD set for segmentLengthGenerationRule
        if (finalEntry.getSegmentLengthGenerationRule() == null && entry.getSegmentLengthGenerationRule() != null)
            finalEntry.setSegmentLengthGenerationRule(entry.getSegmentLengthGenerationRule());
        
        // FIELD set for SourceReplacementRegexRules
        if (finalEntry.getSourceReplacementRegexRules() == null && entry.getSourceReplacementRegexRules() != null)
            finalEntry.setSourceReplacementRegexRules(entry.getSourceReplacementRegexRules());
        
        // FIELD set for commentsGenerationRules
        if (finalEntry.getCommentsGenerationRules() == null && entry.getCommentsGenerationRules() != null)
            finalEntry.setCommentsGenerationRules(entry.getCommentsGenerationRules());
        
        // FIELD set for nodePathDecision
        if (finalEntry.getNodePathDecision() == null && entry.getNodePathDecision() != null)
            finalEntry.setNodePathDecision(entry.getNodePathDecision());
        
        // FIELD set for xsltHTMLPreview
        if(finalEntry.getXsltHTMLPreview()==null)
            finalEntry.setXsltHTMLPreview(entry.getXsltHTMLPreview());
        
        // FIELD set for xsltPDFPreview
        if(finalEntry.getXsltPDFPreview() == null)
            finalEntry.setXsltPDFPreview(entry.getXsltPDFPreview());
        
        // FIELD set for xsltColourHTMLPreview
        if(finalEntry.getXsltColourHTMLPreview()==null)
            finalEntry.setXsltColourHTMLPreview(entry.getXsltColourHTMLPreview());
        
        // FIELD set for xsltColourPDFPreview
        if(finalEntry.getXsltColourPDFPreview()==null)
            finalEntry.setXsltColourPDFPreview(entry.getXsltColourPDFPreview());
        
        // FIELD set for antenaHouseMiddleManEnabled
        if (finalEntry.getAntenaHouseMiddleManEnabled() == null)
            finalEntry.setAntenaHouseMiddleManEnabled(entry.getAntenaHouseMiddleManEnabled());
        
        // FIELD set for cssStyleRules
        if (finalEntry.getCssStyleRules() == null)
            finalEntry.setCssStyleRules(entry.getCssStyleRules());

    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ItsConfSearcher [configFiles=");
        builder.append(configFiles);
        builder.append("]");
        return builder.toString();
    }
}
