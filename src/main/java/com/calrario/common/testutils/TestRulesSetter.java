/*
 * JUnit rule that writes the start, the end and the duration of each test to a stream.
 */
package com.calrario.common.testutils;

import java.io.PrintStream;

import org.junit.rules.TestWatcher;
import org.junit.runner.Description;

public class TestRulesSetter extends TestWatcher {

	private final PrintStream out;
	private long start;

	public TestRulesSetter(PrintStream out) {
		this.out = out;
	}

	@Override
	protected void starting(Description description) {
		start = System.currentTimeMillis();
		out.println("Starting test " + description.getDisplayName());
	}

	@Override
	protected void finished(Description description) {
		out.println("Finished test " + description.getDisplayName() + " in " + (System.currentTimeMillis() - start) + " ms");
	}
}
