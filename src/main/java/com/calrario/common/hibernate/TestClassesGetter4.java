/*
 * Test configurator that reports TestClassesGetter's simple name as its application name and
 * returns a null class list.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DbException;

import java.util.List;

public class TestClassesGetter4 implements ClassesConfigurator {

    @Override
    public String getApplicationName() {

        return TestClassesGetter.class.getSimpleName();
    }

    @Override
    public List<Class<?>> getAnnotatedClasses() throws DbException {
        return null;

    }
}
