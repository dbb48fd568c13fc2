/*
 * Tests WorkflowManagerUtils.getLimitedWorkflowIds, which takes a search holding DTOs of ids and
 * base ids plus an optional limit, and returns those DTOs split into ordered groups. Each test
 * builds a fresh WorkflowSearchAPI, calls the method once, and checks three things: how many
 * groups come back, how big each group is, and which DTO ids land in each group, in input order.
 * Base-id checks use only contains, so they confirm that some ids remain but not that others were
 * dropped.
 */
package com.calrario.webservices.mediators.workflowmanager;

import com.google.common.collect.Lists;
import com.calrario.workflowmanager.ws.dto.api.WorkflowBaseIdsAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowSearchAPI;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class WorkflowManagerUtilsTest {

    /**
     * A null search with a null limit must still give a non-null result, not throw.
     */
    @Test
    public void test1() {
        List<List<WorkflowBaseIdsAPI>> limited = 
                WorkflowManagerUtils.getLimitedWorkflowIds(null, null);
        Assert.assertNotNull(limited);
        // The result must have zero groups, not one empty group.
        Assert.assertEquals(0, limited.size());
    }
    
    @Test
    public void test2() {
        WorkflowSearchAPI search = new WorkflowSearchAPI();
        WorkflowBaseIdsAPI dto1 = new WorkflowBaseIdsAPI();
        dto1.setId("1");
        dto1.setBaseIds(Lists.newArrayList(1L, 2L, 3L, 4L, 5L));
        WorkflowBaseIdsAPI dto2 = new WorkflowBaseIdsAPI();
        dto2.setId("2");
        dto2.setBaseIds(Lists.newArrayList(6L, 7L, 8L, 9L, 10L));
        search.setWorkflowBaseIds(Lists.newArrayList(dto1, dto2));
        
        // With no limit, both DTOs are expected in a single group, "1" then "2", each still
        // holding at least its first two base ids.
        List<List<WorkflowBaseIdsAPI>> limited = 
                WorkflowManagerUtils.getLimitedWorkflowIds(search, null);
        Assert.assertNotNull(limited);
        Assert.assertEquals(1, limited.size());
        List<WorkflowBaseIdsAPI> first = limited.get(0);
        
        Assert.assertEquals("1", first.get(0).getId());
        // Only the presence of 1 and 2 is asserted, so whether ids 3 to 5 were kept or trimmed is
        // left unchecked.
        Assert.assertTrue(first.get(0).getBaseIds().contains(1L));
        Assert.assertTrue(first.get(0).getBaseIds().contains(2L));
        Assert.assertEquals("2", first.get(1).getId());
        Assert.assertTrue(first.get(1).getBaseIds().contains(6L));
        Assert.assertTrue(first.get(1).getBaseIds().contains(7L));
        // The size is checked last, after first.get(1), so a one-element group fails with an
        // exception at get(1) before this assertion runs.
        Assert.assertEquals(2, first.size());
    }
    
    @Test
    public void test3() {
        WorkflowSearchAPI search = new WorkflowSearchAPI();
        WorkflowBaseIdsAPI dto1 = new WorkflowBaseIdsAPI();
        dto1.setId("1");
        dto1.setBaseIds(Lists.newArrayList(1L, 2L, 3L, 4L, 5L));
        WorkflowBaseIdsAPI dto2 = new WorkflowBaseIdsAPI();
        dto2.setId("2");
        dto2.setBaseIds(Lists.newArrayList(6L, 7L, 8L, 9L, 10L));
        search.setWorkflowBaseIds(Lists.newArrayList(dto1, dto2));
        
        List<List<WorkflowBaseIdsAPI>> limited = 
                WorkflowManagerUtils.getLimitedWorkflowIds(search, 3);
        Assert.assertNotNull(limited);
        Assert.assertEquals(2, limited.size());
        List<WorkflowBaseIdsAPI> first = limited.get(0);
        
        Assert.assertEquals("1", first.get(0).getId());
        Assert.assertTrue(first.get(0).getBaseIds().contains(1L));
        // A group size of 1 confirms that DTO "2" was kept out of the first group.
        Assert.assertEquals(1, first.size());

        List<WorkflowBaseIdsAPI> second = limited.get(1);
        Assert.assertEquals("2", second.get(0).getId());
        Assert.assertTrue(second.get(0).getBaseIds().contains(6L));
        Assert.assertEquals(1, second.size());
    }
    
    @Test
    public void test4() {
        WorkflowSearchAPI search = new WorkflowSearchAPI();
        WorkflowBaseIdsAPI dto1 = new WorkflowBaseIdsAPI();
        dto1.setId("1");
        dto1.setBaseIds(Lists.newArrayList(1L, 2L));
        WorkflowBaseIdsAPI dto2 = new WorkflowBaseIdsAPI();
        dto2.setId("2");
        dto2.setBaseIds(Lists.newArrayList(3L, 4L, 5L));
        WorkflowBaseIdsAPI dto3 = new WorkflowBaseIdsAPI();
        dto3.setId("3");
        dto3.setBaseIds(Lists.newArrayList(6L, 7L, 8L));
        WorkflowBaseIdsAPI dto4 = new WorkflowBaseIdsAPI();
        dto4.setId("4");
        dto4.setBaseIds(Lists.newArrayList(9L, 10L, 11L));
        search.setWorkflowBaseIds(Lists.newArrayList(dto1, dto2, dto3, dto4));
        
        List<List<WorkflowBaseIdsAPI>> limited = 
                WorkflowManagerUtils.getLimitedWorkflowIds(search, 2);
        Assert.assertNotNull(limited);
        Assert.assertEquals(3, limited.size());
        List<WorkflowBaseIdsAPI> first = limited.get(0);
        
        Assert.assertEquals(2, first.size());
        Assert.assertEquals("1", first.get(0).getId());
        Assert.assertTrue(first.get(0).getBaseIds().contains(1L));
        Assert.assertTrue(first.get(0).getBaseIds().contains(2L));
        Assert.assertEquals("2", first.get(1).getId());
        Assert.assertTrue(first.get(1).getBaseIds().contains(3L));
        Assert.assertTrue(first.get(1).getBaseIds().contains(4L));
        Assert.assertTrue(first.get(1).getBaseIds().contains(5L));
        
        List<WorkflowBaseIdsAPI> second = limited.get(1);
        Assert.assertEquals(1, second.size());
        Assert.assertEquals("3", second.get(0).getId());
        Assert.assertTrue(second.get(0).getBaseIds().contains(6L));
        
        List<WorkflowBaseIdsAPI> third = limited.get(2);
        Assert.assertEquals(1, third.size());
        Assert.assertEquals("4", third.get(0).getId());
        Assert.assertTrue(third.get(0).getBaseIds().contains(9L));
    }
    
    @Test
    public void test5() {
        WorkflowSearchAPI search = new WorkflowSearchAPI();
        WorkflowBaseIdsAPI dto1 = new WorkflowBaseIdsAPI();
        dto1.setId("1");
        dto1.setBaseIds(Lists.newArrayList(1L, 2L, 3L, 4L, 5L));
        WorkflowBaseIdsAPI dto2 = new WorkflowBaseIdsAPI();
        dto2.setId("2");
        dto2.setBaseIds(Lists.newArrayList(6L, 7L, 8L, 9L, 10L));
        WorkflowBaseIdsAPI dto3 = new WorkflowBaseIdsAPI();
        dto3.setId("3");
        dto3.setBaseIds(Lists.newArrayList(11L, 12L, 13L, 14L, 15L));
        search.setWorkflowBaseIds(Lists.newArrayList(dto1, dto2, dto3));
        
        List<List<WorkflowBaseIdsAPI>> limited = 
                WorkflowManagerUtils.getLimitedWorkflowIds(search, 6);
        Assert.assertNotNull(limited);
        Assert.assertEquals(2, limited.size());
        List<WorkflowBaseIdsAPI> first = limited.get(0);
        
        Assert.assertEquals(2, first.size());
        Assert.assertEquals("1", first.get(0).getId());
        Assert.assertTrue(first.get(0).getBaseIds().contains(1L));
        Assert.assertEquals("2", first.get(1).getId());
        Assert.assertTrue(first.get(1).getBaseIds().contains(6L));
        
        List<WorkflowBaseIdsAPI> second = limited.get(1);
        Assert.assertEquals(1, second.size());
        Assert.assertEquals("3", second.get(0).getId());
        Assert.assertTrue(second.get(0).getBaseIds().contains(11L));
    }

}
