/*
 * Holds the editor's translation settings: whether unapproved translation memory is used, the
 * notEditableICE flag, and for each machine-translation engine an on/off flag plus, for most
 * engines, a settings object. It is a mutable bean that callers fill through setters and read
 * through getters. Nothing ties a flag to its settings, so a flag can be on while its settings
 * object is null. equals and hashCode cover every field, so two instances built from the same
 * values compare equal and hash alike, while toString prints only the parts whose flags are on.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.tm.api.dto.machinetranslation.AmazonMTConfigTO;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;
import com.calrario.tm.api.dto.machinetranslation.EuroscriptConfigTO;
import com.calrario.tm.api.dto.machinetranslation.OnelinerConfigTO;
import com.calrario.webappcommon.machinetranslation.google.GoogleMTEngineModelEnum;

/**
 * Declared final, so no subclass can exist, and the instanceof test in equals cannot break
 * symmetry between a parent and a subclass instance.
 */
public final class TranslationProperties {

	/**
	 * Starts true, so a new instance reports unapproved translation memory in use until the setter
	 * turns it off; every other flag starts false and every object field starts null.
	 */
	private boolean usesNotApprovedTranslationMemory = true;

	private boolean notEditableICE;

	private TauyouMachineTranslationEditorSetting tauyouMachineTranslationSetting;

	private boolean usesTauyouTranslation;

	private SmartMateMachineTranslationSetting smartMateMachineTranslationSetting;

	private boolean usesSmartMatemachineTranslation;

	private BingConfigTO bingMachineTranslationSetting;

	private boolean usesBingTranslation;

	private CdecMachineTranslationSettings cdecMachineTranslationSettings;
	
	/**
	 * Unlike most engines here, the euroscript and oneliner settings have no on/off flag field of
	 * their own.
	 */
	private EuroscriptConfigTO euroscriptConfigTO;

	private OnelinerConfigTO onelinerConfigTO;

	/**
	 * Boxed, so null can mean "not set"; equals and hashCode handle that null case explicitly.
	 */
	private Integer concordanceMaxResults;

	private GoogleMTEngineModelEnum googleEngineModel;

	private boolean usesGoogleTranslation;

	private AmazonMTConfigTO amazonConfigTO;

	private boolean usesAmazonTranslation;

	/**
	 * The only engine flag without a settings field of its own; when it is on, toString prints the
	 * cdec settings after its marker.
	 */
	private boolean usesXtmTranslation;

	
	/**
	 * Converts the TranslationProperties object into a String.
	 *
	 */
	@Override
	public String toString() {
		// Delegates to toCustomString, so logs and debuggers show the short form rather than every
		// field.
		return this.toCustomString();
	}

	/**
	 * Builds a short description containing only the enabled settings.
	 *
	 * @return the description
	 */
	private String toCustomString() {
		// Markers are appended in a fixed order, each ending in a comma, and a settings object
		// follows its marker through StringBuilder.append(Object), which writes "null" for a null
		// object. With only the default flag on, the result is "TranslationProperties
		// [notAppTM,]". The euroscript, oneliner, concordance, Google model and Amazon fields
		// never appear, so two unequal instances can print the same text.
		StringBuilder builder = new StringBuilder();
		builder.append("TranslationProperties [");
		// The empty string in the false branch keeps the prefix unchanged when the flag is off.
		builder.append(this.usesNotApprovedTranslationMemory ? "notAppTM," : "");
		if (this.usesGoogleTranslation)
			builder.append("notEditI,");
		if (this.usesTauyouTranslation) {
			builder.append("tauyou,");
			builder.append(this.tauyouMachineTranslationSetting);
		}
		if (this.usesSmartMatemachineTranslation) {
			builder.append("smartmate,");
			builder.append(this.smartMateMachineTranslationSetting);
		}
		if (this.usesTauyouTranslation) {
			builder.append("notEditI,");
			builder.append(this.tauyouMachineTranslationSetting);
		}
		if (this.usesBingTranslation) {
			builder.append("bing,");
			builder.append(this.bingMachineTranslationSetting);
		}
		if (this.usesXtmTranslation) {
			builder.append("xtmmt,");
			builder.append(this.cdecMachineTranslationSettings);
		}

		// The bracket follows the last comma directly, so the text ends in ",]" whenever any
		// marker was written.
		builder.append("]");
		return builder.toString();

	}

	public boolean isUsesNotApprovedTranslationMemory() {
		return usesNotApprovedTranslationMemory;
	}

	public boolean isNotEditableICE() {
		return notEditableICE;
	}

	public TauyouMachineTranslationEditorSetting getTauyouMachineTranslationSetting() {
		return tauyouMachineTranslationSetting;
	}

	public boolean isUsesTauyouTranslation() {
		return usesTauyouTranslation;
	}

	public SmartMateMachineTranslationSetting getSmartMateMachineTranslationSetting() {
		return smartMateMachineTranslationSetting;
	}

	public boolean isUsesSmartMatemachineTranslation() {
		return usesSmartMatemachineTranslation;
	}

	public BingConfigTO getBingMachineTranslationSetting() {
		return bingMachineTranslationSetting;
	}

	public boolean isUsesBingTranslation() {
		return usesBingTranslation;
	}

	public CdecMachineTranslationSettings getCdecMachineTranslationSettings() {
		return cdecMachineTranslationSettings;
	}
	

	public EuroscriptConfigTO getEuroscriptConfigTO() {
		return euroscriptConfigTO;
	}

	public OnelinerConfigTO getOnelinerConfigTO() {
		return onelinerConfigTO;
	}

	public Integer getConcordanceMaxResults() {
		return concordanceMaxResults;
	}

	public GoogleMTEngineModelEnum getGoogleEngineModel() {
		return googleEngineModel;
	}

	public boolean isUsesGoogleTranslation() {
		return usesGoogleTranslation;
	}

	public AmazonMTConfigTO getAmazonConfigTO() {
		return amazonConfigTO;
	}

	public boolean isUsesAmazonTranslation() {
		return usesAmazonTranslation;
	}

	public boolean isUsesXtmTranslation() {
		return usesXtmTranslation;
	}

	public void setUsesNotApprovedTranslationMemory(boolean usesNotApprovedTranslationMemory) {
		this.usesNotApprovedTranslationMemory = usesNotApprovedTranslationMemory;
	}

	public void setNotEditableICE(boolean notEditableICE) {
		this.notEditableICE = notEditableICE;
	}

	public void setTauyouMachineTranslationSetting(TauyouMachineTranslationEditorSetting tauyouMachineTranslationSetting) {
		this.tauyouMachineTranslationSetting = tauyouMachineTranslationSetting;
	}

	public void setUsesTauyouTranslation(boolean usesTauyouTranslation) {
		this.usesTauyouTranslation = usesTauyouTranslation;
	}

	public void setSmartMateMachineTranslationSetting(SmartMateMachineTranslationSetting smartMateMachineTranslationSetting) {
		this.smartMateMachineTranslationSetting = smartMateMachineTranslationSetting;
	}

	public void setUsesSmartMatemachineTranslation(boolean usesSmartMatemachineTranslation) {
		this.usesSmartMatemachineTranslation = usesSmartMatemachineTranslation;
	}

	public void setBingMachineTranslationSetting(BingConfigTO bingMachineTranslationSetting) {
		this.bingMachineTranslationSetting = bingMachineTranslationSetting;
	}

	public void setUsesBingTranslation(boolean usesBingTranslation) {
		this.usesBingTranslation = usesBingTranslation;
	}

	public void setCdecMachineTranslationSettings(CdecMachineTranslationSettings cdecMachineTranslationSettings) {
		this.cdecMachineTranslationSettings = cdecMachineTranslationSettings;
	}

	public void setEuroscriptConfigTO(EuroscriptConfigTO euroscriptConfigTO) {
		this.euroscriptConfigTO = euroscriptConfigTO;
	}

	public void setOnelinerConfigTO(OnelinerConfigTO onelinerConfigTO) {
		this.onelinerConfigTO = onelinerConfigTO;
	}

	public void setConcordanceMaxResults(Integer concordanceMaxResults) {
		this.concordanceMaxResults = concordanceMaxResults;
	}

	public void setGoogleEngineModel(GoogleMTEngineModelEnum googleEngineModel) {
		this.googleEngineModel = googleEngineModel;
	}

	public void setUsesGoogleTranslation(boolean usesGoogleTranslation) {
		this.usesGoogleTranslation = usesGoogleTranslation;
	}

	public void setAmazonConfigTO(AmazonMTConfigTO amazonConfigTO) {
		this.amazonConfigTO = amazonConfigTO;
	}

	public void setUsesAmazonTranslation(boolean usesAmazonTranslation) {
		this.usesAmazonTranslation = usesAmazonTranslation;
	}

	public void setUsesXtmTranslation(boolean usesXtmTranslation) {
		this.usesXtmTranslation = usesXtmTranslation;
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false without a separate null
		// check.
		if (!(o instanceof TranslationProperties))
			return false;
		TranslationProperties other = (TranslationProperties) o;
		if (isUsesNotApprovedTranslationMemory() != other.isUsesNotApprovedTranslationMemory())
			return false;
		if (isNotEditableICE() != other.isNotEditableICE())
			return false;
		Object this$tauyouMachineTranslationSetting = getTauyouMachineTranslationSetting();
		Object other$tauyouMachineTranslationSetting = other.getTauyouMachineTranslationSetting();
		// Two values count as equal when both are null, or when this side's equals accepts the
		// other. A null on one side against a non-null on the other is unequal.
		if (this$tauyouMachineTranslationSetting == null ? other$tauyouMachineTranslationSetting != null
				: !this$tauyouMachineTranslationSetting.equals(other$tauyouMachineTranslationSetting))
			return false;
		if (isUsesTauyouTranslation() != other.isUsesTauyouTranslation())
			return false;
		Object this$smartMateMachineTranslationSetting = getSmartMateMachineTranslationSetting();
		Object other$smartMateMachineTranslationSetting = other.getSmartMateMachineTranslationSetting();
		if (this$smartMateMachineTranslationSetting == null ? other$smartMateMachineTranslationSetting != null
				: !this$smartMateMachineTranslationSetting.equals(other$smartMateMachineTranslationSetting))
			return false;
		if (isUsesSmartMatemachineTranslation() != other.isUsesSmartMatemachineTranslation())
			return false;
		Object this$bingMachineTranslationSetting = getBingMachineTranslationSetting();
		Object other$bingMachineTranslationSetting = other.getBingMachineTranslationSetting();
		if (this$bingMachineTranslationSetting == null ? other$bingMachineTranslationSetting != null
				: !this$bingMachineTranslationSetting.equals(other$bingMachineTranslationSetting))
			return false;
		if (isUsesBingTranslation() != other.isUsesBingTranslation())
			return false;
		Object this$cdecEsMachineTranslationSettings = getCdecMachineTranslationSettings();
		Object other$cdecEsMachineTranslationSettings = other.getCdecMachineTranslationSettings();
		if (this$cdecEsMachineTranslationSettings == null ? other$cdecEsMachineTranslationSettings != null
				: !this$cdecEsMachineTranslationSettings.equals(other$cdecEsMachineTranslationSettings))
			return false;
		Object this$euroscriptConfigTO = getEuroscriptConfigTO();
		Object other$euroscriptConfigTO = other.getEuroscriptConfigTO();
		if (this$euroscriptConfigTO == null ? other$euroscriptConfigTO != null
				: !this$euroscriptConfigTO.equals(other$euroscriptConfigTO))
			return false;
		Object this$onelinerConfigTO = getOnelinerConfigTO();
		Object other$onelinerConfigTO = other.getOnelinerConfigTO();
		if (this$onelinerConfigTO == null ? other$onelinerConfigTO != null
				: !this$onelinerConfigTO.equals(other$onelinerConfigTO))
			return false;
		Object this$concordanceMaxResults = getConcordanceMaxResults();
		Object other$concordanceMaxResults = other.getConcordanceMaxResults();
		if (this$concordanceMaxResults == null ? other$concordanceMaxResults != null
				: !this$concordanceMaxResults.equals(other$concordanceMaxResults))
			return false;
		Object this$googleEngineModel = getGoogleEngineModel();
		Object other$googleEngineModel = other.getGoogleEngineModel();
		if (this$googleEngineModel == null ? other$googleEngineModel != null
				: !this$googleEngineModel.equals(other$googleEngineModel))
			return false;
		if (isUsesGoogleTranslation() != other.isUsesGoogleTranslation())
			return false;
		Object this$amazonConfigTO = getAmazonConfigTO();
		Object other$amazonConfigTO = other.getAmazonConfigTO();
		if (this$amazonConfigTO == null ? other$amazonConfigTO != null
				: !this$amazonConfigTO.equals(other$amazonConfigTO))
			return false;
		if (isUsesAmazonTranslation() != other.isUsesAmazonTranslation())
			return false;
		if (isUsesXtmTranslation() != other.isUsesXtmTranslation())
			return false;
		return true;
	}

	/**
	 * Mixes the same fields as equals, in the same order, so equal instances get equal hashes as
	 * long as each settings type keeps its own equals and hashCode consistent. Each step
	 * multiplies by 59, then adds 79 for true, 97 for false, 43 for null, or the object's hash.
	 * For example, starting at 1 with the default true flag gives 1*59+79 = 138, and a false
	 * notEditableICE then gives 138*59+97 = 8239. Later steps overflow int and wrap silently,
	 * which is harmless for hashing.
	 */
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		result = result * PRIME + (isUsesNotApprovedTranslationMemory() ? 79 : 97);
		result = result * PRIME + (isNotEditableICE() ? 79 : 97);
		 Object $tauyouMachineTranslationSetting = getTauyouMachineTranslationSetting();
		 result = result * PRIME + ($tauyouMachineTranslationSetting == null ? 43
		 : $tauyouMachineTranslationSetting.hashCode());
		result = result * PRIME + (isUsesTauyouTranslation() ? 79 : 97);
		 Object $smartMateMachineTranslationSetting = getSmartMateMachineTranslationSetting();
		 result = result * PRIME + ($smartMateMachineTranslationSetting == null ? 43
		 : $smartMateMachineTranslationSetting.hashCode());
		result = result * PRIME + (isUsesSmartMatemachineTranslation() ? 79 : 97);
		 Object $bingMachineTranslationSetting = getBingMachineTranslationSetting();
		 result = result * PRIME + ($bingMachineTranslationSetting == null ? 43
		 : $bingMachineTranslationSetting.hashCode());
		result = result * PRIME + (isUsesBingTranslation() ? 79 : 97);
		 Object $cdecEsMachineTranslationSettings = getCdecMachineTranslationSettings();
		 result = result * PRIME + ($cdecEsMachineTranslationSettings == null ? 43
		 : $cdecEsMachineTranslationSettings.hashCode());
		 Object $euroscriptConfigTO = getEuroscriptConfigTO();
		 result = result * PRIME + ($euroscriptConfigTO == null ? 43
		 : $euroscriptConfigTO.hashCode());
		 Object $onelinerConfigTO = getOnelinerConfigTO();
		 result = result * PRIME + ($onelinerConfigTO == null ? 43
		 : $onelinerConfigTO.hashCode());
		Object $concordanceMaxResults = getConcordanceMaxResults();
		// Integer's hash is its own value, so a limit of 50 adds 50 at this step, while null adds
		// 43.
		result = result * PRIME + ($concordanceMaxResults == null ? 43 : $concordanceMaxResults.hashCode());
		Object $googleEngineModel = getGoogleEngineModel();
		result = result * PRIME + ($googleEngineModel == null ? 43 : $googleEngineModel.hashCode());
		result = result * PRIME + (isUsesGoogleTranslation() ? 79 : 97);
		 Object $amazonConfigTO = getAmazonConfigTO();
		 result = result * PRIME + ($amazonConfigTO == null ? 43 : $amazonConfigTO.hashCode());
		result = result * PRIME + (isUsesAmazonTranslation() ? 79 : 97);
		result = result * PRIME + (isUsesXtmTranslation() ? 79 : 97);
		return result;
	}
}
