/*
 * Adds an IN restriction to a Hibernate Criteria. When the settings ask for it, a large collection
 * is split into ORed IN clauses of bounded size.
 */
package com.calrario.common.db;

import com.google.common.collect.Lists;
import com.calrario.common.hibernate.MaxElementInInExpresion;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;

public class HibernateCriteriaInSplitter {

	public static void splitIn(Criteria criteria, final String fieldName, final Collection dataCollection, final MaxElementInInExpresion maxElementExpression) {
		// A collection equal in size to the limit takes the split path and yields one chunk.
		if (!maxElementExpression.isDivideIns() || dataCollection.size() < maxElementExpression.getNumber()) {
			criteria.add(Restrictions.in(fieldName, dataCollection));
		} else {
			final List dataList = Lists.newArrayList(dataCollection);
			final Disjunction disjunction = Restrictions.or();
			final int size = dataList.size();
			final int divide = maxElementExpression.getNumber();
			// With 2500 values and a limit of 1000, the chunks are [0,1000), [1000,2000) and
			// [2000,2500). The sublists are views over the copied list.
			for (int i = 0; i < size; i = i + divide) {
				int imax = i + divide > size ? size : i + divide;
				final List subListWithData = dataList.subList(i, imax);
				disjunction.add(Restrictions.in(fieldName, subListWithData));
			}
			criteria.add(disjunction);
		}
	}

}
