/*
 * Builds a request TIPP into a temporary download folder from one small XLIFF given by
 * TippManagerDataProviderTest1. It then unpacks the package and checks that type, UUID, languages,
 * strictness and the single file's content survive the round trip.
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.xtmcommon.tipp.dto.TippDescriptor;
import com.calrario.xtmcommon.tipp.dto.TippType;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a request TIPP from a small file and reads the package back through TippManager.
 */
public class TippManagerRoundTripTest {

    /**
     * The rule creates a fresh folder for each test and deletes it afterwards, so built packages
     * do not carry over between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void builtRequestTippUnpacksWithItsManifestAndFiles() throws Exception {
        File xliff = folder.newFile( "simple1.xliff" );
        FileUtils.writeStringToFile( xliff, "<xliff version=\"1.2\"/>", StandardCharsets.UTF_8 );
        File downloadDirectory = folder.newFolder( "download" );

        TippDescriptor built = TippManager.buildRequestTipp( downloadDirectory.getPath(), "tipp_test",
                new TippManagerDataProviderTest1( xliff ) );
        // The package is written into the given directory under the name plus .tipp.
        Assert.assertEquals( new File( downloadDirectory, "tipp_test.tipp" ), built.getTipp() );

        TippDescriptor unpacked = TippManager.unpackTipp( built.getTipp() );
        Assert.assertEquals( TippType.REQUEST, unpacked.getType() );
        Assert.assertEquals( built.getUuid(), unpacked.getUuid() );
        Assert.assertEquals( "en-GB", unpacked.getSourceLanguage() );
        Assert.assertEquals( "pl-PL", unpacked.getTargetLanguage() );
        Assert.assertTrue( unpacked.isStrict() );
        Assert.assertEquals( 1, unpacked.getFiles().size() );
        Assert.assertEquals( "<xliff version=\"1.2\"/>",
                FileUtils.readFileToString( unpacked.getFiles().get( 0 ).getFile(), StandardCharsets.UTF_8 ) );
        // getTipp of the unpacked descriptor is a directory, which holds the file under
        // resources/reference.
        Assert.assertTrue( new File( unpacked.getTipp(), "resources/reference/simple1.xliff" ).isFile() );
    }
}
