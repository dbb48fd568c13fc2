package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Creator of a package: the user's name and ID, the date of the last update and the tool that
 * wrote it, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Creator", propOrder = {
    "name",
    "id",
    "date",
    "tool"
})
public class Creator {

    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "ID", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String id;
    @XmlElement(name = "Update", required = true)
    protected String date;
    @XmlElement(name = "Tool", required = true)
    protected Tool tool;

    public void setName(String value) {
        this.name = value;
    }

    public void setID(String value) {
        this.id = value;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public void setTool(Tool value) {
        this.tool = value;
    }
}
