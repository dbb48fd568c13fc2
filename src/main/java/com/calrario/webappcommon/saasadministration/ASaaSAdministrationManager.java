/*
 * Holds a set of Tomcat base URLs and one action, turns each URL into a saas-manager servlet URL
 * and hands the action to a subclass hook. Callers build it with one URL or a list, then call
 * executeAction. That method first rebuilds saasURLs from tomcatURLs and then switches on the
 * action. Subclasses implement resetPricing and read saasURLs, so they rely on obtainSaasURLs
 * having run first.
 */
package com.calrario.webappcommon.saasadministration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ASaaSAdministrationManager {

  private SaaSAction            action;
  protected List<String>        tomcatURLs;
  /**
   * Null until obtainSaasURLs runs, and replaced with a fresh list on every call, so it always
   * matches the current tomcatURLs.
   */
  protected List<String>        saasURLs;
  protected Map<String, String> additionalParameters;

  /**
   * This constructor uses single value tomcatURL. Internally it will be just <link>ArrayList</link> with one object.
   *
   * @param tomcatURL
   * @param action
   * @param additionalParameters
   */
  public ASaaSAdministrationManager(final String tomcatURL, final SaaSAction action, final Map<String, String> additionalParameters) {

    this.action = action;

    // Converts single value into array with one element
    tomcatURLs = new ArrayList<String>();
    // The single URL is wrapped in a one-element list, so obtainSaasURLs can treat both
    // constructors alike.
    tomcatURLs.add(tomcatURL);
    this.additionalParameters = additionalParameters;
  }

  /**
   * This constructor is used for dealing with multiple XTM tomcat instances at one time and (for example) reset
   * pricing.<BR/>
   * Use list of strings to get applied on all tomcats
   *
   * @param tomcatURLs
   * @param action
   * @param additionalParameters
   */
  public ASaaSAdministrationManager(final List<String> tomcatURLs, final SaaSAction action,
      final Map<String, String> additionalParameters) {

    this.action = action;

    // The caller's list is stored as given, not copied, so later changes to it change which
    // instances are contacted.
    this.tomcatURLs = tomcatURLs;
    this.additionalParameters = additionalParameters;
  }

  /**
   * Calling this method depending on action passed to the class will perform the action
   *
   * @return success of failure of processed action
   */
  public boolean executeAction() {

    // Default state - failure
    boolean result = false;

    // Prepare the list of the saas-manager servlet urls
    obtainSaasURLs();

    // Only RESET_PRICING is handled; any other action reaches the default branch and the method
    // returns false.
    switch (this.action) {

      case RESET_PRICING: {
        result = resetPricing();
        break;
      }

      default:
        break;
    }

    return result;
  }

  public void obtainSaasURLs() {

    // Add this part to trigger saas servlet responsible for specific action
    this.saasURLs = new ArrayList<String>();
    for (String tomcatURL : this.tomcatURLs) {

      // Get SaaS manager URL
      String saasURL = tomcatURL + "/saas-manager/";

      // And check if URL really contains "://", when not, then it will add http:// in front to provide no protocol
      // failure
      if (!saasURL.matches("^[a-z]+\\:\\/\\/.*")) {
        saasURL = "http://" + saasURL;
      }
      this.saasURLs.add(saasURL);

    }

  }

  /**
   * Called by executeAction after saasURLs has been filled; returns whether the reset succeeded.
   */
  protected abstract boolean resetPricing();

}
