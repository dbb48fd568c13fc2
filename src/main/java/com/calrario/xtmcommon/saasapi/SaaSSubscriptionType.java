/*
 * Lists subscription kinds for SaaS customers; each constant's meaning is given by its own
 * comment.
 */
package com.calrario.xtmcommon.saasapi;

public enum SaaSSubscriptionType {
	/**
	* Paying customers.
	*/
	PAID,

	/**
	* Revisable subscription dates.
	*/
	FREE_TRIAL,

	/**
	* Subcontractor for another SaaS customer.
	*/
	SUBCONTRACTING,

	/**
	* Xchange user: an external individual who has no real
	* relationship with the SaaS customer.
	*/
	XCHANGE,
	
	/**
    * Student: an user who uses XTM for study purposes.
    */
    STUDENT,
	
}
