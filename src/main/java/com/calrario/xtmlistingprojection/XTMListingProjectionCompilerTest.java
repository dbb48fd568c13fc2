/*
 * Exercises the listing-projection compiler's sum, merge, filter, sort and paging operations
 * against small fixed projections from the helper, asserting the exact columns and rows each call
 * yields. The compiler keeps one working projection: it is built with the first input, and every
 * operation reads from it. getXtmProjection after makeSort returns the reordered rows. That is why
 * each later step calls setXtmProjection to put the fixture back first. Checked exceptions from
 * the compiler are caught, logged through the class's logger and fail the test.
 */
package com.calrario.xtmlistingprojection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.TestRegistry;
import com.calrario.common.hibernate.DBEntityTest;
import com.calrario.common.hibernate.DBTestClassGetter;
import com.calrario.common.hibernate.HibernateTestHelper;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.xtmcommon.listingprojection.XTMListingProjectionCompiler;
import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectSorterDefinitionException;
import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.exceptions.XTMListingProjectionPreparingException;
import com.calrario.xtmcommon.listingprojection.helpers.XTMListingProjectionDBProvider;
import com.calrario.xtmcommon.listingprojection.operations.comparators.XTMListingProjectionComparatorType;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionQueryField;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionSorter;
import com.calrario.xtmcommon.registry.XTMRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class XTMListingProjectionCompilerTest
{
    /**
     * Shared by all test methods; its only use here is logging the checked exceptions the compiler
     * operations throw before they fail the test.
     */
    private static XTMLogger logger = new XTMLogger(XTMListingProjectionCompilerTest.class);

    /**
     * Testuje sumowanie projekcji.
     */
    @Test
    public void testSum()
    {
        // Two separate copies of the first fixture (ids 1 to 4, columns id, name, description) and
        // one of the second fixture (ids 2, 4 and 5, with id as its last column).
        XTMListingProjection xtmProjection = XTMListingProjectionCompilerTestHelper.obtainTest1XTMListingProjection();
        XTMListingProjection xtmProjection2 = XTMListingProjectionCompilerTestHelper.obtainTest1XTMListingProjection();
        XTMListingProjection xtmProjection3 = XTMListingProjectionCompilerTestHelper.obtainTest2XTMListingProjection();

        XTMListingProjectionCompiler projectionCompiler = new XTMListingProjectionCompiler(xtmProjection);

        try {
            // Summing the fixture with an identical copy: the test expects only the id column to
            // remain and the duplicate ids to collapse, leaving four rows with ids 1 to 4 in
            // ascending order.
            XTMListingProjection result = projectionCompiler.makeSum(xtmProjection2);

            assertEquals(1, result.getColumnNames().size());
            assertEquals("id", result.getColumnNames().get(0));

            assertEquals(4, result.getRows().size());
            assertEquals(1L, result.getRows().get(0)[0]);
            assertEquals(2L, result.getRows().get(1)[0]);
            assertEquals(3L, result.getRows().get(2)[0]);
            assertEquals(4L, result.getRows().get(3)[0]);

            // Puts the first fixture back as the working projection, so the second sum starts from
            // the same input as the first.
            projectionCompiler.setXtmProjection(xtmProjection);

            // Ids 1 to 4 joined with 2, 4 and 5 give the union 1 to 5. Only id is expected in the
            // result because it is the one column both fixtures share.
            result = projectionCompiler.makeSum(xtmProjection3);

            assertEquals(1, result.getColumnNames().size());
            assertEquals("id", result.getColumnNames().get(0));

            assertEquals(5, result.getRows().size());
            assertEquals(1L, result.getRows().get(0)[0]);
            assertEquals(2L, result.getRows().get(1)[0]);
            assertEquals(3L, result.getRows().get(2)[0]);
            assertEquals(4L, result.getRows().get(3)[0]);
            assertEquals(5L, result.getRows().get(4)[0]);
        }
        catch (IncorrectXTMListingProjectionException e) {
            logger.errorFull(e);
            throw new AssertionError(e);
        }
    }

    /**
     * Testuje mergowanie projekcji.
     */
    @Test
    public void testMerge()
    {
        XTMListingProjection xtmProjection = XTMListingProjectionCompilerTestHelper.obtainTest1XTMListingProjection();
        XTMListingProjection secondXtmProjection = XTMListingProjectionCompilerTestHelper.obtainTest2XTMListingProjection();

        XTMListingProjectionCompiler projectionCompiler = new XTMListingProjectionCompiler(xtmProjection);

        try {
            // Merge is expected to join on the shared id column. The result keeps the first
            // projection's columns, followed by the second's other columns (rowId, active, label),
            // and id is not repeated. Only ids 2 and 4 occur in both fixtures, so two rows remain,
            // for example 2L, "row2", "Test row 2" combined with 100L, true, "ROW#1".
            XTMListingProjection result = projectionCompiler.makeMerge(secondXtmProjection);

            assertEquals(6, result.getColumnNames().size());
            assertEquals("id", result.getColumnNames().get(0));
            assertEquals("name", result.getColumnNames().get(1));
            assertEquals("description", result.getColumnNames().get(2));
            assertEquals("rowId", result.getColumnNames().get(3));
            assertEquals("active", result.getColumnNames().get(4));
            assertEquals("label", result.getColumnNames().get(5));

            assertEquals(2, result.getRows().size());
            assertEquals(2L, result.getRows().get(0)[0]);
            assertEquals("row2", result.getRows().get(0)[1]);
            assertEquals("Test row 2", result.getRows().get(0)[2]);
            assertEquals(100L, result.getRows().get(0)[3]);
            assertEquals(true, result.getRows().get(0)[4]);
            assertEquals("ROW#1", result.getRows().get(0)[5]);
            assertEquals(4L, result.getRows().get(1)[0]);
            assertEquals("row4", result.getRows().get(1)[1]);
            assertEquals("Test row 4", result.getRows().get(1)[2]);
            assertEquals(101L, result.getRows().get(1)[3]);
            assertEquals(false, result.getRows().get(1)[4]);
            assertEquals("ROW#2", result.getRows().get(1)[5]);

            // Limits the merged output to these columns. "nieistnieje" matches no column in either
            // fixture, and the test expects it to be dropped, leaving three columns in the list's
            // order.
            List<String> mergeColumns = new ArrayList<String>();
            mergeColumns.add("id");
            mergeColumns.add("rowId");
            mergeColumns.add("active");
            mergeColumns.add("nieistnieje");

            projectionCompiler.setXtmProjection(xtmProjection);

            result = projectionCompiler.makeMerge(secondXtmProjection, mergeColumns);

            assertEquals(3, result.getColumnNames().size());
            assertEquals("id", result.getColumnNames().get(0));
            assertEquals("rowId", result.getColumnNames().get(1));
            assertEquals("active", result.getColumnNames().get(2));

            assertEquals(2, result.getRows().size());
            assertEquals(2L, result.getRows().get(0)[0]);
            assertEquals(100L, result.getRows().get(0)[1]);
            assertEquals(true, result.getRows().get(0)[2]);
            // assertNotSame compares object references only; the assertEquals calls after it check
            // the second row's actual values.
            assertNotSame(2L, result.getRows().get(1)[0]);
            assertNotSame(100L, result.getRows().get(1)[1]);
            assertNotSame(true, result.getRows().get(1)[2]);
            assertEquals(4L, result.getRows().get(1)[0]);
            assertEquals(101L, result.getRows().get(1)[1]);
            assertEquals(false, result.getRows().get(1)[2]);

            projectionCompiler.setXtmProjection(xtmProjection);

            // With an empty column list the join is still expected to produce the same two
            // matching rows.
            result = projectionCompiler.makeMerge(secondXtmProjection, new ArrayList<String>());

            assertEquals(2, result.getRows().size());

            projectionCompiler.setXtmProjection(xtmProjection);

            // Merging with null is expected to return the first projection as it stands: 3
            // columns, 4 rows.
            result = projectionCompiler.makeMerge(null);

            assertEquals(3, result.getColumnNames().size());
            assertEquals(4, result.getRows().size());
        }
        catch (IncorrectXTMListingProjectionException e) {
            logger.errorFull(e);
            throw new AssertionError(e);
        }
    }

    /**
     * Testuje tworzenie reduckji projekcji.
     */
    @Test
    public void testWhere()
    {
        XTMListingProjection xtmProjection = XTMListingProjectionCompilerTestHelper.obtainTest1XTMListingProjection();

        XTMListingProjectionCompiler projectionCompiler = new XTMListingProjectionCompiler(xtmProjection);

        try {
            // A null filter is expected to keep every row and every column.
            XTMListingProjection result = projectionCompiler.makeWhere(null);

            assertEquals(3, result.getColumnNames().size());
            assertEquals("id", result.getColumnNames().get(0));
            assertEquals(4, result.getRows().size());

            projectionCompiler.setXtmProjection(xtmProjection);

            // No value in the first fixture contains the letter "i", so no row matches. The three
            // column names are still kept.
            result = projectionCompiler.makeWhere("i", false, false, false);

            assertEquals(3, result.getColumnNames().size());
            assertEquals("description", result.getColumnNames().get(2));
            assertEquals(0, result.getRows().size());

            projectionCompiler.setXtmProjection(xtmProjection);

            // "1" occurs only in row 1's values (id 1, "row1", "Test row 1"), so exactly that row
            // is expected.
            result = projectionCompiler.makeWhere("1", false, false, false);

            assertEquals(1, result.getRows().size());
            assertEquals(1L, result.getRows().get(0)[0]);
            assertEquals("row1", result.getRows().get(0)[1]);
            assertEquals("Test row 1", result.getRows().get(0)[2]);

            projectionCompiler.setXtmProjection(xtmProjection);

            // "row3" occurs only in row 3's name; one matching cell is enough to keep the row.
            result = projectionCompiler.makeWhere("row3", false, false, false);

            assertEquals(1, result.getRows().size());
            assertEquals(3L, result.getRows().get(0)[0]);

            // A single filter on the description column, with both case sensitivity and whole-word
            // matching switched on.
            List<XTMListingProjectionQueryField> queryFields = new ArrayList<XTMListingProjectionQueryField>();
            XTMListingProjectionQueryField queryField = new XTMListingProjectionQueryField();
            queryField.setCaseSensitive(true);
            queryField.setMatchWholeWords(true);
            queryField.setColumnName("description");
            queryField.setSearchValue("ro");
            queryFields.add(queryField);

            projectionCompiler.setXtmProjection(xtmProjection);

            // "ro" is only part of the word "row", so whole-word matching rejects every
            // description.
            result = projectionCompiler.makeWhere(queryFields);

            assertEquals(0, result.getRows().size());

            // The same field object is changed in place and stays in the list, so the next call
            // sees the new value. "row 1" matches "Test row 1" only.
            queryField.setSearchValue("row 1");

            projectionCompiler.setXtmProjection(xtmProjection);

            result = projectionCompiler.makeWhere(queryFields);

            assertEquals(1, result.getRows().size());

            // "ROW" fails against the lowercase "row" in every description because the match is
            // case sensitive.
            queryField.setSearchValue("ROW");

            projectionCompiler.setXtmProjection(xtmProjection);

            result = projectionCompiler.makeWhere(queryFields);

            assertEquals(0, result.getRows().size());

            // "row" now matches all four descriptions as a whole word. A second field on id with
            // "2" is added, and the test expects just row 2, so a row must satisfy both fields.
            queryField.setSearchValue("row");

            XTMListingProjectionQueryField queryField2 = new XTMListingProjectionQueryField("id", "2", false, false, false);
            queryFields.add(queryField2);

            projectionCompiler.setXtmProjection(xtmProjection);

            result = projectionCompiler.makeWhere(queryFields);

            assertEquals(1, result.getRows().size());
            assertEquals(2L, result.getRows().get(0)[0]);
            assertEquals("row2", result.getRows().get(0)[1]);
            assertEquals("Test row 2", result.getRows().get(0)[2]);
        }
        catch (IncorrectXTMListingProjectionException e) {
            logger.errorFull(e);
            throw new AssertionError(e);
        }
    }

    /**
     * Testuje sortowanie danych z projekcji.
     */
    @Test
    public void testSort()
    {
        // Third fixture: cells left null in several columns, so each comparator's handling of null
        // is exercised.
        XTMListingProjection xtmProjection = XTMListingProjectionCompilerTestHelper.obtainTest3XTMListingProjection();

        XTMListingProjectionCompiler projectionCompiler = new XTMListingProjectionCompiler(xtmProjection);
        
        try {
            XTMListingProjectionSorter sorter = new XTMListingProjectionSorter();
            sorter.setColumnName("description");
            sorter.setComparatorType(XTMListingProjectionComparatorType.STRING);
            sorter.setSortDown(true);

            // makeSort returns the values of the first column (the ids) in the new row order.
            // getXtmProjection then holds the rows in that same order.
            List<Object> resultIDs = projectionCompiler.makeSort(sorter);
            XTMListingProjection result = projectionCompiler.getXtmProjection();

            // Expected order: "z opisem", "Test opis 2", "brak opisu", then the null description.
            // The letters are ranked regardless of case (z, then t, then b), and in a descending
            // sort the null comes last.
            assertEquals(null, resultIDs.get(0));
            assertEquals(4L, resultIDs.get(1));
            assertEquals(1L, resultIDs.get(2));
            assertEquals(3L, resultIDs.get(3));

            assertEquals(null, result.getRows().get(0)[0]);
            assertEquals("z opisem", result.getRows().get(0)[2]);
            assertEquals(4L, result.getRows().get(1)[0]);
            assertEquals("Test opis 2", result.getRows().get(1)[2]);
            assertEquals(1L, result.getRows().get(2)[0]);
            assertEquals("brak opisu", result.getRows().get(2)[2]);
            assertEquals(3L, result.getRows().get(3)[0]);
            assertEquals(null, result.getRows().get(3)[2]);

            // The same sorter is reused with only the column and comparator changed, so it still
            // sorts descending.
            sorter.setColumnName("id");
            sorter.setComparatorType(XTMListingProjectionComparatorType.NUMBER);

            projectionCompiler.setXtmProjection(xtmProjection);
            
            resultIDs = projectionCompiler.makeSort(sorter);
            result = projectionCompiler.getXtmProjection();
            
            // Descending numbers give 4, 3, 1, and the row with a null id comes last.
            assertEquals(4L, resultIDs.get(0));
            assertEquals(3L, resultIDs.get(1));
            assertEquals(1L, resultIDs.get(2));
            assertEquals(null, resultIDs.get(3));

            assertEquals(4L, result.getRows().get(0)[0]);
            assertEquals(3L, result.getRows().get(1)[0]);
            assertEquals(1L, result.getRows().get(2)[0]);
            assertEquals(null, result.getRows().get(3)[0]);

            // Ascending sort on the enum column, which holds ints. Expected: null (the row with id
            // 3) first, then the two 1s in fixture order (ids 1 then 4), then 2.
            sorter.setColumnName("enum type");
            sorter.setComparatorType(XTMListingProjectionComparatorType.ENUM);
            sorter.setSortDown(false);

            projectionCompiler.setXtmProjection(xtmProjection);
            
            resultIDs = projectionCompiler.makeSort(sorter);
            result = projectionCompiler.getXtmProjection();

            assertEquals(3L, resultIDs.get(0));
            assertEquals(1L, resultIDs.get(1));
            assertEquals(4L, resultIDs.get(2));
            assertEquals(null, resultIDs.get(3));

            assertEquals(3L, result.getRows().get(0)[0]);
            assertEquals(null, result.getRows().get(0)[3]);
            assertEquals(1L, result.getRows().get(1)[0]);
            assertEquals(1, result.getRows().get(1)[3]);
            assertEquals(4L, result.getRows().get(2)[0]);
            assertEquals(1, result.getRows().get(2)[3]);
            assertEquals(null, result.getRows().get(3)[0]);
            assertEquals(2, result.getRows().get(3)[3]);

            // Ascending boolean sort is expected to give the null (id 4) first, then false, then
            // the two trues in fixture order (ids 1, 3).
            sorter.setColumnName("active");
            sorter.setSortDown(false);
            sorter.setComparatorType(XTMListingProjectionComparatorType.BOOLEAN);

            projectionCompiler.setXtmProjection(xtmProjection);
            
            resultIDs = projectionCompiler.makeSort(sorter);
            result = projectionCompiler.getXtmProjection();

            assertEquals(4L, result.getRows().get(0)[0]);
            assertEquals(null, result.getRows().get(0)[4]);
            assertEquals(null, result.getRows().get(1)[0]);
            assertEquals(false, result.getRows().get(1)[4]);
            assertEquals(1L, result.getRows().get(2)[0]);
            assertEquals(true, result.getRows().get(2)[4]);
            assertEquals(3L, result.getRows().get(3)[0]);
            assertEquals(true, result.getRows().get(3)[4]);

            // The helper's dates run d1 < d2 < d3 < d4 and belong to ids 3, 1, 4 and null, which
            // is the expected ascending order.
            sorter.setColumnName("date");
            sorter.setSortDown(false);
            sorter.setComparatorType(XTMListingProjectionComparatorType.DATE);

            projectionCompiler.setXtmProjection(xtmProjection);
            
            resultIDs = projectionCompiler.makeSort(sorter);
            result = projectionCompiler.getXtmProjection();

            assertEquals(3L, result.getRows().get(0)[0]);
            assertEquals(1L, result.getRows().get(1)[0]);
            assertEquals(4L, result.getRows().get(2)[0]);
            assertEquals(null, result.getRows().get(3)[0]);

            // With no sort column the rows keep fixture order: 1, null, 3, 4. Start 2 and length 3
            // ask for indices 2 to 4, but only indices 2 and 3 exist, so two rows remain: 3L and
            // 4L.
            sorter.setColumnName(null);
            sorter.setDisplayStart(2);
            sorter.setDisplayLength(3);

            projectionCompiler.setXtmProjection(xtmProjection);
            
            resultIDs = projectionCompiler.makeSort(sorter);
            result = projectionCompiler.getXtmProjection();

            assertEquals(2, result.getRows().size());
            assertEquals(3L, result.getRows().get(0)[0]);
            assertEquals(4L, result.getRows().get(1)[0]);

            // A negative start with a length beyond the row count is expected to return all four
            // rows in fixture order.
            sorter.setDisplayStart(-2);
            sorter.setDisplayLength(20);

            projectionCompiler.setXtmProjection(xtmProjection);
            
            resultIDs = projectionCompiler.makeSort(sorter);
            result = projectionCompiler.getXtmProjection();

            assertEquals(4, result.getRows().size());
            assertEquals(1L, result.getRows().get(0)[0]);
            assertEquals(null, result.getRows().get(1)[0]);
            assertEquals(3L, result.getRows().get(2)[0]);
            assertEquals(4L, result.getRows().get(3)[0]);
            
            projectionCompiler.setXtmProjection(xtmProjection);
            
            // Paging is called directly with 1 and 4; its result is not asserted.
            result = projectionCompiler.makePaging(1, 4);
        }
        catch (IncorrectXTMListingProjectionException e) {
            logger.errorFull(e);
            throw new AssertionError(e);
        }
        catch (IncorrectSorterDefinitionException e) {
            logger.errorFull(e);
            throw new AssertionError(e);
        }
        catch (XTMListingProjectionPreparingException e) {
            logger.errorFull(e);
            throw new AssertionError(e);
        }
    }

    /**
     * The database sorts the listing for the provider while batching splits its ids into chunks
     * of two; the ids still come back in one order over all chunks.
     */
    @Test
    public void testProviderSortOverBatches() throws Exception
    {
        WebApplicationTestHelper.startRegistry();
        CommonRegistry.clearInstance();
        DynamicContext common = new DynamicContext("common");
        common.updateEntry(new ContextEntry("listing-batch-active", "true"));
        common.updateEntry(new ContextEntry("listing-batch-size", "2"));
        TestRegistry.addContext(XTMRegistry.getRegistry(), "common", common);
        HibernateTestHelper db = new HibernateTestHelper(new DBTestClassGetter());
        try {
            List<Object[]> rows = new ArrayList<Object[]>();
            for (String name : new String[] { "d", "c", "b", "a" }) {
                DBEntityTest entity = new DBEntityTest();
                entity.setObjectNameTest(name);
                db.save(entity);
                rows.add(new Object[] { entity.getId() });
            }
            db.commit();
            XTMListingProjection xtmProjection = new XTMListingProjection();
            xtmProjection.setColumnNames(Arrays.asList("id"));
            xtmProjection.setRows(rows);
            XTMListingProjectionSorter sorter = new XTMListingProjectionSorter();
            sorter.setColumnName("objectNameTest");
            sorter.setXtmProjectionProvider(new XTMListingProjectionDBProvider(db.getSession(), "DBEntityTest"));
            sorter.setProviderSort(true);

            List<Object> resultIDs = new XTMListingProjectionCompiler(xtmProjection).makeSort(sorter);

            assertEquals(Arrays.asList(rows.get(3)[0], rows.get(2)[0], rows.get(1)[0], rows.get(0)[0]), resultIDs);
        }
        finally {
            db.close();
            CommonRegistry.clearInstance();
        }
    }

}
