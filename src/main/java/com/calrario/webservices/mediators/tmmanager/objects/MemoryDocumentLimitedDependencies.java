/*
 * Records only language links from memory documents: source language to ("", target) and target
 * language to ("", source). The project slot is always the empty string, and there is no project
 * map. MemoryDocuments picks this builder when it is constructed with fullDependencies false.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import com.calrario.common.collections.Tuple;
import com.calrario.common.collections.TupleComparator;
import com.calrario.common.locale.LanguageCode;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

class MemoryDocumentLimitedDependencies extends AMemoryDocumentDependencies {

	MemoryDocumentLimitedDependencies() {
		super(MemoryDocumentDependenciesType.LIMITED);
	}

	@Override
	public void add(MemoryDocument mdoc) {
		Set<Tuple<String, String>> dependenciesForSrc; 
		TupleComparator comparator = new TupleComparator();
		if(srcLangDependencies.containsKey(mdoc.getSrcLang())){
			dependenciesForSrc = srcLangDependencies.get(mdoc.getSrcLang());
		}else{
			dependenciesForSrc = new TreeSet<Tuple<String, String>>((Comparator) comparator);
			srcLangDependencies.put(mdoc.getSrcLang(), dependenciesForSrc );			
		}
		
		// A document with no target languages still leaves an empty set under its source language,
		// but it adds no pair.
		if(mdoc.getTgtLangs()!=null){
			for(LanguageCode langCode: mdoc.getTgtLangs()){
				Set<Tuple<String, String>> dependenciesForTgtLangs; 			
				
				if(tgtLangDependencies.containsKey(langCode.getLanguageCode())){
					dependenciesForTgtLangs = tgtLangDependencies.get(langCode.getLanguageCode());
				}else{
					dependenciesForTgtLangs = new TreeSet<Tuple<String, String>>((Comparator) comparator);
					tgtLangDependencies.put(langCode.getLanguageCode(), dependenciesForTgtLangs );			
				}
				
				// Example: source en and target de add ("", en) under de and ("", de) under en.
				// Documents that differ only by project produce the same pairs.
				dependenciesForTgtLangs.add(
						new Tuple<String, String>("", mdoc.getSrcLang()));
				
				dependenciesForSrc.add(new Tuple<String, String>("", langCode.getLanguageCode()));
			}	
		}
	}

}
