/*
 * Parses a form configuration property into named lists of key and label pairs. Text labels are
 * localized through ILocalizationProvider and numeric labels are formatted through IDataFormatter.
 * getMultiValues splits the property into item parts and passes each part's value list to
 * prepareLocalizedMultiValues, which builds the FormMultiValue pairs. The last parsed map is kept
 * in a field, so a later call with an empty value returns the previous result.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.to.FormMultiValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Creates multi values for some fields of forms. Support for localization.
 * Values can be numeric or text and combining.
 * Internationalization does not work with numeric values.
 */
public class FormMultiValues {
	
	/**
	 * Map key for parts that carry no ITEM_KEY prefix.
	 */
	public static final String DEFAULT = "DEFAULT";
	
	/**
	 * Either provider may be null; labels then fall back to their raw text.
	 */
	private ILocalizationProvider localizationProvider;
	private IDataFormatter dataFormatter;
	/**
	 * Result of the last call with a non-empty value; null until then.
	 */
	private Map<String, List<FormMultiValue>> multiValues;
	private final String localizationGroup;
	
	
	/**
	 * Constructor. Uses default group {@link FormConfigurationGroupCommons#FORM_CONFIGURATION_MULTIVALUES_GROUP}
	 * @param localizationProvider provider to use.
	 * @param dataFormatter Data formatter.
	 */
	public FormMultiValues(ILocalizationProvider localizationProvider, IDataFormatter dataFormatter) {
        super();
        this.localizationProvider = localizationProvider;
        this.dataFormatter = dataFormatter;
        this.localizationGroup = FormConfigurationGroupCommons.FORM_CONFIGURATION_MULTIVALUES_GROUP;
    }
	
    /**
     * Constructor. 
     * @param localizationProvider provider to use.
     * @param dataFormatter Data formatter.
     * @param localizationGroup Group of localization.
     */
    public FormMultiValues(ILocalizationProvider localizationProvider, IDataFormatter dataFormatter, String localizationGroup) {
        super();
        this.localizationProvider = localizationProvider;
        this.dataFormatter = dataFormatter;
        this.localizationGroup = localizationGroup;
    }


	/**
	 * Format multi value to map. Support for localization in the configured localization group.
	 * <pre>
	 * Format of the property value:
	 * ITEM_KEY:label1=key1,label2=key2;label3=key3,label4
	 * Parts without an item key are stored under {@link #DEFAULT}.
	 * "label=" maps to an empty key, "label" alone uses the label as key.
	 * Numeric labels are formatted instead of translated.
	 * </pre>
	 * @param multiValues String value from form configuration property.
	 * @return Map of localized multi values; if the value is empty, the result of the previous call.
	 */
	public Map<String, List<FormMultiValue>> getMultiValues(String multiValues){
		// An empty or null value skips parsing and returns the previous map, which is null on a
		// fresh instance.
		if(!TextUtils.isEmpty(multiValues)){
			this.multiValues = new HashMap<>();
			// For example, "STATUS:OPEN=1,CLOSED=2;YES" maps STATUS to the pairs (1, label of
			// OPEN) and (2, label of CLOSED), and maps DEFAULT to (YES, label of YES).
			for (String multiPart : multiValues.split(";")) {// ITEM_KEY:label1=key1,label2=key2;...
				// A part with more than one colon splits into three or more pieces and is dropped
				// silently. An empty part between two semicolons gives one empty piece, which
				// prepareLocalizedMultiValues turns into null, so it is skipped.
				String[] parts = multiPart.split(":");
				if(parts.length == 1){// label1=key1,label2=key2...
					List<FormMultiValue> formMultiValues = prepareLocalizedMultiValues(parts[0]);
					if(formMultiValues != null){
						// Several parts without an item key overwrite one another here, and a
						// repeated ITEM_KEY likewise keeps only its last list.
						this.multiValues.put(DEFAULT, formMultiValues);
					}
				}else if(parts.length == 2){//  ITEM_KEY:label1=key1,label2=key2...
					List<FormMultiValue> formMultiValues = prepareLocalizedMultiValues(parts[1]);
					if(formMultiValues != null){
						this.multiValues.put(parts[0], formMultiValues);
					}
				}
			}
		}
		return this.multiValues;
	}
	

	/**
	 * Separate string to pairs label-key and localize the labels.
	 * @param multiValuesPart label1=key1,label2=key2,label3...
	 * @return List of localized pairs.
	 */
	private List<FormMultiValue> prepareLocalizedMultiValues(String multiValuesPart) {
		List<FormMultiValue> valuesResult = null;
		if(!TextUtils.isEmpty(multiValuesPart)){
			valuesResult = new ArrayList<>();
			for (String multiValue : multiValuesPart.split(",")) {// label1=key1,label2=

				String[] parts = multiValue.split("=");
				String formLabel = parts[0];// label from properties
				String formKey = parts[0];// save the key
				
				// String.split drops trailing empty strings, so "label=" splits into one piece;
				// the contains check separates it from a bare "label", which keeps the label as
				// its key. A value such as "a=b=c" splits into three pieces and keeps "a" as its
				// key.
				if((parts.length == 1) && multiValue.contains("=")){// "label=" maps to an empty key
					formKey = "";
				}else if(parts.length == 2){// "label=key"
					formKey = parts[1];
				}

				String localizedMultiValue = null;
				// The label decides, not the key: "10=x" is formatted as the number 10 and never
				// translated, while "OPEN=10" is translated.
				if(!NumberUtils.isNumber(formLabel)){// do translate only NOT numeric value
					if(localizationProvider != null){
						localizedMultiValue = localizationProvider.getMessage(localizationGroup, formLabel);//get localized label
					}
				}else{// do format numeric values without translation
					if(dataFormatter != null){
						localizedMultiValue = dataFormatter.formatNumberByDefault(formLabel);
					}
				}
				// An empty translation or formatted number, or a missing provider, falls back to
				// the raw label, so every pair gets a value.
				if(TextUtils.isEmpty(localizedMultiValue)){
					localizedMultiValue = formLabel;
				}
				valuesResult.add(new FormMultiValue(formKey, localizedMultiValue));
			}
		}
		// Null for an empty part, which getMultiValues treats as nothing to store.
		return valuesResult;
	}
}
