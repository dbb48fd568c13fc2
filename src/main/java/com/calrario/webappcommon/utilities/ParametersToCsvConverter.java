/*
 * Turns an array of text lines into a downloadable CSV: prepareCsvContent joins the kept lines
 * with newline terminators, and prepareCsvFile encodes that text as UTF-8 and wraps it in a
 * single-entry download pack named after the filename plus .csv.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;
import com.calrario.webappcommon.utilities.dto.StreamDownloadTO;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

/**
 * The Class ParametersToCsvConverter.
 */
public class ParametersToCsvConverter {

  /** Class logger. */
  private static XTMLogger logger = new XTMLogger(ParametersToCsvConverter.class);

  /** 
   * Transform a list of csvlines into a csv file.
   *
   * @param csvlines a list of csvlines
   * @param filename the filename
   *
   * @return the download information containing the csv file
   */
  public static GeneralDownloadPack prepareCsvFile(String[] csvlines, String filename){
    GeneralDownloadPack downloadPack = new GeneralDownloadPack();
    
    StringBuilder csvBuilder = prepareCsvContent(csvlines);

    try {
      // The whole file is held in memory as bytes; if UTF-8 were rejected the pack would keep its
      // output name but carry no download entry.
      StreamDownloadTO downloadDTO = new StreamDownloadTO(filename + ".csv", new ByteArrayInputStream(csvBuilder.toString().getBytes("UTF-8")));
      downloadPack.addDownloadDTO(downloadDTO);
    } catch (UnsupportedEncodingException e) {
      logger.fatal(e.getMessage(), e);
    }
    
    // The .csv suffix is appended here as well, so callers pass the name without an extension.
    downloadPack.setOutputFileName(filename + ".csv");
    
    return downloadPack;
  }

  /**
   * Prepare csv content.
   *
   * @param csvlines the csvlines
   * @return  csv content
   */
  public static StringBuilder prepareCsvContent(String[] csvlines) {
    StringBuilder csvBuilder = new StringBuilder();
    for (String csvLine : csvlines){
      // Null and empty lines are dropped, so {"a,b", "", null, "c"} yields "a,b\nc\n"; every kept
      // line, the last included, ends with a newline.
      if (csvLine != null && csvLine.length() > 0){
        csvBuilder.append(csvLine).append("\n");
      }
    }
    return csvBuilder;
  }
  
}
