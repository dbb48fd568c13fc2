/*
 * Two-way bridge that stores the numeric part of an id, the part before any underscore, in the id
 * field and parses it back as a Long.
 */
package com.calrario.common.db.lucene;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.hibernate.search.bridge.LuceneOptions;
import org.hibernate.search.bridge.TwoWayFieldBridge;

/**
 * This Field Bridge is used for entities that have ID in shape of '123_456' which means ID is the General entity, and
 * Customer is '456'. So for such entities we have to save only '123' and it is stored as LONG value.
 */
public class LuceneCustomerIdBridge implements TwoWayFieldBridge {

    public Object get(final String name, final Document document) {
        String id = document.get("id");
        // E.g. "123_456" reads back as 123L; an id with no underscore is parsed whole, and
        // non-numeric text throws NumberFormatException.
        if (id.indexOf("_") != -1) {
            id = id.substring(0, id.indexOf("_"));
        }
        return Long.parseLong(id);
    }

    @Override
    public String objectToString(final Object obj) {
        if (obj instanceof Long) {
            return Long.toString((Long) obj);
        } else if (obj instanceof String) {
            String id = (String) obj;
            if (id.indexOf("_") != -1) {
                id = id.substring(0, id.indexOf("_"));
            }
            return id;
        } else {
            // Any other non-null type fails with ClassCastException; null passes through as null.
            return (String) obj;
        }
    }

    @Override
    public void set(final String name, final Object obj, final Document document,
                          final LuceneOptions luceneOptions) {
        // Stored and indexed untokenized, so an exact id term matches.
        Field field = new Field("id", objectToString(obj), Field.Store.YES, Field.Index.NOT_ANALYZED);
        document.add(field);
    }
}
