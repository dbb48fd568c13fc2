/*
 * Tunes the Oracle 10g dialect: character columns get character-length semantics with clob for
 * long text, every date/time type maps to date, and identity columns are backed by sequences named
 * table_column_seq.
 */
package com.calrario.common.hibernate.dialects;

import java.sql.Types;

import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.identity.IdentityColumnSupport;
import org.hibernate.dialect.identity.IdentityColumnSupportImpl;
import org.hibernate.id.SequenceGenerator;

public class Oracle11gDialect extends Oracle10gDialect {

    @Override
    protected void registerCharacterTypeMappings() {
        registerColumnType(Types.CHAR, "char(1 char)");
        registerColumnType(Types.VARCHAR, 4000, "varchar2($l char)");
        // Unbounded or over-4000 VARCHAR becomes clob.
        registerColumnType( Types.VARCHAR, "clob" );
        registerColumnType( Types.LONGNVARCHAR, "clob" );
    }

    @Override
    protected void registerDateTimeTypeMappings() {
        registerColumnType(Types.DATE, "date");
        registerColumnType(Types.TIME, "date");
        // Oracle date holds whole seconds, so timestamps lose fractions of a second.
        registerColumnType(Types.TIMESTAMP, "date");
    }

    @Override
    public IdentityColumnSupport getIdentityColumnSupport() {
        return new IdentityColumnSupportImpl() {
    @Override
    public boolean supportsIdentityColumns() {
        return true;
    }

    @Override
    public String getIdentitySelectString(String table, String column, int type) {
        // For table orders and column id this gives select orders_id_seq.currval from dual, valid
        // only after nextval in the same session.
        String nameSeq = table + "_" + column + "_seq";
        return new StringBuffer().append("select ").append(nameSeq).append(".currval from dual").toString();
    }

    @Override
    public String getIdentityColumnString(int type) {
        return "number(19,0) not null";
    }

    @Override
    public boolean hasDataTypeInIdentityColumn() {
        return false;
    }
        };
    }

    @Override
    public Class getNativeIdentifierGeneratorClass() {
        // Native id generation maps to Hibernate's sequence generator.
        return SequenceGenerator.class;
    }

}
