/*
 * Filters and formats client tag groups for the user interface. obtainUserTags keeps only active
 * new-type groups with their active values; obtainCustomerTags then narrows those to one customer
 * and sorts them, and the JSON and TagsTO methods chain these two steps.
 * prepareTagsListForInterface resolves name/value id pairs against all tags into escaped "Name -
 * values" rows, and convertProjectTagsToTagsPairsTO builds such pairs from project tags. The class
 * holds no state besides two comparators and a display limit.
 */
package com.calrario.webappcommon.utilities;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calrario.common.conversion.LongConversion;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.xtmcommon.tags.ProjectTag;
import com.calrario.xtmcommon.tags.TagPairTO;
import com.calrario.xtmcommon.tags.TagType;
import com.calrario.xtmcommon.tags.TagsPairsTO;
import com.calrario.xtmcommon.tags.projecttags.TagTO;
import com.calrario.xtmcommon.tags.projecttags.TagValueTO;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;
import com.calrario.xtmcommon.termapi.TermTagPairTO;
import com.calrario.xtmcommon.termapi.TermTagsPairsTO;
import com.calrario.xtmcommon.tmapi.TmTagPairTO;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Various helper methods to work with client tags.
 *
 */
public abstract class TagsUtils {

  /**
   * Orders groups by name with case-sensitive String.compareTo, so "Zeta" comes before "alpha"; a
   * null group or name compares as equal to anything, and the stable Collections.sort leaves such
   * groups in their input order.
   */
  private static final Comparator<TagTO> TAG_GROUP_COMPARATOR = new Comparator<TagTO>() {
    @Override
    public int compare(TagTO o1, TagTO o2) {
      int result = 0;
      if (o1 != null && o2 != null && o1.getName() != null && o2.getName() != null) {
        result = o1.getName().compareTo(o2.getName());
      }
      return result;
    }
  };

  /**
   * Same rule for values: case-sensitive order of the value text, with null values or texts
   * treated as equal.
   */
  private static final Comparator<TagValueTO> TAG_VALUE_COMPARATOR = new Comparator<TagValueTO>() {
    @Override
    public int compare(TagValueTO o1, TagValueTO o2) {
      int result = 0;
      if (o1 != null && o2 != null && o1.getValue() != null && o2.getValue() != null) {
        result = o1.getValue().compareTo(o2.getValue());
      }
      return result;
    }
  };

  /**
   * Number of elements in the list that are integrated in the interface.
   */
  public static final int MAX_TAGS_TO_DISPLAY = 3;

  /**
   * Removes tag groups and values not-available to the user.
   *
   * @param allTags All accessible client tags with names, values and
   * customer IDs
   * @return filtered list of client tag groups for the current user
   */
  public static List<TagTO> obtainUserTags(TagsTO allTags) {
    // Only groups of type NEW that are active pass; a group whose values are all inactive is still
    // returned, with an empty value list.
    List<TagTO> userTags = Lists.newArrayList();
    if (allTags != null && allTags.getTags() != null) {
      for (TagTO tag : allTags.getTags()) {
        if (TagType.NEW.equals(tag.getType()) && tag.isActive()) {
          // only new-version active tags are operational
          List<TagValueTO> activeValues = Lists.newArrayList(tag.getValues());
          boolean hasInactiveValues = false;
          Iterator<TagValueTO> it = activeValues.iterator();
          while (it.hasNext()) {
            TagValueTO tagVal = it.next();
            if (!tagVal.isActive()) {
              it.remove();
              hasInactiveValues = true;
            }
          }
          // A new TagTO is built only when something was removed, e.g. values [A active, B
          // inactive] give a copy holding [A]; otherwise the input object itself is shared with
          // the result.
          if (hasInactiveValues) {
            TagTO tagCopy = new TagTO(tag.getId(), tag.getName(), tag.getType(), tag.isActive(), activeValues, tag
                    .getCustomerIds());
            userTags.add(tagCopy);
          } else {
            // no inactive values, the original tag is used without copying
            userTags.add(tag);
          }
        }
      }
    }
    return userTags;
  }

  /**
   * Filters list of user tags and returns list of tags convertible to provided
   * customer string as a string with JSON array/list of tags.
   *
   * @param customerIdStr String representation of customer numeric ID; if null
   * or not a number, only tags not restricted to customers are returned.
   * @param userTags List of user tags
   * @return String - JSON list of client tag groups that can be used by
   * customer
   */
  public static String obtainCustomerTagsJSON(String customerIdStr, List<TagTO> userTags) {
    List<TagTO> customerTags = obtainCustomerTags(customerIdStr, userTags);
    return JsonUtils.toGson(customerTags);
  }

  /**
   * Filters list of all tags and returns list of tags convertible to provided
   * customer string as a string with JSON array/list of tags.
   *
   * @param allTags List of all tags accessible by user
   * @param customerIdStr String representation of customer numeric ID; if null
   * or not a number, only tags not restricted to customers are returned.
   * @return String - JSON list of client tag groups that can be used by
   * customer
   */
  public static String obtainCustomerTagsJSON(TagsTO allTags, String customerIdStr) {
    List<TagTO> userTags = obtainUserTags(allTags);
    return obtainCustomerTagsJSON(customerIdStr, userTags);
  }

  /**
   * Filters list of all tags and returns list of tags convertible to provided
   * customer string.
   *
   * @param customerIdStr String representation of customer numeric ID; if null
   * or not a number, only tags not restricted to customers are returned.
   * @param userTags List of user tags
   * @return List of customer tags
   */
  public static List<TagTO> obtainCustomerTags(String customerIdStr, List<TagTO> userTags) {
    // A group passes when it has no customer restriction or lists the parsed id, and each of its
    // values passes on the same test; e.g. with id 5, a group for [5, 7] passes but its value
    // limited to [7] is dropped. An unparsable id such as "abc" keeps only unrestricted groups and
    // values.
    List<TagTO> customerTags = Lists.newArrayList();
    if (userTags != null) {
      Long customerId = LongConversion.getLongQuietly(customerIdStr);
      for (TagTO tagGroup : userTags) {
        // check customer in whole tag group
        if ((ArrayUtils.isEmpty(tagGroup.getCustomerIds())
                || ((customerId != null) && tagGroup.getCustomerIds().contains(customerId)))) {
          List<TagValueTO> tagValues = Lists.newArrayList();
          for (TagValueTO tagValue : tagGroup.getValues()) {
            // check customer in tag value
            if (ArrayUtils.isEmpty(tagValue.getCustomerIds())
                    || ((customerId != null) && tagValue.getCustomerIds().contains(customerId))) {
              tagValues.add(tagValue);
            }
          }
          // Groups left without a passing value are dropped, and kept groups are rebuilt with null
          // customer ids, so the output carries no customer lists.
          if (tagValues.size() > 0) {
            customerTags.add(new TagTO(tagGroup.getId(), tagGroup.getName(), tagGroup.getType(), tagGroup.isActive(),
                    tagValues, null));
          }
        }
      }

      // sort tags and values by name and value
      Collections.sort(customerTags, TAG_GROUP_COMPARATOR);
      for (TagTO tag : customerTags) {
        Collections.sort(tag.getValues(), TAG_VALUE_COMPARATOR);
      }

    }
    return customerTags;
  }

  /**
   * Returns JSON representing mapping of customer IDs to tags valid for these
   * customer IDs.
   *
   * @param customerIds all customer IDs for user
   * @param userTags tags available to user
   * @return JSON mapping of customer IDs to tags
   */
  public static String obtainAllCustomersTagsMappingJSON(Collection<String> customerIds, List<TagTO> userTags) {
    // Keys are the customer id strings exactly as given, and each customer is filtered on its own
    // by obtainCustomerTags; a null collection gives the JSON of an empty map.
    Map<String, List<TagTO>> customerTagsMap = Maps.newHashMap();
    if (customerIds != null) {
      for (String customerIdStr : customerIds) {
        List<TagTO> customerTags = obtainCustomerTags(customerIdStr, userTags);
        customerTagsMap.put(customerIdStr, customerTags);
      }
    }
    return JsonUtils.toGson(customerTagsMap);
  }

  /**
   * Converts list of tags to list of tag and values names,
   *
   * @param allTags tags with names and values
   * @param tagsToDisplay tags and values to list
   * @param listAsHtml if resulting list should be an HTML string instead of JSON
   * @return String with tags for interface
   */
  public static String prepareTagsListForInterface(TagsTO allTags, TagsPairsTO<? extends TagPairTO> tagsToDisplay,
          boolean listAsHtml) {
    // -1 disables row truncation.
    return prepareTagsListForInterface(allTags, tagsToDisplay, -1, listAsHtml);
  }

  /**
   * Converts list of tags to list of tag and values names,
   *
   * @param allTags tags with names and values
   * @param tagsToDisplay tags and values to list
   * @param maxCharactersInRow maximal number of characters in row, -1 for no limit
   * @param listAsHtml if resulting list should be an HTML string instead of JSON
   * @return String with tags for interface
   */
  public static String prepareTagsListForInterface(TagsTO allTags, TagsPairsTO<? extends TagPairTO> tagsToDisplay,
          int maxCharactersInRow, boolean listAsHtml) {
    // Returns "" unless both all tags and the tags to display are non-empty; otherwise returns
    // rows such as "Color - blue, red" joined by "<br/>" or as a JSON array.
    String result = "";
    // check if there are tags in the search result
    if (allTags != null && !ArrayUtils.isEmpty(allTags.getTags())
            && tagsToDisplay != null && !ArrayUtils.isEmpty(tagsToDisplay.getTags())) {
      // get map of current term with tags ids
      Map<Long, Set<Long>> termTagsMap = Maps.newHashMap();
      // Groups the pairs by name id into sets of value ids, so a pair repeated in the input counts
      // once.
      for (TagPairTO tagPair : tagsToDisplay.getTags()) {
        if (termTagsMap.get(tagPair.getNameId()) == null) {
          termTagsMap.put(tagPair.getNameId(), new HashSet<Long>());
        }
        termTagsMap.get(tagPair.getNameId()).add(tagPair.getValueId());
      }

      // convert to map, used to display this tags
      TreeMap<String, Set<String>> displayTermTags = Maps.newTreeMap();
      for (Map.Entry<Long, Set<Long>> tag : termTagsMap.entrySet()) {
        // Ids that do not resolve, or resolve to an inactive group or value, are skipped silently.
        TagTO tagTO = allTags.findTagTO(tag.getKey().longValue());
        if (tagTO != null && tagTO.isActive()) {
          // The TreeMap and TreeSet order group names and value texts alphabetically and merge
          // equal value texts.
          TreeSet<String> tagValues = Sets.newTreeSet();
          for (Long valueId : tag.getValue()) {
            TagValueTO tagValue = tagTO.findValue(valueId);
            if (tagValue != null && tagValue.isActive()) {
              tagValues.add(tagValue.getValue());
            }
          }
          if (ArrayUtils.isNotEmpty(tagValues)) {
            displayTermTags.put(tagTO.getName(), tagValues);
          }
        }
      }

      // generate string to display
      int counter = 0;
      List<String> tagsRows = Lists.newLinkedList();
      for (Map.Entry<String, Set<String>> displayTag : displayTermTags.entrySet()) {
        counter++;
        String tagsRow = displayTag.getKey() + " - " + ArrayUtils.stringListToString(displayTag.getValue(), ", ");
        // Cuts the row to the limit and drops a dangling comma, e.g. "Size - S, M, L" with limit 9
        // becomes "Size - S," then "Size - S", and gets "..." appended; with limit 10 the trailing
        // ", " is removed the same way.
        if (maxCharactersInRow > 0 && tagsRow.length() > maxCharactersInRow) {
            tagsRow =  tagsRow.substring(0, maxCharactersInRow);
            if (tagsRow.endsWith(", ")) {
                tagsRow = tagsRow.substring(0, tagsRow.length() - 2);
            } else if(tagsRow.endsWith(",")) {
                tagsRow = tagsRow.substring(0, tagsRow.length() - 1);
            }
            tagsRow += "...";
        }
        // Escaping runs after truncation, so the limit counts unescaped characters and an escaped
        // row may be longer than the limit.
        tagsRows.add(StringEscapeUtils.escapeHtml4(tagsRow));
        // After MAX_TAGS_TO_DISPLAY rows a literal "..." row is added only if more groups remain,
        // e.g. 5 groups give 3 rows plus "...", while exactly 3 groups give no marker.
        if (counter == MAX_TAGS_TO_DISPLAY && displayTermTags.entrySet().size() > MAX_TAGS_TO_DISPLAY) {
          tagsRows.add("...");
          break;
        }
      }
    if (listAsHtml) {
        // return result as html string
        result = ArrayUtils.stringListToString(tagsRows, "<br/>");
    } else {
        // return result as json
        result = JsonUtils.toGson(tagsRows);
    }
    }
    return result;
  }

  /**
   * Converts list of type {@link ProjectTag} to type {@link TagsPairsTO}.
   * {@link ProjectTag} contains list of tag values, and so for each tagId can
   * be more then one tag value. Method split this tags in list of
   * {@link TagPairTO} inside {@link TagsPairsTO}. Additionally method generates
   * different types of {@link TagPairTO} object, which are specific for
   * concret project type.
   *
   * @param tags tags to convert
   * @param clazz class of max type (extends) of {@link TagsPairsTO}
   * @return list of tags pairs
   */
  public static TagsPairsTO<? extends TagPairTO> convertProjectTagsToTagsPairsTO(List<ProjectTag> tags,
          Class<? extends TagsPairsTO<? extends TagPairTO>> clazz) {
    // Returns null for null tags or for any class other than exactly TermTagsPairsTO or
    // TmTagsPairsTO, since classes are compared by identity and subclasses do not match.
    TagsPairsTO<? extends TagPairTO> result = null;
    if (tags != null) {
      if (clazz == TermTagsPairsTO.class) {
        Set<TermTagPairTO> pairs = Sets.newHashSet();
        // transform elements from ProjectTags to TagPairs
        for (ProjectTag tag : tags) {
          if (tag.getValues() != null) {
            // A project tag with values [v1, v2] expands into the pairs (id, v1) and (id, v2);
            // tags with null values add nothing, and an empty input list gives a wrapper around an
            // empty set.
            for (Long valueId : tag.getValues()) {
              TermTagPairTO pair = new TermTagPairTO();
              pair.setNameId(tag.getId());
              pair.setValueId(valueId);
              pairs.add(pair);
            }
          }
        }
        result = new TermTagsPairsTO(pairs);
      } else if (clazz == TmTagsPairsTO.class) {
        Set<TmTagPairTO> pairs = Sets.newHashSet();
        // transform elements from ProjectTags to TagPairs
        for (ProjectTag tag : tags) {
          if (tag.getValues() != null) {
            for (Long valueId : tag.getValues()) {
              TmTagPairTO pair = new TmTagPairTO();
              pair.setNameId(tag.getId());
              pair.setValueId(valueId);
              pairs.add(pair);
            }
          }
        }
        result = new TmTagsPairsTO(pairs);
      }
    }
    return result;
  }

  /**
   * Filters list of all tags and returns list of tags convertible to provided
   * customer string.
   *
   * @param customerIdStr String representation of customer numeric ID; if null
   * or not a number, only tags not restricted to customers are returned.
   * @param allTags List of all tags accessible by user
   * @return List of customer tags
   */
  public static TagsTO obtainCustomerTagsFromAll(String customerIdStr, TagsTO allTags) {

      // Applies the user filter and then the customer filter, and wraps the sorted result in a new
      // TagsTO.
      List<TagTO> userTags = obtainUserTags(allTags);
      List<TagTO> customerTags = obtainCustomerTags(customerIdStr, userTags);
      TagsTO result = new TagsTO(customerTags);
      return result;
  }


}
