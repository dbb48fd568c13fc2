/*
 * Extends the HANA column-store dialect with an HQL epoch function returning whole seconds as an
 * integer.
 */
package com.calrario.common.hibernate.dialects;

import org.hibernate.dialect.HANAColumnStoreDialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.type.StandardBasicTypes;

public class SapHanaDialect extends HANAColumnStoreDialect {
	public SapHanaDialect(){
		super();
		// ?1 is replaced by the first HQL argument, converted by TO_SECONDDATE.
		registerFunction("epoch", new SQLFunctionTemplate(StandardBasicTypes.INTEGER, "seconds_between (TO_SECONDDATE('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'), TO_SECONDDATE(?1, 'YYYY-MM-DD HH24:MI:SS'))"));
	}
}
