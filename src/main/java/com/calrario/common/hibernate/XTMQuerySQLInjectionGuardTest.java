/*
 * Checks XTMQuerySQLInjectionGuard against two lists of queries. The first holds queries with
 * inline literals, which must be flagged; the second holds queries whose values are all named
 * parameters, which must not be. Both tests run against a real guard instance.
 */
package com.calrario.common.hibernate;

import com.google.common.collect.Lists;
import com.calrario.common.db.DbException;

import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.MockitoAnnotations;

public class XTMQuerySQLInjectionGuardTest {

    /**
     * initMocks fills this with a Mockito mock, whose boolean methods return false by default.
     * Each test replaces it with a real instance before calling it, so the mock is never what gets
     * checked.
     */
    @Mock
    XTMQuerySQLInjectionGuard guard;

    @Before
    public void before() throws DbException {
        MockitoAnnotations.initMocks(this);

    }



    @Test
    public void sqlInjection_sqlInjectionFound() {
        // Each entry has a quoted literal or a digit right after a non-word character. Examples
        // are "(5" in "in(5,1,3,54)", "=5" in the subquery, and "(0" from "IN (0, 1)" in the long
        // query.
        final List<String> sqlList = Lists.newArrayList("select * from table1 where id = 5",
                                                        "select * from table1 where name = 'ddadad'",
                                                        "select * from table1 where name = ':ddadad'",
                                                        "select * from table1 where name <> 'nae'",
                                                        "select * from table1 where name != 'nae'",
                                                        "select * from table1 where name > 5",
                                                        "select * from table1 where name < 5",
                                                        "select * from table1 where name >= 5",
                                                        "select * from table1 where name <= 5",
                                                        "select * from table1 where name in(5,1,3,54)",
                                                        "select * from table1 where name like 'dadasd'",
                                                        "select * from table1 where name in(select a from x where id=5)",
                                                        "SELECT r.id AS id, r.type AS type, r.name AS name, r.description AS description, r.role AS role, r.activity AS activity, r.autoActions AS autoActionsAsString, r.createOrigin AS createOrigin, r.creatorId AS creatorId, r.stepReferenceId AS referenceId, r.externalId AS externalId, r.externalSubId AS externalSubId, r.originalName AS originalName, r.contractorName as contractorName, (SELECT count(*) FROM workflow_definition d WHERE d.activity IN (0, 1) AND d.id IN (SELECT s.workflowDefinition.id FROM workflow_definition_step s WHERE s.stepReference.id = r.id)) as numberOfUsedWorkflows, (SELECT count(*) FROM workflow_step_reference rr WHERE rr.stepReferenceId = r.id) as numberOfUsedAsReference FROM workflow_step_reference r WHERE type IN (:stepTypes) AND r.owner = :owner AND activity IN (:activities)  ORDER BY r.name");

        guard = new XTMQuerySQLInjectionGuard();
        // The query text is the assertion message, so a failure names the entry that was not
        // flagged.
        sqlList.stream().forEach(sql -> Assert.assertTrue("" + sql, guard.checkSQLInjectionWarinig(sql)));

    }


    @Test
    public void sqlInjection_noSqlIjection() {
        // Values here appear only as named parameters. The digit in "table1" follows a word
        // character and there are no quotes, so the pattern must find nothing in any entry, the
        // long entity query included.
        final List<String> sqlList = Lists.newArrayList("select * from table1 where id = :id",
                                                        "select * from table1 where name = :name",
                                                        "select * from table1 where name = :name",
                                                        "select * from table1 where name <>:name",
                                                        "select * from table1 where name !=   :name",
                                                        "select * from table1 where name > :name",
                                                        "select * from table1 where name<:name",
                                                        "select * from table1 where name >= :name",
                                                        "select * from table1 where name <= :name",
                                                        "select * from table1 where name in(:name)",
                                                        "select * from table1 where name like :name ",
                                                        "select * from table1 where name in(select a from x where id=:id)",
                                                        " SELECT e.name FROM com.calrario.projectmanager.hibernate.entities.popover.DBPopover e WHERE e.userId IS NULL AND e.entityBase.client = :client  AND e.name NOT IN(SELECT f.name FROM com.calrario.projectmanager.hibernate.entities.popover.DBPopover f WHERE f.userId = :userId AND f.entityBase.client = :client) AND e.entityBase.createDate > COALESCE((SELECT u.entityBase.createDate FROM User u WHERE u.id = :userId), :defaultDate) ORDER BY e.popoverOrder");


        guard = new XTMQuerySQLInjectionGuard();
        // Any entry that is flagged fails the test with its text as the message.
        sqlList.stream().forEach(sql -> Assert.assertFalse("" + sql, guard.checkSQLInjectionWarinig(sql)));

    }
}
