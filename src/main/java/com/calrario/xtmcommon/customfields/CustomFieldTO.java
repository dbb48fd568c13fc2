/*
 * Carries one custom field definition: ids, LSP and contractor, name and TBX name, activity state,
 * type, module, position, the obligatory flag, its selectable values and a nested checkbox list of
 * further fields. Lombok @Data generates the accessors, equals and hashCode. The explicit toString
 * and constructors take the place of any generated ones.
 */
package com.calrario.xtmcommon.customfields;

import com.calrario.xtmcommon.configuration.to.CustomFieldModuleType;
import com.calrario.xtmcommon.configuration.to.CustomFieldType;
import com.calrario.xtmcommon.configuration.to.TermFieldPositionType;

import java.beans.Transient;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CustomFieldTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private Long externalId;
    private Long lspId;
    private String name;
    private String contractorName;
    private CustomFieldActivity fieldActivity;
    private CustomFieldType fieldType;
    private List<CustomFieldValueBaseTO> values;
    private List<CustomFieldTO> checkboxList;
    private Boolean obligatory;
    private String tbxName;
    private CustomFieldModuleType module;
    private TermFieldPositionType positionType;

    /**
     * Sets only the six core properties; externalId, lspId, contractorName, checkboxList, tbxName,
     * module and positionType stay null.
     */
    public CustomFieldTO(String id, String name, CustomFieldActivity fieldActivity,
            CustomFieldType fieldType, List<CustomFieldValueBaseTO> values, Boolean obligatory) {
        this.id = id;
        this.name = name;
        this.fieldActivity = fieldActivity;
        this.fieldType = fieldType;
        this.values = values;
        this.obligatory = obligatory;
    }

    // Safe access method. Obligatory field is not mandatory. Treat it as false if
    // somebody forgot to set it.
    @Transient
    public boolean getObligatoryFallback() {
        // Marked with java.beans Transient, so bean-based encoders do not treat this derived
        // getter as a stored property.
        return obligatory == null ? false : obligatory.booleanValue();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CustomFieldTO{");
        sb.append("id='").append(id).append('\'');
        sb.append(", externalId=").append(externalId);
        sb.append(", lspId=").append(lspId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", contractorName='").append(contractorName).append('\'');
        sb.append(", fieldActivity=").append(fieldActivity);
        sb.append(", fieldType=").append(fieldType);
        sb.append(", values=").append(values);
        sb.append(", checkboxList=").append(checkboxList);
        sb.append(", obligatory=").append(obligatory);
        sb.append(", tbxName='").append(tbxName).append('\'');
        sb.append(", module=").append(module);
        sb.append(", positionType=").append(positionType);
        sb.append('}');
        return sb.toString();
    }

    public CustomFieldTO() {
    }

}
