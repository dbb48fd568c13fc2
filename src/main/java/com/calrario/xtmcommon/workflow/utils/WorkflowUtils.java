/*
 * Static helpers for workflow steps. Some split a step name into its text and trailing number, and
 * some build a name back from those parts. Others list step types by filter or decide whether a
 * step type blocks going backward. STEP_NAME_REG_EXP is the one pattern shared by
 * parseStepNameAndOrderNumber, getStepRealName and getStepNumber. getStepNameByParsing feeds the
 * result of parseStepNameAndOrderNumber into getStepName. There is no mutable state, and the
 * private constructor stops instances.
 */
package com.calrario.xtmcommon.workflow.utils;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.workflow.WorkflowStepType;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkflowUtils {

    // Step name followed by an optional trailing order number.
    private static final Pattern STEP_NAME_REG_EXP = Pattern.compile("^(.+?)(\\p{N}*)$");

    /**
     * Types in this list are never backward blocking, and this check runs first in
     * obtainBackwardBlocking.
     */
    public static final List<WorkflowStepType> NO_BACKWARD_BLOCKING_STEP_TYPES = ImmutableList
            .of(WorkflowStepType.AUTOMATIC_ACTIONS, WorkflowStepType.OUTER_AUTOMATIC);

    /**
     * Types in this list are always backward blocking.
     */
    public static final List<WorkflowStepType> BACKWARD_BLOCKING_STEP_TYPES = ImmutableList
            .of(WorkflowStepType.OUTER_MANUAL);

    private WorkflowUtils() {

    }

    /**
     * Returns step name based on step reference name and order number.
     */
    public static String getStepName(String stepReferenceName, Integer orderNumber) {
        // Starting from "" means a null or empty reference name gives only the number, or "" when
        // the number is also null.
        String result = "";

        if (!TextUtils.isEmpty(stepReferenceName)) {
            result = stepReferenceName;
        }

        if (orderNumber != null) {
            // Plain concatenation with no separator, so "Review" with 2 gives "Review2".
            result += orderNumber;
        }

        return result;
    }

    /**
     * Builds the step name from a step name and order number, parsing the trailing number off the
     * step name when no order number is given, so that the number does not appear twice.
     */
    public static String getStepNameByParsing(String stepName, Integer orderNumber) {
        String result = "";

        // If both arguments are null, the tuple holds two nulls and getStepName returns "". For "
        // testName2_2" with null, the parts are "testName2_" and 2, which rejoin to "testName2_2".
        Tuple<String, Integer> tuple = parseStepNameAndOrderNumber(stepName, orderNumber);

        if (tuple != null) {
            result = getStepName(tuple.getLeft(), tuple.getRight());
        }

        return result;
    }

    /**
     * If an order number is given, the step name is kept as it is; otherwise the trailing number is
     * split off the step name and returned as the order number. The step name is trimmed in both
     * cases.
     */
    public static Tuple<String, Integer> parseStepNameAndOrderNumber(String stepName, Integer orderNumber) {
        Tuple<String, Integer> result = null;

        String resultStepName = null;
        Integer resultOrderNumber = null;

        // A given order number wins, and the name is kept whole without stripping its digits. So
        // "test22" with 2 stays "test22".
        if (orderNumber != null) {
            resultStepName = stepName;
            resultOrderNumber = orderNumber;
        } else if (!TextUtils.isEmpty(stepName)) {

            Matcher stepNameMatcher = STEP_NAME_REG_EXP.matcher(stepName);
            // For a non-empty string this anchored pattern always matches, since the second group
            // may be empty. That makes group(1) safe to call.
            stepNameMatcher.find();

            resultStepName = stepNameMatcher.group(1);
            String numberStr = stepNameMatcher.group(2);

            // The group is empty when the name has no trailing digits, and the order number then
            // stays null. A digit run beyond Integer range, or a number character that is not a
            // decimal digit, makes Integer.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(numberStr)) {
                resultOrderNumber = Integer.valueOf(numberStr);
            }
        }

        if (resultStepName != null) {
            // Trimming after the split drops the space before the number, so "testName 1" gives
            // "testName". It also drops leading spaces in both branches.
            resultStepName = resultStepName.trim();
        }

        result = new Tuple<>(resultStepName, resultOrderNumber);

        return result;
    }

    /**
     * Returns all step types, leaving out outer steps and automatic steps unless included.
     */
    public static List<WorkflowStepType> obtainStepTypes(final boolean includeOuter, final boolean includeAuto) {
        // Copies all enum values in declaration order into a mutable list, so iterator.remove does
        // not touch the values array.
        final List<WorkflowStepType> stepTypes = Lists.newArrayList(WorkflowStepType.values());

        // When both flags are true, no filtering is needed.
        if (!includeOuter || !includeAuto) {

            for (Iterator<WorkflowStepType> iterator = stepTypes.iterator(); iterator.hasNext();) {
                WorkflowStepType stepType = iterator.next();

                // A type that is both outer and automatic is removed by this first branch when
                // outer types are excluded. With includeOuter false and includeAuto true, internal
                // automatic types are kept.
                if (!includeOuter && !stepType.isInternal()) {
                    iterator.remove();
                    continue;
                } else if (!includeAuto && stepType.isAutomatic()) {
                    iterator.remove();
                    continue;
                }
            }
        }

        return stepTypes;
    }

    /**
     * Step types that are neither always nor never backward blocking use the fallback; false when
     * the fallback is null.
     */
    public static Boolean obtainBackwardBlocking(final WorkflowStepType stepType, Boolean fallback) {
        // The false default covers a null fallback. A type listed in both lists would be false,
        // because the no-blocking list is checked first.
        Boolean result = false;

        if (NO_BACKWARD_BLOCKING_STEP_TYPES.contains(stepType)) {
            result = false;
        } else if (BACKWARD_BLOCKING_STEP_TYPES.contains(stepType)) {
            result = true;
        } else if (fallback != null) {
            result = fallback;
        }

        return result;
    }

    /**
     * Returns the step name without its trailing number, e.g. "Step" for Step2.
     */
    public static String getStepRealName(String stepName) {
        String realStepName = "";

        if (stepName != null) {
            Matcher matcher = STEP_NAME_REG_EXP.matcher(stepName);
            // An empty string does not match, since the first group needs one character, so "" is
            // returned. Unlike parseStepNameAndOrderNumber, no trim is done, so "Step 2" gives
            // "Step ".
            if (matcher.find()) {
                realStepName = matcher.group(1);
            }
        }

        return realStepName;
    }

    /**
     * Returns the trailing number of the step name, e.g. "2" for Step2.
     */
    public static String getStepNumber(String stepName) {
        String stepNumber = "";

        if (stepName != null) {
            Matcher matcher = STEP_NAME_REG_EXP.matcher(stepName);
            if (matcher.find()) {
                // The digits are returned as text and not parsed, so no overflow can occur here.
                // For a name without trailing digits, such as "Step", this returns "".
                stepNumber = matcher.group(2);
            }
        }

        return stepNumber;
    }

}
