/*
 * Reuses Hibernate's TextType mapping unchanged and overrides only the name the type reports.
 */
package com.calrario.common.hibernate;

import org.hibernate.type.TextType;

/**
 * Text type registered under the name "clob".
 *
 */
public class XtmTextType extends TextType {

    private static final long serialVersionUID = -719300135185594772L;

    @Override
    public String getName() {
        return "clob";
    }
}
