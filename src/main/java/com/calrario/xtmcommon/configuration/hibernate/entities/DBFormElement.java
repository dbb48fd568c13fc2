/*
 * Maps a row of the formelement table: the stored settings of one form element in a form group,
 * for the default layer (no owner) or for a client, customer or user. Null fields mean that the
 * layer does not override the element's value.
 */
package com.calrario.xtmcommon.configuration.hibernate.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "formelement")
public class DBFormElement {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	private int formType;
	private String client;
	private Long customerId;
	private String userId;
	private String name;
	private String label;
	/**
	 * Name of a FormElementType constant.
	 */
	private String type;
	@Column(length = 4000)
	private String defaultValue;
	@Column(length = 4000)
	private String lastValue;
	@Column(length = 4000)
	private String multiValues;
	private String tooltip;
	private Integer orderNum;
	private Boolean visible;
	private Boolean editable;
	private Boolean obligatory;
	private Boolean fromNextRow;
	private Integer colspan;
	private Integer rowspan;
	private Long customFieldId;
	@ManyToOne
	private DBFormGroup dbFormGroup;

	@Override
	public String toString() {
		return "DBFormElement [id=" + id + ", formType=" + formType + ", client=" + client + ", customerId=" + customerId
				+ ", userId=" + userId + ", name=" + name + ", label=" + label + ", type=" + type + ", orderNum=" + orderNum
				+ ", visible=" + visible + ", customFieldId=" + customFieldId + "]";
	}
}
