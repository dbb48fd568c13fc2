/*
 * An LQA error; LQAHierarchyErrorTO adds its sub-errors.
 */
package com.calrario.xtmcommon.lqa.to;

public class LQAErrorTO {
}
