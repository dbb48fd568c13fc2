/*
 * Checks that FileStructureEntry trees convert to and from JSON through JsonUtils in two forms:
 * compact keys, and full field names when the custom serializer or deserializer is registered.
 * Every round-trip test compares against one three-level tree built in the static block. A
 * reflection test checks that each declared field carries a unique @SerializedName. A final test
 * checks how checkChildrenUnavailable flags entries whose paths are not in the given stream.
 */
package com.calrario.common.dtos.project.files;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.calrario.common.text.JsonUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

public class FileStructureEntryTest {
	/**
	 * Compact form of exampleEntry; serialization_test compares strings exactly, so key order and
	 * which keys are absent must match the output byte for byte.
	 */
	private static final String exampleJson = """
		{"eid":1,"tn":"topic1","fn":"file1","ch":[{"eid":2,"tn":"topic11","ch":[{"eid":3,"tn":"topic111","fn":"file111","t":"SIMPLE_FILE","up":true},{"eid":3,"tn":"topic112","fn":"file112","t":"SIMPLE_FILE"}],"t":"DIRECTORY"}],"t":"MERGED_FILE","mfn":"[1.1.1] Merged file"}""";

	/**
	 * The same tree as exampleJson under full field names, for the tests that register the custom
	 * serializer or deserializer.
	 */
	private static final String exampleJsonOrigFieldNames = """
		{"elementLevelId":1,"topicName":"topic1","fileName":"file1","children":[{"elementLevelId":2,"topicName":"topic11","children":[{"elementLevelId":3,"topicName":"topic111","fileName":"file111","type":"SIMPLE_FILE","unavailableInProject":true},{"elementLevelId":3,"topicName":"topic112","fileName":"file112","type":"SIMPLE_FILE"}],"type":"DIRECTORY"}],"type":"MERGED_FILE","mergedFileName":"[1.1.1] Merged file"}""";

	/**
	 * Built once and shared by the round-trip tests, so no test may modify it.
	 */
	private static FileStructureEntry exampleEntry;

	static {
		// prepare an example
		final FileStructureEntry childEntry11 = new FileStructureEntry(3, "topic111", "file111", null, FileStructureEntryType.SIMPLE_FILE);
		// Only this entry sets the flag, which is why "up":true appears once in both JSON strings.
		childEntry11.setUnavailableInProject(true);
		final FileStructureEntry childEntry12 = new FileStructureEntry(3, "topic112", "file112", null, FileStructureEntryType.SIMPLE_FILE);
		// The directory gets a null file name and no "fn" key appears for it in the JSON.
		final FileStructureEntry childEntry1 = new FileStructureEntry(2, "topic11", null, Lists.newArrayList(childEntry11, childEntry12), FileStructureEntryType.DIRECTORY);
		exampleEntry = new FileStructureEntry(1, "topic1", "file1", Lists.newArrayList(childEntry1), FileStructureEntryType.MERGED_FILE);
		// Only the root carries a merged file name, matching the trailing "mfn" key.
		exampleEntry.setMergedFileName("[1.1.1] Merged file");
	}

	@Test
	public void serialization_test() {
		String json = JsonUtils.toGson(exampleEntry);
		Assert.assertEquals(exampleJson, json);
	}

	@Test
	public void deserialization_test() {
		FileStructureEntry entry = JsonUtils.fromJson(exampleJson, FileStructureEntry.class);
		// Passes only if FileStructureEntry equality compares the whole tree, children and flags
		// included.
		Assert.assertEquals(exampleEntry, entry);
	}

	@Test
	public void serialized_names_annotation_correctness_test() {
		Set<String> existingNames = new HashSet<>();
		Field[] fields = FileStructureEntry.class.getDeclaredFields();
		for (Field field : fields) {
			// serialVersionUID is static serialization metadata, not JSON data, so it is exempt.
			if (!"serialVersionUID".equals(field.getName())) {// this is just a serialVersionUID field, which does not need the annotation
				final SerializedName serializedName = field.getAnnotation(SerializedName.class);
				if (serializedName == null) {
					Assert.fail("Missing @SerializedName annotation for " + field.getName());
				} else if (existingNames.contains(serializedName.value())) {
					// Two fields sharing a serialized name would both map to one JSON key.
					Assert.fail("Duplicated @SerializedName value: " + serializedName.value() + " - this is not allowed.");
				} else {
					existingNames.add(serializedName.value());
				}
			}
		}
	}

	@Test
	public void deserialization_orig_field_names_test() {
		Map<Class<?>, JsonDeserializer<?>> customDeserializers = ImmutableMap.of(FileStructureEntry.class, FileStructureEntryJsonDeserializer.create());
		FileStructureEntry entry = JsonUtils.fromJson(exampleJsonOrigFieldNames, FileStructureEntry.class, customDeserializers);
		Assert.assertEquals(exampleEntry, entry);
	}

	@Test
	public void serialization_orig_field_names_test() {
		Map<Class<?>, JsonSerializer<?>> customSerializers = ImmutableMap.of(FileStructureEntry.class, FileStructureEntryJsonFullNamesSerializer.create());
		String json = JsonUtils.toGson(exampleEntry, customSerializers);
		Assert.assertEquals(exampleJsonOrigFieldNames, json);
	}

	@Ignore
	@Test
	public void deserialization_orig_field_names_no_deserializer_test() {
		FileStructureEntry entry = JsonUtils.fromJson(exampleJsonOrigFieldNames, FileStructureEntry.class);
		Assert.assertEquals(exampleEntry, entry);
	}

	@Test
	public void fileAvailabilityCheckTest() {
		final FileStructureEntry file1 = FileStructureEntry.createForSimpleFile("directory1/file1.xml");
		final FileStructureEntry file2 = FileStructureEntry.createForSimpleFile("directory1/file2.xml");
		final FileStructureEntry dir1 = FileStructureEntry.createForDirectory("directory1", Arrays.asList(file1, file2));
		final FileStructureEntry file3 = FileStructureEntry.createForSimpleFile("directory2/file3.xml");
		final FileStructureEntry file4 = FileStructureEntry.createForSimpleFile("directory2/file4.xml");
		final FileStructureEntry dir2 = FileStructureEntry.createForDirectory("directory2", Arrays.asList(file3, file4));

		final FileStructureEntry root = FileStructureEntry.createForDirectory("root", Arrays.asList(dir1, dir2));
		// Only file1's path is available. Trace: file2 is missing from the stream, so it is set
		// true. dir1 keeps a null flag because file1 is available. file3 and file4 are missing, so
		// dir2 with no available child is set true too. root stays null. Available entries stay
		// null rather than becoming false.
		FileStructureEntry.checkChildrenUnavailable(root, Stream.of("directory1/file1.xml"));

		Assert.assertNull(file1.getUnavailableInProject());
		Assert.assertTrue(file2.getUnavailableInProject());
		Assert.assertNull(dir1.getUnavailableInProject());
		Assert.assertTrue(file3.getUnavailableInProject());
		Assert.assertTrue(file4.getUnavailableInProject());
		Assert.assertTrue(dir2.getUnavailableInProject());
		Assert.assertNull(root.getUnavailableInProject());
	}

}
