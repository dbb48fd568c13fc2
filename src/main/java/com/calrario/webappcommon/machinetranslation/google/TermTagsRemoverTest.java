/*
 * Checks that TermTagsRemover leaves plain texts unchanged and removes only <mrk> tags from tagged
 * ones.
 */
package com.calrario.webappcommon.machinetranslation.google;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TermTagsRemoverTest {

    private TermTagsRemover termTagsRemover;

    @Before
    public void setUp() throws Exception {
        termTagsRemover = new TermTagsRemover();
    }

    @Test
    public void removeTermTags_noTerms() {
        List<String> textsToTranslate = Arrays.asList("Ala ma kota.", "Kot ma Ale");
        List<String> textsWithRemovedTermTags = termTagsRemover.removeTermTags(textsToTranslate);
        // Texts without <mrk> tags come back equal, element by element.
        Assert.assertEquals(textsToTranslate, textsWithRemovedTermTags);
    }

    @Test
    public void removeTermTags_withTerms() {
        // Covers a tag mid-sentence next to <g> markup, one at text start, and two in one text.
        List<String> textsToTranslate = Arrays.asList("Ala <g id=\"1\">ma</g> <mrk mtype=\"term\" term:tgt=\"Kot\" term-id=\"17131\">kota</mrk>.", "<mrk mtype=\"term\" term:tgt=\"Kot\" term-id=\"17131\">Kot</ mrk> ma Ale", "<mrk mtype=\"term\" term:tgt=\"Kot\" term-id=\"17131\">Kot</mrk> ma <mrk mtype=\"term\" term:tgt=\"Ala\" term-id=\"12131\">Ala</mrk> i ale");
        List<String> textsWithRemovedTermTags = termTagsRemover.removeTermTags(textsToTranslate);
        // Inner words and surrounding spaces stay, <g> tags are untouched, and the closing tag
        // with a space, </ mrk>, is removed as well.
        Assert.assertEquals(Arrays.asList("Ala <g id=\"1\">ma</g> kota.", "Kot ma Ale", "Kot ma Ala i ale"), textsWithRemovedTermTags);
    }
}
