/*
 * Tests each feature check with boundary and below-minimum versions. A value equal to the minimum
 * must pass, and a value just under it must fail. Three-part version strings must fail because
 * they cannot be parsed as a float.
 */
package com.calrario.common.systemversion;

import org.junit.Assert;
import org.junit.Test;

public class XTMVersionCheckerTest {

	@Test
	public void testCanChangeWorkflowStatePositive1() {
		// Exactly 8.0 passes because the check uses >=, not >.
		Assert.assertTrue(XTMVersionChecker.canChangeWorkflowState("8.0"));
	}

	@Test
	public void testCanChangeWorkflowStatePositive2() {
		// 8.95 is above 8.0 numerically, so the rollback check allows it.
		Assert.assertTrue(XTMVersionChecker.canChangeWorkflowState("8.95"));
	}

	@Test
	public void testCanChangeWorkflowStateNegative1() {
		Assert.assertFalse(XTMVersionChecker.canChangeWorkflowState("7.9"));
	}

	@Test
	public void testCanChangeWorkflowStateNegative2() {
		// "7.9.123" is not a valid float, so false comes from the parse failure, not from the
		// comparison.
		Assert.assertFalse(XTMVersionChecker.canChangeWorkflowState("7.9.123"));
	}

	@Test
	public void testCanCheckWorkflowConfirmationStatusPositive1() {
		Assert.assertTrue(XTMVersionChecker.canCheckWorkflowConfirmationStatus("8.6"));
	}

	@Test
	public void testCanCheckWorkflowConfirmationStatusPositive2() {
		Assert.assertTrue(XTMVersionChecker.canCheckWorkflowConfirmationStatus("9.1"));
	}

	@Test
	public void testCanCheckWorkflowConfirmationStatusNegative1() {
		Assert.assertFalse(XTMVersionChecker.canCheckWorkflowConfirmationStatus("8.5"));
	}

	@Test
	public void testCanCheckWorkflowConfirmationStatusNegative2() {
		// The parse failure, not the 8.5 prefix, makes this false.
		Assert.assertFalse(XTMVersionChecker.canCheckWorkflowConfirmationStatus("8.5.123"));
	}

	@Test
	public void testHasNewConsistencyChecksPositive1() {
		Assert.assertTrue(XTMVersionChecker.hasNewConsistencyChecks("8.8"));
	}

	@Test
	public void testHasNewConsistencyChecksPositive2() {
		Assert.assertTrue(XTMVersionChecker.hasNewConsistencyChecks("9.1"));
	}

	@Test
	public void testHasNewConsistencyChecksNegative1() {
		// 8.75 is below 8.8 numerically, even though its fractional digits "75" look larger than
		// "8".
		Assert.assertFalse(XTMVersionChecker.hasNewConsistencyChecks("8.75"));
	}

	@Test
	public void testHasNewConsistencyChecksNegative2() {
		Assert.assertFalse(XTMVersionChecker.hasNewConsistencyChecks("8.75.123"));
	}
}
