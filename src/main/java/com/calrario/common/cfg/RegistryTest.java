/*
 * Checks that a registry loaded from a test registry.xml exposes its "general" and "database"
 * contexts with the expected keys, ids and typed values. TestUtility is set up once from the
 * "common.test.config.dir" setting and supplies the path given to getInstance. Each test builds
 * its own Registry, so no parsed state is shared between tests. The key patterns exercised are "*"
 * wildcards, a trailing "/" that selects children only, and "=n" positional or named ids on a
 * segment.
 */
package com.calrario.common.cfg;

import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This class tests the registry.
 */
public class RegistryTest
{
	private static TestUtility	tu;

	@BeforeClass
	public static void setup ()
	{
		try
		{
			RegistryTest.tu = new TestUtility(RegistryTest.class.getName(), "common.test.config.dir");
		} 
		catch(TestUtilityException tue)
		{
			// A setup failure fails the class at once rather than leaving tu null for every test.
			Assert.fail(tue.getMessage());
		}
	}

	@Test
	public void testRegistry1 () throws com.calrario.common.process.ProcessorException, com.calrario.common.cfg.NotFoundException
	{
		Registry reg = Registry.getInstance(RegistryTest.tu.setTestFileName("registry.xml"));
		IRegistryContext ctx = reg.getContext("general");
		Set<String> listKeys = new TreeSet<String>();

		listKeys.add("value");
		listKeys.add("value/text.test");
		listKeys.add("value/number.test");
		listKeys.add("value/real.test");
		listKeys.add("value/decision.test");
		listKeys.add("pure");
		listKeys.add("pure/text.test");
		listKeys.add("pure/number.test");
		listKeys.add("pure/real.test");
		listKeys.add("pure/decision.test");
		listKeys.add("deeply");
		listKeys.add("deeply/nested=the.first");
		listKeys.add("deeply/nested=the.second");
		listKeys.add("deeply/nested=the.first/value");
		listKeys.add("deeply/nested=the.second/value");

		// "*" lists every key at every depth, including intermediate nodes such as "deeply" and
		// id-qualified nodes such as "deeply/nested=the.first".
		Assert.assertEquals(ctx.listKeys("*"), listKeys);

		listKeys.clear();
		listKeys.add("value");
		listKeys.add("value/text.test");
		listKeys.add("value/number.test");
		listKeys.add("value/real.test");
		listKeys.add("value/decision.test");

		// A trailing "*" matches the node itself plus all of its descendants.
		Assert.assertEquals(ctx.listKeys("value*"), listKeys);

		listKeys.clear();
		listKeys.add("value/text.test");
		listKeys.add("value/number.test");
		listKeys.add("value/real.test");
		listKeys.add("value/decision.test");

		// A trailing "/" lists only the descendants, not the node itself.
		Assert.assertEquals(ctx.listKeys("value/"), listKeys);
		// "value=1/" gives the same set: position 1 selects the single value element, and the
		// returned keys carry no "=1".
		Assert.assertEquals(ctx.listKeys("value=1/"), listKeys);

		listKeys.clear();
		listKeys.add("pure");
		listKeys.add("pure/text.test");
		listKeys.add("pure/number.test");
		listKeys.add("pure/real.test");
		listKeys.add("pure/decision.test");

		Assert.assertEquals(ctx.listKeys("pure*"), listKeys);

		listKeys.clear();
		listKeys.add("pure/text.test");
		listKeys.add("pure/number.test");
		listKeys.add("pure/real.test");
		listKeys.add("pure/decision.test");

		Assert.assertEquals(ctx.listKeys("pure/"), listKeys);
		Assert.assertEquals(ctx.listKeys("pure=1/"), listKeys);

		listKeys.clear();
		listKeys.add("pure/text.test");
		listKeys.add("value/text.test");

		// A leading "*" matches any first segment.
		Assert.assertEquals(ctx.listKeys("*/text.test"), listKeys);
		// Adding "=1" to the last segment leaves the result unchanged.
		Assert.assertEquals(ctx.listKeys("*/text.test=1"), listKeys);

		listKeys.clear();
		listKeys.add("deeply/nested=the.first");
		listKeys.add("deeply/nested=the.second");
		listKeys.add("deeply/nested=the.first/value");
		listKeys.add("deeply/nested=the.second/value");

		// The id part of a segment also takes wildcards, and both "*" and "the.*" match both ids.
		Assert.assertEquals(ctx.listKeys("*/nested=*"), listKeys);
		Assert.assertEquals(ctx.listKeys("*/nested=the.*"), listKeys);

		listKeys.clear();
		listKeys.add("deeply/nested=the.first/value");
		listKeys.add("deeply/nested=the.second/value");

		// A "/" after the wildcarded id drops the nested nodes themselves. Explicit or partly
		// wildcarded child names select the same value keys.
		Assert.assertEquals(ctx.listKeys("*/nested=*/"), listKeys);
		Assert.assertEquals(ctx.listKeys("*/nested=the.*/"), listKeys);
		Assert.assertEquals(ctx.listKeys("*/nested=*/value"), listKeys);
		Assert.assertEquals(ctx.listKeys("*/nested=*/val*"), listKeys);
		Assert.assertEquals(ctx.listKeys("*/nested=*/*ue"), listKeys);

		listKeys.clear();
		listKeys.add("the.first");
		listKeys.add("the.second");

		// listIds returns the id values of the repeated nested elements.
		Assert.assertEquals(ctx.listIds("deeply/nested"), listKeys);

		listKeys.clear();
		listKeys.add("1");

		// An element with no id of its own is expected to report its position, "1".
		Assert.assertEquals(ctx.listIds("deeply/nested=the.first/value"), listKeys);

		Assert.assertEquals(ctx.getString("value/text.test"), "text");
		Assert.assertEquals(ctx.getString("value/number.test"), "1");
		// The same stored "1" is readable as a string, an integer and a double.
		Assert.assertEquals(ctx.getInteger("value/number.test"), 1);
		Assert.assertEquals(ctx.getDouble("value/number.test"), 1.0, 0.000001);
		Assert.assertEquals(ctx.getString("value/real.test"), "2.3");
		Assert.assertEquals(ctx.getDouble("value/real.test"), 2.3, 0.000001);
		Assert.assertEquals(ctx.getString("value/decision.test"), "yes");
		// The stored "yes" is read as boolean true.
		Assert.assertEquals(ctx.getBoolean("value/decision.test"), true);

		Assert.assertEquals(ctx.getString("pure/text.test"), "stefan");
		Assert.assertEquals(ctx.getInteger("pure/number.test"), 1);
		Assert.assertEquals(ctx.getDouble("pure/real.test"), 2.3, 0.000001);
		Assert.assertEquals(ctx.getBoolean("pure/decision.test"), true);

		Assert.assertEquals(ctx.getString("deeply/nested=the.first/value"), "ziom");
		Assert.assertEquals(ctx.getString("deeply/nested=the.second/value"), "niunia");

		ctx = reg.getContext("database");
		// Without an index, "user/name" returns the first user's values, the same as
		// "user=1/name=1".
		Assert.assertEquals(ctx.getString("user/name"), "stefan");
		Assert.assertEquals(ctx.getString("user/password"), "batory");
		Assert.assertEquals(ctx.getInteger("port"), 3456);
		Assert.assertEquals(ctx.getBoolean("use.encryption"), true);

		Assert.assertEquals(ctx.getString("user=1/name=1"), "stefan");
		Assert.assertEquals(ctx.getString("user=1/password=1"), "batory");
		// A positional index selects the n-th user element.
		Assert.assertEquals(ctx.getString("user=2/name=1"), "zosia");
		Assert.assertEquals(ctx.getString("user=2/password=1"), "marysia");
		Assert.assertEquals(ctx.getString("user=3/name=1"), "john");
		Assert.assertEquals(ctx.getString("user=3/password=1"), "carbon");
		Assert.assertEquals(ctx.getString("user=4/name=1"), "" + '\u0142' + "ukasz");
		Assert.assertEquals(ctx.getString("user=4/password=1"), "langa");
		Assert.assertEquals(ctx.getInteger("port=1"), 3456);
		Assert.assertEquals(ctx.getBoolean("use.encryption=1"), true);

		listKeys.clear();
		listKeys.add("1");
		listKeys.add("2");
		listKeys.add("3");
		listKeys.add("4");

		// The four user elements report positional ids 1 to 4.
		Assert.assertEquals(ctx.listIds("user"), listKeys);
	}

	/**
	 * Copies every key below "deeply/" of the general context into a DynamicContext, setting each
	 * type that the key supports, then compares the dynamic context's keys with an expected set.
	 */
	@Test
	public void testRegistry2 () throws com.calrario.common.process.ProcessorException, NotFoundException
	{
		Registry reg = Registry.getInstance(RegistryTest.tu.setTestFileName("registry.xml"));
		IRegistryContext oCtx = reg.getContext("general");
		DynamicContext ctx = new DynamicContext("dynamic");
		String path = "deeply/";
		for (String key : oCtx.listKeys(path))
		{
			ContextEntry entry = new ContextEntry("completely/" + key.substring(path.length()));

			if (oCtx.isString(key))
				entry.setString(oCtx.getString(key));

			if (oCtx.isInteger(key))
				entry.setInteger(oCtx.getInteger(key));

			if (oCtx.isDouble(key))
				entry.setDouble(oCtx.getDouble(key));

			if (oCtx.isBoolean(key))
				entry.setBoolean(oCtx.getBoolean(key));

			ctx.updateEntry(entry);

		}

		Set<String> listKeys = new TreeSet<String>();
		listKeys.add("completely/nested=the.first");
		listKeys.add("completely/nested=the.second");
		listKeys.add("completely/nested=the.first/value");
		listKeys.add("completely/nested=the.second/value");

		Assert.assertEquals(ctx.listKeys("*"), listKeys);
	}

	@Test
	public void testRegistry3 () throws com.calrario.common.process.ProcessorException, com.calrario.common.cfg.NotFoundException
	{
		// listChilds("") returns the top-level segment names. For "deeply/" it returns the direct
		// children with their id suffix, but not grandchildren such as value.
		Registry reg = Registry.getInstance(RegistryTest.tu.setTestFileName("registry.xml"));
		IRegistryContext ctx = reg.getContext("general");
		Set<String> listKeys = new TreeSet<String>();

		listKeys.add("value");
		listKeys.add("pure");
		listKeys.add("deeply");

		Assert.assertEquals(ctx.listChilds(""), listKeys);

		listKeys = new TreeSet<String>();
		listKeys.add("nested=the.first");
		listKeys.add("nested=the.second");

		Assert.assertEquals(ctx.listChilds("deeply/"), listKeys);
	}
}
