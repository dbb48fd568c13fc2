package com.calrario.xtmcommon.filesmanager;

/** Helper class for decision making*/
public class FileManagerDecisionMaker {

    private XTMFileServiceTO fileServiceTO;

    public FileManagerDecisionMaker(XTMFileServiceTO fileServiceTO) {
        this.fileServiceTO = fileServiceTO;
    }

    /**
     * Verifies if the current base directory is for SSD for the corresponding directory type
     * @param directoryType The directory type {@link FileManagerDirectoriesEnum}
     * @return True if the directory type is configured to go on SSD
     */
    public boolean isSSDBaseDirectoryFor(FileManagerDirectoriesEnum directoryType) {
        boolean ssdDirectory = fileServiceTO.getSsdSubdirectoriesSet().contains(directoryType);
        return ssdDirectory;
    }

    /**
     * Return the correct base directory path for the given directory type
     * @param directoryType
     * @return the correct base directory path
     */
    public String getFinalBaseDataDirectory(FileManagerDirectoriesEnum directoryType){
        String finalBaseDirectory = "";
        if (FileManagerDirectoriesEnum.LUCENE == directoryType){
            finalBaseDirectory = isSSDBaseDirectoryFor(directoryType) ? fileServiceTO.getXtmLuceneSSDDirectory() : fileServiceTO.getXtmLuceneDirectory();
        } else {
            finalBaseDirectory = isSSDBaseDirectoryFor(directoryType) ? fileServiceTO.getXtmDataSSDDirectory() : fileServiceTO.getXtmDataDirectory();
        }
        return finalBaseDirectory;
    }

    public String getFilanBaseDirectoryForLucene(FileManagerDirectoriesEnum directoryType){
          String finalBaseDirectoryLucene = isSSDBaseDirectoryFor(directoryType) ?
                  fileServiceTO.getXtmLuceneSSDDirectory() : fileServiceTO.getXtmLuceneDirectory();
          return finalBaseDirectoryLucene;
    }  
}
