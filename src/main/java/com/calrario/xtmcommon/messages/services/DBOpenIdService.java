/*
 * Reads and writes OpenID client configurations and user records in the general resources database
 * through a Hibernate session. The constructor looks up the connection properties, opens a session
 * and begins a transaction on it. Every lookup filters with Criteria equality restrictions and
 * returns a single match, and the write methods flush at once.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.common.hibernate.HibernateUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.messages.entities.OpenIdClientsConfiguration;
import com.calrario.xtmcommon.messages.entities.OpenIdUsers;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

class DBOpenIdService extends APersistanceService implements IOpenIdService {

    private static XTMLogger logger = new XTMLogger(DBOpenIdService.class);
    
    public DBOpenIdService(ClassesConfigurator configurator, Class<?> requesterClass) throws DbException {
        IRegistryContext ctx = null;
        // Lookup and connection failures are logged and thrown as DbException, and a null context
        // skips setup, so a session is set here only on success.
        try {
            DBConnectionProps dbConnectionProps = BaseXTMRegistryHelpers.getGeneralResourcesContextHelper().getConnectionProps();
            ctx = HibernateConfigurationUtils.getDBContextWithSafeNamingStrategy(dbConnectionProps);
            if (ctx != null) {
                setSession(HibernateUtils.getSession(ctx, configurator, requesterClass.getSimpleName(),getClass().getSimpleName()));
                // The transaction is begun once here and shared by all later calls on this
                // instance.
                setTransaction(super.getSession().beginTransaction());
            }
        }
        catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new DbException(e);
        }
        catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw e;
        }
        catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new DbException(e);
        }                
    }

    @Override
    public OpenIdClientsConfiguration getOpenIdClientsConfiguration(String clientId) {
        Criteria criteria = getSession().createCriteria(OpenIdClientsConfiguration.class);
        criteria.add(Restrictions.eq("clientId", clientId));
        // uniqueResult yields null when no configuration has this clientId, and throws if more
        // than one row matches.
        OpenIdClientsConfiguration openIdClientsConfiguration = (OpenIdClientsConfiguration)criteria.uniqueResult();
        return openIdClientsConfiguration;
    }
    
    @Override
    public OpenIdUsers getOpenIdUsers(String sub){
        Criteria criteria = getSession().createCriteria(OpenIdUsers.class);
        criteria.add(Restrictions.eq("sub", sub));
        OpenIdUsers openIdUsers = (OpenIdUsers)criteria.uniqueResult();
        return openIdUsers;
    }
    
    @Override
    public OpenIdUsers getOpenIdUsers(Long clientConfigId, String clientName, String userId){
        Criteria criteria = getSession().createCriteria(OpenIdUsers.class);
        criteria.add(Restrictions.eq("clientConfigId", clientConfigId));
        criteria.add(Restrictions.eq("clientName", clientName));
        criteria.add(Restrictions.eq("userId", userId));
        // All three equalities must hold; the same null or single-match rule as in the other
        // lookups applies.
        OpenIdUsers openIdUsers = (OpenIdUsers)criteria.uniqueResult();
        return openIdUsers;
    }
    
    @Override
    public OpenIdUsers getOpenIdUsers(Long clientConfigId, String refreshToken) {
         Criteria criteria = getSession().createCriteria(OpenIdUsers.class);
        criteria.add(Restrictions.eq("clientConfigId", clientConfigId));
        // Finds the user holding this refresh token under the given client configuration.
        criteria.add(Restrictions.eq("refreshToken", refreshToken));
        OpenIdUsers openIdUsers = (OpenIdUsers)criteria.uniqueResult();
        return openIdUsers;
    }
    
    @Override
    public void updateOpenIdUsers(OpenIdUsers user) throws DbException{
        try {
            getSession().update(user);
            // Flushing right away sends the SQL inside the try, so database errors surface here
            // and are wrapped as DbException.
            getSession().flush();
        }
        catch (Exception e) {
            throw new DbException(e);
        }
    }
    
    @Override
    public void insertOpenIdUsers(OpenIdUsers user) throws DbException{
         try {
            getSession().save(user);
            // Flushes at once as in updateOpenIdUsers, so insert failures also come back as
            // DbException.
            getSession().flush();
        }
        catch (Exception e) {
            throw new DbException(e);
        }
    }
}
