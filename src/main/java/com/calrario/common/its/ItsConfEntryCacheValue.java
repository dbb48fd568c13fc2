/*
 * Cached result of a configuration lookup: the chosen ITS entry plus the configuration file's
 * modification time when the entry was stored. hasFileBeenModified tells the cache whether the
 * entry must be looked up again.
 */
package com.calrario.common.its;

import java.io.File;

public class ItsConfEntryCacheValue {
    private ItsEntry itsEntry;
    private long lastModificationTimeOfConfFile;

    public ItsConfEntryCacheValue( ItsEntry itsEntry, long lastModificationTimeOfConfFile ) {
        this.itsEntry = itsEntry;
        this.lastModificationTimeOfConfFile = lastModificationTimeOfConfFile;
    }

    /**
     * True when the configuration file is newer than recorded (stored 1000, now 1500), or when the
     * entry has no ITS file or that file no longer exists. A deleted configuration file reports
     * lastModified 0, which alone does not count as modified.
     */
    public boolean hasFileBeenModified( File itsConfFile ) {
        boolean modified = false;
        long currentFileModificationTime = itsConfFile.lastModified();
        if ( ( currentFileModificationTime > lastModificationTimeOfConfFile )
                || ( itsEntry.getItsFile() == null ) || ( !itsEntry.getItsFile().exists() ) ) {
            modified = true;
        }

        return modified;
    }

    public ItsEntry getItsEntry() {
        return itsEntry;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "ItsConfEntryCacheValue [itsEntry=" );
        builder.append( itsEntry );
        builder.append( ", lastModificationTimeOfConfFile=" );
        builder.append( lastModificationTimeOfConfFile );
        builder.append( "]" );
        return builder.toString();
    }

}
