/*
 * Holds the data passed along when a workflow task moves from one gang and step to the next: the
 * gang and step before the move, the gang and step after it, the old and new actor, and details
 * about the file, language and job. The two gangs and two steps are set only through a constructor
 * and have no setters; every other field can be changed later through its setter. The derived
 * getters prefer the after gang and fall back to the before gang, while the step-derived getters
 * read only the upcoming step. The copy constructor builds the core through the seven-argument
 * constructor and then copies the extra fields.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.xtmcommon.projects.job.ProjectJobDescriptorTO;

import java.util.Date;

/**
 * Class that stores and indicates the data for the current step or the one that will come next.
 *
 */
public class WorkflowTaskEvent {

    /**
     * The after gang has no setter, so only a constructor can set it; it is the first choice for
     * getId, getFromNumber, getToNumber and isActive, and the only source for getGangId.
     */
    private WorkflowGangAPI gangAfterAPI;

    /**
     * The before gang is read by the derived getters only when gangAfterAPI is null; if an after
     * gang is present, its values win even when they are null.
     */
    private WorkflowGangAPI gangBeforeAPI;

    /**
     * No derived getter reads this step; it is reachable only through its getter, the copy
     * constructor and toString.
     */
    private WorkflowStepAPI stepBeforeAPI;

    /**
     * This step is the only source for getStepName, getStepId, getStepDueDate and getRole, and
     * each of them returns null while it is null.
     */
    private WorkflowStepAPI stepAPI;

    /**
     * The seven-argument constructor leaves this null, so it stays null until setWorkflowEvent is
     * called or it is copied from another event.
     */
    private WorkflowEvent workflowEvent;

    /**
     * Both actor ids come from the constructor and can be replaced later; the matching actor types
     * are filled only through setters or the copy constructor.
     */
    private String oldActorId;

    private ActorType oldActorType;

    private String newActorId;

    private ActorType newActorType;

    private String instanceId;

    private String fileName;

    /**
     * The language code and targetLanguageId below are stored separately, and nothing in this
     * class keeps them consistent with each other.
     */
    private LANGUAGE_CODE targetLanguage;

    private Long xliffFileId;

    private Long targetLanguageId;

    private ProjectJobDescriptorTO jobDescriptor;

    /**
     * Both start-step dates are set only through setters and are separate from getStepDueDate,
     * which reads the due date from stepAPI instead.
     */
    private Date startStepDueDateAfter;

    private Date startStepDueDateBefore;

    private Long wordCount;

    /**
     * The field can be null, true or false, but isFetchFromDb reads null as false.
     */
    private Boolean fetchFromDb;

    /**
     * Creates a new instance of {@link WorkflowTaskEvent} by copying the information from another
     * instance.
     *
     * @param taskEvent {@link WorkflowTaskEvent} to copy information from.
     */
    public WorkflowTaskEvent(WorkflowTaskEvent taskEvent) {
        // Passing a null taskEvent throws a NullPointerException here, because its getters are
        // called before anything is assigned.
        this(
                taskEvent.getGangAfterAPI(), taskEvent.getGangBeforeAPI(),
                taskEvent.getStepBeforeAPI(), taskEvent.getStepAPI(), taskEvent.getOldActorId(),
                taskEvent.getNewActorId(), taskEvent.getInstanceId());
        // These assignments copy references, so both events share the same step, gang, job
        // descriptor and other objects; changes made to a shared object through one event show up
        // in the other.
        this.workflowEvent = taskEvent.getWorkflowEvent();
        this.fileName = taskEvent.getFileName();
        this.targetLanguage = taskEvent.getTargetLanguage();
        this.oldActorType = taskEvent.getOldActorType();
        this.newActorType = taskEvent.getNewActorType();
        this.xliffFileId = taskEvent.getXliffFileId();
        this.jobDescriptor = taskEvent.getJobDescriptor();
        this.targetLanguageId = taskEvent.getTargetLanguageId();
        this.startStepDueDateAfter = taskEvent.getStartStepDueDateAfter();
        this.startStepDueDateBefore = taskEvent.getStartStepDueDateBefore();
        this.wordCount = taskEvent.getWordCount();
        this.fetchFromDb = taskEvent.fetchFromDb;
    }

    /**
     * Creates a new instance of {@link WorkflowTaskEvent}.
     *
     * @param gangAfterAPI {@link WorkflowGangAPI} that has not yet been processed.
     * @param gangBeforeAPI {@link WorkflowGangAPI} that has been processed.
     * @param stepBeforeAPI {@link WorkflowStepAPI} that has been processed.
     * @param stepAPI {@link WorkflowStepAPI} that has not yet been processed.
     * @param oldActorId Old actor identifier.
     * @param newActorId New actor identifier.
     * @param instanceId Instance identifier associated with the current gang.
     */
    public WorkflowTaskEvent(
            WorkflowGangAPI gangAfterAPI, WorkflowGangAPI gangBeforeAPI,
            WorkflowStepAPI stepBeforeAPI, WorkflowStepAPI stepAPI, String oldActorId,
            String newActorId, String instanceId) {
        // The values are stored exactly as given, with no null checks; any of them may be null,
        // and the derived getters below handle a missing gang or step by returning null or false.
        this.gangAfterAPI = gangAfterAPI;
        this.gangBeforeAPI = gangBeforeAPI;
        this.stepBeforeAPI = stepBeforeAPI;
        this.stepAPI = stepAPI;
        this.oldActorId = oldActorId;
        this.newActorId = newActorId;
        this.instanceId = instanceId;
    }

    /**
     * Gets the workflow event.
     *
     * @return {@link WorkflowEvent}.
     */
    public WorkflowEvent getWorkflowEvent() {
        return workflowEvent;
    }

    /**
     * Sets the workflow event.
     *
     * @param workflowEvent {@link WorkflowEvent}
     */
    public void setWorkflowEvent(WorkflowEvent workflowEvent) {
        this.workflowEvent = workflowEvent;
    }

    /**
     * Gets the ID of the after 'Gang' API, or of the before 'Gang' API if there is no after one.
     *
     * @return The ID of the gang.
     */
    public Long getId() {
        // For example, with gangAfterAPI null and a before gang whose id is 7, the result is 7;
        // with both gangs null, the result is null.
        Long result = null;
        if (gangAfterAPI != null) {
            result = gangAfterAPI.getId();
        } else if (gangBeforeAPI != null) {
            // This branch runs only when there is no after gang, and it is the same order of
            // preference used by getFromNumber, getToNumber and isActive.
            result = gangBeforeAPI.getId();
        }
        return result;
    }

    /**
     * Gets the name that the step will have.
     *
     * @return Name of the step.
     */
    public String getStepName() {
        String result = null;
        if (stepAPI != null) {
            result = stepAPI.getName();
        }
        return result;
    }

    /**
     * Gets the ID of the step that will come.
     *
     * @return ID of the step.
     */
    public Long getStepId() {
        Long stepId = null;

        if (stepAPI != null) {
            stepId = stepAPI.getId();
        }

        return stepId;
    }

    /**
     * Gets the ID of the gang that will come.
     *
     * @return ID of the gang.
     */
    public Long getGangId() {
        // Unlike getId, this does not fall back: in the example of an after gang that is null and
        // a before gang with id 7, getId returns 7 but this returns null.
        return gangAfterAPI != null ? gangAfterAPI.getId() : null;
    }

    /**
     * Gets the step due date.
     *
     * @return Step due date.
     */
    public Date getStepDueDate() {
        Date result = null;
        if (stepAPI != null) {
            // The date is whatever getAppropriateDueDate chooses on the upcoming step;
            // stepBeforeAPI and the start-step dates are never consulted here.
            result = stepAPI.getAppropriateDueDate();
        }
        return result;
    }

    /**
     * Gets the "from" number of the current gang.
     *
     * @return "From" number of the current gang.
     */
    public Integer getFromNumber() {
        Integer result = null;
        // The branch is chosen by whether the gang object exists, not by its value: an after gang
        // with a null from number gives null even if the before gang has one.
        if (gangAfterAPI != null) {
            result = gangAfterAPI.getFromNumber();
        } else if (gangBeforeAPI != null) {
            result = gangBeforeAPI.getFromNumber();
        }
        return result;
    }

    /**
     * Gets the "to" number of the current gang.
     *
     * @return "To" number of the current gang.
     */
    public Integer getToNumber() {
        Integer result = null;
        // This follows the same after-then-before rule as getFromNumber, so the from and to
        // numbers always come from the same gang.
        if (gangAfterAPI != null) {
            result = gangAfterAPI.getToNumber();
        } else if (gangBeforeAPI != null) {
            result = gangBeforeAPI.getToNumber();
        }
        return result;
    }

    /**
     * Gets the role associated to gang in the step.
     *
     * @return Role to associate.
     */
    public String getRole() {
        String result = null;
        if (stepAPI != null) {
            // The role comes from the upcoming step only; a null stepAPI gives null even when
            // stepBeforeAPI is set.
            result = stepAPI.getRole();
        }
        return result;
    }

    /**
     * Returns a {@code boolean} indicating if the Gang is active.
     *
     * @return {@code true} if the gang is active, {@code false} otherwise.
     */
    public boolean isActive() {
        // The primitive default means an event with neither gang reports false instead of null.
        boolean result = false;
        if (gangAfterAPI != null) {
            result = gangAfterAPI.isActive();
        } else if (gangBeforeAPI != null) {
            result = gangBeforeAPI.isActive();
        }
        return result;
    }

    /**
     * Gets the {@link WorkflowGangAPI} that has not yet been processed.
     *
     * @return {@link WorkflowGangAPI} that has not yet been processed.
     */
    public WorkflowGangAPI getGangAfterAPI() {
        return gangAfterAPI;
    }

    /**
     * Gets {@link WorkflowGangAPI} that has been processed.
     *
     * @return {@link WorkflowGangAPI} that has been processed.
     */
    public WorkflowGangAPI getGangBeforeAPI() {
        return gangBeforeAPI;
    }

    /**
     * Gets the {@link WorkflowStepAPI} that has been processed.
     *
     * @return {@link WorkflowStepAPI} that has been processed.
     */
    public WorkflowStepAPI getStepBeforeAPI() {
        return stepBeforeAPI;
    }

    /**
     * Gets the {@link WorkflowStepAPI} that has not yet been processed.
     *
     * @return {@link WorkflowStepAPI} that has not yet been processed.
     */
    public WorkflowStepAPI getStepAPI() {
        return stepAPI;
    }

    /**
     * Gets the old actor identifier.
     *
     * @return Old actor identifier.
     */
    public String getOldActorId() {
        return oldActorId;
    }

    /**
     * Sets the old actor identifier.
     *
     * @param oldActorId Old actor identifier.
     */
    public void setOldActorId(String oldActorId) {
        this.oldActorId = oldActorId;
    }

    /**
     * Get the new actor identifier.
     *
     * @return New actor identifier.
     */
    public String getNewActorId() {
        return newActorId;
    }

    /**
     * Sets the new actor identifier.
     *
     * @param newActorId New actor identifier.
     */
    public void setNewActorId(String newActorId) {
        this.newActorId = newActorId;
    }

    /**
     * Gets the instance identifier.
     *
     * @return Instance identifier.
     */
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Sets the instance identifier.
     *
     * @param instanceId Instance identifier.
     */
    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Gets the file name.
     *
     * @return File name.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the file name.
     *
     * @param fileName File name.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Gets the target language.
     *
     * @return Target language.
     */
    public LANGUAGE_CODE getTargetLanguage() {
        return targetLanguage;
    }

    /**
     * Sets the target language.
     *
     * @param targetLanguage Target language as {@link LANGUAGE_CODE}.
     */
    public void setTargetLanguage(LANGUAGE_CODE targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    /**
     * Gets the old actor type.
     * 
     * @return The old actor type as {@link ActorType}.
     */
    public ActorType getOldActorType() {
        return oldActorType;
    }

    /**
     * Sets the old actor type.
     * 
     * @param oldActorType ActorType as {@link ActorType}
     */
    public void setOldActorType(ActorType oldActorType) {
        this.oldActorType = oldActorType;
    }

    /**
     * Gets the new actor type.
     * 
     * @return The type of the new actor as {@link ActorType}
     */
    public ActorType getNewActorType() {
        return newActorType;
    }

    /**
     * Sets the new actor type.
     * 
     * @param newActorType ActorType as {@link ActorType}
     */
    public void setNewActorType(ActorType newActorType) {
        this.newActorType = newActorType;
    }

    /**
     * Gets the xliff file identifier.
     *
     * @return The xliff file identifier
     */
    public Long getXliffFileId() {
        return xliffFileId;
    }

    /**
     * Sets the xliff file identifier.
     *
     * @param xliffFileId the xliff file identifier to set
     */
    public void setXliffFileId(Long xliffFileId) {
        this.xliffFileId = xliffFileId;
    }

    /**
     * Gets the target language identifier.
     *
     * @return The target language identifier
     */
    public Long getTargetLanguageId() {
        return targetLanguageId;
    }

    /**
     * Sets the target language identifier.
     *
     * @param targetLanguageId the target language identifier to set
     */
    public void setTargetLanguageId(Long targetLanguageId) {
        this.targetLanguageId = targetLanguageId;
    }

    /**
     * Gets the job descriptor.
     *
     * @return The job descriptor
     */
    public ProjectJobDescriptorTO getJobDescriptor() {
        return jobDescriptor;
    }

    /**
     * Sets the job descriptor.
     *
     * @param jobDescriptor the job descriptor to set
     */
    public void setJobDescriptor(ProjectJobDescriptorTO jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    /**
     * Gets the start step due date after.
     *
     * @return The start step due date after
     */
    public Date getStartStepDueDateAfter() {
        return startStepDueDateAfter;
    }

    /**
     * Sets the start step due date after.
     *
     * @param startStepDueDateAfter Start step due date after
     */
    public void setStartStepDueDateAfter(Date startStepDueDateAfter) {
        this.startStepDueDateAfter = startStepDueDateAfter;
    }

    /**
     * Gets the start step due date before.
     * 
     * @return The start step due date before
     */
    public Date getStartStepDueDateBefore() {
        return startStepDueDateBefore;
    }

    /**
     * Sets the start step due date before.
     * 
     * @param startStepDueDateBefore Start step due date before
     */
    public void setStartStepDueDateBefore(Date startStepDueDateBefore) {
        this.startStepDueDateBefore = startStepDueDateBefore;
    }

    /**
     * Gets the word count.
     * 
     * @return The word count.
     */
    public Long getWordCount() {
        return wordCount;
    }

    /**
     * Sets the word count.
     * 
     * @param wordCount Word count.
     */
    public void setWordCount(Long wordCount) {
        this.wordCount = wordCount;
    }

    /**
     * Returns the fetch-from-database flag.
     * 
     * @return {@code true} if the flag is set, {@code false} if it is unset or not set
     */
    public Boolean isFetchFromDb() {
        // A flag that was never set, or was set to null, reads as false, so this getter never
        // returns null even though its return type is Boolean.
        return fetchFromDb != null ? fetchFromDb : false;
    }

    /**
     * Sets the fetch-from-database flag.
     * 
     * @param fetchFromDb {@link Boolean}
     */
    public void setFetchFromDb(Boolean fetchFromDb) {
        // A null argument is accepted and stored, and isFetchFromDb then reads it as false.
        this.fetchFromDb = fetchFromDb;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object
     */
    @Override
    public String toString() {
        // The output lists the fields in declaration order from gangAfterAPI through
        // jobDescriptor; nested objects appear through their own toString, and a null field is
        // written as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("WorkflowTaskEvent [gangAfterAPI=");
        builder.append(gangAfterAPI);
        builder.append(", gangBeforeAPI=");
        builder.append(gangBeforeAPI);
        builder.append(", stepBeforeAPI=");
        builder.append(stepBeforeAPI);
        builder.append(", stepAPI=");
        builder.append(stepAPI);
        builder.append(", workflowEvent=");
        builder.append(workflowEvent);
        builder.append(", oldActorId=");
        builder.append(oldActorId);
        builder.append(", oldActorType=");
        builder.append(oldActorType);
        builder.append(", newActorId=");
        builder.append(newActorId);
        builder.append(", newActorType=");
        builder.append(newActorType);
        builder.append(", instanceId=");
        builder.append(instanceId);
        builder.append(", fileName=");
        builder.append(fileName);
        builder.append(", targetLanguage=");
        builder.append(targetLanguage);
        builder.append(", xliffFileId=");
        builder.append(xliffFileId);
        builder.append(", targetLanguageId=");
        builder.append(targetLanguageId);
        builder.append(", jobDescriptor=");
        builder.append(jobDescriptor);
        builder.append("]");
        return builder.toString();
    }
}
