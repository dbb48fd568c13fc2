/*
 * Adds a database connection description, an application name and a TIPP flag to the
 * customer-aware login data, and passes validation only when the parent's checks pass and an
 * application name is present.
 */
package com.calrario.webapps.preparators.tmmanager;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.text.TextUtils;
import com.calrario.webapps.preparators.customers.CustomerableLoginDTO;

public class TMManagerLoginDTO extends CustomerableLoginDTO {

	/**
	 * A fixed serialization id; changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 2356148179505806658L;

	private DBConnectionProps connectionProps;

	private String applicationName;

	/**
	 * The TM should be TIPP-like.
	 */
	private boolean useTipp;

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	@Override
	public boolean validate() {
		// Short-circuits: if the parent's validate fails, applicationName is never checked.
		return super.validate() && !TextUtils.isNull(applicationName);
	}

	public DBConnectionProps getConnectionProps() {
		return connectionProps;
	}

	public void setConnectionProps(DBConnectionProps connectionProps) {
		this.connectionProps = connectionProps;
	}

	public boolean isUseTipp() {
		return useTipp;
	}

	public void setUseTipp(boolean useTipp) {
		this.useTipp = useTipp;
	}

}
