/*
 * Switches the customer a logged-in user works as, keeping the login DTO and the HTTP session in
 * step. The constructor captures the DTO and the request's session. process looks up a customer by
 * ID in the DTO's list, or clears the selection for an empty ID or "All". setDefaultCustomer picks
 * the only entry of that list, first building a one-entry list from the DTO's own client and
 * customer if the list is missing. Both paths copy client and ID onto the DTO, then store a
 * display wrapper of the current customer in the session.
 */
package com.calrario.webapps.preparators.customers;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.GeneralClass;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

@SuppressWarnings("serial")
public class XTMServiceCustomerManager extends GeneralClass {
	
	/**
	 * @constant DISPLAY_XTM_SERVICE_CUSTOMER
	 * 
	 * Customer object identifier as stored in the HttpSession.
	 */
    public static final String DISPLAY_XTM_SERVICE_CUSTOMER = "displayServiceCustomer";
    private static XTMLogger logger = new XTMLogger(XTMServiceCustomerManager.class);

    private HttpSession session;
    private String customerId;
    /**
     * Customer set by the last lookup or default selection; it is what gets wrapped into the
     * session attribute and returned by getServiceCustomer.
     */
    protected XTMServiceCustomer serviceCustomer;
    protected CustomerableLoginDTO loginDTO;

    
    /**
     * Public constructor.
     * 
     * Stores the login DTO and the session of the request.
     * 
     * @param loginDTO
     * @param request
     */
    public XTMServiceCustomerManager(CustomerableLoginDTO loginDTO, HttpServletRequest request) {
        this.loginDTO = loginDTO;
        this.session = request.getSession();
    }


    /**
     * Method starts the processing of select requested customer
     *  and setting this customer as current.
     * 
     * @param customerId
     * @return true if the current customer was changed
     */
    public boolean process(String customerId) {
    	// Stays false when there is no login DTO, or when no current customer is set after the
    	// lookup.
    	boolean result = false;
        if (loginDTO != null) {
            // An empty ID or the literal "All" means no specific customer, so the DTO's client and
            // customer become empty strings.
            if (!TextUtils.isEmpty(customerId) && !"All".equals(customerId)) {
                this.customerId = customerId;
                prepareServiceCustomer();
                if (serviceCustomer != null) {
                    reloadCustomer();
                    reloadSessionVariables();
                    result = true;
                }
            } else {
                setEmptyCustomer();
                reloadSessionVariables();
                result = true;
            }
        } else {
            logger.warn("LoginDTO is null. Cannot change the current customer!");
        }
        return result;
    }
    
    
    /**
     * Method sets the only available customer as the current one.
     * 
     */
	public void setDefaultCustomer() {
		if (loginDTO != null) {
			populateCustomers();
			// Only a list of exactly one entry is applied; with zero or several customers nothing
			// changes and the choice is left to process.
			if (loginDTO.getServiceCustomers() != null && loginDTO.getServiceCustomers().size() == 1) {
				serviceCustomer = loginDTO.getServiceCustomers().get(0);
				reloadCustomer();
				reloadSessionVariables();
			}
		} else {
			logger.warn("LoginDTO is null. Cannot set a default customer!");
		}
	}

	/**
	 * This is fallback method. If the set of customers is not initialized,
	 * the method builds it from the client and customer of the login DTO.
	 *
	 */
	private void populateCustomers() {
		// Runs only for a null or empty list with non-empty customer and client. For example,
		// customer "C1" and client "K" give one entry with id "C1", so an ID lookup on "C1" finds
		// it.
		if ((loginDTO.getServiceCustomers() == null || loginDTO.getServiceCustomers().isEmpty())
				&& !TextUtils.isEmpty(loginDTO.getCustomer()) && !TextUtils.isEmpty(loginDTO.getClient())) {

			XTMServiceCustomer serviceCustomer = new XTMServiceCustomer();
			serviceCustomer.setClient(loginDTO.getClient());
			serviceCustomer.setCustomer(loginDTO.getCustomer());
			serviceCustomer.setId(loginDTO.getCustomer());
			List<XTMServiceCustomer> serviceCustomers = new ArrayList<>();
			serviceCustomers.add(serviceCustomer);
			loginDTO.setServiceCustomers(serviceCustomers);
		}
	}
    
    
    /**
     * Method finds the customer with the requested ID and stores it as the current one.
     */
    private void prepareServiceCustomer(){
        populateCustomers();
        if (loginDTO.getServiceCustomers() == null) {
            return;
        }
        // The first entry whose id equals the requested ID wins, so duplicate ids resolve to the
        // earliest.
        for (XTMServiceCustomer customer : loginDTO.getServiceCustomers()) {
            if (customerId.equals(customer.getId())) {
                this.serviceCustomer = customer;
                break;
            }
        }
    }

    /**
     * Copies the client and the ID of the selected customer to the login DTO.
     */
    private void reloadCustomer() {
        loginDTO.setClient(this.serviceCustomer.getClient());
        // The DTO's customer field receives the customer's id as text, not its customer value.
        loginDTO.setCustomer(String.valueOf(this.serviceCustomer.getId()));
    }
    
    /**
     * Reloads the object of current customer with empty object
     */
    private void setEmptyCustomer() {
        this.serviceCustomer = null;
        loginDTO.setClient("");
        loginDTO.setCustomer("");
    }


    /**
     * Adds a customer object to the session.
     */
    protected void reloadSessionVariables() {
        // A new wrapper is stored on every call and replaces any earlier attribute under the same
        // key.
        session.setAttribute(DISPLAY_XTM_SERVICE_CUSTOMER, new DisplayXTMServiceCustomer(this.serviceCustomer));
    }
    
    /**
     * Return the current customer
     * 
     * @return the current customer
     */
    public XTMServiceCustomer getServiceCustomer() {
    	return serviceCustomer;
    }
    
}
