/*
 * Stand-in for com.aspose.cells.CellsHelper: A1-style cell names, and the folder of TrueType fonts
 * that the PDF output embeds.
 */
package com.aspose.cells;

import java.io.File;

import org.apache.poi.ss.util.CellReference;

public class CellsHelper {
    private static volatile String fontDir;

    private CellsHelper() {
    }

    /** Row 0, column 2 gives "C1". */
    public static String cellIndexToName(int row, int column) {
        return new CellReference(row, column).formatAsString();
    }

    public static void setFontDir(String dir) {
        fontDir = dir;
    }

    /** The .ttf file in the font folder named after the font (bold first tries "bd", "-bold" and "b"), or null. */
    static File findFont(String name, boolean bold) {
        String folder = fontDir;
        if (folder == null || name == null) {
            return null;
        }
        String plain = name.replace(" ", "").toLowerCase();
        String[] candidates = bold ? new String[] {plain + "bd", plain + "-bold", plain + "b", plain} : new String[] {plain, plain + "-regular"};
        File[] files = new File(folder).listFiles((dir, file) -> file.toLowerCase().endsWith(".ttf"));
        for (String candidate : candidates) {
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().toLowerCase().equals(candidate + ".ttf")) {
                    return file;
                }
            }
        }
        return null;
    }
}
