package com.calrario.common.themes;

import java.util.List;

/**
 * Interface for class that represent specific path provider. Path provider is a class that is responsible for generating path for
 * build in client themes. Path provider is implemented as interface as client theme for the new client can be special in terms of
 * directory structure
 */
public interface IXTMThemePathsProvider {

	/**
	 * Method returns image path for the image with a given id.
	 *
	 * @param imageId		image id
	 * @return              image path
	 */
	String getImagePath(String imageId);

	/**
	 * Method return path for css file. The css file is available only in client's theme directory. If the client's theme is not in
	 * use, the file from themes/_default directory is used
	 *
	 * @return css file relative path
	 */
	String getClientCssPath();

	/**
	 * Method return path for java script file. The java script file is available only in client's theme directory. If the client's
	 * theme is not in use, the file from themes/_default directory is used
	 *
	 * @return java script file relative path
	 */
	String getClientScriptPath();

	/**
	 * Method returns path for images managed from panel for a certain sub directory. The sub directory is specified by
	 * XTMThemeImagesSubDirectoriesEnum.getPath
	 *
	 * @param subDirPath images subdirectory
	 * @return        a list of file paths from the specificied sub directory
	 */
	List<String> getClientImagePaths(XTMThemeImagesSubDirectoriesEnum subDirPath);

	/**
	 * Method returns a full path (from the root of an application) of a jsp file - that is path is composed from the relation to an
	 * root of an theme composed by a specif theme provider. A certain theme providers can have different behavior - that is search
	 * on client's directory, first and then in default. The best advice is to check specific theme provider. () _default is a
	 * special directory for reuse a universal files - themes/_default/&lt;theme_number&gt;)
	 *
	 * @param jspPath    a jsp path defined by a creator
	 * @return full path to jsp file
	 */
	String getJspPath(String jspPath);

	/**
	 * Method returns a full path (from the root of an application) to the layoutName - appropriate jsp file is found in layout
	 * directory (&lt;theme_directory&gt;/layouts/&lt;layout_name&gt;.jsp)
	 *
	 * @param layoutName		layoutName of layout to find (file name without extension)
	 * @return path to layouts from the theme root
	 */
	String getLayoutPath(String layoutName);

	/**
	 * Method returns a context of jsp that is no longer a full path from the root of an application or the full path can consists of
	 * two parts - full path from the root of an application // context (first part is path from the root, and the second details on
	 * a specific file searched within a location resulting from the first part)
	 *
	 * @param jspPath    jspPath
	 * @return JSP path context
	 */
	String getJspContextPath(String jspPath);

	/**
	 * Method return path for document with a given id.
	 *
	 * @param documentId        document id
	 * @return							document path
	 */
	String getDocumentPath(String documentId);

	/**
	 * Method if the theme provided to the client is the client's theme and not the default theme
	 * @return 	true if the theme provided to the client is the client theme, otherwise false
	 */
	boolean isClientThemeAvailable();

	/**
	 * Method if the theme provided to the client contains client's logo
	 * @return 	true if the theme contains client's logo
	 */
	boolean isClientLogoAvailable();

}
