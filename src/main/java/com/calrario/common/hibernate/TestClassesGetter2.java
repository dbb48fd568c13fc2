/*
 * Test configurator using its own class name as application name and listing only TestDTO1 and
 * TestDTO2, so keys built from it differ from TestClassesGetter's.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DbException;

import java.util.LinkedList;
import java.util.List;

public class TestClassesGetter2 implements ClassesConfigurator {

    @Override
    public String getApplicationName() {

        return TestClassesGetter2.class.getSimpleName();
    }

    @Override
    public List<Class<?>> getAnnotatedClasses() throws DbException {
        List <Class<?>> clazzez = new LinkedList<Class<?>>();

        clazzez.add(TestDTO1.class);
        clazzez.add(TestDTO2.class);

        return clazzez;
    }
}
