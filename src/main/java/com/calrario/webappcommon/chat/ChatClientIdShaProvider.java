/*
 * Caches, per chat client id, the SHA-1 code from TextUtils in a static map, so repeated lookups
 * skip rehashing.
 */
package com.calrario.webappcommon.chat;

import com.calrario.common.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class ChatClientIdShaProvider {

	private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
	
	private ChatClientIdShaProvider() {
	}

	/**
	 * computeIfAbsent runs atomically per key, so concurrent first calls hash once. A null
	 * clientId throws NullPointerException, and a null hash is returned but not cached.
	 */
	public static String process(String clientId) {
		String clientSha = cache.computeIfAbsent(clientId, TextUtils::getSha1CodeForTextSilently);
		return clientSha;
	}
}
