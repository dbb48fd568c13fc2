/*
 * Checks that for a joined document the selector's extension comes from the x-file attribute of
 * the first xtm_file element, not from the file name passed in.
 */
package com.calrario.common.its.chain;

import com.calrario.common.xml.XMLUtils;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;

public class ItsSelectorTOFactoryTest {

    @Test
    public void testCreate_xmlIsJoinedFile_returnedSelectorHasExtensionOfFirstFileJoined() throws Exception {
        // Two xtm_file entries, both ending in .dita.xml; only the first is read. Stripping ".xml"
        // from "Topics/RM1000000011BP3.dita.xml" leaves the extension "dita".
        String xml = "<topic xmlns:ditaarch=\"http://dita.\u200boasis-open.\u200borg/\u200barchitecture/\u200b2005/\" " +
                "xmlns:xtmhtml=\"urn:xtmhtml\" x-project=\"[1.2] General # PREPARATION\">\n" +
                "  <xtm_file x-file=\"Topics/RM1000000011BP3.dita.xml\">\n" +
                "    <topic id=\"xxxRM1000000011BP3\" " +
                "xmlns:ditaarch=\"http://dita.\u200boasis-open.\u200borg/\u200barchitecture/\u200b2005/\" " +
                "dita-ns-is-added-by-xtm=\"1\" " +
                "xmlns:xtmhtml=\"urn:xtmhtml\" xtmHtmlIncluded=\"true\">\n" +
                "      <title>Title 1</title>\n" +
                "    </topic>\n" +
                "  </xtm_file>\n" +
                "  <xtm_file x-file=\"Topics/RM1000000011BP5.dita.xml\">\n" +
                "    <topic id=\"xxxRM1000000011BP5\" " +
                "xmlns:ditaarch=\"http://dita.\u200boasis-open.\u200borg/\u200barchitecture/\u200b2005/\" " +
                "dita-ns-is-added-by-xtm=\"1\" " +
                "xmlns:xtmhtml=\"urn:xtmhtml\" xtmHtmlIncluded=\"true\">\n" +
                "      <title>Title 2</title>\n" +
                "    </topic>\n" +
                "  </xtm_file>\n" +
                "</topic>";
        Document xmlDoc = XMLUtils.readDocumentFromString(xml, false);
        // The file name given has a different extension after its last dot, so a "dita" result
        // shows the x-file path was taken rather than the fallback.
        ItsSelectorTO itsSelectorTO = ItsSelectorTOFactory.create("%5B1.2%5D%20General%20%23%20PREPARATION", xmlDoc);
        String fileExtension = itsSelectorTO.getFileExtension();
        Assert.assertEquals("dita", fileExtension);
    }
}
