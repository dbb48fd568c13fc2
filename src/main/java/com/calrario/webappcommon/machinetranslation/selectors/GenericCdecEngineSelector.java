/*
 * Selects the first engine whose client is exactly "generic" and whose language pair passes
 * CdecLangPredicate, ignoring customer id.
 */
package com.calrario.webappcommon.machinetranslation.selectors;

import com.calrario.common.text.ArrayUtils;
import com.calrario.webappcommon.machinetranslation.to.CdecEngineTO;
import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class GenericCdecEngineSelector implements ICdecEngineSelector {

	@Override
	public String selectCdecEngine(CdecMachineTranslationSettings settings) {
		// Writing the constant first keeps null clients from throwing.
		Predicate<CdecEngineTO> clientGeneric = e -> "generic".equals(e.getClient());

		CdecLangPredicate langPredicate = new CdecLangPredicate(settings.getSourceLang(), settings.getTargetLang()); 
		Predicate<CdecEngineTO> fullGeneric = clientGeneric.and(langPredicate);
		List<CdecEngineTO> engines = settings.getEngines().stream().filter(fullGeneric).collect(Collectors.toList());
		
		// An empty string signals no generic engine for this pair.
		return ArrayUtils.isNotEmpty(engines) ? engines.get(0).getEngineId() : "";
	}

}
