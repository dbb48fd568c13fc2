/*
 * Boolean joins for combining condition results. The first constructor value is the identity of
 * operate (true for AND, false for OR). The second is the operand value that fixes the result
 * whatever follows (false for AND, true for OR).
 */
package com.calrario.xtmcommon.tags.profile;

public enum JoinEnum {
    AND(true, false) {
        @Override
        public boolean operate( boolean a, boolean b ) {
            return a && b;
        }
    },
    OR(false, true) {
        @Override
        public boolean operate( boolean a, boolean b ) {
            return a || b;
        }
    };

    private final boolean initialValue;
    private final boolean breakValue;

    JoinEnum( boolean initialValue, boolean breakValue ) {
        this.initialValue = initialValue;
        this.breakValue = breakValue;
    }

    public boolean getInitialValue() {
        return initialValue;
    }

    public boolean getBreakValue() {
        return breakValue;
    }

    public abstract boolean operate( boolean a, boolean b );
}
