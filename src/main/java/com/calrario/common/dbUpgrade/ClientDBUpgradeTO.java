/*
 * Mutable holder that pairs a client name with its subscription and account types, either of which
 * may be left unset.
 */
package com.calrario.common.dbUpgrade;

import com.calrario.xtmcommon.saasapi.AccountTypeEnum;
import com.calrario.xtmcommon.saasapi.SaaSSubscriptionType;

/**
 * TransferObject with client and account information.
 */
public class ClientDBUpgradeTO {
    private String client;
    private SaaSSubscriptionType subscriptionType;
    private AccountTypeEnum accountType;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public SaaSSubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(SaaSSubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public AccountTypeEnum getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountTypeEnum accountType) {
        this.accountType = accountType;
    }

    /**
     * @return <code>true</code> if information kept in instance contains Account Information, otherwise <code>false</code>.
     */
    public boolean containsAccountInformation() {
        // Both types must be set; a client with neither type, or with only one of the two, returns
        // false.
        boolean result = false;
        if (accountType != null && subscriptionType != null) {
            result = true;
        }
        return result;
    }
}
