/*
 * Personal details of a user, embedded in entities and carried by login and connector objects. No code of the first
 * commit reads or sets its fields, so it holds none yet.
 */
package com.calrario.common.hibernate.components;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class PersonalBaseDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
