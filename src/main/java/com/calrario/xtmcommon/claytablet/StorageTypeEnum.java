/*
 * Lists the storage kinds that can be chosen: local file system, FTP or S3.
 */
package com.calrario.xtmcommon.claytablet;

public enum StorageTypeEnum {
  FS,
  FTP,
  S3
}
