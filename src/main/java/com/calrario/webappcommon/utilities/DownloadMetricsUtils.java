package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.uuid.UUIDGenerator;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * All methods from this class are used to prepare proper file to download with data metrics.
 * Data are gathered from Request parameters.
 *
 */
public class DownloadMetricsUtils {

    private static final XTMLogger LOGGER = new XTMLogger(DownloadMetricsUtils.class);
    
    /**
     * Converts prepared parameters into a CSV or Excel file and stores it in the session.
     * CSV is used when requested or when the Aspose license is not loaded.
     *
     * @param request servlet request
     * @param filename name of the file to prepare
     * @return file id to return to browser
     */
    public static String prepareMetricsToDownload(HttpServletRequest request, String filename,
            boolean isDownloadSimpleFiles,  boolean showTimeForStatistics) {
        String result = null;
        String statisticsStr = request.getParameter("statistics");
        boolean isStatistics = statisticsStr != null && Boolean.valueOf(statisticsStr);
        String[] csvlines = request.getParameterValues("csvline");
        String type = request.getParameter("targetFileType");
        LOGGER.info("Prepare download CSV file servlet invoked for file: " + filename);
        
        GeneralDownloadPack downloadPack = null;
        if (csvlines != null) {
            if ("csv".equals(type) || !ParametersToExcelFileConverter.isCellsLicenseLoaded()) {
                downloadPack = ParametersToCsvConverter.prepareCsvFile(csvlines, filename);
                if (!ParametersToExcelFileConverter.isCellsLicenseLoaded()) {
                    LOGGER.error("Aspose license not loaded.");
                }
            } else {
                downloadPack = ParametersToExcelFileConverter.prepareExcelFile(csvlines, filename,
                        isStatistics, showTimeForStatistics);                
            }      
            if (!ArrayUtils.isEmpty(downloadPack.getDownloadDTOs())) {
                downloadPack.setDownloadSimpleFiles(isDownloadSimpleFiles);
                String id = UUIDGenerator.generate();
                request.getSession().setAttribute(id, downloadPack);
                result = "{response.fileId='" + id + "'}";
            }
        }
        return result;
    }

    
    /**
     * Download data metrics contained in generated file depending on the file type.
     *
     * @param request servlet request
     * @param isDownloadSimpleFiles defines if target file should be returned
     *                              in simple form (no zipped)
     * @return pack with downloaded data metrics file which will be consumed
     *         on view level
     */
    public static GeneralDownloadPack downloadPreparedMetrics(HttpServletRequest request,
            boolean isDownloadSimpleFiles) {
        String fileId = request.getParameter("fileId");
        GeneralDownloadPack downloadPack = (GeneralDownloadPack) request.getSession().getAttribute(fileId);
        if (null != downloadPack) {
            downloadPack.setDownloadSimpleFiles(isDownloadSimpleFiles);
        }
        request.getSession().removeAttribute(fileId);
        return downloadPack;
    }
}
