package com.calrario.common.conversion;

/**
 * Interface allowing formalizing conversion
 * between some formats.
 *
 */
public interface IConversion {
    
    /**
     * Method converting content (or object) to some given result.
     * 
     * @param objToConvert - object to convert.
     * @return Object possible to convert to some value.
     */
    Object convert(final Object objToConvert);
}
