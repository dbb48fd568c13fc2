/*
 * JAXB-bound request bean that adds a filesToAdd property of type XTMAddTranslationFilesURLAPI to
 * the fields inherited from XTMUpdateTranslationFilesAPI. It has the same shape as the MTOM
 * variant in this package and differs only in that property's type. The propOrder lists only
 * filesToAdd because it covers just this class's own property.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Bean that holds information needed to update translation files using the link to the files uploaded on the 
 * XTM Cloud server.
 */

@XmlType(propOrder = { "filesToAdd" })
public class XTMUpdateTranslationFilesURLAPI
        extends XTMUpdateTranslationFilesAPI
        implements Serializable {

    // Stays null unless the setter is called; toString then prints "filesToAdd=null" and does not
    // fail.
    private XTMAddTranslationFilesURLAPI filesToAdd;

    public XTMAddTranslationFilesURLAPI getFilesToAdd( ) {
        return filesToAdd;
    }

    /**
     * Sets the link to the translation file uploaded on the XTM Cloud server.
     * 
     * @param filesToAdd
     *            - the link to the files uploaded on the XTM Cloud server
     */
    public void setFilesToAdd( XTMAddTranslationFilesURLAPI filesToAdd ) {
        this.filesToAdd = filesToAdd;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "XTMUpdateTranslationFilesURLAPI [filesToAdd=" );
        builder.append( filesToAdd );
        // The parent's toString is embedded verbatim, so this output changes whenever the
        // superclass's format changes.
        builder.append( ", XTMUpdateTranslationFilesAPI=" );
        builder.append( super.toString( ) );
        builder.append( "]" );
        return builder.toString( );
    }
}
