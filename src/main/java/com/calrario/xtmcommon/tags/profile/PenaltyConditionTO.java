/*
 * Serializable leaf condition of a penalty expression: a key id, an operator, a list of value ids
 * and a free-text value. Every field may be null and has a plain getter and setter, and the
 * package-private constructor fills all four at once for PenaltyExpressionTO.
 */
package com.calrario.xtmcommon.tags.profile;

import java.io.Serializable;
import java.util.List;

public class PenaltyConditionTO implements Serializable {

    /**
     * Changing this id makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3143455026180851391L;

    private Long keyId;

    private OperatorEnum operator;

    private List<Long> valuesIds;

    private String value;

    public PenaltyConditionTO() {
    }

    // package private constructor, used by PenaltyExpressionTO
    PenaltyConditionTO(Long keyId, OperatorEnum operator, List<Long> valuesIds, String value) {
        // The list is stored by reference, not copied, so later changes by the caller show
        // through.
        this.keyId = keyId;
        this.operator = operator;
        this.valuesIds = valuesIds;
        this.value = value;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public void setOperator(OperatorEnum operator) {
        this.operator = operator;
    }

    public void setValuesIds(List<Long> valuesIds) {
        this.valuesIds = valuesIds;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getKeyId() {
        return keyId;
    }

    public List<Long> getValuesIds() {
        return valuesIds;
    }

    public OperatorEnum getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PenaltyConditionTO [keyId=" + keyId + ", operator=" + operator + ", valuesIds=" + valuesIds
                + ", value=" + value + "]";
    }
}
