/*
 * Runs the general-resources services against in-memory databases. The due-date service and system
 * messages use an H2 database described directly in the test, and the OpenID user service uses an
 * HSQLDB database that the registry describes. The H2 database outlives its connections, so every
 * service built from generalResourcesDB() in one JVM shares its tables and rows.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.TestRegistry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBType;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.xtmcommon.hibernate.GeneralResourcesPersistanceManager;
import com.calrario.xtmcommon.messages.SystemMessageActivity;
import com.calrario.xtmcommon.messages.entities.DBSystemMessage;
import com.calrario.xtmcommon.messages.entities.DueDateProject;
import com.calrario.xtmcommon.messages.entities.OpenIdUsers;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.XTMRegistry;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class GeneralResourcesDBServicesTest {

    /** The general-resources database: in-memory H2 in PostgreSQL mode, where as there VALUE may name a column; tables made by Hibernate. */
    public static DBConnectionProps generalResourcesDB() {
        DBConnectionProps props = new DBConnectionProps();
        props.setDatabaseId("general_resources");
        props.setDriver("org.h2.Driver");
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
        // closes, so a later service opened with these props finds the same tables and data.
        props.setFullUrl("jdbc:h2:mem:general_resources;MODE=PostgreSQL;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1");
        props.setUsername("sa");
        props.setPassword("");
        props.setLuceneDirName("target/xtm-data/lucene");
        // Declared as PostgreSQL to match the MODE that the URL sets.
        props.setType(DBType.POSTGRES);
        props.setCreateSessionFactory(true);
        props.setUpdateDB(true);
        return props;
    }

    @Test
    public void dueDateCheckKeepsOneConfigurationAndEachProjectOnce() throws Exception {
        DBDueDateService dueDates = new DBDueDateService(generalResourcesDB(), getClass());
        // Two updates leave one configuration, and it holds the later date, 2000 ms.
        dueDates.updateLastCheckDate(new Date(1000));
        dueDates.updateLastCheckDate(new Date(2000));
        // Project 2 is given twice but kept once: {1, 2} and {2, 3} give 1, 2 and 3, and deleting
        // 1 leaves the 2 and 3 asserted below.
        dueDates.createDueDateProjects("acme", Arrays.asList(1L, 2L));
        dueDates.createDueDateProjects("acme", Arrays.asList(2L, 3L));
        dueDates.deleteDueDateProjects("acme", Collections.singletonList(1L));
        dueDates.commit();

        Assert.assertEquals(2000, dueDates.getDueDateConfiguration().getLastCheckDate().getTime());
        // Sorting makes the comparison independent of the order in which the rows come back.
        List<Long> projectIds = dueDates.getDueDateProjects().stream().map(DueDateProject::getProjectId).sorted()
                .collect(Collectors.toList());
        // The service is closed before the assertion, so a failing assertion does not leave it
        // open.
        dueDates.close();
        Assert.assertEquals(Arrays.asList(2L, 3L), projectIds);
    }

    @Test
    public void systemMessageIsShownUntilExpiredMessagesAreRemoved() throws Exception {
        DBSystemPersistentService service = new DBSystemPersistentService(generalResourcesDB(), "test");
        // The message service works in the session of the persistent service, and that session is
        // closed at the end.
        DBSystemMessageService messages = new DBSystemMessageService(service.getSession());
        DBSystemMessage message = new DBSystemMessage();
        message.setTitle("Maintenance tonight");
        message.setActivityStatus(SystemMessageActivity.ACTIVE);
        // A start at the epoch lies in the past, so the message is already due. With no roles set,
        // it reaches a user with role PM.
        message.setStartDate(new Date(0));
        messages.addNewMessage(message);
        List<String> roles = Collections.singletonList("PM");

        Assert.assertEquals(Collections.singletonList(message), messages.getUserActiveMessages(7L, roles));
        // without an expiry date a message lasts until shutdown
        messages.removeExpiredMessages();
        // After the sweep the same user gets no messages.
        Assert.assertEquals(Collections.emptyList(), messages.getUserActiveMessages(7L, roles));
        service.closeReadOnly();
    }

    @Test
    public void openIdUserIsStoredInTheDatabaseTheRegistryNames() throws Exception {
        WebApplicationTestHelper.startRegistry();
        CommonRegistry.clearInstance();
        // the registry builds the URL from the type; in-memory HSQLDB is the one of its types with no server
        DynamicContext db = new DynamicContext("general-resources");
        db.updateEntry(new ContextEntry("database/type", "hsql"));
        db.updateEntry(new ContextEntry("database/host", "mem"));
        db.updateEntry(new ContextEntry("database/schemas", "openid"));
        db.updateEntry(new ContextEntry("database/user/name", "sa"));
        db.updateEntry(new ContextEntry("database/user/password", ""));
        db.updateEntry(new ContextEntry("database/lucene-url", "target/xtm-data/lucene"));
        // Added under general-resources, the context whose connection props are read just after.
        TestRegistry.addContext(XTMRegistry.getRegistry(), "general-resources", db);
        // tables made as the database upgrade makes them
        new DBDueDateService(BaseXTMRegistryHelpers.getGeneralResourcesContextHelper().getConnectionProps(true), getClass())
                .close();
        OpenIdUsers user = new OpenIdUsers();
        user.setSub("subject-1");
        user.setClientConfigId(4L);
        // The lookup below uses this config id 4 and this refresh token as its keys.
        user.setRefreshToken("token-1");

        GeneralResourcesDBServices services = new GeneralResourcesPersistanceManager().getServices(getClass());
        services.getOpenIdService().insertOpenIdUsers(user);
        // A fresh services object reads the user back, so the insert must be stored by the time
        // the first one is closed.
        services.closeReleasedServices();
        services = new GeneralResourcesPersistanceManager().getServices(getClass());
        OpenIdUsers found = services.getOpenIdService().getOpenIdUsers(4L, "token-1");
        // The read-only close comes after the lookup, and the assertion runs on the entity already
        // returned.
        services.closeReleasedReadOnlyServices();
        Assert.assertEquals("subject-1", found.getSub());
    }
}
