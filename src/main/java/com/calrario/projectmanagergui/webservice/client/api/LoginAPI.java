/*
 * Login information passed as the first parameter of every operation of the customer web services.
 * No code of this tree reads a member of it, so it holds no data of its own.
 */
package com.calrario.projectmanagergui.webservice.client.api;

import java.io.Serializable;

/**
 * Login information of the account used for an operation.
 */
public class LoginAPI implements Serializable {
}
