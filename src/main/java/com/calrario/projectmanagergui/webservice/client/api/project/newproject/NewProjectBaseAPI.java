/*
 * Base of the new project requests of the client API. NewProjectExtendedAPI adds all its settings
 * on top of it and only calls toString here, so the base holds no data.
 */
package com.calrario.projectmanagergui.webservice.client.api.project.newproject;

import java.io.Serializable;

/**
 * Base of a new project request.
 */
public class NewProjectBaseAPI implements Serializable {
}
