/*
 * JPA entity for the duedateconfiguration table that records when the due-date check last ran,
 * with a generated id and an embedded EntityBase. DBDueDateService reads it, and creates a row
 * when a timestamp update finds none.
 */
package com.calrario.xtmcommon.messages.entities;

import com.calrario.common.hibernate.entities.EntityBase;

import java.util.Date;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="duedateconfiguration")
public class DueDateConfiguration {

    private Long id;
    @Embedded
    private EntityBase entityBase;
    private Date lastCheckDate;

    public DueDateConfiguration() {
    }

    @Id
    @GeneratedValue( strategy=GenerationType.AUTO )
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * No default EntityBase is created, so this returns null until setEntityBase is called;
     * DBDueDateService saves new rows without setting one.
     */
    public EntityBase getEntityBase() {
        return entityBase;
    }

    public void setEntityBase(EntityBase entityBase) {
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

}
