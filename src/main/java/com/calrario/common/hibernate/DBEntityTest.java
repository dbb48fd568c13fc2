/*
 * Entity of the hibernate tests, stored in table etest: an id with a name and a value.
 */
package com.calrario.common.hibernate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "etest")
public class DBEntityTest {

    /**
     * Stays null until Hibernate assigns an id on save.
     */
    private Long id;
    private String objectNameTest;
    private String objectValueTest;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObjectNameTest() {
        return objectNameTest;
    }

    public void setObjectNameTest(String objectNameTest) {
        this.objectNameTest = objectNameTest;
    }

    public String getObjectValueTest() {
        return objectValueTest;
    }

    public void setObjectValueTest(String objectValueTest) {
        this.objectValueTest = objectValueTest;
    }
}
