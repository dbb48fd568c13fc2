/*
 * Resolves the paths at which theme resources are served: CSS, scripts, images, JSP tiles, layouts
 * and documents. Each one comes from the client-specific theme directory when it exists there, and
 * from the default theme otherwise. The constructor scans the specific theme directory on disk
 * once and records availability flags and lists of file names. The getters only read that cached
 * state, so files added to disk later are not seen. Image lookups combine the default image map,
 * keyed by id, with the client image lists for each subdirectory.
 */
package com.calrario.common.themes;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FileUtilsWrapper;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.stream.Stream;

public class XTMThemeSimplePathsProvider implements IXTMThemePathsProvider {
	
	private static XTMLogger logger = new XTMLogger(XTMThemeSimplePathsProvider.class);

	/**
	 * Keyed by subdirectory, then by image id. getImagePath looks in MAIN before PAGES, so an id
	 * present in both resolves as a MAIN image.
	 */
	private Map<XTMThemeImagesSubDirectoriesEnum, Map<String, String>> defaultImagesPaths;
	/**
	 * May be null; getClientImagePaths and getClientImagePath both check for that before reading
	 * it.
	 */
	private Map<XTMThemeImagesSubDirectoriesEnum, List<String>> clientImagesPaths;
	private List<String> jspPaths;
	private List<String> layoutPaths;
	private List<String> documents;
	private String relDefaultThemePath;
	private String relSpecificThemePath;
	private String specificThemePath;
	private String specificWebappDir;
	private String baseSpecificThemePath;
	private String baseDefaultThemePath;
	private String cssFileName;
	private String scriptsFileName;
	private boolean mainImagesAvailable;
	private boolean pagesImagesAvailable;
	private boolean cssAvailable;
	private boolean jspAvailable;
	private boolean layoutAvailable;
	private boolean documentsAvailable;
	private boolean scriptsAvailable;

	public static final String THEME_MANAGER_DEFAULT_DIR   		= "themes";
	public static final String DEFAULT_CSS_PATH				= "/css/";
	public static final String DEFAULT_SCRIPTS_PATH				= "/scripts/";
	public static final String DEFAULT_JSP_PATH 			= File.separator + "tiles" + File.separator;
	public static final String DEFAULT_LAYOUT_PATH 			= File.separator + "layouts" + File.separator;
	public static final String DOCUMENTS_DIRECTORY  		= "/documents/";
	public static final String THEME_MANAGER_CSS_FILE_NAME 	= "theme.css";
	public static final String THEME_MANAGER_SCRIPTS_FILE_NAME 	= "theme.js";
	public static final String JSP_EXT						= "jsp";

	public XTMThemeSimplePathsProvider(Map<XTMThemeImagesSubDirectoriesEnum, Map<String, String>> defaultImagesPaths, Map<XTMThemeImagesSubDirectoriesEnum, List<String>> clientImagesPaths, String relDefaultThemePath, String baseDefaultThemePath, String relSpecificThemePath, String baseSpecificThemePath, String specificWebappDir){
		
		this.baseSpecificThemePath = baseSpecificThemePath;
		this.baseDefaultThemePath = baseDefaultThemePath;
		this.defaultImagesPaths = defaultImagesPaths;
		this.clientImagesPaths = clientImagesPaths;
		this.relDefaultThemePath = relDefaultThemePath;
		this.relSpecificThemePath = relSpecificThemePath;
		// Joined with no separator. The tiles and layouts scans insert File.separator between base
		// and relative paths instead, while the images, CSS, scripts and documents scans use this
		// concatenated form.
		this.specificThemePath = baseSpecificThemePath + relSpecificThemePath;
		this.specificWebappDir = specificWebappDir;

		// The scans are independent of each other, but all of them must finish before any getter
		// runs. getJspContextPath, for example, reads jspPaths without a null check.
		checkDirsAvailability();
		checkClientsTiles();
		checkClientsLayouts();
		checkClientDocuments();
		checkClientCssAndScripts();
	}
	
	private void checkDirsAvailability(){
		
		File mainImagesFile = new File(this.specificThemePath + XTMThemeImagesSubDirectoriesEnum.MAIN.getPath());
		File pagesImagesFile = new File(this.specificThemePath + XTMThemeImagesSubDirectoriesEnum.PAGES.getPath());
		
		// Only existence is checked, so an empty directory still counts as available.
		this.mainImagesAvailable = mainImagesFile.exists();
		this.pagesImagesAvailable = pagesImagesFile.exists();
	}

	private void checkClientsTiles(){
		this.jspPaths = Lists.newArrayList();
		File tilesPath = new File(baseSpecificThemePath + File.separator + relSpecificThemePath + DEFAULT_JSP_PATH);
		this.jspAvailable = tilesPath.exists();
		if(jspAvailable){
			Collection<File> jspFiles = FileUtilsWrapper.listFiles(tilesPath, new String[] {JSP_EXT}, true);
			for(File jspFile: jspFiles){

				String absPath = jspFile.getAbsolutePath();
				// Keeps the path from the first tiles segment onward. For example,
				// /base/client/tiles/a/b.jsp becomes /tiles/a/b.jsp, and the replace below turns
				// Windows backslashes into slashes. getJspPath and getJspContextPath compare
				// caller names against these strings, so callers must use the same "/tiles/..."
				// form.
				int index = absPath.indexOf(DEFAULT_JSP_PATH, 0);

				absPath = absPath.substring(index, absPath.length());
				absPath = absPath.replace("\\", "/");

				jspPaths.add(absPath);
			}
		}
	}

	private void checkClientsLayouts(){

		this.layoutPaths = Lists.newArrayList();
		File layoutsPath = new File(baseSpecificThemePath + File.separator + relSpecificThemePath + DEFAULT_LAYOUT_PATH);
		this.layoutAvailable = layoutsPath.exists();
		if(layoutAvailable){
			Collection<File> layoutFiles = FileUtilsWrapper.listFiles(layoutsPath, new String[] {JSP_EXT}, true);
			for(File layoutFile: layoutFiles){
				// Only the bare file name is stored, so any subdirectory under layouts is dropped;
				// getLayoutPath matches on name plus ".jsp" alone.
				String layoutName = layoutFile.getName();
				layoutPaths.add(layoutName);
			}
		}
	}
	
	private void checkClientDocuments(){
		
		this.documents = new ArrayList<String>();
		File documentsDirectory = new File(baseSpecificThemePath + relSpecificThemePath + DOCUMENTS_DIRECTORY);
		this.documentsAvailable = documentsDirectory.exists();
		if(documentsAvailable){
			
			Collection<File> documentFiles = FileUtilsWrapper.listFiles(documentsDirectory, null, false);
			
			for(File file: documentFiles){
				
				String documentName = file.getName();
				// Only file names are kept, so getDocumentPath matches on the name alone.
				this.documents.add(documentName);
			}
		}
		
	}
	
	/**
	 * Prefers theme.css / theme.js in the client's directories, otherwise takes the first file found there.
	 */
	private void checkClientCssAndScripts(){
		File cssDir = new File(this.specificThemePath + DEFAULT_CSS_PATH);
		if(cssDir.exists() && cssDir.isDirectory()){
			BiPredicate<Path, BasicFileAttributes> cssPredicate = (file, attrs) -> THEME_MANAGER_CSS_FILE_NAME.equals(file.getFileName().toString());
			// Depth 1 limits the search to the directory's direct entries, and try-with-resources
			// closes the stream. On IOException the error is logged and the fallback below still
			// runs, because cssFileName stays null.
			try (Stream<Path> cssStream = Files.find(Paths.get(cssDir.getAbsolutePath()), 1, cssPredicate)){
				Optional<Path> defaultCssFile = cssStream.findFirst();
				if(defaultCssFile.isPresent()){
					this.cssAvailable = true;
					this.cssFileName = defaultCssFile.get().getFileName().toString();
				}
			}catch (IOException e){
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			// Reached when theme.css is absent or the search failed. The chosen file is whichever
			// one the listing returns first, so it depends on listing order.
			if(cssFileName == null){
				Collection<File> cssFiles = FileUtilsWrapper.listFiles(cssDir, null, false);
				if(cssFiles != null && !cssFiles.isEmpty()){
					this.cssAvailable = true;
					this.cssFileName = cssFiles.iterator().next().getName();
				}
			}

		}

		File scriptsDir = new File(this.specificThemePath + DEFAULT_SCRIPTS_PATH);
		if(scriptsDir.exists() && scriptsDir.isDirectory()){
			BiPredicate<Path, BasicFileAttributes> jsPredicate = (file, attrs) -> THEME_MANAGER_SCRIPTS_FILE_NAME.equals(file.getFileName().toString());
			try (Stream<Path> jsStream = Files.find(Paths.get(scriptsDir.getAbsolutePath()), 1, jsPredicate)) {
				Optional<Path> defaultJsFile = jsStream.findFirst();
				if(defaultJsFile.isPresent()) {
					this.scriptsAvailable = true;
					this.scriptsFileName = defaultJsFile.get().getFileName().toString();
				}
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			if(scriptsFileName == null){
				Collection<File> scriptsFiles = FileUtilsWrapper.listFiles(scriptsDir, null, false);
				if(scriptsFiles != null && !scriptsFiles.isEmpty()){
					this.scriptsAvailable = true;
					this.scriptsFileName = scriptsFiles.iterator().next().getName();
				}
			}
		}
	}
	
	@Override
	public String getClientCssPath(){

		String cssPath = null;

		if(this.cssAvailable){
			// The client path has a leading "/" and the webapp directory, while the default path
			// has neither. For example, with relDefaultThemePath "/default" the default is
			// "themes/default/css/theme.css".
			cssPath = "/" + this.specificWebappDir + this.relSpecificThemePath + DEFAULT_CSS_PATH + this.cssFileName;
		}
		else{
			cssPath = THEME_MANAGER_DEFAULT_DIR + this.relDefaultThemePath + DEFAULT_CSS_PATH + THEME_MANAGER_CSS_FILE_NAME;
		}

		return cssPath;
	}

	@Override
	public String getClientScriptPath(){

		String scriptsPath = null;

		if(this.scriptsAvailable){
			// Same choice as getClientCssPath: the client URL is built under specificWebappDir,
			// and the default theme.js is used when the scan found no script.
			scriptsPath = "/" + this.specificWebappDir + this.relSpecificThemePath + DEFAULT_SCRIPTS_PATH+ this.scriptsFileName;
		}
		else{
			scriptsPath = THEME_MANAGER_DEFAULT_DIR + this.relDefaultThemePath + DEFAULT_SCRIPTS_PATH + THEME_MANAGER_SCRIPTS_FILE_NAME;
		}

		return scriptsPath;
	}
	
	@Override
	public List<String> getClientImagePaths(XTMThemeImagesSubDirectoriesEnum subDirectoriesType){

		List<String> imagePaths = null;
		
		// Returns null when the map is null or has no list for the given type.
		if (clientImagesPaths != null){
			imagePaths = clientImagesPaths.get(subDirectoriesType);
		}
		return imagePaths;
	}
	
	@Override
	public String getImagePath(String id){
		
		String imagePath = "";
		
		try{
			// A missing MAIN or PAGES sub-map throws here. Such exceptions, including a substring
			// failure in getClientImagePath, are caught below and logged, and the method returns
			// whatever imagePath holds at that moment.
			imagePath = this.defaultImagesPaths.get(XTMThemeImagesSubDirectoriesEnum.MAIN).get(id);
			
			if(imagePath != null){
				imagePath = this.constructBrowserImagePath(this.mainImagesAvailable, XTMThemeImagesSubDirectoriesEnum.MAIN, imagePath);
				return imagePath;
			}
			
			imagePath = this.defaultImagesPaths.get(XTMThemeImagesSubDirectoriesEnum.PAGES).get(id);
			
			if(imagePath != null){
				imagePath = this.constructBrowserImagePath(this.pagesImagesAvailable , XTMThemeImagesSubDirectoriesEnum.PAGES, imagePath);
				return imagePath;
			}
			
			// An id found in neither map yields an empty string rather than null.
			imagePath = "";
			
		}catch(Throwable e){
			logger.error("Image is not accessible from some reason, id:" + id + " ;defaultImagesPaths==null:" + (defaultImagesPaths == null), e);
		}

		return imagePath;
	}
	
	@Override
	public String getJspPath(String jspName){
		
		String fullJspPath = null;
		
		// The client variant is chosen only if the name matches an entry from checkClientsTiles
		// exactly. The result is "/themes" plus the relative theme path plus jspName.
		if(this.jspAvailable && this.jspPaths.contains(jspName)){
			fullJspPath = "/" + THEME_MANAGER_DEFAULT_DIR + this.relSpecificThemePath + jspName;
		}
		else{
			fullJspPath = "/" + THEME_MANAGER_DEFAULT_DIR + this.relDefaultThemePath + jspName;
		}
		return fullJspPath;
	}

	@Override
	public String getLayoutPath(String layoutName){

		String fullJspPath = null;
		// For example, "main" becomes "main.jsp", which is matched against the bare file names
		// collected from the layouts directory.
		String layoutFilename = layoutName + "." + JSP_EXT;

		if(this.layoutAvailable && this.layoutPaths.contains(layoutFilename)){
			fullJspPath = "/" + THEME_MANAGER_DEFAULT_DIR + this.relSpecificThemePath + DEFAULT_LAYOUT_PATH.replace("\\", "/") + layoutFilename;
		}
		else{
			fullJspPath = "/" + THEME_MANAGER_DEFAULT_DIR + this.relDefaultThemePath + DEFAULT_LAYOUT_PATH.replace("\\", "/") + layoutFilename;
		}
		return fullJspPath;
	}

	@Override
	public String getJspContextPath(String jspName){
		
		// jspAvailable is not checked, but jspPaths stays empty when the tiles directory is
		// missing, so the outcome is the same. A null return means the JSP is not in the client's
		// tiles.
		if(this.jspPaths.contains(jspName)){
			return "/" + this.specificWebappDir;
		}
		else{
			return null;
		}
		
	}
	
	@Override
	public String getDocumentPath(String documentName){
		
		String fullDocumentPath = null;
		
		// Unlike the JSP and layout paths, document paths carry no leading "/".
		if(this.documentsAvailable && this.documents.contains(documentName)){
			fullDocumentPath = THEME_MANAGER_DEFAULT_DIR + this.relSpecificThemePath + DOCUMENTS_DIRECTORY + documentName;
		}
		else{
			fullDocumentPath = THEME_MANAGER_DEFAULT_DIR + this.relDefaultThemePath + DOCUMENTS_DIRECTORY + documentName;
		}
		return fullDocumentPath;
	}
	
	private String constructBrowserImagePath(Boolean areClientImagesAvailable, XTMThemeImagesSubDirectoriesEnum branchPath, String imagePath){
		
		String path = null;
		
		String clientImagePath = this.getClientImagePath(branchPath, imagePath);
				
		// The client image is used only when its subdirectory exists and a same-named client file
		// was found. The client file's own name is used, so the extension may differ: a default
		// "logo.png" matched by client "LOGO.svg" yields themes + relSpecificThemePath + branch
		// path + "/LOGO.svg".
		if(areClientImagesAvailable && !TextUtils.isEmpty(clientImagePath)){
			path = THEME_MANAGER_DEFAULT_DIR + this.relSpecificThemePath + branchPath.getPath() + "/" + clientImagePath;
		}
		else{
			path = THEME_MANAGER_DEFAULT_DIR + this.relDefaultThemePath + branchPath.getPath() + "/" + imagePath;
		}
		return path;
	}
	
	/**
	 * Finds the client image whose name, ignoring extension and case, matches the given image.
	 */
	private String getClientImagePath(XTMThemeImagesSubDirectoriesEnum branchPath, String imagePath){
		
		String clientImagePath = null;
		// The last dot separates the extension, so "a.b.png" compares as "a.b". A name with no dot
		// gives -1, and substring then throws StringIndexOutOfBoundsException, which reaches
		// getImagePath's catch.
		int extIndex = imagePath.lastIndexOf(".");
		
		String imageName = imagePath.substring(0, extIndex);
		
		if (this.clientImagesPaths != null && this.clientImagesPaths.get(branchPath) != null){
			
			for(String img : this.clientImagesPaths.get(branchPath)){
				
				extIndex = img.lastIndexOf(".");
				
				String compareImage = extIndex < 0 ? img : img.substring(0, extIndex);
			
				// The comparison ignores case, and the first match in list order wins; later
				// entries with the same base name are never returned.
				if(imageName.equalsIgnoreCase(compareImage)){
					clientImagePath = img;
					break;
				}
			}

		}
		return clientImagePath;
	}


	@Override
	public boolean isClientThemeAvailable(){
		// A client theme counts only when its relative path differs from the default one and its
		// MAIN images directory exists. CSS, scripts, tiles and documents do not affect the
		// result.
		return !this.relDefaultThemePath.equals(this.relSpecificThemePath) && this.mainImagesAvailable;
	}

	@Override
	public boolean isClientLogoAvailable(){
		// The logo is treated as available exactly when the client theme is, with no separate
		// check for a logo file.
		return this.isClientThemeAvailable();
	}

}
