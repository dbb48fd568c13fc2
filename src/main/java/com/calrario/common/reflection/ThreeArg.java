/*
 * The conditional operator for actions and values: runs or evaluates only the branch that the
 * flag chooses.
 */
package com.calrario.common.reflection;

import java.util.function.Supplier;

public class ThreeArg {

	public static void run(boolean flag, Runnable trueBranch, Runnable falseBranch) {
		if (flag) {
			trueBranch.run();
		} else {
			falseBranch.run();
		}
	}

	public static <T> T check(boolean flag, Supplier<T> trueBranch, Supplier<T> falseBranch) {
		return flag ? trueBranch.get() : falseBranch.get();
	}
}
