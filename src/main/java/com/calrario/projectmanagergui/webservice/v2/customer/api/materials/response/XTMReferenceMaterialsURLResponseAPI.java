/*
 * Reference-materials response that points to the file by URL instead of embedding its bytes,
 * adding only fileURL to the inherited XTMReferenceMaterialsBaseResponseAPI fields.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "fileURL" })
public class XTMReferenceMaterialsURLResponseAPI extends XTMReferenceMaterialsBaseResponseAPI implements Serializable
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
    // As in the MTOM variant, super.toString() follows fileURL directly with no comma between
    // them.
    builder.append("XTMReferenceMaterialsURLResponseAPI [fileURL=").append(fileURL).append(super.toString())
        .append("]");
    return builder.toString();
  }
}
