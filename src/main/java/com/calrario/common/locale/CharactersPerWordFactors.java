package com.calrario.common.locale;

/** 
* Class to hold XTM Words count factors (number of characters per word) for XTM coded languages.
*/
public class CharactersPerWordFactors {

	/**
	 * Default Number of characters per word for zhcn 
	 */
	public static final double ZHCN_DEFAULT = 2.8;	
	
	/**
	 * Default Number of characters per word for zhtw
	 */
	public static final double ZHTW_DEFAULT = 2.8;
	
	/**
	 * Default Number of characters per word for zhhk
	 */
	public static final double ZHHK_DEFAULT = 2.8;
	
	/**
	 * Default Number of characters per word for jajp
	 */
	public static final double JAJP_DEFAULT = 3.0;
	
	/**
	 * Default Number of characters per word for kokr
	 */
	public static final double KOKR_DEFAULT = 3.3;
	
	/**
	 * Default Number of characters per word for thth
	 */
	public static final double THTH_DEFAULT = 6.0;
}
