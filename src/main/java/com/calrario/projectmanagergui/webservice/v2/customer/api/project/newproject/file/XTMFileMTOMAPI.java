/*
 * File entry that carries its content as a DataHandler, which JAXB can send as an MTOM binary
 * attachment instead of inline text.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.file;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder={"fileMTOM"})
public class XTMFileMTOMAPI
  extends XTMFileAPI implements Serializable
{
  // Holds a handle to the content, not the bytes themselves.
  private DataHandler fileMTOM;
  
  public DataHandler getFileMTOM()
  {
    return this.fileMTOM;
  }
  
  public void setFileMTOM(DataHandler fileMTOM)
  {
    this.fileMTOM = fileMTOM;
  }
  
  public String toString()
  {
    return "XTMFileMTOMAPI [fileMTOM=" + this.fileMTOM + ", XTMFileAPI=" + super.toString() + "]";
  }
}
