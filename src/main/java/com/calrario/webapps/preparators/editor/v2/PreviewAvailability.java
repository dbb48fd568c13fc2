/*
 * Holds the flags that decide which preview and output options are offered: PDF and HTML icons
 * with interactive and side-by-side variants, target generation, an extended Excel table,
 * multilingual Excel and XLIFF. Defaults are mixed: several flags start true through field
 * initializers, and the rest start false. A deserialized instance whose stream lacks a field gets
 * false for it, not the initializer's true, because Java serialization does not run field
 * initializers for this class.
 */
package com.calrario.webapps.preparators.editor.v2;

import java.io.Serializable;

public class PreviewAvailability implements Serializable {

    /**
     * Kept fixed at 1L so streams from before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * showPDFIcon and pdfInteractive default to false while the side-by-side flag defaults to
     * true. A fresh instance therefore reports side-by-side as available while the main PDF icon
     * is hidden, and no method keeps these flags consistent.
     */
    private boolean showPDFIcon;
    private boolean pdfInteractive;
    private boolean showPDFSideBySideIcon = true;

    /**
     * The same split as the PDF flags: the icon and interactive flags start false and side-by-side
     * starts true.
     */
    private boolean showHTMLIcon;
    private boolean htmlInteractive;
    private boolean showHTMLSideBySideIcon = true;

    /**
     * Both start true, so these options are offered unless a caller turns them off.
     */
    private boolean showGenerateTarget = true;
    private boolean showExcelExtendedTable = true;

    /**
     * This one starts false; the next flag starts true.
     */
    private boolean excelMultilingual;
    private boolean xbenchInteractive = true;

    /**
     * XLIFF also starts true. Its setter comes before its getter, but the pair behaves like the
     * others.
     */
    private boolean xliff = true;

    public boolean isShowPDFIcon() {
        return showPDFIcon;
    }

    public void setShowPDFIcon(final boolean showPDFIcon) {
        this.showPDFIcon = showPDFIcon;
    }

    public boolean isShowPDFSideBySideIcon() {
        return showPDFSideBySideIcon;
    }

    public void setShowPDFSideBySideIcon(final boolean showPDFSideBySideIcon) {
        this.showPDFSideBySideIcon = showPDFSideBySideIcon;
    }

    public boolean isShowHTMLIcon() {
        return showHTMLIcon;
    }

    public void setShowHTMLIcon(final boolean showHTMLIcon) {
        this.showHTMLIcon = showHTMLIcon;
    }

    public boolean isShowHTMLSideBySideIcon() {
        return showHTMLSideBySideIcon;
    }

    public void setShowHTMLSideBySideIcon(final boolean showHTMLSideBySideIcon) {
        this.showHTMLSideBySideIcon = showHTMLSideBySideIcon;
    }

    public boolean isShowGenerateTarget() {
        return showGenerateTarget;
    }

    public void setShowGenerateTarget(final boolean showGenerateTarget) {
        this.showGenerateTarget = showGenerateTarget;
    }

    public boolean isPdfInteractive() {
        return pdfInteractive;
    }

    public void setPdfInteractive(final boolean pdfInteractive) {
        this.pdfInteractive = pdfInteractive;
    }

    public boolean isHtmlInteractive() {
        return htmlInteractive;
    }

    public void setHtmlInteractive(final boolean htmlInteractive) {
        this.htmlInteractive = htmlInteractive;
    }

    public boolean isShowExcelExtendedTable() {
        return showExcelExtendedTable;
    }

    public void setShowExcelExtendedTable(final boolean showExcelExtendedTable) {
        this.showExcelExtendedTable = showExcelExtendedTable;
    }

    public boolean isExcelMultilingual() {
        return excelMultilingual;
    }

    public void setExcelMultilingual(final boolean excelMultilingual) {
        this.excelMultilingual = excelMultilingual;
    }

    public boolean isXbenchInteractive() {
        return xbenchInteractive;
    }

    public void setXbenchInteractive(final boolean xbenchInteractive) {
        this.xbenchInteractive = xbenchInteractive;
    }

    public void setXliff(final boolean xliff) {
        this.xliff = xliff;
    }

    public boolean isXliff() {
        return xliff;
    }

    /**
     * Prints all eleven flags in declaration order. A fresh instance prints showPDFIcon=false,
     * pdfInteractive=false, showPDFSideBySideIcon=true, and so on down to xliff=true.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("PreviewAvailability [showPDFIcon=");
        builder.append(showPDFIcon);
        builder.append(", pdfInteractive=");
        builder.append(pdfInteractive);
        builder.append(", showPDFSideBySideIcon=");
        builder.append(showPDFSideBySideIcon);
        builder.append(", showHTMLIcon=");
        builder.append(showHTMLIcon);
        builder.append(", htmlInteractive=");
        builder.append(htmlInteractive);
        builder.append(", showHTMLSideBySideIcon=");
        builder.append(showHTMLSideBySideIcon);
        builder.append(", showGenerateTarget=");
        builder.append(showGenerateTarget);
        builder.append(", showExcelExtendedTable=");
        builder.append(showExcelExtendedTable);
        builder.append(", excelMultilingual=");
        builder.append(excelMultilingual);
        builder.append(", xbenchInteractive=");
        builder.append(xbenchInteractive);
        builder.append(", xliff=");
        builder.append(xliff);
        builder.append("]");
        return builder.toString();
    }
}
