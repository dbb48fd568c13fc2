/*
 * Turns a JSON object into FileGenerationExtendedTableTO by handing each key to a converter looked
 * up in a fixed table. deserialize creates the result and walks the object's entries; keys not in
 * the table are ignored, so absent options keep their defaults. The "extendedTableOptions"
 * converter walks its nested object through the same table, so option keys may sit at the top
 * level or one level down. When a key appears at both levels, the one visited later wins. The
 * boolean options use getAsBoolean, and the field list becomes an ordered set of columns.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.extendedtable;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Extended table generation settings deserializer.
 *
 */
public class ExtendedTableSettingsDeserializer implements JsonDeserializer<FileGenerationExtendedTableTO> {

    /**
     * Keys are matched exactly and case-sensitively; note that "AllProjectFilesInOneReport" starts
     * with a capital letter.
     */
    private static final Map<String, BiConsumer<FileGenerationExtendedTableTO, JsonElement>> FIELD_CONVERTERS =
            ImmutableMap.<String, BiConsumer<FileGenerationExtendedTableTO, JsonElement>>builder()
                    .put("extendedTableFields", ExtendedTableSettingsDeserializer::convertFieldsList)
                    .put("extendedTableOptions", ExtendedTableSettingsDeserializer::convertOptions)
                    .put("allLanguages", ExtendedTableSettingsDeserializer::convertMultilingualOption)
                    .put("AllProjectFilesInOneReport", ExtendedTableSettingsDeserializer::convertAllInOneFileOption)
                    .put("populateTargetWithSource", ExtendedTableSettingsDeserializer::convertPopulateTargetWithSourceOption)
                    .put("showUsernames", ExtendedTableSettingsDeserializer::convertShowUsernamesOption)
                    .put("qaWarningsOnly", ExtendedTableSettingsDeserializer::convertQaWarningsOnlyOption)
                    .build();

    /**
     * Expects an object whose keys are positions and whose values are column keys. For example,
     * {"2":"targetText","1":"sourceText"} gives [SOURCE_TEXT, TARGET_TEXT]. A value that is not an
     * object makes getAsJsonObject throw.
     */
    private static void convertFieldsList(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Map<Integer, ExtendedTableFieldEnum> fieldsMap = null;
        // Entries whose key fails the positive-integer check, whose value is not a primitive, or
        // whose value names no known column are dropped. Keys such as "1" and "01" parse to the
        // same position, and the merge function keeps the one seen first.
        fieldsMap = jsonObject.entrySet().stream()
                         .filter(entry -> TextUtils.isPositiveInteger(entry.getKey()) &&
                                                  entry.getValue().isJsonPrimitive())
                         .map(entry -> new Tuple<>(entry.getKey(),
                                 ExtendedTableFieldEnum.fromJsonValue((entry.getValue().getAsString()))))
                         .filter(tuple -> tuple.getRight() != null)
                         .collect(Collectors.toMap(tuple -> Integer.parseInt(tuple.getLeft()),
                                 Tuple::getRight,
                                 (val1, val2) -> val1,
                                                            TreeMap::new));

        // The TreeMap yields columns in ascending position. The LinkedHashSet keeps that order and
        // drops a column listed twice, so {"1":"sourceText","3":"sourceText"} gives one
        // SOURCE_TEXT. The whole set is replaced, so an empty object clears the columns.
        LinkedHashSet<ExtendedTableFieldEnum> fields = new LinkedHashSet<>(fieldsMap.values());
        extendedTableSettings.setFieldsToGenerate(fields);
    }

    private static void convertOptions(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Sends the nested object through the same converter table, so a nested
        // "extendedTableOptions" would be processed again the same way.
        convertEntriesFromObject(extendedTableSettings, jsonObject);
    }

    private static void convertMultilingualOption(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        // All five flags follow this pattern. A JSON null or an object as the value makes
        // getAsBoolean throw, which fails the whole deserialisation.
        extendedTableSettings.setMultilingual(jsonElement.getAsBoolean());
    }

    private static void convertAllInOneFileOption(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        extendedTableSettings.setAllInOneFile(jsonElement.getAsBoolean());
    }

    private static void convertPopulateTargetWithSourceOption(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        extendedTableSettings.setPopulateTargetWithSource(jsonElement.getAsBoolean());
    }

    private static void convertShowUsernamesOption(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        extendedTableSettings.setShowUsernames(jsonElement.getAsBoolean());
    }

    private static void convertQaWarningsOnlyOption(FileGenerationExtendedTableTO extendedTableSettings, JsonElement jsonElement) {
        extendedTableSettings.setQaWarningsOnly(jsonElement.getAsBoolean());
    }

    /**
     * Used for both the top level and the nested options. Entries are applied in the object's
     * order, so a key set at both levels keeps the later value.
     */
    private static void convertEntriesFromObject(FileGenerationExtendedTableTO extendedTableSettings, JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> extendedTableOptionsEntry: jsonObject.entrySet()) {
            BiConsumer<FileGenerationExtendedTableTO, JsonElement> fieldConverter =
                    FIELD_CONVERTERS.get(extendedTableOptionsEntry.getKey());

            // Keys without a converter are skipped silently, so extra data in the JSON does no
            // harm.
            if (fieldConverter != null) {
                fieldConverter.accept(extendedTableSettings, extendedTableOptionsEntry.getValue());
            }
        }
    }

    @Override
    public FileGenerationExtendedTableTO deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        FileGenerationExtendedTableTO result = null;
        // A non-object element produces null rather than an empty settings object.
        if (jsonElement.isJsonObject()) {
            result = new FileGenerationExtendedTableTO();
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            convertEntriesFromObject(result, jsonObject);
        }

        return result;
    }
}
