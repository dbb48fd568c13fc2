/*
 * Tests StandardIdProvider against the config.xml and test.xml fixtures. It checks that the two
 * rules load in order with their fields, and that each text element gets its parent group's
 * groupId followed by its own tId. It also checks that group elements, which no rule names, get an
 * empty ID, and that an invalid configuration leads to SegmentIdGenerationException.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.test.TestUtils;
import com.calrario.common.xml.XMLUtils;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StandardIdProviderTest
{
	@Test
	public void parserTest()
		throws Exception
	{
		String config = TestUtils.obtainTestFilename( this, "config.xml" );

		StandardIdProvider provider = new StandardIdProvider();
		provider.loadConfigFile(new File( config ));
		
		// check config content
		CustomIdGenerationRule firstRule = provider.getRules().get(0);
		Assert.assertEquals( "text", firstRule.getName() );
		Assert.assertEquals( "g[", firstRule.getPrefix() );
		Assert.assertEquals( "]", firstRule.getSuffix() );
		// The leading .. makes the XPath read the parent copy built by obtainNodeToCheck.
		Assert.assertEquals( "../@groupId", firstRule.getXpath() );
		
		CustomIdGenerationRule secondRule = provider.getRules().get(1);
		Assert.assertEquals( "text", secondRule.getName() );
		Assert.assertEquals( "/[", secondRule.getPrefix() );
		Assert.assertEquals( "]", secondRule.getSuffix() );
		Assert.assertEquals( "./@tId", secondRule.getXpath() );
	}
	
	@Test
	public void simpleGenerateTest()
		throws Exception
	{
		String config = TestUtils.obtainTestFilename( this, "config.xml" );
		String test = TestUtils.obtainTestFilename( this, "test.xml" );		
		
		StandardIdProvider provider = new StandardIdProvider();
		provider.loadConfigFile( new File( config ));

		Document doc = XMLUtils.readDocumentFromFile( test, false );
		NodeList textNodes = doc.getElementsByTagName( "text" );
		
		// check parsing itself
		String[] expected = { "g[first-group]/[1]", "g[first-group]/[2]", "g[second-group]/[1]", "g[second-group]/[2]" };
		for(int i = 0; i < textNodes.getLength(); i++)
		{
			Element node = (Element)textNodes.item( i );
			Assert.assertEquals( expected[i], provider.obtainSegmentId( node ) );
		}
	}
		
	@Test
	public void generationForUndefinedTest()
		throws Exception
	{
		String config = TestUtils.obtainTestFilename( this, "config.xml" );
		String test = TestUtils.obtainTestFilename( this, "test.xml" );		
		
		StandardIdProvider provider = new StandardIdProvider();
		provider.loadConfigFile( new File( config ));

		Document doc = XMLUtils.readDocumentFromFile( test, false );
		NodeList textNodes = doc.getElementsByTagName( "group" );
		
		// check parsing itself
		for(int i = 0; i < textNodes.getLength(); i++)
		{
			Element node = (Element)textNodes.item( i );
			// No rule is named group, so obtainNodeToCheck returns null and the ID is empty.
			Assert.assertEquals( "", provider.obtainSegmentId( node ) );
		}
	}	

	/**
	 * The test passes if the exception is raised anywhere, whether while loading
	 * invalid-config.xml or while generating IDs from its rules.
	 */
	@Test( expected = SegmentIdGenerationException.class )
	public void invalidConfigTest()
		throws Exception
	{
		String config = TestUtils.obtainTestFilename( this, "invalid-config.xml" );
		String test = TestUtils.obtainTestFilename( this, "test.xml" );		
		
		StandardIdProvider provider = new StandardIdProvider();
		provider.loadConfigFile( new File( config ));

		Document doc = XMLUtils.readDocumentFromFile( test, false );
		NodeList textNodes = doc.getElementsByTagName( "text" );
		
		// check parsing itself
		for(int i = 0; i < textNodes.getLength(); i++)
		{
			Element node = (Element)textNodes.item( i );
			provider.obtainSegmentId( node );
		}
	}		
}
