/*
 * Selects the XTMJobActivity to apply to jobs; the only value the enum offers is CANCEL.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"activity"})
public class XTMUpdateJobActivityOptionsAPI implements Serializable {

    private XTMJobActivity activity;

    public XTMJobActivity getActivity() {
        return activity;
    }

    public void setActivity(XTMJobActivity activity) {
        this.activity = activity;
    }


    // With CANCEL set, this yields "XTMUpdateJobActivityOptionsAPI{activity=CANCEL}"; with nothing
    // set it ends in "activity=null}".
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("XTMUpdateJobActivityOptionsAPI{");
        sb.append("activity=").append(activity);
        sb.append('}');
        return sb.toString();
    }
}
