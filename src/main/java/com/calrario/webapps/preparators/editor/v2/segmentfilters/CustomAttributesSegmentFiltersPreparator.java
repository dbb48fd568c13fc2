/*
 * Rebuilds the custom-attribute entries of an editor's segment filter list. process first strips
 * every stored custom-attribute filter. If column display is enabled and attribute values are
 * known, it then builds one filter per attribute from the document's and the profile's values. A
 * stored filter is reused to keep its user settings; otherwise a fresh one is created. The rebuilt
 * filters are ordered by the configured attribute order and appended after all other filters.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.tm.api.TmCommon;
import com.calrario.tmapi.CustomAttirbuteInfoTO;
import com.calrario.tmapi.CustomAttributesInfoTO;
import com.calrario.tmapi.segmentfilters.CustomAttributeSegmentFilter;
import com.calrario.tmapi.segmentfilters.EditorSegmentFilterComparisionEnum;
import com.calrario.tmapi.segmentfilters.SegmentFilterTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterType;
import com.calrario.tmapi.segmentfilters.SegmentFilterUserActivityEnum;
import com.calrario.webapps.preparators.editor.v2.CustomAttributeNamesOrderProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Provide filters for custom attributes for editor.
 */
public class CustomAttributesSegmentFiltersPreparator {

    private CustomAttributesInfoTO customAttributesConf;
    /**
     * Attribute values found in the document, keyed by attribute name. They are held for the
     * object's lifetime and read on every process call.
     */
    private Map<String, Set<String>> availableCustomAttributes;

    public CustomAttributesSegmentFiltersPreparator(CustomAttributesInfoTO customAttributesConf, Map<String, Set<String>> documentCustomAttributes) {
        this.customAttributesConf = customAttributesConf;
        // A null document map becomes empty, so the later containsKey and putAll calls need no
        // null checks.
        this.availableCustomAttributes = documentCustomAttributes != null ? documentCustomAttributes : new HashMap<String, Set<String>>();
    }

    /**
     * Update <code>filters</code> to reflect only available custom attributes.
     * Use DB filters and document and profile attributes for that.
     * @param filters segment filters added to editor (and stored in DB for customer).
     * @param customAttributesFromProfile custom attributes values available from profile
     */
    public void process(List<SegmentFilterTO> filters, Map<String, Set<String>> customAttributesFromProfile) {
        // With no global settings, or with columns hidden, every custom-attribute filter is
        // dropped and none is rebuilt.
        if (customAttributesConf.getGlobalInfos() == null || !customAttributesConf.getGlobalInfos().isShowAsColumns()) {
            //remove all
            filters.removeIf(filter -> filter.getFilterType() == SegmentFilterType.CUSTOM_ATTRIBUTE_FILTER);
            return;
        }
        //prepare filters map from DB
        Map<String, SegmentFilterTO> customAttrDBFilters = filters
                .stream()
                .filter(filter -> filter.getFilterType() == SegmentFilterType.CUSTOM_ATTRIBUTE_FILTER)
                .collect(Collectors.toMap(filter -> filter.getName(), Function.identity()));
        //remove custom attributes filters - to be prepared later
        filters.removeAll(customAttrDBFilters.values());

        // Stored filters were already removed above, so returning here leaves the list with no
        // custom-attribute filters at all.
        if (!ArrayUtils.isNotEmpty(availableCustomAttributes) && !ArrayUtils.isNotEmpty(customAttributesFromProfile)) {
            //available custom attributes not specified, return
            return;
        }

        // Stored filters are looked up by name. The toMap step above throws IllegalStateException
        // if two stored custom-attribute filters share a name.
        List<SegmentFilterTO> customAttrFilters = prepareFilters(customAttributesFromProfile, customAttrDBFilters);

        // Only the rebuilt filters are sorted, so they always follow the other filters, which keep
        // their original order.
        sortFilters(customAttrFilters);

        filters.addAll(customAttrFilters);
    }


    /**
     * Builds at most one filter per attribute name seen in the profile or the document. Internal
     * attributes are skipped, and so are user-disabled filters whose attribute the profile does
     * not supply.
     */
    private List<SegmentFilterTO> prepareFilters(Map<String, Set<String>> customAttributesFromProfile, Map<String, SegmentFilterTO> customAttrDBFilters) {
        List<SegmentFilterTO> customAttrFilters = new ArrayList<>();
        Map<String, CustomAttirbuteInfoTO> customAttributesMap = customAttributesConf.getCustomAttributesMap();
        // Only attributes with a non-empty column display name get an entry here; the others later
        // fall back to their raw name.
        Map<String, String> filterDisplayNames = customAttributesMap.entrySet().stream().filter(e -> TextUtils.isNotEmpty(e.getValue().getColumnDisplayName())).collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getColumnDisplayName()));

        Map<String, Set<String>> allCustomAttrs = new HashMap<>(customAttributesFromProfile);
        // Document values replace profile values for the same name. For example, profile
        // {color:[red]} and document {color:[blue]} give [blue] only.
        allCustomAttrs.putAll(availableCustomAttributes);

        Consumer<Map.Entry<String, Set<String>>> consumer = entry -> {
            String attrName = entry.getKey();
            Set<String> attrValues = entry.getValue();
            // Reusing the stored filter carries over its user activity and other saved settings.
            SegmentFilterTO filter = customAttrDBFilters.get(attrName);
            boolean filterAvailable = true;
            SegmentFilterSpecialStatus filterSpecialStatus = null;
            if (filter != null) {
                if (filter.getUserActivity() == SegmentFilterUserActivityEnum.DISABLED) {
                    // A disabled filter stays listed, flagged USER_DISABLED, only when the profile
                    // supplies the attribute; a document-only attribute is dropped.
                    if (customAttributesFromProfile.containsKey(attrName)) {
                        //disabled but available from profile
                        filterSpecialStatus = SegmentFilterSpecialStatus.USER_DISABLED;
                    } else {
                        //exclude from filter - already disabled by user
                        filterAvailable = false;
                    }
                }
            } else {
                // New filters default to an IS comparison and start with an empty additional-data
                // map.
                filter = new SegmentFilterTO(null, attrName, new HashMap<>());
                filter.setFilterType(SegmentFilterType.CUSTOM_ATTRIBUTE_FILTER);
                filter.setComparisonType(EditorSegmentFilterComparisionEnum.IS);
                filter.getAdditionalData().put("type", "CUSTOM_ATTRIBUTE");
                filter.setCustomAttributeSegmentFilter(new CustomAttributeSegmentFilter(attrName));
            }
            if (filterAvailable) {
                // TreeSet puts values in natural String order before JSON serialisation, so [b, a,
                // C] becomes [C, a, b].
                Set<String> attrValuesSorted =  new TreeSet<>(attrValues);
                filter.getAdditionalDataWithFallback().put("values", JsonUtils.toGson(attrValuesSorted));
                // The display name falls back to the attribute name and is HTML-escaped, so a & in
                // a name becomes &amp;.
                String displayName = StringEscapeUtils.escapeHtml4(filterDisplayNames.getOrDefault(attrName, attrName));
                filter.getAdditionalData().put("displayName", displayName);
                // A profile-only attribute is flagged DOCUMENT_NOT_AVAILABLE, which replaces any
                // USER_DISABLED flag set above.
                if (!availableCustomAttributes.containsKey(attrName) && customAttributesFromProfile.containsKey(attrName)) {
                    //available not from document but from profile
                    filterSpecialStatus = SegmentFilterSpecialStatus.DOCUMENT_NOT_AVAILABLE;
                }
                if (filterSpecialStatus != null) {
                    filter.getAdditionalData().put("specialStatus", filterSpecialStatus.name());
                }

                // The name is escaped only after the lookup above, which used the raw attribute
                // name. sortFilters then compares these escaped names.
                filter.setName(StringEscapeUtils.escapeHtml4(filter.getName()));
                customAttrFilters.add(filter);
            }
        };

        // Attribute names in TmCommon's internal set are excluded. HashMap iteration order is not
        // defined, so the caller sorts the result afterwards.
        allCustomAttrs.entrySet().stream().filter(e -> !TmCommon.XTM_INTERNAL_CUSTOM_ATTRIBUTES.contains(e.getKey())).forEach(consumer);

        return customAttrFilters;
    }

    private void sortFilters(List<SegmentFilterTO> customAttrFilters) {
        CustomAttributeNamesOrderProvider orderProvider = new CustomAttributeNamesOrderProvider(customAttributesConf.getCustomAttributesMap());
        // Ranking comes from a provider built on the configured attribute map. List.sort is
        // stable, so names it ranks equal keep their iteration order.
        customAttrFilters.sort((f1,f2) -> orderProvider.compare(f1.getName(), f2.getName()));
    }
}
