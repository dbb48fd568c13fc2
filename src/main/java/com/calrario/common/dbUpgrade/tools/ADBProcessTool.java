/*
 * Base class for database tools that keeps the connection properties given to provideData so a
 * subclass's process can open its own connection.
 */
package com.calrario.common.dbUpgrade.tools;

import com.calrario.common.db.DBConnectionProps;

public abstract class ADBProcessTool implements IDBProcessTool
{
   protected DBConnectionProps dbConnectionProps;

   @Override
   public void provideData(final DBConnectionProps dbConnectionProps)
   {
      this.dbConnectionProps = dbConnectionProps;
   }
}
