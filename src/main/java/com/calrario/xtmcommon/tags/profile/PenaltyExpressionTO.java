/*
 * A node in a penalty expression tree. A leaf wraps one PenaltyConditionTO; an inner node holds
 * child expressions to be combined with a JoinEnum. isPenaltyCondition tells the two apart only by
 * whether condition is non-null.
 */
package com.calrario.xtmcommon.tags.profile;

import java.io.Serializable;
import java.util.List;

public class PenaltyExpressionTO implements Serializable {

	private static final long serialVersionUID = 2880374140284281213L;

	private JoinEnum join;

	private List<PenaltyExpressionTO> expressions;

	private PenaltyConditionTO condition;

	public PenaltyConditionTO getCondition() {
		return condition;
	}

	public void setCondition(PenaltyConditionTO condition) {
		this.condition = condition;
	}

	/**
	 * All three fields stay null, so this node is neither a leaf nor a usable join until setters
	 * are called.
	 */
	public PenaltyExpressionTO() {
		this.join = null;
		this.expressions = null;
	}

	/**
	 * This builds a leaf; join and expressions stay null.
	 */
	public PenaltyExpressionTO(Long keyId, OperatorEnum operator, List<Long> valuesIds, String value) {
		this.condition = new PenaltyConditionTO(keyId, operator, valuesIds, value);
	}

	/**
	 * This builds a join node; condition stays null, so isPenaltyCondition returns false.
	 */
	public PenaltyExpressionTO(JoinEnum join, List<PenaltyExpressionTO> expressions) {
		this.join = join;
		this.expressions = expressions;
	}

	public void setJoin(JoinEnum join) {
		this.join = join;
	}

	public void setExpressions(List<PenaltyExpressionTO> expressions) {
		this.expressions = expressions;
	}

	public JoinEnum getJoin() {
		return join;
	}

	/**
	 * Returns the same object as getCondition, and null for join nodes.
	 */
	public PenaltyConditionTO asPenaltyConditionTO() {
		return this.condition;
	}

	public boolean isPenaltyCondition() {
		return this.condition != null;
	}

	public List<PenaltyExpressionTO> getExpressions() {
		return expressions;
	}

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PenaltyExpressionTO [join=");
        builder.append(join);
        builder.append(", expressions=");
        builder.append(expressions);
        builder.append(", condition=");
        builder.append(condition);
        builder.append("]");
        return builder.toString();
    }

}
