/*
 * Identifies the project job a workflow task event belongs to.
 */
package com.calrario.xtmcommon.projects.job;

public class ProjectJobDescriptorTO {
}
