/*
 * Round-trip tests for ZipUtils. The first zips a directory tree with a skip set, restores it with
 * unzipArchiveWithindex, and checks the restored contents and that the skipped name is absent. The
 * second builds an in-memory archive whose entry name climbs out with "../". It expects unzipFile
 * to throw IOException and to write nothing outside the target.
 */
package com.calrario.common.zip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Zips a small tree into an indexed archive and unzips it again through ZipUtils.
 */
public class ZipUtilsRoundTripTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void indexedArchiveRestoresTheTreeWithoutSkippedFiles() throws IOException {
        File tree = folder.newFolder( "tree" );
        FileUtils.writeStringToFile( new File( tree, "a.txt" ), "alpha", StandardCharsets.UTF_8 );
        // The nested path checks that subdirectories are zipped and recreated; writeStringToFile
        // creates the missing sub folder itself.
        FileUtils.writeStringToFile( new File( tree, "sub/b.xml" ), "<b/>", StandardCharsets.UTF_8 );
        FileUtils.writeStringToFile( new File( tree, "skip.txt" ), "skipped", StandardCharsets.UTF_8 );
        File archive = new File( folder.getRoot(), "tree.zip" );

        // The skip set names skip.txt, which matches the file written at the root of the tree.
        ZipUtils.zipAllFilesInDirectory( tree, new FileOutputStream( archive ), Collections.singleton( "skip.txt" ) );
        File restored = folder.newFolder( "restored" );
        ZipUtils.unzipArchiveWithindex( archive, restored );

        Assert.assertEquals( "alpha", FileUtils.readFileToString( new File( restored, "a.txt" ), StandardCharsets.UTF_8 ) );
        Assert.assertEquals( "<b/>", FileUtils.readFileToString( new File( restored, "sub/b.xml" ), StandardCharsets.UTF_8 ) );
        Assert.assertFalse( new File( restored, "skip.txt" ).exists() );
    }

    @Test
    public void entryLeavingTheTargetDirectoryIsRejected() throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The single entry ../evil.txt, resolved against target, would land in the temporary root,
        // one level above it.
        ZipUtils.zipFile( zip, "../evil.txt", "x".getBytes( StandardCharsets.UTF_8 ) );
        File target = folder.newFolder( "target" );
        try {
            ZipUtils.unzipFile( new ByteArrayInputStream( zip.toByteArray() ), target );
            Assert.fail( "an entry outside the target directory must be rejected" );
        } catch( IOException expected ) {
            // Confirms that the rejection came before any bytes reached the path the entry would
            // have escaped to.
            Assert.assertFalse( new File( folder.getRoot(), "evil.txt" ).exists() );
        }
    }
}
