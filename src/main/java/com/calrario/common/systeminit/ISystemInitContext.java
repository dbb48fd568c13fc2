/*
 * Abstracts deployment-specific startup concerns: whether this Tomcat may run startup, loading
 * configuration, and database connection properties keyed by name.
 */
package com.calrario.common.systeminit;

import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.process.ProcessorException;

import java.util.Map;

public interface ISystemInitContext {

    boolean isProperTomcat();

    void configure()
                    throws NotFoundException, ProcessorException;

    Map<String,DBConnectionProps> getConnectionProps()
                                                      throws Exception;

}
