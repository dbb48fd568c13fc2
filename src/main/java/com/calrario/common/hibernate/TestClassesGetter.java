/*
 * Test configurator whose application name is its own simple class name and whose class list is
 * TestDTO1, TestDTO2 and TestDTO3, in that order.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DbException;

import java.util.LinkedList;
import java.util.List;

public class TestClassesGetter implements ClassesConfigurator {

    @Override
    public String getApplicationName() {

        return TestClassesGetter.class.getSimpleName();
    }

    @Override
    public List<Class<?>> getAnnotatedClasses() throws DbException {
        // A new list is built on every call, so callers may change it without affecting later
        // calls.
        List <Class<?>> clazzez = new LinkedList<Class<?>>();

        clazzez.add(TestDTO1.class);
        clazzez.add(TestDTO2.class);
        clazzez.add(TestDTO3.class);


        return clazzez;
    }
}
