/*
 * Caches the native-language lists from LocalizationUtils.obtainAvailableNativeLanguages in one
 * lazily created instance, once unsorted and once sorted by description. Both caches are keyed by
 * the context path joined with the domain name. All access goes through synchronized methods, so
 * each key is computed once, and the sorted variant builds on the unsorted cache.
 */
package com.calrario.webappcommon.locale;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LanguageCodeComparators;
import com.calrario.common.process.ProcessorException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeLanguagesSingleton {
    private static NativeLanguagesSingleton staticVariablesManager = null;

    private Map<String, List<LanguageCode>> availableNativeLanguagesMap = new HashMap<String, List<LanguageCode>>();
    private Map<String, List<LanguageCode>> availableNativeLanguagesOrderByDescriptionMap = Maps.newHashMap();

    private NativeLanguagesSingleton(){

    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized NativeLanguagesSingleton getInstance(){
   	 if(staticVariablesManager == null){
   		staticVariablesManager = new NativeLanguagesSingleton();
        }
        return staticVariablesManager;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public synchronized List<LanguageCode> getAvailableNativeLanguages(IRegistryContext l10nCtx, String domainName, String client) throws ProcessorException {
   	 // The client argument is not part of the key, so the list cached by the first call for a
   	 // context and domain is returned for later calls with any client.
   	 String key = l10nCtx.getContextPath()+domainName;
   	 if(availableNativeLanguagesMap.get(key)==null)
   	 	availableNativeLanguagesMap.put(key, LocalizationUtils.obtainAvailableNativeLanguages(l10nCtx, domainName, client));
   	 return availableNativeLanguagesMap.get(key);
    }

    public synchronized List<LanguageCode> getAvailableNativeLanguagesOrderByDescription(IRegistryContext l10nCtx, String domainName, String client) throws ProcessorException {
   	 String key = l10nCtx.getContextPath()+domainName;
   	 if(availableNativeLanguagesOrderByDescriptionMap.get(key) == null){
   		 List<LanguageCode> availableNativeLanguages = Lists.newArrayList();
   		 // The new list is stored only once the unsorted list is loaded, so a failed load caches
   		 // nothing, and is then filled in place. Calling getAvailableNativeLanguages re-enters the
   		 // same monitor, which Java allows.
   		 List<LanguageCode> availableNativeLanguagesUnordered = getAvailableNativeLanguages(l10nCtx, domainName, client);
   		 availableNativeLanguagesOrderByDescriptionMap.put(key, availableNativeLanguages);
   		 if(availableNativeLanguagesUnordered != null){
   			availableNativeLanguages.addAll(availableNativeLanguagesUnordered);
       		// Sorts the copy, so the unsorted cached list keeps its order.
       		Collections.sort(availableNativeLanguages, LanguageCodeComparators.getDescriptionComparator());
   		 }
   	 }
   	 return availableNativeLanguagesOrderByDescriptionMap.get(key);
    }
}
