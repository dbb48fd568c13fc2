/*
 * Factory contract that builds an ITS files searcher from a configuration directory, timestamp and
 * file name.
 */
package com.calrario.common.its;

public interface IItsConfSearcherFactory {

    public IItsFilesSearcher createInstance( String itsConfDirPath,
            Long lastModificationTime, String itsConfFileName );

}
