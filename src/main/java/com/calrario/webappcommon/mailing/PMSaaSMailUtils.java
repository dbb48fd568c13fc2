/*
 * Collects the header and footer image files for an email. Each of a fixed set of file names is
 * joined to the given folder with the platform separator, and only the files that exist on disk
 * are kept, each under a short key without its extension. Missing files are simply absent from the
 * result, so a folder that is empty or does not exist gives an empty map.
 */
package com.calrario.webappcommon.mailing;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains some utils operations.
 */
public abstract class PMSaaSMailUtils {

    /**
     * Prepare all images which are used by header and footer sections.
     * Only the images which exist in the given folder are stored in a
     * {@link HashMap}, keyed by image name.
     *
     * @param emailsImageFolderPath      the folder path
     * @return the map with the preprocessed data
     */
    public static Map<String, String> prepareEmailFooterImages(String emailsImageFolderPath) {
        final Map<String, String> result = new HashMap<>();

        // Paths are built by plain concatenation, so a folder ending in a separator gives a
        // doubled one. The key for linked.jpg is "linked", not a fuller name.
        final String twitterPath = emailsImageFolderPath + File.separator + "twitter.jpg";
        final String linkedInPath = emailsImageFolderPath + File.separator + "linked.jpg";
        final String footerPath = emailsImageFolderPath + File.separator + "footer.jpg";
        final String facebookPath = emailsImageFolderPath + File.separator + "facebook.jpg";
        final String poweredByPath = emailsImageFolderPath + File.separator + "poweredby.jpg";

        // additionals
        final String additional1Path = emailsImageFolderPath + File.separator + "additional1.png";
        // The three additional images are expected as .png, unlike the .jpg base images; files
        // with any other extension are not found.
        final String additional2Path = emailsImageFolderPath + File.separator + "additional2.png";
        final String additional3Path = emailsImageFolderPath + File.separator + "additional3.png";

        // check ones
        if (new File(twitterPath).exists())
            result.put("twitter", twitterPath);
        if (new File(linkedInPath).exists())
            result.put("linked", linkedInPath);
        if (new File(footerPath).exists())
            result.put("footer", footerPath);
        if (new File(facebookPath).exists())
            result.put("facebook", facebookPath);
        if (new File(poweredByPath).exists())
            result.put("poweredby", poweredByPath);
        // additionals
        if (new File(additional1Path).exists())
            result.put("additional1", additional1Path);
        if (new File(additional2Path).exists())
            result.put("additional2", additional2Path);
        if (new File(additional3Path).exists())
            result.put("additional3", additional3Path);

        // A HashMap is used, so the keys come back in no fixed order.
        return result;
    }
}
