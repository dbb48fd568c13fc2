/*
 * Serializable settings for one penalty profile: its rules, how penalties combine, an active flag,
 * a default priority and the match ordering. The active flag has no setter. Only the five-argument
 * constructor sets it, so the default and four-argument constructors leave the profile inactive.
 */
package com.calrario.xtmcommon.tags.profile;

import java.io.Serializable;
import java.util.List;

public class PenaltyProfileTO implements Serializable {

    private static final long serialVersionUID = -4373746247046373877L;

    private List<PenaltyRuleTO> rules;

    private PenaltyAggregateEnum aggregator;

    /**
     * This defaults to false, and isActive reports it.
     */
    private boolean activity;
    /**
     * This is an Integer, so it may be null when left unset.
     */
    private Integer defaultPriority;
    private MatchesOrderEnum matchesOrder;

    public PenaltyProfileTO() {
    }

    public PenaltyProfileTO(List<PenaltyRuleTO> rules, PenaltyAggregateEnum aggregator, Integer defaultPriority, MatchesOrderEnum matchesOrder) {
        this.rules = rules;
        this.aggregator = aggregator;
        this.defaultPriority = defaultPriority;
        this.matchesOrder = matchesOrder;
    }

    /**
     * Delegates to the four-argument constructor, then adds the active flag.
     */
    public PenaltyProfileTO(List<PenaltyRuleTO> rules, PenaltyAggregateEnum aggregator, boolean activity, Integer defaultPriority, MatchesOrderEnum matchesOrder) {
        this(rules, aggregator, defaultPriority, matchesOrder);
        this.activity = activity;
    }

    public void setRules(List<PenaltyRuleTO> rules) {
        this.rules = rules;
    }

    public void setAggregator(PenaltyAggregateEnum aggregator) {
        this.aggregator = aggregator;
    }

    public void setDefaultPriority(Integer defaultPriority) {
        this.defaultPriority = defaultPriority;
    }

    public void setMatchesOrder(MatchesOrderEnum matchesOrder) {
        this.matchesOrder = matchesOrder;
    }

    public List<PenaltyRuleTO> getRules() {
        return rules;
    }

    public PenaltyAggregateEnum getAggregator() {
        return aggregator;
    }

    public Integer getDefaultPriority() {
        return defaultPriority;
    }

    public MatchesOrderEnum getMatchesOrder() {
        return matchesOrder;
    }

    public boolean isActive() {
        return activity;
    }

    @Override
    public String toString() {
        // Only rules and aggregator are printed; the active flag, default priority and match order
        // are left out.
        return "PenaltyProfileTO [rules=" + rules + ", aggregator=" + aggregator + "]";
    }
}
