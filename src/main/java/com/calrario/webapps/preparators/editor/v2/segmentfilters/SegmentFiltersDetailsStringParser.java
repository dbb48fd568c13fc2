/*
 * Turns a stored segment filter details string into a SegmentFilterDetailsTO, accepting three
 * formats in turn: the current JSON object, a JSON array of SegmentFilterValuesTO, and a text form
 * with entries split by ";;" and each id split from its values by "-;-". Each attempt runs only
 * when the one before throws JsonParseException, and results from either older format are wrapped
 * as a conjunction of the parsed filters. parseWithDetailsUpdate also hands back the string
 * re-serialized in the current format so a caller can store the upgraded form.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calrario.common.XTMLogger;
import com.calrario.common.conversion.LongConversion;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterDetailsTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterValuesTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFiltersDetailsParsingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SegmentFiltersDetailsStringParser {
  private static final XTMLogger logger = new XTMLogger(SegmentFiltersDetailsStringParser.class);

  /**
   * Used with String.split, which reads it as a regex; these characters have no special regex
   * meaning, so the split is literal.
   */
  private static final String FILTERS_SEPARATOR = ";;";

  private static final String FILTER_DETAILS_SEPARATOR = "-;-";

  private SegmentFiltersDetailsStringParser() {
    // This class should not be instantiated
  }

  /**
   * Keeps only the parsed TO, so no re-serialization is done.
   */
  public static SegmentFilterDetailsTO parse(String segmentFiltersDetails) {
    SegmentFiltersDetailsParsingResult parsingResult = parse(segmentFiltersDetails, false);
    return parsingResult.getDetailsTO();
  }

  public static SegmentFiltersDetailsParsingResult parseWithDetailsUpdate(String segmentFiltersDetails) {
    return parse(segmentFiltersDetails, true);
  }

  /**
   * The returned string is the input itself unless the input was in an older format and
   * updateDetailsStr is true; in that case it is the JSON of the converted TO.
   */
  private static SegmentFiltersDetailsParsingResult parse(String segmentFiltersDetails, boolean updateDetailsStr) {
    SegmentFilterDetailsTO detailsTO;
    try {
      detailsTO = JsonUtils.fromJson(segmentFiltersDetails, SegmentFilterDetailsTO.class);
    } catch (JsonParseException e) {
      // Fall back to the older formats and convert them to the current one
      List<SegmentFilterValuesTO> filterDetails = handleLegacy(segmentFiltersDetails);
      detailsTO = SegmentFilterDetailsTO.createForConjunction(filterDetails);
      if (updateDetailsStr) {
        segmentFiltersDetails = JsonUtils.toGson(detailsTO);
      }
    }
    return new SegmentFiltersDetailsParsingResult(detailsTO, segmentFiltersDetails);
  }


  /**
   * Second format: a JSON array of id-and-values objects; if that also fails to parse, the text
   * format is tried.
   */
  private static List<SegmentFilterValuesTO> handleLegacy(String segmentFiltersDetails) {
    List<SegmentFilterValuesTO> filterDetails;
    try {
      filterDetails =
          JsonUtils.fromJson(segmentFiltersDetails, new TypeToken<List<SegmentFilterValuesTO>>() {}.getType());
    } catch (JsonParseException e) {
      filterDetails = handlePrehistoricLegacy(segmentFiltersDetails);
    }
    return filterDetails;
  }

  /**
   * Worked example: "5-;-{\"a\":\"b\"};;7" gives id "5" with {a=b} and id "7" with an empty map.
   * Empty entries and ids for which getLongQuietly returns null are skipped.
   */
  private static List<SegmentFilterValuesTO> handlePrehistoricLegacy(String segmentFiltersDetails) {
    List<SegmentFilterValuesTO> filterDetails = new ArrayList<SegmentFilterValuesTO>();
    String[] currentFiltersDetails = segmentFiltersDetails.split(FILTERS_SEPARATOR);

    for (String value : currentFiltersDetails) {
      if (TextUtils.isEmpty(value)) {
        continue;
      }

      String[] subVals = value.split(FILTER_DETAILS_SEPARATOR);

      if (TextUtils.isEmpty(subVals[0])) {
        continue;
      }

      // The Long only validates the id; the entry keeps the original id text.
      Long currentId = LongConversion.getLongQuietly(subVals[0]);

      if (currentId == null) {
        continue;
      }

      // Only the first two pieces are read; an id with no values, or empty values, still yields an
      // entry with an empty map.
      if (subVals.length > 1 && !TextUtils.isEmpty(subVals[1])) {
        try {
          Map<String, String> filterValues =
              JsonUtils.fromJson(subVals[1], new TypeToken<Map<String, String>>() {}.getType());
          filterDetails.add(new SegmentFilterValuesTO(subVals[0], filterValues));
        } catch (Exception ex) {
          // Catches any exception, not only JsonParseException, so one bad entry is logged and
          // left out while the other entries are still parsed.
          logger.error(ExceptionUtil.getStackTrace("Could not parse segment filter details: " + subVals[1], ex));
        }
      } else {
        filterDetails.add(new SegmentFilterValuesTO(subVals[0], new HashMap<String, String>()));
      }
    }

    return filterDetails;
  }
}
