package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

/**
 * Interface for all interactions with InDesign server.
 */

public interface IInDesignService {

    /** Converts IDML to INDD.<br>
     * @param idmlFilePath Absolute path to an IDML file
     * @param inddFilePath Absolute path to the destination for an INDD file
     * @throws InDesignServerConnectorException
     */
    void convertIdmlToIndd(String idmlFilePath, String inddFilePath) throws InDesignServerConnectorException;

    /** Converts INDD to IDML.<br>
     * @param inddFilePath Absolute path to an INDD file
     * @param idmlFilePath Absolute path to the destination for an IDML file
     * @param systemPreviewDirectoryPath Absolute path to the system preview directory of the document
     * @throws InDesignServerConnectorException
     */
    void convertInddToIdml(String inddFilePath, String idmlFilePath, String systemPreviewDirectoryPath) throws InDesignServerConnectorException;

    /** Converts INDD to PDF.<br>
     * @param inddFilePath Absolute path to an INDD file
     * @param pdfFilePath Absolute path to the destination for an PDF file
     * @param interactivePreviewFilesZipFilePath Absolute path to write interactive preview or archive files for the document
     * @param documentLangISOCode The ISO code of document's text language.
     * @param interactive Whether to produce an interactive PDF.
     * @throws InDesignServerConnectorException
     */
    void convertInDesignFileToPDF(String inddFilePath,
                                  String pdfFilePath, String interactivePreviewFilesZipFilePath,
                                  String documentLangISOCode, boolean interactive) throws InDesignServerConnectorException;

    /** Converts INDD to HTML.<br>
     * @param inddFilePath Absolute path to an INDD file
     * @param htmlFilePath Absolute path to the destination for HTML file
     * @param interactivePreviewFilesZipFilePath Absolute path to write interactive preview or archive files for the document
     * @param documentLangISOCode The ISO code of document's text language
     * @throws InDesignServerConnectorException
     */
    void convertInDesignFileToHTML(String inddFilePath,
                                   String htmlFilePath, String interactivePreviewFilesZipFilePath,
                                   String documentLangISOCode) throws InDesignServerConnectorException;

    /** Converts INDD to EPUB.<br>
     * @param inddFilePath Absolute path to an INDD file
     * @param epubFilePath Absolute path to the destination for EPUB file
     * @param interactivePreviewFilesZipFilePath Absolute path to write interactive preview or archive files for the document
     * @param inDesignToEPUBConversionOptionsTO addtional data TO.
     * @throws InDesignServerConnectorException
     */
    void convertInDesignFileToEpub(String inddFilePath,
                                   String epubFilePath, String interactivePreviewFilesZipFilePath,
                                   InDesignToEpubConversionOptionsTO inDesignToEPUBConversionOptionsTO) throws InDesignServerConnectorException;
}
