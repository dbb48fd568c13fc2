/*
 * Builds the fixed projections the compiler tests run on, each a list of column names plus rows
 * stored as Object arrays by column position. The first and second fixtures share an id column,
 * with ids 2 and 4 present in both, for the sum and merge tests. The third fixture mixes strings,
 * ints, booleans, dates and null cells for the sort tests. A printing helper dumps any projection
 * to standard output.
 */
package com.calrario.xtmlistingprojection;

import com.ibm.icu.util.Calendar;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class XTMListingProjectionCompilerTestHelper
{
    /**
     * Three constants; the third fixture's "enum type" column holds the plain Integer values 1 and
     * 2, not these constants.
     */
    public static enum TestProjectionEnum
    {
        ENUM1,
        ENUM2,
        ENUM3
    }

    /**
     * Metoda generuje projekcję z danymi testowymi, id, name, description.
     * 
     * @return Projekcja z danymi test.
     */
    public static XTMListingProjection obtainTest1XTMListingProjection()
    {
        // Ids are stored as Long, so the tests' comparisons with 1L to 4L rely on that boxed type.
        XTMListingProjection xtmProjections = new XTMListingProjection();

        List<String> columnNames = new ArrayList<String>();
        columnNames.add("id");
        columnNames.add("name");
        columnNames.add("description");
        xtmProjections.setColumnNames(columnNames);

        List<Object[]> rows = new ArrayList<Object[]>();
        Object[] row1 = new Object[3];
        row1[0] = 1L;
        row1[1] = "row1";
        row1[2] = "Test row 1";
        rows.add(row1);
        Object[] row2 = new Object[3];
        row2[0] = 2L;
        row2[1] = "row2";
        row2[2] = "Test row 2";
        rows.add(row2);
        Object[] row3 = new Object[3];
        row3[0] = 3L;
        row3[1] = "row3";
        row3[2] = "Test row 3";
        rows.add(row3);
        Object[] row4 = new Object[3];
        row4[0] = 4L;
        row4[1] = "row4";
        row4[2] = "Test row 4";
        rows.add(row4);

        xtmProjections.setRows(rows);

        return xtmProjections;
    }

    /**
     * Metoda generuje projekcję z danymi testowymi, rowId, active, label, id.
     * 
     * @return Projekcja z danymi test.
     */
    public static XTMListingProjection obtainTest2XTMListingProjection()
    {
        // Id is placed last here, so a merge or sum must locate it by name rather than by
        // position. Ids 2 and 4 overlap the first fixture; 5 does not.
        XTMListingProjection xtmProjections = new XTMListingProjection();

        List<String> columnNames = new ArrayList<String>();
        columnNames.add("rowId");
        columnNames.add("active");
        columnNames.add("label");
        columnNames.add("id");
        xtmProjections.setColumnNames(columnNames);

        List<Object[]> rows = new ArrayList<Object[]>();
        Object[] row1 = new Object[4];
        row1[0] = 100L;
        row1[1] = true;
        row1[2] = "ROW#1";
        row1[3] = 2L;
        rows.add(row1);
        Object[] row2 = new Object[4];
        row2[0] = 101L;
        row2[1] = false;
        row2[2] = "ROW#2";
        row2[3] = 4L;
        rows.add(row2);
        Object[] row3 = new Object[4];
        row3[0] = 102L;
        row3[1] = true;
        row3[2] = "ROW#3";
        row3[3] = 5L;
        rows.add(row3);

        xtmProjections.setRows(rows);

        return xtmProjections;
    }

    /**
     * Metoda generuje projekcję z danymi testowymi, id, name, description, enum type, active, date
     * 
     * @return Projekcja z danymi test.
     */
    public static XTMListingProjection obtainTest3XTMListingProjection()
    {
        XTMListingProjection xtmProjections = new XTMListingProjection();

        // Four dates one day apart, starting from now. Only their relative order d1 < d2 < d3 < d4
        // matters, and they are handed to rows out of insertion order so a date sort reorders the
        // rows.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        Date d1 = c.getTime();
        c.add(Calendar.DATE, 1);
        Date d2 = c.getTime();
        c.add(Calendar.DATE, 1);
        Date d3 = c.getTime();
        c.add(Calendar.DATE, 1);
        Date d4 = c.getTime();

        List<String> columnNames = new ArrayList<String>();
        columnNames.add("id");
        columnNames.add("name");
        columnNames.add("description");
        columnNames.add("enum type");
        columnNames.add("active");
        columnNames.add("date");
        xtmProjections.setColumnNames(columnNames);

        List<Object[]> rows = new ArrayList<Object[]>();
        Object[] row1 = new Object[6];
        row1[0] = 1L;
        row1[1] = "cos";
        row1[2] = "brak opisu";
        row1[3] = 1;
        row1[4] = true;
        row1[5] = d2;
        rows.add(row1);
        // Index 0 is never set, so this row's id is null. Row 3 likewise leaves description and
        // enum type null, and row 4 leaves active null; these nulls test where each comparator
        // places null.
        Object[] row2 = new Object[6];
        row2[1] = "nic";
        row2[2] = "z opisem";
        row2[3] = 2;
        row2[4] = false;
        row2[5] = d4;
        rows.add(row2);
        Object[] row3 = new Object[6];
        row3[0] = 3L;
        row3[1] = "brak";
        row3[4] = true;
        row3[5] = d1;
        rows.add(row3);
        Object[] row4 = new Object[6];
        row4[0] = 4L;
        row4[1] = "test";
        row4[2] = "Test opis 2";
        row4[3] = 1;
        row4[5] = d3;
        rows.add(row4);

        xtmProjections.setRows(rows);

        return xtmProjections;
    }

    /**
     * Metoda wypisuje sformatowaną projekcję na standardowe wyjście.
     * 
     * @param xtmProjection Projekcja do wypisania.
     */
    public static void printProjection(XTMListingProjection xtmProjection)
    {
        // Cells are joined with a tab after each one, including the last. String concatenation
        // prints null cells, and a null projection, as "null".
        if (xtmProjection != null) {
            System.out.println("XTMListingProjection: ");
            StringBuilder columnNames = new StringBuilder();
            for (String columnName : xtmProjection.getColumnNames()) {
                columnNames.append(columnName + "\t");
            }
            System.out.println(columnNames);
            for (Object[] row : xtmProjection.getRows()) {
                StringBuilder rowStr = new StringBuilder();
                for (Object column : row) {
                    rowStr.append(column + "\t");
                }
                System.out.println(rowStr);
            }
        }
        else {
            System.out.println("XTMListingProjection: " + xtmProjection);
        }
    }
}
