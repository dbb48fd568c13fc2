/*
 * Verifies with jMock that ThreeArg.run and ThreeArg.check invoke only the branch chosen by the
 * flag: the second argument when true, the third when false, with check returning the chosen
 * supplier's value. Each test mocks both branches, states how often each may be called, calls the
 * method once and then confirms every expectation was met.
 */
package com.calrario.common.reflection;

import com.calrario.common.testutils.GeneralTestClass;

import java.util.function.Supplier;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.jmock.integration.junit4.JUnit4Mockery;
import org.junit.Assert;
import org.junit.Test;

public class ThreeArgTest extends GeneralTestClass{
	
	/**
	 * JUnit 4 creates a new test instance per test method, so each test gets a fresh mockery.
	 */
	Mockery mockery = new JUnit4Mockery();
	
	private final static String CHECK_1 = "check1";
	
	private final static String CHECK_2 = "check2";

	/**
	 * Test method for {@link ThreeArg#run(boolean, Runnable, Runnable)}.
	 * 
	 * Branch trueBranch. Flag is false.
	 * 
	 */
	@Test
	public void testThreeArgRunFalse() throws Exception {
		// jMock needs distinct names when two mocks share a type.
		Runnable runnable1 = mockery.mock(Runnable.class,"first");
		Runnable runnable2 = mockery.mock(Runnable.class,"second");
		mockery.checking(new Expectations() {
			{
				// With the flag false, only the second runnable may run, exactly once.
				exactly(1).of(runnable2).run();
				never(runnable1).run();
			}
		});
		ThreeArg.run(false, runnable1, runnable2);
		mockery.assertIsSatisfied();
	}

	/**
	 * Test method for {@link ThreeArg#run(boolean, Runnable, Runnable)}.
	 * 
	 * Branch trueBranch. Flag is true.
	 * 
	 */
	@Test
	public void testThreeArgRunTrue() throws Exception {
		Runnable runnable1 = mockery.mock(Runnable.class,"first");
		Runnable runnable2 = mockery.mock(Runnable.class,"second");
		mockery.checking(new Expectations() {
			{
				exactly(1).of(runnable1).run();
				never(runnable1).run();
			}
		});
		ThreeArg.run(true, runnable1, runnable2);
		mockery.assertIsSatisfied();
	}
	
	/**
	 * Test method for {@link ThreeArg#check(boolean, Supplier, Supplier)}.
	 * 
	 * Branch trueBranch. Flag is true.
	 * 
	 */
	@Test
	public void testThreeArgCheckTrue() {
		Supplier<String> check1 = mockery.mock(Supplier.class,"first");
		Supplier<String> check2 = mockery.mock(Supplier.class,"second");
		mockery.checking(new Expectations() {
			{
				exactly(1).of(check1).get();
				// The stubbed value lets the test confirm that check returns what the chosen
				// supplier produced.
				will(returnValue(CHECK_1));
				never(check2).get();
			}
		});
		String check = ThreeArg.check(true, check1, check2);
		mockery.assertIsSatisfied();
		Assert.assertEquals(CHECK_1,check);
	}
	
	/**
	 * Test method for {@link ThreeArg#check(boolean, Supplier, Supplier)}.
	 * 
	 * Branch trueBranch. Flag is false.
	 * 
	 */
	@Test
	public void testThreeArgCheckFalse() {
		Supplier<String> check1 = mockery.mock(Supplier.class,"first");
		Supplier<String> check2 = mockery.mock(Supplier.class,"second");
		mockery.checking(new Expectations() {
			{
				// oneOf means exactly one call, the same as exactly(1).
				oneOf(check2).get();
				will(returnValue(CHECK_2));
				never(check1).get();
			}
		});
		String check = ThreeArg.check(false, check1, check2);
		mockery.assertIsSatisfied();
		Assert.assertEquals(CHECK_2,check);
	}

}
