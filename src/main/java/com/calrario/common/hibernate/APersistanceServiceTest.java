/*
 * Saves one entity through a service ended with close and another through a service ended with
 * closeReadOnly. A third service then reads all names back, and only "kept" must be there, so
 * close commits and closeReadOnly discards. All three services use the same H2 in-memory database
 * in PostgreSQL mode.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBType;
import com.calrario.common.db.DbException;

import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class APersistanceServiceTest {

    @Test
    public void closeCommitsAndCloseReadOnlyDiscards() throws Exception {
        DBConnectionProps props = new DBConnectionProps();
        props.setDatabaseId("persistence");
        props.setDriver("org.h2.Driver");
        // DB_CLOSE_DELAY=-1 keeps the database between the three services; without it, each new
        // connection could start with an empty database.
        props.setFullUrl("jdbc:h2:mem:persistence;MODE=PostgreSQL;DB_CLOSE_DELAY=-1");
        props.setUsername("sa");
        props.setPassword("");
        props.setLuceneDirName("target/xtm-data/lucene");
        props.setType(DBType.POSTGRES);
        props.setCreateSessionFactory(true);
        // as the database upgrade asks: Hibernate creates the tables
        props.setUpdateDB(true);

        APersistanceService writer = open(props);
        writer.getSession().save(entity("kept"));
        writer.close();
        // A fresh service for each step, so each save runs in a session of its own.
        writer = open(props);
        writer.getSession().save(entity("dropped"));
        writer.closeReadOnly();

        APersistanceService reader = open(props);
        // HQL names the entity class and its property, not the table etest.
        List<String> names = XTMHibernateQuery.createQuery(reader.getSession(), "select objectNameTest from DBEntityTest").list();
        reader.closeReadOnly();
        Assert.assertEquals(Collections.singletonList("kept"), names);
    }

    private static APersistanceService open(DBConnectionProps props) throws DbException {
        // An anonymous subclass whose instance initializer calls initialize, so each call gives a
        // new, ready service on the same settings.
        return new APersistanceService() {
            {
                initialize(props, null, new DBTestClassGetter(), APersistanceServiceTest.class, APersistanceService.class);
            }
        };
    }

    private static DBEntityTest entity(String name) {
        DBEntityTest entity = new DBEntityTest();
        entity.setObjectNameTest(name);
        return entity;
    }
}
