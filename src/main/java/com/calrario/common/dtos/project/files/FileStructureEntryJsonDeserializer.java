/*
 * Turns Gson JSON objects keyed by the full field names into FileStructureEntry trees. A static
 * table maps each key to a setter that converts the JSON value. parseSingleEntry applies the
 * matching setter for every member of an object, and the children setter calls parseSingleEntry
 * again for each array element, so nested entries are built recursively. Keys missing from the
 * object leave those fields null.
 */
package com.calrario.common.dtos.project.files;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Json (Gson) deserializer for the {@link FileStructureEntry}
 */
public class FileStructureEntryJsonDeserializer implements JsonDeserializer<FileStructureEntry> {

    /**
     * Keys must match the serializer's output names. The table is filled once in the static block
     * and is protected so the same-package test can compare its keys with the entry's fields.
     */
    protected static final Map<String, BiConsumer<FileStructureEntry, JsonElement>> FIELDS_PROCESSORS =
        new HashMap<>();

    static {
        FIELDS_PROCESSORS.put("elementLevelId",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setElementLevelId);
        FIELDS_PROCESSORS.put("topicName",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setTopicName);
        FIELDS_PROCESSORS.put("fileName",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setFileName);
        FIELDS_PROCESSORS.put("children",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setChildren);
        FIELDS_PROCESSORS.put("type",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setType);
        FIELDS_PROCESSORS.put("unavailableInProject",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setUnavailableInProject);
        FIELDS_PROCESSORS.put("mergedFileName",
                (BiConsumer<FileStructureEntry, JsonElement>) FileStructureEntryJsonDeserializer::setMergedFileName);
    }


    /**
     * Instances come only from this factory, since the constructor is private; the object holds no
     * state.
     */
    public static FileStructureEntryJsonDeserializer create() {
        return new FileStructureEntryJsonDeserializer();
    }

    private FileStructureEntryJsonDeserializer() {
    }

    @Override
    public FileStructureEntry deserialize(
            JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        // Anything that is not a JSON object, such as an array or JSON null, fails this cast with
        // ClassCastException. The type and context arguments are unused, and nested children
        // bypass the context.
        JsonObject obj = (JsonObject) jsonElement;
        return parseSingleEntry(obj);
    }

    private static FileStructureEntry parseSingleEntry(JsonObject jsonObj) {
        FileStructureEntry result = new FileStructureEntry();
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            BiConsumer<FileStructureEntry, JsonElement> consumer = FIELDS_PROCESSORS.get(entry.getKey());
            // Unrecognised keys, including short @SerializedName codes such as "eid", are skipped
            // without error.
            if (consumer != null) {
                consumer.accept(result, entry.getValue());
            }
        }

        return result;
    }

    private static void setElementLevelId(FileStructureEntry entry, JsonElement jsonElement) {
        // A JSON null or non-numeric value makes getAsInt throw instead of leaving the id null.
        entry.setElementLevelId(jsonElement.getAsInt());
    }

    private static void setTopicName(FileStructureEntry entry, JsonElement jsonElement) {
        // Goes through the setter, so HTML entities in the text are kept rather than decoded as
        // the constructor would.
        entry.setTopicName(jsonElement.getAsString());
    }

    private static void setFileName(FileStructureEntry entry, JsonElement jsonElement) {
        entry.setFileName(jsonElement.getAsString());
    }

    private static void setChildren(FileStructureEntry entry, JsonElement jsonElement) {
        // The list is created only on the first element, so an empty array yields null children
        // rather than an empty list.
        List<FileStructureEntry> children = null;
        for (JsonElement elem : jsonElement.getAsJsonArray()) {
            // Each element must be a JSON object; it is parsed with the same field table, which
            // gives the recursion.
            FileStructureEntry child = parseSingleEntry((JsonObject) elem);
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(child);
        }

        entry.setChildren(children);
    }

    private static void setType(FileStructureEntry entry, JsonElement jsonElement) {
        // valueOf needs the exact constant name, matching the serializer's name() output; any
        // other string throws IllegalArgumentException.
        FileStructureEntryType type = FileStructureEntryType.valueOf(jsonElement.getAsString());
        entry.setType(type);
    }

    private static void setUnavailableInProject(FileStructureEntry entry, JsonElement jsonElement) {
        entry.setUnavailableInProject(jsonElement.getAsBoolean());
    }

    private static void setMergedFileName(FileStructureEntry entry, JsonElement jsonElement) {
        entry.setMergedFileName(jsonElement.getAsString());
    }
}
