/*
 * Common base for startup items. It holds the run options and a display name, with the name
 * defaulting to the subclass's simple class name. It also offers a one-second pause helper.
 */
package com.calrario.common.systeminit;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.util.concurrent.TimeUnit;

public abstract class BaseSystemInit
    implements ISystemInitItemV2
{

    private SystemItemInitOptions options;
    private String name;

    private XTMLogger logger = new XTMLogger(BaseSystemInit.class);

    /**
     * Use this constructor when the simple class name is unsuitable, for example for anonymous
     * subclasses, whose simple name is empty.
     */
    public BaseSystemInit(String name, SystemItemInitOptions options) {
        this.options = options;
        this.name = name;
    }

    public BaseSystemInit(SystemItemInitOptions options) {
        this.options = options;
        this.name = this.getClass().getSimpleName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public SystemItemInitOptions getOptions() {
        return options;
    }

    /**
     * An interruption ends the sleep early and is only logged at warn level; the method returns
     * normally either way.
     */
    public void sleepTask() {
        try {
            TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
            logger.warn(ExceptionUtil.getStackTrace(e));
        }
    }
}
