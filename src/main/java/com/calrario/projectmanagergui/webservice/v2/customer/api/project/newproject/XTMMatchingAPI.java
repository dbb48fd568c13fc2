/*
 * Groups the fuzzy-match settings for a new project: one search mode and three independent
 * visibility choices, each a nullable enum with no default applied.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The names in propOrder must match the bean property names derived from the getters, spelling
 * included; renaming a getter without updating this list makes JAXB reject the type.
 */
@XmlType(propOrder = { "fuzzyC1Visbility", "fuzzyC2Visbility", "fuzzyC3Visbility", "fuzzySearch" })
public class XTMMatchingAPI implements Serializable {

  private XTMMatchingFuzzySearchEnum fuzzySearch;

  // Each of the three visibility fields takes any XTMMatchingFuzzyVisibilityEnum constant or null,
  // and none of them constrains the others.
  private XTMMatchingFuzzyVisibilityEnum fuzzyC1Visbility;
  private XTMMatchingFuzzyVisibilityEnum fuzzyC2Visbility;
  private XTMMatchingFuzzyVisibilityEnum fuzzyC3Visbility;

  
  
  public XTMMatchingFuzzySearchEnum getFuzzySearch() {
    return fuzzySearch;
  }

  public void setFuzzySearch(XTMMatchingFuzzySearchEnum fuzzySearch) {
    this.fuzzySearch = fuzzySearch;
  }

  public XTMMatchingFuzzyVisibilityEnum getFuzzyC1Visbility() {
    return fuzzyC1Visbility;
  }

  public void setFuzzyC1Visbility(XTMMatchingFuzzyVisibilityEnum fuzzyC1Visbility) {
    this.fuzzyC1Visbility = fuzzyC1Visbility;
  }

  public XTMMatchingFuzzyVisibilityEnum getFuzzyC2Visbility() {
    return fuzzyC2Visbility;
  }

  public void setFuzzyC2Visbility(XTMMatchingFuzzyVisibilityEnum fuzzyC2Visbility) {
    this.fuzzyC2Visbility = fuzzyC2Visbility;
  }

  public XTMMatchingFuzzyVisibilityEnum getFuzzyC3Visbility() {
    return fuzzyC3Visbility;
  }

  public void setFuzzyC3Visbility(XTMMatchingFuzzyVisibilityEnum fuzzyC3Visbility) {
    this.fuzzyC3Visbility = fuzzyC3Visbility;
  }

  // Prints fuzzySearch first although the XML places it last; unset fields appear as null, e.g.
  // XTMMatchingAPI [fuzzySearch=NEVER, fuzzyC1Visbility=null, ...].
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("XTMMatchingAPI [fuzzySearch=");
    sb.append(fuzzySearch);
    sb.append(", fuzzyC1Visbility=");
    sb.append(fuzzyC1Visbility);
    sb.append(", fuzzyC2Visbility=");
    sb.append(fuzzyC2Visbility);
    sb.append(", fuzzyC3Visbility=");
    sb.append(fuzzyC3Visbility);
    sb.append("]");
    return sb.toString();
  }

}
