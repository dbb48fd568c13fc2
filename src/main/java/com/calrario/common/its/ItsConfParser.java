/*
 * Reads an ITS preferences XML file with a StAX reader and indexes the resulting entries both by
 * file extension and by raw group id. parse drives process, which makes sure the file exists and
 * then streams it through the inner processor. The processor's start-element callback builds
 * ItsEntry objects from element attributes, and its end-element callback commits them to the two
 * result maps. The group being read lives in the outer fields extensions, entries and group, which
 * both callbacks share. The two getters return meaningful results only after parse returns.
 */
package com.calrario.common.its;

import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.BasicXMLUtils;
import com.calrario.common.xml.IXmlParser;
import com.calrario.common.xml.SwitchXmlParser;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.common.xml.XmlStaxReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;

/**
 * Class represents parser which reads the its configuration file. As a result,
 * so called its entries available by search via extensions and group attributes
 * Once parse method is invoked, result becomes available via getResultsByExtensions
 * or getResultsByGroups
 */
public class ItsConfParser {

    /**
     * Both maps hold the same ItsEntry objects: an entry declared inside a group appears in the
     * group's list and in the list of every extension of that group. Neither map is ever cleared,
     * so calling parse twice on one instance appends every entry a second time.
     */
    private final Map<String, List<ItsEntry>> resultsByExtensions = new HashMap<String, List<ItsEntry>>();
    private final Map<String, List<ItsEntry>> resultsByGroups = new HashMap<String, List<ItsEntry>>();

    /**
     * File being read. confDir is the base for every relative path attribute, given separately
     * from this file's location.
     */
    private final File itsConfFile;
    private final File confDir;

    /**
     * State of the extension element currently open. It is set at the start tag and reset to null
     * at the end tag, so it is null outside an extension element.
     */
    private List<String> extensions;
    private List<ItsEntry> entries;
    private String group;

    public ItsConfParser( File itsConfFile, File confDir ) {
        this.itsConfFile = itsConfFile;
        this.confDir = confDir;
    }

    /**
     * Read its conf. file and populate resultsByExtensions and resultsByGroups
     *
     * @throws ItsException
     */
    public void parse() throws ItsException {
        // Callers see only ItsException. Malformed XML and processing errors become 'not a valid
        // xml file', IO errors become 'may not exist', and each keeps its cause.
        try {
            process();
        } catch ( XMLUtilsException | ProcessorException e ) {
            throw new ItsException( itsConfFile.getAbsolutePath() + " is not a valid xml file", e );
        } catch ( IOException e ) {
            throw new ItsException( itsConfFile.getAbsolutePath() + " may not exist", e );
        }
    }

    private void process() throws XMLUtilsException, ItsException, IOException, ProcessorException {
        InputStream fis = null;
        try {
            // getParent returns null for a path without a directory part, and new File with a null
            // path throws NullPointerException, so the configuration file must be given with a
            // parent directory.
            File parentDir = new File( itsConfFile.getParent() );
            if ( !parentDir.exists() ) {
                parentDir.mkdirs();
            }
            // A missing configuration file is created as an empty document with root
            // its-preferences, so a first run parses successfully and yields empty maps instead of
            // failing.
            if ( !itsConfFile.exists() ) {
                Document document = BasicXMLUtils.createEmptyDocument( "its-preferences" );
                XMLUtils.serializeDocumentToFileWithIndent( document, itsConfFile );
            }
            fis = new XTMFileInputStream( itsConfFile );
            // The processor is an inner class, so its callbacks write straight into this parser's
            // maps and shared fields.
            XmlStaxReader xmlReader = new XmlStaxReader( fis, new ItsConfParserProcessor() );
            xmlReader.process();
        } finally {
            // Runs whether or not parsing succeeded, so the file handle is released even on an
            // exception.
            StreamUtils.closeCloseable( fis );
        }
    }

    public Map<String, List<ItsEntry>> getResultsByExtensions() {
        return resultsByExtensions;
    }

    public Map<String, List<ItsEntry>> getResultsByGroups() {
        return resultsByGroups;
    }

    private class ItsConfParserProcessor implements IXmlParser {

        @Override
        public void parseStartDocument( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }

        @Override
        public void parseStartElement( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
            // Elements are matched by local name only; any namespace on them is ignored.
            if ( "extension".equals( xmlReader.getLocalName() ) ) {
                extensions = new ArrayList<>();
                entries = new ArrayList<>();

                // The id is both the group key and the comma-separated extension list: id="xml,
                // xhtml" yields extensions xml and xhtml and the group key "xml, xhtml" unchanged.
                // A missing id attribute gives null, and split then throws NullPointerException.
                group = xmlReader.getAttributeValue( null, "id" );
                String[] temp = group.split( "," );
                for ( String extension : temp ) {
                    extensions.add( extension.trim() );
                }

            } else if ( "xmlns".equals( xmlReader.getLocalName() ) ) {
                // Without a path attribute the entry keeps a null ITS file, and
                // ItsConfEntryCacheValue always reports such an entry as modified.
                File itsFile = null;
                if ( xmlReader.getAttributeValue( null, "path" ) != null ) {
                    itsFile = new File( confDir, xmlReader.getAttributeValue( null, "path" ) );
                }

                // entries is created only by an enclosing extension start tag, so an xmlns element
                // must sit inside an extension element to be recorded.
                ItsEntry entry = new ItsEntry( itsFile );
                entry.setNamespace( xmlReader.getAttributeValue( null, "namespace" ) );
                entry.setPublicId( xmlReader.getAttributeValue( null, "publicId" ) );
                entry.setRootNames( ItsRootNameSplitter.splitRootNames( xmlReader.getAttributeValue( null, "rootName" ) ) );
                entry.setMergeMethod( xmlReader.getAttributeValue( null, "mergeMethod" ) );
                processEntryOptions( xmlReader, entry );
                entries.add( entry );
            }
        }

        private void processEntryOptions( XMLStreamReader xmlReader, ItsEntry entry ) {
            // The four preview stylesheet attributes pass through TextUtils.isNotEmpty, whereas
            // the rule-file attributes below only need to be present to be resolved under confDir.
            String xsltPDFPreviewAttr = xmlReader.getAttributeValue( null, "xsltPDFPreview" );
            if ( TextUtils.isNotEmpty( xsltPDFPreviewAttr ) ) {
                File xsltPDFPreviewFile = new File( confDir, xsltPDFPreviewAttr );
                entry.setXsltPDFPreview( xsltPDFPreviewFile );
            }

            String xsltColourPDFPreviewAttr = xmlReader.getAttributeValue( null, "xsltColourPDFPreview" );
            if ( TextUtils.isNotEmpty( xsltColourPDFPreviewAttr ) ) {
                File xsltColourPDFPreviewFile = new File( confDir, xsltColourPDFPreviewAttr );
                entry.setXsltColourPDFPreview( xsltColourPDFPreviewFile );
            }

            String xsltHTMLPreviewAttr = xmlReader.getAttributeValue( null, "xsltHTMLPreview" );
            if ( TextUtils.isNotEmpty( xsltHTMLPreviewAttr ) ) {
                File xsltHTMLPreviewFile = new File( confDir, xsltHTMLPreviewAttr );
                entry.setXsltHTMLPreview( xsltHTMLPreviewFile );
            }

            String xsltColourHTMLPreviewAttr = xmlReader.getAttributeValue( null, "xsltColourHTMLPreview" );
            if ( TextUtils.isNotEmpty( xsltColourHTMLPreviewAttr ) ) {
                File xsltColourHTMLPreviewFile = new File( confDir, xsltColourHTMLPreviewAttr );
                entry.setXsltColourHTMLPreview( xsltColourHTMLPreviewFile );
            }

            // Each rule-file attribute becomes a File under confDir; an absent attribute leaves
            // the entry's value as constructed.
            if ( xmlReader.getAttributeValue( null, "idGenerationRules" ) != null ) {
                File idGenerationRules = new File( confDir, xmlReader.getAttributeValue( null, "idGenerationRules" ) );
                entry.setIdGenerationRules( idGenerationRules );
            }

            if ( xmlReader.getAttributeValue( null, "customAttributesGenerationRules" ) != null ) {
                File customAttributesGenerationRules = new File(
                                                                confDir,
                                                                xmlReader.getAttributeValue( null, "customAttributesGenerationRules" ) );
                entry.setCustomAttributesGenerationRules( customAttributesGenerationRules );
            }

            if ( xmlReader.getAttributeValue( null, "segmentLengthGenerationRules" ) != null ) {
                File segmentLengthGenerationRules = new File(
                                                             confDir,
                                                             xmlReader.getAttributeValue( null, "segmentLengthGenerationRules" ) );
                entry.setSegmentLengthGenerationRule( segmentLengthGenerationRules );
            }

            if ( xmlReader.getAttributeValue( null, "commentsGenerationRules" ) != null ) {
                File commentsGenerationRules = new File( confDir,
                                xmlReader.getAttributeValue( null, "commentsGenerationRules" ) );
                entry.setCommentsGenerationRules( commentsGenerationRules );
            }

            if ( xmlReader.getAttributeValue( null, "sourceReplacementRegexRules" ) != null ) {
                File regexRules = new File( confDir, xmlReader.getAttributeValue( null, "sourceReplacementRegexRules" ) );
                entry.setSourceReplacementRegexRules( regexRules );
            }

            // Only the exact lowercase strings true and false change the setting; any other value,
            // or no attribute, keeps the entry's default. processHtml and processWhitespaces
            // follow the same pattern.
            if ( "true".equals( xmlReader.getAttributeValue( null, "unwrapCdata" ) ) ) {
                entry.setUnwrapCdata( true );
            } else if ( "false".equals( xmlReader.getAttributeValue( null, "unwrapCdata" ) ) ) {
                entry.setUnwrapCdata( false );
            }

            if ( "true".equals( xmlReader.getAttributeValue( null, "processHtml" ) ) ) {
                entry.setProcessHtml( true );
            } else if ( "false".equals( xmlReader.getAttributeValue( null, "processHtml" ) ) ) {
                entry.setProcessHtml( false );
            }

            if ( "true".equals( xmlReader.getAttributeValue( null, "processWhitespaces" ) ) ) {
                entry.setProcessWhiteSpaces( true );
            } else if ( "false".equals( xmlReader.getAttributeValue( null, "processWhitespaces" ) ) ) {
                entry.setProcessWhiteSpaces( false );
            }

            // Unlike the flags above, this one accepts true, yes or on and can only switch the
            // option on; any other value leaves it as constructed.
            if ( "true".equals( xmlReader.getAttributeValue( null, "antenaHouseMiddleman" ) )
                    || "yes".equals( xmlReader.getAttributeValue( null, "antenaHouseMiddleman" ) )
                    || "on".equals( xmlReader.getAttributeValue( null, "antenaHouseMiddleman" ) ) ) {
                entry.setAntenaHouseMiddleManEnabled( true );
            }

            // Always set, as a three-state Boolean: true, false, or null when the attribute is
            // absent or holds any other text.
            String nodePathDecisionStr = xmlReader.getAttributeValue( null, "nodePathDecision" );
            entry.setNodePathDecision( "true".equals( nodePathDecisionStr ) ? Boolean.TRUE
                    : "false".equals( nodePathDecisionStr ) ? Boolean.FALSE : null );

            if ( xmlReader.getAttributeValue( null, "cssStyleRules" ) != null ) {
                File cssStyleRules = new File( confDir, xmlReader.getAttributeValue( null, "cssStyleRules" ) );
                entry.setCssStyleRules( cssStyleRules );
            }
        }

        @Override
        public void parseEndElement( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
            // Commit point for one extension group: the collected entries are appended to each
            // extension's list and to the group's list. Every new list is a copy, so a later
            // addition under one key never shows up under another.
            if ( "extension".equals( xmlReader.getLocalName() ) ) {
                for ( String extension : extensions ) {
                    // An extension listed in two groups accumulates entries from both in document
                    // order: xml in group A and then in group B maps to A's entries followed by
                    // B's.
                    if ( resultsByExtensions.containsKey( extension ) ) {
                        List<ItsEntry> currentEntries = resultsByExtensions.get( extension );
                        currentEntries.addAll( entries );

                    } else {
                        resultsByExtensions.put( extension, new ArrayList<ItsEntry>( entries ) );
                    }
                }
                extensions = null;

                // The group key is the untrimmed id string, so "xml,xhtml" and "xml, xhtml" form
                // separate groups.
                if ( resultsByGroups.containsKey( group ) ) {
                    List<ItsEntry> currentEntries = resultsByGroups.get( group );
                    currentEntries.addAll( entries );
                } else {
                    resultsByGroups.put( group, new ArrayList<ItsEntry>( entries ) );
                }
                // Reset so the next extension element starts with fresh lists.
                group = null;
                entries = null;
            }
        }

        /**
         * Everything the parser needs comes from attributes, so text, whitespace, CDATA, comments,
         * DTD and processing instructions are ignored.
         */
        @Override
        public void parseCharacters( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }

        @Override
        public void parseWhitespace( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }

        @Override
        public void parseCDATA( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }

        @Override
        public void parseComment( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }

        @Override
        public void parseDTD( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }

        @Override
        public void parsePI( XMLStreamReader xmlReader ) throws SwitchXmlParser, XMLStreamException {
        }
    }

}
