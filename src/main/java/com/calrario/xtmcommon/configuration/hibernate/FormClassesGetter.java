/*
 * Supplies the four form entity classes, both the group and element types and their listing
 * counterparts, as one list for registration as annotated classes.
 */
package com.calrario.xtmcommon.configuration.hibernate;

import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the annotated form entity classes.
 */
public class FormClassesGetter {
    
    public static List<Class<?>> getAnnotatedClasses() {
        // A new mutable list is built on each call, so additions made by one caller never appear
        // in another call's result.
        List<Class<?>> classes = new ArrayList<Class<?>>();
        classes.add(DBFormGroup.class);
        classes.add(DBFormElement.class);
        classes.add(DBFormListingGroup.class);
        classes.add(DBFormListingElement.class);
        return classes;
    }
}
