/*
 * Administrative write side of the form configuration store: on top of the read service it
 * inherits, it inserts, edits, reorders and deletes form groups, form elements, listing groups and
 * listing elements in the session returned by getSession(). Most methods run one HQL bulk UPDATE
 * or DELETE, keyed by an element or group name and an integer formType. Such bulk statements go
 * straight to the database and do not refresh entities already loaded in the same session. The
 * lookups return only default rows, where customerId, client and userId are all null, while most
 * bulk edits and deletes hit every matching row whatever its scope. Where groups and their
 * elements are removed together, elements are always deleted before the group they reference. No
 * transaction is opened here, so callers decide when the work commits.
 */
package com.calrario.xtmcommon.configuration.hibernate.services;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingGroup;
import com.calrario.xtmcommon.configuration.to.FormListingElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

/**
 * Extends DBFormsService and overrides its two listing lookups. Every method works through the one
 * session from getSession(), so all calls made through one instance share its persistence context.
 */
public class DBFormsAdminService extends DBFormsService {

    public DBFormsAdminService(Session session) throws DbException {
        super(session);
    }

    public DBFormsAdminService(DBConnectionProps dbConnectionProps, ClassesConfigurator configurator, Class requesterClass) {
        super(dbConnectionProps, configurator, requesterClass);
    }

    /**
     * Clears every form element and form group, in all form types and scopes. Elements are deleted
     * first, so no element row is left pointing through dbFormGroup at a group that is already
     * gone.
     */
    public void removeAllFormConfs() {

        getSession().createQuery("delete from DBFormElement").executeUpdate();
        getSession().createQuery("delete from DBFormGroup").executeUpdate();
    }

    /**
     * persist only schedules the insert. The row is written at the next flush or commit, and its
     * id may not be assigned before then.
     */
    public void addFormGroup(DBFormGroup formGroup) {
        getSession().persist(formGroup);
    }

    public void addFormElement(DBFormElement formElement) {
        getSession().persist(formElement);
    }

    /**
     * Makes visible every element with formtype 20 and the label TM_EXPERT_ACCESS_RIGHTS, in every
     * scope. The bulk update runs against the database at once; the flush then writes any other
     * changes the session still holds.
     */
    public void updateTmAccessRightsFormElement() {
        String query = "UPDATE DBFormElement SET visible = true WHERE formtype = 20 AND label = 'TM_EXPERT_ACCESS_RIGHTS'";
        getSession().createQuery(query).executeUpdate();
        getSession().flush();
    }
    /**
     * Uses the same order as removeAllFormConfs: listing elements are deleted first, then the
     * listing groups they belong to.
     */
    public void removeAllFormListingConfs() {
        getSession().createQuery("delete from DBFormListingElement").executeUpdate();
        getSession().createQuery("delete from DBFormListingGroup").executeUpdate();
    }

    public void addFormListingGroup(DBFormListingGroup formListingGroup) {

        getSession().persist(formListingGroup);
    }

    public void addFormListingElement(DBFormListingElement formListingElement) {

        getSession().persist(formListingElement);
    }

    /**
     * Sets the flag on every form group of the given type, whatever its name or scope.
     */
    public void updateShowElementsDescription(Boolean showElementsDescription, int formType) {
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "UPDATE DBFormGroup SET showElementsDescription = :showElementsDescription WHERE formType = :formType");
        query.setParameter("showElementsDescription", showElementsDescription, StandardBasicTypes.BOOLEAN);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * update reattaches a detached entity and schedules a full update of its row, and the flush
     * then writes that update at once. Hibernate rejects the call if the session already holds a
     * different instance with the same id.
     */
    public void updateFormElement(DBFormElement formElement) {
        getSession().update(formElement);
        getSession().flush();
    }

    /**
     * Delegates with the enum constant's ordinal as formType, so a constant declared third is
     * looked up as formType 2. Reordering or inserting constants in that enum changes which rows
     * match.
     */
    public DBFormGroup getFormGroup(String groupName, Enum<?> formType) {

        return getFormGroup(groupName, formType.ordinal());
    }

    /**
     * Finds the default group, the one whose customerId, client and userId are all null. The
     * result is cast straight to a single DBFormGroup, so the query must match at most one row for
     * each name and formType.
     */
    public DBFormGroup getFormGroup(String groupName, int formType) {

        DBFormGroup result = null;
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "FROM DBFormGroup WHERE name = :name AND formType = :formType AND customerId IS NULL AND client IS NULL AND userId IS NULL");
        query.setParameter("name", groupName, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        result = (DBFormGroup) query.uniqueResult();
        return result;
    }

    /**
     * Does the same default-scope lookup for an element. Without a group id, the name must be
     * unique across all groups of that form type.
     */
    public DBFormElement getFormElement(String elementName, int formType) {

        DBFormElement result = null;
        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "FROM DBFormElement WHERE name = :name AND formType = :formType AND customerId IS NULL AND client IS NULL AND userId IS NULL");
        query.setParameter("name", elementName, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        result = (DBFormElement) query.uniqueResult();
        return result;
    }

    /**
     * Adds a group id filter, so an element name that is reused in several groups of one form type
     * can still be told apart.
     */
    public DBFormElement getFormElement(String elementName, int formType, Long groupId) {

        DBFormElement result = null;
        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "FROM DBFormElement WHERE name = :name AND formType = :formType AND dbFormGroup.id = :groupId AND customerId IS NULL AND client IS NULL AND userId IS NULL");
        query.setParameter("name", elementName, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.setParameter("groupId", groupId, StandardBasicTypes.LONG);
        result = (DBFormElement) query.uniqueResult();
        return result;
    }
    /**
     * Overrides the parent lookup with the same default-scope filter used here for form groups.
     */
    @Override
    public DBFormListingGroup getFormListingGroup(String groupName, int formType) {

        DBFormListingGroup result = null;
        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "FROM DBFormListingGroup WHERE name = :name AND formType = :formType AND customerId IS NULL AND client IS NULL AND userId IS NULL");
        query.setParameter("name", groupName, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        result = (DBFormListingGroup) query.uniqueResult();
        return result;
    }
    /**
     * Overrides the parent lookup, matching only the default listing element, the one that has no
     * customer, client or user.
     */
    @Override
    public DBFormListingElement getFormListingElement(String elementName, int formType) {

        DBFormListingElement result = null;
        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "FROM DBFormListingElement WHERE name = :name AND formType = :formType AND customerId IS NULL AND client IS NULL AND userId IS NULL");
        query.setParameter("name", elementName, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        result = (DBFormListingElement) query.uniqueResult();
        return result;
    }

    /**
     * Unlike the lookups, this applies no scope filter, so customer, client and user copies of the
     * element in that group are deleted too.
     */
    public void removeFormElement(String name, int formType, Long groupId) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "delete from DBFormElement WHERE name = :name AND formType = :formType AND dbFormGroup.id = :groupId");
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.setParameter("groupId", groupId, StandardBasicTypes.LONG);
        query.executeUpdate();
    }

    /**
     * Removes every element of the form type, in every group and scope. The groups themselves
     * stay.
     */
    public void removeFormElement(int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "delete from DBFormElement WHERE formType = :formType");
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * Listing counterpart of removeFormElement(int): all listing elements of the type are deleted,
     * and their groups stay.
     */
    public void removeFormListingElement(int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "delete from DBFormListingElement WHERE formType = :formType");
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * Matches by name and form type only, so the element is removed from every listing group and
     * scope of that type.
     */
    public void removeFormListingElement(String name, int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "delete from DBFormListingElement WHERE name = :name AND formType = :formType");
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * Deletes listing groups only; their listing elements are not touched.
     * removeFormListingGroupWithElements removes both, in order.
     */
    public void removeFormListingGroup(String name, int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "delete from DBFormListingGroup WHERE name = :name AND formType = :formType");
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }
    /*
     * Nastavi multivalues na null
     */
    public void removeFormMultivalues(String formElementName) {

        // Clears multiValues for this element name in every form type, group and scope, since the
        // query has no formType filter.
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "UPDATE DBFormElement SET multiValues = null WHERE name = :name");
        query.setParameter("name", formElementName, StandardBasicTypes.STRING);
        query.executeUpdate();
    }

    /**
     * Deletes groups by name and type in every scope. Elements are not deleted here, unlike in
     * removeFormGroupWithElements.
     */
    public void removeFormGroup(String name, int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "delete from DBFormGroup WHERE name = :name AND formType = :formType");
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * Looks up the group id first, then deletes that group's elements before the group itself, so
     * no element outlives its group. If no group matches, nothing is deleted. The id query has no
     * scope filter, so it expects exactly one group for the name and type.
     */
    public void removeFormGroupWithElements(String name, int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "SELECT id FROM DBFormGroup WHERE name = :name AND formType = :formType");
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        Long formGroupId = (Long) query.uniqueResult();
        if (formGroupId != null) {
            // Binds the id directly to the dbFormGroup association, so the comparison is made
            // against the group's key.
            query = XTMHibernateQuery.createQuery(getSession(),
                    "DELETE FROM DBFormElement WHERE dbFormGroup = :dbFormGroup");
            query.setParameter("dbFormGroup", formGroupId, StandardBasicTypes.LONG);
            query.executeUpdate();

            query = XTMHibernateQuery.createQuery(getSession(),
                    "DELETE FROM DBFormGroup WHERE id = :id");
            query.setParameter("id", formGroupId, StandardBasicTypes.LONG);
            query.executeUpdate();
        }
    }

    /**
     * Performs the same two-step removal as removeFormGroupWithElements, here for a listing group
     * and its listing elements.
     */
    public void removeFormListingGroupWithElements(String name, int formType) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "SELECT id FROM DBFormListingGroup WHERE name = :name AND formType = :formType");
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        Long formGroupId = (Long) query.uniqueResult();
        if (formGroupId != null) {
            query = XTMHibernateQuery.createQuery(getSession(),
                    "DELETE FROM DBFormListingElement WHERE dbFormListingGroup = :dbFormListingGroup");
            query.setParameter("dbFormListingGroup", formGroupId, StandardBasicTypes.LONG);
            query.executeUpdate();

            query = XTMHibernateQuery.createQuery(getSession(),
                    "DELETE FROM DBFormListingGroup WHERE id = :id");
            query.setParameter("id", formGroupId, StandardBasicTypes.LONG);
            query.executeUpdate();
        }
    }

    /**
     * Sets the element's position and, through dbFormGroup.id, also moves it into the given group.
     * Rows whose orderNum is null are skipped. For example, name X, formType 1, orderNum 5 and
     * groupId 42 give every ordered X row of type 1, in any scope, order 5 and group 42.
     */
    public void updateFormElementOrder(String name, Integer formType, Integer orderNum, Long formGroupId) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormElement SET orderNum=:orderNum, dbFormGroup.id= :formGroupId WHERE name = :name AND formType = :formType AND orderNum IS NOT NULL");
        query.setParameter("orderNum", orderNum, StandardBasicTypes.INTEGER);
        query.setParameter("formGroupId", formGroupId, StandardBasicTypes.LONG);
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * Changes only the position, and only for elements inside the named group of the same form
     * type. formType is bound once and used both in the outer filter and in the subquery. The
     * subquery must yield at most one id, so the group name must be unique within that type across
     * all scopes.
     */
    public void updateFormElementOrder(String name, Integer formType, Integer orderNum, String formGroupName) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormElement SET orderNum=:orderNum WHERE name = :name AND formType = :formType AND orderNum IS NOT NULL AND dbFormGroup.id= (SELECT id FROM DBFormGroup WHERE name = :groupName AND formType = :formType)");
        query.setInteger("orderNum", orderNum);
        query.setInteger("formType", formType);
        query.setString("name", name);
        query.setString("groupName", formGroupName);

        query.executeUpdate();
    }

    /**
     * Sets the tooltip on every element with this name and form type, in all groups and scopes.
     */
    public void updateFormElementTooltip(String name, Integer formType, String tooltip) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormElement SET tooltip=:tooltip WHERE name = :name AND formType = :formType");
        query.setParameter("tooltip", tooltip, StandardBasicTypes.STRING);
        query.setParameter("name", name, StandardBasicTypes.STRING);
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.executeUpdate();
    }

    /**
     * Renames the element in all groups and scopes of the form type. Rows already called newName
     * are left as they are and sit alongside the renamed ones.
     */
    public void updateFormElementName(int formType, String oldName, String newName) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormElement SET name = :newName WHERE name = :oldName and formType = :formType");
        // These parameters are bound without an explicit type, unlike the StandardBasicTypes
        // bindings used in the earlier methods.
        query.setParameter("formType", formType);
        query.setParameter("oldName", oldName);
        query.setParameter("newName", newName);
        query.executeUpdate();
    }

    /**
     * Changes the label of the element in all groups and scopes of the type.
     */
    public void updateFormElementLabel(int formType, String name, String newLabel) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormElement SET label = :newLabel WHERE name = :name and formType = :formType");
        query.setParameter("formType", formType);
        query.setParameter("name", name);
        query.setParameter("newLabel", newLabel);
        query.executeUpdate();
    }

    /**
     * Relabels the group in every scope of the form type.
     */
    public void updateFormGroupLabel(int formType, String groupName, String newLabel) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormGroup SET label = :newLabel WHERE name = :groupName and formType = :formType");
        query.setParameter("formType", formType);
        query.setParameter("groupName", groupName);
        query.setParameter("newLabel", newLabel);
        query.executeUpdate();
    }

    /**
     * Changes the sort column and direction of the group in every scope, including per-user
     * copies.
     */
    public void updateFormListingGroupSortBy(int formType, String groupName, String sortBy, String sortDirection) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormListingGroup SET sortBy = :sortBy, sortDirection = :sortDirection WHERE name = :groupName and formType = :formType");
        query.setParameter("formType", formType);
        query.setParameter("groupName", groupName);
        query.setParameter("sortBy", sortBy);
        query.setParameter("sortDirection", sortDirection);
        query.executeUpdate();
    }
    /**
     * Works like updateFormListingGroupSortBy, but only on rows with no userId, so per-user
     * sorting is kept. Customer and client copies are still updated.
     */
    public void updateDefaultFormListingGroupSortBy(int formType, String groupName, String sortBy, String sortDirection) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE DBFormListingGroup SET sortBy = :sortBy, sortDirection = :sortDirection WHERE name = :groupName and formType = :formType AND userId IS NULL");
        query.setParameter("formType", formType);
        query.setParameter("groupName", groupName);
        query.setParameter("sortBy", sortBy);
        query.setParameter("sortDirection", sortDirection);
        query.executeUpdate();
    }

    /**
     * Reattaches the detached group and writes it at once, as updateFormElement does for elements.
     */
    public void updateFormListingGroup(DBFormListingGroup group) {
        getSession().update(group);
        getSession().flush();
    }

    /**
     * Removes every element of the type that sits in the group with this id, in every scope.
     */
    public void removeFormElement(int formType, Long groupId) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "delete from DBFormElement WHERE formType = :formType AND dbFormGroup.id = :groupId");
        query.setParameter("formType", formType, StandardBasicTypes.INTEGER);
        query.setParameter("groupId", groupId, StandardBasicTypes.LONG);
        query.executeUpdate();
    }

    /**
     * Finds the group by name in a subquery instead of taking its id. formType filters both the
     * elements and the group lookup, and the subquery must return at most one id.
     */
    public void removeFormElement(int formType, String groupName) {

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(),
                "DELETE FROM DBFormElement WHERE formType = :formType AND dbFormGroup.id = (SELECT id FROM DBFormGroup WHERE name = :groupName AND formType = :formType)");
        query.setInteger("formType", formType);
        query.setString("groupName", groupName);

        query.executeUpdate();
    }

    /**
     * Deletes the named element from every group and scope of the type.
     */
    public void removeFormElement(String elementName, int formType) {

        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(getSession(),
                        "DELETE FROM DBFormElement WHERE formType = :formType AND name = :elementName");
        query.setInteger("formType", formType);
        query.setString("elementName", elementName);

        query.executeUpdate();

    }

    /**
     * Script na zmenu hesla na interfacove
     */
    public void changePasswordToInterfacePasswordForUsersAndLsps() {
        // Renames the two password elements to their interfacePassword names, across all form
        // types and scopes. Both queries are built first and then run in order. An element that
        // already has the new name is left beside the renamed one.
        XTMHibernateQuery query1 = XTMHibernateQuery.createQuery(getSession(),
                "UPDATE DBFormElement set name='user.interfacePassword' where name='user.password'");
        XTMHibernateQuery query2 = XTMHibernateQuery
                .createQuery(getSession(),
                        "UPDATE DBFormElement set name='lspPM.user.interfacePassword' where name='lspPM.user.password'");

        query1.executeUpdate();
        query2.executeUpdate();
    }

    /**
     * Funkcia, ktora vytvory nove multi values
     */
    public void updateFormElementMultiValues(int formType, String name, String newMultiValues) {

        // Replaces multiValues for the element in all groups and scopes of the type. Taking the
        // entity name from DBFormElement.class.getSimpleName() keeps the query text tied to the
        // class name.
        XTMHibernateQuery query = XTMHibernateQuery
                .createQuery(
                        getSession(),
                        "UPDATE " + DBFormElement.class.getSimpleName() + " SET multiValues = :newMultiValues WHERE name = :name and formType = :formType");
        query.setParameter("formType", formType);
        query.setParameter("name", name);
        query.setParameter("newMultiValues", newMultiValues);
        query.executeUpdate();
    }

    /**
     * Sets obligatory on every matching element in all groups and scopes. Because the argument is
     * a primitive boolean, this method never writes null to the column.
     */
    public void updateFormElementObligatoryField(int formType, String name, boolean value) {
        String querySql = "UPDATE " + DBFormElement.class.getSimpleName() + " SET obligatory = :obligatory WHERE name = :name AND formType = :formType";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), querySql);
        query.setParameter("obligatory", value);
        query.setParameter("name", name);
        query.setParameter("formType", formType);

        query.executeUpdate();
    }

    /**
     * Funkcia updatuje vsetky formElementi daneho typu a flag editable
     */
    public void updateFormElementsFlagEditableByElementType(String elementType, boolean editable) {

        // Filters on the element type alone, so every form type, group and scope that has elements
        // of that type is affected.
        String quertyStr = "UPDATE " + DBFormElement.class.getSimpleName() + " set editable = :editable where type=:elementType";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), quertyStr);
        query.setParameter("editable", editable);
        query.setParameter("elementType", elementType);

        query.executeUpdate();
    }

    /**
     * Funkcia zmaze nespravne zadane custom fields.
     */
    public void removeBadCustomField() {
        // Deletes listing elements of formType 3 whose names match the CUSTOM_FIELD_ or CF_
        // patterns, for every client and scope. The patterns are bound as parameters, so the
        // database's LIKE applies them.
        String quertyStr = "DELETE FROM DBFormListingElement where formType = :formType AND (name LIKE :customField OR name LIKE :cf)";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), quertyStr);
        query.setParameter("formType", Integer.valueOf(3));
        query.setParameter("customField", "CUSTOM_FIELD_%");
        query.setParameter("cf", "CF_%");

        query.executeUpdate();
    }

    public List<Object> getFormListingElementsWhereCFIsNotNull(String client) {
        // Returns the raw customFieldId values of formType 3 listing elements for one client,
        // typed as Object because the list is never cast. A null client matches nothing, since
        // client = null is never true in SQL.
        String quertyStr = "SELECT customFieldId FROM DBFormListingElement where formType = :formType AND client = :client AND customFieldId IS NOT NULL";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), quertyStr);
        query.setParameter("formType", Integer.valueOf(3));
        query.setParameter("client", client);
        return query.list();
    }

    /**
     * Updatne daný formElement
     *
     * @param formtype
     * @param names
     * @param formListingElement
     */
    public void updateFormListingElement(int formtype, List<String> names, FormListingElement formListingElement) {
        // Builds a partial UPDATE: only properties that are non-null in formListingElement go into
        // the SET clause and the parameters map, so null fields keep their stored values. For
        // example, with only label and width set, the clause becomes "label = :label, width =
        // :width".
        StringBuilder queryBuilder = new StringBuilder();
        StringBuilder parametersBuilder = new StringBuilder();
        Map<String, Object> parameters = new HashMap<String, Object>();

        queryBuilder.append("UPDATE ").append(DBFormListingElement.class.getSimpleName()).append(" set ");

        // When formListingElement is null, nothing is built and no query runs.
        if (formListingElement != null) {

            // Alignment is checked first, so it never needs a leading comma. Each later field adds
            // ", " only when the clause already has something in it.
            if (formListingElement.getAlignment() != null) {
                parametersBuilder.append("alignment = :alignment");
                parameters.put("alignment", formListingElement.getAlignment());
            }

            if (formListingElement.getDefaultValue() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("defaultValue = :defaultValue");
                parameters.put("defaultValue", formListingElement.getDefaultValue());
            }

            if (formListingElement.getLabel() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("label = :label");
                parameters.put("label", formListingElement.getLabel());
            }

            if (formListingElement.getOrder() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("orderNum = :orderNum");
                parameters.put("orderNum", formListingElement.getOrder());
            }

            if (formListingElement.getSearchable() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("searchable = :searchable");
                parameters.put("searchable", formListingElement.getSearchable());
            }

            if (formListingElement.getSortable() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("sortable = :sortable");
                parameters.put("sortable", formListingElement.getSortable());
            }

            if (formListingElement.getTooltipObject() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("tooltip = :tooltip");
                parameters.put("tooltip", formListingElement.getTooltipObject());
            }

            if (formListingElement.getTooltipInfo() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("tooltipInfo = :tooltipInfo");
                parameters.put("tooltipInfo", formListingElement.getTooltipInfo());
            }

            if (formListingElement.getVisibleObject() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("visible = :visible");
                parameters.put("visible", formListingElement.getVisibleObject());
            }

            if (formListingElement.getWidth() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("width = :width");
                parameters.put("width", formListingElement.getWidth());
            }

            if (formListingElement.getTooltipOrder() != null) {
                parametersBuilder.append((parametersBuilder.length() == 0) ? "" : ", ").append("tooltipOrderNum = :tooltipOrderNum");
                parameters.put("tooltipOrderNum", formListingElement.getTooltipOrder());
            }

            queryBuilder.append(parametersBuilder);
            // Updates every listing element of the type whose name is in names, across all groups,
            // clients and scopes.
            queryBuilder.append(" where formType = :formType AND name IN (:names)");
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), queryBuilder.toString());
            query.setInteger("formType", formtype);
            query.setParameterList("names", names);
            // Binds each collected value under the same name used in the SET clause. The map holds
            // exactly the keys that were appended, so every placeholder gets a value.
            parameters.entrySet().stream().forEach(o -> query.setParameter(o.getKey(), o.getValue()));
            query.executeUpdate();
        }
    }

    /**
     * Vymaze form elementy podla labelu a fromtype
     *
     * @param labels
     * @param formTypes
     */
    public void removeFormElements(List<String> labels, List<Integer> formTypes) throws DbException {
        // Matches by label, not by name, and deletes the cross product: any element whose label is
        // in labels and whose formType is in formTypes, in all groups and scopes. For example,
        // labels A and B with formTypes 1 and 2 cover four label and type pairs.
        String hql = "DELETE FROM " + DBFormElement.class.getSimpleName() + " e WHERE e.label IN (:labels) AND e.formType IN (:formTypes)";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), hql);
        query.setParameterList("labels", labels);
        query.setParameterList("formTypes", formTypes);
        query.executeUpdate();
    }

    /**
     * Vrati vsetky formELement entity podla formelement mien a formtype
     * @param names
     * @param formTypes
     * @return
     */
    public List<DBFormElement> obtainAllDBFormElements(List<String> names, List<Integer> formTypes) {
        // Returns every element for any pair of listed name and form type, including customer,
        // client and user copies, so one name can yield several rows.
        String selectQuery = "select formElement from " + DBFormElement.class.getSimpleName() + " formElement where formElement.name in(:names) and formElement.formType in(:formTypes)";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), selectQuery);
        query.setParameterList("names", names);
        query.setParameterList("formTypes", formTypes);

        List<DBFormElement> result = query.list();
        return result;
    }

    /**
     * Updatne element type podla situacie
     *
     * @param names
     * @param formType
     * @param elementType
     */
    public void updateFormElementElementType(List<String> names, Integer formType, String elementType) {

        // Changes the type only on rows with no userId. Matching customer and client rows are
        // still changed.
        String quertyStr = "UPDATE " + DBFormElement.class.getSimpleName() + " set type=:elementType "
                + "where name in(:names) and formType=:formType and userId is null";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), quertyStr);
        query.setParameter("elementType", elementType);
        query.setParameter("formType", formType);
        query.setParameterList("names", names);

        query.executeUpdate();
    }

}
