/*
 * Exercises ConcordanceDecorator.decorate, which takes translation units and a search string and
 * returns an XML concordance document. In that document, each match in the source text is wrapped
 * in escaped span markup. Every test builds one Tu that has only source text and a null date,
 * chooses SOURCE as the side to search and either PHRASE_MATCH or BROAD_MATCH, and calls decorate
 * on a decorator built with three nulls. It then compares the whole returned string. The cases fix
 * how the two apostrophe forms are treated, when short terms match, which of two overlapping terms
 * wins, how whitespace is normalised and the layout of each tu record. No test shares state with
 * another; each builds its own inputs.
 */
package com.calrario.webapps.utils.common.decorators;

import com.google.common.collect.Lists;
import com.calrario.common.text.TextUtilsException;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.db.tu.Tu;
import com.calrario.xtmcommon.tmapi.MatchType;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Each assertion compares the full string, so any change to attribute quoting, element order,
 * escaping or the inline style text inside the span breaks every case at once.
 */
public class ConcordanceDecoratorTest{
    @Test
    public void testDecorateApostrophe0() throws TextUtilsException{
        // The expected layout starts with the search string in the word attribute, where each
        // ASCII apostrophe is written as &apos;. One tu element follows. Its source holds the
        // highlights as escaped span text, not as child elements. Then come empty target, date,
        // project, filename, customer and segment-id elements, reverse-match false, an empty
        // variant-match and finally number-of-hits. The typographic apostrophe U+2019 is never
        // escaped.
        final String expected = "<concordance word=\"L&apos;utilisation\"><tu><source>If you have &lt;span style=\'color: red;\' class=\'concWord\'&gt;L\u2019utilisation&lt;/span&gt; and &lt;span style=\'color: red;\' class=\'concWord\'&gt;L&apos;utilisation&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        // The query uses the ASCII apostrophe, yet both the U+2019 form and the ASCII form in the
        // source are highlighted. So phrase matching treats the two quote marks as the same
        // character.
        final String word = "L'utilisation";
        Tu tu = new Tu();
        // The source holds the typographic form first and the ASCII form second, and each keeps
        // its own quote mark inside its span in the output.
        tu.setSrcText("If you have L\u2019utilisation and L'utilisation");
        // A null date comes out as an empty date element, not as an error.
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        // SOURCE aims matching at the source text, so only the source element gets span markup in
        // these cases.
        options.setSearchIn(TMSearchType.SOURCE);
        // PHRASE_MATCH splits the query on spaces and highlights each term on its own, as the
        // later single-character and phrase-order cases show.
        options.setMatchType(MatchType.PHRASE_MATCH);

        // All three constructor arguments are null, so these cases hold only as long as decorate,
        // for a SOURCE search over in-memory records, never uses them.
        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostrophe1() throws TextUtilsException{
        // With both spellings in the query, each source occurrence still gets exactly one span.
        // Matches from equivalent terms are therefore merged, not nested or doubled. The word
        // attribute keeps the query as typed and escapes only the ASCII apostrophe.
        final String expected = "<concordance word=\"L&apos;utilisation L\u2019utilisation\"><tu><source>If you have &lt;span style=\'color: red;\' class=\'concWord\'&gt;L\u2019utilisation&lt;/span&gt; and &lt;span style=\'color: red;\' class=\'concWord\'&gt;L&apos;utilisation&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "L'utilisation L\u2019utilisation";
        Tu tu = new Tu();
        tu.setSrcText("If you have L\u2019utilisation and L'utilisation");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostrophe2() throws TextUtilsException{
        // Runs the two-spelling phrase query again, with the same source and the same expected
        // output as the case above.
        final String expected = "<concordance word=\"L&apos;utilisation L\u2019utilisation\"><tu><source>If you have &lt;span style=\'color: red;\' class=\'concWord\'&gt;L\u2019utilisation&lt;/span&gt; and &lt;span style=\'color: red;\' class=\'concWord\'&gt;L&apos;utilisation&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "L'utilisation L\u2019utilisation";
        Tu tu = new Tu();
        tu.setSrcText("If you have L\u2019utilisation and L'utilisation");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostrophe3() throws TextUtilsException{
        // Apostrophes count as equal at every position, the trailing one too. The query A’b'
        // matches all four source forms A’b', A'b', A’b’ and A'b’. The trailing quote mark falls
        // inside each span, and each source form keeps its own apostrophe characters.
        final String expected = "<concordance word=\"A\u2019b&apos;\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;A\u2019b&apos;&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;A&apos;b&apos;&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;A\u2019b\u2019&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;A&apos;b\u2019&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        // The query mixes a typographic apostrophe in the middle with an ASCII one at the end.
        final String word = "A\u2019b\'";
        Tu tu = new Tu();
        tu.setSrcText("A\u2019b\' A'b\' A\u2019b\u2019 A'b\u2019");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostropheExactMatching0() throws TextUtilsException{
        // BROAD_MATCH with a one-word query gives the same result as the phrase case: both
        // apostrophe forms of the word are highlighted as separate spans.
        final String expected = "<concordance word=\"L&apos;utilisation\"><tu><source>If you have &lt;span style=\'color: red;\' class=\'concWord\'&gt;L\u2019utilisation&lt;/span&gt; and &lt;span style=\'color: red;\' class=\'concWord\'&gt;L&apos;utilisation&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "L'utilisation";
        Tu tu = new Tu();
        tu.setSrcText("If you have L\u2019utilisation and L'utilisation");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.BROAD_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostropheExactMatching1() throws TextUtilsException{
        // Under BROAD_MATCH the whole query, spaces included, is one term, so a single span covers
        // the run from the first L’utilisation to the second. Apostrophe equality holds on each
        // side. The query puts the ASCII form first and the typographic form second, the reverse
        // of the source, and still matches.
        final String expected = "<concordance word=\"L&apos;utilisation and L\u2019utilisation\"><tu><source>If you have &lt;span style=\'color: red;\' class=\'concWord\'&gt;L\u2019utilisation and L&apos;utilisation&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "L'utilisation and L\u2019utilisation";
        Tu tu = new Tu();
        tu.setSrcText("If you have L\u2019utilisation and L'utilisation");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        // BROAD_MATCH does not split the query on spaces, so a multi-word query matches only where
        // its words appear together in sequence.
        options.setMatchType(MatchType.BROAD_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostropheExactMatching2() throws TextUtilsException{
        // The same run is highlighted when both query apostrophes are ASCII, so the broad match
        // does not depend on which quote form the query uses.
        final String expected = "<concordance word=\"L&apos;utilisation and L&apos;utilisation\"><tu><source>If you have &lt;span style=\'color: red;\' class=\'concWord\'&gt;L\u2019utilisation and L&apos;utilisation&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "L'utilisation and L'utilisation";
        Tu tu = new Tu();
        tu.setSrcText("If you have L\u2019utilisation and L'utilisation");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.BROAD_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    public void testDecorateApostropheExactMatching3() throws TextUtilsException{
        final String expected = "<concordance word=\"A\u2019b&apos;\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;A\u2019b&lt;/span&gt;&apos; &lt;span style=\'color: red;\' class=\'concWord\'&gt;A&apos;b&lt;/span&gt;&apos; &lt;span style=\'color: red;\' class=\'concWord\'&gt;A\u2019b&lt;/span&gt;\u2019 &lt;span style=\'color: red;\' class=\'concWord\'&gt;A&apos;b&lt;/span&gt;\u2019</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "A\u2019b\'";
        Tu tu = new Tu();
        tu.setSrcText("A\u2019b\' A'b\' A\u2019b\u2019 A'b\u2019");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.BROAD_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateApostropheExactMatching4() throws TextUtilsException{
        // The two-word broad query gives two spans. One covers the first pair of words; the other
        // covers the second pair, whose quote marks mostly differ from the query. The middle pair
        // (second and third words) also matches, but it overlaps the first match and gets no span.
        // Scanning therefore goes on after the end of each match.
        final String expected = "<concordance word=\"A\u2019b&apos; A&apos;b&apos;\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;A\u2019b&apos; A&apos;b&apos;&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;A\u2019b\u2019 A&apos;b\u2019&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "A\u2019b\' A\'b\'";
        Tu tu = new Tu();
        tu.setSrcText("A\u2019b\' A'b\' A\u2019b\u2019 A'b\u2019");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.BROAD_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateSingleCharacter() throws TextUtilsException{
        // Single-character terms match only at the start of a word. Both e and g occur inside
        // defgh but stay plain, while Abc is matched whole.
        final String expected = "<concordance word=\"Abc e g\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;Abc&lt;/span&gt; defgh.</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Abc e g";
        Tu tu = new Tu();
        // No word in this source starts with e or g.
        tu.setSrcText("Abc defgh.");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateSingleCharacter2() throws TextUtilsException{
        // Here d is a prefix of defgh, so only that first letter is wrapped and the rest of the
        // word stays outside the span.
        final String expected = "<concordance word=\"Abc d\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;Abc&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;d&lt;/span&gt;efgh.</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Abc d";
        Tu tu = new Tu();
        tu.setSrcText("Abc defgh.");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateSingleCharacter3() throws TextUtilsException{
        // A two-letter term also matches as a word prefix, wrapping the de of defgh. The g, which
        // starts no word, again gets nothing.
        final String expected = "<concordance word=\"Abc de g\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;Abc&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;de&lt;/span&gt;fgh.</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Abc de g";
        Tu tu = new Tu();
        tu.setSrcText("Abc defgh.");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateSingleCharacter4() throws TextUtilsException{
        // Matching ignores case in both directions. Test highlights the lowercase test, and the
        // single letters t and s highlight the capital T that opens This and the s that opens
        // sentence. The s at the end of is and the e and t inside words stay plain, which matches
        // the word-start rule.
        final String expected = "<concordance word=\"Test e s t\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;T&lt;/span&gt;his is &lt;span style=\'color: red;\' class=\'concWord\'&gt;test&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;s&lt;/span&gt;entence.</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Test e s t";
        Tu tu = new Tu();
        // Test starts no word here other than test itself, so it can only match there.
        tu.setSrcText("This is test sentence.");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecorateSingleCharacter5() throws TextUtilsException{
        // Punctuation ends words. The term ab matches the start of Abc'd, Qwe’rty is highlighted
        // without its trailing colon, and xy stops at the colon before z. The ASCII apostrophe in
        // the unhighlighted rest of Abc'd still comes out as &apos;, so escaping applies to all
        // source text, not only to spans.
        final String expected = "<concordance word=\"asd ab Qwe\u2019rty xy\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;asd&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;Ab&lt;/span&gt;c&apos;d &lt;span style=\'color: red;\' class=\'concWord\'&gt;Qwe\u2019rty&lt;/span&gt;: &lt;span style=\'color: red;\' class=\'concWord\'&gt;xy&lt;/span&gt;:z.</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "asd ab Qwe\u2019rty xy";
        Tu tu = new Tu();
        tu.setSrcText("asd Abc'd Qwe\u2019rty: xy:z.");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecoratePhraseOrder0(){
        // When one term is a prefix of another, the longer term wins whatever the query order. The
        // c is never highlighted alone, each cry is wrapped whole, and all three occurrences are
        // marked. number-of-hits stays 1, so it counts records, not highlighted occurrences.
        final String expected = "<concordance word=\"c cry\"><tu><source>word &lt;span style=\'color: red;\' class=\'concWord\'&gt;cry&lt;/span&gt; word &lt;span style=\'color: red;\' class=\'concWord\'&gt;cry&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;cry&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "c cry";
        Tu tu = new Tu();
        // cry appears three times, the last two next to each other, which checks that adjacent
        // matches each get their own span.
        tu.setSrcText("word cry word cry cry");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecoratePhraseOrder1(){
        // Reversing the terms gives the same source markup, so query order does not decide which
        // overlapping term is chosen; only the word attribute shows the new order.
        final String expected = "<concordance word=\"cry c\"><tu><source>word &lt;span style=\'color: red;\' class=\'concWord\'&gt;cry&lt;/span&gt; word &lt;span style=\'color: red;\' class=\'concWord\'&gt;cry&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;cry&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "cry c";
        Tu tu = new Tu();
        tu.setSrcText("word cry word cry cry");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecoratePhraseHardSpace(){
        // The output source reads Hard space with one ordinary space. Source whitespace is
        // therefore normalised, and a regular space followed by a U+00A0 no-break space collapses
        // to a single space. Both terms are still found once that is done.
        final String expected = "<concordance word=\"Hard space\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;Hard&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;space&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Hard space";
        Tu tu = new Tu();
        // The source has a regular space directly followed by a no-break space between the two
        // words.
        tu.setSrcText("Hard \u00a0space");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecoratePhraseMultiSpace(){
        // A run of ordinary spaces also collapses to one, so both terms are matched and the two
        // spans are separated by a single space.
        final String expected = "<concordance word=\"Hard space\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;Hard&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;space&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Hard space";
        Tu tu = new Tu();
        tu.setSrcText("Hard           space");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecoratePhraseMultiHardSpace(){
        // Three no-break spaces in a row also collapse to one ordinary space, so the no-break
        // character never reaches the output even though no regular space was present.
        final String expected = "<concordance word=\"Hard space\"><tu><source>&lt;span style=\'color: red;\' class=\'concWord\'&gt;Hard&lt;/span&gt; &lt;span style=\'color: red;\' class=\'concWord\'&gt;space&lt;/span&gt;</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        final String word = "Hard space";
        Tu tu = new Tu();
        tu.setSrcText("Hard\u00a0\u00a0\u00a0space");
        tu.setTudate(null);
        List<Tu> records = Lists.newArrayList(tu);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        final ConcordanceDecorator decorator = new ConcordanceDecorator(null, null, null);
        String actual = decorator.decorate(records, word, options);

        Assert.assertEquals(expected, actual);
    }

    @Test
    public void testDecoratePhraseDollarSign(){
        // A "$" in the matched word is inserted literally, not read as a group reference.
        final String expected = "<concordance word=\"$5\"><tu><source>It costs &lt;span style=\'color: red;\' class=\'concWord\'&gt;$5&lt;/span&gt; today</source><target></target><date></date><project></project><filename></filename><customer></customer><segment-id></segment-id><reverse-match>false</reverse-match><variant-match></variant-match></tu><number-of-hits>1</number-of-hits></concordance>";

        Tu tu = new Tu();
        tu.setSrcText("It costs $5 today");
        tu.setTudate(null);

        ConcordanceSearchDecorateOptionsTO options = new ConcordanceSearchDecorateOptionsTO();
        options.setSearchIn(TMSearchType.SOURCE);
        options.setMatchType(MatchType.PHRASE_MATCH);

        String actual = new ConcordanceDecorator(null, null, null).decorate(Lists.newArrayList(tu), "$5", options);

        Assert.assertEquals(expected, actual);
    }
}
