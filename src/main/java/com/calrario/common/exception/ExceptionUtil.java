/*
 * Builds text descriptions of exceptions and of the current call stack for logs and user messages,
 * and rethrows checked exceptions unchecked. Most formatters append the string from
 * ThreadParametersCollector when it is non-null, so output carries the calling thread's
 * parameters. Stack filtering relies on class-name prefixes: frames are kept while they belong to
 * com.calrario or support. packages, and getXTMStackPart is the shared helper that renders them as
 * Name(method:line). getStackTrace(Throwable) combines that short form with the full JDK trace and
 * any chained SQL exceptions found by checkIfSQLException.
 */
package com.calrario.common.exception;

import com.google.common.collect.Lists;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.datetime.SimpleDataFormatter;
import com.calrario.common.parameterscollector.ThreadParametersCollector;
import com.calrario.common.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.JDBCException;

public class ExceptionUtil {

	/**
	 * Output is the message, " ->" and up to six project frames on one line, the thread parameters
	 * if any, a newline, the full printStackTrace text, then the traces of up to three
	 * SQLExceptions chained through getNextException.
	 */
	public static String getStackTrace(final Throwable t) {
		String stack = "";
		StringWriter sw = new StringWriter();

		if (t != null)
			sw.append(t.getMessage()).append(" ->").append(getXTMStackPart(t, 5, false, true));

		String params = ThreadParametersCollector.getInstance().getParametersDTOStr();

		if (params != null)
			sw.append(" --- ").append(params);

		sw.append("\n");

		PrintWriter pw = new PrintWriter(sw);

		if (t != null)
			t.printStackTrace(pw);

		// Any failure while digging out SQL details is written into the output text instead of
		// propagating to the caller.
		try {
			SQLException sqlException = checkIfSQLException(t);
			if (sqlException != null) {

				for (int i = 0; i < 3; i++) {
					SQLException nextException = sqlException.getNextException();
					if (nextException == null)
						break;
					nextException.printStackTrace(pw);
					sqlException = nextException;
				}
			}
		} catch (Throwable e) {
			pw.write("Cannot get sql exception" + e);
		}

		pw.flush();
		stack += sw.toString();

		return stack;
	}

	/**
	 * extracts a SQLException from the provided exception or its causes
	 * 
	 * @param t
	 *            Throwable
	 * @return SQLException
	 */
	private static SQLException checkIfSQLException(Throwable t) {
		// Candidates are t and its causes, at most ten levels deep. The walk stops after adding
		// the first cause whose class is outside com.calrario, so a foreign exception wrapped by
		// project code is still checked but its own causes are not. The first candidate that is an
		// SQLException, or a Hibernate JDBCException holding one, is returned; otherwise null.
		SQLException sqlException = null;
		List<Throwable> checkToBeSQLException = Lists.newArrayList();

		checkToBeSQLException.add(t);

		for (int i = 0; i < 10; i++) {
			Throwable cause = t.getCause();
			if (cause == null)
				break;
			checkToBeSQLException.add(cause);
			t = cause;

			if (!cause.getClass().getName().startsWith("com.calrario"))
				break;
		}

		for (Throwable throwable : checkToBeSQLException) {
			if (throwable instanceof SQLException) {
				sqlException = (SQLException) throwable;
				break;
			} else if (throwable instanceof JDBCException) {
				sqlException = ((JDBCException) throwable).getSQLException();
				break;
			}
		}
		return sqlException;
	}

	/**
	 * Appends the thread parameters to the given message
	 * 
	 * @param message
	 *            a message containing errors
	 * 
	 * @return
	 */
	public static String getStackTrace(String message) {
		String params = ThreadParametersCollector.getInstance().getParametersDTOStr();

		StringBuilder stack = new StringBuilder();
		stack.append(message);

		if (params != null)
			stack.append("  ---  ").append(params);

		return stack.toString();
	}

	/**
	 * Def of the same method but with short thread name 
	 * @param message
	 * @return
	 */
	public static String getStackTraceWithShortThreadInfo(String message) {
		String params = ThreadParametersCollector.getInstance().getParametersDTOShortStr();

		StringBuilder stack = new StringBuilder();
		stack.append(message);

		if (params != null)
			stack.append("  ---  ").append(params);

		return stack.toString();
	}

	public static String getStackTrace(String message, final Throwable t) {
		String stack = message + "\n";
		stack += getStackTrace(t);

		return stack;
	}

	public static String getShortStackTrace(Throwable t) {
		return getShortStackTrace("", t);
	}

	/**
	 * Get short stack trace for specified exception
	 * 
	 * @param message
	 *            additional message for stack trace
	 * 
	 * @param t
	 *            Throwable for which to get stask track
	 * 
	 * @return stack trace
	 */
	public static String getShortStackTrace(String message, final Throwable t) {
		return getShortStackTrace(message, t, false);
	}

	/**
	 * Gets the calls of interest from the throwable in the same line.
	 * 
	 * @param message
	 * @param t
	 * @return
	 */
	public static String getVeryShortStackTrace(String message, final Throwable t) {
		return message + "---> " + getXTMStackPart(t, 5, false, true);
	}

	/**
	 * Get short stack trace for specified exception
	 * 
	 * @param message
	 *            additional message for stack trace
	 * 
	 * @param t
	 *            Throwable for which to get stask track
	 * 
	 * @param showInOneLine
	 *            if true the stack is printed in one lie
	 * 
	 * @return stack trace
	 */
	public static String getShortStackTrace(String message, final Throwable t, boolean showInOneLine) {
		StringBuilder builder = new StringBuilder();

		// Throwable.toString already includes the message, so it usually appears twice, and the
		// caller's message follows "SHORT MESSAGE" with no space. At most five top frames are
		// added, from any package, each on its own line unless showInOneLine is set.
		builder.append(t.toString()).append(" ").append(t.getMessage()).append(" (SHORT MESSAGE").append(message).append(") \n");

		String params = ThreadParametersCollector.getInstance().getParametersDTOStr();
		if (params != null)
			builder.append(params).append("\n");

		StackTraceElement stack[] = t.getStackTrace();

		// even if the stack has less items than 5 is ok
		for (int i = 0; i < Math.min(5, stack.length); i++) {
			if (stack[i] == null)
				break;

			builder.append(stack[i]).append(showInOneLine ? "" : "\n");
		}

		return builder.toString();
	}

	/**
	 * Gets XTM stack trace
	 * 
	 * @param t
	 * @return
	 */
	public static String getXTMStackTrace(final Throwable t) {
		StringBuilder builder = new StringBuilder();

		String params = ThreadParametersCollector.getInstance().getParametersDTOStr();
		if (params != null)
			builder.append(params).append("\n");

		// Unlike getXTMStackPart, this has no length limit and includes com.calrario.common frames;
		// it stops at the first frame outside com.calrario and support., so frames below a library
		// call are not shown.
		StackTraceElement stack[] = t.getStackTrace();

		for (StackTraceElement aStack : stack) {
			if (aStack == null) {
				break;
			}
			if (!aStack.getClassName().startsWith("com.calrario") &&
					!aStack.getClassName().startsWith("support.")) {
				break;
			}
			String filename = TextUtils.getCapitalPartOfName(aStack.getFileName());
			builder.append(filename).append("(").append(aStack.getMethodName()).append(":").append(aStack.getLineNumber()).append(")").append("\n");
		}

		return builder.toString();
	}
	
	/**
	 * Renders the leading run of project frames as Name(method:line). Scanning stops at the first
	 * frame outside com.calrario and support.; with includeCommonPackage false, com.calrario.common
	 * frames are skipped and not counted. Because the limit test is addedLines > length, length 5
	 * lets six frames through: the test runs before the sixth append with addedLines at 5.
	 */
	private static String getXTMStackPart(final Throwable t, int length, boolean includeCommonPackage, boolean showInOneLine) {
		StringBuilder builder = new StringBuilder();
		int addedLines = 0;
		
		StackTraceElement stack[] = t.getStackTrace();

		for (StackTraceElement aStack : stack) {
			String className = aStack.getClassName();
			if (aStack == null) {
				break;
			}
			if (!className.startsWith("com.calrario") && 
					!aStack.getClassName().startsWith("support.")) {
				break;
			}
			if (addedLines > length) {
				break;
			}
			if (!includeCommonPackage && 
					className.startsWith("com.calrario.common")) {
				continue;
			}
			String filename = TextUtils.getCapitalPartOfName(aStack.getFileName());
			builder.append(filename)
				   .append("(")
				   .append(aStack.getMethodName())
				   .append(":")
				   .append(aStack.getLineNumber())
				   .append(")")
				   .append(showInOneLine ? "" : "\n");
			addedLines++;
		}
		
		return builder.toString();
	}

	/**
	 * Gets the stack from this thread - WHERE the getCurrentStack has been
	 * called from.
	 */
	public static String getCurrentThreadStack() {
		return getCurrentThreadStack(null, false);
	}

	/**
	 * Gets the stack from this thread - WHERE the method got called from
	 * 
	 * @param message
	 *            additional message added to the beginning of the stack
	 * 
	 * @return current thread stack
	 */
	public static String getCurrentThreadStack(String message) {
		return getCurrentThreadStack(message, false);
	}

	/**
	 * Gets the stack from this thread - WHERE the method got called from
	 * 
	 * @param message
	 *            additional message added to the beginning of the stack
	 * 
	 * @param prettyPrint
	 *            specifies should the stack be printed in pretty format
	 * 
	 * @return current thread stack
	 */
	public static String getCurrentThreadStack(String message, boolean prettyPrint) {
		StringBuilder builder = new StringBuilder();
		String lineSeparator = prettyPrint ? "\n" : "";
		String tabSeparator = prettyPrint ? "\t" : "";

		// preamble of stack
		builder.append("(CURRENT STACK): ").append(lineSeparator).append(message == null ? "" : message + " " + lineSeparator);

		// The new Throwable records the stack from here, so this method and any overload that
		// called it are the first frames and appear in the output; only the top 25 frames are
		// examined.
		StackTraceElement stack[] = new Throwable().getStackTrace();

		for (int i = 0; i < Math.min(25, stack.length); i++) {
			if (stack[i] == null) {
				continue;
			}
			
			// Uses contains rather than startsWith for com.calrario, and unlike the other filters
			// it skips non-matching frames instead of stopping at them.
			if (stack[i].getClassName().contains("com.calrario") ||
					stack[i].getClassName().startsWith("support."))
				builder.append(tabSeparator).append(stack[i].getFileName())
						.append(":")
						.append(stack[i].getMethodName())
						.append("()")
						.append(":")
						.append(stack[i].getLineNumber())
						.append(", ").append(lineSeparator);
		}

		return builder.toString();
	}

	/**
	 * Gets String describing error that can be presented in the interface
	 * 
	 * @param t
	 * @return String
	 * 
	 */
	public static String getErrorForInterface(Throwable t) {

		StringBuilder builder = new StringBuilder();
		IDataFormatter dataFormatter = SimpleDataFormatter.buildDefault();

		// Output is a timestamp from the default SimpleDataFormatter, the message, and the direct
		// cause's message after " - "; deeper causes are not shown.
		builder.append(dataFormatter.formatSystemDateWithTime(new Date()));
		builder.append(" ");
		builder.append(t.getMessage());

		if (t.getCause() != null) {
			builder.append(" - ");
			builder.append(t.getCause().getMessage());
		}

		return builder.toString();
	}

	/**
	 * Throws any Throwable, checked or not, without a throws clause: sneakyThrow0's type parameter
	 * is inferred as RuntimeException here, and the unchecked cast is erased at run time. The
	 * return statement is never reached; the RuntimeException return type lets a call be written
	 * as throw sneakyThrow(e) so the compiler sees the path end. A null argument gives a
	 * NullPointerException.
	 */
	public static RuntimeException sneakyThrow(Throwable wrappedException) {
		if (wrappedException == null) {
			throw new NullPointerException();
		}

		sneakyThrow0(wrappedException);
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void sneakyThrow0(Throwable wrappedException) throws T {
		throw (T) wrappedException;
	}
	
	public static String getXTMStackPartWithCause(Throwable ex) {
		return getXTMStackPartWithCause(ex, false);
	}
	
	/**
	 * Gets xtm stack part together with parent exception
	 * @param ex
	 * @param showInOneLine
	 * @return
	 */
	public static String getXTMStackPartWithCause(Throwable ex, boolean showInOneLine) {
		// Both parts use length 5 and include com.calrario.common frames; the cause's toString and
		// frames come before those of ex itself.
		StringBuilder result = new StringBuilder();
		int length = 5;
		
		if (ex.getMessage() != null) {
			result.append(ex.getMessage()).append(showInOneLine ? " " : "\n");
		}
		Throwable cause = ex.getCause();
		if (cause != null) {
			result.append(cause).append(" ")
				  .append(getXTMStackPart(cause, length, true, showInOneLine)).append(" ");
		}
		
		result.append(getXTMStackPart(ex, length, true, showInOneLine));
		
		return result.toString();
	}
	
	/**
	 * Prefix for any kind of error
	 * @param clazz
	 * @return
	 */
	public static String getErrorPrefix(Class<?> clazz) {
		// Class.toString adds "class " or "interface ", so ExceptionUtil.class gives "ERROR from
		// class com.calrario.common.exception.ExceptionUtil.".
		String result = "ERROR from " + clazz + ".";
		
		return result;
	}
}
