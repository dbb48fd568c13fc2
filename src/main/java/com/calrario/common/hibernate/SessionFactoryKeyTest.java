/*
 * JUnit tests showing that SessionFactoryKey equality, and therefore HashMap de-duplication,
 * depends only on context id and application name. Each test builds keys from the
 * TestClassesGetter configurators, puts them in a map, and checks both equals and the map size.
 * Any exception, including a DbException from key construction, fails the test through the catch
 * block.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class SessionFactoryKeyTest {
    private static XTMLogger logger;

    @BeforeClass
    public static void setup(){
        logger = new XTMLogger(SessionFactoryKeyTest.class);
    }

    @Test
    public void testSameKeyMap() {
        logger.info("test for key session factory map");
        String ctxId = "CONTEXT-A";
        Map<SessionFactoryKey, String> factoryMap = new HashMap<SessionFactoryKey, String>();
        try {
            // Two separate configurator instances of the same class give the same name, so key2
            // replaces key1's mapping and the map keeps one entry.
            SessionFactoryKey key1 = new SessionFactoryKey(ctxId, new TestClassesGetter());
            SessionFactoryKey key2 = new SessionFactoryKey(ctxId, new TestClassesGetter() );
            factoryMap.put(key1, "");
            factoryMap.put(key2, "");

            Assert.assertTrue(key1.equals(key2));
            Assert.assertEquals(1, factoryMap.size());

            String ctxId2 = "CONTEXT-B";
            // Same application name but CONTEXT-B instead of CONTEXT-A, so the keys differ and
            // both stay in the map.
            SessionFactoryKey key3 = new SessionFactoryKey(ctxId2, new TestClassesGetter() );
            factoryMap.clear();
            factoryMap.put(key1, "");
            factoryMap.put(key3, "");

            Assert.assertFalse(key1.equals(key3));
            Assert.assertEquals(2, factoryMap.size());
        } catch (Exception e) {
            Assert.fail();
        }

    }

    @Test
    public void testDiffKeyMap() {
        logger.info("test for key session factory map");
        String ctxId = "CONTEXT-A";
        Map<SessionFactoryKey, String> factoryMap = new HashMap<SessionFactoryKey, String>();
        try {
            SessionFactoryKey key1 = new SessionFactoryKey(ctxId, new TestClassesGetter());
            // TestClassesGetter2 reports its own simple name, so the keys differ even though the
            // context id matches.
            SessionFactoryKey key2 = new SessionFactoryKey(ctxId, new TestClassesGetter2() );
            factoryMap.put(key1, "");
            factoryMap.put(key2, "");

            Assert.assertFalse(key1.equals(key2));
            Assert.assertEquals(2, factoryMap.size());
        } catch (Exception e) {
            Assert.fail();
        }

    }

    /**
     * The key reads no annotated classes, so the order of that list cannot affect equality.
     */
    @Ignore ("No need to test order of classes, because classes are no longer part of a Key.")
    @Test
    public void testDiffOrderKeyMap() {
        logger.info("test for key session factory map");
        String ctxId = "CONTEXT-A";
        Map<SessionFactoryKey, String> factoryMap = new HashMap<SessionFactoryKey, String>();
        try {
            SessionFactoryKey key1 = new SessionFactoryKey(ctxId, new TestClassesGetter());
            SessionFactoryKey key2 = new SessionFactoryKey(ctxId, new TestClassesGetter3() );
            factoryMap.put(key1, "");
            factoryMap.put(key2, "");

            Assert.assertTrue(key1.equals(key2));
            Assert.assertEquals(1, factoryMap.size());
        } catch (Exception e) {
            Assert.fail();
        }

    }

    @Test
    public void testDiffEqualKeyMap() {
        logger.info("test for key session factory map");
        String ctxId = "CONTEXT-A";
        Map<SessionFactoryKey, String> factoryMap = new HashMap<SessionFactoryKey, String>();
        try {
            SessionFactoryKey key1 = new SessionFactoryKey(ctxId, new TestClassesGetter());
            // TestClassesGetter4 returns TestClassesGetter's simple name and a null class list.
            // The keys are therefore equal and the map holds one entry, showing that the class
            // list plays no part.
            SessionFactoryKey key2 = new SessionFactoryKey(ctxId, new TestClassesGetter4() );
            factoryMap.put(key1, "");
            factoryMap.put(key2, "");

            Assert.assertTrue(key1.equals(key2));
            Assert.assertEquals(1, factoryMap.size());
        } catch (Exception e) {
            Assert.fail();
        }

    }

}
