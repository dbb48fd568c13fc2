package com.calrario.common.test;

import java.io.File;

/**
 * Provides unified interface for operation that compares files.
 */
public interface FilesComparator {
   /**
    * ERROR message prefix - helper field
    */
   String ERROR_PREFIX = "ERROR from " + FilesComparator.class.getName() + ": ";

   /**
    * Compares orig file with comparing file.
    * @param origFile
    * @param comparingFile
    * @return when files are different or cannot be compared return details message, otherwise return null;
    * that message may e.g. one use to print to user
    * @throws TestUtilityException
    */
   String compare(File origFile, File comparingFile) throws TestUtilityException;
}
