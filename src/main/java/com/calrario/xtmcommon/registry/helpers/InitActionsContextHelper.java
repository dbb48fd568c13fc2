/*
 * Builds full portal init-action URLs by joining every configured XTM portal application URL with
 * every action link stored in this registry context.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.constants.CommonContextConstants;

import java.util.HashSet;
import java.util.Set;

public class InitActionsContextHelper extends AContextHelper implements CommonContextConstants {

    private static final long serialVersionUID = -3241965661673567390L;

    public InitActionsContextHelper(IRegistryContext initActionsContext) {
        super(initActionsContext);
    }

    
    /**
     * Returns an empty set when there are no portal URLs or no matching action keys. Otherwise the
     * result is every URL combined with every link: for example, two portal URLs and three
     * distinct links give six entries.
     */
    public Set<String> getPortalInitActions() throws NotFoundException, ProcessorException {
        Set<String> fullActionUrls = new HashSet<>();
        Set<String> xtmPortalUrls = BaseXTMRegistryHelpers.getApplicationsUrlsContextHelper().getXtmPortalUrls();
        if(! ArrayUtils.isEmpty(xtmPortalUrls)) {
            Set<String> links = new HashSet<>();
            // Links are collected into a set first, so the same link stored under two keys is
            // joined only once per portal URL.
            Set<String> listKeys = context.listKeys("xtm-portal/url=action*");
            if (! ArrayUtils.isEmpty(listKeys)){
                for(final String key : listKeys) {
                    final String link = context.getString(key);
                    links.add(link);
                }
                for(final String applicationUrl : xtmPortalUrls) {
                    for(final String actionLink : links) {
                        fullActionUrls.add((applicationUrl + "/" + actionLink));
                    }
                }
            }
        }
        return fullActionUrls;
    }
}
