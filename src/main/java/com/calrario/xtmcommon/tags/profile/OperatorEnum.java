/*
 * Comparison operators that test a string, or a list of strings, against a list of expected
 * strings. By default the two-argument match is true when any expected item satisfies apply(value,
 * item). Since apply defaults to false, a constant that overrides neither, such as the four
 * EXIST-style ones, never matches. By default the three-argument match is true when any value
 * matches, and it stops at the first hit; only IS_ONLY_IN reads tagsInTu. Each constant sets its
 * isValueFromProject flag through the constructor, and the substring operators report
 * isStringValueOperator as true.
 */
package com.calrario.xtmcommon.tags.profile;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public enum OperatorEnum {

	IS {
		@Override
		public boolean match(String value, List<String> expected) {
			return IS_IN.match(value, expected);
		}
	},
	IS_NOT {
		@Override
		public boolean match(String value, List<String> expected) {
			return IS_NOT_IN.match(value, expected);
		}
	},
	CONTAINS {
		@Override
		boolean apply(String value, String item) {
			// The argument order is reversed: the expected item must contain the value, so "ati"
			// matches "patient".
			return item.contains(value);
		}

        @Override
        public boolean isStringValueOperator() {
            return true;
        }
    },
	CONTAINS_NOT {
		@Override
		boolean apply(final String value, String item) {
			return !item.contains(value);
		}

		@Override
		public boolean match(final String value, List<String> expected) {
			boolean result = Iterables.all(expected, new Predicate<String>() {
				@Override
				public boolean apply(String item) {
					return CONTAINS_NOT.apply(value, item);
				}
			});
			return result;
		}

        @Override
        public boolean isStringValueOperator() {
            return true;
        }
	},
	STARTS_WITH {
		@Override
		boolean apply(String value, String item) {
			return item.startsWith(value);
		}

        @Override
        public boolean isStringValueOperator() {
            return true;
        }
	},
	ENDS_WITH {
		@Override
		boolean apply(String value, String item) {
			return item.endsWith(value);
		}

        @Override
        public boolean isStringValueOperator() {
            return true;
        }
	},
	IS_IN {
		@Override
		public boolean match(String value, List<String> expected) {
			boolean result = expected.contains(value);
			return result;
		}
	},
	IS_NOT_IN {
		@Override
		public boolean match(List<String> values, List<String> expected, int tagsInTu) {
			// A copy is made because retainAll changes its list, and the inputs may be immutable.
			// The result is true only if the two lists share no element. For example, [1, 3]
			// against [1] share 1, so the result is false; an empty values list gives true.
			ArrayList<String> commonElements = Lists.newArrayList(values);
			commonElements.retainAll(expected);
			boolean empty = commonElements.isEmpty();
			return empty;
		}

		@Override
		public boolean match(final String value, List<String> expected) {
			boolean result = !IS_IN.match(value, expected);
			return result;
		}
	},
    MATCH_PROJECT(true){
        @Override
        public boolean match(String value, List<String> expected) {
            return IS_IN.match(value, expected);
        }
    },
    MATCH_NOT_PROJECT(true){
        @Override
        public boolean match(List<String> values, List<String> expected, int tagsInTu) {
            // If either list is empty the result is true. Otherwise super.match runs the default
            // any-value loop, which calls this constant's own two-argument match. That gives true
            // when at least one value is missing from expected.
            if (values.isEmpty() || expected.isEmpty()) {
                return true;
            }
            return super.match(values, expected, tagsInTu);
        }

        @Override
        public boolean match(final String value, List<String> expected) {
            return IS_NOT_IN.match(value, expected);
        }
    },
	IS_ONLY_IN {
		@Override
		public boolean match(String value, List<String> expected) {
			throw new UnsupportedOperationException(
					"This operator works only for list of values. Method match(List<String>, List<String>) should be used instead.");
		}

		@Override
		public boolean match(List<String> values, List<String> expected, int tagsInTu) {
			// The call needs exactly one tag in the TU, equal sizes, and every expected item
			// present in values. With 4 values against 3 expected, the sizes differ and it fails
			// even though all 3 are present.
			boolean match = tagsInTu == 1 && values.size() == expected.size() && values.containsAll(expected);
			return match;
		}
	},
    THERE_ARE_MULTIPLE_MATCHES(true) {
        @Override
        public boolean match(final String value, List<String> expected) {
            return IS_IN.match(value, expected);
        }
    },
	EXIST_IN_PROJECT(true),
	NOT_EXIST_IN_PROJECT(true),
	EXISTS_IN_PROJECT(true),
	NOT_EXISTS_IN_PROJECT(true)
	;

    private final boolean isValueFromProject;

	OperatorEnum(boolean isValueFromProject) {
        this.isValueFromProject = isValueFromProject;
    }

    OperatorEnum() {
        this.isValueFromProject = false;
    }

	/**
	 * This returns false for an empty values list, since the loop never runs.
	 */
	public boolean match(List<String> values, List<String> expected, int tagsInTu) {
		boolean match = false;
		for (String value : values) {
			match = match(value, expected);
			if (match) {
				break;
			}
		}
		return match;
	}

	/**
	 * This returns false for an empty expected list. OperatorEnum.this makes the call dispatch to
	 * the constant's own apply.
	 */
	public boolean match(final String value, List<String> expected) {
		boolean result = Iterables.any(expected, new Predicate<String>() {
			@Override
			public boolean apply(String item) {
				return OperatorEnum.this.apply(value, item);
			}
		});
		return result;
	}

    boolean apply(String value, String item) {
        return false;
    }

    public boolean isValueFromProject() {
        return isValueFromProject;
    }

    public boolean isStringValueOperator() {
		return false;
	}
}
