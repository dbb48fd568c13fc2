/*
 * File entry whose content is given by a URL instead of attached data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={"fileURL"})
public class XTMFileURLAPI
  extends XTMFileAPI implements Serializable
{
  // Stored as given; nothing here opens, fetches or checks the URL.
  private URL fileURL;
  
  public URL getFileURL()
  {
    return this.fileURL;
  }
  
  public void setFileURL(URL fileURL)
  {
    this.fileURL = fileURL;
  }
  
  public String toString()
  {
    return "XTMFileURLAPI [fileURL=" + this.fileURL + ", XTMFileAPI=" + super.toString() + "]";
  }
}
