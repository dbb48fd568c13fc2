/*
 * Checks that the Euroscript connector, built from a configuration object, translates a batch of
 * five segments in one call and reports success. Each expected match pairs a source with its
 * translation and the quality "0.3", in input order.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.tm.api.dto.machinetranslation.EuroscriptConfigTO;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class EuroscriptMachineTranslationConnectorDefaultTest extends GeneralTestClass {

    @Test
    public void translateSegments() throws Exception {
        EuroscriptConfigTO config = new EuroscriptConfigTO("http://euroscript", "XTMFakeConnectorKey",
                "u", "d");
        EuroscriptMachineTranslationConnectorDefault connector = new EuroscriptMachineTranslationConnectorDefault(config);
        // Segments 4 and 5 carry inline tags, so the test covers markup handling as well as plain
        // text.
        MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList(
                "First text",
                "Second text",
                "Third text",
                "Fourth text <g>with</g> <x id=\"1\"/> <g>some inlines</g>",
                "<mrk id=\"t5_1\">Term decorated</mrk> <x id=\"2\"/>text"
        ));

        // For plain and g/x-tagged segments, the expected translation is the source with
        // "_translated" appended. For the fifth segment, the mrk wrapper is gone from the
        // translation while the x placeholder stays, and the match's source keeps the mrk markup.
        List<MTMatchTO> expectedMatches = Lists.newArrayList(
                new MTMatchTO("First text_translated", "0.3", "First text"),
                new MTMatchTO("Second text_translated", "0.3", "Second text"),
                new MTMatchTO("Third text_translated", "0.3", "Third text"),
                new MTMatchTO("Fourth text <g>with</g> <x id=\"1\"/> <g>some inlines</g>_translated", "0.3", "Fourth text <g>with</g> <x id=\"1\"/> <g>some inlines</g>"),
                new MTMatchTO("Term decorated <x id=\"2\"/>text_translated", "0.3", "<mrk id=\"t5_1\">Term decorated</mrk> <x id=\"2\"/>text")
        );
        // List equality is order-sensitive and relies on MTMatchTO.equals, so a reordered or
        // differently tagged match fails the test.
        Assert.assertEquals(expectedMatches, translation.getMatches());
        Assert.assertTrue(translation.isSuccess());

    }

}
