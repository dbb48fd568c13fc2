/*
 * Field bridge that writes the value into the document's existing id field instead of adding a new
 * field; reading back and string conversion both return null.
 */
package com.calrario.common.db.lucene;

import org.apache.lucene.document.Document;
import org.hibernate.search.bridge.LuceneOptions;
import org.hibernate.search.bridge.TwoWayFieldBridge;

public class LuceneCustomerId implements TwoWayFieldBridge {

    @Override
    public void set(String name, Object value, Document document, LuceneOptions luceneOptions) {
        // Expects an id field to be present already; its text is replaced in place, not appended.
        org.apache.lucene.document.Field idField = (org.apache.lucene.document.Field) document.getField("id");
        idField.setStringValue((String) value);
    }

    @Override
    public Object get(String name, Document document) {
        return null;
    }

    @Override
    public String objectToString(Object value) {
        return null;
    }
}
