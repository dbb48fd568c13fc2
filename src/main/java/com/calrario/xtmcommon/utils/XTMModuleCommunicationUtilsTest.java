/*
 * Checks that getLocalAddressIfPossible swaps the external server link for the local one, both for
 * the bare link and for a link with a path. A test registry holding both addresses is built once,
 * before the tests run.
 */
package com.calrario.xtmcommon.utils;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.test.CommonRegistryForTestPreparator;
import com.calrario.common.test.RegistryContextBuilder;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * We want to simplify calling direct Servers using HTTP protocol in case they are running on one machine.
 *
 */
public class XTMModuleCommunicationUtilsTest
{
    private static final String LOCAL_LINK = "http://localhost:8080";
    private static final String EXTERNAL_LINK = "http://externallink.com";
    
    @BeforeClass
    public static void setup() throws TestUtilityException
    {
        TestUtility tu = new TestUtility( XTMModuleCommunicationUtilsTest.class.getName(), "common.test.config.dir" );
        CommonRegistryForTestPreparator commonRegistryPreparator = new CommonRegistryForTestPreparator( tu );
        RegistryContextBuilder linksContextBuilder = commonRegistryPreparator.contextBuilder();
        linksContextBuilder.addLinksSimpleContext();
        // The local value already starts with "http", so no scheme is prefixed and results can be
        // compared with LOCAL_LINK directly.
        linksContextBuilder.addEntry( new ContextEntry( "local-server-address", LOCAL_LINK ) );
        linksContextBuilder.addEntry( new ContextEntry( "external-server-address", EXTERNAL_LINK ) );
        // Called last, once the links context holds both entries, so the registry it prepares
        // contains them for the helper calls made by the code under test.
        commonRegistryPreparator.prepareCustomCommonRegistryForCurrentTest();
    }
    
    
    @Test
    public void testJustServerLinks()
    {
        String linkToCheck = "http://externallink.com";
        String localAddress = XTMModuleCommunicationUtils.getLocalAddressIfPossible( linkToCheck );
        Assert.assertEquals( LOCAL_LINK, localAddress );
    }
    
    @Test
    public void testLongLinks()
    {
        String linkSuffix = "/project-manager-gui/blabla.action";
        String linkToCheck = EXTERNAL_LINK + linkSuffix;
        String localAddress = XTMModuleCommunicationUtils.getLocalAddressIfPossible( linkToCheck );
        Assert.assertEquals( LOCAL_LINK + linkSuffix, localAddress );
    }
    

}
