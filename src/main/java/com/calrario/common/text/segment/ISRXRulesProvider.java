package com.calrario.common.text.segment;

import java.util.List;

/**
 * Offers common interface for services capable to provide SRX rules.
 *
 */
public interface ISRXRulesProvider {
    /**
     * Provides List of Break-Rules (list may be empty).
     */
    List<Rule> getBreakRules();

    /**
     * Provides List of Non-break-Rules (list may be empty).
     */
    List<Rule> getNonBreakRules();
}
