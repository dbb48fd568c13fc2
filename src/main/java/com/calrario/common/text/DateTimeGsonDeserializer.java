/*
 * Gson deserializer that turns a JSON value into a Date in one of four modes fixed at
 * construction. Three modes parse a string with the matching IDataFormatter picker method;
 * TIMESTAMP reads epoch milliseconds and needs no formatter. A misconfigured instance returns null
 * instead of parsing.
 */
package com.calrario.common.text;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calrario.common.datetime.IDataFormatter;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * This is date and time json deserializer with parsing based on provided data formatter
 */
public class DateTimeGsonDeserializer implements JsonDeserializer<Date> {

    public static enum DateTimeGsonParsingType {
        DATE_WITH_TIME,
        DATE_ONLY,
        TIME_ONLY,
        TIMESTAMP;
    }

    private IDataFormatter dataFormatter;

    private DateTimeGsonParsingType parsingType;

    public DateTimeGsonDeserializer(IDataFormatter dataFormatter, DateTimeGsonParsingType parsingType) {
        this.dataFormatter = dataFormatter;
        this.parsingType = parsingType;
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        Date result = null;
        // When validate fails, no parsing is tried and the field gets null.
        if (validate()) {
            try {
                String date = json.getAsString();
                if (date != null) {
                    switch (parsingType) {
                    case DATE_WITH_TIME:
                        result = dataFormatter.parseDateWithTimeFromDateTimePicker(date);
                        break;
                    case DATE_ONLY:
                        result = dataFormatter.parseDateFromDatePicker(date);
                        break;
                    case TIME_ONLY:
                        result = dataFormatter.parseTimeFromTimePicker(date);
                        break;
                    case TIMESTAMP:
                        // Reads the raw number, so 0 gives the epoch instant and 1000 gives one
                        // second after it; a non-numeric string makes getAsLong throw, and that
                        // exception is wrapped below.
                        result = new Date(json.getAsJsonPrimitive().getAsLong());
                        break;
                    default:
                        break;
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including one from the formatter, is rethrown as
                // JsonParseException with the original as its cause.
                throw new JsonParseException("Cannot parse Date object from json", e);
            }
        }
        return result;
    }

    /**
     * Validate if parser is initialized correctly
     * @return correct
     */
    private boolean validate() {
        boolean validated = false;
        // TimeStamp parsing type does not require a IDataFormatter 
        if (parsingType == DateTimeGsonParsingType.TIMESTAMP || (parsingType != null && dataFormatter != null)) {
            // everything is correct
            validated = true;
        }
        return validated;
    }
}
