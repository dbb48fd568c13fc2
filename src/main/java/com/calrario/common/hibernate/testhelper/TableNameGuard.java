/*
 * Guard that checks a persistent class's table name and entity name. It adds an error when the
 * @Entity name differs from the simple class name, unless the class is listed as excluded. It also
 * adds an error when the table name is too long for the strategy. State is kept across calls, so a
 * strategy table name already claimed by an earlier class is reported as a repeat. Call clearData
 * before checking a new set of classes.
 */
package com.calrario.common.hibernate.testhelper;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.text.TextUtils;

import java.util.List;
import java.util.Map;

import javax.persistence.Entity;

import org.hibernate.cfg.DefaultComponentSafeNamingStrategy;

public class TableNameGuard implements IHibernateGuards {

	/**
	 * Maps each strategy-produced table name to the first class that claimed it. It grows with
	 * every check call until clearData empties it.
	 */
	private Map<String, Class<?>> nameTables = Maps.newHashMap();
	/**
	 * Fully qualified class names exempt only from the entity-name check; their table names are
	 * still checked for length and repeats.
	 */
	private List<String> excludeList = Lists.newArrayList("com.calrario.term.hibernate.dto.DBTermTaskHistory",
			"com.calrario.term.hibernate.dto.DBTermTaskHistoryProperty",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowStepReference",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowDefinition",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowDefinitionStep",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowInstance",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowStep",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowGang",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowDatabaseVersion",
			"com.calrario.workflowmanager.hibernate.entities.WorkflowProperty",
			"com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLog",
			"com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLogDetails",
			"com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPaymentItem",
			"com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPaymentInvoice",
			"com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPayment");
	
	/* (non-Javadoc)
	 * @see com.calrario.common.hibernate.testhelper.IHibernateGuards#check(java.lang.Class, java.util.List, org.hibernate.cfg.DefaultComponentSafeNamingStrategy)
	 */
	@Override
	public void check(final Class<?> clazz, final List<String> errors, final DefaultComponentSafeNamingStrategy strategy) {
		if (AnnotationHelper.isEntity(clazz)) {
			Entity entity = clazz.getAnnotation(Entity.class);
			// Flags only a non-empty @Entity name that differs from the class name. For example,
			// @Entity(name="Task") on class DBTask is flagged, but @Entity with no name is not.
			if (!excludeList.contains(clazz.getName()) && TextUtils.isNotEmpty(entity.name()) && !entity.name().equals(clazz.getSimpleName())) 
				errors.add(clazz.getName()+" |  entity name not equal class name");
		}
		
		final String tableNameToCheck = AnnotationHelper.obtainTableName(clazz);
		final String strategyNameTable = strategy.classToTableName(tableNameToCheck);
		final Integer limitLength = HibernateClassGuard.getLimitLength(strategy.getClass());
		// Both the raw and the strategy-mapped name must exceed the limit. With a limit of 30, a
		// 40-character raw name that maps to 25 characters passes.
		if (tableNameToCheck.length() > limitLength && strategy.classToTableName(tableNameToCheck).length() > limitLength) 
			errors.add(clazz.getName()+" |  table name length too long  | " + strategyNameTable);
		
		// The first class checked keeps the name. A later class that maps to it gets an error, and
		// that message does not name either class.
		if (nameTables.containsKey(strategyNameTable)) {
			errors.add ("Repeat table name after abervation." + strategyNameTable);
		} else {
			nameTables.put(strategyNameTable, clazz);
		}
	}

	@Override
	public void clearData() {
		// Empties the table-name map so names from earlier checks no longer count as repeats; the
		// exclusion list is unchanged.
		nameTables.clear();
	}
}
