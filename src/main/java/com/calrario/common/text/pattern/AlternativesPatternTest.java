/*
 * Checks that matching "aaabba" against the alternatives a+ and b+ reports each run with the name
 * of the alternative that matched it.
 */
package com.calrario.common.text.pattern;

import com.calrario.common.collections.Tuple;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class AlternativesPatternTest {
    @Test
    public void test() {
        AlternativesPattern pattern = new AlternativesPattern.Builder()
                .addPattern("aGroup", "a+")
                .addPattern("bGroup", "b+")
                .build();
        AlternativesMatcher matcher = pattern.matcher("aaabba");

        List<Tuple<String, String>> actual = new ArrayList<>();

        // find scans from left to right, and the quantifiers are greedy. Runs therefore come out
        // whole, as aaa, bb and a, each paired with the name of its alternative.
        while (matcher.find()) {
            String groupName = matcher.getMatchedGroupName();
            String group = matcher.group();
            actual.add(new Tuple<>(groupName, group));
        }

        List<Tuple<String, String>> expected = new ArrayList<>();
        expected.add(new Tuple<String, String>("aGroup", "aaa"));
        expected.add(new Tuple<String, String>("bGroup", "bb"));
        expected.add(new Tuple<String, String>("aGroup", "a"));
        Assert.assertEquals(expected, actual);
    }
}
