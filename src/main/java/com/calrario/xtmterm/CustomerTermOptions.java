/*
 * Works out, for one viewer, whether the customer name shows as a nickname or is hidden, and
 * whether the own-account entry shows. It combines the stored name option with a role flag and a
 * customer count. No rule restricts anything unless isTerminologistWithOutAdminPM is true.
 */
package com.calrario.xtmterm;

public class CustomerTermOptions {

    private UserTermProperties termProperties;
    private boolean isTerminologistWithOutAdminPM;

    /**
     * Defaults to 0, which counts as not exactly one in isShowMyAccount.
     */
    private Integer numberCustomer = 0;

    public CustomerTermOptions(UserTermProperties userTermProperties, boolean isTerminologistWithOutAdminPM) {
        this.termProperties = userTermProperties;
        this.isTerminologistWithOutAdminPM = isTerminologistWithOutAdminPM;
    }

    /**
     * Empty properties fall back to SHOW_REAL_NAME, and the flag is false, so every rule gives the
     * unrestricted answer.
     */
    public CustomerTermOptions() {
        this.termProperties = new UserTermProperties();
        this.isTerminologistWithOutAdminPM = false;
    }

    public boolean isShowNickName() {
        boolean result = isTerminologistWithOutAdminPM && termProperties!=null &&
                (termProperties.getCustomerNameOptionWithDefaultFallback() == CustomerForLinguistEnum.SHOW_NICKNAME);

        return result;
    }

    public boolean isHideCustomerName() {
        boolean result = isTerminologistWithOutAdminPM && termProperties!=null &&
                (termProperties.getCustomerNameOptionWithDefaultFallback() == CustomerForLinguistEnum.HIDE);
        return result;
    }

    public boolean isShowMyAccount() {
        boolean result = true;
        // False only when the option is HIDE, the flag is set and the count is not 1; e.g. HIDE
        // with 3 customers hides the entry, but with 1 it shows.
        if(termProperties!=null && termProperties.getCustomerNameOptionWithDefaultFallback() == CustomerForLinguistEnum.HIDE
                && numberCustomer != 1 && isTerminologistWithOutAdminPM) {
            result = false;
        }
        return result;
    }

    public Integer getNumberCustomer() {
        return numberCustomer;
    }

    public void setNumberCustomer(Integer numberCustomer) {
        this.numberCustomer = numberCustomer;
    }
}
