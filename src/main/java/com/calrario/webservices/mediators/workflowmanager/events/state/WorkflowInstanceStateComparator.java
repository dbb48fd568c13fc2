/*
 * Turns two snapshots of one workflow instance, taken before and after a change, into calls on an
 * IWorkflowTaskEvents listener so that the listener can mirror the change. process stores both
 * snapshots in fields that every helper reads and prepares the data producer's permission flag. It
 * then compares the instance status, and after that walks the steps: steps present before are
 * matched to the after snapshot and either reported deleted or compared gang by gang, and steps
 * with new ids are checked for offline or automatic activation. Gang comparison produces status
 * transition events, due and start date events, and actor reassignment events, in that order.
 * Nothing is compared unless both snapshots are non-null, and the snapshot fields stay set between
 * calls to process.
 */
package com.calrario.webservices.mediators.workflowmanager.events.state;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.common.text.TextCompareUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webservices.mediators.workflowmanager.events.IWorkflowTaskEvents;
import com.calrario.webservices.mediators.workflowmanager.events.WorkflowJobEventType;
import com.calrario.webservices.mediators.workflowmanager.events.WorkflowTaskEvent;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * This is a comparator about two instances with workflow steps which analyzes all changes
 * and produce events to 'synchronize' current workflow instance in mediators
 */
@SuppressWarnings({"PMD.ExcessiveImports", "PMD.CouplingBetweenObjects", "PMD.TooManyMethods",
    "PMD.ExcessivePublicCount"})
public class WorkflowInstanceStateComparator {

    /**
     * Workflow instance api before.
     */
    private WorkflowInstanceAPI instanceAPIBefore;

    /**
     * Workflow instance api after.
     */
    private WorkflowInstanceAPI instanceAPI;

    /**
     * Type of event job.
     */
    private WorkflowJobEventType workflowJobEventType;

    /**
     * Current instance events.
     */
    private IWorkflowTaskEvents instanceEvents;

    /**
     * Producer that helps with data extraction from workflow instance API.
     */
    private WorkflowInstanceStateDataProducer workflowInstanceStateDataProducer =
        new WorkflowInstanceStateDataProducer();

    /**
     * Build instance of comparator.
     *
     * @param instanceEvents instance events
     * @return comparator
     */
    public static WorkflowInstanceStateComparator ofEvents(final IWorkflowTaskEvents instanceEvents) {
        // Without a job event type, isJobCancelled is always false, so steps that still exist are
        // compared gang by gang unless the after instance itself is DELETED.
        WorkflowInstanceStateComparator stateComparator = new WorkflowInstanceStateComparator(instanceEvents, null);

        return stateComparator;
    }

    /**
     * Build instance of comparator.
     *
     * @param instanceEvents instance events
     * @param workflowJobEventType workflow job event type
     * @return comparator
     */
    public static WorkflowInstanceStateComparator ofEventsAndJobEvent(final IWorkflowTaskEvents instanceEvents,
        final WorkflowJobEventType workflowJobEventType) {
        // Passing WorkflowJobEventType.CANCEL makes every surviving step be treated as removed,
        // emitting task removed events for its assigned gangs instead of comparing them.
        WorkflowInstanceStateComparator stateComparator =
            new WorkflowInstanceStateComparator(instanceEvents, workflowJobEventType);

        return stateComparator;
    }

    /**
     * Private constructor.
     *
     * @param instanceEvents instance events
     * @param workflowJobEventType  workflow job event type
     */
    private WorkflowInstanceStateComparator(final IWorkflowTaskEvents instanceEvents,
        final WorkflowJobEventType workflowJobEventType) {
        // The listener is fixed for the lifetime of the comparator; every event produced by any
        // later process call goes to it.
        this.instanceEvents = instanceEvents;
        this.workflowJobEventType = workflowJobEventType;
    }

    /**
     * This is main method.
     *
     * @param instanceAPIBefore workflow api object before
     * @param instanceAPI workflow api object now
     */
    public void process(final WorkflowInstanceAPI instanceAPIBefore, final WorkflowInstanceAPI instanceAPI) {
        // The snapshots are kept in fields because prepareStartDateChangedEvent and
        // isFirstOfflineOrFirstNonCat look up other steps across the whole instance; each call to
        // process overwrites them.
        this.instanceAPIBefore = instanceAPIBefore;
        this.instanceAPI = instanceAPI;

        // Must run before the comparisons, since compareGangs reads the producer's permission flag
        // to decide whether the before state of each gang is ignored.
        workflowInstanceStateDataProducer.preparePermissions(instanceAPIBefore, instanceAPI);

        // Instance level events are always emitted before any step or gang events of the same
        // call.
        compareStates();

        compareSteps();
    }

    /**
     * Compare two states production.
     */
    private void compareStates() {
        // With either snapshot null, for example when no earlier state exists, no instance event
        // is produced.
        if (instanceAPIBefore != null && instanceAPI != null) {
            WorkflowStatus statusBefore = instanceAPIBefore.getStatus();
            WorkflowStatus statusAfter = instanceAPI.getStatus();

            if (statusBefore != statusAfter) {
                // Worked cases: NOT_STARTED to STARTED gives started, FINISHED to STARTED gives
                // reopened, and any change ending in FINISHED, such as STARTED to FINISHED or
                // NOT_STARTED to FINISHED, gives finished; other changes, such as STARTED to
                // NOT_STARTED or any change to DELETED, emit nothing.
                if (WorkflowStatus.NOT_STARTED == statusBefore && WorkflowStatus.STARTED == statusAfter) {
                    // event of workflow started
                    instanceEvents.workflowInstanceStarted(instanceAPI.getId());
                } else if (WorkflowStatus.FINISHED == statusBefore && WorkflowStatus.STARTED == statusAfter) {
                    // event of workflow reopened
                    instanceEvents.workflowInstanceReopened(instanceAPI.getId());
                } else if (WorkflowStatus.FINISHED == statusAfter) {
                    // event of workflow finished
                    instanceEvents.workflowInstanceFinished(instanceAPI.getId());
                }
            }
        }
    }

    /**
     * Evaluate step states.
     */
    private void compareSteps() {
        // Step comparison is skipped entirely when either snapshot is missing, so neither
        // deletions nor additions are reported in that case.
        if (instanceAPIBefore != null && instanceAPI != null) {
            /**
             *  Compare for every step before step in instance and step in after instance.
             */
            List<Long> stepBeforeIds = checkStepsUpdates();

            /**
             *  Compare for every step after instance. Only steps which isn't in steps before instance.
             */
            checkForAddedSteps(stepBeforeIds);
        }
    }

    /**
     * Steps updates comparison.
     *
     * @return step before ids
     */
    private List<Long> checkStepsUpdates() {
        // Steps are matched to the after snapshot by reference name, while checkForAddedSteps
        // decides what is new by comparing ids; a step is only reported as added when its id did
        // not appear before.
        List<WorkflowStepAPI> stepsBefore = instanceAPIBefore.getWorkflowSteps();
        List<Long> stepBeforeIds = Lists.newArrayList();

        for (WorkflowStepAPI stepBefore : stepsBefore) {
            // A null result means no after step carries this reference name, and the step is
            // handled as deleted.
            WorkflowStepAPI stepAfter = workflowInstanceStateDataProducer.obtainStepByReferenceName(
                stepBefore.getReferenceName(), instanceAPI
            );

            // The id is recorded whether or not the step survived, so a deleted step's id keeps
            // any after step with that id from counting as added.
            stepBeforeIds.add(stepBefore.getId());

            // A deleted step first gets one stepDeleted event, then one taskRemoved event per gang
            // that had an actor.
            if (stepAfter == null) {
                // workflow step is deleted
                instanceEvents.stepDeleted(stepBefore);
                processRemovedStep(stepBefore);
            } else {
                // compare gangs if they are not deleted
                if (WorkflowStatus.DELETED == instanceAPI.getStatus() || isJobCancelled()) {
                    // When the after instance is DELETED or the job was cancelled, surviving steps
                    // get the same per-gang taskRemoved events as deleted ones but no stepDeleted
                    // event, and their gangs are not compared.
                    processRemovedStep(stepBefore);
                } else {
                    compareGangsInSteps(stepBefore, stepAfter);
                }
            }
        }

        return stepBeforeIds;
    }

    /**
     * Check for added step's whose not in instance steps before collection.
     *
     * @param stepBeforeIds id's collection of instance steps before
     */
    private void checkForAddedSteps(final List<Long> stepBeforeIds) {
        // Only steps whose id was absent before reach the activation check; each is checked
        // against its first gang, with the flag true so an offline step may be reported as
        // activated.
        for (WorkflowStepAPI stepAfter : instanceAPI.getWorkflowSteps()) {
            if (!stepBeforeIds.contains(stepAfter.getId())) {
                /**
                 * complete new steps with assignments to new steps
                 * data for new step
                 **/
                checkOfflineOrAutoStepActivation(stepAfter, stepAfter.getWorkflowGangs().get(0), true);
            }
        }
    }

    /**
     * Check if job was cancelled.
     *
     * @return boolean true if job was cancelled
     */
    private boolean isJobCancelled() {
        // Only the CANCEL job event type counts; a null type, as set by ofEvents, is never treated
        // as cancelled.
        boolean isJobCancelled = workflowJobEventType == WorkflowJobEventType.CANCEL;
        return isJobCancelled;
    }

    /**
     * Work with removed step event.
     *
     * @param stepBefore step before to be removed
     */
    private void processRemovedStep(final WorkflowStepAPI stepBefore) {
        // Every gang of the removed step is visited, but processGangInRemovedStep emits only for
        // gangs with a non-empty actor id.
        List<WorkflowGangAPI> removedGangs = stepBefore.getWorkflowGangs();
        for (WorkflowGangAPI removedGang : removedGangs) {
            processGangInRemovedStep(removedGang, stepBefore);
        }
    }

    /**
     * Compare gangs in steps.
     *
     * @param stepBefore step before event
     * @param stepAfter step after event
     */
    private void compareGangsInSteps(final WorkflowStepAPI stepBefore, final WorkflowStepAPI stepAfter) {
        // Null steps are ignored without producing any event.
        if (stepBefore != null && stepAfter != null) {
            List<WorkflowGangAPI> gangsBefore = stepBefore.getWorkflowGangs();

            // Gangs from the before step are handled first, so removals and updates are emitted
            // before additions for the same step.
            compareUpdatedGangs(gangsBefore, stepBefore, stepAfter);

            List<WorkflowGangAPI> gangsAfter = stepAfter.getWorkflowGangs();

            // Here gangs are matched by id in both directions; a gang whose id is found only in
            // the after step is treated as newly added.
            checkIfGangIsAdded(gangsAfter, stepBefore, stepAfter);
        }
    }

    /**
     * Compare of what gangs are updated.
     *
     * @param gangsBefore gangs before collection
     * @param stepBefore step before event
     * @param stepAfter step after event
     */
    private void compareUpdatedGangs(final List<WorkflowGangAPI> gangsBefore, final WorkflowStepAPI stepBefore,
        final WorkflowStepAPI stepAfter) {
        // For each before gang, an id missing from the after step means the gang was removed;
        // otherwise the pair is compared in full.
        for (WorkflowGangAPI gangBefore : gangsBefore) {
            WorkflowGangAPI gangAfter = workflowInstanceStateDataProducer.obtainGangByIdFromStep(
                gangBefore.getId(), stepAfter
            );

            // A removed gang inside a surviving step becomes a declined event for its old actor,
            // not the taskRemoved event used for removed steps.
            if (gangAfter == null) {
                // workflow gang is deleted
                processRemovedGang(gangBefore, stepBefore);
            } else {
                // compare gang after and gang before
                compareGangs(gangBefore, gangAfter, stepAfter, stepBefore);
            }
        }
    }

    /**
     * Check if gang is added.
     *
     * @param gangsAfter gangs after collection
     * @param stepBefore step before event
     * @param stepAfter step after event
     */
    private void checkIfGangIsAdded(final List<WorkflowGangAPI> gangsAfter, final WorkflowStepAPI stepBefore,
        final WorkflowStepAPI stepAfter) {
        for (WorkflowGangAPI gangAfter : gangsAfter) {
            WorkflowGangAPI gangBefore = workflowInstanceStateDataProducer.obtainGangByIdFromStep(
                gangAfter.getId(), stepBefore
            );
            // Only gangs with no id match in the before step are reported; matched gangs were
            // already handled by compareUpdatedGangs.
            if (gangBefore == null) {
                // gang is added
                processAddGang(gangAfter, stepAfter);
            }
        }
    }

    /**
     * Create event that gang is added.
     *
     * @param gangAfter new gang
     * @param stepAfter step after event
     */
    private void processAddGang(final WorkflowGangAPI gangAfter, final WorkflowStepAPI stepAfter) {
        String actorId = gangAfter.getActorId();
        String workflowInstanceId = TextUtils.toStringWithFallback(stepAfter.getWorkflowInstanceId(), null);

        // The added task event carries only the after gang and step; the before slots and the old
        // actor id stay null because nothing existed before.
        WorkflowTaskEvent taskAdded = new WorkflowTaskEvent(gangAfter, null, null, stepAfter, null, actorId,
            workflowInstanceId);
        taskAdded.setNewActorType(gangAfter.getActorType());

        // event that workflow task is created
        instanceEvents.taskAdded(taskAdded);

        // An unassigned new gang, with an empty actor id, produces only taskAdded; an assigned one
        // additionally notifies its actor through taskNewActorEvent.
        if (!TextUtils.isEmpty(actorId)) {
            // task event to actors
            WorkflowTaskEvent taskEventNewActor =
                new WorkflowTaskEvent(gangAfter, null, null, stepAfter, null, actorId,
                    String.valueOf(stepAfter.getWorkflowInstanceId()));
            taskEventNewActor.setNewActorType(gangAfter.getActorType());

            instanceEvents.taskNewActorEvent(taskEventNewActor, actorId);
        }
    }

    /**
     * Event that gang is removed.
     *
     * @param gang workflow gang
     * @param step workflow step
     */
    private void processRemovedGang(final WorkflowGangAPI gang, final WorkflowStepAPI step) {
        String actorId = gang.getActorId();

        // A removed gang without an actor produces no event at all; with an actor, that actor gets
        // a declined event whose before-gang slot and old actor id are filled and whose new actor
        // is null.
        if (!TextUtils.isEmpty(actorId)) {
            WorkflowTaskEvent taskEventDeclinedActor =
                new WorkflowTaskEvent(null, gang, null, step, actorId, null, String.valueOf(step.getWorkflowInstanceId()));
            taskEventDeclinedActor.setOldActorType(gang.getActorType());

            // event that actor is removed from workflow task
            instanceEvents.taskDeclinedEvent(taskEventDeclinedActor, actorId);
        }
    }

    /**
     * Event that gang in removed step is removed.
     *
     * @param gangBefore gang before
     * @param stepBefore step before
     */
    private void processGangInRemovedStep(final WorkflowGangAPI gangBefore, final WorkflowStepAPI stepBefore) {
        String actorId = gangBefore.getActorId();

        // Gangs of a removed step with no actor are skipped, so only assigned actors are told that
        // their task is gone.
        if (!TextUtils.isEmpty(actorId)) {
            String workflowInstanceId = TextUtils.toStringWithFallback(stepBefore.getWorkflowInstanceId(), null);

            WorkflowTaskEvent taskRemoved =
                new WorkflowTaskEvent(null, gangBefore, null, stepBefore, actorId, null, workflowInstanceId);
            taskRemoved.setOldActorType(gangBefore.getActorType());

            // event that workflow task is removed
            instanceEvents.taskRemoved(taskRemoved, actorId);
        }
    }

    /**
     * Compare two gangs in two steps.
     *
     * @param gangBefore gang before
     * @param gangAfter gang after
     * @param stepAfter step after
     * @param stepBefore step before
     */
    private void compareGangs(final WorkflowGangAPI gangBefore, final WorkflowGangAPI gangAfter,
        final WorkflowStepAPI stepAfter, final WorkflowStepAPI stepBefore) {
        if (gangBefore != null && gangAfter != null) {
            String actorIdBefore = gangBefore.getActorId();
            String actorIdAfter = gangAfter.getActorId();

            // When the producer's permission flag is set, the gang's before state is disregarded:
            // its status is read as NOT_STARTED. Example: a gang STARTED and active in both
            // snapshots with the flag set compares NOT_STARTED against STARTED with activeAfter
            // true, so taskFromNotActiveToActive is emitted as if the task had just been
            // activated.
            WorkflowStatus statusBefore = workflowInstanceStateDataProducer.getPermissionEnabled()
                ? WorkflowStatus.NOT_STARTED : gangBefore.getStatus();
            WorkflowStatus statusAfter = gangAfter.getStatus();

            // Under the same flag activeBefore is forced false as well; since statusBefore is then
            // never STARTED, the activatedStartedGang path is not reached either.
            boolean activeBefore = !workflowInstanceStateDataProducer.getPermissionEnabled() && gangBefore.isActive();
            boolean activeAfter = gangAfter.isActive();

            // workflow instance id
            String workflowInstanceId = null;
            if (stepAfter != null) {
                workflowInstanceId = String.valueOf(stepAfter.getWorkflowInstanceId());
            }

            // A status change selects a transition event; an unchanged status instead checks
            // activation, step type and dates. In both cases actor changes are checked afterwards.
            if (statusBefore != statusAfter) {
                // task event
                WorkflowTaskEvent taskEvent = new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter,
                    actorIdBefore, actorIdAfter, workflowInstanceId);
                taskEvent.setOldActorType(gangBefore.getActorType());
                taskEvent.setNewActorType(gangAfter.getActorType());

                // This test uses activeAfter, not the after status, so it wins over the finished
                // branch: NOT_STARTED before and FINISHED after with the gang still active emits
                // the activation event. The finish branch passes the literal "dummyActorId" when
                // the after actor is null, and NOT_STARTED to an inactive STARTED gang emits
                // nothing.
                if (WorkflowStatus.NOT_STARTED == statusBefore && activeAfter) {
                    // task from inactive to active
                    instanceEvents.taskFromNotActiveToActive(taskEvent, actorIdBefore, actorIdAfter);
                    checkOfflineOrAutoStepActivation(stepAfter, gangAfter, true);
                } else if (WorkflowStatus.NOT_STARTED == statusBefore && WorkflowStatus.FINISHED == statusAfter) {
                    // task from inactive to finished
                    instanceEvents.taskFromNotActiveToFinish(taskEvent,
                        actorIdAfter != null ? actorIdAfter : "dummyActorId");
                } else if (WorkflowStatus.STARTED == statusBefore) {
                    // A gang leaving STARTED reports only moves to NOT_STARTED or FINISHED,
                    // addressed to the after actor.
                    processStartedStatusBefore(actorIdAfter, statusAfter, taskEvent);
                } else if (WorkflowStatus.FINISHED == statusBefore) {
                    // A before status of DELETED, or any status not named here, produces no
                    // transition event.
                    processFinishedStatusBefore(gangAfter, stepAfter, actorIdAfter, statusAfter, taskEvent);
                }
            } else if (WorkflowStatus.STARTED == statusBefore) {
                // With STARTED in both snapshots, a gang that turns active counts as an
                // activation; otherwise the step type and due dates are checked.
                if (!activeBefore && activeAfter) {
                    activatedStartedGang(gangBefore, gangAfter, stepAfter, stepBefore, actorIdBefore, actorIdAfter,
                        workflowInstanceId);
                } else {
                    // status is not changed and gang was not activated
                    checkTypeForGangAfter(gangBefore, gangAfter, stepAfter, stepBefore);
                }
            } else if (WorkflowStatus.NOT_STARTED == statusBefore) {
                // status NOT_STARTED and is not changed. It is all about dueDate
                compareDueDates(gangBefore, gangAfter, stepBefore, stepAfter);
            } else if (WorkflowStatus.FINISHED == statusBefore) {
                // status FINISHED and is not changed. It is all about startDate
                compareStartDates(gangBefore, gangAfter, stepBefore, stepAfter);
            }

            // Runs after every branch, including after a transition event, so one comparison can
            // emit both a transition event and assignment events for the same gang.
            compareGangActors(gangBefore, gangAfter, stepAfter, stepBefore, actorIdBefore, actorIdAfter,
                workflowInstanceId);
        }
    }

    /**
     * Evaluate event if task is changed with status started.
     *
     * @param actorIdAfter Id of actor.
     * @param statusAfter after status
     * @param taskEvent task event for event pushing
     */
    private void processStartedStatusBefore(final String actorIdAfter, final WorkflowStatus statusAfter,
        final WorkflowTaskEvent taskEvent) {

        // Any other after status, such as DELETED, produces no event here.
        if (WorkflowStatus.NOT_STARTED.equals(statusAfter)) {
            // task from active to inactive
            instanceEvents.taskFromActiveToNotActive(taskEvent, actorIdAfter);
        } else if (WorkflowStatus.FINISHED.equals(statusAfter)) {
            // task from active to finished
            instanceEvents.taskFromActiveToFinish(taskEvent, actorIdAfter);
        }
    }

    /**
     * Evaluate event if task is changed with status finished.
     *
     * @param gangAfter gang after.
     * @param stepAfter step after.
     * @param actorIdAfter Id of actor.
     * @param statusAfter after status
     * @param taskEvent task event for event pushing
     */
    private void processFinishedStatusBefore(final WorkflowGangAPI gangAfter, final WorkflowStepAPI stepAfter,
        final String actorIdAfter, final WorkflowStatus statusAfter,
        final WorkflowTaskEvent taskEvent) {

        if (WorkflowStatus.NOT_STARTED.equals(statusAfter)) {
            // task from finished to inactive
            instanceEvents.taskFromFinishToNotActive(taskEvent, actorIdAfter);
        } else if (WorkflowStatus.STARTED.equals(statusAfter)) {
            // task from finished to active
            instanceEvents.taskFromFinishToActive(taskEvent, actorIdAfter);
            // The false flag means an offline step reopened from FINISHED is never reported
            // through offlineStepActivated; automatic action steps still are.
            checkOfflineOrAutoStepActivation(stepAfter, gangAfter, false);
        }
    }

    /**
     * Generation of event in case that gang with status started is activated.
     *
     * @param gangBefore gang before
     * @param gangAfter gang after
     * @param stepAfter step after
     * @param stepBefore step before
     * @param actorIdBefore actor id before
     * @param actorIdAfter actor id after
     * @param workflowInstanceId workflow instance id
     */
    private void activatedStartedGang(final WorkflowGangAPI gangBefore, final WorkflowGangAPI gangAfter,
        final WorkflowStepAPI stepAfter, final WorkflowStepAPI stepBefore, final String actorIdBefore,
        final String actorIdAfter, final String workflowInstanceId) {
        // task event
        WorkflowTaskEvent taskEvent = new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter,
            actorIdBefore, actorIdAfter, workflowInstanceId);
        // Builds the same event shape as the status change path, so listeners get identical data
        // for both kinds of activation.
        taskEvent.setOldActorType(gangBefore.getActorType());
        taskEvent.setNewActorType(gangAfter.getActorType());

        // task from inactive to active
        instanceEvents.taskFromNotActiveToActive(taskEvent, actorIdBefore, actorIdAfter);
        // Unlike the reopen path, the true flag lets an offline step be reported if it is the
        // first offline step of the instance.
        checkOfflineOrAutoStepActivation(stepAfter, gangAfter, true);
    }

    /**
     * Check type for gang after.
     *
     * @param gangBefore gang before
     * @param gangAfter gang after
     * @param stepAfter step after
     * @param stepBefore step before
     */
    private void checkTypeForGangAfter(final WorkflowGangAPI gangBefore, final WorkflowGangAPI gangAfter,
        final WorkflowStepAPI stepAfter, final WorkflowStepAPI stepBefore) {

        // A change of the step reference type, for example into OFFLINE_PROCESSING from a type
        // outside the three checked ones, triggers the same activation check as a fresh start; due
        // dates are compared whether or not the type changed.
        WorkflowStepType typeBefore = stepBefore.getStepReference().getType();
        WorkflowStepType typeAfter = stepAfter.getStepReference().getType();

        if (typeBefore != typeAfter) {
            // task from manual to offline or time...
            checkOfflineOrAutoStepActivation(stepAfter, gangAfter, true);
        }

        // time changes or actor changes
        compareDueDates(gangBefore, gangAfter, stepBefore, stepAfter);
    }

    /**
     * Compare two due dates of steps.
     *
     * @param gangBefore gang before
     * @param gangAfter gang after
     * @param stepBefore step before to get next step id
     * @param stepAfter step after to get next step id
     */
    private void compareDueDates(final WorkflowGangAPI gangBefore, final WorkflowGangAPI gangAfter,
        final WorkflowStepAPI stepBefore, final WorkflowStepAPI stepAfter) {

        // The step's appropriate due date is compared, not a date on the gang, so every gang of
        // the step whose actor is unchanged gets its own dueDateChanged event.
        Date beforeDueDate = stepBefore.getAppropriateDueDate();
        Date afterDueDate = stepAfter.getAppropriateDueDate();

        // Due date events are suppressed when the actor changed; in that case only
        // compareGangActors reports the gang.
        if ((ComparatorUtils.compare(beforeDueDate, afterDueDate) != 0) &&
            (TextCompareUtils.equals(gangBefore.getActorId(), gangAfter.getActorId()))) {
            WorkflowTaskEvent taskDueDate = new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter,
                gangBefore.getActorId(), gangAfter.getActorId(), "" + stepAfter.getWorkflowInstanceId());

            instanceEvents.dueDateChanged(taskDueDate);

            // The next step, if any, is then checked for a start date event, pairing its gangs by
            // this gang's fromNumber.
            if (stepAfter.getNextWorkflowStepId() != null) {
                prepareStartDateChangedEvent(stepAfter.getNextWorkflowStepId(), gangAfter.getFromNumber());
            }
        }
    }

    /**
     * Compare two due dates of steps to detect start date changes of the next step.
     *
     * @param gangBefore gang before
     * @param gangAfter gang after
     * @param stepBefore step before to get next step id
     * @param stepAfter step after to get next step id
     */
    private void compareStartDates(final WorkflowGangAPI gangBefore, final WorkflowGangAPI gangAfter,
        final WorkflowStepAPI stepBefore, final WorkflowStepAPI stepAfter) {

        // For a gang FINISHED in both snapshots no due date event is emitted for the gang itself,
        // only a possible start date event on the following step.
        Date beforeDueDate = stepBefore.getAppropriateDueDate();
        Date afterDueDate = stepAfter.getAppropriateDueDate();

        if (ComparatorUtils.compare(beforeDueDate, afterDueDate) != 0 && stepAfter.getNextWorkflowStepId() != null) {
            prepareStartDateChangedEvent(stepAfter.getNextWorkflowStepId(), gangAfter.getFromNumber());
        }
    }

    /**
     * Build 'start date changed' event for different gangs numbers.
     * @param stepId nextStepId
     * @param fromNumber gang fromNumber
     */
    private void prepareStartDateChangedEvent(final Long stepId, final Integer fromNumber) {
        // The step is looked up by id in both stored snapshots; if it is missing from either,
        // nothing is emitted.
        WorkflowStepAPI stepBefore = workflowInstanceStateDataProducer.obtainStepById(stepId, instanceAPIBefore);
        WorkflowStepAPI stepAfter = workflowInstanceStateDataProducer.obtainStepById(stepId, instanceAPI);

        boolean stepsNotNull = stepAfter != null && stepBefore != null;

        if (stepsNotNull) {

            boolean gangsNotNull = ArrayUtils.isNotEmpty(stepBefore.getWorkflowGangs()) &&
                ArrayUtils.isNotEmpty(stepAfter.getWorkflowGangs());

            if (gangsNotNull) {
                // Gangs of the next step are paired across snapshots by fromNumber rather than by
                // id; findAny means that if several gangs share that number, any one of them may
                // be picked.
                WorkflowGangAPI gangBefore = stepBefore.getWorkflowGangs().stream()
                    .filter(t -> fromNumber.equals(t.getFromNumber()))
                    .findAny().orElse(null);

                WorkflowGangAPI gangAfter = stepAfter.getWorkflowGangs().stream()
                    .filter(t -> fromNumber.equals(t.getFromNumber()))
                    .findAny().orElse(null);

                // Example: a next step gang with actor "a" in both snapshots and a STARTED status
                // after emits startDateChanged; if the actor changed or the gang is FINISHED
                // after, nothing is emitted.
                if (isTheSameActorsForNotFinishedGang(gangBefore, gangAfter)) {
                    WorkflowTaskEvent taskStartDate = new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter,
                        gangBefore.getActorId(), gangAfter.getActorId(), "" + stepAfter.getWorkflowInstanceId());

                    instanceEvents.startDateChanged(taskStartDate);
                }
            }
        }
    }

    /**
     * Check if actors in gangs is equal and check if gangAfter is not finished.
     * @param gangBefore stepBefore gang
     * @param gangAfter stepAfter gang
     * @return true if actors in gangs are equal and gang after is not finished, otherwise false
     */
    private boolean isTheSameActorsForNotFinishedGang(final WorkflowGangAPI gangBefore,
        final WorkflowGangAPI gangAfter) {

        boolean theSameActorsForNotFinishedGang = false;
        // Both gangs must exist, actor ids are compared with TextCompareUtils.equals, and only the
        // after status is tested, so a gang finished before but reopened after still qualifies.
        if (gangAfter != null && gangBefore != null
            && TextCompareUtils.equals(gangBefore.getActorId(), gangAfter.getActorId())
            && gangAfter.getStatus() != WorkflowStatus.FINISHED) {
            theSameActorsForNotFinishedGang = true;
        }
        return theSameActorsForNotFinishedGang;
    }

    /**
     * Compare actors of gangs.
     *
     * @param gangBefore gang before
     * @param gangAfter gang after
     * @param stepAfter step after
     * @param stepBefore step before
     * @param actorIdBefore before actor id
     * @param actorIdAfter after actor id
     * @param workflowInstanceId workflow instance id
     */
    private void compareGangActors(final WorkflowGangAPI gangBefore,
        final WorkflowGangAPI gangAfter,
        final WorkflowStepAPI stepAfter, final WorkflowStepAPI stepBefore,
        final String actorIdBefore, final String actorIdAfter, final String workflowInstanceId) {

        // Priorities are read up front but only used when the actor id is unchanged.
        Integer userPriorityBefore = gangBefore.getUserGroupPriority();
        Integer userPriorityAfter = gangAfter.getUserGroupPriority();

        // Example: actor "a" replaced by "b" emits taskAssignment, then taskDeclinedEvent to "a",
        // then taskNewActorEvent to "b"; a change from an empty actor to "b" skips the decline,
        // and from "a" to empty skips the new actor event.
        if (TextCompareUtils.equals(actorIdBefore, actorIdAfter) == false) {
            // compare actors
            WorkflowTaskEvent taskEventAssignment =
                new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter, actorIdBefore, actorIdAfter,
                    workflowInstanceId);
            taskEventAssignment.setOldActorType(gangBefore.getActorType());
            taskEventAssignment.setNewActorType(gangAfter.getActorType());
            // taskAssignment fires for every actor change, even when one side is empty.
            instanceEvents.taskAssignment(taskEventAssignment);

            if (!TextUtils.isEmpty(actorIdBefore)) {
                // A separate event object is built for each listener call, so changes a listener
                // makes to one event are not seen through the others.
                WorkflowTaskEvent taskEvent =
                    new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter, actorIdBefore, actorIdAfter,
                        workflowInstanceId);
                taskEvent.setOldActorType(gangBefore.getActorType());
                taskEvent.setNewActorType(gangAfter.getActorType());

                instanceEvents.taskDeclinedEvent(taskEvent, actorIdBefore);
            }

            if (!TextUtils.isEmpty(actorIdAfter)) {
                WorkflowTaskEvent taskEventNewActor =
                    new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter, actorIdBefore, actorIdAfter,
                        workflowInstanceId);
                taskEventNewActor.setOldActorType(gangBefore.getActorType());
                taskEventNewActor.setNewActorType(gangAfter.getActorType());

                instanceEvents.taskNewActorEvent(taskEventNewActor, actorIdAfter);
            }
        } else if (userPriorityBefore != null && userPriorityBefore.equals(userPriorityAfter) == false) {
            // compare priority of groups
            WorkflowTaskEvent taskEvent =
                new WorkflowTaskEvent(gangAfter, gangBefore, stepBefore, stepAfter, actorIdBefore, actorIdAfter,
                    workflowInstanceId);
            // With the same actor, a changed user group priority is reported to the current actor
            // as a declined event; a null priority before never triggers it, while a non-null
            // priority changing to null does.
            taskEvent.setOldActorType(gangBefore.getActorType());
            taskEvent.setNewActorType(gangAfter.getActorType());

            instanceEvents.taskDeclinedEvent(taskEvent, actorIdBefore);
        }
    }

    /**
     * Check offline or auto step is activated.
     *
     * @param stepAfter step after
     * @param gangAfter gang after
     * @param stepStartedNotStartedBefore event appeared when step is started and step type is not started before
     */
    private void checkOfflineOrAutoStepActivation(final WorkflowStepAPI stepAfter,
        final WorkflowGangAPI gangAfter,
        final boolean stepStartedNotStartedBefore) {
        // Only the three listed step types are examined; for any other type this method emits
        // nothing.
        WorkflowStepType stepType = stepAfter.getStepReference().getType();

        if (WorkflowStepType.AUTOMATIC_ACTIONS == stepType ||
            WorkflowStepType.OFFLINE_PROCESSING == stepType ||
            WorkflowStepType.OFFLINE_PROCESSING_READ_ONLY == stepType) {
            // The step counts as active only when the given gang is active and STARTED and every
            // other gang is either FINISHED or both STARTED and active. Example: g1 STARTED and
            // active with g2 FINISHED gives true; if g2 is NOT_STARTED, or STARTED but inactive,
            // the result is false.
            boolean isStepActive = gangAfter.isActive() && WorkflowStatus.STARTED == gangAfter.getStatus();

            if (isStepActive) {
                for (WorkflowGangAPI gangAPI : stepAfter.getWorkflowGangs()) {
                    // Gangs are told apart by id, so the gang passed in is not tested against
                    // itself.
                    if (ComparatorUtils.equals(gangAPI.getId(), gangAfter.getId()) == false) {
                        isStepActive = isStepActive && (gangAPI.getStatus() == WorkflowStatus.FINISHED ||
                            gangAPI.getStatus() == WorkflowStatus.STARTED && gangAPI.isActive());
                    }
                }
            }

            if (isStepActive) {
                // Automatic action steps fire whenever they are active, regardless of the flag.
                if (WorkflowStepType.AUTOMATIC_ACTIONS == stepType) {
                    instanceEvents.autoActionStepActivated(stepAfter);
                } else {
                    // Offline steps need both the flag and to be the first offline step of the
                    // instance before offlineStepActivated is emitted.
                    if (stepStartedNotStartedBefore) {

                        boolean isFirstOffline = isFirstOfflineOrFirstNonCat(stepAfter.getId());

                        if (isFirstOffline) {
                            instanceEvents.offlineStepActivated(stepAfter);
                        }
                    }
                }

            }
        }
    }

    /**
     * Search in instance all steps until current step to check if current step is the first offline step or
     * the first OFFLINE_PROCESSING step.
     *
     * @param currentStepId current step id
     * @return true if no previous step was offline or current step is the first OFFLINE_PROCESSING step
     */
    private boolean isFirstOfflineOrFirstNonCat(final Long currentStepId) {

        // currentStepType stays null when the id is not found, which makes the second clause
        // false; the result then depends only on whether any offline type was collected over the
        // whole list.
        WorkflowStepType currentStepType = null;
        Set<WorkflowStepType> typesBefore = Sets.newHashSet();

        List<WorkflowStepAPI> workflowSteps = instanceAPI.getWorkflowSteps();

        // Steps are visited in the after snapshot's list order and only those before the current
        // step contribute, so the result depends on that order.
        for (WorkflowStepAPI step : workflowSteps) {
            WorkflowStepType stepType = step.getStepReference().getType();

            if (ComparatorUtils.equals(currentStepId, step.getId())) {
                currentStepType = stepType;
                break;
            }

            // WorkflowStepType.isOffline decides which types are collected; a set is used, so
            // repeated types count once.
            if (WorkflowStepType.isOffline(stepType)) {
                typesBefore.add(stepType);
            }
        }

        // Example: no offline step before gives true; if only other offline types were collected,
        // an OFFLINE_PROCESSING current step still gives true; once an OFFLINE_PROCESSING step
        // came earlier, or for a current step of any other type after an offline one, the result
        // is false.
        boolean firstOfflineOrFirstNonCat = typesBefore.isEmpty() ||
            (WorkflowStepType.OFFLINE_PROCESSING == currentStepType &&
                !typesBefore.contains(WorkflowStepType.OFFLINE_PROCESSING));

        return firstOfflineOrFirstNonCat;
    }
}
