/*
 * Maps a row of the formgroup table to a JPA entity describing a group of form elements. It holds
 * owner identifiers (client, customer, user), a form type code, display text, ordering, display
 * flags and a column count. Aside from the generated identifier, the class performs no logic.
 * Callers set values through the setters and the persistence provider fills them on load.
 */
package com.calrario.xtmcommon.configuration.hibernate.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "formgroup")
public class DBFormGroup {
    /**
     * Stays null on a new instance until the provider assigns a generated value on persist.
     */
    private Long id;
    /**
     * Unlike the other numeric fields it is a primitive, so it starts at 0 and cannot hold null.
     */
    private int formType;
    private String client;
    private Long customerId;
    private String userId;
    private String name;
    private String label;
    private Integer orderNum;
    private String description;
    /**
     * The Boolean and Integer wrappers keep an unset value as null, distinct from false or 0, so
     * callers must check for null before unboxing.
     */
    private Boolean showElementsDescription;
    private Boolean visible;
    private Boolean multiple;
    private Boolean useDefault;
    private Boolean useLastValue;
    private Integer columnsNumber;
    
    /**
     * JPA needs a no-argument constructor to build instances when loading rows.
     */
    public DBFormGroup() {}
    
    /**
     * Sets only the identifier and leaves every other field at its default. This is useful for
     * referring to an existing row by id.
     */
    public DBFormGroup(Long id) {
        this.id = id;
    }
    
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
    
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }
    
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getShowElementsDescription() {
        return showElementsDescription;
    }

    public void setShowElementsDescription(Boolean showElementsDescription) {
        this.showElementsDescription = showElementsDescription;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }  

    public Boolean getUseDefault() {
        return useDefault;
    }

    public void setUseDefault(Boolean useDefault) {
        this.useDefault = useDefault;
    }

    public Boolean getUseLastValue() {
        return useLastValue;
    }

    public void setUseLastValue(Boolean useLastValue) {
        this.useLastValue = useLastValue;
    }    

    public Boolean getMultiple() {
        return multiple;
    }

    public void setMultiple(Boolean multiple) {
        this.multiple = multiple;
    }

    public Integer getColumnsNumber() {
        return columnsNumber;
    }

    public void setColumnsNumber(Integer columnsNumber) {
        this.columnsNumber = columnsNumber;
    }

    @Override
    public String toString() {
        // Includes every field in declaration order and prints null ones as "null", so the output
        // stays readable for half-filled entities.
        return "DBFormGroup [id=" + id + ", formType=" + formType + ", client=" + client + ", customerId=" + customerId + ", userId=" + userId + ", name=" + name + ", label=" + label
                + ", orderNum=" + orderNum + ", description=" + description + ", showElementsDescription=" + showElementsDescription + ", visible=" + visible + ", multiple=" + multiple
                + ", useDefault=" + useDefault + ", useLastValue=" + useLastValue + ", columnsNumber=" + columnsNumber + "]";
    }   
}
