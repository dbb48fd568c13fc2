/*
 * Tunes startup and UI settings for development machines from two JVM system properties, which are
 * read afresh on every call. When "devonly" is exactly "true" or "yes", the SaaS flag is on,
 * non-urgent init tasks are deferred, optional ones are skipped and captcha uses one image. When
 * "aspose" is exactly "false" or "no", Aspose initialization is turned off. Otherwise the caller's
 * original value passes through unchanged.
 */
package com.calrario.xtmcommon.utils;

import com.calrario.common.systeminit.SystemInitPriority;

/**
 * Adjusts system settings when running on a development machine.
 */
public class DevMachineUtils
{

    /** Returns if SaaS. Decided by the dev-only system property. **/
    public static boolean isSaaS()
    {
        boolean isSaaS = isDevMachine();
        return isSaaS;
    }
    
    public static SystemInitPriority getSystemInitPriorityForAspose( SystemInitPriority originalPiority )
    {
        // Aspose is on by default: an unset property, or any other value, keeps the original
        // priority.
        SystemInitPriority initPriority = isAsposeNeeded() ? originalPiority : SystemInitPriority.NO_RUN;
        return initPriority;
    }
    
    public static SystemInitPriority getSystemInitPriorityForRunNow()
    {
        SystemInitPriority initProperty = isDevMachine() ? SystemInitPriority.RUN_NOW : SystemInitPriority.RUN_NOW;
        return initProperty;
    }
    
    public static SystemInitPriority getSystemInitPriorityForNotUrgent( SystemInitPriority originalPriority )
    {
        // Example: with -Ddevonly=yes any priority passed in becomes RUN_AFTER; without the
        // property it is returned unchanged.
        SystemInitPriority initProperty = isDevMachine() ? SystemInitPriority.RUN_AFTER : originalPriority;
        return initProperty;
    }
    
    public static SystemInitPriority getSystemInitPriorityForNotNecessary( SystemInitPriority originalPriority )
    {
        SystemInitPriority initProperty = isDevMachine() ? SystemInitPriority.NO_RUN : originalPriority;
        return initProperty;
    }
    
    public static int getNumberOfCaptchaImages( int originalNumber )
    {
        int finalNumberOfImages = isDevMachine() ? 1 : originalNumber;
        return finalNumberOfImages;
    }

    /* ---------------------------------------
     * Internal methods.
     * ---------------------------------------*/
    private static boolean isDevMachine()
    {
        String property = System.getProperty( "devonly" );
        // Matching is case-sensitive, so "TRUE" or "Yes" leave dev mode off.
        boolean isDevMachine = ( "true".equals( property ) || "yes".equals( property ) );
        return isDevMachine;
    }
    
    private static boolean isAsposeNeeded()
    {
        String property = System.getProperty( "aspose" );
        boolean isAsposeDisabled = (( "false".equals( property ) || "no".equals( property ) ) );
        return !isAsposeDisabled;
    }

}
