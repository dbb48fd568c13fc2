/*
 * Selects an engine in one method with two passes. Engines matching the settings' client, customer
 * id and language pair are tried first, and engines whose client is "generic" with a matching
 * language pair come second. The result is the first match's id, or "" when neither pass finds
 * one.
 */
package com.calrario.webappcommon.machinetranslation.selectors;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.machinetranslation.to.CdecEngineTO;
import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class CdecEngineSelector {

	public String findEngineID(CdecMachineTranslationSettings settings) {
		String engineId = "";
		
		// Writing the constant first means an engine with a null client fails the test instead of
		// throwing.
		Predicate<CdecEngineTO> clientGeneric = e -> "generic".equals(e.getClient());
		
		Predicate<CdecEngineTO> clientNotNull = e -> TextUtils.isNotEmpty(e.getClient());
		Predicate<CdecEngineTO> clientEq = e -> e.getClient().equals(settings.getClient());
		Predicate<CdecEngineTO> customerIdNotNull = e -> TextUtils.isNotEmpty(e.getCustomerId());
		// String concatenation does not throw on a null customer id; it yields the text "null"
		// instead.
		Predicate<CdecEngineTO> customerIdEq = e -> e.getCustomerId().equals("" + settings.getCustomerId());
		
		Predicate<CdecEngineTO> langPredicate = new CdecLangPredicate(settings.getSourceLang(), settings.getTargetLang());
		Predicate<CdecEngineTO> fullPredicateCustomer = clientNotNull.and(clientEq).and(customerIdNotNull).and(customerIdEq).and(langPredicate);
		Predicate<CdecEngineTO> fullPredicateGeneric = clientGeneric.and(langPredicate);
		
		List<CdecEngineTO> xtmMtEngines = settings.getEngines();
		List<CdecEngineTO> filteredEngines = xtmMtEngines.stream().filter(fullPredicateCustomer).collect(Collectors.toList());
		if (ArrayUtils.isNotEmpty(filteredEngines)) {
			engineId = filteredEngines.get(0).getEngineId();
		} else {
			// The generic pass runs only when the customer pass found nothing, so a customer
			// engine always beats a generic one.
			filteredEngines = xtmMtEngines.stream().filter(fullPredicateGeneric).collect(Collectors.toList());
			if (ArrayUtils.isNotEmpty(filteredEngines)) {
				engineId = filteredEngines.get(0).getEngineId();
			}
		}
		// An empty id is returned when neither pass finds a match.
		return engineId;
	}
}
