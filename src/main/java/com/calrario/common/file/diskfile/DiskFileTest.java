/*
 * Checks that DiskFile and DiskZipFile give the path of a file relative to a base directory. The
 * base is the absolute path of "target" and every path is joined with File.separator, so the
 * expected strings hold on any platform.
 */
package com.calrario.common.file.diskfile;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

public class DiskFileTest {

    // The relative path is the same whether or not the base directory ends with a separator.
    @Test
    public void testRelativePathWithAndWithoutTrailingSeparator() {
        String baseDir = new File("target").getAbsolutePath();
        DiskFile diskFile = new DiskFile(baseDir + File.separator + "a.txt");
        diskFile.setBaseDir(baseDir);
        Assert.assertEquals("a.txt", diskFile.getRelativePath());
        diskFile.setBaseDir(baseDir + File.separator);
        Assert.assertEquals("a.txt", diskFile.getRelativePath());

        // DiskZipFile is only checked with a base that ends in a separator; "in.zip" must come out
        // without a leading separator.
        DiskZipFile diskZipFile = new DiskZipFile(baseDir + File.separator + "in.zip");
        diskZipFile.setBaseDir(baseDir + File.separator);
        Assert.assertEquals("in.zip", diskZipFile.getRelativePath());
    }
}
