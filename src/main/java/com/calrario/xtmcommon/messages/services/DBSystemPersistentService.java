/*
 * Saves system messages through its own session, opened from explicit connection settings with the
 * general resources entity set. The constructor opens the session and begins a transaction, which
 * stays open after each save.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.HibernateUtils;
import com.calrario.xtmcommon.messages.entities.DBSystemMessage;

public class DBSystemPersistentService extends APersistanceService {

	private DBConnectionProps connectionProps;
	private String requester;

	public DBSystemPersistentService(DBConnectionProps connectionProps, String requester) throws DbException {
		this.connectionProps = connectionProps;
		this.requester = requester;
		init();
	}

	private void init() throws DbException {

		this.setSession(HibernateUtils.getSession(DBConnectionPropsConverter.convert(connectionProps),
				new GeneralResourcesClassesConfigurator(), requester, this.getClass().getSimpleName()));
		this.setTransaction(super.getSession().beginTransaction());


	}

	/**
	 * Inserts or updates the message and flushes, wrapping any failure in DbException.
	 */
	public void createSystemMessage(DBSystemMessage dbSystemMessage) throws DbException {
			try {
				getSession().saveOrUpdate(dbSystemMessage);
				getSession().flush();

			} catch (Exception e) {
				throw new DbException(e);
			}
	}
}
