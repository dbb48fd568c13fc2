/*
 * Serves JATE settings per thread through the Properties.getProperty interface, from a single
 * instance created lazily. A caller registers a JATEPropertiesTO for its thread with
 * addPropertiesForCurrentThread, reads values through getProperty, and then calls
 * removePropertiesForCurrentThread. A thread without an entry gets defaults built from the
 * registry on every lookup.
 */
package com.calrario.common.nlp;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class JATEPropertiesXTM extends Properties {
	
	private static final XTMLogger logger = new XTMLogger(JATEPropertiesXTM.class);
	
	private static final long serialVersionUID = -7980018160818952315L;
	
	/**
	 * Keyed by Thread.getId. Entries stay until they are removed, and the id of a terminated
	 * thread may be reused by a new thread, which would then read the old entry.
	 */
	private final ConcurrentHashMap<Long, JATEPropertiesTO> propertiesMap;
	
	private JATEPropertiesXTM() {
		propertiesMap = new ConcurrentHashMap<Long, JATEPropertiesTO>();
	}
	
	private static class Holder {
        /**
         * Created on the first getInstance call, with JVM class initialisation guarding it.
         */
        static final JATEPropertiesXTM INSTANCE = new JATEPropertiesXTM();
    }
    
    public static JATEPropertiesXTM getInstance() {
        return Holder.INSTANCE;
    }
    
    public void addPropertiesForCurrentThread(final JATEPropertiesTO jatePropertiesTO){
    	final Long id = Thread.currentThread().getId();
    	logger.info("NLP properties for Thread "+id+" addded: "+jatePropertiesTO+"in JATEPropertiesXTM: "+System.identityHashCode(this));
    	propertiesMap.put(id, jatePropertiesTO);
    }
    
    public void removePropertiesForCurrentThread(){
    	final Long id = Thread.currentThread().getId();
    	propertiesMap.remove(id);
    }
    
    /**
     * Ignores the inherited Properties table entirely: only the four known keys return a value,
     * and any other key returns null.
     */
    @Override
    public String getProperty(final String key){
    	final Long id = Thread.currentThread().getId();
    	JATEPropertiesTO jatePropertiesTO = propertiesMap.get(id);
    	if(jatePropertiesTO == null){
    		jatePropertiesTO = this.prepareDefaultProperties();
    	}
    	String value = null;
    	if("jate.system.nlp".equals(key)){
    		value = jatePropertiesTO.getNlpFilePath();
    	}else if("jate.system.term.maxwords".equals(key)){
    		value = jatePropertiesTO.getMaxWords();
    	}else if("jate.system.term.frequency.counter.multithread".equals(key)){
    		value = jatePropertiesTO.getMultiThread();
    	}else if("jate.system.term.ignore_digits".equals(key)){
    		value = jatePropertiesTO.getIgnoreDigits();
    	}
    	return value;
    }
    
    private JATEPropertiesTO prepareDefaultProperties(){
    	try{
    		final CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
    		final String nlpStoplistDirectoryPath = commonContextHelper.getNLPStoplistDirectoryPath();
    		// Only the NLP path comes from the registry; the three null arguments take the
    		// JATEPropertiesTO defaults.
    		final JATEPropertiesTO propertiesTO = new JATEPropertiesTO(nlpStoplistDirectoryPath, null, null, null);
    		return propertiesTO;
    	} catch(ProcessorException ex){
    		throw new IllegalStateException("Can not create default JATE properties.", ex);
    	}
    }
	
}
