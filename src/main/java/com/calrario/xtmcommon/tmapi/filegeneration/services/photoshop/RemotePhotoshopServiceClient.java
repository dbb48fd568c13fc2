/*
 * Carries out each Photoshop operation by sending a file to the remote converter through
 * connectionTO.convertRemote, using one of the operation ids from PhotoshopServerConnectionTO and
 * a chosen target file. Refresh and font replacement overwrite the psd in place. Extraction goes
 * through a temporary "<psd>.xml". Updates zip the psd together with the translated XML and get
 * the new psd back at the original path. PDF conversion writes "<psd>.pdf".
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.zip.Zip64Utils;
import com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.InDesignServerConnectorException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;

public class RemotePhotoshopServiceClient implements IPhotoshopService
{
    private PhotoshopServerConnectionTO connectionTO;

    public RemotePhotoshopServiceClient(PhotoshopServerConnectionTO connectionTO)
    {
        super();
        this.connectionTO = connectionTO;
    }

    @Override
    public void refreshTextLayersInPsdFile(String psdFilePath) throws Exception
    {
        // Source and target are the same path, so the server's result replaces the original psd.
        remoteConvert(psdFilePath, psdFilePath, PhotoshopServerConnectionTO.PSD_REFRESH_LAYERS);
    }
    
    @Override
    public void replaceAllMissingFontsInPsdFile(String psdFilePath) throws Exception 
    {
        remoteConvert(psdFilePath, psdFilePath, PhotoshopServerConnectionTO.PSD_UPDATE_FONTS);
    }

    @Override
    public Document extractTextLayersFromPsd(String psdFilePath) throws Exception
    {
        File layersXmlFile = new File(psdFilePath + ".xml");

        remoteConvert(psdFilePath, layersXmlFile.getAbsolutePath(), PhotoshopServerConnectionTO.PSD_TO_XML_CONVERSION);

        // A missing or empty result file means the conversion produced nothing usable, even when
        // convertRemote returned normally.
        if(!layersXmlFile.exists() || layersXmlFile.length() == 0) {
            throw new IOException("XML file with psd layers wasn't created.");
        }
        else
        {
            Document result;
            try
            {
                // Parse errors propagate without a retry, and the finally block still deletes the
                // sidecar.
                result = XMLUtils.readDocumentFromFile(layersXmlFile, false);
            }
            finally
            {
                FileUtils.deleteQuietly(layersXmlFile);
            }

            return result;
        }
    }

    @Override
    public void updateTextLayersWithTranslations(String psdFilePath, Document translatedXmlLayersDocument) throws Exception
    {
        File layersXmlFile = new File(psdFilePath + ".xml");
        File psdFile = new File(psdFilePath);
        // A uniquely named temporary zip keeps concurrent updates of different psd files apart.
        // Both the zip and the XML are removed in the finally block.
        File sourceZipFile = Files.createTempFile("psdPackage", ".zip").toFile();
        try
        {
            String layersXmlFilePath = layersXmlFile.getAbsolutePath();
            XMLUtils.serializeDocumentToFile(translatedXmlLayersDocument, false, layersXmlFilePath);

            // The package holds the original psd plus the translated XML, as the
            // XML_TO_PSD_CONVERSION operation requires. The returned psd overwrites psdFilePath.
            Zip64Utils.zipFiles(Arrays.asList(psdFile, layersXmlFile), sourceZipFile, false);

            remoteConvert(sourceZipFile.getAbsolutePath(), psdFilePath, PhotoshopServerConnectionTO.XML_TO_PSD_CONVERSION);
        }
        finally
        {
            FileUtils.deleteQuietly(sourceZipFile);
            FileUtils.deleteQuietly(layersXmlFile);
        }
    }
    
    @Override
    public Path convertPsdToPdf(String psdFilePath) throws Exception
    {
        String pdfFilePath = psdFilePath + ".pdf";
        // The returned path is built from the psd path whatever the server wrote.
        remoteConvert(psdFilePath, pdfFilePath, PhotoshopServerConnectionTO.PSD_TO_PDF_CONVERSION);
        Path pdfFile = Paths.get(pdfFilePath);
        return pdfFile;
    }

    /**
     * A ProcessorException from the remote call is wrapped with the source and target file names.
     * Runtime exceptions pass through unchanged.
     */
    private void remoteConvert(String sourceFilePath, String targetFilePath, String operationType) throws InDesignServerConnectorException
    {
        File sourceFile = new File(sourceFilePath);
        File targetFile = new File(targetFilePath);

        try
        {
            connectionTO.convertRemote(sourceFile, targetFile, null, null, operationType);
        }
        catch (ProcessorException e)
        {
            throw new InDesignServerConnectorException("Could not remote convert " + sourceFile.getName()
                                                    + " to " + targetFile.getName(), e);
        }
    }
}
