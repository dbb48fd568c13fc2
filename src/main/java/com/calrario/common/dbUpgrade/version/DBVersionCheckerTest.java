/*
 * Saves a DBEntityTest row holding "12.1" into an in-memory H2 database in PostgreSQL mode, then
 * runs DBVersionChecker over the same connection settings twice. With "12.1" expected, process
 * returns normally. With "12.2" expected, process must throw DbVersionException.
 */
package com.calrario.common.dbUpgrade.version;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBType;
import com.calrario.common.dbUpgrade.exceptions.DbVersionException;
import com.calrario.common.hibernate.DBEntityTest;
import com.calrario.common.hibernate.DBTestClassGetter;

import java.util.Collections;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class DBVersionCheckerTest {

    @Test
    public void installedVersionPassesAndAnyOtherIsRefused() throws Exception {
        DBConnectionProps props = new DBConnectionProps();
        props.setDatabaseId("dbversion");
        props.setDriver("org.h2.Driver");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the service's connection
        // closes, so the checker still finds the saved row.
        props.setFullUrl("jdbc:h2:mem:dbversion;MODE=PostgreSQL;DB_CLOSE_DELAY=-1");
        props.setUsername("sa");
        props.setPassword("");
        props.setLuceneDirName("target/xtm-data/lucene");
        props.setType(DBType.POSTGRES);
        props.setCreateSessionFactory(true);
        // As in APersistanceServiceTest, this lets Hibernate create the table the row is saved to.
        props.setUpdateDB(true);
        DBVersionCheckerPersistanceService service = new DBVersionCheckerPersistanceService(props, null,
                new DBTestClassGetter(), getClass());
        DBEntityTest installed = new DBEntityTest();
        installed.setObjectValueTest("12.1");
        service.getSession().save(installed);
        // close commits the save, as APersistanceServiceTest shows; closeReadOnly would discard
        // the row and leave nothing to check.
        service.close();
        Map<String, DBConnectionProps> connections = Collections.singletonMap("default", props);

        new DBVersionChecker(new DBTestClassGetter(), "DBEntityTest", "12.1", getClass(), connections, null,
                "objectValueTest").process();
        try {
            new DBVersionChecker(new DBTestClassGetter(), "DBEntityTest", "12.2", getClass(), connections, null,
                    "objectValueTest").process();
            // Reached only when a version that was never saved is accepted.
            Assert.fail("version 12.2 is not installed");
        } catch (DbVersionException expected) {
        }
    }
}
