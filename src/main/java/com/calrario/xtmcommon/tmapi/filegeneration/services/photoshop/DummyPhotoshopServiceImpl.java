/*
 * Stands in for the Photoshop service without launching any process. Refresh, font replacement and
 * layer update return at once. Extraction parses an XML file that must already exist beside the
 * psd as "<psd path>.xml". PDF conversion only builds the "<psd path>.pdf" path and never creates
 * the file.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import com.calrario.common.xml.XMLUtils;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.w3c.dom.Document;

/**
 * Stub implementation of Photoshop Service used in tests. It performs no conversions and only reads
 * an already existing layers XML file placed next to the psd file.
 */
public class DummyPhotoshopServiceImpl implements IPhotoshopService
{

    @Override
    public void refreshTextLayersInPsdFile(String psdFilePath) throws Exception
    {
        // does nothing
    }

    @Override
    public void replaceAllMissingFontsInPsdFile(String psdFilePath) throws Exception 
    {
        // does nothing
    }
    
    @Override
    public Document extractTextLayersFromPsd(String psdFilePath) throws Exception
    {
        // The sidecar XML is read but never deleted here, so the same fixture can be read again on
        // every call.
        Document result = XMLUtils.readDocumentFromFile(psdFilePath + ".xml", false);
        return result;
    }

    @Override
    public void updateTextLayersWithTranslations(String psdFilePath, Document translatedXmlLayersDocument) throws Exception
    {
        // does nothing
    }

    @Override
    public Path convertPsdToPdf(String psdFilePath) throws Exception
    {
        Path pdfFile = Paths.get(psdFilePath + ".pdf");
        return pdfFile;
    }
}
