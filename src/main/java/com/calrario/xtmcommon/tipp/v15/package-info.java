/**
 * Binds every JAXB class in this package to this namespace, qualifying nested elements too.
 */
@XmlSchema(namespace = "http://schema.interoperability-now.org/tipp/1_5/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
