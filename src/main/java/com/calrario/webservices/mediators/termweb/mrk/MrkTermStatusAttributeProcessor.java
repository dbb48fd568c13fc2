/*
 * Maps term:status onto both the source and target status of the term. Rejected covers
 * notrecommended, obsolete and rejected in any case, and every other value counts as valid.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.google.common.collect.Sets;
import com.calrario.xtmterm.to.Status;
import com.calrario.xtmterm.to.TermDTO;

import java.util.Set;

/**
 * {@code term:status} sets both the source and the target status: rejected for
 * "notrecommended", "obsolete" and "rejected" (case-insensitive), valid otherwise.
 */
public class MrkTermStatusAttributeProcessor extends AMrkAttributeProcessor {
	
	/**
	 * Entries are lowercase, and lookups lowercase the value first, so NotRecommended matches.
	 */
	private static final Set<String> REJECTED_STATUSES = Sets.newHashSet("notrecommended", "obsolete", "rejected");
	
	private static final String ATTR_NAME = "term:status";

	public MrkTermStatusAttributeProcessor() {
		super(ATTR_NAME);
	}

	@Override
	public boolean replacesAttributeWithinMrk() {
		return false;
	}

	@Override
	protected String getReplacementForAttribute(final String attributeValue) {
		return null;
	}

	@Override
	protected void assignValueToTerm(final TermDTO term, final String attributeValue) {
		Status resolvedStatus = null;
		
		final String lowerCaseStatusValue = attributeValue.toLowerCase();
		// Example: Obsolete gives rejected, while preferred or an empty value gives valid.
		if (REJECTED_STATUSES.contains(lowerCaseStatusValue)) {
			resolvedStatus = Status.REJECTED;
		} else {
			resolvedStatus = Status.VALID;
		}
			
		term.getAdditionalInfo().setSrcStatus(resolvedStatus);
		// The target status is overwritten unconditionally, so a rejected status set earlier by
		// another processor is replaced if this one runs later.
		term.getAdditionalInfo().setTgtStatus(resolvedStatus);
	}
	
}
