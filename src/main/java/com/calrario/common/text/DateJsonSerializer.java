/*
 * Gson serializer that writes each Date as a JSON string produced by the formatter's
 * date-with-time format.
 */
package com.calrario.common.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.calrario.common.datetime.IDataFormatter;

import java.lang.reflect.Type;
import java.util.Date;

public class DateJsonSerializer implements JsonSerializer<Date> {

    private IDataFormatter formatter;

    public DateJsonSerializer(IDataFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public JsonElement serialize(Date arg0, Type arg1, JsonSerializationContext arg2) {
        // The formatter is called on every Date, so it must be non-null; its string becomes the
        // JSON value unchanged.
        String formatDateWithTime = formatter.formatDateWithTime(arg0);
        return new JsonPrimitive(formatDateWithTime);
    }
}
