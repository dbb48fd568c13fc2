/*
 * Persists the due-date check state in the general resources database in two forms: a
 * configuration row holding the last check time, and rows pairing a client with a tracked project
 * id. The constructor sets up persistence with a safe naming strategy, and every method then works
 * on the session from getSession. updateLastCheckDate creates the configuration row on first use.
 * createDueDateProjects adds only ids not yet stored, and the two delete methods remove either the
 * listed ids or all ids of a client.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.xtmcommon.messages.entities.DueDateConfiguration;
import com.calrario.xtmcommon.messages.entities.DueDateProject;

import java.util.Date;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

public class DBDueDateService extends APersistanceService implements IDueDateService{
	private Class<?> requesterClass;
	
	/**
	 * Has no WHERE clause, so it stamps every configuration row; updateLastCheckDate relies on its
	 * row count.
	 */
	private static final String UPDATE_LAST_CHECK_DATE = "update DueDateConfiguration set lastCheckDate = :date";
    private static final String GET_CONFIUGRATION = "from DueDateConfiguration";
    private static final String GET_DUE_DATE_PROJECTS = "from DueDateProject";
    private static final String GET_DUE_DATE_PROJECT_IDS = "SELECT projectId FROM DueDateProject WHERE client = :client AND projectId IN (:projectIds)";
    private static final String DELETE_DUE_DATE_PROJECTS = "DELETE FROM DueDateProject WHERE client = :client AND projectId IN (:projectIds)";
    private static final String DELETE_ALL_DUE_DATE_PROJECTS = "DELETE FROM DueDateProject WHERE client = :client";
	
	public DBDueDateService(DBConnectionProps generalResourcesDB, Class<?> requester) throws DbException
	{
	    this.requesterClass = requester;
	    List<ContextEntry> contextEntries = HibernateConfigurationUtils.getSafeNamingStrategy();
	    // Sets up persistence on the given database with the safe naming strategy; this must
	    // finish before any getSession call below.
	    initialize(generalResourcesDB, contextEntries, new GeneralResourcesClassesConfigurator(), requesterClass, getClass());
	}
	
    @Override
    public void updateLastCheckDate(Date date)
    {
        XTMHibernateQuery updateDate = XTMHibernateQuery.createQuery(getSession(), UPDATE_LAST_CHECK_DATE);
        updateDate.setTimestamp("date", date);
        int executeUpdate = updateDate.executeUpdate();
        // Zero rows updated means the table is empty, so the first call inserts a configuration
        // carrying the date; later calls only update.
        if (executeUpdate == 0) {
            DueDateConfiguration dueDateConfiguration = new DueDateConfiguration();
            dueDateConfiguration.setLastCheckDate(date);
            createDueDateConfiguration(dueDateConfiguration);
        }
    }
    

    @Override
    public void createDueDateConfiguration( DueDateConfiguration dueDateConfiguration)
    {
        Session session = getSession();
        session.save(dueDateConfiguration);
    }
    
    @Override
    public DueDateConfiguration getDueDateConfiguration()
    {
        XTMHibernateQuery selectQuery = XTMHibernateQuery.createQuery(getSession(), GET_CONFIUGRATION);
        // Expects at most one configuration row, which updateLastCheckDate keeps true by inserting
        // only when none exists.
        DueDateConfiguration uniqueResult = (DueDateConfiguration) selectQuery.uniqueResult();
        return uniqueResult;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<DueDateProject> getDueDateProjects()
    {
        XTMHibernateQuery selectQuery = XTMHibernateQuery.createQuery(getSession(), GET_DUE_DATE_PROJECTS);
        List<DueDateProject> result = selectQuery.list();
        return result;
    }
    
    @Override
    public void createDueDateProjects(String client, List<Long> projectIds)
    {
        Session session = getSession();
        XTMHibernateQuery selectQuery = XTMHibernateQuery.createQuery(session, GET_DUE_DATE_PROJECT_IDS);
        selectQuery.setParameter("client", client, StandardBasicTypes.STRING);
        selectQuery.setParameterList("projectIds", projectIds, StandardBasicTypes.LONG);

        @SuppressWarnings("unchecked")
        List<Long> result = selectQuery.list();
        // Inserts only the ids not already stored for this client. Because result is not updated
        // inside the loop, an id listed twice and missing from the table is saved twice. For
        // example, with {1} stored, input [1, 2, 2] saves 2 twice.
        for (Long projectId : projectIds) {
            if (!result.contains(projectId)) {
                DueDateProject dueDateProject = new DueDateProject();
                dueDateProject.setClient(client);
                dueDateProject.setProjectId(projectId);
                session.save(dueDateProject);
            }
        }
    }
    

    @Override
    public void deleteDueDateProjects(String client, List<Long> projectIds)
    {
        // Removes only the listed ids for this client; other clients' rows with the same ids stay.
        XTMHibernateQuery deleteQuery = XTMHibernateQuery.createQuery(getSession(), DELETE_DUE_DATE_PROJECTS);
        deleteQuery.setParameter("client", client, StandardBasicTypes.STRING);
        deleteQuery.setParameterList("projectIds", projectIds, StandardBasicTypes.LONG);
        deleteQuery.executeUpdate();
    }
    
    @Override
    public void deleteDueDateProjects(String client)
    {
        // Removes every tracked project of the client.
        XTMHibernateQuery deleteQuery = XTMHibernateQuery.createQuery(getSession(), DELETE_ALL_DUE_DATE_PROJECTS);
        deleteQuery.setParameter("client", client, StandardBasicTypes.STRING);
        deleteQuery.executeUpdate();
    }
}
