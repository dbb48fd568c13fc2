package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import java.nio.file.Path;

import org.w3c.dom.Document;

/**
 * Photoshop service provides the abstraction level for the Photoshop server.
 * {@link PhotoshopServerConnector} implements this interface
 *
 */
public interface IPhotoshopService
{
    /**
     * Refresh all text layers in given psd file.
     * 
     * @param psdFilePath path determining the psd file to update layers
     */
    void refreshTextLayersInPsdFile(String psdFilePath) throws Exception;
    
    /**
     * Find all missing fonts in given psd file and replace them.
     * 
     * @param psdFilePath path determining the psd file to update fonts
     */
    void replaceAllMissingFontsInPsdFile(String psdFilePath) throws Exception;

    /**
     * Extract psd layers as they are stored in given PSD file.
     * 
     * @param psdFilePath Local path of the file.
     * @return document with XML representation of contents of layers
     * @throws Exception
     */
    public Document extractTextLayersFromPsd(String psdFilePath) throws Exception;

    /**
     * Update text in psd layers in PSD file with new translations
     * 
     * @param psdFilePath Local path of the file.
     * @param translatedXmlLayersDocument document with translations
     * 
     * @throws Exception
     */
    public void updateTextLayersWithTranslations(String psdFilePath, Document translatedXmlLayersDocument) throws Exception;
    
    /**
     * Method converts source file toward target file with PDF extension
     * @param psdFilePath
     * @return returns {@link Path} of the converted PDF file.
     * @throws Exception
     */
    Path convertPsdToPdf(String psdFilePath) throws Exception;
}
