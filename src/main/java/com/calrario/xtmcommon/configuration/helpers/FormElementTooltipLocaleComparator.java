/*
 * Uses the same scheme as FormElementLocaleComparator but keys on the tooltip order, and it
 * handles null orders the other way round.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.common.text.CollatorComparators;
import com.calrario.xtmcommon.configuration.to.IOrderable;

import java.util.Comparator;

public class FormElementTooltipLocaleComparator extends CollatorComparators implements Comparator <IOrderable>{

    @Override
    public int compare(IOrderable el1, IOrderable el2) {
        // Null elements still sort first, but a null tooltip order sorts after every numbered one,
        // so orders null, 2, 1 sort as 1, 2, null. Equal orders fall back to the case-insensitive
        // label comparison.
        int result = 0;
        if(el1 == null && el2 == null){
            result = 0;
        }else if(el1 == null){
            result = -1;
        }else if(el2 == null){
            result = 1;
        }else{
            Integer order1 = el1.getTooltipOrder();
            Integer order2 = el2.getTooltipOrder();
            if(order1 == null && order2 == null){
                result = 0;
            }else if(order1 == null){
                result = 1;
            }else if(order2 == null){
                result = -1;
            }else if(order1.intValue() > order2.intValue()){
                result = 1;//order1 is greater >> result is greater
            }else if(order1.intValue() < order2.intValue()){
                result = -1;
            }else if(order1.equals(order2)){
                String s1 = el1.getLocalizedLabel();
                String s2 = el2.getLocalizedLabel();
                result = compareCaseInsensitive(s1, s2);
            }
        }
        return result;
    }

}
