/*
 * Produces PNG images of inline placeholders for a given type, id and size. provideImage validates
 * its input, then looks for a file under the inlines directory, in a subdirectory named by the
 * size. If that file exists, its bytes are returned; otherwise the placeholder text is drawn with
 * the default font on a transparent background and encoded as PNG. Text and colour depend on the
 * type, and checked IO and font errors are wrapped in ImageProviderException.
 */
package com.calrario.webappcommon.utilities.inlineimages;

import com.calrario.common.XTMLogger;
import com.calrario.common.image.ImageUtilityV2;
import com.calrario.xtmcommon.textformatting.TextFormattingTypeEnum;

import java.awt.Color;
import java.awt.FontFormatException;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;

public class InlineImageProvider implements IInlineImageProvider{

    /**
     * Root directory that holds one subdirectory per image size.
     */
    private final File pathToInlinesDirectory;
    /**
     * Directory where DEFAULT_FONT is looked up whenever an image has to be drawn.
     */
    private final File pathToFonts;

    private static final String DEFAULT_FONT= "tahoma.ttf";
    private static final String DEFAULT_IMAGE_TYPE = "png";
    /**
     * Alpha 0 makes the background fully transparent, and PNG keeps that alpha channel, so only
     * the text shows.
     */
    private static final Color TRANSPARENT_BACKGROUND = new Color(0, 0, 0, 0);

    private static final XTMLogger LOGGER = new XTMLogger(InlineImageProvider.class);

    public InlineImageProvider(final File pathToInlinesFolder, final File pathToFonts) {
        this.pathToInlinesDirectory = pathToInlinesFolder;
        this.pathToFonts = pathToFonts;
    }

    @Override
    public ByteArrayInputStream provideImage(final InlineImageTypeInfo type, final Integer id, final int size) throws ImageProviderException {
        //first check validity of parameters
        validateInput(type, id, size);
        //call internal of provide image

        try {
            // validateInput runs outside the try, so its IllegalArgumentException reaches the
            // caller unwrapped rather than as ImageProviderException.
            return provideImageInternal(type, id, size);
        } catch (IOException e) {
            throw new ImageProviderException("Unable to provide image for inlines."
                    , e);
        } catch (FontFormatException e) {
            throw new ImageProviderException("Unable to provide image for inlines."
                    , e);
        }
    }

    private ByteArrayInputStream provideImageInternal(final InlineImageTypeInfo type
            , final Integer id
            , final int size)
            throws IOException, FontFormatException {
        final File pathToImage = getPathToImageWithParameters(type, id, size);

        final ByteArrayInputStream image;
        // A file already on disc takes precedence over drawing; this class never writes one
        // itself.
        if (pathToImage.exists()) {
            //read image from disc
            image = readImageFromDisc(pathToImage);
        } else {
            //construct image here
            LOGGER.info("Image for path: " + pathToImage.getAbsolutePath() + " not available. Generating");
            image = generateImage(type, id, size);
        }
        return image;
    }

    private ByteArrayInputStream generateImage(InlineImageTypeInfo type, Integer id, int size)
            throws FileNotFoundException, IOException, FontFormatException {
        final File fontFile = new File(pathToFonts, DEFAULT_FONT);

        //prepare text
        String textForImage = getTextForImage(type, id);


        Color colorForImage = getColorForImage(type);

        final BufferedImage drawText = ImageUtilityV2.drawText(textForImage
                , fontFile.getAbsolutePath()
                , size
                , TRANSPARENT_BACKGROUND
                , colorForImage);

        ByteArrayInputStream image = copyToByteArrayInputStream(drawText);
        return image;
    }

    private ByteArrayInputStream copyToByteArrayInputStream(BufferedImage drawText) throws IOException {

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes to PNG in memory, so the returned stream has no open file behind it.
        ImageIO.write(drawText, DEFAULT_IMAGE_TYPE, byteArrayOutputStream);
        final ByteArrayInputStream image = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        return image;
    }

    private Color getColorForImage(InlineImageTypeInfo type) {
        final Color color;
        // The order of checks decides the colour. X or new-line gives blue, G or any other
        // formatting type gives green, and the remaining unicode types such as LRM fall through to
        // red. For example "bold" has no inline type but a non-null formatting type, so it is
        // green.
        if (type.getInlineType() == InlineImageTypeEnum.X
                || type.getTextFormattingType() == TextFormattingTypeEnum.NEW_LINE) {
            // blue
            color = new Color(0, 0, 255);
        } else if (type.getInlineType() == InlineImageTypeEnum.G
                || type.getTextFormattingType() != null) {
            // green
            color = new Color(0, 128, 0);

        } else {
            // other - red
            color = new Color(255, 0, 0);
        }
        return color;
    }

    private String getTextForImage(InlineImageTypeInfo type, Integer id) {
        String text;
        // For G with id 12 the text is "{12}", SP gives "{sp}" and LRM gives "{LRM}". id is
        // non-null here because validateInput rejects G or X without one.
        if (type.requiresId()) {
            text = id.toString();
        } else {
            //return name to lower case for special spaces for easier reading
            text = (type.isSpecialSpace()) ? type.getName().toLowerCase() : type.getName();
        }
        text = "{" + text + "}";
        return text;
    }

    private ByteArrayInputStream readImageFromDisc(final File pathToImage)
            throws IOException {
        final byte[] readFileToByteArray = FileUtils.readFileToByteArray(pathToImage);
        final ByteArrayInputStream image = new ByteArrayInputStream(readFileToByteArray);
        return image;
    }

    private File getPathToImageWithParameters(final InlineImageTypeInfo type
            , final Integer id
            , final int size) {
        // For example size 16 with G and id 12 resolves to <inlines>/16/12g.png.
        final File sizeSubDir = new File( pathToInlinesDirectory, Integer.toString(size));

        final String imageFileName = getImageFilename(type, id);

        final File fileToImage = new File(sizeSubDir, imageFileName);
        return fileToImage;
    }

    private String getImageFilename(final InlineImageTypeInfo type, final Integer id) {
        final String fileName;
        // Appending the type name keeps G and X with the same id apart, as 12g.png and 12x.png.
        if (type.requiresId()) {
            fileName = id.toString()  + type.getName().toLowerCase();
        } else {
            //for unicode - return lower case for better readible names
            fileName = type.getName().toLowerCase();
        }
        final String fileNameWtihExtension = fileName + ".png";
        return fileNameWtihExtension;

    }

    private void validateInput(final InlineImageTypeInfo type
            , final Integer id
            , final int size) throws IllegalArgumentException {
        // The null-type check comes first so requiresId is never called on null. Each helper
        // returns true when its input must be rejected.
        if (typeDefined(type)) {
            throw new IllegalArgumentException("Type of inline image cannot be null.");
        }
        // Zero is rejected too, since the helper tests size <= 0.
        if (sizeNotNegative(size)) {
            throw new IllegalArgumentException("The size cannot be negative.");
        }
        if (idGivenIfRequired(type, id)) {
            throw new IllegalArgumentException("If type is X or G then id has to be provided.");
        }
    }

    private boolean idGivenIfRequired(
            final InlineImageTypeInfo type
            , final Integer id) {
        return type.requiresId() && id == null;
    }

    private boolean sizeNotNegative(final int size) {
        return (size <= 0);
    }
    
    private boolean typeDefined(final InlineImageTypeInfo type) {
        // True for null or for an info with neither part set; an instance from createFromTypeStr
        // always has one of them.
        return type == null 
                || (type.getInlineType() == null 
                && type.getTextFormattingType() == null);
    }

}
