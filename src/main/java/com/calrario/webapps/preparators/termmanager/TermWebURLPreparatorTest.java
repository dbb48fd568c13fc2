/*
 * Checks that TermWebURLPreparator.prepareURL swaps a trailing "Services/ " segment, including its
 * space, for login-openid and appends the origin as a query parameter.
 */
package com.calrario.webapps.preparators.termmanager;

import org.junit.Assert;
import org.junit.Test;

public class TermWebURLPreparatorTest {

    @Test
    public void replacesServicesSegmentWithLoginPage() {
        Assert.assertEquals("https://tw.example/TermWeb/login-openid?origin=https://xtm.example",
                TermWebURLPreparator.prepareURL("https://tw.example/TermWeb/Services/ ", "https://xtm.example"));
    }
}
