/*
 * Orders form elements by their numeric order and, when the orders are equal, by localized label,
 * compared case-insensitively through the inherited compareCaseInsensitive.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.common.text.CollatorComparators;
import com.calrario.xtmcommon.configuration.to.IOrderable;

import java.util.Comparator;

public class FormElementLocaleComparator extends CollatorComparators implements Comparator <IOrderable>{

    @Override
    public int compare(IOrderable el1, IOrderable el2) {
        // Null elements sort before non-null ones, and a null order sorts before any number, so
        // orders null, 2, 1 sort as null, 1, 2. Labels decide only when both orders are equal, for
        // example two elements of order 3 labelled "b" and "A".
        int result = 0;
        if(el1 == null && el2 == null){
            result = 0;
        }else if(el1 == null){
            result = -1;
        }else if(el2 == null){
            result = 1;
        }else{
            Integer order1 = el1.getOrder();
            Integer order2 = el2.getOrder();
            if(order1 == null && order2 == null){
                result = 0;
            }else if(order1 == null){
                result = -1;
            }else if(order2 == null){
                result = 1;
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
