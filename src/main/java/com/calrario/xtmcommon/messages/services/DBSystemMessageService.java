/*
 * Stores and queries system messages for one client through a Hibernate session, and records which
 * users have seen which message. The constructors that open their own session also begin a
 * transaction, and that transaction stays open across calls because no method here commits it. The
 * client field scopes new messages, user queries and seen records; it stays null when the service
 * is built from a session or a registry context. Writes flush to the database at once, but ending
 * the transaction is left to the caller.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.CriteriaWrapper;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.common.hibernate.HibernateUtils;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.messages.SystemMessageActivity;
import com.calrario.xtmcommon.messages.entities.DBSystemMessage;
import com.calrario.xtmcommon.messages.entities.DBUserSeenSystemMessage;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DBSystemMessageService extends APersistanceService implements IDBSystemMessageService {

	private static XTMLogger logger = new XTMLogger(DBSystemMessageService.class);

	/**
	 * Client this service works for, or null; it is stamped on new messages and seen records and
	 * used to filter queries.
	 */
	private String client;

	/**
	 * Takes an existing session as is, with client left null and no transaction begun here.
	 */
	public DBSystemMessageService(Session session) throws DbException {
		this.setSession(session);
	}

	/**
	 * Reads connection settings from the general resources registry, opens a session for the given
	 * entity configurator and begins a transaction. Registry or processing failures are logged
	 * and thrown as DbException, and if no context is found no session is set.
	 */
	public DBSystemMessageService(String client, ClassesConfigurator configurator, Class<?> requesterClass)
			throws DbException {
		this.client = client;
		IRegistryContext ctx = null;
		try {
			DBConnectionProps dbConnectionProps = BaseXTMRegistryHelpers.getGeneralResourcesContextHelper()
					.getConnectionProps();
			ctx = HibernateConfigurationUtils.getDBContextWithSafeNamingStrategy(dbConnectionProps);
			if (ctx != null) {
				this.setSession(
						HibernateUtils.getSession(ctx, configurator, requesterClass.getSimpleName(), this.getClass().getSimpleName()));
				this.setTransaction(super.getSession().beginTransaction());
			}
		} catch (ProcessorException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new DbException(e);
		} catch (DbException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw e;
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new DbException(e);
		}
	}

	/**
	 * Builds the session from the first connection entry that the given context converts to; an
	 * empty map makes next() throw NoSuchElementException.
	 */
	public DBSystemMessageService(IRegistryContext dbContext, ClassesConfigurator configurator, Class<?> requesterClass)
			throws DbException {
		this.client = null;
		try {
			Map<String, DBConnectionProps> props = DBConnectionPropsConverter.convert(dbContext, null, false);
			dbContext = HibernateConfigurationUtils.getDBContextWithSafeNamingStrategy(props.values().iterator().next());
			if (dbContext != null) {
				this.setSession(
						HibernateUtils.getSession(dbContext, configurator, requesterClass.getSimpleName(), this.getClass().getSimpleName()));
				this.setTransaction(super.getSession().beginTransaction());
			}
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new DbException(e);
		}
	}

	/**
	 * Start and create dates share one timestamp so they match exactly. A message with no expire
	 * date is flagged to expire on shutdown, which makes removeExpiredMessages delete it on its
	 * next run. A non-null client overwrites whatever clients value the message carried.
	 */
	@Override
	public void addNewMessage(DBSystemMessage message) {
		Date now = new Date();
		if (message.getStartDate() == null) {
			message.setStartDate(now);
		}
		if (message.getCreateDate() == null) {
			message.setCreateDate(now);
		}

		if (message.getExpireDate() == null) {
			message.setExpireOnShutdown(true);
		}
		if (client != null) {
			message.setClients(client);
		}
		getSession().save(message);
		getSession().flush();
	}

	/**
	 * Bulk HQL update that marks matching rows DELETED directly in the database, so message
	 * objects already loaded in the session keep their old status. The status is compared by
	 * ordinal; Hibernate failures come back as DbException.
	 */
	public void removeMessage(String client, SystemMessageActivity requiredActivity, String requiredTitle)
			throws DbException {
		try {
			XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), "UPDATE "
					+ DBSystemMessage.class.getSimpleName()
					+ " SET activityStatus=" + SystemMessageActivity.DELETED.ordinal() + " WHERE activityStatus=:requiredActivity AND title=:requiredTitle AND clients=:client");
			query.setString("client", client);
			query.setInteger("requiredActivity", requiredActivity.ordinal());
			query.setString("requiredTitle", requiredTitle);
			query.executeUpdate();
		} catch (HibernateException e) {
			throw new DbException(e);
		}
	}

	@Override
	public DBSystemMessage getMessage(Long messageId) {
		Criteria criteria = getSession().createCriteria(DBSystemMessage.class).add(Restrictions.eq("id", messageId));
		DBSystemMessage message = (DBSystemMessage) criteria.uniqueResult();
		return message;
	}

	@Override
	public List<DBSystemMessage> listMessages() {
		List<DBSystemMessage> messages = getMessages(true);
		return messages;
	}

	/**
	 * Shared query for active, unexpired messages ordered by start date, with listing and user
	 * display filtering clients differently.
	 */
	private List<DBSystemMessage> getMessages(boolean forListing) {
		Criteria criteria = getSession().createCriteria(DBSystemMessage.class);
		Date now = new Date();

		criteria.add(Restrictions.disjunction().add(Restrictions.gt("expireDate", now)).add(Restrictions.isNull("expireDate")));
		if (!forListing) {

			// User display also hides messages whose start date is still in the future; listing
			// shows them.
			criteria.add(Restrictions.lt("startDate", now));
			// The clients column can hold a comma-separated list. For client abc, the value abc
			// always matches, while x,abc, abc,y and x,abc,y match only when ownerId is null, as
			// does a null clients value.
			criteria.add(
					Restrictions.disjunction()
							.add(Restrictions.eq("clients", client))
							.add(Restrictions.conjunction()
									.add(Restrictions.disjunction()
											.add(Restrictions.like("clients", "%," + client))
											.add(Restrictions.like("clients", client + ",%"))
											.add(Restrictions.like("clients", "%," + client + ",%"))
									).add(Restrictions.isNull("ownerId")))
							.add(Restrictions.conjunction().add(Restrictions.isNull("clients"))
									.add(Restrictions.isNull("ownerId")))
			);
		} else {
			// Listing matches only rows whose clients value equals this client exactly.
			criteria.add(Restrictions.eq("clients", client));
		}
		criteria.add(Restrictions.eq("activityStatus", SystemMessageActivity.ACTIVE));

		criteria.addOrder(Order.asc("startDate"));
		List<DBSystemMessage> messages = (List) CriteriaWrapper.list(criteria);
		return messages;
	}

	@Override
	public List<DBSystemMessage> getUserActiveMessages(Long userId, List<String> roles) {
		List<DBSystemMessage> messages = getMessages(false);

		Iterator<DBSystemMessage> it = messages.iterator();
		while(it.hasNext()) {
			DBSystemMessage systemMessage = it.next();
			boolean forMe = false;
			for (String role : roles) {
				if (systemMessage.getRoles() == null || systemMessage.getRoles().contains(role)) {
					forMe = true;
					break;
				}
			}
			if (!forMe) {
				it.remove();
			}
		}


		// Skips the seen query when nothing is left, so an empty list is never bound to the IN
		// clause.
		if (!ArrayUtils.isEmpty(messages)) {
			List<Long> messageIDs = new ArrayList<Long>();
			for (DBSystemMessage message : messages) {
				messageIDs.add(message.getId());
			}
			XTMHibernateQuery query = XTMHibernateQuery
					.createQuery(getSession(), "SELECT ussm.systemMessage FROM DBUserSeenSystemMessage ussm " +
							"WHERE ussm.systemMessage.id IN (:messageIDs) AND ussm.userId = :userId AND ussm.client = :client");
			query.setParameterList("messageIDs", messageIDs);
			query.setLong("userId", userId);
			query.setString("client", client);
			List<DBSystemMessage> userSeenMessages = query.list();
			// removeAll drops the messages that equal a seen one.
			messages.removeAll(userSeenMessages);
		}
		return messages;
	}

	@Override
	public void removeExpiredMessages() {
		Criteria criteria = getSession().createCriteria(DBSystemMessage.class);
		criteria.add(Restrictions.disjunction()
				.add(Restrictions.le("expireDate", new Date()))
				.add(Restrictions.eq("expireOnShutdown", true)));
		List<DBSystemMessage> messages = (List) CriteriaWrapper.list(criteria);
		if (!ArrayUtils.isEmpty(messages)) {
			for (DBSystemMessage systemMessage : messages) {
				systemMessage.setActivityStatus(SystemMessageActivity.DELETED);
			}
		}
		getSession().flush();

	}

	@Override
	public void modifyMessageStatus(Long[] messageIds, SystemMessageActivity status) {

		Criteria criteria = getSession().createCriteria(DBSystemMessage.class);
		criteria.add(Restrictions.in("id", messageIds));
		List<DBSystemMessage> messages = (List) CriteriaWrapper.list(criteria);
		for (DBSystemMessage message : messages) {
			message.setActivityStatus(status);
		}
		getSession().flush();

	}

	@Override
	public void setUserSeenMessage(Long messageId, Long userId) {
		DBSystemMessage message = getMessage(messageId);

		DBUserSeenSystemMessage seenMessage = new DBUserSeenSystemMessage(message, userId ,client);
		getSession().save(seenMessage);
		getSession().flush();
	}

	@Override
	public void updateMessage(DBSystemMessage message, boolean clearSeen) {
		message.setLastModDate(new Date());
		getSession().update(message);

		if (clearSeen) {
			XTMHibernateQuery deleteSeenQuery = XTMHibernateQuery.createQuery(getSession(),
					"DELETE FROM DBUserSeenSystemMessage ussm where ussm.systemMessage = :message");
			deleteSeenQuery.setParameter("message", message);
			deleteSeenQuery.executeUpdate();

			getSession().flush();
		}
	}

}
