/*
 * Test configurator listing the same three DTO classes as TestClassesGetter, but starting with
 * TestDTO2. Its application name is its own simple name, so it does not match TestClassesGetter's.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DbException;

import java.util.LinkedList;
import java.util.List;

public class TestClassesGetter3 implements ClassesConfigurator {

    @Override
    public String getApplicationName() {

        return TestClassesGetter3.class.getSimpleName();
    }

    @Override
    public List<Class<?>>  getAnnotatedClasses() throws DbException {
        List <Class<?>> clazzez = new LinkedList<Class<?>>();

        clazzez.add(TestDTO2.class);
        clazzez.add(TestDTO3.class);
        clazzez.add(TestDTO1.class);

        return clazzez;
    }
}
