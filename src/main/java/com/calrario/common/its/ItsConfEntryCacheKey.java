/*
 * Identifies a cached ITS configuration lookup by the configuration file and the selector used to
 * search it. Equality requires both to match, with null equal only to null, while the hash uses
 * only the file.
 */
package com.calrario.common.its;

import com.calrario.common.its.chain.ItsSelectorTO;

import java.io.File;

public class ItsConfEntryCacheKey {

    private File itsConfFile;
    private ItsSelectorTO itsSelectorTO;

    public ItsConfEntryCacheKey( File itsConfFile, ItsSelectorTO itsSelectorTO ) {
        this.itsConfFile = itsConfFile;
        this.itsSelectorTO = itsSelectorTO;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( itsConfFile == null ) ? 0 : itsConfFile.hashCode() );
        return result;
    }

    @Override
    public boolean equals( Object obj ) {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        // Exact class comparison means a subclass instance never equals a plain key.
        if ( getClass() != obj.getClass() )
            return false;
        ItsConfEntryCacheKey other = (ItsConfEntryCacheKey) obj;
        if ( itsConfFile == null ) {
            if ( other.itsConfFile != null )
                return false;
        } else if ( !itsConfFile.equals( other.itsConfFile ) )
            return false;
        if ( itsSelectorTO == null ) {
            if ( other.itsSelectorTO != null )
                return false;
        } else if ( !itsSelectorTO.equals( other.itsSelectorTO ) )
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append( "ItsConfEntryCacheKey [itsConfFile=" );
        builder.append( itsConfFile );
        builder.append( ", itsSelectorTO=" );
        builder.append( itsSelectorTO );
        builder.append( "]" );
        return builder.toString();
    }

}
