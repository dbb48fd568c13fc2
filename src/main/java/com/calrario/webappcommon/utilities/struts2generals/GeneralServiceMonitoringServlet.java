/*
 * Serves a password-gated health report as JSON. Each request reloads the availability helper, the
 * Lucene path service and the stored passphrase from the registry, then compares the passphrase
 * with the "password" request parameter. On a match it runs a ServerMonitoringPack filled by the
 * subclass hook; otherwise it returns a single "General" item with status ERROR. Session expiry
 * and CSRF checks are switched off for these servlets.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.db.lucene.LucenePathServiceV2;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servermonitoring.ServerMonitoringPack;
import com.calrario.common.servermonitoring.ServerMonitoringStatusEnum;
import com.calrario.common.servermonitoring.ServerResponseItemObject;
import com.calrario.common.servermonitoring.ServerResponseObject;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.ServerAvailabilityContextHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class GeneralServiceMonitoringServlet extends GeneralJSONServlet {

	private static final long serialVersionUID = -5872690553147640239L;
	private static final XTMLogger logger = new XTMLogger(GeneralServiceMonitoringServlet.class);
	/**
	 * Static, so every instance and every concurrent request shares the values last assigned in
	 * executeJSON; getPMServiceMonitoringDatabase and getTmContext read them.
	 */
	private static ServerAvailabilityContextHelper serverHelper;
	private static ILucenePathService pathService;

	@Override
	public void executeJSON(HttpServletRequest request, HttpServletResponse response) {
		String password = request.getParameter("password");
		String truePassword = null;
		try {
			serverHelper = BaseXTMRegistryHelpers.getServerAvailabilityHelper();
			pathService = new LucenePathServiceV2(BaseXTMRegistryHelpers.getCommonContextHelper().getLucenePath());
			truePassword = BaseXTMRegistryHelpers.getCommonContextHelper().getSecretPassphrase();
		} catch (ProcessorException e1) {
			logger.error(ExceptionUtil.getStackTrace(e1));
		} catch (NotFoundException e2) {
			logger.error(ExceptionUtil.getStackTrace("", e2));
		}
		ServerResponseObject result = new ServerResponseObject();

		// If the registry lookups threw, truePassword stays null and every request, even one with
		// a password, gets the "Incorrect password" item; a missing parameter is null and never
		// matches.
		if (truePassword != null && truePassword.equals(password)) {
			ServerMonitoringPack pack = new ServerMonitoringPack(serverHelper);
			// The subclass adds its checks to the pack here, before execute runs them.
			prepareServerMonitoringItem(pack);
			result = pack.execute(request, response);
		} else {
			ServerResponseItemObject responseItem = new ServerResponseItemObject("General");
			responseItem.setStatus(ServerMonitoringStatusEnum.ERROR);
			responseItem.getErrors().add("Incorrect password");
			result.setResponseItem(Lists.newArrayList(responseItem));
		}
		prepareJSONOutput(request, result);
	}

	/**
	 * Empty by default, so a subclass that does not override it executes an empty pack.
	 */
	protected void prepareServerMonitoringItem(ServerMonitoringPack serverMonitoringPack) {
		// Fill this method at concrete servlet
	}

	@Deprecated
	protected void realJSONExecute(HttpServletRequest request, HttpServletResponse response) {
		// Not used
	}

	protected String getPMServiceMonitoringDatabase() {
		return serverHelper.getPmServerMonitoringDatabaseName();
	}

	/**
	 * Relies on serverHelper and pathService having been set by an earlier executeJSON call.
	 */
	protected IRegistryContext getTmContext() throws NotFoundException, ProcessorException {
		return serverHelper.getTmRegistryContext(pathService);
	}

	@Override
	public boolean isSessionExpired(HttpServletRequest request) {
		return false;
	}

	@Override
	protected boolean isCSRFProtectionDisabled() {
		return true;
	}
}
