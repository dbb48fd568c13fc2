/*
 * Signals that a registry lookup found no value for a key, or found a value of another type, and
 * builds a message naming the context that was searched. Both constructors render the context
 * through displayContext and also keep the context object, so handlers can read it back with
 * getRegistryContext.
 */
package com.calrario.common.cfg;

public class NotFoundException extends Exception
{
	/**
	 * SerialVersionUID.
	 */
	private static final long serialVersionUID = 3372656255300628037L;

	/**
	 * May be null. Only the message text guards against a null context, not this field.
	 */
	private final IRegistryContext ctx;

	/**
	 * Constructs an {@link NotFoundException} for a value identified by the key that does not exist in the given context.
	 * 
	 * @param ctx The {@link IRegistryContext} in which the value was searched.
	 * @param type The name of the type of the value that could not be found.
	 * @param value The identifier of the value that could not be found.
	 */
	public NotFoundException(IRegistryContext ctx, final String type, final String value)
	{
		super(type + " value \"" + value + "\" does not exist in the current registry context: " + displayContext(ctx) + ".");
		this.ctx = ctx;
	}

	/**
	 * Constructs an {@link NotFoundException} for a value whose type differs from the expected one.
	 * 
	 * @param ctx The {@link IRegistryContext} in which the value was searched.
	 * @param expectedType The type of the value expected according to requested method in the current context.
	 * @param foundType The type of the value found in the current context.
	 * @param value The identifier of the value.
	 */
	protected NotFoundException(IRegistryContext ctx, final String expectedType, final String foundType, final String value)
	{
		super("Value \"" + value + "\" is not of type " + expectedType + " in the current registry context " + displayContext(ctx) + ". Actual value type is " + foundType + ".");
		this.ctx = ctx;
	}

	/**
	 * Handles a null context with a fixed phrase. Otherwise it calls getContextId and
	 * getContextPath once, during construction, so the message reflects the context as it was when
	 * the exception was created.
	 */
	private static String displayContext(IRegistryContext ctx)
	{
		String result;
		if (ctx == null) {
			result = "requested registry context is null";
		} else {
			result = "(context ID: " + ctx.getContextId() + ", context path: " + ctx.getContextPath() + ")";
		}

		return result;
	}

	/**
	 * Returns the {@link IRegistryContext} in which the value was searched.
	 * 
	 * @return The {@link IRegistryContext}, may be <code>null</code>.
	 */
	public IRegistryContext getRegistryContext()
	{
		return this.ctx;
	}
}
