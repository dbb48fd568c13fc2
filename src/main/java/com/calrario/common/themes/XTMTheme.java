/*
 * Describes one client's theme by client login name, type and base path, and answers path
 * questions mostly by delegating to its IXTMThemePathsProvider. Logo questions go to
 * XTMLogosProvider, which receives this theme and updates its uploaded-logos set as logos appear
 * or vanish. That set is therefore mutable state shared between the two classes. Directory values
 * start as the DEFAULT_ constants and change only through configurePaths.
 */
package com.calrario.common.themes;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.themes.exceptions.ThemeManagerException;
import com.calrario.xtmcommon.registry.XTMRegistry;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class XTMTheme {

    /**
     * Built with the platform separator, so on Unix DEFAULT_IMAGES is /images/ and
     * DEFAULT_LAYOUT_IMAGES is /images/layout, with no trailing separator after the subdirectory.
     */
    public static final String DEFAULT_IMAGES = File.separator + "images" + File.separator;

    public static final String DEFAULT_LAYOUT_IMAGES = DEFAULT_IMAGES + "layout";

    public static final String DEFAULT_MAIN_IMAGES = DEFAULT_IMAGES + "main";

    public static final String DEFAULT_PAGES_IMAGES = DEFAULT_IMAGES + "pages";

    public static final String DEFAULT_CSS = File.separator + "css" + File.separator;

    private String name;

    private String type;

    private String basePath;

    private long modifyStamp;

    private IXTMThemePathsProvider imagePathsProvider;

    private String layoutImagesDir = DEFAULT_LAYOUT_IMAGES;

    private String mainImagesDir = DEFAULT_MAIN_IMAGES;

    private String pagesImagesDir = DEFAULT_PAGES_IMAGES;

    private String cssDir = DEFAULT_CSS;

    private Set<XTMLogoTypeEnum> uploadedClientLogos;

    /**
     * A supplied set is kept as given, not copied, so later changes by XTMLogosProvider are
     * visible to the caller. Null becomes an empty HashSet.
     */
    public XTMTheme(String clientLoginName, String type, String basePath, long modifyStamp, IXTMThemePathsProvider imagePathsProvider,
                    Set<XTMLogoTypeEnum> uploadedClientLogos) {
        this.name = clientLoginName;
        this.type = type;
        this.basePath = basePath;
        this.modifyStamp = modifyStamp;
        this.imagePathsProvider = imagePathsProvider;
        this.uploadedClientLogos = uploadedClientLogos == null ? new HashSet<>() : uploadedClientLogos;
    }

    /**
     * Overwrites all four directories at once, with no null or separator checks.
     */
    public void configurePaths(String layoutImagesDir, String mainImagesDir, String pagesImagesDir, String cssDir) {
        this.layoutImagesDir = layoutImagesDir;
        this.mainImagesDir = mainImagesDir;
        this.pagesImagesDir = pagesImagesDir;
        this.cssDir = cssDir;
    }

    /**
     * Joins the provider's PAGES image paths with commas and no spaces; for example, a.gif and
     * b.gif give a.gif,b.gif. An empty list gives an empty string.
     */
    public String getClientImagesForJs() {
        String clientImagesStr = "";

        List<String> pagesImagePaths = this.imagePathsProvider.getClientImagePaths(XTMThemeImagesSubDirectoriesEnum.PAGES);
        if (!ArrayUtils.isEmpty(pagesImagePaths)) {
            StringBuilder clientImagesStrBuilder = new StringBuilder();
            for (String filePath : pagesImagePaths) {
                clientImagesStrBuilder.append(clientImagesStrBuilder.length() == 0 ? "" : ",").append(filePath);
            }
            clientImagesStr = clientImagesStrBuilder.toString();
        }

        return clientImagesStr;
    }

    public String getImagePath(String imagePathId) {
        String path = this.imagePathsProvider.getImagePath(imagePathId);
        return path;
    }

    /**
     * Prefixes the provider's relative path with the application's absolute path and a separator.
     * An empty provider path gives an empty string rather than the bare application path.
     * ThemeManagerException can only come from the registry lookup.
     */
    public String getImageAbsolutePath(String imagePathId) throws ThemeManagerException {
        String imagePath = "";
        String path = this.imagePathsProvider.getImagePath(imagePathId);

        if (TextUtils.isNotEmpty(path)) {
            String applicationAbsolutePath = XTMRegistry.getApplicationAbsolutePath();
            imagePath = applicationAbsolutePath + File.separator + path;
        }

        return imagePath;
    }

    public String getCssClientPath() {
        String path = this.imagePathsProvider.getClientCssPath();
        return path;
    }

    public String getJsClientPath() {
        String path = this.imagePathsProvider.getClientScriptPath();
        return path;
    }

    public String getLayoutImagesDir() {
        return this.layoutImagesDir;
    }

    public String getMainImagesDir() {
        return this.mainImagesDir;
    }

    public String getPagesImagesDir() {
        return this.pagesImagesDir;
    }

    public String getCssDir() {
        return this.cssDir;
    }

    public String getDocumentPath(String documentId) {
        String path = this.imagePathsProvider.getDocumentPath(documentId);
        return path;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public String getBasePath() {
        return this.basePath;
    }

    public long getModifyStamp() {
        return this.modifyStamp;
    }

    public String getJspPath(String jspPath) {
        String path = this.imagePathsProvider.getJspPath(jspPath);
        return path;
    }

    public String getLayoutPath(String layoutName) {
        String path = this.imagePathsProvider.getLayoutPath(layoutName);
        return path;
    }

    public String getJspContextPath(String jspPath) {
        String context = this.imagePathsProvider.getJspContextPath(jspPath);
        return context;
    }

    /**
     * Returns _default whenever the provider reports no client theme, which matches the shared
     * theme directory name.
     */
    public String getThemeName() {
        if (this.imagePathsProvider.isClientThemeAvailable()) {
            return this.name;
        } else {
            return "_default";
        }
    }

    public boolean isClientThemeAvailable() {
        return this.imagePathsProvider.isClientThemeAvailable();
    }

    public boolean isClientLogoAvailable() {
        return this.imagePathsProvider.isClientLogoAvailable();
    }

    /**
     * In theme test mode, the set is replaced by a fresh disk scan, which also detaches it from
     * the set given to the constructor. Otherwise it relies on LOGO_BIG having been recorded by
     * earlier logo lookups, or on a logo in the client theme itself.
     */
    public boolean isClientLoginPageLogoAvailable() {
        if (XTMThemeManager.isTestMode()) {
            this.uploadedClientLogos = XTMLogosProvider.checkUploadedClientLogos(this.name);
        }
        boolean uploadedLogoAvailable = this.uploadedClientLogos.contains(XTMLogoTypeEnum.LOGO_BIG);
        return uploadedLogoAvailable || isClientLogoAvailable();
    }

    public String getBigLogoImagePath() {
        return getLogoImagaPath(XTMLogoTypeEnum.LOGO_BIG, false);
    }

    public String getSmallLogoImagePath() {
        return getLogoImagaPath(XTMLogoTypeEnum.LOGO_SMALL, false);
    }

    public String getIconImagePath() {
        return getLogoImagaPath(XTMLogoTypeEnum.ICON, false);
    }

    /**
     * Passing true for checkCacheOnly skips revalidating an existing cache item against its file.
     */
    public String getBigLogoImagePath(boolean checkCacheOnly) {
        return getLogoImagaPath(XTMLogoTypeEnum.LOGO_BIG, checkCacheOnly);
    }

    public String getSmallLogoImagePath(boolean checkCacheOnly) {
        return getLogoImagaPath(XTMLogoTypeEnum.LOGO_SMALL, checkCacheOnly);
    }

    /**
     * Passes this theme so XTMLogosProvider can add or remove the type in uploadedClientLogos.
     */
    private String getLogoImagaPath(XTMLogoTypeEnum type, boolean checkCacheOnly) {
        return XTMLogosProvider.findLogoImagePath(this.name, type, this, checkCacheOnly);
    }

    /**
     * Returns the live set, not a copy. XTMLogosProvider changes it through this getter.
     */
    public Set<XTMLogoTypeEnum> getUploadedClientLogos() {
        return this.uploadedClientLogos;
    }
}
