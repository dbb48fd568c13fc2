/*
 * Concept holding a mutable list of terms, which can grow one term at a time or be replaced whole.
 */
package com.calrario.xtmterm.to.termweb;

import com.google.common.collect.Lists;

import java.util.List;

public class TermWebConceptTO {

    /**
     * Starts empty and mutable, so addTerm works on a fresh instance.
     */
    private List<TermWebTermTO> terms = Lists.newArrayList();

    public void addTerm(TermWebTermTO term) {
        terms.add(term);
    }

    public List<TermWebTermTO> getTerms() {
        return terms;
    }

    /**
     * Replaces the list by reference, and later addTerm calls write into this list.
     */
    public void setTerms(List<TermWebTermTO> terms) {
        this.terms = terms;
    }

    @Override
    public String toString() {
        return "TermWebConceptTO [terms=" + terms + "]";
    }
}
