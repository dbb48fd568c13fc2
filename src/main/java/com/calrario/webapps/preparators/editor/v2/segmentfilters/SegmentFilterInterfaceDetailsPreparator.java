/*
 * Fills a segment filter's additional-data string map with what the editor UI needs to draw that
 * filter: localized checkbox labels, the comparison type, workflow step names and the list of
 * selectable creators, each stored as a JSON string. One of two static factories copies user,
 * visibility and restriction settings into fields that are only read afterwards. Then process
 * dispatches on the filter type to a per-type helper. The helpers share prepareCreatorsList,
 * addWorkflowStepMappingToAdditionalData and sortByValues, and they change the filter in place
 * instead of returning a result.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.l10n.IMessages;
import com.calrario.tm2.document.IDocumentManager;
import com.calrario.tmapi.StateQualifier;
import com.calrario.tmapi.TranslationStatus;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.tmapi.segmentfilters.MatchType;
import com.calrario.tmapi.segmentfilters.SegmentFilterTO;
import com.calrario.tmapi.segmentfilters.SegmentFiltersConstants;
import com.calrario.webappcommon.utilities.GeneralClass;
import com.calrario.webapps.preparators.editor.EditorUsernameVisibilityTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.GetSegmentFilterProfileRequestTO;
import com.calrario.xtmcommon.editorapi.WorkflowStepNamesVisibilityEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Prepare the additional data of the filters that can be used by the UI.
 */
public class SegmentFilterInterfaceDetailsPreparator extends GeneralClass implements SegmentFiltersConstants {

	/**
	 * Maps user ids to display names and is the source of the creators list. Both creators-list
	 * paths accept null; on null the path that hides usernames offers the current user alone.
	 */
	private Map<String, String> usersMap;
	/**
	 * Its isShowUsernameInFilters flag picks which of the two creators-list builders
	 * prepareCreatorsList uses.
	 */
	private EditorUsernameVisibilityTO usernameVisibilityTO;
	/**
	 * Workflow step names are exposed to the UI only when this is ALL_STEPS.
	 */
	private WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility;
	private Map<String, String> workflowStepsMappingForInterface;
	private String currentUserId;
	private String currentUserName;
	/**
	 * Decides whether the MT_SUGGESTION match type is offered. It is read from the document
	 * manager in one factory and set to defaults in the other.
	 */
	private SegmentFiltersRestrictionsTO restictions;

	/**
	 * Takes users and restrictions from the live document manager, while the caller supplies the
	 * visibility and current-user settings.
	 */
	public static SegmentFilterInterfaceDetailsPreparator create(
			IDocumentManager docManager,
			EditorUsernameVisibilityTO usernameVisibilityTO,
			WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility,
			Map<String, String> workflowStepsMappingForInterface,
			String currentUserId,
			String currentUserName,
			IMessages locale) {

		SegmentFilterInterfaceDetailsPreparator instance = new SegmentFilterInterfaceDetailsPreparator(locale);
		instance.usersMap = docManager.getUserMap();
		instance.usernameVisibilityTO = usernameVisibilityTO;
		instance.workflowStepNamesVisibility = workflowStepNamesVisibility;
		instance.workflowStepsMappingForInterface = workflowStepsMappingForInterface;
		instance.currentUserId = currentUserId;
		instance.currentUserName = currentUserName;
		instance.restictions = SegmentFiltersRestrictionsTO.create(docManager);
		return instance;
	}

	/**
	 * Takes every setting from the request transfer object, but uses default restrictions because
	 * no document manager is available here.
	 */
	public static SegmentFilterInterfaceDetailsPreparator create(
			GetSegmentFilterProfileRequestTO dataTO,
			IMessages locale) {

		SegmentFilterInterfaceDetailsPreparator instance = new SegmentFilterInterfaceDetailsPreparator(locale);
		instance.usersMap = dataTO.getUsersMap();
		instance.usernameVisibilityTO = dataTO.getUsernameVisibilityTO();
		instance.workflowStepNamesVisibility = dataTO.getWorkflowStepNamesVisibility();
		instance.workflowStepsMappingForInterface = dataTO.getWorkflowStepsMappingForInterface();
		instance.currentUserId = dataTO.getCurrentUserId();
		instance.currentUserName = dataTO.getCurrentUserName();
		instance.restictions = SegmentFiltersRestrictionsTO.createDefault();
		return instance;
	}

	/**
	 * The constructor is private, so instances come only from the factories. Setting the locale
	 * here lets getMessage resolve the localized labels used by every helper.
	 */
	private SegmentFilterInterfaceDetailsPreparator(IMessages locale) {
		setCalraRioLocale(locale);
	}

	/**
	 * Filter types that need no extra UI data share the empty case list below. Any type not listed
	 * throws, so a new filter type must be added to this switch.
	 */
	public void process(SegmentFilterTO filter) {
		switch (filter.getFilterType()) {
			case COMMENTS_SEGMENT_FILTER:
				prepareCommentFilter(filter);
				break;
			case MATCHES_SEGMENT_FILTER:
				prepareMatchesFilterDetails(filter);
				break;
			case STATUS_SEGMENT_FILTER:
				prepareStatusFilterDetails(filter);
				break;
			case STATE_QUALIFIER_FILTER:
				prepareStateQualifierFilterDetails(filter);
				break;
			case USER_SEGMENT_FILTER:
				prepareUserFilterInterfaceDetails(filter);
				break;
			case DATE_SEGMENT_FILTER:
				prepareDateFilterInterfaceDetails(filter);
				break;
			case XLIFF_DOC_TRANSLATION_STATUS:
				prepareXliffDocTransStatusFilterInterfaceDetails(filter);
				break;
			case REVISION_HISTORY_FILTER:
				prepareRevisionHistoryFilterDetails(filter);
				break;
			case PENALIZED_MATCHES_FILTER:
				preparePenalizedMatchesFilterDetails(filter);
				break;
			case SEGMENTS_RANGE_FILTER:
				prepareSegmentsRangeFilterDetails(filter);
				break;
			case ALLOW_ALL_SEGMENT_FILTER:
			case CUSTOM_ATTRIBUTE_FILTER:
			case DONE_IN_PREVIOUS_STEPS:
			case INCONSISTENT_SEGMENT_FILTER:
			case INVALID_LENGTH:
			case INVALID_SEGMENT_FILTER:
			case EMPTY_SEGMENT_FILTER:
			case LQA_ERRORS:
			case OPTIMAL_PATH_SEGMENT_FILTER:
			case SOURCE_EQUALS_TARGET_FILTER:
			case TEXT_SEGMENT_FILTER:
			case USER_ASSIGNED_SEGMENT_FILTER:
				break;
			default:
				throw new IllegalArgumentException("Not implemented segment filter type: " + filter.getFilterType());
		}
	}

	private void prepareMatchesFilterDetails(SegmentFilterTO filter) {
		// If the additional data is empty, nothing is added. Boolean.valueOf returns false for a
		// null or non-"true" flag, so a filter without GENERAL_FILTER takes the else branch.
		if (!ArrayUtils.isEmpty(filter.getAdditionalData())) {
			String generalFilterStr = filter.getAdditionalData().get("GENERAL_FILTER");
			if (Boolean.valueOf(generalFilterStr)) { // general filter
				Map<String, String> availableMatchTypes = new HashMap<>();
				for (MatchType matchType : MatchType.values()) {
					// MT_SUGGESTION is skipped unless the restrictions report machine-translation
					// match info. Every other MatchType always gets a checkbox keyed by its
					// toString.
					if (matchType != MatchType.MT_SUGGESTION || restictions.isHasMachineTranslationMatchesInfo()) {
						availableMatchTypes.put(matchType.toString(), getMessage("SEGMENTFILTERS", "CHECKBOX_" + matchType.toString()));
					}
				}

				// Sorting by the localized label lists the checkboxes alphabetically as the user
				// reads them, whatever the enum order is.
				Map<String, String> availableMatchTypesSorted = sortByValues(
					availableMatchTypes);

				filter.getAdditionalData().put("checkboxesData", JsonUtils.toGson(availableMatchTypesSorted));
			} else {
				// A specific, non-general matches filter needs only its comparison type, not the
				// checkbox choices.
				filter.getAdditionalData().put("comparisonType", filter.getComparisonType().toString());
			}
		}
	}

	private void prepareStatusFilterDetails(SegmentFilterTO filter) {
		if (!ArrayUtils.isEmpty(filter.getAdditionalData())) {
			String generalFilterStr = filter.getAdditionalData().get("GENERAL_FILTER");
			if (Boolean.valueOf(generalFilterStr)) { // general filter
				// Every status except NOT_INITIALIZED is offered. The map is not passed through
				// sortByValues, so the JSON key order follows HashMap iteration.
				Map<String, String> availableStatuses = new HashMap<>();
				for (TranslationStatus status : TranslationStatus.values()) {
					if (!TranslationStatus.NOT_INITIALIZED.equals(status)) {
						availableStatuses.put(status.toString(), getMessage("SEGMENTFILTERS", "CHECKBOX_" + status.toString()));
					}
				}
				filter.getAdditionalData().put("checkboxesData", JsonUtils.toGson(availableStatuses));
			}
		}

	}

	private void prepareStateQualifierFilterDetails(SegmentFilterTO filter) {
		if (!ArrayUtils.isEmpty(filter.getAdditionalData())) {
			String generalFilterStr = filter.getAdditionalData().get("GENERAL_FILTER");
			if (Boolean.valueOf(generalFilterStr)) { // general filter
				// Only four chosen qualifiers are offered, plus a MATCHED key that is not one of
				// the StateQualifier constants used here. The result is sorted by label, like the
				// matches filter.
				Map<String, String> availableMatchTypes = new HashMap<>();
				availableMatchTypes.put(StateQualifier.UNMATCHED.name(), getMessage("SEGMENTFILTERS", "CHECKBOX_" + StateQualifier.UNMATCHED.name()));
				availableMatchTypes.put(StateQualifier.EXACT_MATCH.name(), getMessage("SEGMENTFILTERS", "CHECKBOX_" + StateQualifier.EXACT_MATCH.name()));
				availableMatchTypes.put(StateQualifier.NON_TRANS.name(), getMessage("SEGMENTFILTERS", "CHECKBOX_" + StateQualifier.NON_TRANS.name()));
				availableMatchTypes.put(StateQualifier.MT_SUGGESTION.name(), getMessage("SEGMENTFILTERS", "CHECKBOX_" + StateQualifier.MT_SUGGESTION.name()));
				availableMatchTypes.put("MATCHED", getMessage("SEGMENTFILTERS", "CHECKBOX_MATCHED"));

				Map<String, String> availableMatchTypesSorted = sortByValues(
					availableMatchTypes);

				filter.getAdditionalData().put("checkboxesData", JsonUtils.toGson(availableMatchTypesSorted));
			}
		}
	}

	private void prepareCommentFilter(SegmentFilterTO filter) {
		if (!ArrayUtils.isEmpty(filter.getAdditionalData())) {
			String commentType = filter.getAdditionalData().get("type");
			// Only comment filters of type COMMENT_USER get a creators list. Other comment types,
			// or a missing type, leave the data unchanged.
			if (!TextUtils.isEmpty(commentType) && "COMMENT_USER".equals(commentType)) {
				prepareCreatorsList(filter.getAdditionalData());
			}
		}
	}

	private void prepareRevisionHistoryFilterDetails(SegmentFilterTO filter) {
		// Unlike the matches and status helpers, this one calls getAdditionalDataWithFallback and
		// adds the comparison type even when no additional data was present.
		filter.getAdditionalDataWithFallback().put("comparisonType", filter.getComparisonType().toString());
		addWorkflowStepMappingToAdditionalData(filter);
	}

	/**
	 * This does the same work as the revision-history helper: it adds the comparison type plus the
	 * optional step mapping.
	 */
	private void preparePenalizedMatchesFilterDetails(SegmentFilterTO filter) {
		filter.getAdditionalDataWithFallback().put("comparisonType", filter.getComparisonType().toString());
		addWorkflowStepMappingToAdditionalData(filter);
	}

	private void prepareSegmentsRangeFilterDetails(SegmentFilterTO filter) {
		filter.getAdditionalDataWithFallback().put("comparisonType", filter.getComparisonType().toString());
	}

	/**
	 * A user filter always gets a creators list, even when it arrived without additional data.
	 */
	private void prepareUserFilterInterfaceDetails(SegmentFilterTO filter) {
		prepareCreatorsList(filter.getAdditionalDataWithFallback());
	}

	private void prepareDateFilterInterfaceDetails(SegmentFilterTO filter) {
		filter.getAdditionalDataWithFallback().put("comparisonType", filter.getComparisonType().toString());
		addWorkflowStepMappingToAdditionalData(filter);
	}

	/**
	 * The step mapping is added only when all step names are visible and a mapping was supplied;
	 * otherwise the key is absent. Every caller first calls getAdditionalDataWithFallback before
	 * this reads getAdditionalData.
	 */
	private void addWorkflowStepMappingToAdditionalData(SegmentFilterTO filter) {
		if (workflowStepNamesVisibility == WorkflowStepNamesVisibilityEnum.ALL_STEPS && workflowStepsMappingForInterface != null) {
			filter.getAdditionalData().put("workflowStepsMapping",
				JsonUtils.toGson(workflowStepsMappingForInterface));
		}
	}

	private void prepareXliffDocTransStatusFilterInterfaceDetails(SegmentFilterTO filter) {
		if (!ArrayUtils.isEmpty(filter.getAdditionalData())) {
			String generalFilterStr = filter.getAdditionalData().get("GENERAL_FILTER");
			if (Boolean.valueOf(generalFilterStr)) { // general filter
				// A LinkedHashMap keeps the insertion order, so the UI shows NEW through
				// NEEDS_REVIEW_TRANSLATION in exactly this order rather than sorted by label.
				Map<String, String> availableStatuses = new LinkedHashMap<>();
				availableStatuses.put(XliffDocTranslationStatusEnum.NEW.name(),
					getMessage("SEGMENTFILTERS", "CHECKBOX_" + XliffDocTranslationStatusEnum.NEW.name()));
				availableStatuses.put(XliffDocTranslationStatusEnum.TRANSLATED.name(),
					getMessage("SEGMENTFILTERS", "CHECKBOX_" + XliffDocTranslationStatusEnum.TRANSLATED.name()));
				availableStatuses.put(XliffDocTranslationStatusEnum.FINAL.name(),
					getMessage("SEGMENTFILTERS", "CHECKBOX_" + XliffDocTranslationStatusEnum.FINAL.name()));
				availableStatuses.put(XliffDocTranslationStatusEnum.SIGNED_OFF.name(),
					getMessage("SEGMENTFILTERS", "CHECKBOX_" + XliffDocTranslationStatusEnum.SIGNED_OFF.name()));
				availableStatuses.put(XliffDocTranslationStatusEnum.NEEDS_REVIEW_TRANSLATION.name(),
					getMessage("SEGMENTFILTERS", "CHECKBOX_" + XliffDocTranslationStatusEnum.NEEDS_REVIEW_TRANSLATION.name()));
				filter.getAdditionalData().put("checkboxesData", JsonUtils.toGson(availableStatuses));
			} else {
				filter.getAdditionalData().put("comparisonType", filter.getComparisonType().toString());
			}
		}
	}

	/**
	 * The visibility setting picks real names or anonymized labels, and the chosen map is stored
	 * as JSON under creatorsList.
	 */
	private void prepareCreatorsList(Map<String, String> additionalData) {
		Map<String, String> users = usernameVisibilityTO.isShowUsernameInFilters()
				? prepareCreatorsListWithUsernameInFilters()
				: prepareCreatorsWithoutUsernameInFilters(additionalData);

		additionalData.put("creatorsList",
			JsonUtils.toGson(users
			));
	}

	/**
	 * This builds anonymized labels: only the current user keeps their own name, and every other
	 * user becomes "LSP: " plus the part of their id after the last underscore.
	 */
	private Map<String, String> prepareCreatorsWithoutUsernameInFilters(Map<String, String> additionalData) {
		Map<String, String> users = new HashMap<>();
		if (usersMap == null) {
			// With no user map, only the current user is offered and the list is marked disabled.
			// The reserved current-user id gets a localized label instead of currentUserName.
			String displayUserName = "XTM_CURRENT_USER".equals(currentUserId) ? getMessage("SEGMENT_FILTERS", currentUserId) : currentUserName;
			users.put(currentUserId, displayUserName);
			additionalData.put("creatorsListDisabled", Boolean.TRUE.toString());
		} else {
			for (Map.Entry<String, String> userEntry : usersMap.entrySet()) {
				// For example, key "team_42" becomes "LSP: 42". A key with no underscore gives
				// lastIndexOf -1, so the whole key is kept.
				String displayUserName = currentUserId.equals(userEntry.getKey())
						? currentUserName : "LSP: " + userEntry.getKey().substring(userEntry.getKey().lastIndexOf("_") + 1);
				users.put(userEntry.getKey(), displayUserName);
			}
		}
		return users;
	}

	/**
	 * Preparing creators list for the UI
	 */
	private Map<String, String> prepareCreatorsListWithUsernameInFilters() {
		// Working on a copy leaves usersMap unchanged. The removals drop the fixed SYSTEM: actor
		// ids, so they never appear as selectable creators.
		Map<String, String> users = usersMap == null ? new HashMap<>() : new HashMap<>(usersMap);
		users.remove("SYSTEM:REVISION-OBTAINER");
		users.remove("SYSTEM:WORKFLOW_REVISION_RESTORER");
		users.remove("SYSTEM:UNIT-REPLACER");
		users.remove("SYSTEM:UNIT-STATUS-CHANGER");
		users.remove("SYSTEM:BATCH-STATUS-CHANGER");
		users.remove("SYSTEM:UNIT-UPDATER");
		users.remove("SYSTEM:USER-AUTO-STEP");
		users.remove("SYSTEM:INHERITED-FORWARD");
		users.remove("SYSTEM:FUZZY-FORWARD");
		users.remove("SYSTEM:CACHE");
		users.remove("SYSTEM:UNIT-CREATOR");
		users.remove("SYSTEM:UNIT-RESTORER");
		users.remove("SYSTEM:WORKFLOW-UPDATER");
		users.remove("SYSTEM:XLIFF-EXPORTER");

		// The current user is added unless they carry the reserved id. putIfAbsent keeps an
		// existing name from the user map.
		if (!"XTM_CURRENT_USER".equals(currentUserId)) {
			users.putIfAbsent(currentUserId, currentUserName);
		}

		// Every remaining entry except the current user and ids containing "project-manager-gui"
		// is relabeled "LSP: " plus the full id, so "u7" shows as "LSP: u7". put only replaces
		// values of keys already present, so the key set does not change while it is streamed.
		users.entrySet().stream()
				.filter(userEntry -> !userEntry.getKey()
						.equals(currentUserId) && !userEntry.getKey()
						.contains("project-manager-gui"))
				.forEach(userEntry -> {
					String s = users.put(userEntry.getKey(), "LSP: " + userEntry.getKey());

				});
		return users;
	}

	/**
	 * This sorts entries by their value (the label) and collects them into a LinkedHashMap so the
	 * sorted order survives into the JSON. The merge function only matters for duplicate keys, and
	 * keys from a map are unique.
	 */
	private Map<String, String> sortByValues(Map<String, String> mapToSort) {
		Map<String, String> availableMatchTypesSorted = mapToSort.entrySet().stream()
				.sorted(Map.Entry.comparingByValue()).collect(Collectors.toMap(
					Map.Entry::getKey,
					Map.Entry::getValue,
					(e1, e2) -> e1, LinkedHashMap::new));
		return availableMatchTypesSorted;
	}
}
