/*
 * Holds an immutable set of terminology options for decorating QA warnings: the configuration, the
 * customers, the database connection, several matching flags, the used-terms action, the matching
 * penalties and service user data. Because the constructor is private, instances come only from
 * the nested Builder. Callers chain Builder.create(), the option methods and build(), which copies
 * each builder field into a final field. Options never set stay at their defaults: null for
 * objects and false for booleans. The fields are final, but the list and other objects are shared
 * by reference, so their contents are not frozen.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration;
import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import com.calrario.xtmterm.to.UsedTermsAction;

import java.util.List;

public class EditorQAWarningsTerminologyDecoratorDTO {
  private final EditorTerminologyConfiguration terminologyConfiguration;
  /**
   * Keeps the list reference taken from the builder. It is null if never set, and changes the
   * caller makes to that list after build() appear here.
   */
  private final List<TerminologyCustomer> terminologyCustomers;
  private final DBConnectionProps terminologyConnectionProps;
  private final boolean useTerminologyStemming;

  private final boolean decorateTermsWithoutTranslations;
  private final boolean useApprovedTermsOnly;
  private final boolean useOneIdeogramTokenizer;
  private final boolean useOnlyBestQualityTerms;
  private final boolean checkAllTermTokenTypes;
  private final UsedTermsAction usedTermsAction;
  private final MatchingPenaltiesTO matchingPenalties;
  private final ServiceUsersData serviceUsersData;
  /**
   * False unless the builder method is called with true.
   */
  private final boolean shouldDecorateIceLevereage;

  /**
   * Copies every builder field one by one. A new option therefore needs a field here, a builder
   * field, a builder method and an assignment line; without the assignment the value set on the
   * builder is silently dropped.
   */
  private EditorQAWarningsTerminologyDecoratorDTO(Builder builder) {
    terminologyConfiguration = builder.terminologyConfiguration;
    terminologyCustomers = builder.terminologyCustomers;
    terminologyConnectionProps = builder.terminologyConnectionProps;
    useTerminologyStemming = builder.useTerminologyStemming;
    decorateTermsWithoutTranslations = builder.decorateTermsWithoutTranslations;
    useApprovedTermsOnly = builder.useApprovedTermsOnly;
    useOneIdeogramTokenizer = builder.useOneIdeogramTokenizer;
    useOnlyBestQualityTerms = builder.useOnlyBestQualityTerms;
    checkAllTermTokenTypes = builder.checkAllTermTokenTypes;
    usedTermsAction = builder.usedTermsAction;
    matchingPenalties = builder.matchingPenalties;
    serviceUsersData = builder.serviceUsersData;
    shouldDecorateIceLevereage = builder.shouldDecorateIceLevereage;
  }

  public EditorTerminologyConfiguration getTerminologyConfiguration() {
    return terminologyConfiguration;
  }

  public List<TerminologyCustomer> getTerminologyCustomers() {
    return terminologyCustomers;
  }

  public DBConnectionProps getTerminologyConnectionProps() {
    return terminologyConnectionProps;
  }

  public boolean isUseTerminologyStemming() {
    return useTerminologyStemming;
  }

  public boolean isDecorateTermsWithoutTranslations() {
    return decorateTermsWithoutTranslations;
  }

  public boolean isUseApprovedTermsOnly() {
    return useApprovedTermsOnly;
  }

  public boolean isUseOneIdeogramTokenizer() {
    return useOneIdeogramTokenizer;
  }

  public boolean isUseOnlyBestQualityTerms() {
    return useOnlyBestQualityTerms;
  }

  public boolean isCheckAllTermTokenTypes() {
    return checkAllTermTokenTypes;
  }

  public UsedTermsAction getUsedTermsAction() {
    return usedTermsAction;
  }

  public MatchingPenaltiesTO getMatchingPenalties() {
    return matchingPenalties;
  }

  public ServiceUsersData getServiceUsersData() {
    return serviceUsersData;
  }

  public boolean isShouldDecorateIceLevereage() {
    return shouldDecorateIceLevereage;
  }

  /**
   * A mutable staging object in which each method stores one value and returns this, so calls can
   * be chained. One builder can be reused, and each build() produces a new instance from its
   * current values; for example, calling build(), then useApprovedTermsOnly(true), then build()
   * again gives two objects that differ only in that flag.
   */
  public static final class Builder {
    private EditorTerminologyConfiguration terminologyConfiguration;
    private List<TerminologyCustomer> terminologyCustomers;
    private DBConnectionProps terminologyConnectionProps;
    private boolean useTerminologyStemming;
    private boolean decorateTermsWithoutTranslations;
    private boolean useApprovedTermsOnly;
    private boolean useOneIdeogramTokenizer;
    private boolean useOnlyBestQualityTerms;
    private boolean checkAllTermTokenTypes;
    private UsedTermsAction usedTermsAction;
    private MatchingPenaltiesTO matchingPenalties;
    private ServiceUsersData serviceUsersData;
    private boolean shouldDecorateIceLevereage;

    /**
     * Private, so the only way to get a builder is create().
     */
    private Builder() {
    }

    public static Builder create() {
      return new Builder();
    }

    public Builder terminologyConfiguration(EditorTerminologyConfiguration terminologyConfiguration) {
      this.terminologyConfiguration = terminologyConfiguration;
      return this;
    }

    /**
     * Stores the list reference itself, so every DTO built from this builder shares that one list.
     */
    public Builder terminologyCustomers(List<TerminologyCustomer> terminologyCustomers) {
      this.terminologyCustomers = terminologyCustomers;
      return this;
    }

    public Builder terminologyConnectionProps(DBConnectionProps terminologyConnectionProps) {
      this.terminologyConnectionProps = terminologyConnectionProps;
      return this;
    }

    public Builder useTerminologyStemming(boolean useTerminologyStemming) {
      this.useTerminologyStemming = useTerminologyStemming;
      return this;
    }

    public Builder decorateTermsWithoutTranslations(boolean decorateTermsWithoutTranslations) {
      this.decorateTermsWithoutTranslations = decorateTermsWithoutTranslations;
      return this;
    }

    public Builder useApprovedTermsOnly(boolean useApprovedTermsOnly) {
      this.useApprovedTermsOnly = useApprovedTermsOnly;
      return this;
    }

    public Builder useOneIdeogramTokenizer(boolean useOneIdeogramTokenizer) {
      this.useOneIdeogramTokenizer = useOneIdeogramTokenizer;
      return this;
    }

    public Builder useOnlyBestQualityTerms(boolean useOnlyBestQualityTerms) {
      this.useOnlyBestQualityTerms = useOnlyBestQualityTerms;
      return this;
    }

    public Builder checkAllTermTokenTypes(boolean checkAllTermTokenTypes) {
      this.checkAllTermTokenTypes = checkAllTermTokenTypes;
      return this;
    }

    public Builder usedTermsAction(UsedTermsAction usedTermsAction) {
      this.usedTermsAction = usedTermsAction;
      return this;
    }

    public Builder matchingPenalties(MatchingPenaltiesTO matchingPenalties) {
      this.matchingPenalties = matchingPenalties;
      return this;
    }

    public Builder serviceUsersData(ServiceUsersData serviceUsersData) {
      this.serviceUsersData = serviceUsersData;
      return this;
    }

    public Builder shouldDecorateIceLevereage(boolean shouldDecorateIceLevereage) {
      this.shouldDecorateIceLevereage = shouldDecorateIceLevereage;
      return this;
    }

    /**
     * Checks no field. A missing configuration or connection reaches the DTO as null, and it only
     * fails later in whatever code reads it.
     */
    public EditorQAWarningsTerminologyDecoratorDTO build() {
      return new EditorQAWarningsTerminologyDecoratorDTO(this);
    }
  }
}
