/*
 * Loads the MS Office styles configuration as a DOM. It first parses the first file of the
 * inherited multi-file configuration; if that parse throws for any reason, it reads the file path
 * stored under the given key in the registry's "extract" context and parses that file instead.
 * When both attempts fail, only the second exception is logged and the result is null. The
 * registry key is fixed at construction and never changes.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.MultiFileConf;
import com.calrario.common.cfg.Registry;
import com.calrario.common.xml.BasicXMLUtils;
import com.calrario.xtmcommon.registry.XTMRegistry;

import org.w3c.dom.Document;

/**
 * Provides the MS Office styles configuration DOM, read from the first configured file or,
 * if that fails, from the file named by the given extract registry entry.
 * 
 *
 */
public class ExtractMsOfficeStylesMultiSubContextHelper extends ExtractMultiFileSubContextHelper
    implements IConfigurationDomProvider {

  /**
   * Used only to log the fallback failure in getConfigurationDOM.
   */
  private static XTMLogger logger = new XTMLogger(
      ExtractMsOfficeStylesMultiSubContextHelper.class);

  private static final long serialVersionUID = 1345671222182581318L;

  /**
   * Key into the registry's "extract" context whose value is the fallback file path, read only
   * after the primary file fails to parse.
   */
  private final String stylesConfRegistryEntry;
  
  /**
   * Creates an empty configuration context.
   * 
   * @param stylesConfRegistryEntry
   *          the extract registry entry holding the fallback configuration file path.
   */
  public ExtractMsOfficeStylesMultiSubContextHelper(String stylesConfRegistryEntry) {
    // The implicit base constructor installs an empty MultiFileConf, so the fallback registry
    // entry matters most for this form.
    this.stylesConfRegistryEntry = stylesConfRegistryEntry;
  }

  /**
   * Creates a multi file configuration context, that will read its content from the
   * given multi file configuration.
   * 
   * @param multiXMLConf
   *          the multi file configuration.
   * @param stylesConfRegistryEntry
   *          the extract registry entry holding the fallback configuration file path.
   */
  public ExtractMsOfficeStylesMultiSubContextHelper(MultiFileConf multiXMLConf, 
                                                    String stylesConfRegistryEntry) {
    super(multiXMLConf);
    this.stylesConfRegistryEntry = stylesConfRegistryEntry;
  }

  @Override
  public Document getConfigurationDOM() {
    Document configurationXML = null;
    try {
      // findFirstFile may return null when no files are configured; any exception raised from that
      // null, or from a parse error, sends control to the fallback branch.
      configurationXML = BasicXMLUtils.readDocumentFromFile(findFirstFile(), true);
    } catch (Exception e) {
      // The registry is consulted only on failure, so a working primary file never touches it.
      Registry registry = XTMRegistry.getRegistry();
      IRegistryContext extractRegistry = registry.getContext("extract");
      try {
        String configFilePath = extractRegistry.getString(stylesConfRegistryEntry);
        configurationXML = BasicXMLUtils.readDocumentFromFile(configFilePath, true);
      } catch (Exception e1) {
        logger.errorFull(e1);
      }
    }
    return configurationXML;
  }


}
