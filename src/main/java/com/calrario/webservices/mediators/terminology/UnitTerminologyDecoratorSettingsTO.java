/*
 * Immutable holder for the terminology decoration options of a unit, created through a Lombok
 * builder and read through generated getters.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration;
import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import com.calrario.xtmterm.TermStatus;
import com.calrario.xtmterm.to.UsedTermsAction;

import lombok.Builder;
import lombok.Value;

import java.util.List;
import java.util.Set;

/**
 * Lombok makes each field private and final. Builder fields that are never set stay null, or false
 * for primitives.
 */
@Value
@Builder
public class UnitTerminologyDecoratorSettingsTO {

	String customer;
	List<String> additionalCustomers;
	MatchingPenaltiesTO matchingPenaltiesTO;
	/**
	 * This flag is boxed, so unlike the primitive flags below it is null when the builder never
	 * sets it.
	 */
	Boolean shouldDecorateIceLeverageWithTerm;
	ServiceUsersData serviceUsersData;
	UsedTermsAction usedTermsAction;
	EditorTerminologyConfiguration editorTerminologyConfiguration;

	boolean useTerminologyStemming;
	boolean decorateTermsWithoutTranslations;
	boolean useApprovedTermsOnly;
	boolean useOneIdeogramTokenizer;
	boolean useOnlyBestQualityTerms;
	boolean checkAllTermTokenTypes;

	Set<TermStatus> allowedStatuses;

}
