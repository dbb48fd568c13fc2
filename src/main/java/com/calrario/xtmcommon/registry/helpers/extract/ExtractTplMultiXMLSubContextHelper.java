/*
 * Collects start and end character pairs for template detection from the detection section of the
 * multi-XML configuration. getStartEndPairs scans the type children in document order, wraps each
 * usable pair in a TplFilterConfiguration and rereads the configuration on every call.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.google.common.collect.Lists;
import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.xml.XMLUtils;
import com.calrario.xtmcommon.registry.helpers.extract.tip.TplFilterConfiguration;

import java.util.List;

import org.w3c.dom.Element;

public class ExtractTplMultiXMLSubContextHelper extends ExtractMultiXMLSubContextHelper {

    private static final long serialVersionUID = 5541535137834588550L;

    /**
     * Empty constructor
     */
    public ExtractTplMultiXMLSubContextHelper() {
        
    }

    /**
     * Constructor
     * 
     * @param multiXMLConf
     */
    public ExtractTplMultiXMLSubContextHelper(MultiXMLConf multiXMLConf) {
        super(multiXMLConf);
    }

    /**
     * Retrieves start-end character pairs
     * 
     * @return list of configurations, each holding the starting characters and the ending character
     */
    public List<TplFilterConfiguration> getStartEndPairs() {
        List<TplFilterConfiguration> pairs = Lists.newArrayList();
        Element detectionElement = getMultiXMLConf().findElementByTagName("detection");
        // Without a detection element the result is an empty list, never null.
        if (detectionElement != null) {
            List<Element> typeElements = XMLUtils.findAllChildElementsWithName(detectionElement, "type");
            for (Element element : typeElements) {
                // Both attributes must be present, though either may be empty. <type
                // startChars="{{" endChar="}"/> yields one pair, while a type with only startChars
                // is skipped.
                if (element.hasAttribute("startChars") && element.hasAttribute("endChar")) {
                    pairs.add(new TplFilterConfiguration(element.getAttribute("startChars"), element.getAttribute("endChar")));
                }
            }
        }
        return pairs;
    }
}
