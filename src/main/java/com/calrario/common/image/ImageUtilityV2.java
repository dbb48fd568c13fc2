/*
 * Decodes images from a file, a Base64 string or a stream, then rescales them with Thumbnailator
 * so they fit inside a maximum width and height. It also renders a line of text in a TrueType font
 * onto an ARGB image. Every prepareImage overload funnels into the BufferedImage overload, which
 * picks the target box and hands it to resize. Read, decode and scaling failures are logged rather
 * than thrown, so callers get null or the unscaled image instead of an exception. drawText
 * differs: it lets font and IO errors propagate to the caller.
 */
package com.calrario.common.image;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import net.coobird.thumbnailator.Thumbnails;

/**
 * Util with methods to process with small images 
 */
public class ImageUtilityV2 {
    
    private static final String PROBLEM_WITH_SCALING_IMAGE = "Problem with scaling image.";

    /**
     * Shared by all the static methods; failures in reading and scaling are reported only here,
     * never to the caller.
     */
    private static XTMLogger logger = new XTMLogger( ImageUtilityV2.class );
    
    /**
     * Resize image from file resource to fit max width and max height
     * @param imageFile
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static BufferedImage prepareImage( File imageFile, int maxWidth, int maxHeight ) {
        BufferedImage bi = null;
        InputStream fis = null;
        try {
            // The stream is opened here and closed in the finally block below, so this overload
            // owns it, unlike the InputStream overload.
            fis = new XTMFileInputStream( imageFile );
            BufferedImage image = ImageIO.read( fis );
            // ImageIO.read yields null when no installed reader recognises the data; the
            // BufferedImage overload then returns null too.
            bi = prepareImage( image, maxWidth, maxHeight );
        } catch( FileNotFoundException e ) {
            logger.error( ExceptionUtil.getStackTrace("Image file not found", e) );
        } catch( IOException e ) {
            logger.error( ExceptionUtil.getStackTrace( "Problem with reading image", e ) );
        } finally {
            if( fis != null ) {
                try {
                    fis.close();
                } catch( IOException e ) {
                    logger.error( ExceptionUtil.getStackTrace( "Problem with closing image", e ) );
                }
            }
        }
        // Null when the file is missing, unreadable or not in an image format ImageIO can read.
        return bi;
    }
    
    
    /**
     * Resize image from base64 to fit max width and max height
     * @param base64Image
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static BufferedImage prepareImage( String base64Image, int maxWidth, int maxHeight ) {
        // Drops everything up to and including the first comma, so a data URI of the form
        // '<media-type prefix>,<base64>' is reduced to its payload; a bare Base64 string contains
        // no comma and passes through unchanged.
        if ( base64Image.indexOf( "," ) >= 0 ) {
            base64Image = base64Image.substring( base64Image.indexOf( "," ) + 1, base64Image.length() );
        }
        
        // The decoder throws IllegalArgumentException on characters outside the Base64 alphabet,
        // and nothing here catches it, unlike read failures in the stream overload.
        InputStream is = new ByteArrayInputStream(Base64.getDecoder().decode(base64Image.getBytes()));
        BufferedImage image = prepareImage( is, maxWidth, maxHeight );
        
        return image;
    }
    
    /**
     * Resize image read from the stream to fit max width and max height
     * @param imageInputStream
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static BufferedImage prepareImage( InputStream imageInputStream, int maxWidth, int maxHeight ) {
        BufferedImage bi = null;
        InputStream fis = null;
        try {
            // The stream is left open, so closing it stays with the caller.
            BufferedImage image = ImageIO.read( imageInputStream );
            bi = prepareImage( image, maxWidth, maxHeight );
        } catch( FileNotFoundException e ) {
            logger.error( ExceptionUtil.getStackTrace("Image file not found", e) );
        } catch( IOException e ) {
            logger.error( ExceptionUtil.getStackTrace( "Problem with reading image", e ) );
        }
        return bi;
    }
    
    /**
     * Resize bufferedImage to fit max width and max height
     * @param image
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static BufferedImage prepareImage( BufferedImage image, int maxWidth, int maxHeight ) {

        BufferedImage bi = null;

        if( image != null ) {
            // An image already inside the box keeps its own size (for example 80x60 with limits
            // 100x100 stays 80x60). It still goes through resize so the result gets an RGB or ARGB
            // type like the scaled ones.
            if( image.getWidth() <= maxWidth && image.getHeight() <= maxHeight ) {
                bi = resize( image, image.getWidth(), image.getHeight() );
            }
            else {
                // Larger images are fitted into the box. Thumbnailator's size keeps the aspect
                // ratio, so 400x200 with limits 100x100 becomes 100x50.
                bi = resize( image, maxWidth, maxHeight );
            }
        }

        return bi;
    }
    
    /**
     * Resize image to maxWidth x maxHeight  
     * @param image to resize
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    private static BufferedImage resize( BufferedImage image, int maxWidth, int maxHeight ) {
        // Starts as the input, so any scaling failure returns the original image instead of null.
        BufferedImage bi = image;
        try {

            // Transparency is kept only when the source colour model has alpha; otherwise the
            // output is opaque RGB.
            boolean alpha = image.getColorModel().hasAlpha();
            int type = BufferedImage.TYPE_INT_RGB;
            if( alpha ) {
                type = BufferedImage.TYPE_INT_ARGB;
            }

            bi = Thumbnails.of( image ).size( maxWidth, maxHeight ).imageType(type).asBufferedImage();
        } catch( IOException e ) {
            logger.warn( PROBLEM_WITH_SCALING_IMAGE, e );
        } catch (Throwable e) {
            // Errors and runtime exceptions from the scaler are also swallowed here, leaving the
            // unscaled image as the result.
            logger.error( "", e );
        }
        return bi;
    }
    
    
    
    /**
     * @param text - text to draw
     * @param fontFile - font file
     * @param size - font size 
     * @param background - background color
     * @param color - font color
     * @return
     * @throws IOException
     * @throws FileNotFoundException
     * @throws FontFormatException
     */
    public static BufferedImage drawText( String text, String fontFile, float size, Color background, Color color ) throws IOException, FileNotFoundException, FontFormatException { 
        // A throwaway 1x1 image exists only to obtain a Graphics2D and its FontRenderContext, so
        // the text can be measured before the real size is known.
        BufferedImage buffer = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB ); 
  
        // create a graphics context
        try(InputStream fontDataInput = new XTMFileInputStream( new File( fontFile ) )) {
            // The font is read from the file as TrueType, then derived to the requested point size
            // and to bold. The font stream is closed when this try-with-resources block ends.
            Font font = Font.createFont( Font.TRUETYPE_FONT, fontDataInput );
            font = font.deriveFont( size );
            font = font.deriveFont( Font.BOLD ) ;
            
            Graphics2D g2 = buffer.createGraphics();  
            
            FontRenderContext fc = g2.getFontRenderContext();      
            
            // get the height and width of the image   
            Rectangle2D bounds = font.getStringBounds(text, fc);
            // Bounds are truncated to whole pixels, so a measured width of 120.7 gives a 120-pixel
            // image. An empty text gives zero width, and the BufferedImage constructor rejects
            // that with IllegalArgumentException.
            int width = (int)bounds.getWidth();
            int height = (int)bounds.getHeight();
            height += 2; // add two px as margin
            g2.dispose();
            
            // create a new buffer of the appropriate size and type   
            buffer = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
            g2 = buffer.createGraphics();  
            
            // set up font  
            g2.setFont(font);  
            
            // fill background and draw the text  
            g2.setColor(background);
            // The fill covers the whole image, so the background colour, including any alpha it
            // carries, sets every pixel not covered by glyphs.
            g2.fillRect(0, 0, width, height ); 
            g2.setColor(color);
            // String bounds are measured from the baseline, so getY is minus the ascent. Drawing
            // at -getY (for example y=15 when getY is -15) puts the tops of the tallest glyphs at
            // the image's top edge.
            g2.drawString(text, 0, (int)-bounds.getY() );    
            g2.dispose();
        }
        return buffer;
    }
}
