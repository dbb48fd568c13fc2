/*
 * Computes CRC-32 checksums for text, DOM nodes and raw bytes. String and Node inputs are first
 * reduced by XMLUtils to a canonical string, whose UTF-8 bytes are hashed by getCRCValueHex. Byte
 * arrays are hashed as given.
 */
package com.calrario.common.text.utils;

import com.calrario.common.XTMLogger;
import com.calrario.common.xml.XMLUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CRCUtils {
  // logger for this class
  private static final XTMLogger logger = new XTMLogger(CRCUtils.class);

  /**
   * getCRCValueHex - returns a CRC as a string in hex form
   *
   * @param  String - input string
   * @return String - CRC value as string (hex format)
   */
  private static String getCRCValueHex(String input) {
    String result = null;
    try {
      CRC32 crc = new CRC32();
      crc.update(input.getBytes("UTF-8"));
      // get the value
      result = Long.toHexString(crc.getValue());
    } catch (UnsupportedEncodingException uee) {
      // UTF-8 is always supported by Java, so this branch, the only way to return null, does not
      // occur in practice.
      logger.error(uee);
    }
    return result;
  }

  /**
   * getCRCValue - returns a CRC as a java long
   *
   * @param  String - input string
   * @return Long - CRC value as long (non-hex format)
   */
  public static Long getCRCValue(String input) {
    Long result = null;
    try {
      CRC32 crc = new CRC32();
      crc.update(input.getBytes("UTF-8"));
      // CRC32 holds an unsigned 32-bit value in a long, so the result ranges from 0 to 4294967295.
      result = crc.getValue();
    } catch (UnsupportedEncodingException uee) {
      logger.error(uee);
    }
    return result;
  }

  /**
   * getCRC - returns CRC value as hex string, takes a Node
   * as input.
   *
   * @param  Node - Node input, can be Element or TextNode
   * @return String - CRC value as hex string
   */
  public static String getCRC(Node node)
    throws UnsupportedEncodingException, IOException {
    String inputString = null;

    // For an Element only its serialized children are hashed, so its own tag name and attributes
    // do not affect the CRC. Any other node's value goes through convertToXMLString first.
    if (node instanceof Element) {
      inputString =
        XMLUtils.serializeElementChildrenToString((Element) node);
    } else {
      inputString = XMLUtils.convertToXMLString(node.getNodeValue());
    }
    String canon = XMLUtils.canonicalForm(inputString);
    return getCRCValueHex(canon);
  }

  /**
   * getCRC - returns CRC value as hex string, but starts with
   * a String.
   *
   * @param  String - String input
   * @return String - CRC value as hex string
   */
  public static String getCRC(String input)
    throws IOException {
    String canon = XMLUtils.canonicalForm(input);
    return getCRCValueHex(canon);
  }

  public static String getCRCForCanonicalGX(String input)
    throws IOException {
    // Differs from getCRC(String) only in calling canonicalFormGX instead of canonicalForm before
    // hashing.
    String canon = XMLUtils.canonicalFormGX(input);
    return getCRCValueHex(canon);
  }

  public static String getCRC(byte[] byteArray) {
    CRC32 crcClass = new CRC32();

    crcClass.update(byteArray);
    long crcVal = crcClass.getValue();
    String crc = Long.toHexString(crcVal);
    return (crc);
  }

}
