/*
 * Holds the settings every converter connection shares: a conversion type, a flag saying whether a
 * remote converter is configured, and a pluggable IRemoteConversion that does the actual work. A
 * caller first registers a conversion with provideRemoteConversion and then calls convertRemote.
 * convertRemote forwards the files and hints together with the stored conversion type. Connector
 * classes read isRemoteConnectionAvailable to decide whether the remote route may be chosen.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services;

import com.calrario.common.process.ProcessorException;

import java.io.File;
import java.io.Serializable;

/**
 * A root class for all remote file converter connection Transfer Object. It provides access to all
 * common members of all connection Transfer Object.
 */
public abstract class RemoteFileConverterConnectionTO implements Serializable {

    private static final long serialVersionUID = 565986425289652446L;

    /**
     * Null when the no-argument constructor is used. Otherwise it is passed unchanged as the last
     * argument of every convert call.
     */
    private RemoteConvertTypeEnum convertType;

    /**
     * Stays null until a non-null conversion is provided.
     */
    private IRemoteConversion remoteConversion;

    /**
     * Instantiates a new remote file converter connection transfer object.
     */
    public RemoteFileConverterConnectionTO() {
    }

    /**
     * Instantiates a new remote file converter connection transfer object.
     *
     * @param convertType the conversion type of tje converter connector.
     */
    public RemoteFileConverterConnectionTO(RemoteConvertTypeEnum convertType) {
        this.convertType = convertType;
    }

    /**
     * Defaults to false, so the remote route is not chosen until a caller sets it to true.
     */
    private boolean remoteConnectionAvailable;

    /**
     * Checks if remote file converter is properly configured.
     *
     * @return true if remote file converter is configured, false otherwise.
     */
    public boolean isRemoteConnectionAvailable() {
        return remoteConnectionAvailable;
    }

    public void setRemoteConnectionAvailable(boolean remoteConnectionAvailable) {
        this.remoteConnectionAvailable = remoteConnectionAvailable;
    }

    /**
     * Triggers the process of file conversion which is to be performed remotely, for example via
     * indesign server, or acrobat pro server.
     * </p>
     * <b>Note:</b> Before this method is invoked, a file conversion implementation has to be
     * provided. Please see {@link #provideRemoteConversion} for more details.
     *
     * @param sourceFile the source file that has to be converted.
     * @param targetFile the target file to which the source file must be converted.
     * @param previewFilesZipPath the zip file to deliver additional generated preview pages
     * @param additionalDataJson - additional data in JSON form that may influence the generated
     * output. For example in documents generation the order of generated pages if not explicitly
     * prepared.
     * @param operationType the hint describing the particular process of the remote file generation
     * service.
     * @throws ProcessorException is thrown if the file conversion failed.
     */
    public void convertRemote(File sourceFile, File targetFile, String previewFilesZipPath,
            String additionalDataJson,
            String operationType) throws ProcessorException {
        // When no conversion is registered, the call returns quietly: no exception is thrown and
        // no target file is produced.
        if (remoteConversion != null) {
            // The preview zip path becomes a File only when given, and null passes through as
            // null. The Acrobat remote client relies on this, because it passes null for this path
            // and for both hints.
            File previewFilesZip = previewFilesZipPath != null ? new File(previewFilesZipPath)
                    : null;
            remoteConversion.convert(sourceFile, targetFile, previewFilesZip, additionalDataJson,
                    operationType, convertType);
        }
    }

    /**
     * Provides an implementation of the conversion logic.
     *
     * @param conversion an implementation of file conversion, which is to be invoked when {@link
     * #convertRemote} is called.
     */
    public void provideRemoteConversion(IRemoteConversion conversion) {
        // A null argument is ignored, so passing null never clears a conversion that was already
        // registered.
        if (conversion != null) {
            this.remoteConversion = conversion;
        }

    }

    /**
     * The registered conversion is rendered through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RemoteFileConverterConnectionTO [remoteConnectionAvailable=");
        builder.append(remoteConnectionAvailable);
        builder.append(", convertType=");
        builder.append(convertType);
        builder.append(", remoteConversion=");
        builder.append(remoteConversion);
        builder.append("]");
        return builder.toString();
    }

}
