/*
 * Loads configuration entries into the inherited context from an XML document, read either from a
 * local file path or from a URL. process() checks exists() and then runs a private StAX callback
 * parser over the document. The root element only switches the parser into entry mode. Every
 * element below the root becomes a ContextEntry, named by the slash-joined path of its ancestors
 * below the root. Typed values come from the number, real, decision and text attributes, after
 * ${...} placeholders are resolved against the replacements map, with a default attribute as
 * fallback, and each finished entry is handed back through entryReady.
 */
package com.calrario.common.cfg;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.file.URLUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.BasicXMLUtils;
import com.calrario.common.xml.IXmlParser;
import com.calrario.common.xml.StaxUtils;
import com.calrario.common.xml.StaxXmlReader;
import com.calrario.common.xml.SwitchXmlParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Represents configuration context initialized from XML file. Each nested
 * element is a parameter named by its element path; its value is taken from
 * the value, number, real, decision or text attributes.
 * 
 * 
 */
public class XmlContext extends GenericContext {
  private static final long serialVersionUID = 2829333154057686397L;

  /**
   * Each constructor fills either filePath or fileURL and leaves the other null; wherever both are
   * tested, filePath is checked first.
   */
  private final String filePath;

  private final URL fileURL;
  
  /**
   * Map of replacements to variables stored in context xml files.
   */
  private final Map<String, String> replacements;
  

  /**
   * Creates a new instance of XmlContext with a filepath specified.
   * 
   * @param filePath
   *          The file path for context configuration data.
   * @param contextId
   *          The context id for the hierarchy.
   * @param replacements
   *          map of replacements in xml file
   */
  public XmlContext(String filePath, String contextId, Map<String, String> replacements) {
    super(contextId);
    this.filePath = filePath;
    this.fileURL = null;
    // May be null; provideReplacement then skips substitution, and only a default attribute can
    // stand in for an unresolved placeholder.
    this.replacements = replacements;
  }

  /**
   * Creates a new instance of XmlContext with a URL specified.
   * 
   * @param fileURL
   *          The URL that points to context configuration data.
   * @param contextId
   *          The context id for the hierarchy.
   * @param replacements
   *          map of replacements in xml file
   */
  public XmlContext(URL fileURL, String contextId, Map<String, String> replacements) {
    super(contextId);
    this.filePath = null;
    this.fileURL = fileURL;
    this.replacements = replacements;
  }

  /**
   * Creates a new instance of XmlContext with a filepath specified.
   * 
   * @param filePath
   *          The file path for context configuration data.
   * @param contextId
   *          The context id for the hierarchy.
   */
  public XmlContext(String filePath, String contextId) {
    this(filePath, contextId, null);
  }

  /**
   * Reads from a URL with no replacements map, so placeholders in the file can only fall back to
   * default attributes.
   */
  public XmlContext(URL fileURL, String contextId) {
    this(fileURL, contextId, null);
  }
    
  /**
   * Processes the context data using the provided parser.
   * 
   * @throws ProcessorException
   */
  @Override
  public synchronized void process() throws ProcessorException {
    // A missing file or unreachable URL makes process a silent no-op that adds no entries. Because
    // exists() is false when both sources are null, the parser created below always has a source
    // to open.
    if (exists()) {
      XmlContextParser parser = null;
      if (filePath != null) {
        parser = new XmlContextParser(filePath, this);
      } else {
        parser = new XmlContextParser(fileURL, this);
      }
      // Parsing pushes entries into this context as elements are read; a read failure surfaces as
      // ProcessorException.
      parser.process();
    }
  }

  /**
   * Prints the XmlContext as a string for display purposes.
   */
  @Override
  public String toString() {
    // For a URL-built context this returns null, as does getContextPath, since only filePath is
    // reported.
    return filePath;
  }

  @Override
  public String getContextPath() {
    return filePath;
  }

  /**
   * Parses config file with params in xml format.
   * 
   * 
   */
  private static class XmlContextParser implements IProcessor, IXmlParser {
    /**
     * State machine processiong states.
     */
    private static enum State {
      /**
       * CONTEXT holds until the root start tag is seen; from then on every start tag is treated as
       * a parameter entry.
       */
      CONTEXT, ENTRY
    };

    private final String filePath;

    private final URL fileURL;

    private static XTMLogger logger = new XTMLogger(
      XmlContextParser.class);

    /**
     * State variable for processing states.
     */
    private State state = State.CONTEXT;

    /**
     * The context that will be populated with config data.
     */
    private final XmlContext ctx;

    /**
     * Current param path (i.e. enclosing topology parameters).
     */
    private final List<String> currentPath = new LinkedList<String>();

    /**
     * Document default ids. Default ids used when there is no explicit id in
     * context xml files.
     */
    private final Hashtable<String, Integer> defaultIds =
      new Hashtable<String, Integer>();

    /**
     * Message prefix for the default branches of the state switches, which both State values
     * bypass.
     */
    private static final String ILLEGAL_PARSER_STATE =
      "Illegal parser state: ";

    /**
     * Creates parser instance using input config file path and the context
     * to populate.
     * 
     * @param filePath
     *          Input config file path.
     * @param ctx
     *          Context to be populated.
     */
    public XmlContextParser(String filePath, XmlContext ctx) {
      this.filePath = filePath;
      this.fileURL = null;
      this.ctx = ctx;
    }

    public XmlContextParser(URL fileURL, XmlContext ctx) {
      this.filePath = null;
      this.fileURL = fileURL;
      this.ctx = ctx;
    }
    
    /**
     * Processes config file.
     * 
     * @throws ProcessorException
     */
    @Override
    public synchronized void process() throws ProcessorException {
      try {
        // try-with-resources closes the stream whether or not parsing succeeds; StaxXmlReader
        // drives the parse callbacks below with this parser as handler.
        try (InputStream fis = openFileStream()) {
          StaxXmlReader xmlReader = new StaxXmlReader(fis, this);
          xmlReader.process();
        }
      } catch (IOException ioe) {
        // An IOException is logged with a readable source path, then rethrown as
        // ProcessorException carrying the same message.
        logger.warn("Configuration registry context processing failed for " +
          getFilePath() + ". " + ioe.getMessage());
        throw new ProcessorException("While processing " + getFilePath() +
          ": " + ioe.getMessage());
      }
    }

    /**
     * Prefers the file path over the URL and returns null when neither is set, a case
     * XmlContext.process avoids by calling exists() first.
     */
    private InputStream openFileStream() throws IOException{
      InputStream stream = null;
      if (filePath != null) {
        stream = new XTMFileInputStream(filePath);
      } else if (fileURL != null) {
        stream = fileURL.openStream();
      }
      
      return stream;
    }
    
    /**
     * Used only for messages: a URL-built parser reports the path part taken from its URL.
     */
    private String getFilePath() {
      String filePath = this.filePath;
      if (filePath == null && fileURL != null) {
        filePath = URLUtils.getPathFromURL(fileURL);
      }
      
      return filePath;
    }

    @Override
    public void parseCDATA(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // CDATA sections are ignored apart from the debug log.
      String text = xmlReader.getText();
      logger.debug("CDATA: " + text);
      switch (state) {
        case CONTEXT:
          // do nothing
          break;
        case ENTRY:
          // do nothing
          break;
        default:
          throw new XMLStreamException(ILLEGAL_PARSER_STATE + state);
      }
    }

    @Override
    public void parseCharacters(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // Text content is logged and discarded in both states, so element bodies never become
      // parameter values; only attributes do.
      String text =
        BasicXMLUtils.processCharacterEntities(xmlReader.getText(), true);
      logger.trace("Characters: " + text);
      switch (state) {
        case CONTEXT:
          // do nothing
          break;
        case ENTRY:
          // do nothing
          break;
        default:
          throw new XMLStreamException(ILLEGAL_PARSER_STATE + state);
      }
    }

    @Override
    public void parseComment(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // Do nothing...
    }

    @Override
    public void parseDTD(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // Do nothing...
    }

    @Override
    public void parseEndElement(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      Tuple<String, String> name = StaxUtils.getName(xmlReader);
      String elemNS = name.getLeft();
      String elemName = name.getRight();
      
      logger.trace("End element: " +
        (elemNS != null && !elemNS.equals("") ? elemNS + ":" : "") +
        elemName);

      switch (state) {
        case CONTEXT:
          // the context processing should be completed
          break;

        // Each start tag below the root pushed one segment in processEntry, so popping here keeps
        // currentPath matched to the element depth. The root's own end tag finds the list empty
        // and pops nothing, because the root was never pushed.
        case ENTRY:
          int lastIndex = currentPath.size() - 1;
          if (lastIndex >= 0) {
            currentPath.remove(lastIndex);
          }
          break;

        default:
          throw new XMLStreamException(ILLEGAL_PARSER_STATE + state);

      }
    }

    @Override
    public void parsePI(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // do nothing
    }

    @Override
    public void parseStartDocument(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // do nothing
    }

    @Override
    public void parseStartElement(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      Tuple<String, String> name = StaxUtils.getName(xmlReader);
      String elemNS = name.getLeft();
      String elemName = name.getRight();
      
      logger.trace("Start element: " +
        (elemNS != null && !elemNS.equals("") ? elemNS + ":" : "") +
        elemName);

      // Attributes are keyed by (namespace, local name) pairs; processEntry looks up keys whose
      // namespace part is null.
      Map<Tuple<String, String>, String> attrs =
        StaxUtils.getAttrs(xmlReader);

      switch (state) {
        // The first start tag is the root; it creates no entry and no path segment, so its name
        // never appears in parameter names.
        case CONTEXT:
          // initialization state found that on processing start
          state = State.ENTRY;
          break;

        case ENTRY:
          processEntry(elemNS, elemName, attrs);
          break;

        default:
          throw new XMLStreamException(ILLEGAL_PARSER_STATE + state);

      }
    }

    /**
     * Gets start element param data and stores it within context.
     * 
     * @param elemNS
     *          Element namespace
     * @param elemName
     *          Element name
     * @param attrs
     *          Element attributes collection.
     */
    private void processEntry(final String elemNS, final String elemName,
      Map<Tuple<String, String>, String> attrs) {
      // note that name space parameter is ignored
      Tuple<String, String> idKey = new Tuple<String, String>(null, "id");

      Tuple<String, String> valueKey =
        new Tuple<String, String>(null, "value");
      
      Tuple<String, String> textKey =
        new Tuple<String, String>(null, "text");

      Tuple<String, String> numberKey =
        new Tuple<String, String>(null, "number");

      Tuple<String, String> realKey =
        new Tuple<String, String>(null, "real");

      Tuple<String, String> decisionKey =
        new Tuple<String, String>(null, "decision");
      
      Tuple<String, String> defaultKey =
          new Tuple<String, String>(null, "default");
      
      // One default attribute serves every typed attribute of this element; provideReplacement
      // uses it when a value is empty or still unresolved.
      String defaultValue = attrs.get(defaultKey);

      // Note: we use elemName as the name of param
      StringBuffer entryName = new StringBuffer();
      // Builds the parent prefix from the open ancestors; for example, ancestors database and user
      // give "database/user/".
      for (String element : currentPath) {
        entryName.append(element);
        entryName.append("/");
      }
      
      String elemNameId = elemName;
      // An explicit id of "1" leaves the name plain, and any other id is appended, so <user
      // id="2"> under database becomes "database/user=2". Explicit ids never touch the defaultIds
      // counter.
      if (attrs.containsKey(idKey)) {
        if (!attrs.get(idKey).equals("1")) {
          // add id into name of parameter
          elemNameId = elemName + "=" + attrs.get(idKey);
        }
      } else {
        // param has no explicit id in the context file, when
        // several documents with the same id is used it is impossible
        // to immediately determine id so we count ids internally.
        
        String key = entryName.toString() + elemNameId;
        // Without an id, siblings are counted per full key, which is the parent prefix plus the
        // name. The first <user> under database stays "database/user", the second becomes
        // "database/user=2" and the third "database/user=3". Because the key holds the parent's
        // qualified prefix, each distinct parent numbers its children from 1.
        int lastId = 1 + (defaultIds.get(key) != null ?
          defaultIds.get(key).intValue() :
            0);
        
        defaultIds.put(key, lastId);
        
        if (lastId != 1) {
          elemNameId = elemName + "=" + lastId;
        }
      }
      
      entryName.append(elemNameId);
      // Pushed even for entries that carry no value, so nested elements inherit this segment;
      // parseEndElement pops it.
      currentPath.add(elemNameId);

      ContextEntry ctxEntry;
      // The value attribute is stored as written, with no placeholder substitution and no default
      // fallback.
      if (attrs.containsKey(valueKey)) {
        ctxEntry =
          new ContextEntry(entryName.toString(), attrs.get(valueKey));
      } else {
        ctxEntry = new ContextEntry(entryName.toString());
      }

      // A number attribute is applied twice, through setInteger here and setLong below, each after
      // its own substitution pass.
      if (attrs.containsKey(numberKey)) {
        String value = attrs.get(numberKey);
        
        value = provideReplacement(elemNameId, value, defaultValue);
        
        ctxEntry.setInteger(value);
      }
      
      if (attrs.containsKey(numberKey)) {
        String value = attrs.get(numberKey);
        
        value = provideReplacement(elemNameId, value, defaultValue);
        
        ctxEntry.setLong(value);
      }

      // real, decision and text follow the same pattern; several typed attributes on one element
      // all reach the same entry.
      if (attrs.containsKey(realKey)) {
        String value = attrs.get(realKey);
        
        value = provideReplacement(elemNameId, value, defaultValue);
        
        ctxEntry.setDouble(value);
      }

      if (attrs.containsKey(decisionKey)) {
        String value = attrs.get(decisionKey);
        
        value = provideReplacement(elemNameId, value, defaultValue);
        
        ctxEntry.setBoolean(value);
      }
      
      if (attrs.containsKey(textKey)) {
        String value = attrs.get(textKey);
        
        value = provideReplacement(elemNameId, value, defaultValue);
        
        ctxEntry.setString(value);
      }

      // Hands the finished entry to the owning context; entries arrive in document order, each
      // parent before its children.
      ctx.entryReady(ctxEntry);
    }

    /**
     * Substitution runs only when both "${" and "}" occur in the value and a replacements map
     * exists. Each key is searched literally, and only its first occurrence is replaced, in map
     * iteration order. With "${home}" mapped to "/opt", "${home}/conf" becomes "/opt/conf", while
     * "${home}/${home}" keeps its second placeholder.
     */
    private String provideReplacement(String elemName, String value,
      String defaultValue) {
      if (value != null && 
          value.contains("${") && 
          value.contains("}") &&
          this.ctx.getReplacements() != null) {
        for (Map.Entry<String, String> replacementEntry : this.ctx.getReplacements().entrySet()) {
          String replacement = replacementEntry.getKey();
          String replacementValue = replacementEntry.getValue();
          int indexOf = value.indexOf(replacement);
          if (indexOf > -1) {
            StringBuilder repSb = new StringBuilder(value);
            repSb.replace(indexOf, indexOf + replacement.length(), replacementValue);
            value = repSb.toString();
          }
        }
      }
      
      // unresolved or empty values fall back to the default attribute
      if ((TextUtils.isEmpty(value) || (value.contains("${") && value.contains("}"))) && defaultValue != null) {
        value = defaultValue;
        
        // The default gets the same one-occurrence-per-key substitution as the attribute value.
        if (defaultValue.contains("${") && defaultValue.contains("}") && this.ctx.getReplacements() != null) {
          for (Map.Entry<String, String> replacementEntry : this.ctx.getReplacements().entrySet()) {
            String replacement = replacementEntry.getKey();
            String replacementValue = replacementEntry.getValue();
            int indexOf = value.indexOf(replacement);
            if (indexOf > -1) {
              StringBuilder repSb = new StringBuilder(value);
              repSb.replace(indexOf, indexOf + replacement.length(), replacementValue);
              value = repSb.toString();
            }
          }
        }
      }
      
      // Text that still holds both markers is returned unchanged after a warning naming the
      // element and the source. No exception is raised, so the typed setter receives the
      // placeholder text.
      if (value.contains("${") && value.contains("}")) {
        // Uses the URL's full string form here, unlike getFilePath, which the I/O error messages
        // use.
        String filepath = this.filePath == null ? this.fileURL.toString() : this.filePath;
        logger.warn("**********************\n********** no variable value for " + 
          elemName + " value: " + value + " in file: " + filepath + " **********\n**********************");
      }
      
      return value;
    }
    
    @Override
    public void parseWhitespace(XMLStreamReader xmlReader)
      throws SwitchXmlParser, XMLStreamException {
      // do nothing
    }

  }

  @Override
  public boolean exists() {
    boolean resp = false;
    // A file path is checked only for existence on disk; a URL is probed without letting its
    // failure escape.
    if (this.filePath != null) {
      File file = new File(this.filePath);
      resp = file.exists();
    } else if (fileURL != null) {
      resp = URLUtils.urlExistsSilently(this.fileURL);
    }

    return resp;
  }

  /**
   * Read by the parser for every typed attribute; may be null when a two-argument constructor was
   * used.
   */
  public Map<String, String> getReplacements() {
    return replacements;
  }
}
