/*
 * Holds a project's client and customer details as four independent strings, with plain accessors
 * and a readable toString. Nothing is validated or derived: each setter stores its argument
 * unchanged, null included, and each getter returns the stored value.
 */
package com.calrario.xtmcommon.tags;

import java.io.Serializable;

/**
 * <p>To represent data for project tags mapping.</p>
 */
public class TagsProjectInfoTO implements Serializable {

    /**
     * Fixed version id checked by Java serialization; changing it makes earlier serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 6971807397823591043L;

    private String client;
    private String customerId;

    /*
    Customer name; for a two part customer name, customer holds the full
    name and simpleCustomer the short part.
     */
    private String customer;
    private String simpleCustomer;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getSimpleCustomer() {
        return simpleCustomer;
    }

    public void setSimpleCustomer(String simpleCustomer) {
        this.simpleCustomer = simpleCustomer;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        // Fields are appended as stored, so an unset field prints as the text null rather than
        // causing an exception.
        final StringBuilder sb = new StringBuilder();
        sb.append("TagsProjectInfoTO [client=");
        sb.append(client);
        sb.append(", customerId=");
        sb.append(customerId);
        sb.append(", customer=");
        sb.append(customer);
        sb.append(", simpleCustomer=");
        sb.append(simpleCustomer);
        sb.append("]");
        return sb.toString();
    }

}
