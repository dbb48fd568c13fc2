/*
 * Holds the login session state for the terminology manager web application, building on the
 * customer-aware login data of its parent class. It stores the user's term rights, default values
 * for new term and translation entries, connection and messaging options, custom field
 * definitions, the current project and user preferences. Nearly all members are plain Lombok
 * accessors. The exceptions are lazy creation of term properties, a merged view of concept and
 * term custom fields, tolerant numeric parsing of the project id, and a hand-built XML summary of
 * the login.
 */
package com.calrario.webapps.preparators.termmanager;

import com.google.common.collect.Lists;
import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.urlrestriction.UserTermRights;
import com.calrario.webapps.preparators.WebappRequestOrigin;
import com.calrario.webapps.preparators.customers.CustomerableLoginDTO;
import com.calrario.webapps.preparators.editor.LicenseRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;
import com.calrario.webservice.term.api.JMSTermWSOptions;
import com.calrario.xtmcommon.customfields.CustomFieldTO;
import com.calrario.xtmcommon.popovers.PopoverEnum;
import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTagsTO;
import com.calrario.xtmterm.UserTermProperties;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

public class TermmanagerLoginDTO extends CustomerableLoginDTO {
    /**
     * Fixed serial version so serialized sessions stay compatible as long as the field layout is
     * kept compatible.
     */
    private static final long serialVersionUID = -308101072017839059L;

    /**
     * Must be set before toXmlString is called, because that method calls toString on it without a
     * null check.
     */
    @Getter @Setter private UserTermRights userTermRights;

    @Getter @Setter private String defaultSourceLang;

    @Getter @Setter private String defaultTranslationLang;

    @Getter @Setter private String defaultTermName;

    @Getter @Setter private String defaultAbbreviation;

    @Getter @Setter private String defaultStatus;

    @Getter @Setter private String defaultDomain;

    @Getter @Setter private String defaultDefinition;

    @Getter @Setter private String defaultReference;

    @Getter @Setter private String defaultRemarks;

    @Getter @Setter private String defaultContext;

    @Getter @Setter private String defaultTranslationTerm;

    @Getter @Setter private String defaultTranslationAbbreviation;

    @Getter @Setter private String defaultTranslationStatus;

    @Getter @Setter private String defaultTranslationRemarks;

    @Getter @Setter private String defaultTranslationContext;
    
    @Getter @Setter private String pageName;

    /** List of statuses that user can choose while creating or editing any term element */
    @Getter @Setter private List<String> availableStatuses;
    
    /** Flag of necessity to block user of changing approved terms **/
    @Getter @Setter private boolean blockStatuses;


    /** Termmanager database connection properties */
    @Getter @Setter private DBConnectionProps terminologyConnectionProps;

    /** Download simple files format ( without attributes and descriptions) */
    @Getter @Setter private boolean downloadSimpleFiles;

    /** Parameter of possibility to recall user from old application, the same as the 'Editor' application. */
    @Getter @Setter private RecallApplicationDTO recallApplication;
    
    /** Parameter of possibility to recall user from License application. */
    @Getter @Setter private LicenseRecallApplicationDTO licenseRecallApplication;

    @Getter @Setter private IDataFormatter dataFormatter;

    @Getter @Setter private DataFormatterTO dataFormatterTO;

    /** DTO with tag data for the matching penalties groups. */
    @Getter @Setter private MatchingPenaltiesTagsTO matchingPenaltiesTags;

    /** Flag that describes necessity of using tags subsystem. */
    @Getter @Setter private boolean useTags;

    /** <code>requestOrigin</code> describes in which place the term search request was started. */
    @Getter @Setter private WebappRequestOrigin requestOrigin;

    /** Whether contractor and subcontractor use different domains. */
    @Getter @Setter private boolean contractorAndSubcontractorDomainsDifferent;

    /** Main term properties, that described term explorer settings. */
    private UserTermProperties termProperties;

    /** Object, that presents Term custom properties. */
    @Getter @Setter private List<CustomFieldTO> termCustomFields;

    /** Object, that presents Concept custom properties. */
    @Getter @Setter private List<CustomFieldTO> conceptCustomFields;

    /** Object, that presents the data of user from User and Customer management service.*/
    @Getter @Setter private ServiceUsersData serviceUsersData;

    /** Object, that presents the name of project, that used right now*/
    @Getter @Setter private String projectName;
    
    /** Object, that presents the id of project, that used right now*/
    @Getter @Setter private String projectId;

    /** User settings. */
    @Getter @Setter private TermUserPreferences userPreferences;

    /** Additional popover settings**/
    @Getter @Setter private List<PopoverEnum> popovers = Lists.newArrayList();

    /** Flag to use the one-ideogram tokenizer. */
    @Getter @Setter private boolean useOneIdeogramTokenizer;

    /** Term WS options, description of jms queue, etc. */
    @Getter @Setter private JMSTermWSOptions jmsTermOptions;

    /**
     * Validate this DTO.
     *
     * @return <code>true</code> if DTO validation was successful or <code>false</code> if else.
     */
    @Override
    public boolean validate() {
        // Starts at true so that each check AND-ed in below can only lower the result, never raise
        // it.
        boolean resp = true;

        // This class adds no checks of its own, so the result is exactly the parent's verdict. Any
        // new field check should be AND-ed after this line in the same way.
        resp &= super.validate();

        return resp;
    }

    /**
     * Return this DTO as xmlString.
     *
     * @return this DTO as xmlString.
     */
    public String toXmlString() {
        StringBuffer buf = new StringBuffer();

        // Values are appended as they are. A null auth field or owner prints the text "null"
        // through StringBuffer.append, while a null userTermRights throws a NullPointerException.
        buf.append("<termmanager-login-dto>").append("<authComapny>").append(this.getAuthCompany()).append(
                "</authComapny>").append("<authPassword>").append(this.getAuthPassword()).append("</authPassword>")
                .append("<authUserName>").append(this.getAuthUserName()).append("</authUserName>").append(
                        "<owner>").append(getOwner()).append("</owner>").append("<userRights>").append(
                        userTermRights.toString()).append("</userRights>").append("</termmanager-login-dto>");

        return buf.toString();
    }

    /**
     * @return Object, that presents the properties of term explorer; created on first access.
     */
    public UserTermProperties getTermProperties() {
        // Because the object is created on first read, this getter never returns null, and callers
        // may change the returned instance directly.
        if (termProperties == null) {
            termProperties = new UserTermProperties();
        }

        return termProperties;
    }

    public void setTermProperties(UserTermProperties termProperties) {
        // Passing null is allowed. The next getTermProperties call then replaces it with a new
        // default instance.
        this.termProperties = termProperties;
    }

    /**
     * @return concept and term custom fields in one list.
     */
    public List<CustomFieldTO> getAllCustomFields() {
        // A new list is built on each call, so adding to or removing from the result never changes
        // the stored field lists. Concept fields come first, then term fields, and duplicates are
        // kept.
        List<CustomFieldTO> allCustomFields = Lists.newArrayList();

        if (!ArrayUtils.isEmpty(conceptCustomFields)) {
            allCustomFields.addAll(conceptCustomFields);
        }
        if (!ArrayUtils.isEmpty(termCustomFields)) {
            allCustomFields.addAll(termCustomFields);
        }

        return allCustomFields;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Returns null instead of throwing when the id is empty or not a valid long. For example, "42"
     * gives 42L, while "abc", "42 " or an id too large for a long all give null.
     */
    public Long getProjectIdAsLong() {
        Long result = null;

        if (TextUtils.isNotEmpty(getProjectId())) {
            try {
                // Long.valueOf does not trim whitespace and rejects values outside the long range.
                // Both cases throw NumberFormatException, which is caught below and turned into
                // null.
                result = Long.valueOf(getProjectId());
            } catch (NumberFormatException e) {
                result = null;
            }
        }

        return result;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The id is stored as text with no check. A malformed value is only detected later, when
     * getProjectIdAsLong returns null.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
