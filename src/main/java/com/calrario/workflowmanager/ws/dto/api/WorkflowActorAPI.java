/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.tmapi.ActorType;
import java.io.Serializable;
import java.util.Objects;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowActorAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String actorId;
	private ActorType actorType;

	public String getActorId() {
		return actorId;
	}

	public void setActorId(String actorId) {
		this.actorId = actorId;
	}

	public ActorType getActorType() {
		return actorType;
	}

	public void setActorType(ActorType actorType) {
		this.actorType = actorType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof rejects null and other types, and lets a subclass instance compare equal on
		// the same two fields.
		if (!(o instanceof WorkflowActorAPI)) {
			return false;
		}
		WorkflowActorAPI other = (WorkflowActorAPI) o;
		// Objects.equals is null-safe, so two actors with null ids and the same type are equal;
		// actorType is compared by reference.
		return Objects.equals(actorId, other.actorId) && actorType == other.actorType;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, so equal actors share a hash code; with both
		// fields null it gives 961, that is 31 × (31 × 1 + 0) + 0.
		return Objects.hash(actorId, actorType);
	}
}
