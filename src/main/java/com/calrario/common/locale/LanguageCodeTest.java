/*
 * Two timing runs that sort every IANA language code into TreeSets from 100 threads at once, one
 * run for LanguageCode and one for LanguageCodeOld, each printing an average time. Every worker
 * waits at a shared barrier so all of them start together. It then shuffles three copies of the
 * shared list and adds them to its own TreeSet, timing only the adds. A countdown latch holds the
 * test thread until every worker is done, and only then is the collected total read. Nothing is
 * asserted, so the printed averages are the only output.
 */
package com.calrario.common.locale;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;

import org.junit.Test;

public class LanguageCodeTest {

    private static final int THREADS = 100;


    private static XTMLogger logger = new XTMLogger(LanguageCodeTest.class);

    /**
     * Collects the durations reported by the threads; add is synchronized because all workers call
     * it at the same time.
     */
    public class TimeCollector {
        private long totalTime = 0;
        private final int threads;

        public TimeCollector(int threads) {
            this.threads = threads;
        }

        public synchronized void add(long time) {
            totalTime += time;
        }

        /**
         * Divides by the configured thread count, not by the number of add calls, and uses integer
         * division: 599 ms over 100 threads prints 5. The method is not synchronized, but it runs
         * only after latch.await, and actions before countDown happen-before a successful await,
         * so the full sum is visible.
         */
        public long getAverage() {
            return totalTime / threads;
        }
    }

    @Test
    public void testLanguageCodeSorting() {
        final List<LanguageCode> languageCodes = Lists.newArrayList();
        for (LocaleIANACodes.LANGUAGE_CODE lang : LocaleIANACodes.LANGUAGE_CODE.values()) {
            languageCodes.add(new LanguageCode(lang.getUnderscoredCode(), lang.getDashedCode()));
        }

        final CountDownLatch latch = new CountDownLatch(THREADS);

        // No thread continues until all 100 have reached await, so the timed work runs under full
        // contention. The barrier size must equal the number of threads started, or the waiting
        // threads would block.
        final CyclicBarrier barrier = new CyclicBarrier(THREADS);

        final TimeCollector collector = new TimeCollector(THREADS);

        for (int i = 0; i < THREADS; i++) {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        barrier.await();
                    } catch (Throwable e) {
                        logger.error(ExceptionUtil.getStackTrace(e));
                    }

                    // Each thread shuffles its own copies and only reads the shared list, so the
                    // shared list is never reordered.
                    List<LanguageCode> localLanguageCodes = Lists.newArrayList(languageCodes);
                    List<LanguageCode> localLanguageCodes2 = Lists.newArrayList(languageCodes);
                    List<LanguageCode> localLanguageCodes3 = Lists.newArrayList(languageCodes);
                    Collections.shuffle(localLanguageCodes);
                    Collections.shuffle(localLanguageCodes2);
                    Collections.shuffle(localLanguageCodes3);

                    // A TreeSet with no comparator uses the elements' natural ordering, so this
                    // exercises LanguageCode's compareTo. The second and third lists add only
                    // duplicates, but each one still costs comparisons.
                    Set<LanguageCode> languageSet = Sets.newTreeSet();

                    long t1 = System.currentTimeMillis();
                    languageSet.addAll(localLanguageCodes);
                    languageSet.addAll(localLanguageCodes2);
                    languageSet.addAll(localLanguageCodes3);
                    long t2 = System.currentTimeMillis();
                    collector.add(t2 - t1);

                    latch.countDown();
                }

            });
            t.start();
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            System.out.println(ExceptionUtil.getStackTrace(e));
        }

        System.out.println(String.format("Avarage exec time: %d", collector.getAverage()));
    }

    @Test
    public void testLanguageCodeOldSorting() {
        // Runs the same measurement for LanguageCodeOld, so the two printed averages can be
        // compared.
        System.out.println("\nOLD LANGUAGE CODES:");
        final List<LanguageCodeOld> languageCodes = Lists.newArrayList();
        for (LocaleIANACodes.LANGUAGE_CODE lang : LocaleIANACodes.LANGUAGE_CODE.values()) {
            languageCodes.add(new LanguageCodeOld(lang.getUnderscoredCode(), lang.getDashedCode()));
        }

        final CountDownLatch latch = new CountDownLatch(THREADS);
        final TimeCollector collector = new TimeCollector(THREADS);

        final CyclicBarrier barrier = new CyclicBarrier(THREADS);

        for (int i = 0; i < THREADS; i++) {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        barrier.await();
                    } catch (Throwable e) {
                        logger.error(ExceptionUtil.getStackTrace(e));
                    }

                    List<LanguageCodeOld> localLanguageCodes = Lists.newArrayList(languageCodes);
                    List<LanguageCodeOld> localLanguageCodes2 = Lists.newArrayList(languageCodes);
                    List<LanguageCodeOld> localLanguageCodes3 = Lists.newArrayList(languageCodes);
                    Collections.shuffle(localLanguageCodes);
                    Collections.shuffle(localLanguageCodes2);
                    Collections.shuffle(localLanguageCodes3);

                    Set<LanguageCodeOld> languageSet = Sets.newTreeSet();
                    long t1 = System.currentTimeMillis();
                    languageSet.addAll(localLanguageCodes);
                    languageSet.addAll(localLanguageCodes2);
                    languageSet.addAll(localLanguageCodes3);
                    long t2 = System.currentTimeMillis();
                    collector.add(t2 - t1);

                    latch.countDown();
                }

            });
            t.start();
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            System.out.println(ExceptionUtil.getStackTrace(e));
        }

        System.out.println(String.format("Avarage exec time: %d", collector.getAverage()));
    }
}
