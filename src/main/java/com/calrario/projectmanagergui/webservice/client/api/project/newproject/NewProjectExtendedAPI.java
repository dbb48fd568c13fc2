/*
 * Holds the extra settings of a new project request that this class adds on top of
 * NewProjectBaseAPI: a description, a reference ID, three on/off switches and three
 * WorkflowStepUsageEnum choices. Every field is a plain get/set pair with no checks or defaults,
 * so each one starts as null and stays null until a setter is called. Because the switches are
 * boxed Boolean values, a caller can tell an option that was never set from one set to false.
 * toString hands off to toCustomString, which lists every field declared here and then appends the
 * parent's own toString text, so the output shows both levels.
 */
package com.calrario.projectmanagergui.webservice.client.api.project.newproject;

import com.calrario.tmapi.WorkflowStepUsageEnum;

/**
 * Inherits everything from NewProjectBaseAPI and adds only the fields below with their accessors.
 * The only call into the parent is super.toString() in toCustomString.
 */
public class NewProjectExtendedAPI extends NewProjectBaseAPI
{
    private String description;
    private String referenceId;
    /**
     * Boxed Boolean rather than boolean, so null means the switch was never set. The same holds
     * for the two flags that follow.
     */
    private Boolean useGoogleMachineTranslation;
    private Boolean usesNotApprovedTranslationMemory;
    private Boolean allowEditingOfICEMatches;
    /**
     * This field and the two after it are also null until set; no default WorkflowStepUsageEnum
     * value is chosen here.
     */
    private WorkflowStepUsageEnum nonTransAsDONE;
    private WorkflowStepUsageEnum leveragesAsDONE;
    private WorkflowStepUsageEnum notApprovedLeveragesAsDONE;

    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(final String description)
    {
        this.description = description;
    }

    /**
     * @return the referenceId
     */
    public String getReferenceId()
    {
        return referenceId;
    }

    /**
     * @param referenceId
     *            the referenceId to set
     */
    public void setReferenceId(final String referenceId)
    {
        this.referenceId = referenceId;
    }

    /**
     * @return the useGoogleMachineTranslation
     */
    public Boolean getUseGoogleMachineTranslation()
    {
        return useGoogleMachineTranslation;
    }

    /**
     * @param useGoogleMachineTranslation
     *            the useGoogleMachineTranslation to set
     */
    public void setUseGoogleMachineTranslation(final Boolean useGoogleMachineTranslation)
    {
        this.useGoogleMachineTranslation = useGoogleMachineTranslation;
    }

    /**
     * @return the usesNotApprovedTranslationMemory
     */
    public Boolean getUsesNotApprovedTranslationMemory()
    {
        return usesNotApprovedTranslationMemory;
    }

    /**
     * @param usesNotApprovedTranslationMemory
     *            the usesNotApprovedTranslationMemory to set
     */
    public void setUsesNotApprovedTranslationMemory(final Boolean usesNotApprovedTranslationMemory)
    {
        this.usesNotApprovedTranslationMemory = usesNotApprovedTranslationMemory;
    }

    /**
     * @return the allowEditingOfICEMatches
     */
    public Boolean getAllowEditingOfICEMatches()
    {
        return allowEditingOfICEMatches;
    }

    /**
     * @param allowEditingOfICEMatches
     *            the allowEditingOfICEMatches to set
     */
    public void setAllowEditingOfICEMatches(final Boolean allowEditingOfICEMatches)
    {
        this.allowEditingOfICEMatches = allowEditingOfICEMatches;
    }

    /**
     * @return the nonTransAsDONE
     */
    public WorkflowStepUsageEnum getNonTransAsDONE()
    {
        return nonTransAsDONE;
    }

    /**
     * @param nonTransAsDONE
     *            the nonTransAsDONE to set
     */
    public void setNonTransAsDONE(final WorkflowStepUsageEnum nonTransAsDONE)
    {
        this.nonTransAsDONE = nonTransAsDONE;
    }

    /**
     * @return the leveragesAsDONE
     */
    public WorkflowStepUsageEnum getLeveragesAsDONE()
    {
        return leveragesAsDONE;
    }

    /**
     * @param leveragesAsDONE
     *            the leveragesAsDONE to set
     */
    public void setLeveragesAsDONE(final WorkflowStepUsageEnum leveragesAsDONE)
    {
        this.leveragesAsDONE = leveragesAsDONE;
    }

    /**
     * @return the notApprovedLeveragesAsDONE
     */
    public WorkflowStepUsageEnum getNotApprovedLeveragesAsDONE()
    {
        return notApprovedLeveragesAsDONE;
    }

    /**
     * @param notApprovedLeveragesAsDONE
     *            the notApprovedLeveragesAsDONE to set
     */
    public void setNotApprovedLeveragesAsDONE(final WorkflowStepUsageEnum notApprovedLeveragesAsDONE)
    {
        this.notApprovedLeveragesAsDONE = notApprovedLeveragesAsDONE;
    }

    /**
     * Delegates so that toString and toCustomString always return identical text. A subclass that
     * overrides toCustomString therefore changes toString too.
     */
    @Override
    public String toString()
    {
        return toCustomString();
    }

    /**
     * Builds a bracketed key=value list in field declaration order. For example, with only
     * description set to Demo, the text starts "NewProjectExtendedAPI [description=Demo,
     * referenceId=null, useGoogleMachineTranslation=null". StringBuilder.append writes a null
     * field as the text null rather than failing.
     */
    public String toCustomString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("NewProjectExtendedAPI [description=");
        builder.append(description);
        builder.append(", referenceId=");
        builder.append(referenceId);
        builder.append(", useGoogleMachineTranslation=");
        builder.append(useGoogleMachineTranslation);
        builder.append(", usesNotApprovedTranslationMemory=");
        builder.append(usesNotApprovedTranslationMemory);
        builder.append(", allowEditingOfICEMatches=");
        builder.append(allowEditingOfICEMatches);
        builder.append(", nonTransAsDONE=");
        builder.append(nonTransAsDONE);
        builder.append(", leveragesAsDONE=");
        builder.append(leveragesAsDONE);
        builder.append(", notApprovedLeveragesAsDONE=");
        builder.append(notApprovedLeveragesAsDONE);
        // The parent's text is nested under the label toString(), so the result ends with the base
        // class's own representation just before the closing bracket.
        builder.append(", toString()=");
        // This must call super.toString(), not this.toString(). The latter would re-enter
        // toCustomString and recurse until the stack overflows.
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
