/*
 * Renders a type's field changes as text. Its static helpers each return one comma-terminated
 * fragment for a field, or an empty string when the field did not change.
 */
package com.calrario.common.collections;

import java.util.Collection;

/**
 * 
 * Strings changes between two object.
 * 
 * 
 * @param <X>
 *            type of object.
 */
public interface IObjectChangesStringer<X>
{
    String toString(X object);

    static String stringChanges(String fieldName, boolean newValue, boolean oldValue)
    {
        String changes = "";
        if (newValue != oldValue)
        {
            // A changed flag yields the bare name when it is now true, and the name prefixed with
            // no when it is now false, e.g. active, or noactive,.
            changes = (newValue) ? fieldName + "," : "no" + fieldName + ",";
            
        }
        return changes;
    }

    static String stringChanges(String fieldName, Object newValue, Object oldValue)
    {
        String changes = "";
        if (newValue == null)
        {
            // A value that became null is reported as is NULL, and a value that stayed null
            // reports nothing.
            changes = (oldValue == null) ? "" : fieldName + " is NULL,";
        } else if (!newValue.equals(oldValue))
        {
            changes = fieldName + "=" + newValue + ",";
        }
        return changes;
        
    }

    static String stringChanges(String fieldName, Collection<Object> newValues, Collection<Object> oldValues)
    {
        String changes = "";
        if (newValues == null)
        {
            changes = (oldValues == null) ? "" : fieldName + " is NULL,";
        } else if (!newValues.equals(oldValues))
        {
            changes = fieldName + "=" + newValues + ",";
            
        }
        return changes;
    }
}
