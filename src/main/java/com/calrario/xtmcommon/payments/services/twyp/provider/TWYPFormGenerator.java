/*
 * Wraps already-rendered input markup in a POST form with id and name "paymentForm", aimed at the
 * parent frame, with serviceLink as its action; neither value is escaped.
 */
package com.calrario.xtmcommon.payments.services.twyp.provider;

public class TWYPFormGenerator {
    public static String generateForm(String serviceLink, String inputs) {
        StringBuilder form = new StringBuilder();
        form.append("<form method=\"post\" target=\"_parent\" action=\"").append(serviceLink)
                .append("\" id=\"paymentForm\" name=\"paymentForm\">").append(inputs).append("</form>");
        return form.toString();
    }

}
