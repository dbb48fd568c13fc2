/*
 * Empty serializable options type with no fields, so these requests carry no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity;

import java.io.Serializable;

public class XTMObtainProjectsSimilarityOptionsAPI implements Serializable {
}
