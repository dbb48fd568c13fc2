/*
 * Scores similarity by comparing trigram counts of both strings, each padded with two NUL
 * characters on both sides. The score is 1 when both strings have the same trigram counts, and it
 * falls as more occurrences are left unmatched. getDiff is called twice, and both calls share one
 * set of trigrams already counted.
 */
package com.calrario.common.text.metrics;

import java.util.HashSet;

public class QGramMetric implements IStringMetric {

    @Override
    public float count(String s1, String s2) {
        HashSet<String> common = new HashSet<String>();
        String str1 = "\0\0" + s1 + "\0\0";
        String str2 = "\0\0" + s2 + "\0\0";
        // A padded string of length n+4 holds n+2 trigrams, so these are the trigram totals of
        // each side.
        float qgrams1 = s1.length() + 2;
        float qgrams2 = s2.length() + 2;
        float diff = getDiff(str1, str2, common);
        // common carries over from the first pass, so trigrams already counted are skipped here.
        // Each distinct trigram adds its count difference exactly once, and this pass adds only
        // trigrams that occur in str2 alone.
        diff +=  getDiff(str2, str1, common);
        // For "ab" against "ab", diff is 0 and the score is 1. Each unmatched occurrence lowers
        // the score by 1/(qgrams1+qgrams2).
        float score = (qgrams1 + qgrams2 - diff) / (qgrams1 + qgrams2);

        return score;
    }

    private  float getDiff(String s1, String s2, HashSet<String> common) {
        float diff = 0;
        for (int pos = 0; pos < s1.length() - 2; pos++)
        {
            String sub = s1.substring(pos, pos + 3);
            if (!common.contains(sub))
            {
                int q1match = 0;
                int q2match = 0;
                common.add(sub);
                int index = 0;
                // The search restarts one place past the last hit, so overlapping occurrences are
                // counted. For example, "aaa" occurs twice in "aaaa".
                while ((index = s1.indexOf(sub, index)) != -1)
                {
                    index++;
                    q1match++;
                }
                index = 0;
                while ((index = s2.indexOf(sub, index)) != -1)
                {
                    index++;
                    q2match++;
                }

                diff += Math.abs(q1match - q2match);
            }
        }
        return diff;
    }
}
