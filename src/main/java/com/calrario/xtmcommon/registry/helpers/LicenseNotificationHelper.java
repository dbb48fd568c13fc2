/*
 * Reads licence-expiry notification settings under the "notifier/" registry path. Each
 * notification is addressed by its number, which is built into the key. A caller can read
 * getNumberOfNotifications and then ask for each notification's level and day count. The class
 * keeps its own context reference and does no null check on it.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;

public class LicenseNotificationHelper implements PublicContextHelperConstants {

	private IRegistryContext context;

	public LicenseNotificationHelper(final IRegistryContext context) {
		this.context = context;
	}

	public boolean isSendingNotifications() {
		boolean result = context.getBooleanSilently("notifier/active", false);
		return result;
	}

	public int getNumberOfNotifications() throws NotFoundException {
		final int numberOfNotifications = context.getInteger("notifier/number-of-notifications");
		return numberOfNotifications;
	}

	public String getNotificationLevel(final int notificationNumber) throws NotFoundException {
		// The number is placed between "notification" and the suffix, so notification 2 reads
		// "notifier/notification2/level".
		final String notificationType = context.getString("notifier/notification" + notificationNumber + "/level");
		return notificationType;
	}

	public int getNumberOfDaysToExpire(final int notificationNumber) throws NotFoundException {
		final int daysToExpire = context.getInteger("notifier/notification" + notificationNumber + "/days");
		return daysToExpire;
	}

	public String getNotifierCronExpression() {
		// This cron expression is passed as the default and is returned when the key is not
		// configured.
		final String notifierCronExpression = context.getStringSilently("notifier/notifier-cron-expression", "30/5 * * ? * *"); 
		return notifierCronExpression;
	}

}
