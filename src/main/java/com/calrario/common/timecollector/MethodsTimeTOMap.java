package com.calrario.common.timecollector;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Mapa nazw metod na ich Time TO
 */
public class MethodsTimeTOMap extends ConcurrentHashMap<String, MethodTimeTO> {
    
}
