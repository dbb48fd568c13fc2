/*
 * Reads licensing settings from the registry context: database connection properties, a reload
 * value, the calendar unit and amount for new package expiry, per-server licence keys and links,
 * and a mapping from company login to client name. Unlike LdapContextHelper, no getter checks
 * context for null before using it.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.text.ArrayUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public class LicenseContextHelper extends AContextHelper {

	private static final long serialVersionUID = 2635524424166889493L;

	private static final String LICENSE_RELOAD = "LICENSE_RELOAD";

	private static final String TYPE = "renewal_type";

	private static final String EXPIRATION_VALUE = "expiration_value";

	private static final String EXTENDED_BY_MONTHS = "extend-to-months";

	private static final String LICENCE_KEY_PREFIX = "licence-keys/";

	private static final String SERVERS_PREFIX = "servers/";


	public LicenseContextHelper(final IRegistryContext context) {
		super(context);
	}

	public DBConnectionProps getConnectionProps() throws NotFoundException {
		// Only the first value in the map's iteration order is returned. If convert yields an
		// empty map, iterator().next() throws NoSuchElementException.
		Map<String, DBConnectionProps> connectionProps = DBConnectionPropsConverter.convert(context, null, false);
		return connectionProps.values().iterator().next();
	}

	public int getRenewTime() {
		// Falls back to 5000 when LICENSE_RELOAD is not set.
		return context.getInteger(LICENSE_RELOAD, 5000);
	}

	public int getNewPackagesCalendarType() throws NotFoundException {
		int result;
		final String type = context.getString(TYPE);
		// The comparison ignores case, so "Month" also selects Calendar.MONTH. Any other text,
		// including null, falls to Calendar.DATE.
		if ("month".equalsIgnoreCase(type)) {
			result = Calendar.MONTH;
		} else {
			result = Calendar.DATE;
		}
		return result;
	}

	public int getNewPackagesExpirationValue() throws NotFoundException {
		final int expires = context.getInteger(EXPIRATION_VALUE);
		return expires;
	}

	public int getExtendedByMonths() throws NotFoundException {
		final int getExtendedByMonths = context.getInteger(EXTENDED_BY_MONTHS);
		return getExtendedByMonths;
	}
	
	public String getLicenceKey(String server) {
		// The server name is appended to the prefix, so server "a" reads "licence-keys/a". Null is
		// returned when no key is stored.
		final String key = context.getStringSilently(LICENCE_KEY_PREFIX+server, null);
		return key;
	}
	
	public String getServerLink(String server) {
		final String key = context.getStringSilently(SERVERS_PREFIX+server, null);
		return key;
	}

	public String getClientName(String companyLogin) {
		String client = companyLogin;
		// Login "acme" lists the keys under "client-mapping/client=acme". The login itself is
		// returned unless isSize1 holds for that key set.
		final Set<String> clients = context.listKeys("client-mapping/client=" + companyLogin);
		if (ArrayUtils.isSize1(clients)) {
			final String clientKey = clients.iterator().next();
			// The stored value of the single matching key replaces the login. The login is still
			// passed as the fallback in case that value is missing.
			client = context.getStringSilently(clientKey, client);
		}
		return client;
	}

}
