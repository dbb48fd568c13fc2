/*
 * Hands out one typed helper per service, all wrapped around the same public context from
 * BaseXTMRegistry. Every method repeats the lookup and builds a new helper, so no helper is cached
 * or shared between callers. Any ProcessorException from the lookup reaches the caller and no
 * helper is built. The helpers differ only in their class, since each gets the very same context
 * object.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.pub.AnalysisManagerPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.BalancerPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.ChatPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.EditorPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.NlpServicePublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.PmPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.PortalPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.PublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.RepoConnectorPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.RequestAuthorizerPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.SaaSPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.SpellPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.StatisticsPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.TermWebservicePublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.TerminologyPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.TmManagerPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.TmManagerWsPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.XChangePublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.XTMProcessesPublicContextHelper;

public class PublicContextHelpers {

    /**
     * Builds the general PublicContextHelper; the per-service methods below wrap the same context
     * in narrower helper types.
     */
    public static PublicContextHelper getPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        PublicContextHelper helper = new PublicContextHelper(context);
        return helper;
    }

    /**
     * Used by PublicContextHelpersFactory through a method reference, so its checked exception is
     * handled there.
     */
    public static PmPublicContextHelper getPmPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        PmPublicContextHelper helper = new PmPublicContextHelper(context);
        return helper;
    }

    /**
     * Also called through a method reference from PublicContextHelpersFactory, like the project
     * manager helper above.
     */
    public static EditorPublicContextHelper getEditorPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        EditorPublicContextHelper helper = new EditorPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a SaaSPublicContextHelper reading the shared public context; the lookup runs again
     * on every call.
     */
    public static SaaSPublicContextHelper getSaaSPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        SaaSPublicContextHelper helper = new SaaSPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a PortalPublicContextHelper; nothing from the portal registry is involved, only the
     * public context.
     */
    public static PortalPublicContextHelper getPortalPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        PortalPublicContextHelper helper = new PortalPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a StatisticsPublicContextHelper built from the public context fetched on this call.
     */
    public static StatisticsPublicContextHelper getStatisticsPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        StatisticsPublicContextHelper helper = new StatisticsPublicContextHelper(context);
        return helper;
    }

    /**
     * Despite the Ws in its name, this method builds a TmManagerPublicContextHelper, not the web
     * service helper.
     */
    public static TmManagerPublicContextHelper getTmManagerWsPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        TmManagerPublicContextHelper helper = new TmManagerPublicContextHelper(context);
        return helper;
    }

    /**
     * This is the method that returns TmManagerWsPublicContextHelper; a caller that wants the web
     * service helper must use this name.
     */
    public static TmManagerWsPublicContextHelper getTmManagerWebServicePublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        TmManagerWsPublicContextHelper helper = new TmManagerWsPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns an XTMProcessesPublicContextHelper over the public context looked up on this call.
     */
    public static XTMProcessesPublicContextHelper getXTMProcessesPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        XTMProcessesPublicContextHelper helper = new XTMProcessesPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a TerminologyPublicContextHelper; the term web service has its own helper in the
     * next method.
     */
    public static TerminologyPublicContextHelper getTerminologyPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        TerminologyPublicContextHelper helper = new TerminologyPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a TermWebservicePublicContextHelper, separate from the terminology helper above
     * though built from the same context.
     */
    public static TermWebservicePublicContextHelper getTermWebservicePublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        TermWebservicePublicContextHelper helper = new TermWebservicePublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a RequestAuthorizerPublicContextHelper around a newly looked up public context.
     */
    public static RequestAuthorizerPublicContextHelper getRequestAuthorizerPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        RequestAuthorizerPublicContextHelper helper = new RequestAuthorizerPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a SpellPublicContextHelper around the public context; a failed lookup throws before
     * construction.
     */
    public static SpellPublicContextHelper getSpellPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        SpellPublicContextHelper helper = new SpellPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns an AnalysisManagerPublicContextHelper built from the shared public context.
     */
    public static AnalysisManagerPublicContextHelper getAnalysisManagerPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        AnalysisManagerPublicContextHelper helper = new AnalysisManagerPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns an XChangePublicContextHelper; like every method here it creates a new instance per
     * call.
     */
    public static XChangePublicContextHelper getXChangePublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        XChangePublicContextHelper helper = new XChangePublicContextHelper(context);
        return helper;
    }

    /**
     * Returns an NlpServicePublicContextHelper over the same public context as the others.
     */
    public static NlpServicePublicContextHelper getNlpServicePublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        NlpServicePublicContextHelper helper = new NlpServicePublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a RepoConnectorPublicContextHelper built from the public context fetched on this
     * call.
     */
    public static RepoConnectorPublicContextHelper getRepoConnectorPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        RepoConnectorPublicContextHelper helper = new RepoConnectorPublicContextHelper(context);
        return helper;
    }

    /**
     * Returns a ChatPublicContextHelper around the shared public context.
     */
    public static ChatPublicContextHelper getChatPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        ChatPublicContextHelper helper = new ChatPublicContextHelper(context);
        return helper;
    }
    /**
     * Returns a BalancerPublicContextHelper; a new lookup and a new helper on every call.
     */
    public static BalancerPublicContextHelper getBalancerPublicContextHelper() throws ProcessorException {
        IRegistryContext context = BaseXTMRegistry.getPublicContext();
        BalancerPublicContextHelper helper = new BalancerPublicContextHelper(context);
        return helper;
    }
}
