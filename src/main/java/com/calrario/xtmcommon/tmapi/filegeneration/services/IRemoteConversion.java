package com.calrario.xtmcommon.tmapi.filegeneration.services;

import com.calrario.common.process.ProcessorException;

import java.io.File;

/**
 * An interface that allows a remote invoking of file conversion of different types. For example
 * converting a Indesign idml file to pdf via Indesign server or a PDF to JPG snapshot via Acrobat
 * Pro.
 * </p>
 * This interface is expected to be implemented on invoking side (e.g. Creator or OIBus
 * Connector side).
 */
public interface IRemoteConversion {

    /**
     * Converts a source file to target. The conversion action is specific to the conversion type.
     *
     * @param sourceFile the source file
     * @param targetFile the target file
     * @param previewFilesZip the zip file to deliver additional generated preview pages
     * @param additionalDataJson - additional data in JSON form that may influence the generated
     * output. For example in documents generation the order of generated pages if not explicitly
     * prepared.
     * @param operationType a specific operational type for the generation process. Usually a hint
     * that is used by some remote services to adjust the output generation process. For example in
     * InDesign generation the hint is usually the name of the InDesign JSX script that is to be
     * utilized by the remote generator.
     * @param convertType the type of conversion to be performed
     * @throws ProcessorException is thrown if the file conversion failed.
     */
    void convert(File sourceFile, File targetFile, File previewFilesZip, String additionalDataJson,
            String operationType, RemoteConvertTypeEnum convertType) throws ProcessorException;
}
