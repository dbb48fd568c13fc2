/*
 * Reference-materials response that returns the file content itself as a DataHandler, adding this
 * one binary field to the inherited XTMReferenceMaterialsBaseResponseAPI data for MTOM-style
 * transfer.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "fileMTOM" })
public class XTMReferenceMaterialsMTOMResponseAPI extends XTMReferenceMaterialsBaseResponseAPI implements Serializable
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
    // The inherited text is appended directly after the DataHandler value with no separator
    // between them, and the closing bracket follows it.
    builder.append("XTMReferenceMaterialsMTOMResponseAPI [fileMTOM=").append(fileMTOM).append(super.toString())
        .append("]");
    return builder.toString();
  }

}
