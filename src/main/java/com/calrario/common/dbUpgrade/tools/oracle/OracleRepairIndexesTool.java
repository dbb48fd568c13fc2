/*
 * Finds the indexes in the connected Oracle user's schema whose status is UNUSABLE and rebuilds
 * them. process opens its own connection from the properties set by provideData. It uses one
 * statement to query for ready-made ALTER INDEX ... REBUILD texts and a second statement to run
 * them as a single batch, then commits. Any failure rolls back and is rethrown as DbException.
 */
package com.calrario.common.dbUpgrade.tools.oracle;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DatabaseUtils;
import com.calrario.common.db.DbException;
import com.calrario.common.dbUpgrade.tools.ADBProcessTool;
import com.calrario.common.exception.ExceptionUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class OracleRepairIndexesTool extends ADBProcessTool
{
   private XTMLogger logger = new XTMLogger(OracleRepairIndexesTool.class);

   @Override
   public void process() throws DbException
   {
      Connection connection = null;
      try
      {
         connection = DatabaseUtils.getConnectionFromProps(dbConnectionProps);
         logger.info("Running repair indexes");
         try(final Statement stmt = connection.createStatement();
             final Statement alterStmt = connection.createStatement())
         {
            // The SQL builds one rebuild statement per index by concatenating the index name, so
            // each row is already a complete command.
            try(final ResultSet rs = stmt.executeQuery("SELECT 'ALTER INDEX '||INDEX_NAME||' REBUILD' FROM USER_INDEXES " +
                                                       " WHERE STATUS = 'UNUSABLE' "))
            {

               while (rs.next())
               {
                  String query = rs.getString(1);
                  alterStmt.addBatch(query);
                  logger.info("Rebuild index: " + query);
               }
               // With no unusable indexes the batch is empty, and the commit still runs.
               alterStmt.executeBatch();
               connection.commit();
            }
         }
      }
      catch (Throwable t)
      {
         if (connection != null)
         {
            try
            {
               connection.rollback();
            }
            catch (SQLException e1)
            {
               logger.error(ExceptionUtil.getStackTrace(e1));
            }
         }
         throw new DbException(t);
      }
      finally
      {
         // If the first close throws, the connection is checked for null and closed again. A
         // failure on that second attempt is reported as DbException.
         try
         {
            connection.close();
         }
         catch (Exception e)
         {
            if (connection != null)
            {
               try
               {
                  connection.close();
               }
               catch (final SQLException e1)
               {
                  throw new DbException("Unable to close connection", e1);
               }
            }
         }
      }
   }

   /**
    * @see IDBProcessTool#getLogDescription()
    */
   @Override
   public String getLogDescription()
   {
      return "Repair nonusable indexes";
   }
}
