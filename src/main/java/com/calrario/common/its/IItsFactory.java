/*
 * Contract for building the ITS rule view of a parsed document. The separate rules file is used
 * for DTD and other non-XML inputs.
 */
package com.calrario.common.its;

import java.io.File;

import org.w3c.dom.Document;

public interface IItsFactory {

    /**
     * It create object which take into account ITS rules based on
     * information collected in document and itsFile. ItsFile is used
     * only when input document is DTD or other not XML files.
     *
     * @param document - input document.
     * @param itsFile - file with its rules.
     * @return
     * @throws ItsException
     */
    public IIts create( Document document, File itsFile ) throws ItsException;
}
