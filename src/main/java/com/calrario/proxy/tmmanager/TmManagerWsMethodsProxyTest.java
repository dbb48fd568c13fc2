/*
 * Mockito tests of the proxy that AbstractProxy.newInstance builds from TmManagerWsMethodsProxy
 * around a mocked ITmManagerWebserviceMethods target: a ManagerLoginException must lead to one
 * loginToWebservice call and one retry, while a ManagerException must reach the caller as that
 * type.
 */
package com.calrario.proxy.tmmanager;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.proxy.AbstractProxy;
import com.calrario.webservice.tm.manager.ManagerException;
import com.calrario.webservice.tm.manager.ManagerLoginException;
import com.calrario.webservices.mediators.tmmanager.ITmManagerWebserviceMethods;

import org.junit.Assert;
import org.junit.Test;

public class TmManagerWsMethodsProxyTest {

    @Test
    public void logsInAgainAndRetriesAfterLoginFailure() throws Exception {
        ITmManagerWebserviceMethods target = mock(ITmManagerWebserviceMethods.class);
        // Consecutive stubbing: the first call throws and every later call returns docs; the call
        // made here only for stubbing is not counted by verify.
        when(target.obtainDocuments(null)).thenThrow(new ManagerLoginException("expired")).thenReturn("docs");
        when(target.loginToWebservice()).thenReturn(true);
        ITmManagerWebserviceMethods proxy =
                (ITmManagerWebserviceMethods) AbstractProxy.newInstance(target, TmManagerWsMethodsProxy.class);

        Assert.assertEquals("docs", proxy.obtainDocuments(null));
        verify(target).loginToWebservice();
        // Exactly two calls: the one that failed and the retry after the login.
        verify(target, times(2)).obtainDocuments(null);
    }

    @Test(expected = ManagerException.class)
    public void handsOnOtherFailuresUnwrapped() throws Exception {
        ITmManagerWebserviceMethods target = mock(ITmManagerWebserviceMethods.class);
        when(target.obtainDocuments(null)).thenThrow(new ManagerException("down"));
        ((ITmManagerWebserviceMethods) AbstractProxy.newInstance(target, TmManagerWsMethodsProxy.class)).obtainDocuments(null);
    }
}
