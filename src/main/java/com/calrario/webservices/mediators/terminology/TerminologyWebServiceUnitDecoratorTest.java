package com.calrario.webservices.mediators.terminology;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration;
import com.calrario.xtmterm.to.TermDecorationTO;
import com.calrario.xtmterm.to.TermInTextDecorationAPI;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class TerminologyWebServiceUnitDecoratorTest {

    @Test
    public void decoratesThroughTheServiceAndAsksForIceDecorationAsConfigured() throws Exception {
        WebApplicationTestHelper.startRegistry();
        ITermManagerWebServiceMethods service = mock(ITermManagerWebServiceMethods.class);
        TermDecorationTO decorated = new TermDecorationTO();
        decorated.setDecoratedText("<term>house</term>");
        when(service.decorateText(any(TermInTextDecorationAPI.class))).thenReturn(decorated);
        // the instance is configured to decorate ICE segments with terms
        TerminologyWebServiceUnitDecorator decorator = TerminologyWebServiceUnitDecorator.builder()
                .termmanagerWebServiceMethods(service).customer("customer")
                .shouldDecorateIceLevereageWithTerm(Boolean.TRUE)
                .editorTerminologyConfiguration(new EditorTerminologyConfiguration())
                .sourceLanguage("en_GB").targetLanguage("de_DE").build();

        Assert.assertSame(decorated, decorator.decorate("house"));

        ArgumentCaptor<TermInTextDecorationAPI> request = ArgumentCaptor.forClass(TermInTextDecorationAPI.class);
        verify(service).decorateText(request.capture());
        Assert.assertEquals("house", request.getValue().getTextContent());
        Assert.assertTrue(request.getValue().isShouldDecorateIceLeverege());
    }
}
