/*
 * Keeps workbench options that have no field of their own in a string-keyed map, which is read and
 * written only through typed getter and setter pairs.
 */
package com.calrario.webapps.preparators.workbench;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WorkbenchCustomOptions implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Ключ для параметра настройки workbench useZyngaLemmatizer */
    public static final String USE_ZYNGA_LEMMATIZER = "useZyngaLemmatizer";

    /** Карта доп-ых настроек workbench без собственных полей для них.
     * <br/> Отсюда данные читаем через специально подготовленные геторы, куда сохраняем данные через специально подготовленные сеторы. */
    private final Map<String, Object> customOptions = new HashMap<>();


    public Boolean isUseZyngaLemmatizer() {
        // Returns FALSE only when the key is absent; after setUseZyngaLemmatizer(null) the key is
        // present, so this returns null.
        return customOptions.containsKey(USE_ZYNGA_LEMMATIZER) ? (Boolean) customOptions.get(USE_ZYNGA_LEMMATIZER) : Boolean.FALSE;
    }

    /**
     * Stores the value as given, null included, and replaces any earlier value.
     */
    public void setUseZyngaLemmatizer(Boolean value) {
        customOptions.put(USE_ZYNGA_LEMMATIZER, value);
    }
}
