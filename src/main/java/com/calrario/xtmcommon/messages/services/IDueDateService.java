/*
 * Stores the due date configuration and its last check date, and tracks due date projects, which
 * are added or deleted per user or per clients.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.xtmcommon.messages.entities.DueDateConfiguration;
import com.calrario.xtmcommon.messages.entities.DueDateProject;

import java.util.Date;
import java.util.List;

public interface IDueDateService {
	public void updateLastCheckDate(Date date);
	public void createDueDateConfiguration(DueDateConfiguration dueDateConfiguration);
	public DueDateConfiguration getDueDateConfiguration();

	List<DueDateProject> getDueDateProjects();
	void createDueDateProjects(String user, List<Long> projects);

	void deleteDueDateProjects(String user, List<Long> inProjects);
	void deleteDueDateProjects(String clients);

}
