/*
 * Assembles an HQL select statement for one entity from fields, joins, fetch joins, conditions and
 * ordering, then creates a query on a session and binds all parameters. Callers create it with
 * createBuilder, chain the add methods, and call buildQuery last. buildQuery first renders the
 * text; during rendering each condition takes a name from the builder's single
 * ParameterNamedStrategy and puts its value into the same values map that addValue fills. Only
 * after that does it bind every entry of that map. A name added through addValue therefore shares
 * one namespace with generated names such as param1.
 */
package com.calrario.common.hibernate.hqlcriteria;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;

import org.hibernate.Session;
import org.hibernate.transform.ResultTransformer;

public class XTMCriteriaHQLBuilder {

    private Class<?> entity;

    /**
     * Alias written after the entity name. The default this matches the select item used when no
     * fields are given and the prefix put on undotted joins.
     */
    private String mainAlias = "this";

    private List<String> fields = Lists.newArrayList();

    /**
     * Named parameters to bind, filled both by addValue and by conditions while the text is
     * rendered.
     */
    private Map<String, Object> values = Maps.newHashMap();

    private List<String> orderBy = Lists.newArrayList();

    private ResultTransformer transform;

    /**
     * Insertion-ordered, so joins appear in the order they were added and a later join path can
     * start from an earlier alias.
     */
    private Map<String, String> joins = Maps.newLinkedHashMap();

    private Map<String, String> joinFetch = Maps.newLinkedHashMap();

    private boolean distinct = false;

    private ParameterNamedStrategy paramNamedStrategy;

    private List<IQueryCondition> conditions = Lists.newArrayList();

    private Integer maxResult;

    private Integer fetchSize;

    /**
     * Private, so instances come only from createBuilder, which always sets the entity.
     */
    private XTMCriteriaHQLBuilder() {

        paramNamedStrategy = new ParameterNamedStrategy();
    }

    /**
     * 创建查询器
     * */
    public static XTMCriteriaHQLBuilder createBuilder(Class<?> entityClass) {

        XTMCriteriaHQLBuilder builder = new XTMCriteriaHQLBuilder();

        builder.select(entityClass);

        return builder;
    }

    /**
     * 查询对象
     * */
    private void select(Class<?> entityClass) {

        this.entity = entityClass;
    }

    /**
     * 添加参数
     * 
     * @param paramName
     * @param value
     * @return
     */
    public XTMCriteriaHQLBuilder addValue(String paramName, Object value) {

        this.values.put(paramName, value);

        return this;
    }

    public XTMCriteriaHQLBuilder addFields(String... fields) {

        this.fields.addAll(Lists.newArrayList(fields));

        return this;
    }

    /**
     * 添加带别名的查询字段
     * 
     * @param field
     *            字段
     * @param alias
     *            别名
     * @return {@link XTMCriteriaHQLBuilder}
     */
    public XTMCriteriaHQLBuilder addField(String field, String alias) {

        fields.add(field + " as " + alias);

        return this;
    }

    /**
     * 创建多对多、一对一、多对一的对象关联查询
     * 
     * @param x
     *            模型名，aliases 简写
     */
    public XTMCriteriaHQLBuilder createAlias(String x, String alias) {

        // The key is the association path and the value is its alias. A repeated path replaces the
        // earlier alias but keeps its position.
        joins.put(x, alias);

        return this;
    }

    /**
     * @param mainAlias
     *            the mainAlias to set
     */
    public void setMainAlias(String mainAlias) {

        this.mainAlias = mainAlias;
    }

    /**
     * 获取的查询结果的转换工具
     * 
     * @return {@link ResultTransformer}
     */
    public ResultTransformer getResultTransform() {

        return this.transform;
    }

    public XTMCriteriaHQLBuilder setResultTransform(ResultTransformer transform) {

        this.transform = transform;

        return this;
    }

    /**
     * 根据某个字段排序
     * 
     * @param column
     *            字段
     * @param asc
     *            是否#SQL_ASC 排序，否则DESC排序
     * @return {@link XTMCriteriaHQLBuilder}
     */
    public XTMCriteriaHQLBuilder addOrder(String column, boolean asc) {

        return addOrder(column, asc, true);
    }

    /**
     * 根据某个字段排序
     * 
     * @param column
     *            字段
     * @param asc
     *            ，是否#SQL_ASC 排序，否则DESC 排序
     * @param ignoreCase
     *            忽略大小写，如果列是文本，true-不转换大小写进行排序,false-转换为小写排序
     * @return {@link XTMCriteriaHQLBuilder}
     */
    public XTMCriteriaHQLBuilder addOrder(String column, boolean asc, boolean ignoreCase) {

        String direction = asc ? " ASC " : " DESC ";

        // With ignoreCase true the column is used as is; with false it is wrapped in lower(), e.g.
        // addOrder(name, false, false) adds lower(name) DESC.
        if (ignoreCase) {

            orderBy.add(column + direction);
        } else {

            orderBy.add("lower(" + column + ")" + direction);
        }

        return this;
    }

    /**
     * @return {@link XTMHibernateQuery}
     */
    public XTMHibernateQuery buildQuery(Session session) {

        // Rendering must come first, because it fills values with the condition parameters that
        // the loop below binds.
        String sqlQuery = buildStringSQL();

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(session, sqlQuery);

        // A null or non-positive fetch size or max result leaves the query defaults.
        if (fetchSize != null && fetchSize > 0) {

            query.setFetchSize(fetchSize);
        }

        for (Map.Entry<String, Object> entry : values.entrySet()) {

            // Collections go through setParameterList, which the in conditions rely on for their
            // single placeholder.
            if (entry.getValue() instanceof Collection) {

                query.setParameterList(entry.getKey(), (Collection) entry.getValue());
            } else {

                query.setParameter(entry.getKey(), entry.getValue());
            }
        }

        if (this.transform != null) {

            query.setResultTransformer(this.transform);
        }

        if (maxResult != null && maxResult > 0) {

            query.setMaxResult(maxResult);
        }

        return query;
    }

    /**
     * 增加一个条件
     * 
     * @param queryCondition
     *            {@link IQueryCondition}
     */
    public XTMCriteriaHQLBuilder addCondition(IQueryCondition queryCondition) {

        this.conditions.add(queryCondition);

        return this;
    }

    /**
     * 获得查询语句
     * 
     * @return 查询语句
     */
    private String buildStringSQL() {

        StringBuilder sb = new StringBuilder();

        sb.append("select ");

        if (isDistinct()) {

            sb.append(" distinct ");
        }

        if (ArrayUtils.isNotEmpty(fields)) {

            sb.append(Joiner.on(",").join(fields));

        } else {

            // With no selected fields the root alias is selected, e.g. select this from User this.
            sb.append(" ").append(mainAlias).append(" ");
        }

        sb.append(" from ").append(getTableName());

        // An empty main alias leaves the entity without an alias.
        if (TextUtils.isNotEmpty(mainAlias)) {

            sb.append(" ").append(mainAlias).append(" ");
        }

        if (ArrayUtils.isNotEmpty(joins)) {

            for (Map.Entry<String, String> entry : joins.entrySet()) {

                // A dotted key is taken as a full path from some alias. A plain key is prefixed
                // with the main alias, e.g. orders with alias o becomes left join this.orders as o.
                if (entry.getKey().indexOf(".") >= 0) {

                    sb.append(" left join ").append(entry.getKey() + " as " + entry.getValue());
                } else {
                    sb.append(" left join ").append(mainAlias + "." + entry.getKey() + " as " + entry.getValue());
                }

            }
        }

        // left join fetch
        if (ArrayUtils.isNotEmpty(joinFetch)) {

            for (Map.Entry<String, String> entry : joinFetch.entrySet()) {

                // Fetch joins are written as given, after the plain joins.
                sb.append(" left join fetch ").append(entry.getKey() + " as " + entry.getValue());
            }
        }

        if (conditions.size() > 0) {

            List<String> condition = Lists.newArrayList();

            paramNamedStrategy = new ParameterNamedStrategy();

            for (IQueryCondition queryCondition : conditions) {

                // Parameter names are handed out in the order the conditions were added, and each
                // fragment writes its value into values.
                condition.add(queryCondition.toSQL(paramNamedStrategy, values));
            }

            // Top-level conditions are combined with and, e.g. (a or b) and c is null.
            sb.append(" where ").append(Joiner.on(" and ").join(condition));
        }

        if (ArrayUtils.isNotEmpty(orderBy)) {

            sb.append(" order by ").append(Joiner.on(" , ").join(orderBy));
        }

        return sb.toString();
    }

    /**
     * 去重与否
     * 
     * @return 获得去掉重复的参数
     * */
    public boolean isDistinct() {

        return distinct;
    }

    /**
     * 是否去重
     * 
     * @param distinct
     * */
    public void setDistinct(boolean distinct) {

        this.distinct = distinct;
    }

    /**
     * 设置最大返回结果
     * 
     * @param maxResult
     *            the maxResult to set
     */
    public void setMaxResult(Integer maxResult) {

        this.maxResult = maxResult;
    }

    /**
     * 关联对象均会被主动抓取
     * **/
    public void addFetch(String field, String alias) {

        joinFetch.put(field, alias);
    }

    /**
     * 设置获取结果集尺寸
     * */
    public void setFetchSize(int fetchSize) {

        this.fetchSize = fetchSize;

    }

    /**
     * 获取注解表名
     * 
     * @return 表名
     * */
    private String getTableName() {

        Entity annotationEntity = entity.getAnnotation(Entity.class);

        String result = entity.getSimpleName();

        // The entity class must carry @Entity. An empty name falls back to the simple class name,
        // e.g. User.
        if (!TextUtils.isEmpty(annotationEntity.name())) {

            result = annotationEntity.name();
        }

        return result;
    }

}
