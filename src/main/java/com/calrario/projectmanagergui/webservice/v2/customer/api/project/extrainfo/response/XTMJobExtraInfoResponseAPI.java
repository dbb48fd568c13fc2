/*
 * Per-job record in the extra-info responses. It ties a job and its project to a target language
 * and to two files, the xliff file and the original file, each given by id and name, plus an xtm
 * document id. Instances are collected into the jobs lists of XTMObtainJobExtraInfoResponseAPI and
 * XTMProjectExtraInfoResponseAPI. All fields are independent nullable references filled through
 * setters, and the class does no validation or derivation of its own.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.response;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The nine names here must match the nine getter/setter pairs, because JAXB refuses to build the
 * context if a mapped property is missing or misspelled. The list is alphabetical, so the XML
 * element order differs from the field order and the toString order.
 */
@XmlType(propOrder = { "jobDescriptor", "originalFileId", "originalFileName", "projectDescriptor", "targetLanguageCode", "targetLanguageId", "xliffFileId", "xliffFileName", "xtmDocumentId" })
public class XTMJobExtraInfoResponseAPI implements Serializable {

    private XTMJobDescriptorAPI jobDescriptor;
    // Ids use Long so that an absent file or language is null rather than 0.
    private Long xliffFileId;
    private XTMProjectDescriptorAPI projectDescriptor;
    // The language is carried twice, as an enum code and as a numeric id. Nothing here keeps the
    // two consistent, so whoever fills the object must set both from the same language.
    private LocaleIANACodes.LANGUAGE_CODE targetLanguageCode;
    private Long targetLanguageId;
    private String xliffFileName;
    private Long originalFileId;
    private String originalFileName;
    // Kept as a String, unlike the numeric file ids.
    private String xtmDocumentId;

    // JAXB instantiates the record through this public no-argument constructor before calling the
    // setters.
    public XTMJobExtraInfoResponseAPI() {
    }

    /**
     * @return the jobDescriptor.
     */
    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    /**
     * @param jobDescriptor the jobDescriptor to set.
     */
    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    /**
     * @return the xliffFileId.
     */
    public Long getXliffFileId() {
        return xliffFileId;
    }

    /**
     * @param xliffFileId the xliffFileId to set.
     */
    public void setXliffFileId(Long xliffFileId) {
        this.xliffFileId = xliffFileId;
    }

    /**
     * @return the projectDescriptor.
     */
    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    /**
     * @param projectDescriptor the projectDescriptor to set.
     */
    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    /**
     * @return the targetLanguageId.
     */
    public Long getTargetLanguageId() {
        return targetLanguageId;
    }

    /**
     * @param targetLanguageId the targetLanguageId to set.
     */
    public void setTargetLanguageId(Long targetLanguageId) {
        this.targetLanguageId = targetLanguageId;
    }

    /**
     * @return the xliffFileName.
     */
    public String getXliffFileName() {
        return xliffFileName;
    }

    /**
     * @param xliffFileName the xliffFileName to set.
     */
    public void setXliffFileName(String xliffFileName) {
        this.xliffFileName = xliffFileName;
    }

    /**
     * @return the originalFileId.
     */
    public Long getOriginalFileId() {
        return originalFileId;
    }

    /**
     * @param originalFileId the originalFileId to set.
     */
    public void setOriginalFileId(Long originalFileId) {
        this.originalFileId = originalFileId;
    }

    /**
     * @return the originalFileName.
     */
    public String getOriginalFileName() {
        return originalFileName;
    }

    /**
     * @param originalFileName the originalFileName to set.
     */
    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    /**
     * @return the targetLanguageCode.
     */
    public LocaleIANACodes.LANGUAGE_CODE getTargetLanguageCode() {
        return targetLanguageCode;
    }

    /**
     * @param targetLanguageCode the targetLanguageCode to set.
     */
    public void setTargetLanguageCode(LocaleIANACodes.LANGUAGE_CODE targetLanguageCode) {
        this.targetLanguageCode = targetLanguageCode;
    }

    /**
     * @return the xtmDocumentId.
     */
    public String getXtmDocumentId() {
        return xtmDocumentId;
    }

    /**
     * @param xtmDocumentId the xtmDocumentId to set.
     */
    public void setXtmDocumentId(String xtmDocumentId) {
        this.xtmDocumentId = xtmDocumentId;
    }

    // Output follows field declaration order. Nested descriptors print through their own toString,
    // and unset fields appear as null, for example xliffFileId=null.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMJobExtraInfoResponseAPI [jobDescriptor=");
        builder.append(jobDescriptor);
        builder.append(", xliffFileId=");
        builder.append(xliffFileId);
        builder.append(", projectDescriptor=");
        builder.append(projectDescriptor);
        builder.append(", targetLanguageCode=");
        builder.append(targetLanguageCode);
        builder.append(", targetLanguageId=");
        builder.append(targetLanguageId);
        builder.append(", xliffFileName=");
        builder.append(xliffFileName);
        builder.append(", originalFileId=");
        builder.append(originalFileId);
        builder.append(", originalFileName=");
        builder.append(originalFileName);
        builder.append(", xtmDocumentId=");
        builder.append(xtmDocumentId);
        builder.append("]");
        return builder.toString();
    }

}
