/*
 * Reads and writes form and listing configuration rows (DBFormElement, DBFormGroup,
 * DBFormListingElement, DBFormListingGroup) through one Hibernate session held by the
 * APersistanceService base. Rows are layered by scope: a row whose client, customerId and userId
 * are all null is a system default, and client, customer and user rows narrow it; each
 * get...Defaults method fetches one layer so callers can merge them. The save methods first look
 * up an existing user row, then update it or build a new one, and pass it to a write helper that
 * flushes at once. HQL deletes, updates and lookups work by form type, user, client, id or custom
 * field id, and all of them share the session and any transaction opened by the constructor.
 */
package com.calrario.xtmcommon.configuration.hibernate.services;

import com.google.common.collect.Lists;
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
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.FormUtils;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingGroup;
import com.calrario.xtmcommon.configuration.hibernate.filters.FormFilter;
import com.calrario.xtmcommon.configuration.to.FormConfiguration;
import com.calrario.xtmcommon.configuration.to.FormElement;
import com.calrario.xtmcommon.configuration.to.FormElementTO;
import com.calrario.xtmcommon.configuration.to.FormGroup;
import com.calrario.xtmcommon.configuration.to.FormListingElement;
import com.calrario.xtmcommon.configuration.to.FormListingGroup;
import com.calrario.xtmcommon.registry.PublicContextHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.StandardBasicTypes;

/**
 * Every method reads getSession() on each call, so one of the constructors must have set a session
 * before any query. Criteria-based methods wrap every failure in DbException, while the HQL
 * methods from removeFormListingElementsByUserId onward rethrow whatever they catch unchanged.
 */
public class DBFormsService extends APersistanceService {
    /**
     * Used only by the props-based constructor, to record session setup failures.
     */
    private static XTMLogger logger = new XTMLogger(DBFormsService.class);

    /**
     * Adopts a session owned by the caller and begins no transaction, so commit and rollback stay
     * with whoever supplied the session.
     */
    public DBFormsService(Session session) throws DbException {
        this.setSession(session);
    }

    /**
     * Builds its own session and opens a transaction on it. ProcessorException and DbException are
     * logged and swallowed, so the object is still returned, with no session or transaction set by
     * this constructor.
     */
    public DBFormsService(DBConnectionProps dbConnectionProps, ClassesConfigurator configurator, Class requesterClass) {
        IRegistryContext ctx = null;
        try {
            if (dbConnectionProps == null) {
                // With no props given, the first entry of the SaaS public context's connection map
                // is used, so that map's iteration order decides which database is picked; an
                // empty map makes next() throw NoSuchElementException, which neither catch block
                // handles.
                Map<String, DBConnectionProps> dbConnectionPropsMap = PublicContextHelpers.getSaaSPublicContextHelper()
                        .getDBConnectionProps();
                dbConnectionProps = dbConnectionPropsMap.values().iterator().next();
            }
            // If the conversion yields null, neither a session nor a transaction is set.
            ctx = DBConnectionPropsConverter.convert(dbConnectionProps);
            if (ctx != null) {
                // The requester's simple class name and this service's simple class name are
                // passed with the configurator to HibernateUtils.getSession.
                setSession(HibernateUtils.getSession(ctx, configurator, requesterClass.getSimpleName(), this.getClass()
                        .getSimpleName()));
                // The transaction is begun right after the session is stored, so later writes
                // through this instance run inside it; this class never commits it.
                setTransaction(super.getSession().beginTransaction());
            }
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

    }

    /**
     * Default layer for elements of one form type. With a null filter no restriction is added and
     * every DBFormElement row of every scope is returned.
     */
    public List<DBFormElement> getFormElementsDefaults(FormFilter formFilter) throws DbException {
        List<DBFormElement> result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormElement.class);
            if (formFilter != null) {
                criteria.add(Restrictions.eq("formType", formFilter.getType()));
                // Requiring client, customerId and userId all to be null is what sets default rows
                // apart from the client, customer and user overrides fetched by the methods below.
                criteria.add(Restrictions.conjunction().add(Restrictions.isNull("client"))
                        .add(Restrictions.isNull("customerId")).add(Restrictions.isNull("userId")));
            }
            result = criteria.list();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Default layer for groups, narrowed to a single group name when the filter carries one.
     */
    public List<DBFormGroup> getFormGroupsDefaults(FormFilter formFilter) throws DbException {
        List<DBFormGroup> result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormGroup.class);
            if (formFilter != null) {
                criteria.add(Restrictions.eq("formType", formFilter.getType()));
                criteria.add(Restrictions.conjunction().add(Restrictions.isNull("client"))
                        .add(Restrictions.isNull("customerId")).add(Restrictions.isNull("userId")));
                if (formFilter.getGroupName() != null) {
                    criteria.add(Restrictions.eq("name", formFilter.getGroupName()));
                }
            }
            result = criteria.list();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Client layer: rows for the filter's client whose customer and user columns are empty. The
     * filter must not be null, since its client is read before anything else. An empty client
     * returns null rather than an empty list, so callers must check for null.
     */
    public List<DBFormElement> getFormElementsClientDefaults(FormFilter formFilter) throws DbException {
        List<DBFormElement> result = null;
        if (!TextUtils.isEmpty(formFilter.getClient())) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormElement.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    // The customerId and userId conditions keep customer- and user-level rows of
                    // the same client out of this layer.
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("client"))
                            .add(Restrictions.eq("client", formFilter.getClient())).add(Restrictions.isNull("customerId"))
                            .add(Restrictions.isNull("userId")));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Client layer for groups, with the same optional group-name narrowing as the default group
     * query. Returns null without querying when the client is empty.
     */
    public List<DBFormGroup> getFormGroupsClientDefaults(FormFilter formFilter) throws DbException {
        List<DBFormGroup> result = null;
        if (!TextUtils.isEmpty(formFilter.getClient())) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormGroup.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("client"))
                            .add(Restrictions.eq("client", formFilter.getClient())).add(Restrictions.isNull("customerId"))
                            .add(Restrictions.isNull("userId")));
                    if (formFilter.getGroupName() != null) {
                        criteria.add(Restrictions.eq("name", formFilter.getGroupName()));
                    }
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Customer layer: rows with the filter's customerId and no userId. The client column is not
     * constrained. Returns null without querying when customerId is null.
     */
    public List<DBFormElement> getFormElementsCustomerDefaults(FormFilter formFilter) throws DbException {
        List<DBFormElement> result = null;
        if (formFilter.getCustomerId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormElement.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("customerId"))
                            .add(Restrictions.eq("customerId", formFilter.getCustomerId())).add(Restrictions.isNull("userId")));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Customer layer for groups, optionally narrowed by group name. Returns null when the filter
     * has no customerId.
     */
    public List<DBFormGroup> getFormGroupsCustomerDefaults(FormFilter formFilter) throws DbException {
        List<DBFormGroup> result = null;
        if (formFilter.getCustomerId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormGroup.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("customerId"))
                            .add(Restrictions.eq("customerId", formFilter.getCustomerId())).add(Restrictions.isNull("userId")));
                    if (formFilter.getGroupName() != null) {
                        criteria.add(Restrictions.eq("name", formFilter.getGroupName()));
                    }
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * User layer for elements. Returns null without querying when the filter has no userId.
     */
    public List<DBFormElement> getFormElementsUserDefaults(FormFilter formFilter) throws DbException {
        List<DBFormElement> result = null;
        if (formFilter.getUserId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormElement.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    Criterion additionalCondition = null;
                    // With the join flag set and a customerId present, a row must match both. For
                    // example, user "5" with customer 10 returns only rows stored for user 5 under
                    // customer 10. Without the flag, rows of user 5 under any customer, or none,
                    // are returned.
                    if (formFilter.isJoinCustomerWithUser() && formFilter.getCustomerId() != null) {
                        additionalCondition = Restrictions.conjunction().add(Restrictions.isNotNull("userId"))
                                .add(Restrictions.eq("userId", formFilter.getUserId()))
                                .add(Restrictions.isNotNull("customerId"))
                                .add(Restrictions.eq("customerId", formFilter.getCustomerId()));
                    } else {
                        additionalCondition = Restrictions.conjunction().add(Restrictions.isNotNull("userId"))
                                .add(Restrictions.eq("userId", formFilter.getUserId()));
                    }
                    criteria.add(additionalCondition);
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * User layer for groups. Unlike the element query it never adds the customer condition, even
     * when isJoinCustomerWithUser is set, and it has no group-name filter.
     */
    public List<DBFormGroup> getFormGroupsUserDefaults(FormFilter formFilter) throws DbException {
        List<DBFormGroup> result = null;
        if (formFilter.getUserId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormGroup.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("userId"))
                            .add(Restrictions.eq("userId", formFilter.getUserId())));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Flushing right after save makes an insert failure, such as a constraint violation, surface
     * here as DbException instead of at a later flush or commit.
     */
    public void createFormGroup(DBFormGroup formGroup) throws DbException {
        try {
            getSession().save(formGroup);
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * update expects formGroup to carry the identifier of an existing row. The immediate flush
     * sends the change to the database within this call.
     */
    public void updateFormGroup(DBFormGroup formGroup) throws DbException {
        try {
            getSession().update(formGroup);
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Uses saveOrUpdate, so it inserts a group without an id and updates one that has an id. The
     * two listing-group save methods below rely on this to cover both the new and the existing
     * case.
     */
    public void createFormListingGroup(DBFormListingGroup formListingGroup) throws DbException {
        try {
            getSession().saveOrUpdate(formListingGroup);
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Default layer for listing elements. A null filter returns every row.
     */
    public List<DBFormListingElement> getFormListingElementsDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingElement> result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
            if (formFilter != null) {
                criteria.add(Restrictions.eq("formType", formFilter.getType()));
                criteria.add(Restrictions.conjunction().add(Restrictions.isNull("client"))
                        .add(Restrictions.isNull("customerId")).add(Restrictions.isNull("userId")));
            }
            result = criteria.list();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Default layer for listing groups. A null filter returns every row.
     */
    public List<DBFormListingGroup> getFormListingGroupsDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingGroup> result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingGroup.class);
            if (formFilter != null) {
                criteria.add(Restrictions.eq("formType", formFilter.getType()));
                criteria.add(Restrictions.conjunction().add(Restrictions.isNull("client"))
                        .add(Restrictions.isNull("customerId")).add(Restrictions.isNull("userId")));
            }
            result = criteria.list();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Client layer for listing elements. Returns null without querying when the filter's client is
     * empty.
     */
    public List<DBFormListingElement> getFormListingElementsClientDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingElement> result = null;
        if (!TextUtils.isEmpty(formFilter.getClient())) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("client"))
                            .add(Restrictions.eq("client", formFilter.getClient())).add(Restrictions.isNull("customerId"))
                            .add(Restrictions.isNull("userId")));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Client layer for listing groups, built the same way as the listing-element query above.
     */
    public List<DBFormListingGroup> getFormListingGroupsClientDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingGroup> result = null;
        if (!TextUtils.isEmpty(formFilter.getClient())) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormListingGroup.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("client"))
                            .add(Restrictions.eq("client", formFilter.getClient())).add(Restrictions.isNull("customerId"))
                            .add(Restrictions.isNull("userId")));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Customer layer for listing elements: the filter's customerId with no userId, any client.
     * Returns null when customerId is null.
     */
    public List<DBFormListingElement> getFormListingElementsCustomerDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingElement> result = null;
        if (formFilter.getCustomerId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("customerId"))
                            .add(Restrictions.eq("customerId", formFilter.getCustomerId())).add(Restrictions.isNull("userId")));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Customer layer for listing groups. Returns null when the filter has no customerId.
     */
    public List<DBFormListingGroup> getFormListingGroupsCustomerDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingGroup> result = null;
        if (formFilter.getCustomerId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormListingGroup.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("customerId"))
                            .add(Restrictions.eq("customerId", formFilter.getCustomerId())).add(Restrictions.isNull("userId")));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * User layer for listing elements, matched on userId alone. Returns null when the filter has
     * no userId.
     */
    public List<DBFormListingElement> getFormListingElementsUserDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingElement> result = null;
        if (formFilter.getUserId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("userId"))
                            .add(Restrictions.eq("userId", formFilter.getUserId())));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * User layer for listing groups, matched on userId alone. Returns null when the filter has no
     * userId.
     */
    public List<DBFormListingGroup> getFormListingGroupsUserDefaults(FormFilter formFilter) throws DbException {
        List<DBFormListingGroup> result = null;
        if (formFilter.getUserId() != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormListingGroup.class);
                if (formFilter != null) {
                    criteria.add(Restrictions.eq("formType", formFilter.getType()));
                    criteria.add(Restrictions.conjunction().add(Restrictions.isNotNull("userId"))
                            .add(Restrictions.eq("userId", formFilter.getUserId())));
                }
                result = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return result;
    }

    /**
     * Matches on name and form type only, across all scopes. If several scopes hold a row with
     * that name, uniqueResult throws, and the error is rethrown as DbException. Returns null when
     * no row matches.
     */
    public DBFormListingElement getFormListingElement(String elementName, int formType) throws DbException {
        DBFormListingElement result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
            criteria.add(Restrictions.eq("name", elementName));
            criteria.add(Restrictions.eq("formType", formType));
            result = (DBFormListingElement) criteria.uniqueResult();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * The user's own listing element of this name. Only rows without a label qualify, which is the
     * kind of row saveFormListingElementDefaultValue creates and later updates.
     */
    public DBFormListingElement getFormListingElementByUserId(String elementName, int formType, String userId)
            throws DbException {
        DBFormListingElement result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
            criteria.add(Restrictions.eq("name", elementName));
            criteria.add(Restrictions.eq("formType", formType));
            criteria.add(Restrictions.eq("userId", userId));
            criteria.add(Restrictions.isNull("label"));
            result = (DBFormListingElement) criteria.uniqueResult();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * All unlabeled listing elements a user holds for one form type. An empty list is returned
     * when there are none.
     */
    public List<DBFormListingElement> getFormListingElementsByUserIdAndEmptyLabel(int formType, String userId)
            throws DbException {
        List<DBFormListingElement> result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingElement.class);
            criteria.add(Restrictions.eq("formType", formType));
            criteria.add(Restrictions.eq("userId", userId));
            criteria.add(Restrictions.isNull("label"));
            result = criteria.list();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Group counterpart of getFormListingElement. Duplicates across scopes make uniqueResult
     * throw, which is wrapped in DbException.
     */
    public DBFormListingGroup getFormListingGroup(String groupName, int formType) throws DbException {
        DBFormListingGroup result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingGroup.class);
            criteria.add(Restrictions.eq("name", groupName));
            criteria.add(Restrictions.eq("formType", formType));
            result = (DBFormListingGroup) criteria.uniqueResult();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Requires client to be null, which matches the rows saveFormListingGroupDefaultEntry creates,
     * since that method never sets client.
     */
    public DBFormListingGroup getFormListingGroupByUserId(String groupName, int formType, String userId)
            throws DbException {
        DBFormListingGroup result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormListingGroup.class);
            criteria.add(Restrictions.eq("name", groupName));
            criteria.add(Restrictions.eq("formType", formType));
            criteria.add(Restrictions.eq("userId", userId));
            criteria.add(Restrictions.isNull("client"));
            result = (DBFormListingGroup) criteria.uniqueResult();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Stores a user's default entry for a listing group. It reuses the user's row for that group
     * name and form type, or builds a new one with name, form type and user id, then saves it
     * through saveOrUpdate. A null group or null userId makes the call a no-op.
     */
    public void saveFormListingGroupDefaultEntry(FormListingGroup formListingGroup, String defaultEntryValue,
            String userId) throws DbException {
        if (formListingGroup != null && userId != null) {
            DBFormListingGroup dbFormListingGroup = getFormListingGroupByUserId(formListingGroup.getName(),
                    formListingGroup.getFormType(), userId);
            if (dbFormListingGroup == null) {
                dbFormListingGroup = new DBFormListingGroup();
                dbFormListingGroup.setFormType(formListingGroup.getFormType());
                dbFormListingGroup.setName(formListingGroup.getName());
                dbFormListingGroup.setUserId(userId);
            }
            // The value is set on found and new rows alike, so passing null clears a stored
            // default entry.
            dbFormListingGroup.setDefaultEntryValue(defaultEntryValue);
            createFormListingGroup(dbFormListingGroup);
        }
    }

    /**
     * Unlike the default-entry save, this never creates a row: sort field and direction are stored
     * only when the user already has a row for the group.
     */
    public void saveFormListingGroupSortParameters(FormListingGroup formListingGroup, String userId) throws DbException {
        if (formListingGroup != null && userId != null) {
            DBFormListingGroup dbFormListingGroup = getFormListingGroupByUserId(formListingGroup.getName(),
                    formListingGroup.getFormType(), userId);
            if (dbFormListingGroup != null) {
                dbFormListingGroup.setSortBy(formListingGroup.getSortBy());
                dbFormListingGroup.setSortDirection(formListingGroup.getSortDirection());
                createFormListingGroup(dbFormListingGroup);
            }
        }
    }

    /**
     * Fetches every element row of a form type. userId and customerId narrow the query only when
     * non-null, so with both null it returns rows of every scope for that type. The save methods
     * search this list in memory instead of querying once per element.
     */
    private List<DBFormElement> getFormElementsByUserAndCustomer(int formType, String userId, Long customerId)
            throws DbException {
        List<DBFormElement> result = null;
        try {
            Criteria criteria = getSession().createCriteria(DBFormElement.class);
            criteria.add(Restrictions.eq("formType", formType));
            if (userId != null) {
                criteria.add(Restrictions.eq("userId", userId));
            }
            if (customerId != null) {
                criteria.add(Restrictions.eq("customerId", customerId));
            }
            result = criteria.list();
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Persists the last entered values of a whole form for one user under one customer. If the
     * configuration, userId or customerId is null, nothing happens. Stored rows are loaded once,
     * each form element is matched in memory, and the rows to write are collected and flushed
     * together.
     */
    public void saveUserFormConfigurationElements(FormConfiguration formConfiguration, String userId, Long customerId)
            throws DbException {
        if (formConfiguration != null && userId != null && customerId != null) {
            List<DBFormElement> toSaveDBFormElements = new ArrayList<DBFormElement>();
            List<DBFormElement> dbFormElements = getFormElementsByUserAndCustomer(formConfiguration.getFormType(), userId,
                    customerId);
            for (FormGroup formGroup : formConfiguration.getFormGroups()) {
                for (FormElement formElement : formGroup.getFormElements()) {
                    // An element is matched by custom field id when it has one, otherwise by name.
                    // The custom-field match takes the group id from the element, while the name
                    // match takes it from the enclosing FormGroup.
                    DBFormElement dbFormElement = formElement.getCustomFieldId() != null ? FormUtils.getDBFormElementByCustomField(dbFormElements,
                            formElement.getCustomFieldId(), formElement.getGroupId()) : FormUtils.getDBFormElement(
                            dbFormElements, formElement.getName(), formGroup.getId());
                    // A row is written when the form has a value, or when it has none but the
                    // stored row still holds one, so clearing a field clears the stored value.
                    // Example: form null, stored "abc" gives a save with null. Form null with no
                    // stored row, or a stored null, is skipped, so no empty rows are created.
                    if (formElement.getLastValue() != null
                            || (formElement.getLastValue() == null && dbFormElement != null && dbFormElement.getLastValue() != null)) {
                        if (dbFormElement == null) {
                            dbFormElement = new DBFormElement();
                            dbFormElement.setFormType(formElement.getFormType());
                            dbFormElement.setName(formElement.getName());
                            dbFormElement.setUserId(userId);
                            dbFormElement.setCustomerId(customerId);
                            // A new row is linked to its group through a DBFormGroup object that
                            // carries only the enclosing group's id.
                            DBFormGroup emptyDBFormGroup = new DBFormGroup();
                            emptyDBFormGroup.setId(formGroup.getId());
                            dbFormElement.setDbFormGroup(emptyDBFormGroup);
                        }
                        // The custom field id is copied onto matched rows too, so an existing row
                        // takes the element's current custom field id, including null.
                        dbFormElement.setCustomFieldId(formElement.getCustomFieldId());
                        dbFormElement.setLastValue(formElement.getLastValue());
                        toSaveDBFormElements.add(dbFormElement);
                    }
                }
            }
            // Every collected row goes through saveOrUpdate with a single flush. An empty list
            // still reaches the flush.
            createFormElementsInDB(toSaveDBFormElements);
        }
    }

    /**
     * Saves values for an explicit list of elements under the filter's form type, user and
     * customer. A null filter or an empty list does nothing. User and customer may be null here,
     * and each null widens the in-memory lookup to rows of every user or customer for that type.
     */
    public void saveUserFormElements(FormFilter formFilter, List<FormElementTO> formElements) throws DbException {
        if (formFilter != null && !ArrayUtils.isEmpty(formElements)) {
            List<DBFormElement> toSaveDBFormElements = Lists.<DBFormElement> newArrayList();
            List<DBFormElement> dbFormElements = getFormElementsByUserAndCustomer(formFilter.getType(), formFilter.getUserId(),
                    formFilter.getCustomerId());
            for (FormElementTO formElement : formElements) {
                DBFormElement dbFormElement = formElement
                        .getCustomFieldId() == null ? FormUtils.getDBFormElement(dbFormElements, formElement.getName(),
                        formElement.getGroupId()) : FormUtils.getDBFormElementByCustomField(dbFormElements,
                        formElement.getCustomFieldId(), formElement.getGroupId());
                // An element with no stored row is created only when it carries a group id.
                // Without one, it is dropped without error.
                if (dbFormElement == null && formElement.getGroupId() != null) {
                    dbFormElement = createDBFormElementOnUserFilter(formFilter, formElement);
                }
                if (dbFormElement != null) {
                    // The value is always overwritten, null included. Order number and visibility
                    // change only when the element supplies them, so a partial update keeps the
                    // stored order and visibility.
                    dbFormElement.setLastValue(formElement.getValue());
                    if (formElement.getOrderNum() != null) {
                        dbFormElement.setOrderNum(formElement.getOrderNum());
                    }
                    if (formElement.getVisible() != null) {
                        dbFormElement.setVisible(formElement.getVisible());
                    }
                    toSaveDBFormElements.add(dbFormElement);
                }
            }
            createFormElementsInDB(toSaveDBFormElements);
        }
    }

    /**
     * Builds an unsaved element row scoped to the filter's user and customer, with client left
     * unset. It is linked to its group through an id-only DBFormGroup, and visibility is set only
     * when the element supplies it.
     */
    private DBFormElement createDBFormElementOnUserFilter(FormFilter formFilter, FormElementTO formElement) {
        DBFormElement dbFormElement = new DBFormElement();
        dbFormElement.setFormType(formFilter.getType());
        dbFormElement.setName(formElement.getName());
        dbFormElement.setUserId(formFilter.getUserId());
        dbFormElement.setCustomerId(formFilter.getCustomerId());
        dbFormElement.setCustomFieldId(formElement.getCustomFieldId());
        if (formElement.getVisible() != null) {
            dbFormElement.setVisible(formElement.getVisible());
        }
        DBFormGroup emptyDBFormGroup = new DBFormGroup();
        emptyDBFormGroup.setId(formElement.getGroupId());
        dbFormElement.setDbFormGroup(emptyDBFormGroup);
        return dbFormElement;
    }

    /**
     * Passes each row to saveOrUpdate, so new rows are inserted and rows with ids are updated,
     * then flushes once. A failure partway through the list is wrapped in DbException.
     */
    public void createFormElementsInDB(List<DBFormElement> toSaveDBFormElements) throws DbException {
        try {
            for(DBFormElement dbFormElement : toSaveDBFormElements) {
                getSession().saveOrUpdate(dbFormElement);
            }
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Listing-element counterpart of createFormElementsInDB: saveOrUpdate for each row, then one
     * flush.
     */
    public void createFormListingElements(List<DBFormListingElement> toSaveDBFormListingElements) throws DbException {
        try {
            for(DBFormListingElement dbFormListingElement : toSaveDBFormListingElements) {
                getSession().saveOrUpdate(dbFormListingElement);
            }
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Single-row saveOrUpdate with an immediate flush, so errors appear as DbException within this
     * call.
     */
    public void createFormListingElement(DBFormListingElement formListingElement) throws DbException {
        try {
            getSession().saveOrUpdate(formListingElement);
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * @return Integer[2] first index for orderNum, second index for tooltipOrderNum
     */
    public Integer[] getLastOrderNumAndTooltipOrderNum(int formType) {
        // The shared FROM/WHERE tail restricts both queries to default listing rows of the form
        // type. Each query sorts its column descending and keeps one result, which yields the
        // highest value. Example: default rows with orderNum 3, 7, 5 and tooltipOrderNum 2, 4, 1
        // give [7, 4]; no rows at all give [0, 0].
        String hql = DBFormListingElement.class.getSimpleName() + " e WHERE e.formType = :formType AND "
                + "e.userId IS NULL AND e.client IS NULL AND e.customerId IS NULL";
        String orderNum = "SELECT e.orderNum FROM ";
        String tooltipOrderNum = "SELECT e.tooltipOrderNum FROM ";
        String orderByOrderNum = " ORDER BY e.orderNum DESC";
        String orderByTooltipOrder = " ORDER BY e.tooltipOrderNum DESC";

        Integer[] result = new Integer[2];
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), orderNum + hql + orderByOrderNum);
        query.setParameter("formType", formType);
        query.setMaxResult(1);
        Integer orderNumValue = (Integer) query.uniqueResult();
        // A null from the query becomes 0, so neither slot of the returned array is null.
        result[0] = orderNumValue != null ? orderNumValue : new Integer(0);

        query = XTMHibernateQuery.createQuery(getSession(), tooltipOrderNum + hql + orderByTooltipOrder);
        query.setParameter("formType", formType);
        query.setMaxResult(1);
        Integer tooltipOrderNumValue = (Integer) query.uniqueResult();
        result[1] = tooltipOrderNumValue != null ? tooltipOrderNumValue : new Integer(0);
        return result;
    }

    /**
     * Uses update rather than saveOrUpdate, so every row must already carry the id of an existing
     * record. One flush follows the loop.
     */
    public void updateFormListingElements(List<DBFormListingElement> toUpdateDBFormListingElements) throws DbException {
        try {
            for(DBFormListingElement dbFormListingElement : toUpdateDBFormListingElements) {
                getSession().update(dbFormListingElement);
            }
            getSession().flush();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Stores a user's default value for a listing element, keyed by name, form type and user among
     * unlabeled rows. A new row links to the element's group through an id-only
     * DBFormListingGroup. A null element or null userId makes the call a no-op.
     */
    public void saveFormListingElementDefaultValue(FormListingElement formListingElement, String defaultValue, String userId)
            throws DbException {
        if (formListingElement != null && userId != null) {
            DBFormListingElement dbFormListingElement = getFormListingElementByUserId(formListingElement.getName(),
                    formListingElement.getFormType(), userId);
            if (dbFormListingElement == null) {
                dbFormListingElement = new DBFormListingElement();
                dbFormListingElement.setFormType(formListingElement.getFormType());
                dbFormListingElement.setName(formListingElement.getName());
                dbFormListingElement.setUserId(userId);
                DBFormListingGroup group = new DBFormListingGroup();
                group.setId(formListingElement.getGroupId());
                dbFormListingElement.setDbFormListingGroup(group);
            }
            dbFormListingElement.setDefaultValue(defaultValue);
            // The single row is wrapped in a list so it goes through the shared
            // saveOrUpdate-and-flush path.
            createFormListingElements(Arrays.asList(dbFormListingElement));
        }
    }

    /**
     * Returns null without querying when client or name is empty or formType is negative. More
     * than one matching group makes uniqueResult throw, which is wrapped in DbException.
     */
    public DBFormGroup getFormGroupByTypeAndName(String client, int formType, String name) throws DbException {
        DBFormGroup result = null;
        if (!TextUtils.isEmpty(client) && !TextUtils.isEmpty(name) && formType >= 0) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormGroup.class);
                criteria.add(Restrictions.eq("client", client));
                criteria.add(Restrictions.eq("formType", formType));
                criteria.add(Restrictions.eq("name", name));
                result = (DBFormGroup) criteria.uniqueResult();
            } catch (Exception e) {
                throw new DbException(e);
            }

        }
        return result;
    }

    /**
     * Returns null without querying when groupId is null. The "dbFormGroup.id" property path
     * filters on the linked group's id.
     */
    public List<DBFormElement> getFormElementsByGroupIdAndCustomFieldId(Long groupId, Long customFieldId) throws DbException {
        List<DBFormElement> formElements = null;
        if (groupId != null) {
            try {
                Criteria criteria = getSession().createCriteria(DBFormElement.class);
                criteria.add(Restrictions.eq("dbFormGroup.id", groupId));
                criteria.add(Restrictions.eq("customFieldId", customFieldId));
                formElements = criteria.list();
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return formElements;
    }

    /**
     * The HQL delete runs directly against the database, so DBFormElement objects already loaded
     * in this session keep their old state. Returns true when at least one row was removed.
     */
    public boolean removeFormElementByCustomFieldId(String client, Long customFieldId) throws DbException {
        boolean result = false;
        try {
            String deleteQueryStr = "DELETE DBFormElement f WHERE f.customFieldId = :customFieldId AND f.client = :client";
            XTMHibernateQuery deleteQuery = XTMHibernateQuery.createQuery(getSession(), deleteQueryStr);
            deleteQuery.setParameter("customFieldId", customFieldId, StandardBasicTypes.LONG);
            deleteQuery.setParameter("client", client, StandardBasicTypes.STRING);
            result = deleteQuery.executeUpdate() > 0;
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Deletes a user's element rows and then group rows for one form type, in every client. The
     * formGroup argument is bound as formType, and userId is turned into text for the string
     * userId columns, so it must not be null.
     */
    public boolean removeUserAllFormElementsByGroup(int formGroup, Long userId) throws DbException {
        boolean result = false;
        try {
            String deleteQueryStr = "delete " + DBFormElement.class.getSimpleName()
                    + " f where f.userId = :userId and f.formType=:formType";
            String deleteUserGroupStr = "delete from " + DBFormGroup.class.getSimpleName()
                    + " g where g.userId = :userId and g.formType=:formType";
            XTMHibernateQuery deleteQueryElements = XTMHibernateQuery.createQuery(getSession(), deleteQueryStr);
            deleteQueryElements.setParameter("userId", userId.toString());
            deleteQueryElements.setParameter("formType", formGroup);
            XTMHibernateQuery deleteQueryGroups = XTMHibernateQuery.createQuery(getSession(), deleteUserGroupStr);
            deleteQueryGroups.setParameter("userId", userId.toString());
            deleteQueryGroups.setParameter("formType", formGroup);
            // Element rows are deleted before group rows, because elements refer to groups through
            // dbFormGroup.
            result = deleteQueryElements.executeUpdate() > 0;
            // ">" binds tighter than "&", so this computes result & (count > 0), and the
            // non-short-circuit "&" has already run the group delete. The result is true only if
            // both deletes removed something: three elements and zero groups give false even
            // though the elements are gone.
            result = result & deleteQueryGroups.executeUpdate() > 0;
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Deletes all of a user's listing elements for a form type within one client, returning true
     * if any were removed. Rows with a null client never satisfy the equality. Exceptions pass
     * through unchanged, hence no throws clause.
     */
    public boolean removeFormListingElementsByUserId(int formType, String userId, final String client) {
        boolean result = false;
        try {
            String hql = "DELETE " + DBFormListingElement.class.getSimpleName()
                    + " e WHERE e.formType = :formType AND e.userId = :userId AND e.client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("formType", formType);
            query.setParameter("userId", userId);
            query.setParameter("client", client);
            result = query.executeUpdate() > 0;
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

    /**
     * Deletes every listing element of the form type and client that is bound to the custom field,
     * in all user scopes. Returns true if any row went.
     */
    public boolean removeFormListingElementsByCustomFieldId(int formType, final String client, Long customFieldId) {
        boolean result = false;
        try {
            String hql = "DELETE " + DBFormListingElement.class.getSimpleName()
                    + " e WHERE e.formType = :formType AND e.client = :client AND e.customFieldId = :customFieldId";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("formType", formType);
            query.setParameter("client", client);
            query.setLong("customFieldId", customFieldId);
            result = query.executeUpdate() > 0;
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

    /**
     * Deletes a user's listing groups for a form type within one client. Rows with a null client
     * are not matched.
     */
    public boolean removeFormListingGroupByUserId(int formType, String userId, final String client) {
        boolean result = false;
        try {
            String hql = "DELETE " + DBFormListingGroup.class.getSimpleName()
                    + " e WHERE e.formType = :formType AND e.userId = :userId AND e.client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("formType", formType);
            query.setParameter("userId", userId);
            query.setParameter("client", client);
            result = query.executeUpdate() > 0;
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

    /**
     * Returns the element with this id only if it also belongs to the given form type, user and
     * client; otherwise returns null.
     */
    public DBFormListingElement getDBFormListingElementByIdAndUserId(Long id, int formType, String userId, String client) {
        try {
            String hql = "SELECT e FROM " + DBFormListingElement.class.getSimpleName()
                    + " e WHERE e.id = :id AND e.formType = :formType AND e.userId = :userId AND e.client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("id", id);
            query.setParameter("formType", formType);
            query.setParameter("userId", userId);
            query.setParameter("client", client);
            return (DBFormListingElement) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Looks up a user's listing element by name within a client. More than one match makes
     * uniqueResult throw, and the exception passes through unchanged.
     */
    public DBFormListingElement getDBFormListingElementByUserIdAndName(int formType, String name, String userId, String client) {
        try {
            String hql = "SELECT e FROM " + DBFormListingElement.class.getSimpleName()
                    + " e WHERE e.name = :name AND e.formType = :formType AND e.userId = :userId AND e.client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("name", name);
            query.setParameter("formType", formType);
            query.setParameter("userId", userId);
            query.setParameter("client", client);
            return (DBFormListingElement) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Client-level row for the name: client must match and userId must be null, while customerId
     * is not constrained.
     */
    public DBFormListingElement getDBFormListingElementByNameAndClient(int formType, String name, String client) {
        try {
            String hql = "SELECT e FROM " + DBFormListingElement.class.getSimpleName()
                    + " e WHERE e.name = :name AND e.formType = :formType AND e.client = :client AND e.userId IS NULL";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("name", name);
            query.setParameter("formType", formType);
            query.setParameter("client", client);
            return (DBFormListingElement) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Plain lookup by id. Returns null when no row has that id.
     */
    public DBFormListingElement getDBFormListingElementById(Long id) {
        try {
            String hql = "SELECT e FROM " + DBFormListingElement.class.getSimpleName() + " e WHERE e.id = :id";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("id", id);
            return (DBFormListingElement) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the user's single listing group for a form type within a client. A second match
     * makes uniqueResult throw.
     */
    public DBFormListingGroup getDBFormListingGroupByUserId(int formType, String userId, String client) {
        try {
            String hql = "SELECT e FROM " + DBFormListingGroup.class.getSimpleName()
                    + " e WHERE e.formType = :formType AND e.userId = :userId AND e.client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("formType", formType);
            query.setParameter("userId", userId);
            query.setParameter("client", client);
            return (DBFormListingGroup) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * No userId condition is applied, so the client's default row and any user rows in that client
     * all match, and more than one match makes uniqueResult throw.
     */
    public DBFormListingGroup getDBFormListingGroupByClient(int formType, String client) {
        try {
            String hql = "SELECT e FROM " + DBFormListingGroup.class.getSimpleName()
                    + " e WHERE e.formType = :formType AND e.client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("formType", formType);
            query.setParameter("client", client);
            return (DBFormListingGroup) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Matches rows with no user for the form type, whatever their client. If client-level and
     * default rows both exist, uniqueResult throws.
     */
    public DBFormListingGroup getDBFormListingGroupByFormType(int formType) {
        try {
            String hql = "SELECT e FROM " + DBFormListingGroup.class.getSimpleName()
                    + " e WHERE e.formType = :formType AND e.userId IS NULL";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("formType", formType);
            return (DBFormListingGroup) query.uniqueResult();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds the user's merged listing view: every row with no user whose name the user has not
     * overridden, plus all of the user's own rows, sorted by orderNum. Example: defaults A, B, C
     * and a user row B give default A, user B and default C, in orderNum order. Rows with a null
     * userId of any client count as defaults here.
     */
    public List<DBFormListingElement> getAllDBFormListingElementByUserId(String userId, int formType) {
        try {
            String hql = "SELECT e FROM " + DBFormListingElement.class.getSimpleName()
                    + " e WHERE e.id IN(SELECT f.id FROM " + DBFormListingElement.class.getSimpleName()
                    + " f WHERE f.userId IS NULL AND f.formType = :formType AND f.name NOT IN "
                    + "( SELECT g.name FROM " + DBFormListingElement.class.getSimpleName()
                    + " g WHERE g.userId = :userId AND g.formType = :formType)) OR e.id IN (SELECT h.id FROM "
                    + DBFormListingElement.class.getSimpleName()
                    + " h WHERE h.userId = :userId AND h.formType = :formType) ORDER BY e.orderNum ASC";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setParameter("userId", userId);
            query.setParameter("formType", formType);
            return query.list();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Renames and relabels every listing element bound to the custom field within one client and
     * form type, across all users, in one HQL update. Elements already loaded in the session are
     * not refreshed, and the affected row count is discarded.
     */
    public void updateDBFormListingElementNameAndLabel(Long customFieldId, int formType, String name, String label,
            String client) {
        try {
            String hql = "UPDATE " + DBFormListingElement.class.getSimpleName()
                    + " SET name = :name, label = :label WHERE formType = :formType "
                    + "AND customFieldId = :customFieldId AND client = :client";
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
            query.setLong("customFieldId", customFieldId);
            query.setParameter("formType", formType);
            query.setString("name", name);
            query.setString("label", label);
            query.setString("client", client);
            query.executeUpdate();
        } catch (Exception e) {
            throw e;
        }
    }
}
