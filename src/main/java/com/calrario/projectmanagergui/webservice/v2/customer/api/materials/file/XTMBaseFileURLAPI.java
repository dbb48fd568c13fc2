/*
 * Extends XTMBaseFileAPI so that a file is referenced by a URL location instead of being carried
 * as bytes, adding one field and its accessors.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.file;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

/**
 * Only the subclass's own property is listed here, and JAXB writes the inherited XTMBaseFileAPI
 * elements before it.
 */
@XmlType(propOrder = { "fileURL" })
public class XTMBaseFileURLAPI extends XTMBaseFileAPI implements Serializable
{

  private URL fileURL;

  public URL getFileURL()
  {
    return fileURL;
  }

  public void setFileURL(URL fileURL)
  {
    this.fileURL = fileURL;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("XTMBaseFileURLAPI [fileURL=").append(fileURL).append(", XTMBaseFileAPI=")
        .append(super.toString()).append("]");
    return builder.toString();
  }

}
