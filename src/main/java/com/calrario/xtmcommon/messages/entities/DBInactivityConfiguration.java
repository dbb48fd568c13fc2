/*
 * JPA entity for the inactivity_configuration table, holding a within value, the time of the last
 * check, and client data in an embedded EntityClientBase. Mapping annotations sit on the getters,
 * so the provider reads and writes through the accessors. The client helpers delegate to the
 * embedded base.
 */
package com.calrario.xtmcommon.messages.entities;

import com.calrario.common.hibernate.entities.EntityClientBase;

import java.util.Date;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name="inactivity_configuration")
public class DBInactivityConfiguration {

    private Long id;

    /**
     * Created up front so that getClient and setClient work on a new instance without a null
     * check.
     */
    private EntityClientBase entityBase = new EntityClientBase();
	private Integer within;
	private Date lastCheckDate;



	public DBInactivityConfiguration() {
	}

    @Id
    @GeneratedValue( strategy=GenerationType.AUTO )
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

	public Integer getWithin() {
		return within;
	}

	public void setWithin(Integer within) {
		this.within = within;
	}

	/**
	 * Transient keeps this overload out of the mapping; it yields 0 in place of a null within.
	 */
	@Transient
	public Integer getWithin(Integer within) {
        return null == this.within ? 0 : this.within;
	}

    @Embedded
    public EntityClientBase getEntityBase() {
        return entityBase;
    }

    public void setEntityBase(EntityClientBase entityBase) {
        this.entityBase = entityBase;
    }

    /**
     * @return exact moment when check was performed the last time
     */
	@Temporal(TemporalType.TIMESTAMP)
	public Date getLastCheckDate() {
		return lastCheckDate;
	}

    /**
     * @param checkDate set exact last check date
     */
	public void setLastCheckDate(Date checkDate) {
		this.lastCheckDate = checkDate;
	}

	/**
	 * Writes through to the embedded base; Transient stops client from being mapped as a second
	 * property.
	 */
	@Transient
	public void setClient(String client) {
	    getEntityBase().setClient(client);
	}

    @Transient
	public String getClient() {
	    return getEntityBase().getClient();
	}

}
