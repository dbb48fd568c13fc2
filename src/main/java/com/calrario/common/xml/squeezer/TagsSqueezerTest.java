/*
 * Exercises TagsSqueezer by feeding it start and end events by hand, then checking the group keys,
 * the chosen attribute values kept per group, the depth check and the generated id. Each test
 * builds a squeezer for tag "mrk" with no namespace and chooses attribute ("term", "tgt"). Each
 * test then calls reset before sending any events, as the squeezer requires.
 */
package com.calrario.common.xml.squeezer;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.process.ProcessorException;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class TagsSqueezerTest {
	/**
	 * Shared by all tests; created once in setup before any test runs.
	 */
	private static XTMLogger logger;

	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(TagsSqueezerTest.class);
	}

	/*
	 * ------------------------------------------------------------------- |
	 * Unit Tests | -------------------------------------------------------------------
	 */

	/**
	 * Základní test. Jeden mrk tag.
	 * 
	 * @throws ProcessorException
	 */
	@Test
	public void squeezeTags() throws ProcessorException {

		// Two nested mrk tags: the outer start opens group "1_1", and the inner start at depth 1
		// folds into it, so one key holds both values in start order.
		logger.info("squeezeTags");
		TagsSqueezer tagsSqueezer = new TagsSqueezer(null, "mrk");
		tagsSqueezer.setChoosenAttr("term", "tgt");
		tagsSqueezer.reset("1_");
		Tuple<String, String> key = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable = new Hashtable<Tuple<String, String>, String>();
		hashtable.put(key, "translation1");
		tagsSqueezer.startTag(null, "mrk", hashtable);
		Tuple<String, String> key2 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable2 = new Hashtable<Tuple<String, String>, String>();
		hashtable2.put(key2, "translation2");
		tagsSqueezer.startTag(null, "mrk", hashtable2);
		tagsSqueezer.endTag(null, "mrk");
		// The two end tags bring the depth back to zero, which closes the group.
		tagsSqueezer.endTag(null, "mrk");

		Map<String, List<String>> tags = tagsSqueezer.getTagsMapForAttr();

		assertEquals(1, tags.keySet().size());
		assertEquals(2, tags.get("1_1").size());
		assertEquals("translation1", tags.get("1_1").get(0));
		assertEquals("translation2", tags.get("1_1").get(1));
	}

	/**
	 * Jeden mrk tag s nested other tagem na druhe urovni.
	 * 
	 * @throws ProcessorException
	 */
	@Test
	public void squeezeTags2() throws ProcessorException {
		logger.info("squeezeTags2");
		TagsSqueezer tagsSqueezer = new TagsSqueezer(null, "mrk");
		tagsSqueezer.setChoosenAttr("term", "tgt");
		tagsSqueezer.reset("1_");
		Tuple<String, String> key = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable = new Hashtable<Tuple<String, String>, String>();
		hashtable.put(key, "translation1");
		tagsSqueezer.startTag(null, "mrk", hashtable);
		// A non-mrk tag is ignored entirely, so its null attribute map is never read and it does
		// not change the depth; the inner mrk still joins group "1_1".
		tagsSqueezer.startTag(null, "other", null);
		Tuple<String, String> key2 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable2 = new Hashtable<Tuple<String, String>, String>();
		hashtable2.put(key2, "translation2");
		tagsSqueezer.startTag(null, "mrk", hashtable2);
		tagsSqueezer.endTag(null, "mrk");
		// Ending "other" likewise leaves the depth unchanged.
		tagsSqueezer.endTag(null, "other");
		tagsSqueezer.endTag(null, "mrk");

		Map<String, List<String>> tags = tagsSqueezer.getTagsMapForAttr();

		// Still one key, because only the outermost mrk created a group.
		assertEquals(1, tags.keySet().size());
		assertEquals(2, tags.get("1_1").size());
		assertEquals("translation1", tags.get("1_1").get(0));
		assertEquals("translation2", tags.get("1_1").get(1));
	}

	/**
	 * Dva mrk tagy na prvni urovni.
	 * 
	 * @throws ProcessorException
	 */
	@Test
	public void squeezeTags3() throws ProcessorException {
		logger.info("squeezeTags3");
		TagsSqueezer tagsSqueezer = new TagsSqueezer(null, "mrk");
		tagsSqueezer.setChoosenAttr("term", "tgt");
		tagsSqueezer.reset("1_");
		Tuple<String, String> key = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable = new Hashtable<Tuple<String, String>, String>();
		hashtable.put(key, "translation1");
		tagsSqueezer.startTag(null, "mrk", hashtable);
		// Depth is 1 right after the outermost start, so isFirstLevelTag is true and the id is
		// "1_1".
		assertEquals(true, tagsSqueezer.isFirstLevelTag());
		assertEquals("1_1", tagsSqueezer.getSqueezedTagAttrs().get(new Tuple<String, String>(null, "id")));
		Tuple<String, String> key2 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable2 = new Hashtable<Tuple<String, String>, String>();
		hashtable2.put(key2, "translation2");
		tagsSqueezer.startTag(null, "mrk", hashtable2);
		// The nested start raises the depth to 2, but the id still reports the outer group because
		// the counter only grows at depth zero.
		assertEquals(false, tagsSqueezer.isFirstLevelTag());
		assertEquals("1_1", tagsSqueezer.getSqueezedTagAttrs().get(new Tuple<String, String>(null, "id")));
		tagsSqueezer.endTag(null, "mrk");
		tagsSqueezer.endTag(null, "mrk");

		Tuple<String, String> key3 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable3 = new Hashtable<Tuple<String, String>, String>();
		hashtable3.put(key3, "translation3");
		// Depth is back at zero, so this start increments the counter and opens group "1_2" with
		// its own value list.
		tagsSqueezer.startTag(null, "mrk", hashtable3);
		assertEquals(true, tagsSqueezer.isFirstLevelTag());
		assertEquals("1_2", tagsSqueezer.getSqueezedTagAttrs().get(new Tuple<String, String>(null, "id")));
		tagsSqueezer.endTag(null, "mrk");

		Map<String, List<String>> tags = tagsSqueezer.getTagsMapForAttr();

		// Two groups: "1_1" with both nested values and "1_2" with one.
		assertEquals(2, tags.keySet().size());
		assertEquals(2, tags.get("1_1").size());
		assertEquals("translation1", tags.get("1_1").get(0));
		assertEquals("translation2", tags.get("1_1").get(1));
		assertEquals(1, tags.get("1_2").size());
		assertEquals("translation3", tags.get("1_2").get(0));
	}

	/**
	 * Jeden mrk tag s vnorenym mrk tagem na druhe urovni a po resetu druhy mrk
	 * tag s novym identifikatorem.
	 * 
	 * @throws ProcessorException
	 */
	@Test
	public void squeezeTags4() throws ProcessorException {
		logger.info("squeezeTags4");
		TagsSqueezer tagsSqueezer = new TagsSqueezer(null, "mrk");
		tagsSqueezer.setChoosenAttr("term", "tgt");
		tagsSqueezer.reset("1_");
		Tuple<String, String> key = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable = new Hashtable<Tuple<String, String>, String>();
		hashtable.put(key, "translation1");
		tagsSqueezer.startTag(null, "mrk", hashtable);
		assertEquals(true, tagsSqueezer.isFirstLevelTag());
		// Same opening as squeezeTags3: depth 1 and id "1_1" for the outer tag, then depth 2 with
		// an unchanged id for the nested one.
		assertEquals("1_1", tagsSqueezer.getSqueezedTagAttrs().get(new Tuple<String, String>(null, "id")));
		Tuple<String, String> key2 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable2 = new Hashtable<Tuple<String, String>, String>();
		hashtable2.put(key2, "translation2");
		tagsSqueezer.startTag(null, "mrk", hashtable2);
		assertEquals(false, tagsSqueezer.isFirstLevelTag());
		assertEquals("1_1", tagsSqueezer.getSqueezedTagAttrs().get(new Tuple<String, String>(null, "id")));
		tagsSqueezer.endTag(null, "mrk");
		tagsSqueezer.endTag(null, "mrk");

		Map<String, List<String>> tags = tagsSqueezer.getTagsMapForAttr();

		assertEquals(1, tags.keySet().size());
		assertEquals(2, tags.get("1_1").size());
		assertEquals("translation1", tags.get("1_1").get(0));
		assertEquals("translation2", tags.get("1_1").get(1));

		// reset sets the prefix "2_", zeroes the counter and replaces both maps, so ids restart at
		// "2_1" and the earlier "1_1" group is gone. It does not touch the depth, which the two
		// end tags already brought to zero.
		tagsSqueezer.reset("2_");

		Tuple<String, String> key3 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable3 = new Hashtable<Tuple<String, String>, String>();
		hashtable3.put(key3, "translation3");
		tagsSqueezer.startTag(null, "mrk", hashtable3);
		assertEquals(true, tagsSqueezer.isFirstLevelTag());
		// The first group after reset gets number 1 under the new prefix.
		assertEquals("2_1", tagsSqueezer.getSqueezedTagAttrs().get(new Tuple<String, String>(null, "id")));
		tagsSqueezer.endTag(null, "mrk");

		// Same getter, but it now returns the new map, which holds only the group made after
		// reset.
		tags = tagsSqueezer.getTagsMapForAttr();

		assertEquals(1, tags.keySet().size());
		assertEquals(1, tags.get("2_1").size());
		assertEquals("translation3", tags.get("2_1").get(0));
	}

	/**
	 * Jeden mrk tag s vnorenym mrk tagem. Prvni mrk tag ale nema atribut tgt,
	 * takze na prvnim miste u hodnot ma byt null (u kombinace id tohoto
	 * squeezovaneho tagu a sledovaneho atributu).
	 * 
	 * @throws ProcessorException
	 */
	@Test
	public void squeezeTagsMissingAttrShouldBeNull() throws ProcessorException {
		logger.info("squeezeTags");
		TagsSqueezer tagsSqueezer = new TagsSqueezer(null, "mrk");
		tagsSqueezer.setChoosenAttr("term", "tgt");
		tagsSqueezer.reset("1_");
		// Empty attribute map: the outer mrk lacks "tgt", so startTag stores a null placeholder as
		// the group's first value.
		Hashtable<Tuple<String, String>, String> hashtable = new Hashtable<Tuple<String, String>, String>();
		tagsSqueezer.startTag(null, "mrk", hashtable);
		Tuple<String, String> key2 = new Tuple<String, String>("term", "tgt");
		Hashtable<Tuple<String, String>, String> hashtable2 = new Hashtable<Tuple<String, String>, String>();
		hashtable2.put(key2, "translation2");
		tagsSqueezer.startTag(null, "mrk", hashtable2);
		tagsSqueezer.endTag(null, "mrk");
		tagsSqueezer.endTag(null, "mrk");

		Map<String, List<String>> tags = tagsSqueezer.getTagsMapForAttr();

		assertEquals(1, tags.keySet().size());
		assertEquals(2, tags.get("1_1").size());
		// The null stays at index 0, keeping positions aligned with the tags: outer tag first,
		// nested tag second.
		assertEquals(null, tags.get("1_1").get(0));
		assertEquals("translation2", tags.get("1_1").get(1));
	}

}
