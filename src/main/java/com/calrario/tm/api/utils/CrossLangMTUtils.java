/*
 * Helpers for the CrossLang engine: the request time and secret sent in the headers of every call,
 * the XLIFF file built from the texts to translate, the source and translation pairs read back from
 * the translated XLIFF, the effective batch size and the check that a language pair has a domain.
 */
package com.calrario.tm.api.utils;

import com.calrario.common.collections.Tuple;
import com.calrario.tm.api.dto.machinetranslation.CrossLangMTConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.digest.DigestUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class CrossLangMTUtils {
  /**
   * Batch size used while none is configured.
   */
  private static final int DEFAULT_BATCH_SIZE = 50;
  private static final String XLIFF_NS = "urn:oasis:names:tc:xliff:document:1.2";

  private CrossLangMTUtils() {
  }

  public static int obtainBatchSize(Integer batchSize) {
    return batchSize != null ? batchSize : DEFAULT_BATCH_SIZE;
  }

  /**
   * The time of the request in milliseconds since the epoch; it is sent as is and signed by the
   * secret.
   */
  public static String generateRequestTime() {
    return String.valueOf(System.currentTimeMillis());
  }

  /**
   * SHA-256 hex digest of user name, password and request time, so the password itself never
   * travels with the request.
   */
  public static String generateSecret(String username, String password, String requestTime) {
    return DigestUtils.sha256Hex(username + password + requestTime);
  }

  /**
   * Writes the texts as the trans-units of one XLIFF 1.2 file in the configured language pair, with
   * the index of each text as unit id, and keeps the stream in the config.
   */
  public static void prepareByteArray(List<String> texts, ByteArrayOutputStream baos, CrossLangMTConfig config)
      throws XMLStreamException {
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(baos, "UTF-8");
    writer.writeStartDocument("UTF-8", "1.0");
    writer.writeStartElement("xliff");
    writer.writeDefaultNamespace(XLIFF_NS);
    writer.writeAttribute("version", "1.2");
    writer.writeStartElement("file");
    writer.writeAttribute("original", "mt");
    writer.writeAttribute("datatype", "plaintext");
    writer.writeAttribute("source-language", String.valueOf(config.getSourceLanguage()));
    writer.writeAttribute("target-language", String.valueOf(config.getTargetLanguage()));
    writer.writeStartElement("body");
    for (int i = 0; i < texts.size(); i++) {
      writer.writeStartElement("trans-unit");
      writer.writeAttribute("id", String.valueOf(i));
      writer.writeStartElement("source");
      writer.writeCharacters(texts.get(i));
      writer.writeEndElement();
      writer.writeEndElement();
    }
    writer.writeEndDocument();
    writer.close();
    config.setBaos(baos);
  }

  /**
   * Reads the trans-units of a translated XLIFF file in document order, each as a pair of its
   * source text and its target text (null where a unit has no target).
   */
  public static List<Tuple<String, String>> obtainTranslatePairs(InputStream xliff)
      throws SAXException, IOException, ParserConfigurationException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    factory.setNamespaceAware(true);
    NodeList units = factory.newDocumentBuilder().parse(xliff).getElementsByTagNameNS("*", "trans-unit");
    List<Tuple<String, String>> pairs = new ArrayList<>();
    for (int i = 0; i < units.getLength(); i++) {
      Element unit = (Element) units.item(i);
      pairs.add(new Tuple<>(childText(unit, "source"), childText(unit, "target")));
    }
    return pairs;
  }

  private static String childText(Element unit, String name) {
    NodeList children = unit.getElementsByTagNameNS("*", name);
    return children.getLength() > 0 ? children.item(0).getTextContent() : null;
  }

  /**
   * True when at least one domain is known for the configured source and target language.
   */
  public static boolean isLanguageCombinationAvailable(CrossLangMTConfig config) {
    if (config.getSourceLanguage() == null || config.getTargetLanguage() == null) {
      return false;
    }
    return !config.getAvailableDomainsPerLangCombination()
        .get(new Tuple<>(config.getSourceLanguage().name(), config.getTargetLanguage().name())).isEmpty();
  }
}
