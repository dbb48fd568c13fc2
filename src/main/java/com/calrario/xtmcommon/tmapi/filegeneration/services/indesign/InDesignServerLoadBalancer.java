/*
 * Picks the InDesign server to use next from a semicolon-separated list. It prefers a server never
 * chosen before and otherwise takes the one chosen longest ago. A single shared instance keeps an
 * ordered history across calls. Both public methods synchronize on that instance, so concurrent
 * callers read and update one consistent history.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Keeps history of recently used InDesign servers.
 */
public class InDesignServerLoadBalancer {
	/**
	 * List of recently used servers, first is the most recently used and last is the least recently used.
	 */
	private final LinkedList<String> recentlyUsedServers = new LinkedList<>();

	public static InDesignServerLoadBalancer getInstance() {
		return Holder.INSTANCE;
	}

	private InDesignServerLoadBalancer() {
	}

	/**
	 * Assuming {@code servers} is a string like "203.0.113.10:6000; 203.0.113.11:6000", this method will return a server url which hasn't been recently used or
	 * is the least recently used one.
	 *
	 * @param servers
	 *            servers urls separated by semicolons and optionally spaces
	 * @return server url from list which hasn't been recently used or is the least recently used one
	 * @throws IllegalStateException
	 *             if there are defined servers but application fails to parse the list or returns a server address which is like an empty string or contains white
	 *             chars only
	 */
	public synchronized String getServerToUse(String servers) {
		// Stays null and is returned as null when servers fails the isNotEmpty check.
		String serverToUse = null;

		if (TextUtils.isNotEmpty(servers)) {
			Set<String> availableServers = prepareSetOfAvailableServers(servers);

			if (!availableServers.isEmpty()) {
				// Walks the history from most to least recent, removing each entry from the
				// available set. The set empties only at the listed server used longest ago, which
				// is then moved to the front of the history. Example: with history [b, a] and
				// servers "a; b", removing b leaves {a} and removing a empties the set, so a is
				// returned and the history becomes [a, b].
				Iterator<String> recentlyUsedAddressesIterator = recentlyUsedServers.iterator();
				while (recentlyUsedAddressesIterator.hasNext()) {
					String recentlyUsedHost = recentlyUsedAddressesIterator.next();
					if (availableServers.remove(recentlyUsedHost) && availableServers.isEmpty()) {
						recentlyUsedAddressesIterator.remove();
						serverToUse = recentlyUsedHost;
						recentlyUsedServers.addFirst(serverToUse);
						break;
					}
				}

				// At least one listed server is not in the history, so the first such server in
				// list order is taken and recorded as most recent. For example, history [a] with
				// "a; b" gives b.
				if (serverToUse == null && !availableServers.isEmpty()) {
					serverToUse = ArrayUtils.getFirst(availableServers);
					recentlyUsedServers.addFirst(serverToUse);
				}
			}

			// Reached when the list passes isNotEmpty but yields no usable entry, for example when
			// it holds only semicolons.
			if (serverToUse == null || TextUtils.allSpaceChars(serverToUse)) {
				throw new IllegalStateException("List of servers is defined: " + servers + ", but the address to use is: \"" + serverToUse + "\"");
			}
		}

		return serverToUse;
	}

	private Set<String> prepareSetOfAvailableServers(String servers) {
		// Only whitespace next to a semicolon is stripped. Entries keep their list order, the
		// LinkedHashSet drops duplicates, and entries are compared with the history as exact
		// strings.
		String[] availableServersArray = servers.split("\\s*;\\s*");
		Set<String> availableServers = new LinkedHashSet<>();
		for (String availableServer : availableServersArray) {
			if (!TextUtils.allSpaceChars(availableServer)) {
				availableServers.add(availableServer);
			}
		}

		return availableServers;
	}

	@Deprecated // for test purpose only
	public synchronized void clearHistory() {
		recentlyUsedServers.clear();
	}

	/**
	 * Initialization-on-demand holder idiom, a lazy-loaded singleton.
	 */
	private static final class Holder {
		private static final InDesignServerLoadBalancer INSTANCE = new InDesignServerLoadBalancer();
	}
}
