/*
 * Abstract download endpoint that turns the repeated csvline request parameters into either a CSV
 * file or an Excel file and writes a success response to the servlet's output. The Aspose licence
 * is loaded once when the class is initialised, and that outcome decides whether the Excel path
 * can be taken at all. Subclasses supply the final filename and whether statistics timing is
 * shown; the converter classes build the actual file.
 */
package com.calrario.webappcommon.utilities;

import com.aspose.cells.License;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;
import com.calrario.webappcommon.utilities.dto.IGeneralDownload;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;

import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * Download csv file.
 * 
 */
public abstract class ParametersToCsvDownloadServlet extends GeneralDownloadServlet {

  /** Logger. */
  private static final XTMLogger LOGGER = new XTMLogger(ParametersToCsvDownloadServlet.class);

  /** Version id */
  private static final long serialVersionUID = -1639457486262318368L;
  
  /** Flag to store the check of aspose cells license. */
  private static boolean cellsLicenseLoaded;

  static {
    // Any failure, a missing licence resource included, is only logged, so class initialisation
    // still completes and every later request falls back to CSV.
    try {
      InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
      License license = new License();
      license.setLicense(is);
      cellsLicenseLoaded = true;
    } catch (Exception e) {
      LOGGER.error("Cannot load cells aspose license", e);
      //The flag keeps its default value false
    }
  }

  /**
   * Real method to implement the proper changes in the downDTO object.
   *
   * @param request the HTTP Request object
   * @return the general download pack
   */
  @Override
  public GeneralDownloadPack mainExecute(HttpServletRequest request) {

    String[] csvlines = request.getParameterValues("csvline");
    String filename = request.getParameter("filename");
    String type = request.getParameter("targetFileType");
    
    // A non-empty name from the subclass overrides the filename parameter; an empty or null result
    // keeps the request's value.
    String generatedFilename = obtainFilename(request, filename);
    if (!TextUtils.isEmpty(generatedFilename)) {
      filename = generatedFilename;
    }
    
    LOGGER.info("Download CSV file servlet invoked for file: " + filename);

    
    GeneralDownloadPack downloadPack = null;
    // With no csvline parameters nothing is generated, no success response is written and null is
    // returned.
    if (csvlines != null){
      //If aspose license cannot be loaded, we will not generate xlsx.
      if ("csv".equals(type) || !cellsLicenseLoaded) {
        downloadPack = ParametersToCsvConverter.prepareCsvFile(csvlines, filename);
        if (!cellsLicenseLoaded) {
           LOGGER.error("Aspose license not loaded.");
        }
      } else {
        boolean showTimeForStatistics = isShowTimeForStatistics(request);
        // The third argument is always true on this path; only the statistics-timing flag comes
        // from the subclass.
        downloadPack = ParametersToExcelFileConverter.prepareExcelFile(csvlines, filename, true, showTimeForStatistics);
      }
      
      // Adds a success response to the request's output buffer before the pack is returned.
      prepareResponse(request, downloadPack.getDownloadDTOs());
      
      return downloadPack;
    }else{
      return null;
    }
  }
  
  /**
   * Checks if show time for statistics.
   * @param request servlet request
   * @return if show time for statistics
   */
  protected abstract boolean isShowTimeForStatistics(HttpServletRequest request);

  /**
   * Appends a success response to the output of the request.
   * @param request The request object
   * @param downloadDTOs the array of download DTOs
   */
  private void prepareResponse(HttpServletRequest request, List<IGeneralDownload> downloadDTOs) {
    getOutputString(request).append(ServletResponseUtils.prepareSuccessResponse(new StringBuilder()));
  }
  
  /**
   * Obtains the excel filename.
   * @param request servlet request
   * @param filename the requested filename
   * @return filename the filename
   */
  public abstract String obtainFilename(HttpServletRequest request, String filename);
}
