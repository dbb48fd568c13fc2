/*
 * Shows, hides or removes elements of a FormListingConfiguration's listing group by element name,
 * changing the configuration in place. All three entry points do nothing when the configuration or
 * its group is null or when the name is empty. Hiding and showing share one private method that
 * differs only in the visibility value it writes.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;
import com.calrario.xtmcommon.configuration.to.FormListingElement;

import java.util.Iterator;

/**
 * Utils for FormListingConfiguration.
 *
 */
public abstract class FormListingUtils {
    
    /**
     * Change FormListingElement visibility to false.
     * @param listingConfiguration FormListingConfiguration to use.
     * @param elementNameToHide Element name.
     */
    public static void hideFormListingElement(FormListingConfiguration listingConfiguration, String elementNameToHide){
        hideShowFormListingElement(listingConfiguration, elementNameToHide, false);
    }
    
    /**
     * Change FormListingElement visibility to true.
     * @param listingConfiguration FormListingConfiguration to use.
     * @param elementNameToHide Element name.
     */
    public static void showFormListingElement(FormListingConfiguration listingConfiguration, String elementNameToHide){
        hideShowFormListingElement(listingConfiguration, elementNameToHide, true);
    }
    
    /**
     * Remove FormListingElement from FormListingGroup.
     * @param listingConfiguration FormListingConfiguration to use.
     * @param elementNameToRemove Element name.
     */
    public static void removeFormListingElement(FormListingConfiguration listingConfiguration, String elementNameToRemove){
        if(listingConfiguration != null && listingConfiguration.getFormListingGroup() != null){
            if(TextUtils.isNotEmpty(elementNameToRemove)){
                // Removal goes through the Iterator so elements can be dropped during the walk
                // without a ConcurrentModificationException. Every element with the matching name
                // is removed, not just the first.
                Iterator<FormListingElement> it = listingConfiguration.getFormListingGroup().getFormListingElements().iterator();
                while (it.hasNext()) {
                    FormListingElement element = it.next();
                    // Calling equals on the given name means elements with a null name never match
                    // and cause no NullPointerException.
                    if(elementNameToRemove.equals(element.getName())){
                        it.remove();
                    }
                }
            }
        }
    }
    
    /**
     * Hide or show the first FormListingElement with the given name.
     * @param listingConfiguration FormListingConfiguration to use.
     * @param elementNameToHide Element name.
     * @param show True for show FormListing element, false for hide.
     */
    private static void hideShowFormListingElement(FormListingConfiguration listingConfiguration, String elementNameToHide, boolean show){
        if(listingConfiguration != null && listingConfiguration.getFormListingGroup() != null){
            if(TextUtils.isNotEmpty(elementNameToHide)){
                for (FormListingElement element : listingConfiguration.getFormListingGroup().getFormListingElements()) {
                    if(elementNameToHide.equals(element.getName())){
                        element.setVisible(show);
                        // Stops at the first match, so when two elements share a name only the
                        // earlier one changes visibility, unlike removeFormListingElement, which
                        // removes all of them.
                        break;
                    }
                }
            }
        }
    }

}
