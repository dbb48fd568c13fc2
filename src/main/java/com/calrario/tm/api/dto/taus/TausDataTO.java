/*
 * Bundles string-keyed maps of user, job and child project data with a validity flag into one
 * serializable object. Getters hand out the live maps and setters store the given map itself, so
 * changes made through either side show up here.
 */
package com.calrario.tm.api.dto.taus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TausDataTO implements Serializable {

    /** @see Serializable */
    private static final long serialVersionUID = 1L;

    /**
     * Starts empty rather than null, so a fresh object can be filled through the getters; passing
     * null to a setter undoes this.
     */
    private Map<String, TausUserDataTO> usersData = new HashMap<>();
    private Map<String, TausJobDataTO> jobsData = new HashMap<>();
    private Map<String, TausChildProjectTO> projectsData = new HashMap<>();
    /**
     * Defaults to false until setValid is called.
     */
    private boolean valid;

    public Map<String, TausJobDataTO> getJobsData() {
        return jobsData;
    }

    public void setJobsData(Map<String, TausJobDataTO> jobsData) {
        this.jobsData = jobsData;
    }

    public Map<String, TausUserDataTO> getUsersData() {
        return usersData;
    }

    public void setUsersData(Map<String, TausUserDataTO> usersData) {
        this.usersData = usersData;
    }

    public Map<String, TausChildProjectTO> getProjectsData() {
        return projectsData;
    }

    public void setProjectsData(Map<String, TausChildProjectTO> projectsData) {
        this.projectsData = projectsData;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Each map prints through its own toString, so user entries show the masked password form from
     * TausUserDataTO.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TausDataTO [usersData=");
        builder.append(usersData);
        builder.append(", jobsData=");
        builder.append(jobsData);
        builder.append(", projectsData=");
        builder.append(projectsData);
        builder.append(", valid=");
        builder.append(valid);
        builder.append("]");
        return builder.toString();
    }

}
