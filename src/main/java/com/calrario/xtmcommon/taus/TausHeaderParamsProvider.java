/*
 * Builds header parameter maps for requests; the only method puts the request's client id under
 * the clientId key.
 */
package com.calrario.xtmcommon.taus;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.calrario.xtmcommon.taus.to.request.HasClientId;

public class TausHeaderParamsProvider {

  /**
   * Returns a new ArrayListMultimap on every call. A null client id is stored as is, because
   * ArrayListMultimap accepts null values.
   */
  public Multimap<String,String> clientId(HasClientId requestTO) {
    Multimap<String,String> map = ArrayListMultimap.create();
        
    map.put(TausConstants.CLIENT_ID, requestTO.getClientId());
    
    return map;
  }
}
