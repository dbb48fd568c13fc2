/*
 * Records one workflow transition for a task as before-and-after pairs: the current and previous
 * assigned users, and the new and previous due dates. It also holds the workflow step, bundle,
 * target language, file name and job the task belongs to. Every property is an independent field
 * whose getter and setter neither validate nor copy, so any field may be null and no link between
 * current and previous values is enforced. toString prints all nine fields in declaration order.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.json;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMBundleDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepDescriptorAPI;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * Stores the information of a workflow transition task.
 * </p>
 * 
 * 
 */
public class XTMWorkflowTransitionTask
    implements Serializable
{
    // -> [FIELDS]
    // ----------------------------------------------------------------------------------

    // -> private
    // ------------------------------------------------------------------------------------

    /**
     * <p>
     * The XTM user which is assigned to the task.
     * </p>
     */
    private XTMUserDescriptorAPI  currentUser;

    /**
     * <p>
     * The XTM user which was previously assigned to the task.
     * </p>
     */
    private XTMUserDescriptorAPI  previousUser;

    /**
     * <p>
     * The assigned workflow step.
     * </p>
     */
    private XTMWorkflowStepDescriptorAPI  step;

    /**
     * <p>
     * The new due date.
     * </p>
     */
    private Date dueDate;

    /**
     * <p>
     * The previous due date.
     * </p>
     */
    private Date previousDueDate;

    /**
     * <p>
     * The bundle assigned to the task.
     * </p>
     */
    private XTMBundleDescriptorAPI bundle;

    /**
     * <p>
     * The target language of the task.
     * </p>
     */
    private LocaleIANACodes.LANGUAGE_CODE targetLanguage;

    /**
     * <p>
     * The file name related with the task.
     * </p>
     */
    private String                fileName;

    /**
     * <p>
     * The job related with the task.
     * </p>
     */
    private XTMJobDescriptorAPI   job;

    // -> [ACCESSORS]
    // -------------------------------------------------------------------------------

    /**
     * The old XTM user which was previously related with that task.
     * 
     * @return the XTM user which was previously related with the task.
     */
    public XTMUserDescriptorAPI getPreviousUser()
    {
        // Returns the earlier assignee stored by setPreviousUser, or null if none was set; nothing
        // here keeps it different from currentUser.
        return this.previousUser;
    }

    /**
     * The old XTM user which was previously related with that task.
     * 
     * @param previousUser
     *            the XTM user which was previously related with the task.
     */
    public void setPreviousUser(XTMUserDescriptorAPI previousUser)
    {
        // Stores the reference without checking it against currentUser, so the same user may be
        // held in both fields.
        this.previousUser = previousUser;
    }

    /**
     * The current XTM user which is related with the task.
     * 
     * @return the current XTM user which is related with the task.
     */
    public XTMUserDescriptorAPI getCurrentUser()
    {
        // Returns the user held as current assignee, which toString prints first.
        return this.currentUser;
    }

    /**
     * The current XTM user which is related with the task.
     * 
     * @param currentUser
     *            the current XTM user which is related with the task.
     */
    public void setCurrentUser(XTMUserDescriptorAPI currentUser)
    {
        // Accepts null, which leaves the task with no current user recorded.
        this.currentUser = currentUser;
    }

    /**
     * The corresponding workflow step for the task.
     * 
     * @return the workflow step for the task.
     */
    public XTMWorkflowStepDescriptorAPI getStep()
    {
        // Returns the workflow step reference as set; no check ties it to the job or bundle
        // fields.
        return this.step;
    }

    /**
     * The corresponding workflow step for the task.
     * 
     * @param step
     *            the workflow step for the task.
     */
    public void setStep(XTMWorkflowStepDescriptorAPI step)
    {
        this.step = step;
    }

    /**
     * The corresponding due date for the task.
     * 
     * @return the corresponding due date for the task.
     */
    public Date getDueDate()
    {
        // Returns the stored Date instance itself, not a copy, so calling setTime on the result
        // moves this task's due date as well.
        return this.dueDate;
    }

    /**
     * The corresponding due date for the task.
     * 
     * @param dueDate
     *            the corresponding due date for the task.
     */
    public void setDueDate(Date dueDate)
    {
        // Keeps the caller's Date instance, so later changes the caller makes to that object also
        // change this due date.
        this.dueDate = dueDate;
    }

    /**
     * The old corresponding due date for the task.
     * 
     * @return the old corresponding due date for the task.
     */
    public Date getPreviousDueDate()
    {
        // Follows the same sharing rule as getDueDate: the returned Date is the stored instance.
        return this.previousDueDate;
    }

    /**
     * The old corresponding due date for the task.
     * 
     * @param previousDueDate
     *            the old corresponding due date for the task.
     */
    public void setPreviousDueDate(Date previousDueDate)
    {
        // Nothing compares this value with dueDate, so the previous date may be equal to or later
        // than the new one.
        this.previousDueDate = previousDueDate;
    }

    /**
     * The bundle related with the task.
     * 
     * @return the bundle related with the task.
     */
    public XTMBundleDescriptorAPI getBundle()
    {
        // Returns the bundle reference as set, or null.
        return this.bundle;
    }

    /**
     * The bundle related with the task.
     * 
     * @param bundle
     *            the bundle related with the task.
     */
    public void setBundle(XTMBundleDescriptorAPI bundle)
    {
        this.bundle = bundle;
    }

    /**
     * The target language for the task.
     * 
     * @return the target language for the task.
     */
    public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage()
    {
        return this.targetLanguage;
    }

    /**
     * The target language for the task.
     * 
     * @param targetLanguage
     *            the target language for the task.
     */
    public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage)
    {
        // Only values of the LocaleIANACodes.LANGUAGE_CODE type can be stored, so a language
        // outside that type cannot be recorded; null is allowed.
        this.targetLanguage = targetLanguage;
    }

    /**
     * The file name related with the task.
     * 
     * @return the file name related with the task.
     */
    public String getFileName()
    {
        return this.fileName;
    }

    /**
     * The file name related with the task.
     * 
     * @param fileName
     *            the file name related with the task.
     */
    public void setFileName(String fileName)
    {
        // Keeps the name as given, without trimming or path handling.
        this.fileName = fileName;
    }

    /**
     * The job related with the task.
     * 
     * @return the job related with the task.
     */
    public XTMJobDescriptorAPI getJob()
    {
        // Returns the job reference set last, or null.
        return this.job;
    }

    /**
     * The job related with the task.
     * 
     * @param job
     *            the job related with the task.
     */
    public void setJob(XTMJobDescriptorAPI job)
    {
        this.job = job;
    }

    // -> [SLOTS]
    // -----------------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Builds the text in field declaration order, from currentUser through job, which differs
        // from the order of the accessors above.
        StringBuilder builder = new StringBuilder();
        builder.append( "XTMWorkflowTransitionTask [currentUser=" );
        builder.append( this.currentUser );
        builder.append( ", previousUser=" );
        builder.append( this.previousUser );
        builder.append( ", step=" );
        builder.append( this.step );
        builder.append( ", dueDate=" );
        // Dates print through Date.toString in the JVM default time zone, and a null field prints
        // as null.
        builder.append( this.dueDate );
        builder.append( ", previousDueDate=" );
        builder.append( this.previousDueDate );
        builder.append( ", bundle=" );
        builder.append( this.bundle );
        builder.append( ", targetLanguage=" );
        builder.append( this.targetLanguage );
        builder.append( ", fileName=" );
        builder.append( this.fileName );
        builder.append( ", job=" );
        builder.append( this.job );
        builder.append( "]" );
        return builder.toString();
    }

    // -> [END]
    // -------------------------------------------------------------------------------------
}
