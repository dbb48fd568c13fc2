/*
 * Reads each line of an input file as an XML fragment, tokenizes the element's content with Tokens
 * for a locale, and writes a numbered dump of the token types and text. It then compares that dump
 * with a baseline file. setup must run first because every test uses the shared tu. The three
 * tests differ only in the configuration keys they pass to runTheTest.
 */
package com.calrario.common.text.token;

import com.calrario.common.Constants;
import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.test.Compare;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.xml.XMLUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TokensTest {
  private static XTMLogger logger;
  private static TestUtility tu;

  @BeforeClass
  public static void setup() {
    logger = new XTMLogger(TokensTest.class);
    try {
      tu = new TestUtility(TokensTest.class.getName(),
        "common.test.config.dir");
    } catch (TestUtilityException tue) {
      Assert.fail(tue.getMessage());
    }
  }

  @Test
  public void setTokenList() {
    logger.info("testSetTokenList");

    // The arguments are keys that TestUtility resolves to files and a locale; the .de and .pl
    // tests pass their own keys.
    runTheTest("inputFile", "outputFile", "locale", "origFile");
  }

  @Test
  public void setDeTokenList() {
    logger.info("testSetTokenList");

    runTheTest("inputFile.de", "outputFile.de", "locale.de", "origFile.de");
  }

  @Test
  public void setPlTokenList() {
    logger.info("testSetTokenList");

    runTheTest("inputFile.pl", "outputFile.pl", "locale.pl", "origFile.pl");
  }

  private void runTheTest(String inputFile, String outputFile,
    String language, String origFile) {
    BufferedReader in = tu.openInputFile(inputFile);
    if (in == null) {
      TestUtility.fail("Could not open input file: " + inputFile);
    }

    OutputStreamWriter out = tu.openOutputFile(tu.setTestFileName(outputFile));
    if (out == null) {
      TestUtility.fail("Could not open output file: " + outputFile);
    }

    LocaleData locale = tu.getLanguageData(language);
    try {
      // executeTest closes out before returning, so the output file is complete when Compare reads
      // it next.
      executeTest(in, out, locale);
      Compare comp = new Compare(tu.setTestFileName(outputFile),
        tu.setTestFileName(origFile), false);
      // The check below treats a null result as identical files and any other value as the diff
      // text to report.
      String diff = comp.doComp();

      // fail unless base and new file are identical
      if (diff != null) {
        logger.info(diff);
        TestUtility.fail("Base file differs from new file: " + diff);
      }
    } catch (IOException err) {
      TestUtility.fail("FATAL Error " + err.getMessage()
        + " reading input data");
    }
  }

  private void executeTest(BufferedReader in, OutputStreamWriter out,
    LocaleData locale) throws IOException {
    String line;
    while ((line = in.readLine()) != null) {
      Tokens tokens = null;
      try {
        // Each input line must be a complete XML document with one root element. Only the root's
        // children are serialized, so the root tag itself never reaches Tokens.
        Document doc = XMLUtils.createNoNamespaceDocument(line);
        Element elm = doc.getDocumentElement();
        String data = XMLUtils.serializeElementChildrenToString(elm);
        tokens = new Tokens(data, locale);
      } catch (Exception err) {
        TestUtility.fail("FATAL Error " + err.getMessage()
          + " tokenizing String: " + line);
      }

      ArrayList<Token> theTokens = tokens.getTokenList();

      // Each record is "TU:" plus the source line, then one line per token, numbered from 1.
      out.write("TU:" + line + '\n');
      Iterator<Token> it = theTokens.iterator();
      int i = 0;
      while (it.hasNext()) {
        Object theTOK = it.next();
        Token tok = (Token) theTOK;
        out.write("token(" + (i + 1) + "): ");
        // Type and subtype are indices into TOKEN_TYPE_DESC; a subtype of 0 is treated as no
        // subtype and is omitted from the output.
        out.write("type=" + Constants.TOKEN_TYPE_DESC[tok.getType()] + " ");
        if (tok.getSubType() != 0) {
          out.write("subtype=" + Constants.TOKEN_TYPE_DESC[tok.getSubType()]
            + " ");
        }
        String tokString = tok.getToken();
        out.write(tokString + "\n");
        i++;
      }
    }

    in.close();
    out.close();
  }

}
