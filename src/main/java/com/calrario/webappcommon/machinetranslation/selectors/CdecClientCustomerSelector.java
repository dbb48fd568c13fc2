/*
 * Picks the engine whose client and customer id both equal those in the settings and whose
 * language pair passes CdecLangPredicate. It returns that engine's id, or an empty string when
 * nothing matches.
 */
package com.calrario.webappcommon.machinetranslation.selectors;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.machinetranslation.to.CdecEngineTO;
import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class CdecClientCustomerSelector implements ICdecEngineSelector {

	@Override
	public String selectCdecEngine(CdecMachineTranslationSettings settings) {
		
		Predicate<CdecEngineTO> clientNotNull = e -> TextUtils.isNotEmpty(e.getClient());
		// The predicates are chained with and(), which short-circuits, so this equals() is reached
		// only after clientNotNull has passed and never runs on a null client.
		Predicate<CdecEngineTO> clientEq = e -> e.getClient().equals(settings.getClient());
		Predicate<CdecEngineTO> customerIdNotNull = e -> TextUtils.isNotEmpty(e.getCustomerId());
		// The settings customer id is compared through its toString(), so a customer id of 42
		// matches an engine whose customerId is "42".
		Predicate<CdecEngineTO> customerIdEq = e -> e.getCustomerId().equals(Objects.toString(settings.getCustomerId(), null));
		
		Predicate<CdecEngineTO> langPredicate = new CdecLangPredicate(settings.getSourceLang(), settings.getTargetLang());
		Predicate<CdecEngineTO> fullPredicateCustomer = clientNotNull.and(clientEq).and(customerIdNotNull).and(customerIdEq).and(langPredicate);
		
		List<CdecEngineTO> engines = settings.getEngines().stream().filter(fullPredicateCustomer).collect(Collectors.toList());
		
		// When several engines match, the first in list order wins, and an empty string means no
		// match.
		return ArrayUtils.isNotEmpty(engines) ? engines.get(0).getEngineId() : "";
	}

}
