/*
 * Sets, clears and reads the JVM-wide system properties "JUnit", "JUnitSessionFactory" and
 * "xtm.hibernate.dropdb.allow", used as flags. Clearing stores an empty string rather than
 * removing the property. The is-methods treat null and empty alike as unset, so a cleared flag
 * reads false. Because the properties are shared by the whole JVM, a flag stays visible to later
 * code until it is cleared.
 */
package com.calrario.common.text.utils;

public class JUnitUtils {
    public static void setJUnitFlag() {
        System.setProperty("JUnit", "JUnit");
    }
    
    public static void setJUnitSessopmFactoryFlag() {
        System.setProperty("JUnitSessionFactory", "JUnit");
    }
    
    public static void removeJUnitFlag() {
        System.setProperty("JUnit", "");
    }
    
    /**
     * After a clear, the property holds "" rather than null, so this check still passes and
     * rewrites the empty value.
     */
    public static void removeJUnitFlagIfSet() {
        if (System.getProperty("JUnit") != null) {
            removeJUnitFlag();
        }
    }
    
    public static boolean isJUnit() {
        boolean junit = true;
        String junitFlag = System.getProperty("JUnit");
        if (junitFlag == null 
                || "".equals(junitFlag)) {
            junit = false;
        }
        return junit;
    }
    
    public static boolean isJUnitSessionFactory() {
        boolean junit = true;
        String junitFlag = System.getProperty("JUnitSessionFactory");
        if (junitFlag == null 
                || "".equals(junitFlag)) {
            junit = false;
        }
        return junit;
    }
    
    public static void setHibernateDropDBAllowedFlag() {
        System.setProperty("xtm.hibernate.dropdb.allow", "true");
    }
    
    public static void removeHibernateDropDBAllowedFlag() {
        System.setProperty("xtm.hibernate.dropdb.allow", "");
    }
    
    public static void removeHibernateDropDBAllowedFlagIfSet() {
        if (System.getProperty("xtm.hibernate.dropdb.allow") != null) {
            removeHibernateDropDBAllowedFlag();
        }
    }
}
