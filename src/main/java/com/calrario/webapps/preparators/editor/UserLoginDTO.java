/*
 * Serializable base for login data: client, customer, user name and ids, and a customer-PM flag.
 * validate checks the two fields it needs and is widened by LoginDTO. getOwner joins client and
 * customer into one owner string.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.text.TextUtils;

import java.io.Serializable;

public class UserLoginDTO implements Serializable {
	private static final long serialVersionUID = -7705410389162199856L;

	private String client;
	
	private String customer;
	
	private String userName;

	private Long simpleUserId;

	private String userId;
	
	private String userUUID;
	
	private boolean isCustomerPM;
	
	/**
	 * Only userName and userId are checked with TextUtils.isNull; client, customer, simpleUserId
	 * and userUUID may be absent.
	 */
	public boolean validate() {
		boolean resp = true;
		
		resp &= !TextUtils.isNull(userName);
		resp &= !TextUtils.isNull(userId);
		
		return resp;
	}
	
	public String getOwner() {
		// Starts empty, so when neither client nor customer is set the result is an empty string,
		// never null.
		String owner = "";
		if (!TextUtils.isEmpty(client)) {
			owner = client;
			if (!TextUtils.isEmpty(customer)) {
				// With both set, client A and customer B give A_B; customer alone gives B, and
				// client alone gives A.
				owner += "_" + customer;
			}
		} else if (!TextUtils.isEmpty(customer)) {
			owner = customer;
		}
		
		return owner;
	}

	/**
	 * @return the client
	 */
	public String getClient() {
		return client;
	}

	/**
	 * @param client the client to set
	 */
	public void setClient(String client) {
		this.client = client;
	}

	/**
	 * @return the customer
	 */
	public String getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(String customer) {
		this.customer = customer;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the simpleUserId
	 */
	public Long getSimpleUserId() {
		return simpleUserId;
	}

	/**
	 * @param simpleUserId the simpleUserId to set
	 */
	public void setSimpleUserId(Long simpleUserId) {
		this.simpleUserId = simpleUserId;
	}
	
	public String getUserUUID() {
		return userUUID;
	}

	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}
	
	/**
	 * Two getters read the same field. Under JavaBeans rules, getIsCustomerPM pairs with
	 * setIsCustomerPM as property isCustomerPM, while isCustomerPM() exposes a read-only property
	 * customerPM.
	 */
	public boolean getIsCustomerPM() {
		return isCustomerPM;
	}

	public boolean isCustomerPM() {
		return isCustomerPM;
	}

	public void setIsCustomerPM(boolean isCustomerPM) {
		this.isCustomerPM = isCustomerPM;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field of this class; subclass fields are not included.
		StringBuilder builder = new StringBuilder();
		builder.append("UserLoginDTO [client=");
		builder.append(client);
		builder.append(", customer=");
		builder.append(customer);
		builder.append(", userName=");
		builder.append(userName);
		builder.append(", simpleUserId=");
		builder.append(simpleUserId);
		builder.append(", userId=");
		builder.append(userId);
		builder.append(", userUUID=");
		builder.append(userUUID);
		builder.append(", isCustomerPM=");
		builder.append(isCustomerPM);
		builder.append("]");
		return builder.toString();
	}	
	
}
