/*
 * Turns lists of custom field definitions into lookup maps: field id to name, name to id, id to
 * TBX name and back, value id to value text, and, per field, value text to value id. Most of these
 * go through createMapFromList, which applies a key extractor and a value extractor to each field
 * and drops fields where either result is null. Empty input gives an empty immutable map, except
 * for the nested value map, which always returns a new HashMap.
 */
package com.calrario.xtmcommon.customfields;

import com.google.common.collect.ImmutableMap;
import com.calrario.common.text.ArrayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CustomFieldTOUtils {

    /**
     * Parses the string id; a null or non-numeric id throws NumberFormatException.
     */
    private static final Function<CustomFieldTO, Long> OBTAIN_CUSTOM_FIELD_ID = c -> Long.valueOf(c.getId());
    private static final Function<CustomFieldTO, String> OBTAIN_CUSTOM_FIELD_NAME = c -> c.getName();
    /**
     * Blank or whitespace-only TBX names become null, so createMapFromList drops those fields.
     */
    private static final Function<CustomFieldTO, String> OBTAIN_CUSTOM_FIELD_NAME_TBX = c -> StringUtils.defaultIfBlank(c.getTbxName(), null);

    public static final Map<Long, String> prepareCustomFieldIdToCustomFieldMap(List<CustomFieldTO> customFieldTOs) {
        return createMapFromList(customFieldTOs, OBTAIN_CUSTOM_FIELD_ID, OBTAIN_CUSTOM_FIELD_NAME);
    }

    /** Warning, using this method is potentially dangerous and prone to unintuitive behaviour, because custom field
     * names need not be unique. */
    public static final Map<String, Long> prepareCustomFieldToCustomFieldIdMap(List<CustomFieldTO> customFieldTOs) {
        // Collectors.toMap throws IllegalStateException on a repeated key, so two fields both
        // named Priority, with ids 1 and 2, make this call fail rather than pick one.
        return createMapFromList(customFieldTOs, OBTAIN_CUSTOM_FIELD_NAME, OBTAIN_CUSTOM_FIELD_ID);
    }

    public static final Map<Long, String> prepareTbxCustomFieldIdToCustomFieldMap(List<CustomFieldTO> customFieldTOs) {
        return createMapFromList(customFieldTOs, OBTAIN_CUSTOM_FIELD_ID, OBTAIN_CUSTOM_FIELD_NAME_TBX);
    }

    /** Warning, using this method is potentially dangerous and prone to unintuitive behaviour, because tbx names need not
     * be unique. */
    public static final Map<String, Long> prepareTbxCustomFieldToCustomFieldIdMap(List<CustomFieldTO> customFieldTOs) {
        return createMapFromList(customFieldTOs, OBTAIN_CUSTOM_FIELD_NAME_TBX, OBTAIN_CUSTOM_FIELD_ID);
    }

    /**
     * Flattens the values of all fields into one map, skipping fields whose value list is null.
     * Value ids must be unique across every field and value texts must be non-null, or toMap
     * throws. Example: one field with value id "10"/High and another with "11"/Low gives {10=High,
     * 11=Low}.
     */
    public static final Map<Long, String> prepareCustomFieldValueIdToCustomFieldValueMap(List<CustomFieldTO> customFields) {
        Map<Long, String> mapping;
        if (ArrayUtils.isNotEmpty(customFields)) {
            mapping = customFields.stream()
                    .map(fields -> fields.getValues())
                    .filter(Objects::nonNull)
                    .flatMap(values -> values.stream())
                    .collect(Collectors.toMap(val -> Long.valueOf(val.getId()), val -> val.getValue()));
        } else {
            mapping = ImmutableMap.of();
        }
        return mapping;
    }

    public static final Map<Long, Map<String, Long>> prepareCustomFieldValueToValueIdMap(List<CustomFieldTO> customFields) {
        Map<Long, Map<String, Long>> mapping = new HashMap<>();
        if (ArrayUtils.isNotEmpty(customFields)) {
            customFields.stream()
                    .filter(field -> field.getValues() != null)
                    .forEach(field -> {
                        // If two fields share an id, the later put replaces the earlier inner map.
                        Long key = Long.parseLong(field.getId());
                        // Within one field, a repeated value text throws IllegalStateException
                        // from toMap.
                        Map<String, Long> value = field.getValues().stream().collect(Collectors.toMap(CustomFieldValueBaseTO::getValue,
                                CustomFieldValueBaseTO::getIdAsLong));
                        mapping.put(key, value);
                    });
        }
        return mapping;
    }

    private static <K, V> Map<K, V> createMapFromList(List<CustomFieldTO> customFieldTOs,
                                                      Function<CustomFieldTO, K> keyMapper,
                                                      Function<CustomFieldTO, V> valueMapper) {
        Map<K, V> customFieldIdToCustomFieldMap;
        // Both filters call the extractors, so parsing the id can throw here before its result is
        // ever compared with null.
        if (!ArrayUtils.isEmpty(customFieldTOs)) {
              customFieldIdToCustomFieldMap = customFieldTOs.stream()
                      .filter(field -> keyMapper.apply(field) != null)
                      .filter(field -> valueMapper.apply(field) != null)
                      .collect(Collectors.toMap(keyMapper, valueMapper));
        } else {
            customFieldIdToCustomFieldMap = ImmutableMap.of();
        }
        return customFieldIdToCustomFieldMap;
    }
}
