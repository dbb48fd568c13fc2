/*
 * Joins client and customer with an underscore; for example "c" and "x" give "c_x", an empty side
 * yields the other alone, and two empty sides yield "".
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.text.TextUtils;

public class EditorLoginDTOUtils {

    public static String getOwner(String client, String customer) {
        String owner = "";
        if (!TextUtils.isEmpty(client)) {
            owner = client;
            if (!TextUtils.isEmpty(customer)) {
                owner += "_" + customer;
            }
        } else if (!TextUtils.isEmpty(customer)) {
            owner = customer;
        }
        return owner;
    }
}
