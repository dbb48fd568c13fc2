/*
 * Lets tests use a Registry without any configuration file. getTestRegistry builds one through the
 * package-private constructor, which reads nothing, and addContext registers contexts directly
 * through contextReady. process() is never called, so the registry holds exactly the contexts
 * added.
 */
package com.calrario.common.cfg;

/**
 * This is the test registry.
 */
public class TestRegistry
{
	/**
	 * Get test registry instance. This instance is empty and no contexts will be provided.
	 * 
	 * @return test instance of key registry
	 */
	public static Registry getTestRegistry()
	{
		// special constructor does not require input file to exists
		Registry registry = new Registry("null\\\\registry.xml");
		return registry;		
	}	
	
	/**
	 * Add context specified with parameters to test registry instance with specified name.
	 * 
	 * @param registry The registry that we want to add context to
	 * @param id Name of the context
	 * @param ctx The context we want to add
	 * */
	public static void addContext(Registry registry, String id, IRegistryContext ctx)
	{
		// Adding a context with an id already present replaces the earlier one.
		registry.contextReady(id, ctx);
	}
}
