/*
 * Base for services that hold a database session. Subclasses must call markAsClosed when they
 * release it. The finalizer treats an unmarked instance as leaked, logging it and calling close.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

public abstract class APersistanceAutoCloseableService implements AutoCloseable
{
    private static XTMLogger logger = new XTMLogger(APersistanceAutoCloseableService.class);
    private boolean isClosed;

    @Override
    @SuppressWarnings("all")
    protected void finalize() throws Throwable
    {
        if (!isClosed)
        {
            try
            {
                String requesterClassName = null;
                // Names the requester only for APersistanceService instances; for other
                // subclasses, or a missing requester, the log shows null.
                if (this instanceof APersistanceService)
                {
                    Class<?> requesterClass = ((APersistanceService) this).getRequesterClass();
                    if (requesterClass != null)
                        requesterClassName = requesterClass.getName();
                }
                logger.error("OPEN DB SESSION FOUND WHEN DESTROYING A SERVICE: " + this.getClass().getCanonicalName() + "-->" + requesterClassName + "[If this error is thrown from SaaS-manager and there is 'null' after '-->' it's a known issue and should not be considered as a bug unless there are waiting sessions in the db pg_stats_activity;"); 
                close();
            }
            catch (Throwable t)
            {
                // Any Throwable from close is logged, so the finalizer itself never throws.
                logger.error(ExceptionUtil.getStackTrace("EXCEPTION WHEN CLOSING DB SESSION IN SERVICE FINALIZER", t));
            }
        }
    }

    protected void markAsClosed()
    {
        isClosed = true;
    }

    @Override
    public abstract void close();
}
