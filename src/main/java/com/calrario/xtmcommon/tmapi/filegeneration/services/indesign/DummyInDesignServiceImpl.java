/*
 * A no-op IInDesignService: every conversion returns at once, never throws and writes no target or
 * preview files, so callers that look for output find none. It is package-private, so only classes
 * in this package can create it.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

/** Dummy implementation of IInDesignService that does nothing.
 * Declared as package private.
 */
class DummyInDesignServiceImpl implements IInDesignService {

    /**
     * A subclass in this package can override any of these methods to simulate a conversion or a
     * server failure, since each is declared to throw InDesignServerConnectorException.
     */
    @Override
    public void convertIdmlToIndd(final String sourceFilePath, final String targetFilePath) throws InDesignServerConnectorException {
        //Override when needed.
    }

    @Override
    public void convertInddToIdml(final String sourceFilePath, final String targetFilePath, final String systemPreviewDirectoryPath) throws InDesignServerConnectorException {
        //Override when needed.
    }

    @Override
    public void convertInDesignFileToPDF(final String sourceFilePath, final String targetFilePath, final String previewFilesZipPath, final String targetLanguageCode, final boolean interactive) throws InDesignServerConnectorException {
        //Override when needed.
    }

    @Override
    public void convertInDesignFileToHTML(final String sourceFilePath, final String targetFilePath, final String previewFilesZipPath, final String targetLanguageCode) throws InDesignServerConnectorException {
        //Override when needed.
    }

    @Override
    public void convertInDesignFileToEpub(final String sourceFilePath, final String targetFilePath, final String previewFilesZipPath,
                                          final InDesignToEpubConversionOptionsTO options) throws InDesignServerConnectorException {
        //Override when needed.
    }
}
