/*
 * Checks where XTMFileService puts project files under target/xtm-data once the test registry is
 * running, and how a project folder is copied to backup. Each test starts the registry as its
 * first step, before it asks for a service.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Test;

/**
 * Stores a project XLIFF through the file service configured from conf/ and finds it again, also for a project
 * without a customer; backs a project folder up under its own name.
 */
public class FileProjectsServiceTest {

    @Test
    public void savedXliffIsFoundAgainUnderTheConfiguredDataDirectory() throws Exception {
        WebApplicationTestHelper.startRegistry();
        // The arguments null, client1, 7 and 42 lead to target/xtm-data/client1/projects/7/42, the
        // folder the assertion below checks.
        FileProjectsService service = XTMFileService.getProjectsFileService( null, "client1", "7", "42" );

        String saved = service.saveXliffFile( new ByteArrayInputStream( "<xliff/>".getBytes( StandardCharsets.UTF_8 ) ), "a.xlf" );
        String projectDirectory = new File( "target/xtm-data/client1/projects/7/42" ).getAbsolutePath();
        // The saved path is absolute and lies in the project's Xliffs folder. The path itself
        // serves as the failure message.
        Assert.assertTrue( saved, saved.startsWith( projectDirectory + File.separator + "Xliffs" + File.separator ) );

        // Making the path relative and then absolute again must reach the same file, whose text is
        // still <xliff/>.
        String relative = service.getRelativeXliffImportFilePath( saved );
        File found = new File( service.getAbsoluteXliffImportFilePath( relative ) );
        Assert.assertEquals( "<xliff/>", FileUtils.readFileToString( found, StandardCharsets.UTF_8 ) );
        // The Lucene base directory comes back as the configured relative string and is not made
        // absolute.
        Assert.assertEquals( "target/xtm-data/lucene", XTMFileService.getFinalBaseDataDirectory( null, FileManagerDirectoriesEnum.LUCENE ) );
    }

    @Test
    public void projectWithoutCustomerIsStoredInTheUnknownCustomerFolder() throws Exception {
        WebApplicationTestHelper.startRegistry();
        // A null customer id puts the project under UNKNOWN in place of a customer folder.
        FileProjectsService service = XTMFileService.getProjectsFileService( null, "client1", null, "42" );

        String saved = service.saveXliffFile( new ByteArrayInputStream( "<xliff/>".getBytes( StandardCharsets.UTF_8 ) ), "a.xlf" );
        String projectDirectory = new File( "target/xtm-data/client1/projects/UNKNOWN/42" ).getAbsolutePath();
        Assert.assertTrue( saved, saved.startsWith( projectDirectory + File.separator ) );
    }

    @Test
    public void projectFolderIsBackedUpUnderItsWholeName() throws Exception {
        WebApplicationTestHelper.startRegistry();
        File projects = new File( "target/xtm-data/backupclient/projects" );
        // Deleting the client's projects folder first keeps backups from earlier runs out of the
        // count.
        FileUtils.deleteDirectory( projects );
        FileProjectsService service = XTMFileService.getProjectsFileService( null, "backupclient", "7", "42" );

        service.saveCustomerDetails( "acme" );
        service.saveCustomerDetails( "acme" );
        String[] backups = new File( projects, "backup" ).list();
        Assert.assertEquals( 1, backups.length );
        // The backup name keeps the whole project id 42, followed by four digits and an
        // underscore: 421234_x matches, but 4212_x does not.
        Assert.assertTrue( backups[0], backups[0].matches( "42\\d{4}_.*" ) );
        Assert.assertTrue( new File( projects, "backup/" + backups[0] + "/acme.xml" ).isFile() );
    }
}
