/*
 * Console helpers for tests that print a workflow instance as a text grid and build a separate
 * copy of one. showInstanceAPI prints the header fields and then a grid with one column per step
 * and one row per gang index. Below the grid it prints a row of step-type labels from showTypes
 * and a row of forward-blocking markers from showBlockings. Grid cells and labels are five
 * characters wide, so those rows line up by column. removeStep and copyInstance let a test change
 * a copy of an instance and compare it with the original.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.calrario.workflowmanager.testutils.TestWorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepReferenceAPI;
import com.calrario.xtmcommon.workflow.WorkflowForwardBlocking;
import com.calrario.xtmcommon.workflow.WorkflowRoleType;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

/**
 * Helper class for tests.
 */
public class TestWorkflowInstanceHelper {

    /**
     * Show workflow instance. Logic: show each step in a column. For each step
     * show number of gangs in this column top - down.
     * 
     * @param instanceAPI
     *            workflow instance API
     */
    public static void showInstanceAPI(WorkflowInstanceAPI instanceAPI) {
        System.out.println("-------------------------------------------------------------------");
        System.out.println("------------------     WORKFLOW INSTANCE API   --------------------");
        System.out.println("-------------------------------------------------------------------");

        System.out.println("----------- name: " + instanceAPI.getName());
        System.out.println("----------- id: " + instanceAPI.getId());
        System.out.println("----------- status: " + instanceAPI.getStatus().toString());
        System.out.println("----------- owner: " + instanceAPI.getOwner());
        System.out.println("----------- numSeg: " + instanceAPI.getNumberOfSegments());
        // The permissions may be null and then print as null, but status is dereferenced directly,
        // so it must be set.
        System.out.println("----------- minPermission: "
                + (instanceAPI.getMinPermission() != null ? instanceAPI.getMinPermission().toString() : null));
        System.out.println("----------- currentPermission: "
                + (instanceAPI.getCurrentPermission() != null ? instanceAPI.getCurrentPermission().toString() : null));

        System.out.println("-------------------------------------------------------------------");

        // The row count comes from the first step's gang count. The instance therefore needs at
        // least one step, and gangs past that count in other steps are never printed.
        WorkflowStepAPI stepAPI = instanceAPI.getWorkflowSteps().get(0);
        for (int i = 0; i < stepAPI.getWorkflowGangs().size(); i++) {
            for (WorkflowStepAPI step : instanceAPI.getWorkflowSteps()) {
                // A step with fewer gangs than the first step shows |xx| for the missing rows,
                // which keeps later columns aligned.
                if (i < step.getWorkflowGangs().size()) {
                    WorkflowGangAPI gang = step.getWorkflowGangs().get(i);

                    // Each cell shows status and then activity: |1+| is a started, active gang and
                    // |0-| a not-started, inactive one.
                    String active = gang.isActive() ? "+" : "-";
                    String status = "";
                    if (WorkflowStatus.NOT_STARTED.equals(gang.getStatus())) {
                        status = "0";
                    } else if (WorkflowStatus.STARTED.equals(gang.getStatus())) {
                        status = "1";
                    } else {
                        status = "2";
                    }
                    System.out.print("|" + status + active + "| ");
                } else {
                    System.out.print("|xx| ");
                }
            }
            System.out.println();
        }

        showTypes(instanceAPI);

        System.out.println();
        showBlockings(instanceAPI);
        System.out.println();
    }

    /**
     * Shows blockings.
     * 
     * @param instanceAPI
     *            workflow instance API
     */
    private static void showBlockings(WorkflowInstanceAPI instanceAPI) {

        // The loop starts at index 1, so the first step gets no marker. A forward blocking outside
        // the three listed values prints nothing, which shifts later markers left.
        for (int i = 1; i < instanceAPI.getWorkflowSteps().size(); i++) {
            WorkflowStepAPI step = instanceAPI.getWorkflowSteps().get(i);
            if (step.getForwardBlocking() == WorkflowForwardBlocking.FULL_BLOCKING) {
                System.out.print("    #");
            } else if (step.getForwardBlocking() == WorkflowForwardBlocking.NO_BLOCKING) {
                System.out.print("    ,");
            } else if (step.getForwardBlocking() == WorkflowForwardBlocking.PART_BLOCKING) {
                System.out.print("   ->");
            }
        }
    }

    /**
     * Shows types.
     * 
     * @param instanceAPI
     *            workflow instance API
     */
    private static void showTypes(WorkflowInstanceAPI instanceAPI) {

        // Each label is four characters plus the trailing space, five in all, like a grid cell; a
        // step with a null reference prints five spaces.
        for (WorkflowStepAPI step : instanceAPI.getWorkflowSteps()) {
            WorkflowStepReferenceAPI stepReference = step.getStepReference();
            if (stepReference != null) {
                if (stepReference.getType() == WorkflowStepType.AUTOMATIC_ACTIONS) {
                    System.out.print(" A  ");
                } else if (stepReference.getType() == WorkflowStepType.OFFLINE_PROCESSING) {
                    System.out.print(" O  ");
                } else if (stepReference.getType() == WorkflowStepType.OFFLINE_PROCESSING) {
                    System.out.print(" OR ");
                } else if (stepReference.getType() == WorkflowStepType.OUTER_AUTOMATIC) {
                    System.out.print(" OA ");
                } else if (stepReference.getType() == WorkflowStepType.OUTER_MANUAL) {
                    System.out.print(" OM ");
                } else if (stepReference.getType() == WorkflowStepType.ONLINE_TRANSLATION) {
                    // For online translation the role picks the letter. A role outside the three
                    // listed, like an unmatched type, prints only the trailing space, so later
                    // labels shift left.
                    if (stepReference.getRole() == WorkflowRoleType.CORRECT) {
                        System.out.print(" C  ");
                    } else if (stepReference.getRole() == WorkflowRoleType.REVIEW) {
                        System.out.print(" R  ");
                    } else if (stepReference.getRole() == WorkflowRoleType.TRANSLATE) {
                        System.out.print(" T  ");
                    }
                }
                System.out.print(" ");
            } else {
                System.out.print("     ");
            }
        }
    }

    /**
     * Remove step.
     * 
     * @param idx
     *            index of the step to be removed
     * @param instance
     *            test workflow instance
     */
    public static void removeStep(int idx, TestWorkflowInstanceAPI instance) {
        // The index is a position in getWorkflowSteps, so removing a step moves every later step
        // down by one.
        instance.getWorkflowSteps().remove(idx);
    }

    /**
     * Copy instance. Simply copies whole hierarchy in deep for testing.
     * 
     * @param before
     *            instance before
     * @return
     *          workflow instance copy
     */
    public static TestWorkflowInstanceAPI copyInstance(TestWorkflowInstanceAPI before) {
        // Only the id, the status and the two permissions are carried over at instance level.
        // Other instance fields, such as name and owner, stay as the constructor leaves them.
        TestWorkflowInstanceAPI after = new TestWorkflowInstanceAPI(before.getId(), before.getStatus());
        after.setMinPermission(before.getMinPermission());
        after.setCurrentPermission(before.getCurrentPermission());

        for (WorkflowStepAPI step : before.getWorkflowSteps()) {

            // New step, reference and gang objects are built, so later setters on the copy leave
            // the objects of before unchanged.
            WorkflowStepAPI copyStep = new WorkflowStepAPI();
            copyStep.setId(step.getId());

            WorkflowStepReferenceAPI reference = new WorkflowStepReferenceAPI();
            // getStepReference is used without a null check, so every step of before must have a
            // reference, unlike in showTypes, which allows null.
            reference.setType(step.getStepReference().getType());
            reference.setId(step.getStepReference().getId());
            reference.setName(step.getStepReference().getName());
            reference.setRole(step.getStepReference().getRole());
            reference.setActivity(step.getStepReference().getActivity());

            copyStep.setStepReference(reference);
            copyStep.setReferenceName(step.getReferenceName());

            copyStep.setBackwardBlocking(step.getBackwardBlocking());
            copyStep.setForwardBlocking(step.getForwardBlocking());

            // Gangs are added in source order, so each keeps the row index that showInstanceAPI
            // prints it at.
            for (WorkflowGangAPI gang : step.getWorkflowGangs()) {
                WorkflowGangAPI copyGang = new WorkflowGangAPI();
                copyGang.setId(gang.getId());
                copyGang.setFromNumber(gang.getFromNumber());
                copyGang.setToNumber(gang.getToNumber());
                copyGang.setActive(gang.isActive());
                copyGang.setStatus(gang.getStatus());
                copyGang.setActorId(gang.getActorId());
                copyGang.setActorType(gang.getActorType());
                copyGang.setUserGroupPriority(gang.getUserGroupPriority());
                copyGang.setInactiveActorId(gang.getInactiveActorId());
                copyGang.setInactiveActorType(gang.getInactiveActorType());
                copyGang.setInactiveActorAction(gang.getInactiveActorAction());
                copyGang.setTimeTakenLinguist(gang.getTimeTakenLinguist());
                copyGang.setTimeTakenPM(gang.getTimeTakenPM());
                copyGang.setTimeTakenLsp(gang.getTimeTakenLsp());
                copyGang.setRushJobLinguist(gang.getRushJobLinguist());
                copyGang.setRushJobPM(gang.getRushJobPM());
                copyGang.setRushJobLsp(gang.getRushJobLsp());

                copyStep.addWorkflowGang(copyGang);
            }

            // Steps likewise keep their order, so an index passed to removeStep names the same
            // step in the original and the copy.
            after.addWorkflowStep(copyStep);
        }

        return after;

    }

}
