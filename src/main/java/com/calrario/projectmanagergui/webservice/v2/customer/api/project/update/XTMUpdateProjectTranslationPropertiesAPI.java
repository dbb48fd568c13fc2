/*
 * Wraps the translation settings in a project update, currently the single flag for editing ICE
 * matches.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"allowEditingICEMatches"})
public class XTMUpdateProjectTranslationPropertiesAPI implements Serializable {

	// A boxed Boolean can be null, which keeps an omitted value apart from an explicit false; a
	// primitive boolean would default to false.
	private Boolean allowEditingICEMatches;

	public Boolean getAllowEditingICEMatches() {
		return allowEditingICEMatches;
	}

	public void setAllowEditingICEMatches(Boolean allowEditingICEMatches) {
		this.allowEditingICEMatches = allowEditingICEMatches;
	}

	@Override
	public String toString() {
		return "XTMUpdateProjectTranslationPropertiesAPI [allowEditingICEMatches=" + allowEditingICEMatches + "]";
	}
}
