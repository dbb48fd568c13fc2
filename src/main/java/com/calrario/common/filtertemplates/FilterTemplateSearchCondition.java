/*
 * The constructor that is used chooses the mode. A non-null template ID takes precedence in
 * matches, and the customer fields are then ignored.
 */
package com.calrario.common.filtertemplates;

import com.calrario.common.collections.collectionquery.ICriterion;

/**
 * Implementation of <code>ICriterion</code> that is used to perform search in
 * <code>FilterTemplateEntry</code> objects. Two kinds of search are possible: find templates of a
 * specific customer plus global ones if that is allowed, or find a template by its filter
 * template ID.
 */
class FilterTemplateSearchCondition implements ICriterion<FilterTemplateEntry>{

	private String customerId;
	private boolean allowGlobal;
	private String filterTemplateId;

	FilterTemplateSearchCondition(String customerId, boolean allowGlobal) {
		this.customerId = customerId;
		this.allowGlobal = allowGlobal;
	}

	FilterTemplateSearchCondition(String filterTemplateId) {
		this.filterTemplateId = filterTemplateId;
	}

	/**
	 * Example: customerId "c1" with allowGlobal true matches a global entry owned by "c2", but the
	 * same entry fails when allowGlobal is false. A null customerId with allowGlobal true matches
	 * only global entries. An entry's ID is compared with equals, so a null entry ID never
	 * matches.
	 */
	@Override
	public boolean matches(FilterTemplateEntry entry) {
		boolean result = false;

		if (filterTemplateId == null) {
			if (customerId != null) {
				result = customerId.equals(entry.getCustomerId());
			}

			if (!result && allowGlobal) {
				result = entry.isGlobal();
			}
		} else {
			result = filterTemplateId.equals(entry.getId());
		}

		return result;
	}
}
