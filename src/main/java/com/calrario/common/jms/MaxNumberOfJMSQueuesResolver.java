/*
 * Gives one JMS queue to free-trial and student subscriptions and to freelance accounts, and two
 * to everything else, including null arguments.
 */
package com.calrario.common.jms;

import com.calrario.xtmcommon.saasapi.AccountTypeEnum;
import com.calrario.xtmcommon.saasapi.SaaSSubscriptionType;

public class MaxNumberOfJMSQueuesResolver {

    public static int getMaxQueues(final SaaSSubscriptionType subscription, final AccountTypeEnum account) {

        int result = 0;

        if (subscription == SaaSSubscriptionType.FREE_TRIAL || subscription == SaaSSubscriptionType.STUDENT || account == AccountTypeEnum.FREELANCE) {
            result = 1;
        } else {
            result = 2;
        }
        return result;
    }

}
