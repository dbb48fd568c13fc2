/*
 * Carries the options for decorating concordance search results: where and how to search, in which
 * language, which tag pairs, how many results, whether only approved ones count, and which details
 * (project name, customer, segment id) may be shown. Most members are plain bean properties. Three
 * setters derive values. setAccessLevel turns an access level into the two visibility flags.
 * setMatchingOptions combines the user's choices with document settings into a
 * MemoryMatchingOptions. setTags parses JSON strings into tag pairs.
 * IConcordanceDecorator.decorate receives an instance of this class as its decorateParameters.
 */
package com.calrario.webapps.utils.common.decorators;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.tm.api.dto.TMSearchType;
import com.calrario.tm.db.MemoryMatchingOptions;
import com.calrario.tm2.document.IDocumentManager;
import com.calrario.tm2.document.IDocumentSettings;
import com.calrario.tmapi.ConcordanceAccessLevelEnum;
import com.calrario.xtmcommon.tmapi.MatchType;
import com.calrario.xtmcommon.tmapi.TmTagPairTO;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.util.HashSet;
import java.util.Set;

public class ConcordanceSearchDecorateOptionsTO
{
  private TMSearchType searchIn;

  private MatchType     matchType;

  private boolean       reverseMatching;

  private boolean       searchVariants;

  private boolean       canShowProjectName;

  private boolean       canShowCustomer;

  private boolean       canShowSegmentId;

  private MemoryMatchingOptions matchingOptions;
 
  private String        searchLangCode;

  private TmTagsPairsTO tags;

  private Integer       maxResults;

  private boolean       approvedOnly;

  /**
   * Each option is on only when the user asked for it and the document settings allow it. Without
   * a document manager, all three are false whatever the user chose. For example, a true
   * searchVariantsUserDecision, with variant matching allowed for source but not for target and
   * reverse not requested, gives (false, true, false). Both setMatchingOptions overloads replace
   * matchingOptions, so the last call wins.
   */
  public void setMatchingOptions(IDocumentManager docManager, boolean reverseMatchingUserDecision, boolean searchVariantsUserDecision)
  {
    // These locals shadow the fields of the same name, so isReverseMatching and isSearchVariants
    // are not changed here; only matchingOptions is.
    boolean reverseMatching = false;
    boolean variantForSource = false;
    boolean variantForTarget = false;

    if (docManager != null)
    {
      IDocumentSettings documentSettings = docManager.getDocumentSettings();
      reverseMatching = reverseMatchingUserDecision && documentSettings.isAllowReverseMemory();
      variantForSource = searchVariantsUserDecision && documentSettings.isAllowVariantMatchingForSource();
      variantForTarget = searchVariantsUserDecision && documentSettings.isAllowVariantMatchingForTarget();
    }
    matchingOptions = new MemoryMatchingOptions(reverseMatching, variantForSource, variantForTarget);
  }

  /**
   * WITH_CUSTOMERS shows both project name and customer, NO_CUSTOMERS shows only the project name,
   * and any other level or null hides both. Calling equals on the constant keeps a null argument
   * from throwing. canShowSegmentId is left untouched.
   */
  public void setAccessLevel(ConcordanceAccessLevelEnum accessLevel)
  {
    canShowProjectName = ConcordanceAccessLevelEnum.NO_CUSTOMERS.equals(accessLevel)
        || ConcordanceAccessLevelEnum.WITH_CUSTOMERS.equals(accessLevel);
    canShowCustomer = ConcordanceAccessLevelEnum.WITH_CUSTOMERS.equals(accessLevel);
  }

  public TMSearchType getSearchIn()
  {
    return searchIn;
  }

  public void setSearchIn(TMSearchType searchIn)
  {
    this.searchIn = searchIn;
  }

  public MatchType getMatchType()
  {
    return matchType;
  }

  public void setMatchType(MatchType matchType)
  {
    this.matchType = matchType;
  }

  public boolean isReverseMatching()
  {
    return reverseMatching;
  }

  public void setReverseMatching(boolean reverseMatching)
  {
    this.reverseMatching = reverseMatching;
  }

  public boolean isSearchVariants()
  {
    return searchVariants;
  }

  public void setSearchVariants(boolean searchVariants)
  {
    this.searchVariants = searchVariants;
  }

  public boolean isCanShowProjectName()
  {
    return canShowProjectName;
  }

  public void setCanShowProjectName(boolean canShowProjectName)
  {
    this.canShowProjectName = canShowProjectName;
  }

  public boolean isCanShowCustomer()
  {
    return canShowCustomer;
  }

  public void setCanShowCustomer(boolean canShowCustomer)
  {
    this.canShowCustomer = canShowCustomer;
  }

  public boolean isCanShowSegmentId()
  {
    return canShowSegmentId;
  }

  public void setCanShowSegmentId(boolean canShowSegmentId)
  {
    this.canShowSegmentId = canShowSegmentId;
  }

  /**
   * Lazily creates all-false options when none are set, so this getter never returns null, even
   * after setMatchingOptions(null).
   */
  public MemoryMatchingOptions getMatchingOptions()
  {
    if (matchingOptions == null)
    {
      matchingOptions = new MemoryMatchingOptions(false, false, false);
    }
    return matchingOptions;
  }

  public void setMatchingOptions(MemoryMatchingOptions matchingOptions)
  {
    this.matchingOptions = matchingOptions;
  }

  public String getSearchLangCode()
  {
    return searchLangCode;
  }

  public void setSearchLangCode(String searchLangCode)
  {
    this.searchLangCode = searchLangCode;
  }

  public TmTagsPairsTO getTags()
  {
    return tags;
  }

  /**
   * Each string is parsed as JSON into one TmTagPairTO, and the pairs are collected in a set, so
   * pairs that TmTagPairTO's equality treats as the same are kept once. When ArrayUtils.isEmpty
   * reports the array empty, tags keeps its previous value rather than being cleared.
   */
  public void setTags(String[] tagsArrayStr)
  {
    if (!ArrayUtils.isEmpty(tagsArrayStr))
    {
      Set<TmTagPairTO> tagPairs = new HashSet<>();
      for (String tagsStr : tagsArrayStr)
      {
        TmTagPairTO tagPair = JsonUtils.fromJson(tagsStr, TmTagPairTO.class);
        tagPairs.add(tagPair);
      }
      this.tags = new TmTagsPairsTO(tagPairs);
    }
  }

  public Integer getMaxResults()
  {
    return maxResults;
  }

  public void setMaxResults(Integer maxResults)
  {
    this.maxResults = maxResults;
  }

  public boolean getApprovedOnly()
  {
    return approvedOnly;
  }

  public void setApprovedOnly(boolean approvedOnly)
  {
    this.approvedOnly = approvedOnly;
  }

  @Override
  public String toString()
  {
    final StringBuilder builder = new StringBuilder();
    builder.append("ConcordanceSearchDecorateOptionsTO [searchIn=");
    builder.append(this.searchIn);
    builder.append(", matchType=");
    builder.append(this.matchType);
    builder.append(", reverseMatching=");
    builder.append(this.reverseMatching);
    builder.append(", searchVariants=");
    builder.append(this.searchVariants);
    builder.append(", canShowProjectName=");
    builder.append(this.canShowProjectName);
    builder.append(", canShowCustomer=");
    builder.append(this.canShowCustomer);
    builder.append(", canShowSegmentId=");
    builder.append(this.canShowSegmentId);
    builder.append(", matchingOptions=");
    builder.append(this.matchingOptions);
    builder.append(", searchLangCode=");
    builder.append(this.searchLangCode);
    builder.append(", approvedOnly=");
    builder.append(this.approvedOnly);
    builder.append("]");
    return builder.toString();
  }

}
