/*
 * Exercises SegmentFiltersDetailsStringParser.parseWithDetailsUpdate on three input layouts and
 * checks that each is turned into the same JSON object form. The oldest layout separates filters
 * with ";;" and separates an id from its JSON values with "-;-". A middle layout is a bare JSON
 * array of items with "id" and "v". The newest layout is an object that carries both "joiner" and
 * "filterItems". Every test compares the parsed filter items, the joiner and the rewritten details
 * string, so the expected strings fix key order, stringified values and the AND joiner used when
 * the input names none.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.calrario.common.enums.LogicalOperatorEnum;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterValuesTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFiltersDetailsParsingResult;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class SegmentFiltersDetailsStringParserTest {

  @Test
  public void testOldVersionFilterIDOnly() {
    // A bare id with no "-;-" part still yields one filter item; its values map is empty and is
    // written out as "v":{}.
    String detailsStr = "18466";

    Map<String, String> expectedValues = ImmutableMap.of();
    List<SegmentFilterValuesTO> expectedFilterItems =
        Lists.newArrayList( new SegmentFilterValuesTO( "18466", expectedValues ) );
    // The old layout has no joiner, so the rewritten string ends with "joiner":"AND", the same
    // joiner the parser reports in the TO.
    String expectedDetailsStr = "{\"filterItems\":[{\"id\":\"18466\",\"v\":{}}],\"joiner\":\"AND\"}";


    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  @Test
  public void testOldVersionOneTextBasedFilterPositive() {
    // The JSON part holds unquoted booleans, yet the parsed map and the rewritten string both hold
    // them as the strings "true" and "false".
    String detailsStr =
        "18466-;-{\"isTarget\":true,\"segmentText\":\"premium\",\"caseSensitive\":false,\"matchWholeWords\":false,"
            + "\"matchWholeSegments\":false}";

    Map<String, String> expectedValues = ImmutableMap
        .of( "isTarget", "true", "segmentText", "premium", "caseSensitive", "false", "matchWholeWords", "false",
            "matchWholeSegments", "false" );
    List<SegmentFilterValuesTO> expectedFilterItems =
        Lists.newArrayList( new SegmentFilterValuesTO( "18466", expectedValues ) );
    // The values keep the key order of the input, isTarget first and matchWholeSegments last, so
    // this exact-string comparison depends on the parser keeping insertion order when it writes
    // the map out.
    String expectedDetailsStr = "{\"filterItems\":[{\"id\":\"18466\",\"v\":{"
        + "\"isTarget\":\"true\",\"segmentText\":\"premium\",\"caseSensitive\":\"false\","
        + "\"matchWholeWords\":\"false\",\"matchWholeSegments\":\"false\"}}],\"joiner\":\"AND\"}";


    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    // List equality is checked element by element in order, so a parser that reorders items would
    // fail even when every item matches.
    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  @Test
  public void testOldVersionTwoFiltersPositive() {
    // CHECKSTYLE IGNORE 5 LINE
    String detailsStr =
        "18466-;-{\"isTarget\":true,\"segmentText\":\"premium\",\"caseSensitive\":false,"
            + "\"matchWholeWords\":false,\"matchWholeSegments\":false};;19082-;-{\"FUZZY_FORWARD\":false,"
            + "\"LEVERAGED\":false,\"FUZZY_MATCH\":false,\"EXACT\":true,\"REPETITIONS\":false}";

    Map<String, String> expectedValues1 = ImmutableMap
        .of( "isTarget", "true", "segmentText", "premium", "caseSensitive", "false", "matchWholeWords", "false",
            "matchWholeSegments", "false" );
    Map<String, String> expectedValues2 = ImmutableMap
        .of( "FUZZY_FORWARD", "false", "LEVERAGED", "false", "FUZZY_MATCH", "false", "EXACT", "true", "REPETITIONS",
            "false" );
    // Items come out in the order of their ";;"-separated chunks, and each id stays a string,
    // "18466" then "19082", not a number.
    List<SegmentFilterValuesTO> expectedFilterItems = Lists.newArrayList( new SegmentFilterValuesTO( "18466",
        expectedValues1 ), new SegmentFilterValuesTO( "19082", expectedValues2 ) );

    // CHECKSTYLE IGNORE 5 LINE
    String expectedDetailsStr =
        "{\"filterItems\":[{\"id\":\"18466\",\"v\":{\"isTarget\":\"true\",\"segmentText\":\"premium\","
            + "\"caseSensitive\":\"false\",\"matchWholeWords\":\"false\",\"matchWholeSegments\":\"false\"}},"
            + "{\"id\":\"19082\",\"v\":{\"FUZZY_FORWARD\":\"false\",\"LEVERAGED\":\"false\",\"FUZZY_MATCH\":\"false\","
            + "\"EXACT\":\"true\",\"REPETITIONS\":\"false\"}}],\"joiner\":\"AND\"}";


    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    // The rewritten string wraps both items in one filterItems array followed by a single AND
    // joiner, not one joiner per item.
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  @Test
  public void testOldVersionTwoFiltersNegativeCorruptedString() {
    // CHECKSTYLE IGNORE 5 LINE
    String detailsStr =
        "18466-;-{\"isTarget\":true,\"segmentText\":\"premium\",\"caseSensitive\":false,\"matchWholeWords\"" +
        ":false,\"matchWholeSegments\":false};19082-;-{\"FUZZY_FORWARD\":false,\"LEVERAGED\":false,\"FUZZY_MATCH\":"
            + "false,\"EXACT\":true,\"REPETITIONS\":false}";

    // The two filters here are joined by a single ";" rather than ";;". The test expects the whole
    // input to produce no items, not a partial result, and the rewritten string falls back to an
    // empty filterItems array with AND.
    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    String expectedDetailsStr = "{\"filterItems\":[],\"joiner\":\"AND\"}";

    // Only the size is compared because the expected list is empty; 0L matches the long overload
    // of assertEquals.
    Assert.assertEquals( 0L, parsingResult.getDetailsTO().getFilterItems().size() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  @Test
  public void testOldVersionTwoFiltersNegativeOneFilterCorrupted() {
    // CHECKSTYLE IGNORE 5 LINE
    String detailsStr =
        "18466-;-{\"isTarget\":true,AAABB{ABA}ABAABAB\"segmentText\":\"premium\","
            + "\"caseSensitive\":false,\"matchWholeWords\":false,"
            + "\"matchWholeSegments\":false};;19082-;-{\"FUZZY_FORWARD\":false,\"LEVERAGED\":false,\"FUZZY_MATCH\":"
            + "false,\"EXACT\":true,\"REPETITIONS\":false}";

    // The first chunk has stray text inside its JSON, while the chunk with id 19082 is well
    // formed. Only the second chunk is expected, so one bad chunk is dropped without discarding
    // the chunks around it.
    Map<String, String> expectedValues1 = ImmutableMap
        .of( "FUZZY_FORWARD", "false", "LEVERAGED", "false", "FUZZY_MATCH", "false",
            "EXACT", "true", "REPETITIONS", "false" );
    List<SegmentFilterValuesTO> expectedFilterItems =
        Lists.newArrayList( new SegmentFilterValuesTO( "19082", expectedValues1 ) );

    // CHECKSTYLE IGNORE 5 LINE
    String expectedDetailsStr =
        "{\"filterItems\":[{\"id\":\"19082\",\"v\":{\"FUZZY_FORWARD\":\"false\",\"LEVERAGED\":\"false\","
            + "\"FUZZY_MATCH\":\"false\",\"EXACT\":\"true\",\"REPETITIONS\":\"false\"}}],\"joiner\":\"AND\"}";

    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  @Test
  public void testNewVersionOneTextBasedFilterPositive() {
    // The array layout: each item is an object with "id" and "v" and there is no joiner. Here one
    // value is a quoted string and one is an unquoted boolean.
    String detailsStr = "[{\"id\":\"18468\",\"v\":{\"commentType\":\"CORRECTIONS\",\"negated\":true}}]";

    // This expected map lists negated before commentType, unlike the input. Map equality ignores
    // order, but the expected details string below keeps the input order.
    Map<String, String> expectedValues = ImmutableMap.of("negated", "true",
        "commentType", "CORRECTIONS" );
    List<SegmentFilterValuesTO> expectedFilterItems =
        Lists.newArrayList( new SegmentFilterValuesTO( "18468", expectedValues ) );
    String expectedDetailsStr = "{\"filterItems\":[{\"id\":\"18468\",\"v\":{"
        + "\"commentType\":\"CORRECTIONS\",\"negated\":\"true\"}}],\"joiner\":\"AND\"}";


    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  @Test
  public void testNewVersionTwoFiltersPositive() {
    // CHECKSTYLE IGNORE 5 LINE
    String detailsStr =
        "[{\"id\":\"18468\",\"v\":{\"commentType\":\"CORRECTIONS\",\"negated\":true}},{\"id\":\"667664\","
            + "\"v\":{\"rangeFrom\":\"15\",\"rangeTo\":\"18\",\"rangeExcluding\":\"\"}}]";

    Map<String, String> expectedValues1 = ImmutableMap
        .of( "negated", "true", "commentType", "CORRECTIONS" );
    // An empty string value is kept as an entry, rangeExcluding mapped to "", both in the map and
    // as "" in the rewritten string, rather than being dropped.
    Map<String, String> expectedValues2 = ImmutableMap
        .of( "rangeFrom", "15", "rangeTo", "18", "rangeExcluding", "" );
    List<SegmentFilterValuesTO> expectedFilterItems = Lists.newArrayList( new SegmentFilterValuesTO( "18468",
        expectedValues1 ), new SegmentFilterValuesTO( "667664", expectedValues2 ) );

    // CHECKSTYLE IGNORE 3 LINE
    String expectedDetailsStr =
        "{\"filterItems\":[{\"id\":\"18468\",\"v\":{\"commentType\":\"CORRECTIONS\",\"negated\":\"true\"}},"
            + "{\"id\":\"667664\",\"v\":{\"rangeFrom\":\"15\",\"rangeTo\":\"18\",\"rangeExcluding\":\"\"}}],"
            + "\"joiner\":\"AND\"}";


    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.AND, parsingResult.getDetailsTO().getJoiner() );
    Assert.assertEquals( expectedDetailsStr, parsingResult.getDetailsStr() );
  }

  /**
   * The object layout carries its own joiner, OR here, which must come through in place of the AND
   * used for the other layouts.
   */
  @Test
  public void testNewestVersionTwoFiltersPositive() {
    // CHECKSTYLE IGNORE 5 LINE
    String detailsStr =
        "{\"joiner\":\"OR\",\"filterItems\":[{\"id\":\"18468\","
            + "\"v\":{\"commentType\":\"CORRECTIONS\",\"negated\":true}},{\"id\":\"667664\",\"v\":"
            + "{\"rangeFrom\":\"15\",\"rangeTo\":\"18\",\"rangeExcluding\":\"\"}}]}";

    Map<String, String> expectedValues1 = ImmutableMap
        .of( "negated", "true", "commentType", "CORRECTIONS" );
    Map<String, String> expectedValues2 = ImmutableMap
        .of( "rangeFrom", "15", "rangeTo", "18", "rangeExcluding", "" );
    List<SegmentFilterValuesTO> expectedFilterItems = Lists.newArrayList( new SegmentFilterValuesTO( "18468",
        expectedValues1 ), new SegmentFilterValuesTO( "667664", expectedValues2 ) );

    SegmentFiltersDetailsParsingResult parsingResult =
        SegmentFiltersDetailsStringParser.parseWithDetailsUpdate( detailsStr );

    Assert.assertEquals( expectedFilterItems, parsingResult.getDetailsTO().getFilterItems() );
    Assert.assertEquals( LogicalOperatorEnum.OR, parsingResult.getDetailsTO().getJoiner() );
    // Unlike the other cases, the expected string puts joiner before filterItems and keeps the
    // unquoted true, exactly as in the input. Input that is already in this layout therefore comes
    // back unchanged rather than written out again.
    Assert.assertEquals( detailsStr, parsingResult.getDetailsStr() );
  }
}
