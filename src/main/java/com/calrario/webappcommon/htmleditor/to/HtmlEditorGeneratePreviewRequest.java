/*
 * Carries the inputs for producing an HTML editor preview of one XLIFF file: the file id, project
 * job id, target language code, two flags, and separate InDesign preview options for source and
 * target. Instances can only be made through the nested builder, because the constructor is
 * private. Create the builder with the file id, chain any setters, then call build(). build()
 * copies every builder field onto a fresh instance, so later changes to the builder do not touch
 * requests already built, and one builder can yield several requests. Only getters are exposed,
 * and fields never set on the builder stay null or false.
 */
package com.calrario.webappcommon.htmleditor.to;

import com.calrario.xtmcommon.tmapi.filegeneration.InDesignPreviewOptionsTO;

public class HtmlEditorGeneratePreviewRequest {
	private final Long xliffFileId;
	private Long projectJobId;
	private String targetLanguageCode;
	private boolean forceGeneration;
	private boolean sourceProcessed;
	private InDesignPreviewOptionsTO sourceInDesignOptions;
	private InDesignPreviewOptionsTO targetInDesignOptions;


	/**
	 * Takes only the file id, the one final field; build() assigns the rest directly, since the
	 * nested builder can reach private fields.
	 */
	private HtmlEditorGeneratePreviewRequest(Long xliffFileId) {
		this.xliffFileId = xliffFileId;
	}

	public static class HtmlEditorGeneratePreviewRequestBuilder {
		private Long xliffFileId;
		private Long projectJobId;
		private String targetLanguageCode;
		private boolean forceGeneration;
		private boolean sourceProcessed;
		private InDesignPreviewOptionsTO sourceInDesignOptions;
		private InDesignPreviewOptionsTO targetInDesignOptions;

		public HtmlEditorGeneratePreviewRequestBuilder(Long xliffFileId){
			this.xliffFileId = xliffFileId;
		}

		public HtmlEditorGeneratePreviewRequestBuilder projectJobId(Long projectJobId){
			this.projectJobId = projectJobId;
			return this;
		}

		public HtmlEditorGeneratePreviewRequestBuilder targetLanguageCode(String targetLanguageCode){
			this.targetLanguageCode = targetLanguageCode;
			return this;
		}

		public HtmlEditorGeneratePreviewRequestBuilder forceGeneration(boolean forceGeneration){
			this.forceGeneration = forceGeneration;
			return this;
		}

		public HtmlEditorGeneratePreviewRequestBuilder sourceProcessed(boolean sourceProcessed){
			this.sourceProcessed = sourceProcessed;
			return this;
		}

		public HtmlEditorGeneratePreviewRequestBuilder sourceInDesignOptions(InDesignPreviewOptionsTO sourceInDesignOptions){
			this.sourceInDesignOptions = sourceInDesignOptions;
			return this;
		}

		public HtmlEditorGeneratePreviewRequestBuilder targetInDesignOptions(InDesignPreviewOptionsTO targetInDesignOptions){
			this.targetInDesignOptions = targetInDesignOptions;
			return this;
		}

		public HtmlEditorGeneratePreviewRequest build(){
			HtmlEditorGeneratePreviewRequest instance = new HtmlEditorGeneratePreviewRequest(xliffFileId);
			instance.projectJobId = projectJobId;
			instance.targetLanguageCode = targetLanguageCode;
			instance.forceGeneration = forceGeneration;
			instance.sourceProcessed = sourceProcessed;
			instance.sourceInDesignOptions = sourceInDesignOptions;
			instance.targetInDesignOptions = targetInDesignOptions;

			return instance;
		}
	}

	public Long getXliffFileId() {
		return xliffFileId;
	}

	public Long getProjectJobId() {
		return projectJobId;
	}

	public String getTargetLanguageCode() {
		return targetLanguageCode;
	}

	public boolean isForceGeneration() {
		return forceGeneration;
	}

	public boolean isSourceProcessed() {
		return sourceProcessed;
	}

	public InDesignPreviewOptionsTO getSourceInDesignOptions() {
		return sourceInDesignOptions;
	}

	public InDesignPreviewOptionsTO getTargetInDesignOptions() {
		return targetInDesignOptions;
	}
}
