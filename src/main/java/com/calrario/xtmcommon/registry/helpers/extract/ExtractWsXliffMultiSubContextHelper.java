/*
 * Exposes one XLIFF extraction decision from the multi-XML configuration: whether matches with
 * repaired status are downgraded to fuzzy.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;

public class ExtractWsXliffMultiSubContextHelper extends ExtractMultiXMLSubContextHelper {

    /**
     * Constructor
     * 
     * @param multiXMLConf
     */
    public ExtractWsXliffMultiSubContextHelper(MultiXMLConf multiXMLConf) {
        super(multiXMLConf);
    }

    public boolean isDowngradeMatchesWithRepairedStatusToFuzzy() {
        // The value is resolved by the inherited findDecision using this element name.
        boolean downgradeMatchesWithRepairedStatusToFuzzy = findDecision("downgradeMatchesWithRepairedStatusToFuzzy");
        return downgradeMatchesWithRepairedStatusToFuzzy;
    }

}
