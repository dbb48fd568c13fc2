/*
 * Extends XTMBaseFileAPI with file content held as a DataHandler, which JAXB binds to binary data
 * that an MTOM-enabled endpoint can send as an attachment instead of inline text.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.file;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "fileMTOM" })
public class XTMBaseFileMTOMAPI extends XTMBaseFileAPI implements Serializable
{

  private DataHandler fileMTOM;

  public DataHandler getFileMTOM()
  {
    return fileMTOM;
  }

  public void setFileMTOM(DataHandler fileMTOM)
  {
    this.fileMTOM = fileMTOM;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // The subclass field is printed first, and the inherited text is nested inside the same
    // bracket pair.
    builder.append("XTMBaseFileMTOMAPI [fileMTOM=").append(fileMTOM).append(", XTMBaseFileAPI=")
        .append(super.toString()).append("]");
    return builder.toString();
  }
  
  
  
}
