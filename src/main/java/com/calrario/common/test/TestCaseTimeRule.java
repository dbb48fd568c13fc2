/*
 * JUnit rule that logs a start line before each test and an end line with its duration after it,
 * both tagged with the test's class and method name.
 */
package com.calrario.common.test;

import com.calrario.common.XTMLogger;

import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Use to print test case execution time in logs.
 * 
 */
public class TestCaseTimeRule extends ExternalResource {
  private XTMLogger logger;
  private String test;
  private long startTime;
  private static final String START_TAG = "[JUNIT START]";
  private static final String END_TAG = "[JUNIT END]";

  public TestCaseTimeRule(final XTMLogger logger) {
    this.logger = logger;
  }

  @Override
  protected void before() throws Throwable {
    this.startTime = System.currentTimeMillis();
    this.logger.info(START_TAG + " " + this.test);
  }

  @Override
  protected void after() {
    long total = System.currentTimeMillis() - this.startTime;
    // The duration is truncated to whole seconds: 2999 ms is logged as 2s.
    total = TimeUnit.MILLISECONDS.toSeconds(total);
    this.logger.info(END_TAG + " " + this.test + ", duration: " + total + "s");
  }

  @Override
  public Statement apply(final Statement base, final Description description) {
    // Stores the test name before super.apply wraps the statement, so before and after can log it.
    // Until apply runs, test is null.
    this.test = description.getClassName() + "." + description.getMethodName();
    return super.apply(base, description);
  }

}
