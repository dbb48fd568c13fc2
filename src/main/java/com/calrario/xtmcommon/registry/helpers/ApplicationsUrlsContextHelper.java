/*
 * Reads the XTM portal URLs from the registry context it is given: it lists the keys that match a
 * portal pattern, looks up each key and collects the values into a set.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.LinksContextConstants;

import java.util.HashSet;
import java.util.Set;

public class ApplicationsUrlsContextHelper extends AContextHelper implements LinksContextConstants {
    private static final long serialVersionUID = 6893410150087996025L;
    
    private static XTMLogger logger = new XTMLogger(ApplicationsUrlsContextHelper.class);


    public ApplicationsUrlsContextHelper(IRegistryContext linksContext) {
        super(linksContext);
    }
    
    /**
     * Gets portal urls from Registry
     * @return set of portal urls, empty if none were found
     */
    public Set<String> getXtmPortalUrls() {
        // A HashSet merges identical URLs stored under different keys and keeps no order.
        Set<String> links = new HashSet<String>();
        // The context must be non-null here, because only NotFoundException is caught.
        try {
            Set<String> listKeys = context.listKeys("xtm-portals/url=portal*");
            for (String key : listKeys) {
                String link = context.getString(key);
                links.add(link);
            }
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return links;
    }
    
}
