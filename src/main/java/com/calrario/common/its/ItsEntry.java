/*
 * Holds one ITS configuration entry: the ITS file it points to, the criteria a request must meet
 * (namespace, public id, root names), and the options and rule or preview files that apply when it
 * is chosen. canServe compares a request against the criteria and treats every unset criterion as
 * a wildcard. Most flags are Boolean, so null means unset and can be told apart from an explicit
 * false; getNodePathDecision(boolean) supplies a default for that case. The id-generation rules
 * file also backs the provider interface: isSegmentsIDsConfigured reports whether it is set, and
 * only then may createIdGenerationRulesInputStream be called.
 */
package com.calrario.common.its;

import com.calrario.common.file.XTMFileInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public class ItsEntry implements IItsFileProvider,
        IIDGenerationRulesConfigFileStreamProvider
{
    /**
     * Set by the constructor and exposed through the file-provider interface; may be null, which
     * toString handles.
     */
    private File itsFile;

    private String namespace;

    /**
     * Matched as a substring of the lowercased request public id, compared exactly as stored here.
     */
    private String publicId;

    /**
     * A request matches if its root name equals any one of these; null or empty means the root
     * name is not checked.
     */
    private List<String> rootNames;

    /**
     * Defines mergeMethod id that should be used by this ITS entry.
     */
    private String mergeMethod;
    
    /**
     * Null means not configured, which differs from FALSE; toString prints it only when TRUE.
     */
    private Boolean processHtml;

    private Boolean processWhiteSpaces;

    /**
     * Its presence alone decides isSegmentsIDsConfigured.
     */
    private File idGenerationRules;

    private File customAttributesGenerationRules;

    private File segmentLengthGenerationRule;
    
    private File commentsGenerationRules;
    
    // regex rules for modifying source
    private File sourceReplacementRegexRules;
     
    private Boolean unwrapCdata;
    
    private Boolean nodePathDecision;

    // if set, entry refers to an XSLT file that is executed against source file.
    // Outcome of transformation is preview in PDF format.
    private File xsltPDFPreview;

    // if set, entry refers to an XSLT file that is executed against source file.
    // Outcome of transformation is preview in HTML format.
    private File xsltHTMLPreview;
    
    // if set, entry refers to an XSLT file that is executed against source file.
    // Outcome of transformation is a colour preview in PDF format.
    private File xsltColourPDFPreview;

    // if set, entry refers to an XSLT file that is executed against source file.
    // Outcome of transformation is a colour preview in HTML format.
    private File xsltColourHTMLPreview;

    // indicate whether Antena House middle man process will be as part of ITS description
    private Boolean antenaHouseMiddleManEnabled;
        
    // if set, entry refers to a cascade style sheet rules.
    private File cssStyleRules;
    
	/**
	 * Only the ITS file is set; every criterion and option starts null, so a bare entry serves any
	 * request.
	 */
	public ItsEntry(File itsFile)
    {
        super();
        this.itsFile = itsFile;
    }

    public String getNamespace()
    {
        return namespace;
    }

    public void setNamespace(String namespace)
    {
        this.namespace = namespace;
    }

    public String getPublicId()
    {
        return publicId;
    }

    public void setPublicId(String publicId)
    {
        this.publicId = publicId;
    }

    public List<String> getRootNames()
    {
        return rootNames;
    }

    public void setRootNames(List<String> rootNames)
    {
        this.rootNames = rootNames;
    }

    /**
     * Returns mergeMethod id that should be used by this ITS entry.
     * @return
     */
	public String getMergeMethod() {
		return mergeMethod;
	}

    /**
     * Defines mergeMethod id that should be used by this ITS entry.
     * @param mergeMethod
     */
	public void setMergeMethod(String mergeMethod) {
		this.mergeMethod = mergeMethod;
	}

    public Boolean isProcessHtml()
    {
        return processHtml;
    }

    public void setProcessHtml(Boolean processHtml)
    {
        this.processHtml = processHtml;
    }

    public Boolean isProcessWhiteSpaces()
	{
		return processWhiteSpaces;
	}

	public void setProcessWhiteSpaces(Boolean processWhiteSpaces) 
	{
		this.processWhiteSpaces = processWhiteSpaces;
	}

	public File getIdGenerationRules()
    {
        return idGenerationRules;
    }

    public void setIdGenerationRules(File idGenerationRules)
    {
        this.idGenerationRules = idGenerationRules;
    }

    @Override
    public boolean isSegmentsIDsConfigured()
    {
        // True exactly when an id rules file reference is set, whether or not that file exists.
        boolean result = (idGenerationRules != null);
        return result;
    }

    @Override
    public InputStream createIdGenerationRulesInputStream()
            throws FileNotFoundException
    {
        // Callers must check isSegmentsIDsConfigured first; a null file is reported as
        // IllegalStateException rather than FileNotFoundException.
        if (idGenerationRules == null)
        {
            throw new IllegalStateException("Attempt to create input stream "
                    + "when source is not present.");
        }
        // The returned stream is handed to the caller, which is responsible for closing it.
        InputStream result = XTMFileInputStream
                .newBufferedInputStream(idGenerationRules);
        return result;
    }

    @Override
    public File getItsFile()
    {
        return itsFile;
    }

    public void setItsFile(File itsFile)
    {
        this.itsFile = itsFile;
    }

    @Override
    public String toString()
    {
        // the purpose of this method is to return a single line string
        // that can be used for diagnostic output. Be careful when adding new
        // properties here. You should use multi-line output only when necessary
        StringBuilder content = new StringBuilder();
        // A null ITS file prints as null rather than throwing.
        content.append("its: ").append(itsFile != null ? itsFile.getAbsolutePath() : null);
        content.append(" namespace: ").append(namespace);
        content.append(" publicId: ").append(publicId);
        content.append(" rootName: ").append(
                ItsRootNameSplitter.createRootNames(rootNames));
        content.append(" id generator conf: ").append(
                idGenerationRules != null ? idGenerationRules.getAbsolutePath() : null);
        // The null check is needed before unboxing; false and unset flags are both omitted from
        // the output.
        if (processHtml != null && processHtml)
        {
            content.append(" process html chunks: true");
        }
        if (processWhiteSpaces != null && processWhiteSpaces)
        {
            content.append(" process white spaces: true");
        }
        if (mergeMethod != null) 
        {
        	content.append(" mergeMethod: ").append(mergeMethod);
        }
        
        return content.toString();
    }

    /**
     * Based on request parameters, the method indicates whether this entity
     * can be used for handling a file. If class variables are null, it is not
     * taken into account. In other words, entries can contain some variables
     * undefined. This could be usefull for some existing cases, and for
     * combining entries. Each given non-null request variable must match
     * (assuming that variable is defined in entity so it needs to be matched
     * first)
     * 
     * @param namespace
     *            Namespace.
     * @param publicId
     *            Public id.
     * @param rootName
     *            Root name.
     * @return Returns true if ds can be served.
     */
    public boolean canServe(String namespace, String publicId, String rootName)
    {
        // see javadoc in this method
        boolean result = true;

        // An unset namespace matches anything; otherwise equality is exact, so a null request
        // namespace fails.
        if (this.namespace != null)
        {
            result = result && this.namespace.equals(namespace);
        }
        if (result && this.publicId != null)
        {
            // Example: entry -//abc and request -//ABC//EN, lowercased to -//abc//en, contains
            // -//abc and matches; a null request public id never matches a set entry value.
            result = result && publicId != null
                    && publicId.toLowerCase().contains(this.publicId);
        }
        // An empty list behaves like null and skips the root-name check.
        if (result && rootNames != null && rootNames.size() > 0)
        {
            // Starts false so a null or unlisted request root name fails; e.g. rootNames [a, b]
            // with request b gives true, with c or null gives false.
            result = false;
            Iterator<String> iterator = rootNames.iterator();
            while (iterator.hasNext())
            {
                String rootNameFromEntry = iterator.next();
                if (rootNameFromEntry.equals(rootName))
                {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

	public File getCustomAttributesGenerationRules() {
		return customAttributesGenerationRules;
	}

	public void setCustomAttributesGenerationRules(
			File customAttributesGenerationRules) {
		this.customAttributesGenerationRules = customAttributesGenerationRules;
	}

	public File getCommentsGenerationRules() {
		return commentsGenerationRules;
	}

	public void setCommentsGenerationRules(File commentsGenerationRules) {
		this.commentsGenerationRules = commentsGenerationRules;
	}

	public File getSegmentLengthGenerationRule() {
		return segmentLengthGenerationRule;
	}

	public void setSegmentLengthGenerationRule(File segmentLengthGenerationRule) {
		this.segmentLengthGenerationRule = segmentLengthGenerationRule;
	}

	public Boolean getNodePathDecision() {
		return nodePathDecision;
	}
	/**
	 * 
	 * @param defaultValue - what to return if node path decision was not set
	 * @return
	 */
	public boolean getNodePathDecision(boolean defaultValue) {
		// Unboxes only when set; e.g. unset with default true returns true.
		return nodePathDecision == null ? defaultValue : nodePathDecision;
	}

	public void setNodePathDecision(Boolean nodePathDecision) {
		this.nodePathDecision = nodePathDecision;
	}

	public File getXsltPDFPreview() {
		return xsltPDFPreview;
	}

	public void setXsltPDFPreview(File xsltPDFPreview) {
		this.xsltPDFPreview = xsltPDFPreview;
	}

	public File getXsltHTMLPreview() {
		return xsltHTMLPreview;
	}

	public void setXsltHTMLPreview(File xsltHTMLPreview) {
		this.xsltHTMLPreview = xsltHTMLPreview;
	}

	public Boolean getAntenaHouseMiddleManEnabled() {
		return antenaHouseMiddleManEnabled;
	}

	public void setAntenaHouseMiddleManEnabled(Boolean antenaHouseMiddleManEnabled) {
		this.antenaHouseMiddleManEnabled = antenaHouseMiddleManEnabled;
	}

	public File getCssStyleRules() 
	{
		return cssStyleRules;
	}

	public void setCssStyleRules(File cssStyleRules) 
	{
		this.cssStyleRules = cssStyleRules;
	}

	public File getXsltColourPDFPreview() {
		return xsltColourPDFPreview;
	}

	public void setXsltColourPDFPreview(File xsltColourPDFPreview) {
		this.xsltColourPDFPreview = xsltColourPDFPreview;
	}

	public File getXsltColourHTMLPreview() {
		return xsltColourHTMLPreview;
	}

	public void setXsltColourHTMLPreview(File xsltColourHTMLPreview) {
		this.xsltColourHTMLPreview = xsltColourHTMLPreview;
	}

	public File getSourceReplacementRegexRules() {
		return sourceReplacementRegexRules;
	}

	public void setSourceReplacementRegexRules(File sourceReplacementRegexRules) {
		this.sourceReplacementRegexRules = sourceReplacementRegexRules;
	}

	public Boolean isUnwrapCdata() {
		return unwrapCdata;
	}

	public void setUnwrapCdata(Boolean unwrapCdata) {
		this.unwrapCdata = unwrapCdata;
	}
}
