/*
 * Stores the customer-name option as an embeddable JPA value and reads it with a SHOW_REAL_NAME
 * default when unset.
 */
package com.calrario.xtmterm;

import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

@MappedSuperclass
@Embeddable
public class UserTermProperties {
    private CustomerForLinguistEnum customerNameOption;

    /**
     * The option is persisted through this getter as its enum name, so renaming a constant changes
     * which stored values match.
     */
    @Enumerated(EnumType.STRING)
    public CustomerForLinguistEnum getCustomerNameOption() {
        return customerNameOption;
    }

    /**
     * Transient, so it is never mapped as a column.
     */
    @Transient
    public CustomerForLinguistEnum getCustomerNameOptionWithDefaultFallback() {
        return (customerNameOption == null ? CustomerForLinguistEnum.SHOW_REAL_NAME : customerNameOption);
    }

    public void setCustomerNameOption(CustomerForLinguistEnum customerNameOption) {
        this.customerNameOption = customerNameOption;
    }

    @Transient
    public boolean isHideCustomer() {
        return (getCustomerNameOptionWithDefaultFallback() == CustomerForLinguistEnum.HIDE);
    }
}
