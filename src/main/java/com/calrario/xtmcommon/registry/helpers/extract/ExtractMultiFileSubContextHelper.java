/*
 * Base holder for an extraction sub-context backed by a MultiFileConf, which may list files of any
 * type rather than only XML. The constructors guarantee a non-null configuration, but the setter
 * stores whatever it is given. Subclasses read the configuration through getMultiXMLConf or take
 * its first file through findFirstFile.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiFileConf;
import com.calrario.common.text.ArrayUtils;

import java.io.File;
import java.io.Serializable;

/**
 * The extract multi subcontext helper, that is used as a base class and that represents
 * any multiple files source, allowing the use of files other than xml.
 * 
 *
 */
public class ExtractMultiFileSubContextHelper implements Serializable {

  private static final long serialVersionUID = -3468837405496390702L;
  /**
   * The multi file configuration.
   */
  private MultiFileConf multiFileConf;
  
  
  /**
   * Constructor. The multi file conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi file conf of this class is not known at initialization time. 
   */
  public ExtractMultiFileSubContextHelper() {
    // An empty configuration is installed so that callers can use the helper before one is set.
    multiFileConf = new MultiFileConf();
  }

  /**
   * Constructor.
   * 
   * @param multiFileConf
   *          the multi file configuration.
   */
  public ExtractMultiFileSubContextHelper(final MultiFileConf multiFileConf) {
    this.multiFileConf = multiFileConf;
    // The argument is assigned first and then replaced if null, so the field is never left null
    // after construction.
    if (multiFileConf == null) {
      // cannot hold a null multi file configuration
      this.multiFileConf = new MultiFileConf();
    }
  }

  /**
   * Setter for the multi file configuration.
   * 
   * @param multiXMLConf
   *          the multi file configuration to set
   */
  public void setMultiXMLConf(final MultiFileConf multiXMLConf) {
    // Stored as given; unlike the constructor, null is not replaced with an empty configuration.
    this.multiFileConf = multiXMLConf;
  }


  /**
   * Getter for the multi file configuration.
   * 
   * @return the multi file configuration
   */
  public MultiFileConf getMultiXMLConf() {
    return multiFileConf;
  }

  /**
   * @return the first File from the conf files, or null if there are none. 
   */
  public File findFirstFile() {
    // getConfFiles is called twice; an empty list gives null.
    File firstFile = ArrayUtils.isEmpty(multiFileConf.getConfFiles()) ? null : multiFileConf.getConfFiles().get(0);
    return firstFile;
  }
  
  
  @Override
  public String toString() {
    // Includes the configuration's own toString output, so the result is only as detailed as
    // MultiFileConf makes it.
    StringBuilder builder = new StringBuilder();
    builder.append("ExtractMultiFileSubContextHelper [multiFileConf=");
    builder.append(multiFileConf);
    builder.append("]");
    return builder.toString();
  }
}
