/*
 * Gathers everything needed to merge translated targets into an XLIFF and render the result: the
 * target XLIFF path, its skeleton file, the TM context, output streams for rendered XML and
 * generated XLIFF, listeners, and many rendering and population options. The target path, skeleton
 * file and TM context are fixed by the constructor, while every other value is written through a
 * setter and read back unchanged through its getter, so a caller builds the object, configures it
 * and then passes it on. Translation transformers build up in call order through
 * addTranslationTransformer and are only handed out as a read-only view. Options never set keep
 * their field defaults, which are mostly null or false.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.text.AllowEmptyTargetsEnum;
import com.calrario.tm.api.dto.Specification;
import com.calrario.tm.api.dto.TagManagerOptionsTo;
import com.calrario.tm.api.dto.XliffDocumentProvider;
import com.calrario.tmapi.PseudoTranslationSettings;
import com.calrario.xtmcommon.tmapi.PropagateTranslationToRepetitionsEnum;
import com.calrario.xtmcommon.tmapi.RenderTimesEnum;
import com.calrario.xtmcommon.tmapi.SegmentRenderElementEnum;
import com.calrario.xtmcommon.tmapi.filegeneration.TargetMarkersOptions;

import java.io.File;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ObtainTargetsSpec implements Specification {
    /**
     * Null until setSourceFile is called; no constructor takes a source file.
     */
    private File sourceFile;
    /**
     * Holds the absolute path of the target XLIFF as a String, resolved once in the constructor
     * and never reassigned.
     */
    private final String targetXliff;
    /**
     * Never null after construction: it is either the file passed in or one derived from the
     * target path.
     */
    private final File sklFile;
    private final IRegistryContext tmContext;
    /**
     * Both output streams can be null, since the deprecated constructors pass null for the XLIFF
     * stream, and either can be replaced later through its setter.
     */
    private OutputStream xmlOutputStream;
    private OutputStream xliffOutputStream;
    private IMergeListener mergeListener;
    private IXliffSegmentsListener xliffSegmentsListener;
    private boolean onlyRendering = false;
    private boolean isGeneratingTranslatableXliff = false;
    /**
     * Starts as true but is a boxed Boolean, so setStoreEmbeddedTM(null) can leave it null.
     */
    private Boolean storeEmbeddedTM = true;
    private XliffDocumentProvider xliffDocumentProvider;
    /**
     * Boxed with no default, so null means the option was never specified, which callers can tell
     * apart from an explicit true or false.
     */
    private Boolean shouldIncludeSkeleton;
    private List<File> customITSFiles;
    private List<String> workflowStepList;
    private TagManagerOptionsTo tagManagerOptionsTo;
    /**
     * Allows configuring pseudo translation behavior
     */
    private PseudoTranslationSettings pseudoTranslationSettings;
    private TargetMarkersOptions targetMarkersOptions;
    private boolean applyInteractiveSegmentLinks;
    private String interactiveFileId;
    private String editorLink;
    private List<ITranslationTransformer> translationTransformers;
    /**
     * Defaults to true, unlike the other boolean options here, which start as false.
     */
    private boolean populateTargetWithSource = true;
    private AllowEmptyTargetsEnum allowEmptyTargets;
    private RenderTimesEnum renderTimesType;
    private Set<SegmentRenderElementEnum> renderExclusions;
    private boolean revisionsFromSteps;
    private String client;
    private boolean allowTextFormatting;
    /**
     * Starts false and can only become true through setNotFinalTarget.
     */
    private boolean isNotFinalTarget = false;

    private PropagateTranslationToRepetitionsEnum propagateTranslationToRepetitions;
    private String targetZipExtension;

    /**
     * {@code ObtainTargetsSpec} constructor with name of xliff file to receive merged target parts and file name for
     * output location of the resulting XML document
     *
     * @param targetXliff     target xliff to receive merged target parts
     * @param xmlOutputStream instance of {@code OutputStream} to receive rendered XML document
     * @param tmContext       TM context as accesor to the translation memory storage
     * @deprecated use {@link #ObtainTargetsSpec(File, File, java.io.OutputStream, java.io.OutputStream, com.calrario.common.cfg.IRegistryContext)}
     */
    @Deprecated
    public ObtainTargetsSpec(String targetXliff, OutputStream xmlOutputStream,
                             IRegistryContext tmContext) {
        // Delegates with a null XLIFF output stream, so only the XML stream is set on specs built
        // this way.
        this(targetXliff, xmlOutputStream, null, tmContext);
    }

    /**
     * {@code ObtainTargetsSpec} constructor with name of xliff file to receive merged target parts and file name for
     * output location of the resulting XML document and optionally XLIFF document
     *
     * @param targetXliff        target xliff to receive merged target parts
     * @param xmlOutputStream    instance of {@code OutputStream} to receive rendered XML document
     * @param xliffOutputStream  instance of {@code OutputStream} to receive generated XLIFF document
     * @param tmContext          TM context as accesor to the translation memory storage
     * @deprecated use {@link #ObtainTargetsSpec(File, File, java.io.OutputStream, java.io.OutputStream, com.calrario.common.cfg.IRegistryContext)}
     */
    @Deprecated
    public ObtainTargetsSpec(String targetXliff, OutputStream xmlOutputStream,
                             OutputStream xliffOutputStream,
                             IRegistryContext tmContext) {
        // Passing null as the skeleton file makes the main constructor derive it from the target
        // path.
        this(new File(targetXliff), null, xmlOutputStream, xliffOutputStream, tmContext);
    }

    /**
     * {@code ObtainTargetsSpec} constructor with name of xliff file to receive merged target parts and file name for
     * output location of the resulting XML document and additional parameters
     *
     * @param targetXliff        target xliff to receive merged target parts
     * @param sklFile            skl file
     * @param xmlOutputStream    instance of {@code OutputStream} to receive rendered XML document
     * @param xliffOutputStream  instance of {@code OutputStream} to receive generated XLIFF document
     * @param tmContext          TM context as accesor to the translation memory storage
     */
    public ObtainTargetsSpec(File targetXliff, File sklFile,
                             OutputStream xmlOutputStream,
                             OutputStream xliffOutputStream,
                             IRegistryContext tmContext) {
        // A relative path is resolved against the working directory at construction time; a null
        // targetXliff throws NullPointerException here, before any other field is set.
        this.targetXliff = targetXliff.getAbsolutePath();
        this.xmlOutputStream = xmlOutputStream;
        this.xliffOutputStream = xliffOutputStream;
        this.tmContext = tmContext;
        // Without an explicit skeleton file, use the target xliff path with the "skl" extension
        if (sklFile == null) {
            // Derived from this.targetXliff, which is already absolute, so the skeleton path is
            // absolute as well.
            this.sklFile = new File(FileExtensionsUtils.replaceExtension(this.targetXliff, "skl"));
        } else {
            this.sklFile = sklFile;
        }
        // Created here so addTranslationTransformer can append without a null check; a LinkedList
        // keeps the transformers in the order they were added.
        this.translationTransformers = new LinkedList<ITranslationTransformer>();
    }

    @Override
    public boolean verify() {
        return false;
    }

    public File getSourceFile() {
        return this.sourceFile;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public String getTargetXliff() {
        return this.targetXliff;
    }

    public IRegistryContext getTmContext() {
        return this.tmContext;
    }

    public OutputStream getXmlOutputStream() {
        return this.xmlOutputStream;
    }

    public OutputStream getXliffOutputStream() {
        // Returns null when the spec was built through the three-argument constructor and no
        // stream was set afterwards.
        return this.xliffOutputStream;
    }

    public IMergeListener getMergeListener() {
        return this.mergeListener;
    }

    public void setMergeListener(IMergeListener mergeListener) {
        this.mergeListener = mergeListener;
    }

    public IXliffSegmentsListener getXliffSegmentsListener() {
        return this.xliffSegmentsListener;
    }

    public void setXliffSegmentsListener(IXliffSegmentsListener xliffSegmentsListener) {
        this.xliffSegmentsListener = xliffSegmentsListener;
    }

    public boolean isOnlyRendering() {
        return this.onlyRendering;
    }

    public void setOnlyRendering(boolean onlyRendering) {
        this.onlyRendering = onlyRendering;
    }

    /**
     * @return the generatingTranslatableXliff
     */
    public boolean isGeneratingTranslatableXliff() {
        return this.isGeneratingTranslatableXliff;
    }

    public void setGeneratingTranslatableXliff(boolean isGeneratingTranslatableXliff) {
        this.isGeneratingTranslatableXliff = isGeneratingTranslatableXliff;
    }

    public void setXliffDocumentProvider(XliffDocumentProvider xliffDocumentProvider) {
        this.xliffDocumentProvider = xliffDocumentProvider;
    }

    public XliffDocumentProvider getXliffDocumentProvider() {
        return this.xliffDocumentProvider;
    }

    public void setXmlOutputStream(OutputStream xmlOutputStream) {
        this.xmlOutputStream = xmlOutputStream;
    }

    public void setXliffOutputStream(OutputStream xliffOutputStream) {
        this.xliffOutputStream = xliffOutputStream;
    }

    /**
     * Can return null after setStoreEmbeddedTM(null); unboxing that result into a boolean throws
     * NullPointerException.
     */
    public Boolean isStoreEmbeddedTM() {
        return this.storeEmbeddedTM;
    }

    public void setStoreEmbeddedTM(Boolean storeEmbeddedTM) {
        this.storeEmbeddedTM = storeEmbeddedTM;
    }

    public File getSklFile() {
        return this.sklFile;
    }

    /**
     * Returns null until setShouldIncludeSkeleton is called, giving callers a three-way value:
     * unset, true or false.
     */
    public Boolean getShouldIncludeSkeleton() {
        return this.shouldIncludeSkeleton;
    }

    public void setShouldIncludeSkeleton(Boolean shouldIncludeSkeleton) {
        this.shouldIncludeSkeleton = shouldIncludeSkeleton;
    }

    /**
     * Returns the caller's list as it was stored, not a copy, or null if it was never set; the
     * same holds for the workflow step list and the render exclusions set.
     */
    public List<File> getCustomITSFiles() {
        return this.customITSFiles;
    }

    /**
     * Keeps a reference to the given list, so later changes the caller makes to it show through
     * getCustomITSFiles.
     */
    public void setCustomITSFiles(List<File> customITSFiles) {
        this.customITSFiles = customITSFiles;
    }

    public List<String> getWorkflowStepList() {
        return this.workflowStepList;
    }

    public void setWorkflowStepList(List<String> workflowStepList) {
        this.workflowStepList = workflowStepList;
    }

    public TagManagerOptionsTo getTagManagerOptionsTo() {
        return this.tagManagerOptionsTo;
    }

    public void setTagManagerOptionsTo(TagManagerOptionsTo tagManagerOptionsTo) {
        this.tagManagerOptionsTo = tagManagerOptionsTo;
    }

    public PseudoTranslationSettings getPseudoTranslationSettings() {
        return pseudoTranslationSettings;
    }

    public void setPseudoTranslationSettings(
            PseudoTranslationSettings pseudoTranslationSettings) {
        this.pseudoTranslationSettings = pseudoTranslationSettings;
    }

    public TargetMarkersOptions getTargetMarkersOptions() {
        return this.targetMarkersOptions;
    }

    public void setTargetMarkersOptions(TargetMarkersOptions targetMarkersOptions) {
        this.targetMarkersOptions = targetMarkersOptions;
    }

    public void addTranslationTransformer(ITranslationTransformer transformer) {
        // Appends to the end of the internal list, so transformers keep their call order; neither
        // null nor a repeated transformer is rejected here.
        this.translationTransformers.add(transformer);
    }

    public List<ITranslationTransformer> getTranslationTransformers() {
        // Wraps the live internal list, so transformers added later appear in a view already
        // handed out, but add or remove on that view throws UnsupportedOperationException.
        return Collections.unmodifiableList(this.translationTransformers);
    }

    public boolean isApplyInteractiveSegmentLinks() {
        return this.applyInteractiveSegmentLinks;
    }

    public void setApplyInteractiveSegmentLinks(boolean applyInteractiveSegmentLinks) {
        this.applyInteractiveSegmentLinks = applyInteractiveSegmentLinks;
    }

    public boolean isPopulateTargetWithSource() {
        return this.populateTargetWithSource;
    }

    public void setPopulateTargetWithSource(boolean populateTargetWithSource) {
        this.populateTargetWithSource = populateTargetWithSource;
    }

    /**
     * Returns null until set; there is no default mode for empty targets.
     */
    public AllowEmptyTargetsEnum getAllowEmptyTargets() {
        return this.allowEmptyTargets;
    }

    public void setAllowEmptyTargets(AllowEmptyTargetsEnum allowEmptyTargets) {
        this.allowEmptyTargets = allowEmptyTargets;
    }

    /**
     * Returns null until setRenderTimesType is called.
     */
    public RenderTimesEnum getRenderTimesType() {
        return this.renderTimesType;
    }

    public void setRenderTimesType(RenderTimesEnum renderTimesType) {
        this.renderTimesType = renderTimesType;
    }

    public Set<SegmentRenderElementEnum> getRenderExclusions() {
        return this.renderExclusions;
    }

    public void setRenderExclusions(Set<SegmentRenderElementEnum> renderExclusions) {
        this.renderExclusions = renderExclusions;
    }

    public boolean isRevisionsFromSteps() {
        return this.revisionsFromSteps;
    }

    public void setRevisionsFromSteps(boolean record) {
        this.revisionsFromSteps = record;
    }

    public String getClient() {
        return this.client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public boolean isAllowTextFormatting() {
        return this.allowTextFormatting;
    }

    public void setAllowTextFormatting(boolean record) {
        this.allowTextFormatting = record;
    }

    /**
     * False for every spec unless setNotFinalTarget has been called on it.
     */
    public boolean isNotFinalTarget() {
        return isNotFinalTarget;
    }

    public void setNotFinalTarget() {
        // One-way switch with no argument and no way to clear it, so once marked, the spec stays
        // non-final for its whole life.
        isNotFinalTarget = true;
    }

    public PropagateTranslationToRepetitionsEnum getPropagateTranslationToRepetitions() {
        // Returns null until set; no default repetition propagation mode is chosen here.
        return propagateTranslationToRepetitions;
    }

    public void setPropagateTranslationToRepetitions(
            PropagateTranslationToRepetitionsEnum propagateTranslationToRepetitions) {
        this.propagateTranslationToRepetitions = propagateTranslationToRepetitions;
    }

    /**
     * Obtains interactive file ID
     */
    public String getInteractiveFileId() {
        // Returns null until setInteractiveFileId is called.
        return this.interactiveFileId;
    }

    /**
     * Sets interactive file ID
     */
    public void setInteractiveFileId(String fileId) {
        this.interactiveFileId = fileId;
    }

    /**
     * Sets editor http link
     */
    public void setEditorLink(String editorLink) {
        this.editorLink = editorLink;
    }

    /**
     * Returns the editor link for then interactive editor if any
     */
    public String getEditorLink() {
        return this.editorLink;
    }

    /**
     * Sets target zip extension
     */
	public void setTargetZipExtension(String targetZipExtension) {
		// Stored as given with no check of its form; null until set.
		this.targetZipExtension = targetZipExtension;
	}

	/**
	 * Returns target zip extension
	 * @return target zip extension
	 */
	public String getTargetZipExtension() {
		return this.targetZipExtension;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order; a null field appears as the text null, and
		// streams, listeners, the provider and the context show only what their own toString
		// returns, never stream contents.
		StringBuilder builder = new StringBuilder();
		builder.append("ObtainTargetsSpec [sourceFile=");
		builder.append(sourceFile);
		builder.append(", targetXliff=");
		builder.append(targetXliff);
		builder.append(", sklFile=");
		builder.append(sklFile);
		builder.append(", tmContext=");
		builder.append(tmContext);
		builder.append(", xmlOutputStream=");
		builder.append(xmlOutputStream);
		builder.append(", xliffOutputStream=");
		builder.append(xliffOutputStream);
		builder.append(", mergeListener=");
		builder.append(mergeListener);
		builder.append(", xliffSegmentsListener=");
		builder.append(xliffSegmentsListener);
		builder.append(", onlyRendering=");
		builder.append(onlyRendering);
		builder.append(", isGeneratingTranslatableXliff=");
		builder.append(isGeneratingTranslatableXliff);
		builder.append(", storeEmbeddedTM=");
		builder.append(storeEmbeddedTM);
		builder.append(", xliffDocumentProvider=");
		builder.append(xliffDocumentProvider);
		builder.append(", shouldIncludeSkeleton=");
		builder.append(shouldIncludeSkeleton);
		builder.append(", customITSFiles=");
		builder.append(customITSFiles);
		builder.append(", workflowStepList=");
		builder.append(workflowStepList);
		builder.append(", tagManagerOptionsTo=");
		builder.append(tagManagerOptionsTo);
		builder.append(", pseudoTranslationSettings=");
		builder.append(pseudoTranslationSettings);
		builder.append(", targetMarkersOptions=");
		builder.append(targetMarkersOptions);
		builder.append(", applyInteractiveSegmentLinks=");
		builder.append(applyInteractiveSegmentLinks);
		builder.append(", translationTransformers=");
		// Appends the internal list itself, so its elements are printed in the order they were
		// added.
		builder.append(translationTransformers);
		builder.append(", populateTargetWithSource=");
		builder.append(populateTargetWithSource);
		builder.append(", allowEmptyTargets=");
		builder.append(allowEmptyTargets);
		builder.append(", renderTimesType=");
		builder.append(renderTimesType);
		builder.append(", renderExclusions=");
		builder.append(renderExclusions);
		builder.append(", revisionsFromSteps=");
		builder.append(revisionsFromSteps);
		builder.append(", client=");
		builder.append(client);
		builder.append(", allowTextFormatting=");
		builder.append(allowTextFormatting);
		builder.append(", isNotFinalTarget=");
		builder.append(isNotFinalTarget);
		builder.append(", propagateTranslationToRepetitions=");
		builder.append(propagateTranslationToRepetitions);
		builder.append(", interactiveFileId=");
		builder.append(interactiveFileId);
		builder.append(", editorLink=");
		builder.append(editorLink);
		builder.append(", targetZipExtension=");
		builder.append(targetZipExtension);
		builder.append("]");
		return builder.toString();
	}

}
