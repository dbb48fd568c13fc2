/*
 * Serializable holder for the editor's terminology setup: the TermWeb configuration, the
 * terminology type, the concept-level and term-level custom field lists, and a flag that disables
 * decoration. Both constructors only store what they are given.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.xtmcommon.customfields.CustomFieldTO;
import com.calrario.xtmterm.TerminologyTypeEnum;
import com.calrario.xtmterm.to.TermWebConfigurationTO;

import java.io.Serializable;
import java.util.List;

public class EditorTerminologyConfiguration implements Serializable {
	private static final long serialVersionUID = 1L;
	private TermWebConfigurationTO termWebConfiguration;        
	/**
	 * May be null; EditorLoginDTOConverter then uses NONE.
	 */
	private TerminologyTypeEnum terminologyType;
	/**
	 * Custom fields at concept level, kept apart from the term-level list below.
	 */
	private List<CustomFieldTO> conceptCustomFields;
	private List<CustomFieldTO> termCustomFields;
    /**
     * Primitive, so it is false unless set.
     */
    private boolean decorationDisabled;
    
	/**
	 * Leaves every field null and decorationDisabled false.
	 */
	public EditorTerminologyConfiguration() {
	}


	/**
	 * Stores the lists as given, so a later change to a list passed in shows up here too.
	 */
	public EditorTerminologyConfiguration(TermWebConfigurationTO termWebConfiguration, 
		TerminologyTypeEnum terminologyType, List<CustomFieldTO> conceptCustomFields, 
		List<CustomFieldTO> termCustomFields, boolean decorationDisabled) {
		this.termWebConfiguration = termWebConfiguration;
		this.terminologyType = terminologyType;
		this.conceptCustomFields = conceptCustomFields;
		this.termCustomFields = termCustomFields;
		this.decorationDisabled = decorationDisabled;
	}



	
	public TermWebConfigurationTO getTermWebConfiguration() {
		return termWebConfiguration;
	}


	
	public void setTermWebConfiguration(TermWebConfigurationTO termWebConfiguration) {
		this.termWebConfiguration = termWebConfiguration;
	}


	
	public TerminologyTypeEnum getTerminologyType() {
		return terminologyType;
	}


	
	public void setTerminologyType(TerminologyTypeEnum terminologyType) {
		this.terminologyType = terminologyType;
	}


	
	public List<CustomFieldTO> getConceptCustomFields() {
		return conceptCustomFields;
	}


	
	public void setConceptCustomFields(List<CustomFieldTO> conceptCustomFields) {
		this.conceptCustomFields = conceptCustomFields;
	}


	
	public List<CustomFieldTO> getTermCustomFields() {
		return termCustomFields;
	}


	
	public void setTermCustomFields(List<CustomFieldTO> termCustomFields) {
		this.termCustomFields = termCustomFields;
	}


	
	public boolean isDecorationDisabled() {
		return decorationDisabled;
	}


	
	public void setDecorationDisabled(boolean decorationDisabled) {
		this.decorationDisabled = decorationDisabled;
	}


	/**
	 * Lists all five fields; the lists and the TermWeb configuration are printed through their own
	 * toString.
	 */
	@Override
    public String toString() {
        return "EditorTerminologyConfiguration [termWebConfiguration=" + termWebConfiguration + ", terminologyType=" + terminologyType
                + ", conceptCustomFields=" + conceptCustomFields + ", termCustomFields=" + termCustomFields + ", decorationDisabled="
                + decorationDisabled + "]";
    }   
    
}
