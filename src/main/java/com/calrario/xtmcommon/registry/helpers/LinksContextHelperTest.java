package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;

import org.junit.Assert;
import org.junit.Test;

/**
 * The request authorizer link of a cluster, as the connectors look it up in the links context.
 */
public class LinksContextHelperTest {

    @Test
    public void clusterListWithSpacesAfterCommasGivesTheClusterServer() {
        DynamicContext links = new DynamicContext("links");
        links.updateEntry(new ContextEntry("request-authorizer/cluster-urls", "1@http://ra1.example, 2@http://ra2.example"));

        Assert.assertEquals("http://ra2.example/request-authorizer/services/Request-authorizer",
                new LinksContextHelper(links).getRequestAuthorizerWebserviceLink(2L));
    }
}
