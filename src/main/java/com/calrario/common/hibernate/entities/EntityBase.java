/*
 * Audit fields shared by entities, inherited or embedded: creation and modification times with
 * their user ids, plus a last-usage timestamp. Only createDate has a value from construction.
 */
package com.calrario.common.hibernate.entities;

import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@MappedSuperclass
@Embeddable
public class EntityBase {
	/**
	 * Defaults to the moment the object is constructed; setCreateDate overrides it.
	 */
	private Date createDate=new Date();
	private Date modifiedDate;
	private Long createdBy;
	private Long modifiedBy;
    private Date lastUsageDate;
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getModifiedDate() {
		return modifiedDate;
	}
	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public Long getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}
	public Long getModifiedBy() {
		return modifiedBy;
	}
	public void setModifiedBy(Long modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

    public void setLastUsageDate(Date lastUsageDate) {
        this.lastUsageDate = lastUsageDate;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    public Date getLastUsageDate() {
        return lastUsageDate;
    }

    @Override
	public String toString(){
		return toCustomString();
	}

	/**
	 * Only non-null fields are printed, each followed by a comma except lastUsageDate. For
	 * example, a fresh object prints EB[cr=<date>,]. createdBy and modifiedBy reuse the cr= and
	 * mod= labels of the dates, so the labels alone don't tell them apart.
	 */
	public String toCustomString(){
		StringBuilder builder=new StringBuilder();
		builder.append("EB[");
		if (createDate != null) {
			builder.append("cr=");
			builder.append(createDate);
			builder.append(",");
		}
		if (modifiedDate != null) {
			builder.append("mod=");
			builder.append(modifiedDate);
			builder.append(",");
		}
		if (createdBy != null) {
			builder.append("cr=");
			builder.append(createdBy);
			builder.append(",");
		}
		if (modifiedBy != null) {
			builder.append("mod=");
			builder.append(modifiedBy);
			builder.append(",");
		}
		if (lastUsageDate != null) {
			builder.append("lastUsu=");
			builder.append(lastUsageDate);
		}
		builder.append("]");
		return builder.toString();
	}
}
