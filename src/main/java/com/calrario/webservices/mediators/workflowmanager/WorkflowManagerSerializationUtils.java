/*
 * Renders workflow gangs as strings, either as a compact line per gang or as an XML-like <gangs>
 * fragment made of <gang> elements. The instance-level gangsToString walks the steps and hands
 * each matching step to the step-level overload. A null filter in either method means no
 * filtering.
 */
package com.calrario.webservices.mediators.workflowmanager;

import com.calrario.workflowmanager.ws.dto.api.WorkflowGangAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.api.WorkflowStepAPI;

import java.util.List;

public class WorkflowManagerSerializationUtils {

	/**
	 * Formats id (actorId): from - to. For example, id 5, actor 7 and numbers 1 and 10 give "5
	 * (7): 1 - 10", and a null gang yields an empty string.
	 */
	public static String toString (WorkflowGangAPI workflowGangAPI) {
		StringBuilder gangString = new StringBuilder();
		if (workflowGangAPI != null) {
			gangString.append(workflowGangAPI.getId())
					  .append(" (").append(workflowGangAPI.getActorId()).append("): ").append(workflowGangAPI.getFromNumber())
					  .append(" - ").append(workflowGangAPI.getToNumber());
		}
		return gangString.toString();
	}

	/**
	 * Joins the per-gang strings with no separator, so two gangs run together; a null list gives
	 * an empty string.
	 */
	public static String toString (List<WorkflowGangAPI> workflowGangAPIs) {
		StringBuilder gangsString = new StringBuilder();
		if (workflowGangAPIs != null) {
			for (WorkflowGangAPI workflowGangAPI : workflowGangAPIs) {
				gangsString.append(toString(workflowGangAPI));
			}
		}
		return gangsString.toString();
	}

	/**
	 * A null step name selects every step. A null instance or a null step list returns an empty
	 * string with no <gangs> wrapper at all.
	 */
	public static String gangsToString(WorkflowInstanceAPI workflowInstanceAPI, String workflowStepName, List<Long> gangIds) {

		StringBuilder serializedGangs = new StringBuilder();

		if (workflowInstanceAPI != null && workflowInstanceAPI.getWorkflowSteps() != null) {

			serializedGangs.append ("<gangs workflowInstanceId=\"" + workflowInstanceAPI.getId() + "\">");

			for (WorkflowStepAPI workflowStepAPI : workflowInstanceAPI.getWorkflowSteps()) {

				if (workflowStepName == null || workflowStepName.equals(workflowStepAPI.getName())) {
					serializedGangs.append (gangsToString (workflowInstanceAPI.getId(), workflowStepAPI, gangIds));
				}
			}

			serializedGangs.append ("</gangs>");
		}

		return serializedGangs.toString();
	}

	/**
	 * A null gangIds keeps every gang; otherwise only gangs whose id is in the list are written.
	 * Each gang becomes a self-closing element carrying the instance id and the step name.
	 */
	public static String gangsToString(Long workflowInstanceId, WorkflowStepAPI workflowStepAPI, List<Long> gangIds) {

		StringBuilder serializedGangs = new StringBuilder();

		if (workflowStepAPI != null && workflowStepAPI.getWorkflowGangs() != null) {

			for (WorkflowGangAPI workflowGang : workflowStepAPI.getWorkflowGangs()) {

				if (gangIds == null || gangIds.contains(workflowGang.getId())) {
					serializedGangs.append("<gang id=\"" + workflowGang.getId() + "\" workflowInstanceId=\"" + workflowInstanceId + "\" stepName=\"" + workflowStepAPI.getName() + "\" />");
				}
			}
		}

		return serializedGangs.toString();
	}

}
