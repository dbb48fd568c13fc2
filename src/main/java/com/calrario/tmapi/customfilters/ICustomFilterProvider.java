package com.calrario.tmapi.customfilters;

import java.io.Serializable;
import java.util.List;

/**
 * Provides custom filter definition files and the location of custom filter libraries.
 */
public interface ICustomFilterProvider extends Serializable {
	/**
	 * 
	 * @return list of file which define filters for custom format.
	 */
	List<String> getCustomFilterDefinitionFiles();
	
	/**
	 * This path point to directory where custom filter libraries can be found.
	 * @return path to the custom filter libraries directory
	 */
	String getJarsPath();
}
