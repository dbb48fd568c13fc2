/*
 * Keeps two string-keyed lookups, one from customer id to name and one from customer id to
 * nickname, plus a hideTerm flag. It answers lookups for terms and for TMs from those maps. Long
 * ids are turned into their decimal text, so the Long and String overloads reach the same entries.
 * Getters hand out the live maps, and getCustomerNameMapping shares the name map rather than
 * copying it.
 */
package com.calrario.xtmcommon.customers;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

public class CustomerIdToDataMapping implements Serializable {

    private static final long serialVersionUID = -3726869542332143027L;

    private Map<String, String> idToNameMap = Maps.newHashMap();
    private Map<String, String> idToNicknameMap = Maps.newHashMap();
    private boolean hideTerm = false;

    public CustomerIdToDataMapping() {
    }

    /**
     * A null Long becomes the key "null" through String.valueOf, and a repeated id replaces the
     * earlier name.
     */
    public void addName(Long customerId, String customerName) {
        idToNameMap.put(String.valueOf(customerId), customerName);
    }

    public void addName(String customerIdStr, String customerName) {
        idToNameMap.put(customerIdStr, customerName);
    }

    public void addNickname(Long customerId, String customerNickname) {
        idToNicknameMap.put(String.valueOf(customerId), customerNickname);
    }

    public void addNickname(String customerIdStr, String customerNickname) {
        idToNicknameMap.put(customerIdStr, customerNickname);
    }

    public String findCustomerForTerm(Long customerId) {
        return findCustomerForTerm(String.valueOf(customerId));
    }

    /**
     * Once any nickname has been added, the result comes only from the nickname map, so an id that
     * has a name but no nickname yields null. While the nickname map is empty, the name is
     * returned.
     */
    public String findCustomerForTerm(String customerIdStr) {
        String customerName = idToNameMap.get(customerIdStr);
        if (!idToNicknameMap.isEmpty()) {
            customerName = idToNicknameMap.get(customerIdStr);
        }
        return customerName;
    }

    /**
     * Ignores nicknames entirely and always answers from the name map.
     */
    public String findCustomerForTM(Long customerId) {
        String customerIdStr = String.valueOf(customerId);
        String customerName = idToNameMap.get(customerIdStr);
        return customerName;
    }

    /**
     * The new mapping receives this object's name map instance, so adds through either object are
     * visible in both.
     */
    public CustomerIdToNameMapping getCustomerNameMapping() {
        CustomerIdToNameMapping mapping = new CustomerIdToNameMapping();
        mapping.setIdToNameMap(idToNameMap);
        return mapping;
    }

    public Map<String, String> getIdToNameMap() {
        return idToNameMap;
    }

    public void setIdToNameMap(Map<String, String> idToNameMap) {
        this.idToNameMap = idToNameMap;
    }

    public Map<String, String> getIdToNicknameMap() {
        return idToNicknameMap;
    }

    public void setIdToNicknameMap(Map<String, String> idToNicknameMap) {
        this.idToNicknameMap = idToNicknameMap;
    }

    public boolean isHideTerm() {
        return hideTerm;
    }

    /**
     * Only stored for callers; no lookup here reads it, and toString leaves it out.
     */
    public void setHideTerm(boolean hideTerm) {
        this.hideTerm = hideTerm;
    }

    @Override
    public String toString() {
        return "CustomerIdToDataMapping [idToNameMap=" + idToNameMap + ", idToNicknameMap=" + idToNicknameMap + "]";
    }
}
