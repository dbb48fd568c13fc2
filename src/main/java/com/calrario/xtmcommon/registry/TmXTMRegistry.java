/*
 * Looks up the tm, extract and its contexts by name. Each lookup comes in two forms: one reads the
 * registry that XTMRegistry.getRegistry builds, the other reads a Registry the caller passes in.
 * tmAndExtractExists uses the second form to check that both required contexts are present.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.Registry;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

public class TmXTMRegistry extends XTMRegistry implements XTMRegistryConstants {

    public static IRegistryContext getTmContext() throws ProcessorException {
        IRegistryContext linksRegistry = getRegistry().getContext("tm");
        return linksRegistry;
    }

    /**
     * Reads the given registry, so callers can check a registry other than the default one, as
     * tmAndExtractExists does.
     */
    public static IRegistryContext getTmContext(Registry registry) throws ProcessorException {
        IRegistryContext linksRegistry = registry.getContext("tm");
        return linksRegistry;
    }

    /**
     * TmXTMRegistryHelpers uses this default form for its base extract configuration.
     */
    public static IRegistryContext getExtractContext() throws ProcessorException {
        Registry registry = getRegistry();
        IRegistryContext linksRegistry = registry.getContext("extract");
        return linksRegistry;
    }

    public static IRegistryContext getExtractContext(Registry registry) throws ProcessorException {
        IRegistryContext context = registry.getContext("extract");
        return context;
    }

    public static IRegistryContext getItsContext() throws ProcessorException {
        IRegistryContext linksRegistry = getRegistry().getContext("its");
        return linksRegistry;
    }

    public static IRegistryContext getItsContext(Registry registry) throws ProcessorException {
        IRegistryContext context = registry.getContext("its");
        return context;
    }

    /**
     * True only when both contexts are non-null; the && short-circuits, so the extract context is
     * not looked up when tm is missing.
     */
    public static boolean tmAndExtractExists(Registry registry) throws ProcessorException {
        return ((getTmContext(registry) != null) && (getExtractContext(registry) != null));

    }

}
