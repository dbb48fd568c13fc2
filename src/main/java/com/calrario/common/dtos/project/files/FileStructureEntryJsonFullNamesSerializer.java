/*
 * Writes a FileStructureEntry tree as nested Gson JSON objects whose keys are the full field
 * names. A static ordered table maps each key to a getter that returns a JsonElement or null.
 * serializeSingleEntry runs every getter in turn and adds only the non-null results. The children
 * getter calls serializeSingleEntry for each child, so the whole subtree is emitted. The output
 * keys are the ones FileStructureEntryJsonDeserializer reads back.
 */
package com.calrario.common.dtos.project.files;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Json (Gson) serializer for the {@link FileStructureEntry}
 */
public class FileStructureEntryJsonFullNamesSerializer implements JsonSerializer<FileStructureEntry> {

    /**
     * LinkedHashMap keeps insertion order, so keys always appear as elementLevelId, topicName,
     * fileName, children, type, unavailableInProject, mergedFileName.
     */
    protected static final Map<String, Function<FileStructureEntry, JsonElement>>  FIELDS_PROCESSORS =
        new LinkedHashMap<>();

    static {
        FIELDS_PROCESSORS.put("elementLevelId",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getElementLevelId);
        FIELDS_PROCESSORS.put("topicName",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getTopicName);
        FIELDS_PROCESSORS.put("fileName",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getFileName);
        FIELDS_PROCESSORS.put("children",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getChildren);
        FIELDS_PROCESSORS.put("type",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getType);
        FIELDS_PROCESSORS.put("unavailableInProject",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getUnavailableInProject);
        FIELDS_PROCESSORS.put("mergedFileName",
                (Function<FileStructureEntry, JsonElement>) FileStructureEntryJsonFullNamesSerializer::getMergedFileName);
    }


    /**
     * Private constructor plus this factory; the serializer keeps no state between calls.
     */
    public static FileStructureEntryJsonFullNamesSerializer create() {
        return new FileStructureEntryJsonFullNamesSerializer();
    }

    private FileStructureEntryJsonFullNamesSerializer() {
    }

    @Override
    public JsonElement serialize(FileStructureEntry fileStructureEntry, Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        // The type and context are ignored and children are written directly, so other Gson
        // adapters are never consulted for nested entries.
        return serializeSingleEntry(fileStructureEntry);
    }

    private static JsonElement serializeSingleEntry(FileStructureEntry entry) {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, Function<FileStructureEntry, JsonElement>> processor :
                    FIELDS_PROCESSORS.entrySet()) {
            JsonElement fieldValue = processor.getValue().apply(entry);
            // A null getter result leaves the key out entirely. For example,
            // createForSimpleFile("a.xml") gives
            // {"topicName":"a.xml","fileName":"a.xml","type":"SIMPLE_FILE"}, and the deserializer
            // then leaves the missing fields null.
            if (fieldValue != null) {
                jsonObject.add(processor.getKey(), fieldValue);
            }
        }

        return jsonObject;
    }

    private static JsonElement getElementLevelId(FileStructureEntry entry) {
        JsonElement jsonElement = null;
        if (entry.getElementLevelId() != null) {
            jsonElement = new JsonPrimitive(entry.getElementLevelId());
        }
        return jsonElement;
    }

    private static JsonElement getTopicName(FileStructureEntry entry) {
        JsonElement jsonElement = null;
        if (entry.getTopicName() != null) {
            jsonElement = new JsonPrimitive(entry.getTopicName());
        }
        return jsonElement;
    }

    private static JsonElement getFileName(FileStructureEntry entry) {
        JsonElement jsonElement = null;
        if (entry.getFileName() != null) {
            jsonElement = new JsonPrimitive(entry.getFileName());
        }
        return jsonElement;
    }

    private static JsonElement getChildren(FileStructureEntry entry) {
        JsonArray jsonElement = null;
        // Null children are omitted, but an empty list is written as [], which the deserializer
        // reads back as null.
        if (entry.getChildren() != null) {
            jsonElement = new JsonArray();
            for (FileStructureEntry child : entry.getChildren()) {
                jsonElement.add(serializeSingleEntry(child));
            }
        }
        return jsonElement;
    }

    private static JsonElement getType(FileStructureEntry entry) {
        JsonElement jsonElement = null;
        if (entry.getType() != null) {
            // The enum's name() is written so that valueOf in the deserializer can restore it.
            jsonElement = new JsonPrimitive(entry.getType().name());
        }
        return jsonElement;
    }

    private static JsonElement getUnavailableInProject(FileStructureEntry entry) {
        JsonElement jsonElement = null;
        if (entry.getUnavailableInProject() != null) {
            // false is written explicitly; only a null flag is dropped.
            jsonElement = new JsonPrimitive(entry.getUnavailableInProject());
        }
        return jsonElement;
    }

    private static JsonElement getMergedFileName(FileStructureEntry entry) {
        JsonElement jsonElement = null;
        if (entry.getMergedFileName() != null) {
            jsonElement = new JsonPrimitive(entry.getMergedFileName());
        }
        return jsonElement;
    }
}
