/*
 * One term of a concept sent to TermWeb as JSON: its language code and its text.
 */
package com.calrario.xtmterm.to.termweb;

public class TermWebTermTO {

    private String language;

    private String term;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @Override
    public String toString() {
        return "TermWebTermTO [language=" + language + ", term=" + term + "]";
    }
}
