/*
 * Bundles a customer descriptor with a list of memory customers and an id-to-name mapping so they
 * can be passed together. The one-argument constructor sets only the descriptor, leaving the list
 * and mapping null until their setters run, so readers must expect null there.
 */
package com.calrario.xtmcommon.customers;

import java.util.List;

public class CustomerMultiInfoTO {

    private CustomerDescriptor customerDescriptor;
    private List<String> memoryCustomers;
    private CustomerIdToNameMapping customerMapping;

    public CustomerMultiInfoTO(CustomerDescriptor customerDescriptor) {
        this.customerDescriptor = customerDescriptor;
    }

    /**
     * Stores the caller's list and mapping as given, without copying, so later changes to them
     * show through here.
     */
    public CustomerMultiInfoTO(CustomerDescriptor customerDescriptor, List<String> memoryCustomers,
            CustomerIdToNameMapping customerMapping) {
        this.customerDescriptor = customerDescriptor;
        this.memoryCustomers = memoryCustomers;
        this.customerMapping = customerMapping;
    }

    public CustomerDescriptor getCustomerDescriptor() {
        return customerDescriptor;
    }

    public void setCustomerDescriptor(CustomerDescriptor customerDescriptor) {
        this.customerDescriptor = customerDescriptor;
    }

    public List<String> getMemoryCustomers() {
        return memoryCustomers;
    }

    public void setMemoryCustomers(List<String> memoryCustomers) {
        this.memoryCustomers = memoryCustomers;
    }

    public CustomerIdToNameMapping getCustomerMapping() {
        return customerMapping;
    }

    public void setCustomerMapping(CustomerIdToNameMapping customerMapping) {
        this.customerMapping = customerMapping;
    }

    /**
     * Renders each part with its own toString; null parts print as "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerMultiInfoTO [customerDescriptor=");
        builder.append(customerDescriptor);
        builder.append(", memoryCustomers=");
        builder.append(memoryCustomers);
        builder.append(", customerMapping=");
        builder.append(customerMapping);
        builder.append("]");
        return builder.toString();
    }
}
