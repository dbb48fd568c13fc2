/*
 * Exercises SegmentFilterInterfaceDetailsPreparator.process on one SegmentFilterTO per filter type
 * and checks what it leaves in the filter's additional data, comparing serialized JSON strings
 * exactly. Two preparator setups are used: a default one built from an empty
 * GetSegmentFilterProfileRequestTO, and a restricted one built from a jMock document manager,
 * username visibility settings, all workflow steps, a fixed step mapping and the current user. The
 * mocks and shared values are created once in init before any test runs, and the tests themselves
 * only read them.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.google.common.collect.ImmutableMap;
import com.calrario.l10n.providers.EmptyMessages;
import com.calrario.tm2.document.IDocumentManager;
import com.calrario.tmapi.segmentfilters.EditorSegmentFilterComparisionEnum;
import com.calrario.tmapi.segmentfilters.SegmentFilterTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterType;
import com.calrario.tmapi.segmentfilters.exceptions.FilterProcessingException;
import com.calrario.webapps.preparators.editor.EditorUsernameVisibilityTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.GetSegmentFilterProfileRequestTO;
import com.calrario.xtmcommon.editorapi.WorkflowStepNamesVisibilityEnum;

import java.util.Map;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SegmentFilterInterfaceDetailsPreparatorTest {
  /**
   * Shared by every test and created in init, which JUnit runs once before the first test; that is
   * why these fields are static.
   */
  private static Mockery mockery;
  private static IDocumentManager docManager;
  private static EditorUsernameVisibilityTO usernameVisibilityTO;
  /**
   * Its string form "22" is also the key the mocked getUserMap returns, so the creator lists
   * expected below read {"22":"joe"}.
   */
  private static Long currentUserId = 22L;
  private static String currentUserName = "joe";
  /**
   * Insertion-ordered map in which key and value differ for "correct2". This lets the
   * workflow-step tests show the mapping is written out as given rather than rebuilt from the
   * keys, and the expected JSON follows this insertion order.
   */
  private static Map<String, String> workflowStepMapping =
      ImmutableMap.of("translate1", "translate1", "correct2", "correct1");

  @BeforeClass
  public static void init() throws FilterProcessingException {
    mockery = new Mockery();
    docManager = mockery.mock(IDocumentManager.class);

    // allowing permits any number of calls, including none, so no test fails for skipping these
    // methods; each will clause sets the answer of the allowing call just before it.
    mockery.checking(new Expectations() {
      {
        allowing(docManager).getUserMap();
        will(returnValue(ImmutableMap.of(currentUserId.toString(), currentUserName)));
        // Reports no machine translation matches info; compare the restricted matches test, whose
        // expected checkboxes lack MT_SUGGESTION.
        allowing(docManager).hasMachineTranslationMatchesInfo();
        will(returnValue(false));
      }
    });

    usernameVisibilityTO = new EditorUsernameVisibilityTO();
    // Username display in filters is switched on for the restricted setup, under which the
    // comments and user filter tests expect a creators list.
    usernameVisibilityTO.setShowUsernameInFilters(true);
  }

  @Test
  public void testStateQualifierFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createDefaultInstance();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.STATE_QUALIFIER_FILTER);
    // Additional data starts with this one entry; after process the test expects exactly two
    // entries, and only checkboxesData is asserted.
    filter.getAdditionalDataWithFallback().put("GENERAL_FILTER", Boolean.TRUE.toString());

    preparator.process(filter);

    // The expected string must match character for character, so key order matters: here the keys
    // are alphabetical, each mapped to its CHECKBOX_ key.
    String expectedCheckboxesData =
        "{\"EXACT_MATCH\":\"CHECKBOX_EXACT_MATCH\",\"MATCHED\":\"CHECKBOX_MATCHED\",\"MT_SUGGESTION\":\"CHECKBOX_MT_SUGGESTION\",\"NON_TRANS\":\"CHECKBOX_NON_TRANS\",\"UNMATCHED\":\"CHECKBOX_UNMATCHED\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("checkboxesData"));
  }

  @Test
  public void testMatchesGeneralFilterDefault() {
    SegmentFilterInterfaceDetailsPreparator preparator = createDefaultInstance();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.MATCHES_SEGMENT_FILTER);
    filter.getAdditionalDataWithFallback().put("GENERAL_FILTER", Boolean.TRUE.toString());

    preparator.process(filter);

    String expectedCheckboxesData =
        "{\"EXACT\":\"CHECKBOX_EXACT\",\"FUZZY_FORWARD\":\"CHECKBOX_FUZZY_FORWARD\",\"FUZZY_MATCH\":\"CHECKBOX_FUZZY_MATCH\",\"LEVERAGED\":\"CHECKBOX_LEVERAGED\",\"MT_SUGGESTION\":\"CHECKBOX_MT_SUGGESTION\",\"PROJECT_REPETITION\":\"CHECKBOX_PROJECT_REPETITION\",\"REPETITIONS\":\"CHECKBOX_REPETITIONS\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("checkboxesData"));
  }

  @Test
  public void testMatchesGeneralFilterRestricted() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.MATCHES_SEGMENT_FILTER);
    filter.getAdditionalDataWithFallback().put("GENERAL_FILTER", Boolean.TRUE.toString());

    preparator.process(filter);

    // Same as the default matches case except that MT_SUGGESTION is missing; this preparator's
    // mocked document manager reports no machine translation matches info.
    String expectedCheckboxesData =
        "{\"EXACT\":\"CHECKBOX_EXACT\",\"FUZZY_FORWARD\":\"CHECKBOX_FUZZY_FORWARD\",\"FUZZY_MATCH\":\"CHECKBOX_FUZZY_MATCH\",\"LEVERAGED\":\"CHECKBOX_LEVERAGED\",\"PROJECT_REPETITION\":\"CHECKBOX_PROJECT_REPETITION\",\"REPETITIONS\":\"CHECKBOX_REPETITIONS\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("checkboxesData"));
  }

  @Test
  public void testCommentsFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.COMMENTS_SEGMENT_FILTER);
    // Starts additional data with a type entry; after processing two entries are expected, and
    // creatorsList must equal the mocked user map as JSON.
    filter.getAdditionalDataWithFallback().put("type", "COMMENT_USER");

    preparator.process(filter);

    String expectedCheckboxesData = "{\"22\":\"joe\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("creatorsList"));
  }

  @Test
  public void testSegmentStatusFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createDefaultInstance();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.STATUS_SEGMENT_FILTER);
    filter.getAdditionalDataWithFallback().put("GENERAL_FILTER", Boolean.TRUE.toString());

    preparator.process(filter);

    // Unlike the matches and state lists, these keys are not alphabetical, so the assertion also
    // pins the order in which the preparator emits the statuses.
    String expectedCheckboxesData =
        "{\"TO_BE_DONE\":\"CHECKBOX_TO_BE_DONE\",\"DONE\":\"CHECKBOX_DONE\",\"TO_BE_CHECKED\":\"CHECKBOX_TO_BE_CHECKED\",\"TO_BE_CORRECTED\":\"CHECKBOX_TO_BE_CORRECTED\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("checkboxesData"));
  }

  @Test
  public void testXliffDocTranslationStatusFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createDefaultInstance();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.XLIFF_DOC_TRANSLATION_STATUS);
    filter.getAdditionalDataWithFallback().put("GENERAL_FILTER", Boolean.TRUE.toString());

    preparator.process(filter);

    String expectedCheckboxesData =
        "{\"NEW\":\"CHECKBOX_NEW\",\"TRANSLATED\":\"CHECKBOX_TRANSLATED\",\"FINAL\":\"CHECKBOX_FINAL\",\"SIGNED_OFF\":\"CHECKBOX_SIGNED_OFF\",\"NEEDS_REVIEW_TRANSLATION\":\"CHECKBOX_NEEDS_REVIEW_TRANSLATION\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("checkboxesData"));
  }

  @Test
  public void testUserFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    // No additional data is set beforehand, so creatorsList is expected to be the only entry.
    filter.setFilterType(SegmentFilterType.USER_SEGMENT_FILTER);

    preparator.process(filter);

    String expectedCheckboxesData = "{\"22\":\"joe\"}";

    Assert.assertEquals(1, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("creatorsList"));
  }

  @Test
  public void testUserFilterWithoutUserMap() {
    // A request without a user map still gives a creators list, holding the current user alone.
    GetSegmentFilterProfileRequestTO dataTO = new GetSegmentFilterProfileRequestTO();
    dataTO.setUsernameVisibilityTO(usernameVisibilityTO);
    dataTO.setCurrentUserId(currentUserId.toString());
    dataTO.setCurrentUserName(currentUserName);
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.USER_SEGMENT_FILTER);

    SegmentFilterInterfaceDetailsPreparator.create(dataTO, new EmptyMessages()).process(filter);

    Assert.assertEquals("{\"22\":\"joe\"}", filter.getAdditionalData().get("creatorsList"));
  }

  @Test
  public void testDateFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.DATE_SEGMENT_FILTER);
    // The filter carries only a comparison type; two entries are expected afterwards, and only
    // workflowStepsMapping is checked, against the JSON form of workflowStepMapping.
    filter.setComparisonType(EditorSegmentFilterComparisionEnum.IS);

    preparator.process(filter);

    String expectedCheckboxesData = "{\"translate1\":\"translate1\",\"correct2\":\"correct1\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("workflowStepsMapping"));
  }

  @Test
  public void testRevisionHistoryFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.REVISION_HISTORY_FILTER);
    filter.setComparisonType(EditorSegmentFilterComparisionEnum.IS);

    preparator.process(filter);

    String expectedCheckboxesData = "{\"translate1\":\"translate1\",\"correct2\":\"correct1\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("workflowStepsMapping"));
  }

  @Test
  public void testPenalizedMatchesFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.PENALIZED_MATCHES_FILTER);
    filter.setComparisonType(EditorSegmentFilterComparisionEnum.IS);

    preparator.process(filter);

    String expectedCheckboxesData = "{\"translate1\":\"translate1\",\"correct2\":\"correct1\"}";

    Assert.assertEquals(2, filter.getAdditionalData().size());
    Assert.assertEquals(expectedCheckboxesData,
        filter.getAdditionalData().get("workflowStepsMapping"));
  }

  @Test
  public void testSegmentRangeFilter() {
    SegmentFilterInterfaceDetailsPreparator preparator = createInstanceWithRestrictions();
    SegmentFilterTO filter = new SegmentFilterTO();
    filter.setFilterType(SegmentFilterType.SEGMENTS_RANGE_FILTER);
    filter.setComparisonType(EditorSegmentFilterComparisionEnum.IS);

    preparator.process(filter);

    // Only comparisonType is expected, holding the enum name "IS", so this filter type gets no
    // lists or mappings added.
    Assert.assertEquals(1, filter.getAdditionalData().size());
    Assert.assertEquals(EditorSegmentFilterComparisionEnum.IS.name(),
        filter.getAdditionalData().get("comparisonType"));
  }

  private SegmentFilterInterfaceDetailsPreparator createDefaultInstance() {
    // Default setup: an empty profile request and null for the second argument; the tests using it
    // cover only checkbox-based filter types.
    return SegmentFilterInterfaceDetailsPreparator.create(new GetSegmentFilterProfileRequestTO(), null);
  }

  private SegmentFilterInterfaceDetailsPreparator createInstanceWithRestrictions() {
    // Argument order: document manager, visibility settings, step-name visibility, step mapping,
    // current user id as a string, user name, then an EmptyMessages instance.
    return SegmentFilterInterfaceDetailsPreparator.create(docManager, usernameVisibilityTO,
        WorkflowStepNamesVisibilityEnum.ALL_STEPS, workflowStepMapping, currentUserId.toString(), currentUserName,
        new EmptyMessages());
  }
}
