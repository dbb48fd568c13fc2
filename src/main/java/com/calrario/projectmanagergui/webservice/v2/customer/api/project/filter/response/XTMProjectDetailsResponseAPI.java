/*
 * Holds the full details of one project in a search result: identity, texts, languages, people,
 * dates, custom fields, translation options, payment status, activity and status. Every field
 * starts null and is set and read only through its plain getter and setter pair, which JAXB uses
 * to marshal the object. There is no validation or derived value anywhere. Lists and dates are
 * kept as the very instances passed in and are returned as those same instances, so callers share
 * them with this object.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.response;

import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.projectmanagergui.webservice.client.api.project.XTMProjectStatusEnum;
import com.calrario.projectmanagergui.webservice.client.api.project.completion.ProjectActivityStatusEnum;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMDomainDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserBaseDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.XTMCustomFieldAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Properties are listed in alphabetical order, not field order, and that order decides the XML
 * element order. A new property must be added here too, since JAXB rejects a class whose non-empty
 * propOrder leaves out a mapped property. A removed property must be taken out for the same
 * reason.
 */
@XmlType(propOrder = {
		"activity",
		"allowEditingOfICEMatches",
		"createDate",
		"creator",
		"customer",
		"description",
		"domain",
		"dueDate",
		"name",
		"newSourceLanguage",
		"paymentStatus",
		"projectCustomFields",
		"projectDescriptor",
		"projectManager",
		"reference",
		"sourceLanguage",
		"status",
		"targetLanguages",
		"termCustomers",
		"tmCustomers",
		"useGoogleMachineTranslation",
		"useNotApprovedTranslationMemory" })
public class XTMProjectDetailsResponseAPI implements Serializable {

	// The project descriptor is kept apart from name, description and reference, which are stored
	// as loose strings.
	private XTMProjectDescriptorAPI projectDescriptor;
	private String name;
	private String description;
	private String reference;
	private XTMDomainDescriptorAPI domain;
	// There is one source code and a list of target codes. newSourceLanguage is a separate field
	// with no link to sourceLanguage in this class, so setting one never changes the other.
	private LANGUAGE_CODE sourceLanguage;
	private List<LANGUAGE_CODE> targetLanguages;
	private LANGUAGE_CODE newSourceLanguage;
	private XTMUserBaseDescriptorAPI creator;
	// Both dates are mutable java.util.Date objects held by reference. No check ties createDate to
	// dueDate, so a due date before the create date is stored as given.
	private Date createDate;
	private Date dueDate;
	// Custom fields are held in the order given, and nothing here removes duplicates.
	private List<XTMCustomFieldAPI> projectCustomFields;
	private XTMCustomerDescriptorAPI customer;
	private XTMUserBaseDescriptorAPI projectManager;
	// Boolean wrappers allow three states, and null means the option was never set. Unboxing a
	// null one into a boolean throws NullPointerException.
	private Boolean useGoogleMachineTranslation;
	private Boolean useNotApprovedTranslationMemory;
	private Boolean allowEditingOfICEMatches;
	// These are two independent customer lists, either of which may be null or empty, apart from
	// the single customer field above.
	private List<XTMCustomerDescriptorAPI> tmCustomers;
	private List<XTMCustomerDescriptorAPI> termCustomers;
	private XTMPaymentStatusAPI paymentStatus;
	// Activity and status use two separate enum types, so one field can change without the other.
	private ProjectActivityStatusEnum activity;
	private XTMProjectStatusEnum status;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public XTMDomainDescriptorAPI getDomain() {
		return domain;
	}

	public void setDomain(XTMDomainDescriptorAPI domain) {
		this.domain = domain;
	}

	public LANGUAGE_CODE getSourceLanguage() {
		return sourceLanguage;
	}

	public void setSourceLanguage(LANGUAGE_CODE sourceLanguage) {
		this.sourceLanguage = sourceLanguage;
	}

	public List<LANGUAGE_CODE> getTargetLanguages() {
		return targetLanguages;
	}

	// Stores the given list as is, so an empty list and a null list stay distinct to callers.
	public void setTargetLanguages(List<LANGUAGE_CODE> targetLanguages) {
		this.targetLanguages = targetLanguages;
	}

	public LANGUAGE_CODE getNewSourceLanguage() {
		return newSourceLanguage;
	}

	public void setNewSourceLanguage(LANGUAGE_CODE newSourceLanguage) {
		this.newSourceLanguage = newSourceLanguage;
	}

	public XTMUserBaseDescriptorAPI getCreator() {
		return creator;
	}

	public void setCreator(XTMUserBaseDescriptorAPI creator) {
		this.creator = creator;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	// Returns the stored Date itself, so mutating the result alters this object's due date too.
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public List<XTMCustomFieldAPI> getProjectCustomFields() {
		return projectCustomFields;
	}

	public void setProjectCustomFields(List<XTMCustomFieldAPI> projectCustomFields) {
		this.projectCustomFields = projectCustomFields;
	}

	public XTMCustomerDescriptorAPI getCustomer() {
		return customer;
	}

	public void setCustomer(XTMCustomerDescriptorAPI customer) {
		this.customer = customer;
	}

	public XTMUserBaseDescriptorAPI getProjectManager() {
		return projectManager;
	}

	public void setProjectManager(XTMUserBaseDescriptorAPI projectManager) {
		this.projectManager = projectManager;
	}

	// Returns the wrapper as stored, so callers needing a boolean must handle null first.
	public Boolean getUseGoogleMachineTranslation() {
		return useGoogleMachineTranslation;
	}

	public void setUseGoogleMachineTranslation(Boolean useGoogleMachineTranslation) {
		this.useGoogleMachineTranslation = useGoogleMachineTranslation;
	}

	public Boolean getUseNotApprovedTranslationMemory() {
		return useNotApprovedTranslationMemory;
	}

	public void setUseNotApprovedTranslationMemory(Boolean useNotApprovedTranslationMemory) {
		this.useNotApprovedTranslationMemory = useNotApprovedTranslationMemory;
	}

	public Boolean getAllowEditingOfICEMatches() {
		return allowEditingOfICEMatches;
	}

	public void setAllowEditingOfICEMatches(Boolean allowEditingOfICEMatches) {
		this.allowEditingOfICEMatches = allowEditingOfICEMatches;
	}

	public List<XTMCustomerDescriptorAPI> getTmCustomers() {
		return tmCustomers;
	}

	public void setTmCustomers(List<XTMCustomerDescriptorAPI> tmCustomers) {
		this.tmCustomers = tmCustomers;
	}

	public List<XTMCustomerDescriptorAPI> getTermCustomers() {
		return termCustomers;
	}

	public void setTermCustomers(List<XTMCustomerDescriptorAPI> termCustomers) {
		this.termCustomers = termCustomers;
	}

	public XTMPaymentStatusAPI getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(XTMPaymentStatusAPI paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public ProjectActivityStatusEnum getActivity() {
		return activity;
	}

	public void setActivity(ProjectActivityStatusEnum activity) {
		this.activity = activity;
	}

	public XTMProjectStatusEnum getStatus() {
		return status;
	}

	public void setStatus(XTMProjectStatusEnum status) {
		this.status = status;
	}

	// Lists every field in declaration order, which differs from the XML propOrder. Nested objects
	// and lists print through their own toString, and null values print as null. The dates use
	// Date.toString, which formats in the JVM default time zone.
	@Override public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMProjectDetailsResponseAPI [projectDescriptor=");
		builder.append(projectDescriptor);
		builder.append(", name=");
		builder.append(name);
		builder.append(", description=");
		builder.append(description);
		builder.append(", reference=");
		builder.append(reference);
		builder.append(", domain=");
		builder.append(domain);
		builder.append(", sourceLanguage=");
		builder.append(sourceLanguage);
		builder.append(", targetLanguages=");
		builder.append(targetLanguages);
		builder.append(", newSourceLanguage=");
		builder.append(newSourceLanguage);
		builder.append(", creator=");
		builder.append(creator);
		builder.append(", createDate=");
		builder.append(createDate);
		builder.append(", dueDate=");
		builder.append(dueDate);
		builder.append(", projectCustomFields=");
		builder.append(projectCustomFields);
		builder.append(", customer=");
		builder.append(customer);
		builder.append(", projectManager=");
		builder.append(projectManager);
		builder.append(", useGoogleMachineTranslation=");
		builder.append(useGoogleMachineTranslation);
		builder.append(", useNotApprovedTranslationMemory=");
		builder.append(useNotApprovedTranslationMemory);
		builder.append(", allowEditingOfICEMatches=");
		builder.append(allowEditingOfICEMatches);
		builder.append(", tmCustomers=");
		builder.append(tmCustomers);
		builder.append(", termCustomers=");
		builder.append(termCustomers);
		builder.append(", paymentStatus=");
		builder.append(paymentStatus);
		builder.append(", activity=");
		builder.append(activity);
		builder.append(", status=");
		builder.append(status);
		builder.append("]");
		return builder.toString();
	}

}
