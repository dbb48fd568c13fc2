/*
 * Turns a JSON-serialized set of tag pairs into Lucene fields. Subclasses fix the transfer class
 * used to parse the JSON. set adds one tagKeys field and one tagPairs field per pair, both using
 * the store, index and boost settings from the supplied options.
 */
package com.calrario.common.db.lucene;

import com.calrario.common.text.JsonUtils;
import com.calrario.xtmcommon.tags.TagPairTO;
import com.calrario.xtmcommon.tags.TagsPairsTO;

import java.util.Set;

import org.apache.lucene.document.Document;
import org.hibernate.search.bridge.FieldBridge;
import org.hibernate.search.bridge.LuceneOptions;

public abstract class TagsLuceneBridge implements FieldBridge {

    /**
     * Target type passed to JsonUtils.fromJson; set then casts the parsed result to TagsPairsTO.
     */
    private final Class<? extends TagsPairsTO<?>> clazz;

    /**
     * Constructor with class to deserialize tags.
     * 
     * @param clazz
     *            class of tags.
     */
    public TagsLuceneBridge(Class<? extends TagsPairsTO<?>> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void set(String name, Object obj, Document document, final LuceneOptions luceneOptions) {
        // A null value, a null parse result or a null tag set adds no fields at all.
        if (obj != null) {
            TagsPairsTO<?> tags = (TagsPairsTO<?>) JsonUtils.fromJson(obj.toString(), clazz);
            if (tags != null) {
                Set<? extends TagPairTO> tagsSet = (Set<? extends TagPairTO>) tags.getTags();
                if (tagsSet != null) {
                    for (TagPairTO tmTagPairTO : tagsSet) {
                        org.apache.lucene.document.Field keys = new org.apache.lucene.document.Field("tagKeys",
                                tmTagPairTO.getNameId().toString(), luceneOptions.getStore(), luceneOptions.getIndex());
                        keys.setBoost(luceneOptions.getBoost());
                        document.add(keys);
                        StringBuilder pairsBuilder = new StringBuilder();
                        // E.g. name id 5 and value id 9 give the token "5;9", so a query can match
                        // a name and value together, while tagKeys matches the name alone.
                        pairsBuilder.append(tmTagPairTO.getNameId()).append(";").append(tmTagPairTO.getValueId());
                        org.apache.lucene.document.Field pairs = new org.apache.lucene.document.Field("tagPairs",
                                pairsBuilder.toString(), luceneOptions.getStore(), luceneOptions.getIndex());
                        pairs.setBoost(luceneOptions.getBoost());
                        document.add(pairs);
                    }
                }
            }
        }
    }
}
