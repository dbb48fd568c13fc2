/*
 * Carries a user id plus customer and language-combination lists as a serializable options bean,
 * which PMConcordancePropsTO wraps as its extended options.
 */
package com.calrario.webapps.preparators.projectmanager.concordance;

import com.calrario.webappcommon.locale.LanguageCombinationTO;

import java.io.Serializable;
import java.util.List;

public class PMConcordancePropsExtendedOptions implements Serializable{

	private Long userId;
	private List<CustomerTO> customers;
	private List<LanguageCombinationTO> languageCombinations;
	
	
	/**
	 * @return userId
	 */
	public Long getUserId() {
		return userId;
	}
	/**
	 * @param userId - значение/изменение поля userId
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public List<LanguageCombinationTO> getLanguageCombinations() {
		return languageCombinations;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getLanguageCombinations and toString.
	 */
	public void setLanguageCombinations(List<LanguageCombinationTO> languageCombinations) {
		this.languageCombinations = languageCombinations;
	}
	/**
	 * @return customers
	 */
	public List<CustomerTO> getCustomers() {
		return this.customers;
	}
	/**
	 * @param customers - значение/изменение поля customers
	 */
	public void setCustomers(List<CustomerTO> customers) {
		this.customers = customers;
	}
	
	/**
	 * Builds a single-line summary; null fields print as null, and the lists print through their
	 * own toString.
	 */
	@Override
	public String toString() {
		
		StringBuilder result = new StringBuilder();
		
		result.append("PMConcordancePropsExtendedOptions [userId=").append(this.userId)
			.append(", customers=").append(this.customers)
			.append(", languageCombinations=").append(this.languageCombinations)
			.append("]");
		
		return result.toString();
	}
	
	

}
