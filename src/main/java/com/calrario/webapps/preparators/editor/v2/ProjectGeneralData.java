/*
 * Holds the project-wide settings an editor session needs as one mutable bean. These cover the
 * per-language file data, which language is current, translation and length settings, the
 * customers and project names used for terminology, memory and spellchecking, and the rules for
 * hiding repeated segments. Callers fill it through setters in any order and read it back through
 * getters, and no method checks or links one field to another. Only toString does any work,
 * building a log line from the fields that are set.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.tm.api.dto.taus.TausDataTO;
import com.calrario.tm2.document.TransUnitStatusSettings;
import com.calrario.tmapi.TranslationLengthSettings;
import com.calrario.webapps.preparators.editor.MemoryCustomer;
import com.calrario.webapps.preparators.editor.TerminologyCustomer;
import com.calrario.xtmcommon.customers.CustomerIdToNameMapping;
import com.calrario.xtmcommon.editorapi.HideRepetitionsThresholdEnum;

import java.math.BigDecimal;
import java.util.List;

/**
 * Has no constructor, so every reference field starts null, ditaMapLevel starts at 0 and
 * useMemoryProjectNames at false until a setter runs.
 */
public class ProjectGeneralData {

	/**
	 * Printed first in toString, with no label before it.
	 */
	private List<LanguageToFileGeneralData> filesData;
	/**
	 * Boxed, so null means no language has been set, and toString then leaves out the curlan
	 * entry.
	 */
	private Integer currentLanguage;
	private TranslationProperties transProps;
	private TranslationLengthSettings transLengthSettings;
	private String projectName;
	private String projectReferenceId;
	private ReferenceMaterialFilesTO referenceMaterialFiles;
	private String projectId;
	private String terminologyCustomer;
	private String spellcheckerProjectName;
	private String spellcheckerCustomer;
	private List<String> memoryProjectNames;
	/**
	 * Primitive flag with a false default; it is the one value toString always prints, whatever
	 * the other fields hold.
	 */
	private boolean useMemoryProjectNames = false;
	private List<MemoryCustomer> memoryCustomers;
	private List<TerminologyCustomer> terminologyCustomers;
	private String customer;
	private CustomerIdToNameMapping customerIdToNameMapping;
	private String filterTemplateId;
	private TausDataTO tausData;

	/**
	 * The decision and the threshold below are held separately; nothing in this class requires
	 * both to be set together or checks the threshold's range.
	 */
	private HideRepetitionsThresholdEnum hideRepeatedSegmentsDecision;
	private BigDecimal hideRepeatedSegmentsTreshold;
	private FileStructureEditorInfoTO  fileStructureInfo;
	private TransUnitStatusSettings statusSettings;
	/**
	 * Primitive, so an unset level reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int ditaMapLevel;
	/**
	 * Boxed Boolean, so callers must allow for null as a third state besides true and false;
	 * unboxing a null throws NullPointerException.
	 */
	private Boolean highlightPopulatedVariantMatches;




	/**
	 * Returns the stored list itself, and the setter stores the caller's list as given, so changes
	 * made to either list show up in this object.
	 */
	public List<LanguageToFileGeneralData> getFilesData() {
		return filesData;
	}
	public void setFilesData(List<LanguageToFileGeneralData> filesData) {
		this.filesData = filesData;
	}
	public TranslationProperties getTransProps() {
		return transProps;
	}
	public void setTransProps(TranslationProperties transProps) {
		this.transProps = transProps;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getTerminologyCustomer() {
		return terminologyCustomer;
	}
	public void setTerminologyCustomer(String terminologyCustomer) {
		this.terminologyCustomer = terminologyCustomer;
	}

	public String getSpellcheckerProjectName() {
		return spellcheckerProjectName;
	}
	public void setSpellcheckerProjectName(String spellcheckerProjectName) {
		this.spellcheckerProjectName = spellcheckerProjectName;
	}
	public String getSpellcheckerCustomer() {
		return spellcheckerCustomer;
	}
	public void setSpellcheckerCustomer(String spellcheckerCustomer) {
		this.spellcheckerCustomer = spellcheckerCustomer;
	}

	/**
	 * The project names list and the useMemoryProjectNames flag are stored independently; setting
	 * one never changes the other.
	 */
	public List<String> getMemoryProjectNames() {
		return memoryProjectNames;
	}
	public void setMemoryProjectNames(List<String> memoryProjectNames) {
		this.memoryProjectNames = memoryProjectNames;
	}
	public boolean isUseMemoryProjectNames() {
		return useMemoryProjectNames;
	}
	public void setUseMemoryProjectNames(boolean useMemoryProjectNames) {
		this.useMemoryProjectNames = useMemoryProjectNames;
	}
	public List<MemoryCustomer> getMemoryCustomers() {
		return memoryCustomers;
	}
	public void setMemoryCustomers(List<MemoryCustomer> memoryCustomers) {
		this.memoryCustomers = memoryCustomers;
	}
	public List<TerminologyCustomer> getTerminologyCustomers() {
		return terminologyCustomers;
	}
	public void setTerminologyCustomers(
			List<TerminologyCustomer> terminologyCustomers) {
		this.terminologyCustomers = terminologyCustomers;
	}



	public String getCustomer() {
		return customer;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public String getFilterTemplateId() {
		return filterTemplateId;
	}
	public void setFilterTemplateId(String filterTemplateId) {
		this.filterTemplateId = filterTemplateId;
	}

	public CustomerIdToNameMapping getCustomerIdToNameMapping() {
		return customerIdToNameMapping;
	}
	public void setCustomerIdToNameMapping(CustomerIdToNameMapping customerIdToNameMapping) {
		this.customerIdToNameMapping = customerIdToNameMapping;
	}
	public Integer getCurrentLanguage() {
		return currentLanguage;
	}
	public void setCurrentLanguage(Integer currentLanguage) {
		this.currentLanguage = currentLanguage;
	}
	public TranslationLengthSettings getTransLengthSettings() {
		return transLengthSettings;
	}
	public void setTransLengthSettings(TranslationLengthSettings transLengthSettings) {
		this.transLengthSettings = transLengthSettings;
	}
	public String getProjectReferenceId() {
		return projectReferenceId;
	}
	public void setProjectReferenceId(String projectReferenceId) {
		this.projectReferenceId = projectReferenceId;
	}

	public ReferenceMaterialFilesTO getReferenceMaterialFiles() {
		return referenceMaterialFiles;
	}
	public void setReferenceMaterialFiles(ReferenceMaterialFilesTO referenceMaterialFiles) {
		this.referenceMaterialFiles = referenceMaterialFiles;
	}

	public TausDataTO getTausData() {
		return tausData;
	}
	public void setTausData(TausDataTO tausData) {
		this.tausData = tausData;
	}

	public TransUnitStatusSettings getStatusSettings() {
		return statusSettings;
	}
	public void setStatusSettings(TransUnitStatusSettings statusSettings) {
		this.statusSettings = statusSettings;
	}
	/**
	 * Delegates to toCustomString, so any change to the log format belongs there.
	 */
	@Override
	public String toString() {

		return toCustomString();

	}
	/**
	 * Builds "ProjectGeneralData [" followed by each non-null field as an optional label, its
	 * value and ", ", then "]". For example, with only projectName "P" set the result is
	 * "ProjectGeneralData [pName=P, useMemPNames=false, ]". The null checks skip every other
	 * field, the flag is always appended, and the trailing separator stays because the threshold,
	 * the only entry written without one, is null.
	 */
	private String toCustomString() {
		StringBuilder builder = new StringBuilder();

		builder.append("ProjectGeneralData [");
		// filesData and transLengthSettings are appended without a label, so their own toString
		// output is all that identifies them.
		if(filesData != null ) {
			builder.append(filesData);
			builder.append(", ");
		}
		if(currentLanguage != null ) {
			builder.append("curlan=");
			builder.append(currentLanguage);
			builder.append(", ");
		}
		if(transProps != null ) {
			builder.append("transProps=");
			builder.append(transProps);
			builder.append(", ");
		}
		if(transLengthSettings != null ) {
			builder.append(transLengthSettings);
			builder.append(", ");
		}
		if(projectName !=  null) {
			builder.append("pName=");
			builder.append(projectName);
			builder.append(", ");
		}
		if(projectReferenceId !=  null) {
			builder.append("pRefId=");
			builder.append(projectReferenceId);
			builder.append(", ");
		}
		if(referenceMaterialFiles !=  null) {
			builder.append("refMat=");
			builder.append(referenceMaterialFiles);
			builder.append(", ");
		}
		if(projectId !=  null) {
			builder.append("pId=");
			builder.append(projectId);
			builder.append(", ");
		}
		if(terminologyCustomer !=  null) {
			builder.append("termCust=");
			builder.append(terminologyCustomer);
			builder.append(", ");
		}
		if(spellcheckerProjectName !=  null) {
			builder.append("spellPName=");
			builder.append(spellcheckerProjectName);
			builder.append(", ");
		}
		if(spellcheckerCustomer !=  null) {
			builder.append("spellCust=");
			builder.append(spellcheckerCustomer);
			builder.append(", ");
		}
		if(memoryProjectNames !=  null) {
			builder.append("memoryPNames=");
			builder.append(memoryProjectNames);
			builder.append(", ");
		}
		// Appended unconditionally because a primitive boolean cannot be null.
		builder.append("useMemPNames=");
		builder.append(useMemoryProjectNames);
		builder.append(", ");

		if(memoryCustomers !=  null) {
			builder.append("mCust=");
			builder.append(memoryCustomers);
			builder.append(", ");
		}
		if(terminologyCustomers !=  null) {
			builder.append("termCust=");
			builder.append(terminologyCustomers);
			builder.append(", ");
		}
		if(customer !=  null) {
			builder.append("customer=");
			builder.append(customer);
			builder.append(", ");
		}
		if(customerIdToNameMapping !=  null) {
			builder.append("custMap=");
			builder.append(customerIdToNameMapping);
			builder.append(", ");
		}
		if(filterTemplateId !=  null) {
			builder.append("filTempId=");
			builder.append(filterTemplateId);
			builder.append(", ");
		}

		if(hideRepeatedSegmentsDecision !=  null) {
			builder.append("allowHideRepeatedSegments=");
			builder.append(hideRepeatedSegmentsDecision);
			builder.append(", ");
		}

		// The last entry gets no trailing separator, so the output ends
		// "hideRepeatedSegmentsTreshold=value]" only when this is set; otherwise the last field
		// appended leaves ", " before the bracket.
		if(hideRepeatedSegmentsTreshold !=  null) {
			builder.append("hideRepeatedSegmentsTreshold=");
			builder.append(hideRepeatedSegmentsTreshold);
		}




		// tausData, statusSettings, fileStructureInfo, ditaMapLevel and
		// highlightPopulatedVariantMatches are never appended, so log lines show nothing of them.
		builder.append("]");

		return builder.toString();
	}
	public BigDecimal getHideRepeatedSegmentsTreshold() {
		return hideRepeatedSegmentsTreshold;
	}
	/**
	 * Stores the given BigDecimal as is; no scale or range is enforced here.
	 */
	public void setHideRepeatedSegmentsTreshold(BigDecimal hideRepeatedSegmentsTreshold) {
		this.hideRepeatedSegmentsTreshold = hideRepeatedSegmentsTreshold;
	}
	public HideRepetitionsThresholdEnum getHideRepeatedSegmentsDecision() {
		return hideRepeatedSegmentsDecision;
	}
	public void setHideRepeatedSegmentsDecision(HideRepetitionsThresholdEnum hideRepeatedSegmentsDecision) {
		this.hideRepeatedSegmentsDecision = hideRepeatedSegmentsDecision;
	}
	public FileStructureEditorInfoTO getFileStructureInfo() {
		return fileStructureInfo;
	}
	public void setFileStructureInfo(FileStructureEditorInfoTO fileStructureInfo) {
		this.fileStructureInfo = fileStructureInfo;
	}
	public int getDitaMapLevel() {
		return ditaMapLevel;
	}
	public void setDitaMapLevel(int ditaMapLevel) {
		this.ditaMapLevel = ditaMapLevel;
	}
	public Boolean getHighlightPopulatedVariantMatches() {
		return highlightPopulatedVariantMatches;
	}
	public void setHighlightPopulatedVariantMatches(Boolean highlightPopulatedVariantMatches) {
		this.highlightPopulatedVariantMatches = highlightPopulatedVariantMatches;
	}

}
