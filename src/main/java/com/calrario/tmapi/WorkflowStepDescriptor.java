/*
 * One step of a project's workflow: the reference name of the step and the role that works in it.
 */
package com.calrario.tmapi;

import java.io.Serializable;

import lombok.Value;

@Value
public class WorkflowStepDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  String referenceName;
  String role;
}
