/*
 * Exercises ProjectTagsComparator.compare on lists that differ in order, null entries, repeated
 * values and length. The assertions expect true for the same tags in any order, for one null in
 * each list, for all-null lists and for two null lists. They expect false when one tag's values
 * differ or when one list has an extra tag.
 */
package com.calrario.xtmcommon.tags;

import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ProjectTagsComparatorTest {

    @Test
    public void testCompare() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;
        
        // The TM list has ids 1,3,2 against 1,2,3 in the term list, so equality depends on the
        // sort by id.
        ProjectTag tag1 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag2 = prepareProjectTag(3L, 1L, 2L, 3L);
        ProjectTag tag3 = prepareProjectTag(2L, 1L, 2L, 3L);
        tmTags = prepareTags(tag1, tag2, tag3);
        ProjectTag tag11 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag21 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag31 = prepareProjectTag(3L, 1L, 2L, 3L);
        termTags = prepareTags(tag11, tag21, tag31);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(compare));
    }

    @Test
    public void testCompare1() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;
        
        ProjectTag tag1 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag2 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag3 = prepareProjectTag(3L, 1L, 2L, 3L);
        tmTags = prepareTags(tag1, tag2, tag3);
        ProjectTag tag11 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag21 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag31 = prepareProjectTag(3L, 1L, 2L, 3L);
        termTags = prepareTags(tag11, tag21, tag31);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(compare));
    }

    @Test
    public void testCompare2() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;
        
        ProjectTag tag1 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag2 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag3 = prepareProjectTag(3L, 1L, 2L, 3L);
        tmTags = prepareTags(tag3, tag2, tag1);
        ProjectTag tag11 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag21 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag31 = prepareProjectTag(3L, 1L, 2L, 3L);
        termTags = prepareTags(tag11, tag21, tag31);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(compare));
    }
    
    @Test
    public void testCompare3() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;
        
        ProjectTag tag1 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag2 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag3 = prepareProjectTag(3L, 1L, 2L, 3L);
        // Each list gets one null at a different position. Sorting both the same way lines the
        // nulls up, so the result is expected to be true.
        tmTags = prepareTags(tag1, tag2, tag3, null);
        ProjectTag tag11 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag21 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag31 = prepareProjectTag(3L, 1L, 2L, 3L);
        termTags = prepareTags(tag11, null,  tag21, tag31);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(compare));
    }

    @Test
    public void testCompare4() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;
        
        // tag1 holds value 3 twice, so it differs from tag11 even though every id lines up, and
        // the result must be false.
        ProjectTag tag1 = prepareProjectTag(1L, 1L, 2L, 3L, 3L);
        ProjectTag tag2 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag3 = prepareProjectTag(3L, 1L, 2L, 3L);
        tmTags = prepareTags(tag1, tag2, tag3, null);
        ProjectTag tag11 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag21 = prepareProjectTag(2L, 1L, 2L, 3L);
        ProjectTag tag31 = prepareProjectTag(3L, 1L, 2L, 3L);
        termTags = prepareTags(tag11, null,  tag21, tag31);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(compare));
    }

    @Test
    public void testCompare5() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;

        // Lists made only of nulls are expected to compare equal.
        tmTags = prepareTags(null, null, null, null);
        termTags = prepareTags(null, null, null, null);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(compare));
    }
    
    @Test
    public void testCompare6() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;

        // Two null lists take the both-empty branch and give true.
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(compare));
    }

    @Test
    public void testCompare7() {
        List<ProjectTag> tmTags = null;
        List<ProjectTag> termTags = null;

        ProjectTag tag1 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag2 = prepareProjectTag(2L, 1L);
        ProjectTag tag3 = prepareProjectTag(3L, 7L, 8L, 9L);
        ProjectTag tag4 = prepareProjectTag(4L, 10L, 11L, 12L);
        // The TM list has four tags and a null. The term list has the same four, a null and one
        // more tag with id 3, so the lists are 5 against 6 long and must compare unequal.
        tmTags = prepareTags(tag1, null, tag2, tag3, tag4);
        
        ProjectTag tag11 = prepareProjectTag(4L, 10L, 11L, 12L);
        ProjectTag tag21 = prepareProjectTag(1L, 1L, 2L, 3L);
        ProjectTag tag31 = prepareProjectTag(2L, 1L);
        ProjectTag tag41 = prepareProjectTag(3L, 7L, 8L, 9L);
        
        ProjectTag tag5 = prepareProjectTag(3L, 7L, 8L, 9L);

        termTags = prepareTags(tag11, tag21, tag31, tag41, null, tag5);
        boolean compare = ProjectTagsComparator.compare(tmTags, termTags);
        Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(compare));
    }

    /**
     * Returns a modifiable list, which compare needs because it sorts in place.
     */
    private List<ProjectTag> prepareTags(ProjectTag... tags) {
        List<ProjectTag> list = Lists.newArrayList(tags);
        return list;
    }

    /**
     * Adds the values one by one, so a repeated value such as 3,3 stays as two entries.
     */
    private ProjectTag prepareProjectTag(Long id, Long... values) {
        ProjectTag projectTag = new ProjectTag(id);
        for (Long l : values) {
            projectTag.addValue(l);
        }
        return projectTag;
    }
}
