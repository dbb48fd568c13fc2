/*
 * Loads a registry XML file, from a file path or a URL, whose entries point at further XML
 * configuration files, and exposes each of those files as a named IRegistryContext. The static
 * getInstance methods build a Registry and call process(). In process(), the nested RegistryParser
 * streams the registry through StaxXmlReader and hands each qualifying entry back through
 * contextReady as a new, still unparsed XmlContext stored in the shared contexts table. Only after
 * the parser finishes does process() parse every collected context. The file-path factory then
 * adds an already parsed "l10n" context from the application's WEB-INF folder when that file
 * exists.
 */
package com.calrario.common.cfg;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.file.URLUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;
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
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 
 *  This class processes (parses) configuration file (registry) with
 *  links to other config files and accessors to them.
 *
 */

public final class Registry implements IProcessor
{
	/**
	 * Name of the application's WEB-INF folder.
	 **/
	private static final String WEB_INF = "WEB-INF";

	/**
	 * Configuration file name for localization context.
	 **/
	private static final String L10N_CONF_XML = "l10n-conf.xml";

	/**
	 * 
	 * Create and process a registry from the given file path.
	 * @return processed Registry
	 * 
	 * @exception com.calrario.common.process.ProcessorException
	 */
	public static synchronized com.calrario.common.cfg.Registry getInstance ( String filePath ) throws ProcessorException
	{
		// Delegates with a null replacements map, so every entry context built from this registry
		// receives null replacements.
		return getInstance(filePath, null);
	}

	/**
	 * 
	 * Create and process a registry from the given file path, adding the l10n context if present.
	 * @return processed Registry
	 * 
	 * @exception com.calrario.common.process.ProcessorException
	 */
	public static synchronized com.calrario.common.cfg.Registry getInstance ( String filePath, Map<String, String> replacements ) throws ProcessorException
	{
		// A non-null path is made absolute by the constructor, so a relative path resolves against
		// the JVM working directory.
		if (filePath == null) throw new ProcessorException("Specified Registry path is null.");

		File	f = new File(filePath);
		Registry	reg = new Registry(f, replacements);
		// Parsing finishes before the l10n context is added, so a registry entry with id "l10n" is
		// replaced by the WEB-INF one whenever that file exists.
		reg.process();

		// add L10N context:
		IRegistryContext l10nContext = Registry.getL10nContext();
		// Null when CommonRegistry is not initialized or the file is absent; the registry then
		// holds only the entries from its own file.
		if(l10nContext != null){
			reg.contextReady("l10n", l10nContext);
		}
		return reg;
	}
	
	/**
	 * Get l10n configuration file path.<br/> 
	 * This file must reside in application root/WEB-INF folder.
	 * @return the configuration file path or null if CommonRegistry instance is not initialized
	 */
	public static String getL10nConfPath(){
		String ctxPath = null;
		CommonRegistry commonRegistryInstance = CommonRegistry.getRealInstance();
		if(commonRegistryInstance != null){
			String pathToApplication = commonRegistryInstance.getAbsolutePathToApplication();
			ctxPath = pathToApplication + File.separator + WEB_INF + File.separator + L10N_CONF_XML;
		}
		return ctxPath;
	}

	/**
	 * Get l10n XML context.
	 * @return l10n context or null if not found
	 * @throws ProcessorException
	 */
	public static IRegistryContext getL10nContext() throws ProcessorException {
		XmlContext l10nContext = null;
		String ctxPath = getL10nConfPath();
		if(ctxPath != null){
			// The l10n context is parsed here, unlike entry contexts, which Registry.process()
			// parses, so callers receive it ready to use.
			l10nContext = new XmlContext(ctxPath, "l10n");
			if(l10nContext.exists()){
				l10nContext.process();
			} else {
				// A missing file is reported as null rather than as an error.
				l10nContext = null;
			}
		}
		return l10nContext;
	}

	/**
	 * 
	 * Create and process a registry from the given URL.
	 * @param fileURL
	 * @return processed Registry
	 * 
	 * @exception com.calrario.common.process.ProcessorException
	 */
	public static synchronized com.calrario.common.cfg.Registry getInstance ( java.net.URL fileURL ) throws ProcessorException
	{
		return getInstance(fileURL, null);
	}

	/**
	 * 
	 * Create and process a registry from the given URL.
	 * @param fileURL
	 * @return processed Registry
	 * 
	 * @exception com.calrario.common.process.ProcessorException
	 */
	public static synchronized com.calrario.common.cfg.Registry getInstance ( java.net.URL fileURL, Map<String, String> replacements ) throws ProcessorException
	{
		if (fileURL == null) throw new ProcessorException("Specified Registry path is null.");

		com.calrario.common.cfg.Registry	reg = new com.calrario.common.cfg.Registry(fileURL, replacements);
		// Unlike the file-path variant, the URL factory never adds the l10n context.
		reg.process();
		return reg;
	}

	// Instance fields and constants =====================================================================================

	private static XTMLogger logger = new XTMLogger(com.calrario.common.cfg.Registry.class);

	private static final String ILLEGAL_PARSER_STATE = "Illegal parser state: ";
	private static final String REGISTRY = "registry";

	/**
	 * Contexts collection.
	 */
	private final Hashtable<String, IRegistryContext> contexts = new Hashtable<String, IRegistryContext>();

	/**
	 * Configuration file path.
	 */
	private final String filePath;

	/**
	 * Replacements worth for registry.
	 */
	private final Map<String, String> replacements;

	/**
	 * Set only by the URL constructor. For instances built by the factories, exactly one of
	 * filePath and fileURL is non-null, and that choice decides how the parser opens its stream.
	 */
	private final URL fileURL;

	/**
	 * 
	 * Creates registry for the given file.
	 * @param f
	 * @param replacements
	 * @throws ProcessorException
	 */
	private Registry ( File f, Map<String, String> replacements ) throws ProcessorException
	{
		this.filePath = f.getAbsolutePath();
		this.fileURL = null;
		this.replacements = replacements;
	}

	/**
	 * 
	 * Creates registry for the given URL.
	 * @param fileURL
	 * @param replacements
	 * @throws ProcessorException
	 */
	private Registry ( URL fileURL, Map<String, String> replacements ) throws ProcessorException
	{
		this.filePath = null;
		this.fileURL = fileURL;
		this.replacements = replacements;
	}

	// Construction protected for testing
	@Deprecated
	Registry ( String filePath )
	{
		// Stores the path as given, without making it absolute or touching the file, so an
		// instance can exist with no input file; calling process() would still try to open it.
		this.filePath = filePath;
		this.fileURL = null;
		this.replacements = null;
	}

	/**
	 * 
	 * Process registry file and build contexts.
	 * 
	 * @see
	 *	com.calrario.common.process.IProcessor#process()
	 */
	public synchronized void process () throws ProcessorException
	{
		RegistryParser	parser = (fileURL == null)?
				new RegistryParser(filePath, this) :
					new RegistryParser(fileURL, this);
				// Parsing only registers unparsed contexts through contextReady. An IOException
				// surfaces as a ProcessorException before any context is processed.
				parser.process();


				// Each context parses its own file here, and the first failure aborts process()
				// and leaves the remaining contexts unparsed. Hashtable iteration order is not
				// insertion order, so a context must not rely on another having been parsed first.
				for (IRegistryContext ctx : this.contexts.values())
				{
					logger.debug("Parsing context: " + ctx);
					ctx.process();
				}
	}

	/**
	 * 
	 * Get context by its name.
	 * 
	 * @param id
	 * 
	 * @return requested context instance
	 */
	public IRegistryContext getContext ( String id )
	{
		// Returns null for an unknown id; a null id makes Hashtable throw NullPointerException.
		return this.contexts.get(id);
	}

	/**
	 * 
	 * Get all contexts instances where key is id and value is context object.
	 * 
	 * @return contexts collection
	 */
	public Hashtable<String, IRegistryContext> getContexts()
	{
		// Returns the live table, not a copy, so changes made by a caller are visible through
		// getContext.
		return this.contexts;
	}

	/**
	 * 
	 * Notify registry that specified context id has been parsed.
	 * 
	 * @param id
	 * @param ctx
	 */
	protected void contextReady ( String id, IRegistryContext ctx )
	{
		logger.debug("Received context: " + id);
		// A later call with the same id replaces the earlier context. A null id or context makes
		// Hashtable throw NullPointerException.
		this.contexts.put(id, ctx);
	}

	/**
	 * 
	 * Get full path to configuration's registry file
	 * 
	 * @return file path
	 */
	public String getAbsolutePath ()
	{
		// Null for registries built from a URL.
		return this.filePath;
	}
	/**
	 * 
	 *  Parser of registry file. This class parses contents of file with links
	 * to other configuration contexts and builds them using references and attributes.
	 * 
	 */
	private static class RegistryParser implements IProcessor, IXmlParser
	{
		// Nested classes and enums ====================================================================================

		private static enum State 
		{
			/**
			 * REGISTRY holds before the root registry element opens and after it closes; ENTRY
			 * holds inside the root, where every start element is a candidate entry.
			 */
			REGISTRY,
			ENTRY
		}

		// Instance fields and constants ==================================================================================

		private static XTMLogger logger = new XTMLogger(com.calrario.common.cfg.Registry.RegistryParser.class);


		/**
		 * Configuration file path.
		 */
		private final String filePath;

		private final URL fileURL;

		/**
		 * Registry that's built by this parser.
		 */
		private final Registry reg;

		/**
		 * Parser state.
		 */
		private State state = State.REGISTRY;

		/**
		 * This constructor creates registry parser.
		 * 
		 * @param filePath Configuration file's path
		 * @param reg Registry that's built by this parser
		 */
		public RegistryParser ( String filePath, Registry reg )
		{
			this.filePath = filePath;
			this.fileURL = null;
			this.reg = reg;
		}

		/**
		 * This constructor creates registry parser.
		 * 
		 * @param fileURL Configuration file's path
		 * @param reg Registry that's built by this parser
		 */
		public RegistryParser ( URL fileURL, Registry reg )
		{
			this.filePath = null;
			this.fileURL = fileURL;
			this.reg = reg;
		}

		// Methods =====================================================================================================

		/**
		 * 
		 * Process registry file and build contexts
		 * 
		 * @see
		 *	com.calrario.common.process.IProcessor#process()
		 */
		public synchronized void process () throws ProcessorException 
		{
			try
			{
				InputStream is = null; 

				// The stream is opened before the try-with-resources so that it is closed whether
				// StaxXmlReader finishes or fails.
				if(fileURL != null){
					is = fileURL.openStream();
				} else {
					is = new XTMFileInputStream(filePath);
				}

				try(
					InputStream fis = is;
				)
				{
					// StaxXmlReader calls back into this parser's parse methods for each XML event
					// it reads.
					StaxXmlReader xmlReader = new StaxXmlReader(fis, this);
					xmlReader.process();
				}
			} 
			catch (IOException ioe)
			{
				String realFilePath = (this.fileURL != null) ? this.fileURL.toExternalForm() : ((this.filePath == null) ? "Null file" : this.filePath);
				logger.warn("Configuration registry processing failed for " + realFilePath + ". " + ioe.getMessage());
				throw new ProcessorException("While processing " + realFilePath + ": " + ioe.getMessage());
			}
		}

		/**
		 * 
		 * This event is called when a CDATA section was read from file.
		 * It is ignored.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
		}


		/**
		 * 
		 * This event is called when more characters where read from file.
		 * They are only logged.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
			// The text is decoded and logged only; neither state uses it.
			String text = BasicXMLUtils.processCharacterEntities(xmlReader.getText(), true);
			logger.debug("Characters: " + text);
			switch ( this.state )
			{
			case REGISTRY:	
			case ENTRY:
				break;
			// Unreachable with the two current states; it throws if a state is added without being
			// handled here.
			default:
				throw new XMLStreamException(ILLEGAL_PARSER_STATE + this.state);
			}
		}


		/**
		 * 
		 * This event is called when a comment was read from file.
		 * It is ignored.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException
		{
		}


		/**
		 * 
		 * This event is called when a DTD was read from file.
		 * It is ignored.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
		}


		/**
		 * 
		 * This event is called when closing tag was read from file.
		 * Closing the registry element resets the parser state.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
			Tuple<String, String> name = StaxUtils.getName(xmlReader);
			String elemNS = name.getLeft();
			String elemName = name.getRight();
			logger.debug("End element: " + ((elemNS != null && !elemNS.equals("")) ? (elemNS + ":") : "") + elemName);

			switch (this.state)
			{
			case REGISTRY:	
				break;
			case ENTRY:
				// Only the closing registry tag ends entry processing, matched by local name
				// whatever its namespace. Closing tags of entries leave the state unchanged.
				if(elemName.equals(REGISTRY)){
					this.state = State.REGISTRY;
				}
				break;
			default:
				throw new XMLStreamException(ILLEGAL_PARSER_STATE + this.state);
			}
		}


		/**
		 * 
		 * This event is called when a processing instruction was read from file.
		 * It is ignored.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
		}


		/**
		 * 
		 * This event is called when document is loaded.
		 * It is ignored.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
		}


		/**
		 * 
		 * This event is called when opening part of tag was read from file.
		 * We only care about the registry element and its entries.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
			Tuple<String, String> name = StaxUtils.getName(xmlReader);
			String elemNS = name.getLeft();
			String elemName = name.getRight();
			logger.debug("Start element: " + ((elemNS != null && !elemNS.equals("")) ? (elemNS + ":") : "") + elemName);

			// Attribute keys pair a namespace with a local name.
			Map<Tuple<String, String>, String> attrs = StaxUtils.getAttrs(xmlReader);

			switch (this.state)
			{
			case REGISTRY:	
				// Start elements before the root are ignored, and the root itself is never treated
				// as an entry.
				if(elemName.equals(REGISTRY)){
					this.state = State.ENTRY;
				}
				break;
			case ENTRY:
				// Every start element inside the root, at any nesting depth, is offered to
				// processEntry.
				processEntry( elemNS, elemName, attrs );
				break;
			default:
				throw new XMLStreamException(ILLEGAL_PARSER_STATE + this.state);
			}
		}

		/**
		 * 
		 * Process entry and build context.
		 * 
		 * @param elemNS
		 * @param elemName
		 * @param attrs
		 */
		private void processEntry ( String elemNS, String elemName, Map<Tuple<String, String>, String> attrs )
		{
			// Only elements locally named xml become contexts. Other elements, and xml elements
			// lacking id or path, are skipped silently.
			if (elemName.equals("xml"))
			{
				// Both attributes are looked up with a null namespace part in the key.
				Tuple<String, String> idKey = new Tuple<String, String>(null, "id");
				Tuple<String, String> pathKey = new Tuple<String, String>(null, "path");

				if(attrs.containsKey(idKey) && attrs.containsKey(pathKey))
				{
					String id = attrs.get(idKey);
					String entryFilePath = attrs.get(pathKey); 
					File entryFile = new File(entryFilePath);
					// A relative path resolves against the registry file's directory. For example,
					// registry /app/conf/registry.xml with path="db.xml" gives /app/conf/db.xml,
					// or /app/conf/db-ext.xml if that file exists. Absolute paths are used as
					// given and never swapped for an -ext variant.
					if(!entryFile.isAbsolute())
					{
						// For a URL registry, the directory is taken from the path that
						// URLUtils.getPathFromURL derives from the URL.
						String realFilePath = this.fileURL == null ? this.filePath : URLUtils.getPathFromURL(this.fileURL);
						String realParentDirectory = new File(realFilePath).getParent();
						entryFile = new File(realParentDirectory + File.separator + entryFile.getPath());
						entryFile = getExtEntryFile(entryFile);
					}
					// The context is only constructed here and shares the registry's replacements
					// map; Registry.process() parses it after the whole registry has been read.
					IRegistryContext ctx = new XmlContext(entryFile.getAbsolutePath(), id, this.reg.getReplacements());
					this.reg.contextReady(id, ctx);
				}
			}
		}

		// prefer a "-ext.xml" variant of the entry file when it exists
		private File getExtEntryFile ( File entryFile )
		{
			// Substitutes -ext.xml for .xml in the absolute path, so /app/conf/db.xml becomes
			// /app/conf/db-ext.xml. Without .xml the candidate is the same path, so the same file
			// is used.
			String extFilePath = entryFile.getAbsolutePath().replace(".xml", "-ext.xml");
			File extFile = new File(extFilePath);
			if(!extFile.exists())
				extFile = entryFile;
			return extFile;
		}

		/**
		 * 
		 * This event is called when more characters where read from file.
		 * We don't care about them.
		 * 
		 * @param  xmlReader  StaxXmlReader read method
		 * 
		 */
		@Override
		public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException 
		{
		}
	}

	/**
	 * @return the replacements
	 */
	public Map<String, String> getReplacements() {
		// This is the map passed to getInstance, possibly null, and every XmlContext from this
		// registry shares it.
		return replacements;
	}
}
