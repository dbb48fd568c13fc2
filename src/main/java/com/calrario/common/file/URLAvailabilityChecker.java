/*
 * Polls a list of URLs until every one reports content or a time budget runs out, and returns a
 * status for each URL. checkAvailability seeds a map with every URL as INACTIVE. It then repeats a
 * cycle: checkUrlsInCycle probes the entries that are still INACTIVE through URLUtils.urlExists
 * and marks successes ACTIVE, and the thread then sleeps for the interval. The map is the only
 * shared state; it is changed in place across cycles and then returned.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.StopWatch;

/**
 * Utility class which checks whether the URLs exist.
 * It can be used for testing if service end point URLs are available.
 */
public class URLAvailabilityChecker
{
    private static XTMLogger logger = new XTMLogger(URLAvailabilityChecker.class);

    public enum AvailabilityStatus
    {
        ACTIVE, INACTIVE, MALFUNCTIONED;
    }

    /**
     * Checks whether the given list of URLs are available (exist).
     *
     * @param urls
     *            list of URLs to check against (existence)
     * @param timeout
     *            maximum time the check takes (given in milliseconds); during this
     *            time each supplied URL gets checked
     * @param interval
     *            time interval in milliseconds when each of the URLs gets checked.
     * @return map containing AvailabilityStatus for each of supplied URLs
     */
    public static Map<URL, AvailabilityStatus> checkAvailability(List<URL> urls, int timeout,
            int interval)
    {
        validateArguments(urls, timeout, interval);
        // Duplicate URLs in the list collapse into one key, so the map can be smaller than the
        // list. An empty list yields an empty map after one cycle and one sleep.
        Map<URL, AvailabilityStatus> statusMap = new HashMap<URL, AvailabilityStatus>();
        //Initially all URLs are inactive
        for (URL url : urls)
        {
            statusMap.put(url, AvailabilityStatus.INACTIVE);
        }
        boolean isUrlLeft;
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        // The do-while guarantees at least one cycle, even with timeout 0. The sleep runs after
        // every cycle, including the last, so a call takes at least one interval. With timeout
        // 500, interval 0 and a URL that never appears, cycles repeat back to back until the
        // stopwatch passes 500 ms.
        do
        {
            isUrlLeft = checkUrlsInCycle(statusMap);
            sleepForInterval(interval);
            stopWatch.split();
            //Repeating while there's an unavailable URL and we haven't reached timeout or been interrupted
        }
        while (isUrlLeft && stopWatch.getTime() < timeout && !Thread.currentThread().isInterrupted());
        return statusMap;
    }

    /**
     * Returns true if any URL probed in this pass still reports no content. ACTIVE entries are
     * skipped, so a found URL is probed only once. Replacing the value of an existing key is not a
     * structural change to the HashMap, so the keySet iteration stays valid.
     */
    private static boolean checkUrlsInCycle(Map<URL, AvailabilityStatus> statusMap)
    {
        boolean isUrlLeft = false;
        for (URL url : statusMap.keySet())
        {
            if (AvailabilityStatus.INACTIVE.equals(statusMap.get(url)))
            {
                try
                {
                    if (URLUtils.urlExists(url))
                    {
                        statusMap.put(url, AvailabilityStatus.ACTIVE);
                    }
                    else
                    {
                        isUrlLeft = true;
                    }

                }
                catch (IOException e)
                {
                    // A failed probe is logged and the entry keeps its INACTIVE status.
                    logger.info("couldn't check given URL", e);
                    isUrlLeft = true;
                }
            }
        }
        return isUrlLeft;
    }

    /**
     * Zero is accepted for both timeout and interval; only negative values are rejected.
     */
    private static void validateArguments(List<URL> urls, int timeout, int interval)
    {
        if (urls == null)
        {
            throw new IllegalArgumentException("urls list cannot be null");
        }
        if (timeout < 0)
        {
            throw new IllegalArgumentException("timeout must be possitive");
        }
        if (interval < 0)
        {
            throw new IllegalArgumentException("interval must be possitive");
        }
    }

    private static void sleepForInterval(int interval)
    {
        try
        {
            TimeUnit.MILLISECONDS.sleep(interval);
        }
        catch (InterruptedException e)
        {
            logger.info("sleep interrupted");
            Thread.currentThread().interrupt();
        }
    }
}
