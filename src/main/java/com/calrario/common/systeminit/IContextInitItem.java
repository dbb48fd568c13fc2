/*
 * Callback contract for init steps that receive a DynamicContext and a logger.
 */
package com.calrario.common.systeminit;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.DynamicContext;

public interface IContextInitItem {

    void init(DynamicContext context, XTMLogger logger);

}
