/*
 * Splits a combined client and customer key at its last underscore into a client string and a
 * numeric customer id, and returns both in a Tuple.
 */
package com.calrario.xtmcommon.utils;

import com.calrario.common.collections.Tuple;

import org.apache.commons.lang.math.NumberUtils;

public class ClientCustomerUtils
{
    
    /** Method receives string is format "ClientSubdomain_CustomerID" and split it to two components
     * 
     * @param clientCustomerField
     * @return Client identifier, Customer identifier
     */
    public static Tuple<String, Long> splitClientAndCustomerField( String clientCustomerField )
    {
        Tuple<String, Long> result = null;
        int lastIndexOf = clientCustomerField.lastIndexOf( "_" );
        int length = clientCustomerField.length();
        // An underscore that is missing (-1) or at index 0 leads to the else branch, which gives
        // (null, null); a null argument fails earlier, at lastIndexOf.
        if( lastIndexOf > 0 && lastIndexOf < length )
        {
            String clientStr = clientCustomerField.substring( 0, lastIndexOf );
            String customerStr = clientCustomerField.substring( lastIndexOf + 1, clientCustomerField.length() );
            // Example: "acme_12" gives ("acme", 12), "my_firm_7" gives ("my_firm", 7) because only
            // the last underscore splits, and "acme_x" gives ("acme", null).
            Long customerId = null;
            try
            {
                customerId = NumberUtils.isNumber( customerStr ) ? Long.valueOf( customerStr ) : null;
            }
            catch( NumberFormatException e )
            {
                // "1.5", "1e3", "0x1F" or "12L" pass isNumber but are no Long, so the id stays null.
            }
            result = new Tuple<String, Long>( clientStr, customerId );
        }
        else
        {
            result = new Tuple<String, Long>( null, null );
        }
        return result;
    }

}
