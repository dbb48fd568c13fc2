/*
 * Embeddable settings with a single nullable mailOffers flag.
 */
package com.calrario.common.hibernate.components;

import javax.persistence.Embeddable;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Embeddable
public class WebSystemSettings {
    public WebSystemSettings() {

    }

    public WebSystemSettings(Boolean mailOffers) {
        this.mailOffers = mailOffers;
    }

    private Boolean mailOffers;

	public Boolean getMailOffers() {
		// A never-set or null field reads as false here, while the field itself keeps the null.
		return mailOffers==null?false:mailOffers;
	}

	public void setMailOffers(Boolean mailOffers) {
		this.mailOffers = mailOffers;
	}
}
