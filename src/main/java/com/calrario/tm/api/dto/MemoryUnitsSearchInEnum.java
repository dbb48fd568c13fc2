/*
 * Chooses which set of memory units a search covers, turning the fixed SEARCH_IN_* request strings
 * into constants.
 */
package com.calrario.tm.api.dto;

import com.google.common.collect.Maps;

import java.util.Map;

public enum MemoryUnitsSearchInEnum {
    MEMORY, HISTORY, DELETED;

    private static Map<String, MemoryUnitsSearchInEnum> mapping = Maps.newHashMap();

    static {
        mapping.put("SEARCH_IN_CURRENT", MEMORY);
        mapping.put("SEARCH_IN_HISTORY", HISTORY);
        mapping.put("SEARCH_IN_DELETED", DELETED);
    }

    /**
     * Unknown and null strings fall back to defaultValue: toEnum("SEARCH_IN_HISTORY", MEMORY)
     * gives HISTORY, but toEnum("history", MEMORY) gives MEMORY.
     */
    public static MemoryUnitsSearchInEnum toEnum(String enumStr, MemoryUnitsSearchInEnum defaultValue) {
        MemoryUnitsSearchInEnum memoryUnitsSearchInEnum = mapping.get(enumStr);
        if (memoryUnitsSearchInEnum == null) {
            memoryUnitsSearchInEnum = defaultValue;
        }

        return memoryUnitsSearchInEnum;
    }
}
