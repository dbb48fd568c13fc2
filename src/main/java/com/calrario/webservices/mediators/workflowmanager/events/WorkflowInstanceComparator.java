/*
 * Decides whether two snapshots of a workflow instance are equal field by field, descending from
 * the instance into its steps and from each step into its gangs. compareAPI checks instance fields
 * first and stops at the first difference. compareSteps then pairs steps by id and compares their
 * fields, and compareGangs does the same for gangs, with compareGang and compareGangPartTwo
 * splitting the gang fields between them. checkStepsChanges instead compares the string built from
 * each instance's step list.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.calrario.common.text.ComparatorUtils;
import com.calrario.workflowmanager.utils.WorkflowInstanceUtils;
import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

import java.util.List;

public class WorkflowInstanceComparator {

    /**
     * Returns true when either argument is null, because result starts true and every check is
     * skipped. The id, name, segment count, reference number and status of before must be
     * non-null, since equals is called on them; group ids go through ComparatorUtils.equals
     * instead.
     */
    public static boolean compareAPI(WorkflowInstanceAPI before, WorkflowInstanceAPI after) {
        boolean result = true;
        if (before != null && after != null) {
            if (!before.getId().equals(after.getId())) {
                return false;
            }
            if (!before.getName().equals(after.getName())) {
                return false;
            }
            if (!before.getNumberOfSegments().equals(after.getNumberOfSegments())) {
                return false;
            }
            if (!before.getReferenceNumber().equals(after.getReferenceNumber())) {
                return false;
            }
            if (!before.getStatus().equals(after.getStatus())) {
                return false;
            }
            if (before.isStartPermitted() != after.isStartPermitted()) {
                return false;
            }
            if (!ComparatorUtils.equals(before.getGroupId(), after.getGroupId())) {
                return false;
            }
            if (!ComparatorUtils.equals(before.getSubGroupId(), after.getSubGroupId())) {
                return false;
            }
            // Steps are compared only when both instances have a step list; if either list is
            // null, the verdict rests on the instance fields checked above.
            if (result && before.getWorkflowSteps() != null && after.getWorkflowSteps() != null) {
                result = compareSteps(before.getWorkflowSteps(), after.getWorkflowSteps());
            }
        }
        return result;
    }

    /**
     * Lists of different sizes are unequal at once. Otherwise each before step is looked up in
     * after by id, so order does not matter: steps [A, B] and [B, A] with equal fields compare
     * equal. A before step with no match returns false.
     */
    private static boolean compareSteps(List<WorkflowStepAPI> stepsBefore, List<WorkflowStepAPI> stepsAfter) {
        boolean result = true;
        if (stepsBefore.size() == stepsAfter.size()) {
            for (WorkflowStepAPI before : stepsBefore) {
                WorkflowStepAPI after = obtainStep(before.getId(), stepsAfter);
                if (after == null) {
                    return false;
                }
                if (!before.getReferenceName().equals(after.getReferenceName())) {
                    return false;
                }
                if (!before.getName().equals(after.getName())) {
                    return false;
                }
                if (!before.getForwardBlocking().equals(after.getForwardBlocking())) {
                    return false;
                }
                if (!before.getBackwardBlocking().equals(after.getBackwardBlocking())) {
                    return false;
                }
                // Null-tolerant rule used for optional fields: a non-null before value must equal
                // after's, and a null before requires a null after, so null against null matches
                // but null against 2 does not.
                if (before.getAppropriateDueDate() != null) {
                    if (!before.getAppropriateDueDate().equals(after.getAppropriateDueDate())) {
                        return false;
                    }
                } else {
                    if (after.getAppropriateDueDate() != null) {
                        return false;
                    }
                }
                if (before.getXliffDocStatus() != null) {
                    if (!before.getXliffDocStatus().equals(after.getXliffDocStatus())) {
                        return false;
                    }
                } else {
                    if (after.getXliffDocStatus() != null) {
                        return false;
                    }
                }
                // Gangs are compared only while result is still true and both lists exist; once
                // one step's gangs differ, later steps skip gang comparison, but the method still
                // ends with false.
                if (result && before.getWorkflowGangs() != null && after.getWorkflowGangs() != null) {
                    result = compareGangs(before.getWorkflowGangs(), after.getWorkflowGangs());
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Checks gang fields in order and returns false at the first difference; before's from and to
     * numbers, approval, published state and status must be non-null. If all of these match, the
     * verdict rests on compareGangPartTwo.
     */
    private static boolean compareGang(WorkflowGangAPI before, WorkflowGangAPI after) {
        boolean result = true;

        if (!before.getFromNumber().equals(after.getFromNumber())) {
            return false;
        }
        if (!before.getToNumber().equals(after.getToNumber())) {
            return false;
        }
        if (before.getActorId() != null) {
            if (!before.getActorId().equals(after.getActorId())) {
                return false;
            }
        } else {
            if (after.getActorId() != null) {
                return false;
            }
        }
        if (before.getUserGroupPriority() != null) {
            if (!before.getUserGroupPriority().equals(after.getUserGroupPriority())) {
                return false;
            }
        } else {
            if (after.getUserGroupPriority() != null) {
                return false;
            }
        }
        if (before.getInactiveActorId() != null) {
            if (!before.getInactiveActorId().equals(after.getInactiveActorId())) {
                return false;
            }
        } else {
            if (after.getInactiveActorId() != null) {
                return false;
            }
        }
        if (!before.getActorApproved().equals(after.getActorApproved())) {
            return false;
        }
        if (!before.getPublishedState().equals(after.getPublishedState())) {
            return false;
        }
        if (before.isActive() != after.isActive()) {
            return false;
        }
        if (!before.getStatus().equals(after.getStatus())) {
            return false;
        }
        if (before.getOperationState() != null) {
            if (!before.getOperationState().equals(after.getOperationState())) {
                return false;
            }
        } else {
            if (after.getOperationState() != null) {
                return false;
            }
        }

        result = compareGangPartTwo(before, after);

        return result;
    }

    /**
     * Covers the time-taken and rush-job values for PM, linguist and LSP, all with the same
     * null-tolerant rule, and returns true only when all six match.
     */
    private static boolean compareGangPartTwo(WorkflowGangAPI before, WorkflowGangAPI after) {
        boolean result = true;
        if (before.getTimeTakenPM() != null) {
            if (!before.getTimeTakenPM().equals(after.getTimeTakenPM())) {
                return false;
            }
        } else {
            if (after.getTimeTakenPM() != null) {
                return false;
            }
        }
        if (before.getTimeTakenLinguist() != null) {
            if (!before.getTimeTakenLinguist().equals(after.getTimeTakenLinguist())) {
                return false;
            }
        } else {
            if (after.getTimeTakenLinguist() != null) {
                return false;
            }
        }
        if (before.getTimeTakenLsp() != null) {
            if (!before.getTimeTakenLsp().equals(after.getTimeTakenLsp())) {
                return false;
            }
        } else {
            if (after.getTimeTakenLsp() != null) {
                return false;
            }
        }
        if (before.getRushJobPM() != null) {
            if (!before.getRushJobPM().equals(after.getRushJobPM())) {
                return false;
            }
        } else {
            if (after.getRushJobPM() != null) {
                return false;
            }
        }
        if (before.getRushJobLinguist() != null) {
            if (!before.getRushJobLinguist().equals(after.getRushJobLinguist())) {
                return false;
            }
        } else {
            if (after.getRushJobLinguist() != null) {
                return false;
            }
        }
        if (before.getRushJobLsp() != null) {
            if (!before.getRushJobLsp().equals(after.getRushJobLsp())) {
                return false;
            }
        } else {
            if (after.getRushJobLsp() != null) {
                return false;
            }
        }
        return result;
    }

    /**
     * Mirrors compareSteps: sizes must match, gangs are paired by id in any order, and the first
     * mismatching gang ends the loop with false.
     */
    private static boolean compareGangs(List<WorkflowGangAPI> gangsBefore, List<WorkflowGangAPI> gangsAfter) {
        boolean result = true;
        if (gangsBefore.size() == gangsAfter.size()) {
            for (WorkflowGangAPI before : gangsBefore) {
                WorkflowGangAPI after = obtainGang(before.getId(), gangsAfter);
                if (after == null) {
                    return false;
                }
                result = compareGang(before, after);
                if (!result) {
                    return false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Linear search that returns the first step whose id equals the given one, or null; id must be
     * non-null because equals is called on it.
     */
    private static WorkflowStepAPI obtainStep(Long id, List<WorkflowStepAPI> steps) {
        WorkflowStepAPI result = null;
        for (WorkflowStepAPI step : steps) {
            if (id.equals(step.getId())) {
                result = step;
                break;
            }
        }
        return result;
    }

    /**
     * Same search for gangs; each lookup scans the whole list, so comparing n gangs takes up to n
     * squared id checks.
     */
    private static WorkflowGangAPI obtainGang(Long id, List<WorkflowGangAPI> gangs) {
        WorkflowGangAPI result = null;
        for (WorkflowGangAPI gang : gangs) {
            if (id.equals(gang.getId())) {
                result = gang;
                break;
            }
        }
        return result;
    }

    /**
     * Returns true when WorkflowInstanceUtils.prepareWorkflowNameByStepsAPI yields equal strings
     * for both step lists. Both instances must be non-null, and the string built for before must
     * be non-null.
     */
    public static boolean checkStepsChanges(WorkflowInstanceAPI before, WorkflowInstanceAPI after) {
        String workflowStructureBefore = WorkflowInstanceUtils.prepareWorkflowNameByStepsAPI(before.getWorkflowSteps());
        String workflowStructureAfter = WorkflowInstanceUtils.prepareWorkflowNameByStepsAPI(after.getWorkflowSteps());
        boolean result = workflowStructureBefore.equals(workflowStructureAfter);
        return result;
    }

}
