/*
 * Resolves an image key to the path the browser loads it from, through the default theme. When no
 * theme can be read, the key has no image and null is returned.
 */
package com.calrario.webappcommon.utilities.theme;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.themes.XTMThemeManager;
import com.calrario.common.themes.exceptions.ThemeManagerException;

public class ImageRegistry {

    private static final XTMLogger logger = new XTMLogger(ImageRegistry.class);

    private static final ImageRegistry INSTANCE = new ImageRegistry();

    private ImageRegistry() {
    }

    public static ImageRegistry getInstance() {
        return INSTANCE;
    }

    public String getPath(String key) {
        String path = null;
        try {
            path = XTMThemeManager.getDefaultTheme().getImagePath(key);
        } catch (ThemeManagerException e) {
            logger.error(ExceptionUtil.getStackTrace("No theme for image " + key, e));
        }
        return path;
    }
}
