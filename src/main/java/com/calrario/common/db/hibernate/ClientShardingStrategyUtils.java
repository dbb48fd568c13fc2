/*
 * Splits underscore-joined identifiers to find the client name that serves as a shard key.
 */
package com.calrario.common.db.hibernate;

/**
 * Utility methods related to sharding (partitioning) strategy for Lucene.
 */
public class ClientShardingStrategyUtils {

    /**
     * Obtains the client based on ID which contains the customer and the client in format customer_client.
     *
     * @param idInString identifier to parse
     * @return the client
     */
    public static String obtainClient(String idInString) {
        if (idInString.contains("_")) {
            // Takes the part after the first underscore, e.g. "c1_c2" gives "c2" and "a_b_c" gives
            // "b".
            String client = idInString.split("_")[1];
            return client;
        } else {
            throw new RuntimeException(
                "Given entity idInString does not contain '_' character which makes it impossible to get the client name: " + 
                idInString);
        }
    }

    public static String obtainClientFromTuCustomer(String customer) {
        // Takes the part before the first underscore, e.g. customer "c1_7" gives "c1"; a string
        // with no underscore comes back whole.
        String client = customer.split("_")[0];
        return client;        
    }
}
