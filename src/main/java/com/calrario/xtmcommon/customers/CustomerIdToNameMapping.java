/*
 * Maps customer id text to customer name, converting Long ids to decimal strings, so add(5L, ...)
 * and findCustomerName("5") meet on the same key. Unknown ids return null. The map is exposed and
 * replaced by reference through its getter and setter.
 */
package com.calrario.xtmcommon.customers;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class CustomerIdToNameMapping implements Serializable {

    private static final long serialVersionUID = 6959445424806075078L;

    private Map<String, String> idToNameMap = Maps.newHashMap();

    public CustomerIdToNameMapping() {
    }

    /**
     * A later add for the same id overwrites the earlier name.
     */
    public void add(Long customerId, String customerName) {
        idToNameMap.put(String.valueOf(customerId), customerName);
    }

    public void add(String customerIdStr, String customerName) {
        idToNameMap.put(customerIdStr, customerName);
    }

    public String findCustomerName(Long customerId) {
        String name = idToNameMap.get(String.valueOf(customerId));
        return name;
    }

    public String findCustomerName(String customerId) {
        String name = idToNameMap.get(customerId);
        return name;
    }

    public Map<String, String> getIdToNameMap() {
        return idToNameMap;
    }

    public void setIdToNameMap(Map<String, String> idToNameMap) {
        this.idToNameMap = idToNameMap;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerIdToNameMapping [idToNameMap=");
        builder.append(idToNameMap);
        builder.append("]");
        return builder.toString();
    }
}
