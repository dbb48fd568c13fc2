/*
 * Contract for a database tool. provideData supplies the connection properties and process does
 * the work; ADBProcessTool subclasses read those properties in process, so provideData must come
 * first. getLogDescription names the tool in logs.
 */
package com.calrario.common.dbUpgrade.tools;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;

public interface IDBProcessTool
{
   /**
    * process one of reconstructing tool
    *
    * @throws DbException
    */
   void process() throws DbException;

   /**
    * provide data wich tool needs
    *
    * @param dbConnectionProps
    */
   void provideData(final DBConnectionProps dbConnectionProps);

   /**
    * @return description of tool purpose. Used for logging.
    */
   String getLogDescription();
}
