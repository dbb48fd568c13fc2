/*
 * Offers the two public entry points for TIPP handling. buildRequestTipp turns the data provider
 * into a manifest, packs the bilingual and reference files with it into a TIPP file, and then
 * describes that file using the in-memory manifest. unpackTipp extracts a TIPP file and describes
 * the resulting directory by reading its manifest.xml again. Both return a TippDescriptor and
 * report manifest and I/O failures as TippException, while unsupported versions pass through as
 * TippUnsupportedVersionException.
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.xtmcommon.tipp.dto.TippDescriptor;
import com.calrario.xtmcommon.tipp.exceptions.TippException;
import com.calrario.xtmcommon.tipp.exceptions.TippManifestException;
import com.calrario.xtmcommon.tipp.exceptions.TippUnsupportedVersionException;
import com.calrario.xtmcommon.tipp.v15.TippManifest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * TIPP Manager.
 * <p/>
 * Builds request TIPP packages and unpacks TIPP packages.
 * <p/>
 */
public class TippManager {
    /**
     * Builds a request TIPP package, creating its manifest from the data provider.
     *
     * @param   downloadDirectoryPath   path of the directory where the TIPP is created
     * @param   baseTippFileName    base name of the resulting TIPP file (w/o extension)
     * @param   tippRequestDataProvider      provider of the request data
     * @return  results of the TIPP building
     * @throws  TippException     thrown if a problem occurred during the package creation
     * @throws  TippUnsupportedVersionException     thrown when an unsupported version of the TIPP is detected
     */
    public static TippDescriptor buildRequestTipp(String downloadDirectoryPath, String baseTippFileName,
                                           ITippRequestDataProvider tippRequestDataProvider)
            throws TippException, TippUnsupportedVersionException {
        TippDescriptor result = null;
        try {
            //create the manifest object
            TippManifest tippManifest = TippManifestRequestBuilder.buildRequestManifest(tippRequestDataProvider);
            //pack the tipp
            String tippFileName = TippPacker.packTipp(downloadDirectoryPath, baseTippFileName,
                    tippRequestDataProvider.getFiles(), tippRequestDataProvider.getReferenceFiles(), tippManifest);

            //create the descriptor object
            TippDescriptorCreator descriptorCreator = new TippDescriptorCreator();
            // The packer returns only a file name, so the path is rebuilt against the download
            // directory. The provider's files are passed again so the descriptor lists them
            // directly, instead of scanning a bilingual folder through resourcesDir, which is set
            // only for unpacked TIPPs.
            descriptorCreator.createPackedTippDescriptor(new File(downloadDirectoryPath, tippFileName), tippManifest,
                    tippRequestDataProvider.getFiles());
            //return the results
            result = descriptorCreator.getResultDescriptor();
        } catch (TippManifestException e) {
            // Checked failures while building and packing are wrapped in a TippException built
            // from the original, so callers handle one exception type.
            throw new TippException(e);
        } catch (FileNotFoundException e) {
            throw new TippException(e);
        } catch (IOException e) {
            throw new TippException(e);
        }
        return result;
    }

    /**
     * Unpacks TIPP file
     *
     * @param tippFilePath - to TIPP file
     * @return descriptor of the unpacked TIPP
     * @throws TippException - something wrong with a file or unzipping
     * @throws TippUnsupportedVersionException - something wrong with the manifest
     */
    public static TippDescriptor unpackTipp(String tippFilePath)
            throws TippException, TippUnsupportedVersionException {
        TippDescriptor result = null;
        final File tippFile = new File(tippFilePath);
        // Converts the path and delegates to the File overload, so both entry points behave the
        // same way.
        result = unpackTipp(tippFile);
        return result;
    }

    /**
     * Unpacks a packed TIPP package and creates the descriptor of the package.
     *
     * @param   tippFile    packed TIPP package
     * @return  results of the TIPP unpacking
     * @throws  TippException       thrown when an error occurs during the package unpacking
     * @throws  TippUnsupportedVersionException     thrown when an unsupported version of the TIPP is detected
     */
    public static TippDescriptor unpackTipp(File tippFile)
            throws TippException, TippUnsupportedVersionException {
        TippDescriptor result = null;
        try {
            //unpack the TIPP package
            File tippUnpackedDir = TippPacker.unpackTipp(tippFile);
            //create the descriptor of the unpacked TIPP
            TippDescriptorCreator descriptorCreator = new TippDescriptorCreator();
            // The descriptor's TIPP is the extracted directory, not the original file, and its
            // manifest is read from disk there.
            descriptorCreator.createUnpackedTippDescriptor(tippUnpackedDir);
            result = descriptorCreator.getResultDescriptor();
        } catch (IOException e) {
            // I/O failures during extraction are wrapped in TippException just as in
            // buildRequestTipp.
            throw new TippException(e);
        }
        return result;
    }
}
