/*
 * Maps each kind of stored client data to the name of its directory on disk, which getDiskName
 * returns. Some names are nested paths, built with File.separator or written with a forward slash.
 * Several constants share one disk name, so a name alone does not tell you which constant it came
 * from.
 */
package com.calrario.xtmcommon.filesmanager;

import java.io.File;

/**
 * The enumeration of directories for file storing for clients to manage by the file manager.
 *
 */
public enum FileManagerDirectoriesEnum {

    SOURCE_FILES("SourceFiles"),
    MATERIALS("Materials"),
    ZIP("Zip"),
    ANALYSIS("Analysis"),
    TMS("TMs"),
    XLIFFS("Xliffs"),
    JOBS("Jobs"),
    DOWNLOAD("Download"),
    TARGET_FILES("TargetFiles"),
    PDF("Pdf"),
    PDF_REVIEW("PdfReview"),
    EXCEL_PREVIEW("excelpreview"),
    HTML("Html"),
    TIPP("Tipp"),
    XLIFFDOC("Xliffdoc"),
    EXTRACTED_TMX("ExtractedTmx"),
    UNCLEANED_FILES("Uncleaned"),
    RENDERED_XLIFF("RenderedXliff"),
    MULTI_XLIFF("MultiXliff"),
    EXCEL("Excel"),
    WORD("Word"),
    XBENCH_PREVIEW("xbenchpreview"),
    /**
     * Shares the disk name "import" with TERM_IMPORT.
     */
    IMPORT("import"),
    DELETED("deleted"),
    CONTINOUS_PROJECT_BACKUP("continousProjectBackup"),

    METRICS("Metrics"),
    TERM_EXTRACTION("TermExtraction"),

    HISTORY("History"),
    REPORTS("_Reports"),
    ESTIMATES("Estimates"),
    NONAME("noname"),

    TEMP("temp"),
    SYSTEM_TEMP("xtmtemp"),
    TMP_FILES("tmp"),

    UNKNOWN("unknown"),
    BACKUP("backup"),

    DROPBOX_DOWNLOAD("dropbox_download"),

    LOCALES("locales"),

    /**
     * Built with the platform separator, so the nested path suits the local file system.
     */
    LOGOS("uploads" + File.separator + "logos"),
    TEMPLATES("templates"),
    EDITOR_CONFIGURATION(""),
    INVOICES("invoices"),
    TM_USERS("tmusers"),
    EMAILS("emails"),
    LUCENE("lucene"),
    /**
     * Shares the disk name "lucene" with LUCENE, so only the constant, not its name, tells the two
     * apart.
     */
    MAIN_LUCENE("lucene"),

    ALIGN("Align"),
    PREVIEW("Preview"),
    SYSTEM_PREVIEW("SystemPreview"),
    SEGMENT_ID_IMAGES("SegmentIdImages"),

    TERM_MANAGER("TermManager"),
    TERM_IMAGES("images"),
    TERM_EXPORT("export"),
    TERM_IMPORT("import"),
    TERM_IMPORT_REPORT("reports"),
    TERM_IMAGES_TEMP("upload_temp"),
    PROJECT_MEASURES("Measures"),
    USER_IMAGES("Images"),
    /**
     * Written with a forward slash rather than File.separator; java.io.File also accepts this
     * separator on Windows.
     */
    AUTO_PROJECT_FILE("images/projectautofile"),
    LQE_REPORTS("lqe_reports"),
    EDITOR("editor"),
    AGGREGATED_POS("aggregated_pos"),
    USER_REPORTS("user_reports");

    /**
     * Set once per constant when the enum loads and returned unchanged by getDiskName.
     */
    private final String diskName;

    FileManagerDirectoriesEnum(String diskName) {
        this.diskName = diskName;
    }

    /**
     * Obtain the name for the directory on the disk file system.
     *
     * @return
     */
    public String getDiskName() {
        return diskName;
    }

}
