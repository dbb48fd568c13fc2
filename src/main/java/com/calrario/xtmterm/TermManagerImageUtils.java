/*
 * Writes term images to disk: a base64 string becomes a size-bounded image, which is saved under a
 * directory in the format named by the file's extension. The save step creates the directory if it
 * is absent. It refuses names whose resolved path leaves that directory. It logs any I/O failure
 * as a warning and returns false instead of throwing.
 */
package com.calrario.xtmterm;

import com.calrario.common.XTMLogger;
import com.calrario.common.image.ImageUtilityV2;
import com.calrario.common.text.TextUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.commons.io.FilenameUtils;

public class TermManagerImageUtils {
	
	private static XTMLogger logger = new XTMLogger(TermManagerImageUtils.class);

	public static boolean saveImage(BufferedImage image, String pathImage, String orginFileName) {
        boolean result = true;
        createImageDirectoryIfRequire(pathImage);
        // The format name is the file name's extension, e.g. logo.png gives png, and ImageIO picks
        // its writer by that name.
        String extension =  TextUtils.isEmpty(orginFileName) ? "jpg" : FilenameUtils.getExtension(orginFileName);
        File imageDirectory = new File(pathImage + File.separator);
        pathImage = pathImage + File.separator + orginFileName;

        try {
            File imageFile = new File(pathImage);
            if (!isInsideDirectory(imageFile, imageDirectory)) {
                throw new IOException("Image file name points outside the image directory: " + orginFileName);
            }
            result = ImageIO.write(image, extension, imageFile);
        } catch (IOException e) {
            logger.warn("Can't save image", e);
            result = false;
        }

        return result;
    }

    public static boolean saveImage(String base64, String pathImage, String orginFileName, int maxWidth, int maxHeight) {
        boolean result = false;
        // If prepareImage returns null, nothing is written and false is returned.
        BufferedImage image = ImageUtilityV2.prepareImage(base64, maxWidth, maxHeight);
        if(image!=null) {
            result = saveImage(image, pathImage, orginFileName);
        }
        return result;
    }

    private static boolean isInsideDirectory(File file, File directory) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        // Canonical paths resolve segments such as ..; the trailing separator also stops
        // /img2/a.png from passing as inside /img by plain prefix matching.
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    private static void createImageDirectoryIfRequire(String pathImage) {
        File file = new File(pathImage);
        if(!file.exists()) {
            file.mkdirs();
        }
    }

}
