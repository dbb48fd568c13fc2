/*
 * Identifies a customer whose data is handed on with an import or with customer information.
 */
package com.calrario.xtmcommon.customers;

public class CustomerDescriptor {
}
