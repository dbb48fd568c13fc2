/*
 * Rejects URLs whose protocol is file or netdoc, compared case-insensitively, so callers can
 * refuse local-file access before opening a URL.
 */
package com.calrario.common.file;

import com.google.common.collect.ImmutableList;

import java.net.URL;
import java.util.List;

/**
 * This class used for managing allowed/disallowed protocols for
 * reading files. Clients should be very careful what URLs they
 * are going to use and how we handle/allow URL usages inside our env.
 * That is very important aspect since clients can create for example
 * file-based URL and use it to access/delete files on the server.
 */
public class URLSecurityUtils
{
    private static final List<String> FORBIDDEN_PROTOCOLS = ImmutableList.of("file", "netdoc");

    public static boolean isProtocolAllowed(URL url)
    {
        // The flag starts as allowed, so a null URL or a null protocol passes; only a listed
        // protocol turns it false.
        boolean allowedProtocol = true;
        if (url != null)
        {
            String protocol = url.getProtocol();
            allowedProtocol = protocol == null || !FORBIDDEN_PROTOCOLS.contains(protocol.toLowerCase());
        }
        return allowedProtocol;
    }

    public static void verifyAllowedProtocol(URL url)
    {
        // Turns the boolean check into a SecurityException whose message carries the URL text.
        if (!isProtocolAllowed(url))
        {
            throw new SecurityException(
                    "The URL protocol is not allowed. "
                            + "This might be a security breach attempt! URL="
                            + url);
        }
    }
}
