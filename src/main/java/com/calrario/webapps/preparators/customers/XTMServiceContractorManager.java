/*
 * Builds a link that moves a user from one application to another under a chosen contractor. An
 * instance is made with the contractor data, the caller's recall data and the requesting
 * application; generateLink then resolves the contractor id into a ContractorTO, sends it with the
 * active UUID to the change-contractor URL held in the contractor data, and keeps the returned
 * link or error type in fields. getErrorType is only meaningful after generateLink has run. The
 * ContractorTO and result fields are never reset, so a second call on the same instance starts
 * from the first call's values.
 */
package com.calrario.webapps.preparators.customers;

import com.calrario.common.XTMLogger;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.URLUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.subcontracting.ContractorResultTypeEnum;
import com.calrario.webappcommon.subcontracting.ContractorTO;
import com.calrario.webappcommon.subcontracting.ContractorTypeEnum;
import com.calrario.webappcommon.subcontracting.exceptions.InvalidContractorException;
import com.calrario.webappcommon.utilities.GeneralClass;
import com.calrario.webappcommon.utilities.RemoteConnectionUtilsStatic;
import com.calrario.webappcommon.utilities.response.ServletBaseResponse;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

import net.sf.json.JSONObject;

/**
 * The class helps to generate link which allows to redirect user from one application to another within service-customer, with possibility to choose another contractor  
 */
public class XTMServiceContractorManager extends GeneralClass {
	
	private static XTMLogger logger = new XTMLogger(XTMServiceContractorManager.class);
	
	private XTMServiceContractorsData serviceContractorsData;
	/**
	 * Source of the active UUID sent with the request.
	 */
	private RecallApplicationDTO recallApplication; 
	private CustomersRequesterEnum applicationType; 
	/**
	 * Filled by prepareContractorTO; its id staying null after the search is what signals an
	 * unknown contractor.
	 */
	private ContractorTO contractorTO = new ContractorTO();
	/**
	 * Set only when the response reports SUCCESS; otherwise it stays null.
	 */
	private String linkToApplication;
	/**
	 * Set only when the response is not a success and carries a non-empty addition.
	 */
	private ContractorResultTypeEnum errorType;
	
	public XTMServiceContractorManager(XTMServiceContractorsData serviceContractorsData, RecallApplicationDTO recallApplication, CustomersRequesterEnum applicationType) {
		this.serviceContractorsData = serviceContractorsData;
		this.recallApplication = recallApplication;
		this.applicationType = applicationType;
	}
	
	/**
	 * Returns a link, obtained from the change contractor servlet, which allows to redirect user to the application for the given contractor.
	 * @param contractorId
	 * @param contractorPage
	 * @return link to the application, or null if the servlet did not return one
	 * @throws InvalidContractorException if the contractor is not found
	 */
	public String generateLink(String contractorId, String contractorPage) throws InvalidContractorException {
		// Any null constructor argument stops here with IllegalStateException, before any lookup
		// or remote call is made.
		if (!validateInputData()) {
			throw new IllegalStateException("Object is not properly initialized to generate link: " + serviceContractorsData +", " + recallApplication + ", " + applicationType);
		}
		// Runs before the request, so an unknown contractor throws InvalidContractorException and
		// nothing is sent.
		prepareContractorTO(contractorId);
		try {
			callChangeContractorLinkServlet(contractorPage);
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace("Unexpected exception while calling servlet to change contractor link" + e.getMessage(), e));
		}
		return linkToApplication;
	}

	public ContractorResultTypeEnum getErrorType() {
		return errorType;
	}
	
	private boolean validateInputData() {
		boolean result = true;
		if (this.serviceContractorsData == null) {
			result = false;
		} else if (this.recallApplication == null) {
			result = false;
		} else if (this.applicationType == null) {
			result = false;
		}
		return result;
	}

	private void prepareContractorTO(String contractorId) throws InvalidContractorException {
		// An empty id, -1 or 0 selects the user's own account without any lookup; e.g. 0 gives a
		// ContractorTO with id 0 and type MY_ACCOUNT.
		if (TextUtils.isEmpty(contractorId) || ComparatorUtils.equals("-1", contractorId) || ComparatorUtils.equals("0", contractorId)) {
			contractorTO.setId(contractorId);
			contractorTO.setType(ContractorTypeEnum.MY_ACCOUNT);
		} else {
			if (!ArrayUtils.isEmpty(this.serviceContractorsData.getServiceContractors())) {
				for (XTMServiceContractor serviceContractor : this.serviceContractorsData.getServiceContractors()) {
					// The first contractor whose id equals the requested one is used; later
					// entries are not checked.
					if (serviceContractor.getId().equals(contractorId)) {
						contractorTO.setId(serviceContractor.getId());
						contractorTO.setType(ContractorTypeEnum.LSP);
						break;
					}
				}
			}
			// A null or empty contractor list also leaves the id null, so it too ends in
			// NOT_FOUND.
			if (contractorTO.getId() == null) {
				throw new InvalidContractorException("Service contractor not found, id: " + contractorId, ContractorResultTypeEnum.NOT_FOUND);
			}
		}
	}

	private void callChangeContractorLinkServlet(String contractorPage) {
		String changeContractorLink = this.serviceContractorsData.getChangeContractorLink();
		String activeUUID = this.recallApplication.getActiveUUID();
		// The application type goes out by its enum name, e.g. applicationType=TM_MANAGER.
		String parameters =  "uuid=" + activeUUID + "&applicationType=" + this.applicationType;
		if (!TextUtils.isEmpty(contractorPage)) {
			// The page is upper-cased, so import becomes IMPORT, matching the
			// XTMServiceContractorPageType names.
			parameters += "&page=" + contractorPage.toUpperCase();
		}
		// contractorTO is assigned when the instance is created and never replaced, so this branch
		// always runs.
		if (this.contractorTO != null) {
			String contractorToJson = JsonUtils.json(contractorTO);
			// The JSON is URL-encoded because it is carried inside the parameter string.
			contractorToJson = URLUtils.encodeString(contractorToJson);
			parameters += "&contractorTO=" + contractorToJson;
		}
		// An empty response leaves both linkToApplication and errorType unchanged.
		String response = RemoteConnectionUtilsStatic.obtainSite(changeContractorLink, parameters, null, 0);
		if (!TextUtils.isEmpty(response)) {
			JSONObject json = JSONObject.fromObject(response);
			ServletBaseResponse baseResponse = (ServletBaseResponse) JSONObject.toBean(json, ServletBaseResponse.class);
			String addition = (String) baseResponse.getAddition();
			if (ServletBaseResponse.ServletStatus.SUCCESS == baseResponse.getServletStatus()) {
				linkToApplication = addition;
			} else if (!TextUtils.isEmpty(addition)) {
				// The addition text is turned into a ContractorResultTypeEnum through
				// EnumUtilities.getEnum and kept for getErrorType.
				errorType = EnumUtilities.getEnum(ContractorResultTypeEnum.class, addition);
			}
		}
	}

}
