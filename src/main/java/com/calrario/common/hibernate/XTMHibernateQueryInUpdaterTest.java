/*
 * Unit tests that call XTMHibernateQueryInUpdater.updateQuery directly with small limits and
 * compare the whole rewritten query text, once for numeric values and once for string values.
 */
package com.calrario.common.hibernate;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class XTMHibernateQueryInUpdaterTest {
    /**
     * Receives the shortened info message that updateQuery logs for each split parameter.
     */
    private static XTMLogger logger = new XTMLogger(XTMHibernateQueryInUpdaterTest.class);

    @Test
    public void updateQuery() {
        String query = "SELECT step.workflowInstance.id, props.value " +
                "FROM workflow_step step " +
                "LEFT JOIN step.workflowInstance instance " +
                "LEFT JOIN step.properties props " +
                "WHERE (props.name = 'approving' OR props.name IS NULL)  " +
                "AND instance.id IN (:workflowInstanceIds) " +
                "AND instance.status != 3";

        String expectedQuery = "SELECT step.workflowInstance.id, props.value " +
                "FROM workflow_step step " +
                "LEFT JOIN step.workflowInstance instance " +
                "LEFT JOIN step.properties props " +
                "WHERE (props.name = 'approving' OR props.name IS NULL)  " +
                "AND (instance.id IN (1,2,3,4,5) OR instance.id IN (6,7,8,9,10) OR instance.id IN (11,12,13,14,15) OR instance.id IN (16,17,18,19,20) OR instance.id IN (21,22)) " +
                "AND instance.status != 3";

        Map<String, Collection<Object>> namedParameterLists = Maps.newHashMap();
        List<Object> paramsList = Lists.newArrayList();
        paramsList.addAll(Lists.newArrayList(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22));

        namedParameterLists.put("workflowInstanceIds", paramsList);

        // With limit 5, the 22 ids split into chunks of 5, 5, 5, 5 and 2. The leading space plus
        // 'instance.id IN (:workflowInstanceIds)' becomes one space and a parenthesised OR of five
        // INs, and the rest of the query is untouched.
        String updateQuery = XTMHibernateQueryInUpdater.updateQuery(logger, 5, query, namedParameterLists);
        Assert.assertEquals(expectedQuery, updateQuery);
    }

    @Test
    public void updateQuery_isStringElement() {
        String query = "SELECT step.workflowInstance.id, props.value " +
                "FROM workflow_step step " +
                "LEFT JOIN step.workflowInstance instance " +
                "LEFT JOIN step.properties props " +
                "WHERE (props.name = 'approving' OR props.name IS NULL)  " +
                "AND instance.names IN (:workflowInstanceNames) " +
                "AND instance.status != 3";

        String expectedQuery = "SELECT step.workflowInstance.id, props.value " +
                "FROM workflow_step step " +
                "LEFT JOIN step.workflowInstance instance " +
                "LEFT JOIN step.properties props " +
                "WHERE (props.name = 'approving' OR props.name IS NULL)  " +
                "AND (instance.names IN ('a','b','c','d') OR instance.names IN ('c','d','e','f') OR instance.names IN ('e','g')) " +
                "AND instance.status != 3";

        Map<String, Collection<Object>> namedParameterLists = Maps.newHashMap();
        List<Object> namesLists = Lists.newArrayList();
        // The repeated values stay in place, because the values are split by position and not
        // deduplicated.
        namesLists.addAll(Lists.newArrayList("a","b","c","d","c", "d", "e", "f", "e", "g"));

        namedParameterLists.put("workflowInstanceNames", namesLists);

        // With limit 4, the ten names give chunks of 4, 4 and 2, and each value is quoted because
        // the elements are strings.
        String updateQuery = XTMHibernateQueryInUpdater.updateQuery(logger, 4, query, namedParameterLists);
        Assert.assertEquals(expectedQuery, updateQuery);
    }
}
