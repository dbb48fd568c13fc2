/*
 * Static helpers that turn service customers into owner keys and display labels and back again.
 * getOwner builds the client_id key that obtainCustomerIdByOwner matches against, and
 * obtainCustomerNameByOwner chains that lookup with the id-to-label map that obtainCustomers
 * builds. obtainCustomers sorts the login's customer list in place and uses isOneClient to decide
 * whether labels need the client in parentheses.
 */
package com.calrario.webapps.preparators.customers;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextCompareUtils;
import com.calrario.common.text.TextUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XTMServiceCustomerHelper {

	private static XTMLogger logger = new XTMLogger(XTMServiceCustomerHelper.class);

	/**
	 * This method is used to obtain XTMServiceCustomer with the given id from list of XTMServiceCustomers.
	 * If "All" is passed the method generates XTMServiceCustomer with client and customer equal to "All"
	 * @param userOwners
	 * @param ownerId
	 * @return matching service customer, or null if none is found
	 */
	public static XTMServiceCustomer obtainServiceCustomer(List<XTMServiceCustomer> userOwners, String ownerId) {
		XTMServiceCustomer xtmServiceCustomer = null;
		if (!TextUtils.isEmpty(ownerId)) {
			// The literal All yields a new XTMServiceCustomer that is not taken from the list; an
			// empty or null ownerId returns null.
			if ("All".equals(ownerId)) {
				xtmServiceCustomer = new XTMServiceCustomer("-1", "All", "All");
			} else {
				try {
					if (userOwners != null && ownerId != null) {
						for (XTMServiceCustomer aXTMServiceCustomer : userOwners) {
							// Ids are compared as strings and the first match wins.
							if (ownerId.equals(aXTMServiceCustomer.getId())) {
								xtmServiceCustomer = aXTMServiceCustomer;
								break;
							}
						}
					}
				} catch (NumberFormatException nfe) {
					logger.error(ExceptionUtil.getStackTrace(nfe));
				}
			}
		}
		return xtmServiceCustomer;
	}

	/**
	 * This method builds string like client_serviceCustomerId
	 * @param serviceCustomer
	 * @return
	 */
	public static String getOwner(XTMServiceCustomer serviceCustomer) {
		String owner = "";
		if (serviceCustomer != null) {
			// E.g. client X, name Sales and id 7 give X_7; client X without a name gives X; no
			// client but a name gives 7; neither gives an empty string.
			if (!TextUtils.isEmpty(serviceCustomer.getClient())) {
				owner = serviceCustomer.getClient();
				if (!TextUtils.isEmpty(serviceCustomer.getCustomer())) {
					owner = owner + "_" + serviceCustomer.getId();
				}
			} else if (!TextUtils.isEmpty(serviceCustomer.getCustomer())) {
				owner = "" + serviceCustomer.getId();
			}
		}
		return owner;
	}
	
	/**
	 * This method builds string like client_service_customer_name
	 * @param serviceCustomer
	 * @return
	 */
	public static String getDisplayOwner(XTMServiceCustomer serviceCustomer) {
		// Returns null, not an empty string, when the customer is null or has neither client nor
		// name.
		String owner = null;
		if (serviceCustomer != null) {
			if (!TextUtils.isEmpty(serviceCustomer.getClient())) {
				// E.g. client X with name Sales gives X_Sales.
				owner = serviceCustomer.getClient();
				if (!TextUtils.isEmpty(serviceCustomer.getCustomer())) {
					owner = owner + "_" + serviceCustomer.getCustomer();
				}
			} else if (!TextUtils.isEmpty(serviceCustomer.getCustomer())) {
				owner = "" + serviceCustomer.getCustomer();
			}
		}
		return owner;
	}

	/**
	 * Returns Map of customer names available for particular user. Map is sorted. If no access customers can be found returns empty map 
	 * @param loginDTO
	 * @param collator 
	 * @return
	 */
	public static Map<String, String> obtainCustomers(CustomerableLoginDTO loginDTO, Collator collator) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (loginDTO != null) {
			List<XTMServiceCustomer> customerList = loginDTO.getServiceCustomers();
			if (customerList != null) {
				boolean oneClient = isOneClient(customerList);
				// Sorts the list held by the DTO in place, so the login's customer order changes
				// too.
				Collections.sort(customerList, XTMServiceCustomerComparators.getCustomerNameSorter(collator, oneClient));
				for (XTMServiceCustomer xtmServiceCustomer : customerList) {
					// E.g. in a mixed-client list, Sales of client X becomes Sales (X); with one
					// client it stays Sales.
					StringBuilder displayCustomer = new StringBuilder(xtmServiceCustomer.getCustomer() != null ? xtmServiceCustomer.getCustomer() : "");
					if (!oneClient) {
						displayCustomer.append(" ").append("(").append(xtmServiceCustomer.getClient()).append(")"); 
					}
					// Keys are ids as text; the LinkedHashMap keeps the sorted order, and a
					// repeated id keeps its first position but takes the later label.
					result.put(String.valueOf(xtmServiceCustomer.getId()), displayCustomer.toString());
				}
			}
		}
		return result;
	}

	/**
	 * Check whether this is one client user
	 * @param customerList
	 * @return
	 */
	private static boolean isOneClient(List<XTMServiceCustomer> customerList) {
		boolean oneClient = true;
		// Zero or one customers always count as one client; otherwise every client must equal the
		// first one under TextCompareUtils.equals.
		if (customerList.size() > 1) {
			String currentClient = customerList.get(0).getClient();
			for (XTMServiceCustomer xtmServiceCustomer : customerList) {
				 if (!TextCompareUtils.equals(currentClient, xtmServiceCustomer.getClient())) {
					 oneClient = false;
					 break;
				 }
			}
		}
		return oneClient;
	}

	/**
	 * Get customer ID for some "owner", owner is one string value which usually combines client name and customer id
	 * @param xtmServiceCustomers
	 * @param owner
	 * @return
	 */
	public static String obtainCustomerIdByOwner(List<XTMServiceCustomer> xtmServiceCustomers, String owner) {
		String customerIdStr = null;
		if (xtmServiceCustomers != null && !TextUtils.isEmpty(owner)) {
			String serviceCustomerOwner;
			for (XTMServiceCustomer serviceCustomer : xtmServiceCustomers) {
				serviceCustomerOwner = getOwner(serviceCustomer);
				// Only an exact client_id key matches, so a display label such as Sales (X) never
				// finds a customer.
				if (owner.equals(serviceCustomerOwner)) {
					customerIdStr = serviceCustomer.getId();
					break;
				}
			}
		}
		return customerIdStr;
	}
	
	/**
	 * Get customer name by owner, looked up by the owner's customer id.
	 * @param xtmServiceCustomers
	 * @param customerValues
	 * @param owner
	 * @return
	 */
	public static String obtainCustomerNameByOwner(List<XTMServiceCustomer> xtmServiceCustomers, Map<String, String> customerValues, String owner) {
		String customerName = ""; 
		// A null id from the lookup matches no key, so the empty string is returned.
		String customerIdStr = obtainCustomerIdByOwner(xtmServiceCustomers, owner);
		// Scans the entries one by one and stops at the first key equal to the id.
		for (Map.Entry<String, String> customer : customerValues.entrySet()) {
			if (customer.getKey().equals(customerIdStr)) {
				customerName = customer.getValue();
				break;
			}
		}
		return customerName;
	}
	
}
