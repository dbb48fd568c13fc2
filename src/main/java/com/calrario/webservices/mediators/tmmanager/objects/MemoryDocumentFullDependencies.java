/*
 * Builds three cross-indexes from memory documents, one add call per document: source language to
 * (project, target) pairs, target language to (project, source) pairs, and project to (source,
 * target) pairs. Each set is a TreeSet with a TupleComparator, so pairs it ranks equal are stored
 * only once. A key seen for the first time gets an empty set before any pair is added to it.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import com.calrario.common.collections.Tuple;
import com.calrario.common.collections.TupleComparator;
import com.calrario.common.locale.LanguageCode;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class MemoryDocumentFullDependencies extends AMemoryDocumentDependencies {

	private Map<String,Set<Tuple<String, String>>> projectNameDependencies;
	
	public MemoryDocumentFullDependencies() {
		super(MemoryDocumentDependenciesType.FULL);
		projectNameDependencies = new HashMap<String,Set<Tuple<String, String>>>(); 
	}
	
	@Override
	public void add(MemoryDocument mdoc) {
		Set<Tuple<String, String>> dependenciesForSrc; 
		Set<Tuple<String, String>> dependenciesForProject; 
		
		TupleComparator comparator = new TupleComparator();
		
		if(srcLangDependencies.containsKey(mdoc.getSrcLang())){
			dependenciesForSrc = srcLangDependencies.get(mdoc.getSrcLang());
		}else{
			dependenciesForSrc = new TreeSet<Tuple<String, String>>((Comparator) comparator);
			srcLangDependencies.put(mdoc.getSrcLang(), dependenciesForSrc );			
		}
		
		if(projectNameDependencies.containsKey(mdoc.getProjectName())){
			dependenciesForProject = projectNameDependencies.get(mdoc.getProjectName());
		}else{
			dependenciesForProject = new TreeSet<Tuple<String, String>>((Comparator) comparator);
			projectNameDependencies.put(mdoc.getProjectName(), dependenciesForProject );			
		}
		
		// Example: project P, source en, targets de and fr gives en -> (P,de),(P,fr); de ->
		// (P,en); fr -> (P,en); P -> (en,de),(en,fr).
		if(mdoc.getTgtLangs()!=null){
			for(LanguageCode langCode: mdoc.getTgtLangs()){
			
				Set<Tuple<String, String>> dependenciesForTgtLangs; 			
				
				if(tgtLangDependencies.containsKey(langCode.getLanguageCode())){
					dependenciesForTgtLangs = tgtLangDependencies.get(langCode.getLanguageCode());
				}else{
					dependenciesForTgtLangs = new TreeSet<Tuple<String, String>>((Comparator) comparator);
					tgtLangDependencies.put(langCode.getLanguageCode(), dependenciesForTgtLangs );			
				}
				
				dependenciesForTgtLangs.add(new Tuple<String, String>(mdoc.getProjectName(), mdoc.getSrcLang()));
				
				dependenciesForSrc.add(new Tuple<String, String>(mdoc.getProjectName(), langCode.getLanguageCode()));
				
				dependenciesForProject.add(new Tuple<String, String>(mdoc.getSrcLang(), langCode.getLanguageCode()));
				
			}			
		}else{
			// With no target languages, the target map is left alone, and a null second element
			// still records that the source and the project exist.
			dependenciesForSrc.add(new Tuple<String, String>(mdoc.getProjectName(), null));
			dependenciesForProject.add(new Tuple<String, String>(mdoc.getSrcLang(), null));
		}
		
	}
	
}
