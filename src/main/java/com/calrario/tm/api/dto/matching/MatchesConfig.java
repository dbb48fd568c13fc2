/*
 * Gives read access to match search settings in four groups: ICE matches, leverage matches, fuzzy
 * matches in 95, 85 and 75 bands, and fuzzy repeats in the same bands. Each group pairs show or
 * populate choices with a number of matches. The wrapper Boolean and Integer getters can return
 * null.
 */
package com.calrario.tm.api.dto.matching;

import com.calrario.xtmcommon.editorapi.PopulateMatchEnum;
import com.calrario.xtmcommon.editorapi.ShowFuzzyMatchEnum;
import com.calrario.xtmcommon.editorapi.ShowLeverageMatchEnum;

public interface MatchesConfig {

    PopulateMatchEnum getIcePopulate();

    Integer getIceNumberMatch();

    Boolean getSearchOnlyNoIceMatches();

    ShowLeverageMatchEnum getShowLeverageMatch();

    PopulateMatchEnum getLevereagePopulate();

    Integer getLeverageNumberMatch();

    Boolean getSearchFuzzyIce();

    Boolean getSearchFuzzyLeverage();

    ShowFuzzyMatchEnum getShowFuzzy95Match();

    ShowFuzzyMatchEnum getShowFuzzy85Match();

    ShowFuzzyMatchEnum getShowFuzzy75Match();

    PopulateMatchEnum getPopulateFuzzy95();

    PopulateMatchEnum getPopulateFuzzy85();

    PopulateMatchEnum getPopulateFuzzy75();

    Integer getFuzzyNumberMatch();

    Boolean getSearchFuzzyRepeatIce();

    /**
     * Takes whether a search was made and returns a primitive decision, unlike
     * getSearchFuzzyRepeatIce, which returns the wrapper Boolean.
     */
    boolean isSearchFuzzyRepeateIce(boolean searchWasMade);

    Boolean getSearchFuzzyRepeatLeverage();

    /**
     * Leverage counterpart of isSearchFuzzyRepeateIce, also driven by searchWasMade.
     */
    boolean isSearchFuzzyRepeateLeverage(boolean searchWasMade);

    ShowFuzzyMatchEnum getShowFuzzyRepeat95Match();

    ShowFuzzyMatchEnum getShowFuzzyRepeat85Match();

    ShowFuzzyMatchEnum getShowFuzzyRepeat75Match();

    PopulateMatchEnum getPopulateFuzzyRepeat95();

    PopulateMatchEnum getPopulateFuzzyRepeat85();

    PopulateMatchEnum getPopulateFuzzyRepeat75();

    Integer getFuzzyRepeatNumberMatch();

}
