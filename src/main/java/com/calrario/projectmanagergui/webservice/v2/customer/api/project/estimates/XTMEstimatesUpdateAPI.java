/*
 * Request body for changing a project's estimates settings: the workflow, the delivery type and
 * service, the copy and page counts, and the buyer's country and EU citizenship. It is a plain
 * bean whose properties are set independently, and nothing here checks that they agree or are
 * present. The same type is nested in XTMUpdateProjectEstimatesAPI as the update to send and in
 * XTMObtainProjectEstimatesOptionsAPI as the options returned, so changing its properties changes
 * both messages.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates;

import com.calrario.common.countries.CountriesCodes;
import com.calrario.common.estimates.DeliveryTypeEnum;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMEUCitizenshipEnum;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB requires every mapped property to appear here under its bean name, so adding, renaming or
 * removing a getter/setter pair without editing this list makes context creation fail; the list is
 * alphabetical, not in declaration order.
 */
@XmlType(propOrder = { "buyerCountry", "buyerEUCitizenship", "deliveryServiceDescriptor", "deliveryType",
    "estimatesWorkflow", "numberOfCopies", "numberOfPages" })
public class XTMEstimatesUpdateAPI implements Serializable {
    private XTMEstimatesWorkflowAPI estimatesWorkflow;
    private DeliveryTypeEnum deliveryType;
    private XTMDeliveryServiceDescriptorAPI deliveryServiceDescriptor;
    // Wrapper types let an unset count stay null instead of defaulting to 0; nothing here rejects
    // zero or negative values.
    private Integer numberOfCopies;
    private Integer numberOfPages;
    private CountriesCodes.COUNTRY_CODE buyerCountry;
    private XTMEUCitizenshipEnum buyerEUCitizenship;
    
    // JAXB uses this public no-argument constructor to create the bean before filling it through
    // the setters.
    public XTMEstimatesUpdateAPI() {
    }

    public XTMEstimatesWorkflowAPI getEstimatesWorkflow() {
        return estimatesWorkflow;
    }

    public void setEstimatesWorkflow(XTMEstimatesWorkflowAPI estimatesWorkflow) {
        this.estimatesWorkflow = estimatesWorkflow;
    }

    public DeliveryTypeEnum getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(DeliveryTypeEnum deliveryType) {
        this.deliveryType = deliveryType;
    }

    public XTMDeliveryServiceDescriptorAPI getDeliveryServiceDescriptor() {
        return deliveryServiceDescriptor;
    }

    public void setDeliveryServiceDescriptor(XTMDeliveryServiceDescriptorAPI deliveryServiceDescriptor) {
        this.deliveryServiceDescriptor = deliveryServiceDescriptor;
    }

    public Integer getNumberOfCopies() {
        return numberOfCopies;
    }

    public void setNumberOfCopies(Integer numberOfCopies) {
        this.numberOfCopies = numberOfCopies;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public CountriesCodes.COUNTRY_CODE getBuyerCountry() {
        return buyerCountry;
    }

    public void setBuyerCountry(CountriesCodes.COUNTRY_CODE buyerCountry) {
        this.buyerCountry = buyerCountry;
    }

    public XTMEUCitizenshipEnum getBuyerEUCitizenship() {
        return buyerEUCitizenship;
    }

    public void setBuyerEUCitizenship(XTMEUCitizenshipEnum buyerEUCitizenship) {
        this.buyerEUCitizenship = buyerEUCitizenship;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and unset ones show as null.
        final StringBuilder sb = new StringBuilder("XTMEstimatesUpdateAPI{");
        sb.append("estimatesWorkflow=").append(estimatesWorkflow);
        sb.append(", deliveryType=").append(deliveryType);
        sb.append(", deliveryServiceDescriptor=").append(deliveryServiceDescriptor);
        sb.append(", numberOfCopies=").append(numberOfCopies);
        sb.append(", numberOfPages=").append(numberOfPages);
        sb.append(", buyerCountry=").append(buyerCountry);
        sb.append(", buyerEUCitizenship=").append(buyerEUCitizenship);
        sb.append('}');
        return sb.toString();
    }
}
