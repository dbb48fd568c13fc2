/*
 * Checks that an or condition parsed by HtmlAttributeToTranslateConditionParser accepts meta tags
 * whose name is description or keywords and rejects any other name.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.xml.html.TagNodeWrapper;

import java.util.function.Predicate;

import org.htmlparser.lexer.Lexer;
import org.htmlparser.nodes.TagNode;
import org.htmlparser.util.ParserException;
import org.junit.Assert;
import org.junit.Test;

public class HtmlAttributeToTranslateConditionParserTest {

	@Test
	public void test01() throws ParserException {
		HtmlAttributeToTranslateConditionParser parser = new HtmlAttributeToTranslateConditionParser();
		Predicate<TagNodeWrapper> predicate = parser.parse("self::node()[@name='description' or @name='keywords']");

		StringBuilder htmlBuilder = new StringBuilder();
		htmlBuilder.append("<meta name=\"description\" content=\"Free Web tutorials\">");
		htmlBuilder.append("<meta NAME=\"keywords\" content=\"HTML,CSS,XML,JavaScript\">");
		htmlBuilder.append("<meta name=\"author\" content=\"Alex Example\">");

		// The htmlparser Lexer returns one node per nextNode call, in document order, so node1 to
		// node3 are the three appended meta tags.
		Lexer lexer = new Lexer(htmlBuilder.toString());
		TagNode lexerNode1 = (TagNode) lexer.nextNode();
		TagNodeWrapper node1 = new TagNodeWrapper(lexerNode1);
		TagNode lexerNode2 = (TagNode) lexer.nextNode();
		TagNodeWrapper node2 = new TagNodeWrapper(lexerNode2);
		TagNode lexerNode3 = (TagNode) lexer.nextNode();
		TagNodeWrapper node3 = new TagNodeWrapper(lexerNode3);

		Assert.assertTrue(predicate.test(node1));
		// This passes only because the attribute lookup ignores case: the second tag spells the
		// attribute NAME.
		Assert.assertTrue(predicate.test(node2));
		Assert.assertFalse(predicate.test(node3));
	}

}
