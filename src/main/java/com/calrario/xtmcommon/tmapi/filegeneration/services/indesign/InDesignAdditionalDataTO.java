/*
 * A mutable holder for the options an InDesign conversion needs: the target language code and
 * optional EPUB and INDD-to-IDML option objects, all null until set. The no-argument constructor
 * and plain getters and setters keep it usable as a bean.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

/**
 * Additional data for InDesign export/import formats, i.e. Export File To InDesgin.
 */
public class InDesignAdditionalDataTO {
	private String targetLanguageCode;
	private InDesignToEpubConversionOptionsTO epubConversionOptions;
	private InddToIdmlConversionOptionsTO inddToIdmlConversionOptions;
	
	public InDesignAdditionalDataTO() {
	}

    public String getTargetLanguageCode() {
        return this.targetLanguageCode;
    }

    public void setTargetLanguageCode(final String targetLanguageCode) {
        this.targetLanguageCode = targetLanguageCode;
    }

    public InDesignToEpubConversionOptionsTO getEpubConversionOptions() {
        return epubConversionOptions;
    }

    public void setEpubConversionOptions(InDesignToEpubConversionOptionsTO epubConversionOptions) {
        this.epubConversionOptions = epubConversionOptions;
    }

    @Override
    public String toString() {
        // The text covers the target language and the EPUB options only; the INDD-to-IDML options
        // do not appear in it.
        final StringBuilder sb = new StringBuilder("InDesignAdditionalDataTO{");
        sb.append("targetLanguageCode='").append(targetLanguageCode).append('\'');
        sb.append(", epubConversionOptions=").append(epubConversionOptions);
        sb.append('}');
        return sb.toString();
    }

	public InddToIdmlConversionOptionsTO getInddToIdmlConversionOptions() {
		return inddToIdmlConversionOptions;
	}

	public void setInddToIdmlConversionOptions(InddToIdmlConversionOptionsTO inddToIdmlConversionOptions) {
		this.inddToIdmlConversionOptions = inddToIdmlConversionOptions;
	}
}
