/*
 * Builds a two-column projection of ID and sort value for a list of entity IDs by querying the
 * database through Hibernate. Callers either pass in an open session, or pass connection settings
 * from which the first projection call opens a session and a transaction. Each call stores its
 * arguments in fields, then takes the HQL path when an entity name is set and the Criteria path
 * otherwise. Both paths turn a dotted sort column into left joins along its path. Rows come back
 * as [id, sortValue] arrays, and a null or empty ID list yields an empty projection without any
 * query.
 */
package com.calrario.xtmcommon.listingprojection.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.HibernateUtils;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.listingprojection.exceptions.XTMListingProjectionPreparingException;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;
import com.calrario.xtmcommon.registry.PublicContextHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;

@SuppressWarnings("rawtypes")
public class XTMListingProjectionDBProvider extends APersistanceService implements IXTMListingProjectionProvider {

	private static final int MAX_NUMBER_OF_PARAMS = 2000;

	private static XTMLogger logger = new XTMLogger(XTMListingProjectionDBProvider.class);
	
	/**
	 * Connection settings used by init; when null, init takes them from the public context
	 * instead.
	 */
	private DBConnectionProps dbConnectionProps;
	private ClassesConfigurator configurator;
	/**
	 * Its simple name labels the session opened in init, so it must be non-null for the
	 * settings-based constructors.
	 */
	private Class<?> requesterClass;
	/**
	 * Per-call arguments copied in by getXTMProjection and read by the prepare methods; one
	 * instance therefore cannot serve overlapping calls.
	 */
	private String idColumn;
	private String sortColumn;
	private Class<?> entityClass;
	private String entityName;
	private boolean dbSortable;
	private List<Object> projectionIds;
	/**
	 * Result of the latest call, replaced by a fresh projection at the start of each call.
	 */
	private XTMListingProjection xtmProjection;
	private boolean sortDown;
	
	private boolean defaultJoining = true;
	private boolean defaultCoalesce = true;
	
	/**
	 * Uses a session the caller supplies and the Criteria path for the given entity class.
	 */
	public XTMListingProjectionDBProvider(Session session, Class entityClass) throws DbException {
		setSession(session);
		this.entityClass = entityClass;
	}
	
	/**
	 * Stores connection settings only; the session is opened by init on the first projection call.
	 */
	public XTMListingProjectionDBProvider(DBConnectionProps dbConnectionProps, ClassesConfigurator configurator, Class requesterClass, Class entityClass) {
		this.dbConnectionProps = dbConnectionProps;
		this.configurator = configurator;
		this.requesterClass = requesterClass;
		this.entityClass = entityClass;
	}
	
	/**
	 * Like the previous constructor, but selects the HQL path for the named entity.
	 */
	public XTMListingProjectionDBProvider(DBConnectionProps dbConnectionProps, ClassesConfigurator configurator, Class requesterClass, String entityName) {
		this.dbConnectionProps = dbConnectionProps;
		this.configurator = configurator;
		this.requesterClass = requesterClass;
		this.entityName = entityName;
	}
	
	/**
	 * Uses a session the caller supplies and the HQL path for the named entity.
	 */
	public XTMListingProjectionDBProvider(Session dbSession, String entityName) throws DbException {
		setSession(dbSession);
		this.entityName = entityName;
	}
	
	public XTMListingProjectionDBProvider(Session dbSession, String entityName, boolean defaultCoalesce) throws DbException {
		setSession(dbSession);
		this.entityName = entityName;
		this.defaultCoalesce = defaultCoalesce;
	}
	
	@Override
	public XTMListingProjection getXTMProjection(List<Object> projectionIds, String idColumn, String sortColumn, boolean sortable, boolean sortDown) throws XTMListingProjectionPreparingException {
		xtmProjection = new XTMListingProjection();
		this.projectionIds = projectionIds;
		this.idColumn = idColumn;
		this.sortColumn = sortColumn;
		this.dbSortable = sortable;
		this.sortDown = sortDown;
		// The fields are assigned before this check, so a call that fails here still overwrites
		// the previous call's arguments.
		if (idColumn != null && sortColumn != null && (entityClass != null || !TextUtils.isEmpty(entityName))) {
			// When no session exists yet, init opens one; later calls reuse it.
			if (getSession() == null)
				init();
			prepareProjection();
		} else {
			throw new XTMListingProjectionPreparingException("Invalid data!");
		}
		return xtmProjection;
	}
	
	private void init() throws XTMListingProjectionPreparingException {
		IRegistryContext ctx = null;
		try {
			if (dbConnectionProps == null) {
				// Takes the first value that the map's iteration yields.
				Map<String, DBConnectionProps> dbConnectionPropsMap = PublicContextHelpers.getSaaSPublicContextHelper().getDBConnectionProps();
				dbConnectionProps = dbConnectionPropsMap.values().iterator().next();
			}
			ctx = DBConnectionPropsConverter.convert(dbConnectionProps);
			if (ctx != null) {
				// Opens the session and begins a transaction on it.
				setSession(HibernateUtils.getSession(ctx, configurator, requesterClass.getSimpleName(), getClass().getSimpleName()));
				setTransaction(super.getSession().beginTransaction());
			}
		} catch (ProcessorException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new XTMListingProjectionPreparingException(e);
		} catch (DbException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new XTMListingProjectionPreparingException(e);
		} 
	}
	
	private void prepareProjection() throws XTMListingProjectionPreparingException {
		// A non-empty entity name wins over an entity class when both are set.
		if (!TextUtils.isEmpty(entityName))
			prepareProjectionBaseOnEntityName();
		else
			prepareProjectionBaseOnEntityClass();
	}
	
	@SuppressWarnings("unchecked")
	private void prepareProjectionBaseOnEntityClass() throws XTMListingProjectionPreparingException {
		List<String> columnNames = new ArrayList<>();
		columnNames.add(idColumn);
		columnNames.add(sortColumn);
		List<Object[]> rows = new ArrayList<>();
		// A null or empty ID list skips the query; column names are still set and the rows stay
		// empty.
		if (projectionIds == null || projectionIds.isEmpty()) {
		} else {
			try {
				Criteria criteria = getSession().createCriteria(entityClass);
				ProjectionList projection = Projections.projectionList().add(Projections.property(idColumn));
				// Example: sortColumn "a.b.c" creates alias a for "a" and alias b for "a.b", then
				// projects "b.c"; a plain "name" creates no alias and projects "name". Each alias
				// is named by its segment alone.
				String[] fields = sortColumn.split("\\.");
				String prevField = "";
				for (int i = 0; i < fields.length - 1; i++) {
					if (TextUtils.isEmpty(prevField))
						criteria.createAlias(fields[i], fields[i], JoinType.LEFT_OUTER_JOIN);
					else
						criteria.createAlias(prevField + "." + fields[i], fields[i], JoinType.LEFT_OUTER_JOIN);
					prevField = fields[i];
				}
				if (TextUtils.isEmpty(prevField))
					projection.add(Projections.property(fields[fields.length - 1]));
				else
					projection.add(Projections.property(prevField + "." + fields[fields.length - 1]));
				criteria.setProjection(projection);
				if (projectionIds != null && !projectionIds.isEmpty()) {
					criteria.add(Restrictions.in(idColumn, projectionIds));
				}
				// The database orders rows only when the caller marks the column sortable;
				// ordering uses the same aliased path as the projection.
				if (dbSortable) {
					String orderColumn = TextUtils.isEmpty(prevField) ? fields[fields.length - 1] : prevField + "." + fields[fields.length - 1];
					if (sortDown)
						criteria.addOrder(Order.desc(orderColumn));
					else
						criteria.addOrder(Order.asc(orderColumn));
				}
				// Each row is an Object[] with the ID first and the sort value second, matching
				// columnNames.
				rows = criteria.list();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				throw new XTMListingProjectionPreparingException(e);
			}
		}
		xtmProjection.setColumnNames(columnNames);
		xtmProjection.setRows(rows);
	}
	
	@SuppressWarnings("unchecked")
	private void prepareProjectionBaseOnEntityName() throws XTMListingProjectionPreparingException {
		List<String> columnNames = new ArrayList<>();
		columnNames.add(idColumn);
		columnNames.add(sortColumn);
		List<Object[]> rows = new ArrayList<>();
		if (projectionIds == null || projectionIds.isEmpty()) {
		} else {
			// Both names are spliced into the HQL text, so each must be a dotted chain of Java
			// identifiers; the check runs before any query text is built.
			if (!isPropertyPath(idColumn) || !isPropertyPath(sortColumn)) {
				throw new XTMListingProjectionPreparingException("Invalid data!");
			}
			try {		
				String queryStr = "";
				String queryLeftJoin = "";
				String[] fields = sortColumn.split("\\.");
				String prevField = "";
				String baseColumn = "";

				// Example with sortColumn "a.b.c": the joins are " LEFT JOIN entityName.a a " and
				// " LEFT JOIN a.b b ", and baseColumn becomes "b.c"; a plain "name" adds no join
				// and stays unqualified.
				if (defaultJoining) {
					for (int i = 0; i < fields.length - 1; i++) {
						if (TextUtils.isEmpty(prevField)) {
							queryLeftJoin += " LEFT JOIN entityName." + fields[i] + " " + fields[i] + " ";
						} else {
							queryLeftJoin += " LEFT JOIN " + prevField + "." + fields[i] + " " + fields[i] + " ";
						}
						prevField = fields[i];
					}
					if (TextUtils.isEmpty(prevField)) {
						baseColumn = fields[fields.length - 1];
					} else {
						baseColumn = prevField + "." + fields[fields.length - 1];
					}
				} else {
					// With joining off, no joins are added and the whole path is qualified by the
					// root alias, e.g. "entityName.a.b.c".
					baseColumn = "entityName." + sortColumn;
				}

				// The root entity is always aliased with the literal word entityName, whatever the
				// entity is called.
				queryStr = " SELECT entityName." + idColumn + ", " + baseColumn + " FROM " + entityName + " entityName  " + queryLeftJoin;
				if (projectionIds != null && !projectionIds.isEmpty()) {
					// The IN list is bound later, below or by the batching obtainer, under the name
					// projectionIds.
					queryStr += " WHERE entityName." + idColumn + " IN (:projectionIds) ";
				}
				
				if (dbSortable) {
					String orderByColumn = baseColumn; 
					// A dueDate sort falls back to lspDueDate when dueDate is null; lspDueDate is
					// unqualified when joining is on and qualified by the root alias otherwise.
					if ("dueDate".equals(sortColumn)) {
						String lspColumn =  defaultJoining ? "lspDueDate" : "entityName.lspDueDate";
						orderByColumn = String.format("coalesce(%s, %s)", baseColumn, lspColumn);
					}
					// With defaultCoalesce, null sort values are ordered as the string '0', e.g. "
					// ORDER BY coalesce(b.c,'0') DESC".
					queryStr += defaultCoalesce ? " ORDER BY coalesce(" + orderByColumn + ",'0')" : " ORDER BY " + orderByColumn;
					queryStr += (sortDown ? " DESC" : " ASC");
				}

				XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), queryStr);
				BatchingListingObtainer batchingObtainer = new BatchingListingObtainer();
				// ORDER BY holds within one run only, so an ordered query runs over all IDs at once;
				// otherwise batching may split the IDs and concatenate the chunks' results.
				rows = dbSortable ? query.setParameterList("projectionIds", projectionIds).list()
						: batchingObtainer.obtainBatching(query, projectionIds, "projectionIds");
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				throw new XTMListingProjectionPreparingException(e);
			}
		}
		xtmProjection.setColumnNames(columnNames);
		xtmProjection.setRows(rows);
	}
	
	/**
	 * Requires every dot-separated segment to be a non-empty Java identifier; the -1 limit keeps
	 * empty segments, so "a.", ".a" and "a..b" fail while "a.b" passes.
	 */
	private static boolean isPropertyPath(String path) {
		for (String part : path.split("\\.", -1)) {
			if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0)))
				return false;
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i)))
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Turns off the left-join rewriting of dotted sort columns; only the entity-name path reads
	 * it.
	 */
	public void setDefaultJoining(boolean defaultJoining) {
		this.defaultJoining = defaultJoining;
	}
	
	/**
	 * Controls whether ORDER BY wraps the sort column in coalesce with '0'; the three-argument
	 * session constructor also sets it.
	 */
	public void setDefaultCoalesce(boolean defaultCoalesce) {
		this.defaultCoalesce = defaultCoalesce;
	}
}
