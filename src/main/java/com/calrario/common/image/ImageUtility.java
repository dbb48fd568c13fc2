package com.calrario.common.image;

import com.calrario.common.XTMLogger;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/** This class takes a big image as an input and returns a new image of the smaller size that should be used in the display as a thumbnail.
 */
public class ImageUtility
{
	/** Error message for the scaling error
	 */
	private static final String PROBLEM_WITH_SCALING_IMAGE = "Problem with scaling image.";
	
	/** Logger instance
	 */
    private static XTMLogger logger = new XTMLogger(ImageUtility.class);
    
    /** Bits for the scaled image
     */
    private static final int BITS = 8;
    
    /** Prepare image 
     * @param file Image file
	 * @param maxWidth Max width
	 * @param maxHeight Max height
	 * @return BufferedImage - image of the smaller size
	 */
	public static BufferedImage prepareImage( File file, int maxWidth, int maxHeight)
    {
        BufferedImage bimage=null;
        InputStream fis = null;
        try
        {
            fis = new FileInputStream( file);
            BufferedImage image  = ImageIO.read( fis);
            if( image!=null)
            {
                // Indexed-colour images are flattened before the alpha check so the alpha test
                // sees the converted colour model.
                image = convertImage( image);
                boolean hasAlpha = hasAlpha( image);
                BufferedImage bimage2 = null;
                int type = BufferedImage.TYPE_INT_RGB;
                if ( hasAlpha)
                {
                    type = BufferedImage.TYPE_INT_ARGB;
                }
                // Redrawing into an INT_RGB or INT_ARGB image gives the resize step a uniform
                // pixel layout whatever the decoded type was.
                bimage2 = new BufferedImage( image.getWidth( null), image.getHeight( null), type);
                Graphics g = bimage2.createGraphics();
                g.drawImage( image, 0, 0, null);
                g.dispose();

                // Only shrinking happens; an image already within both limits is returned at its
                // original size.
                if( bimage2.getWidth() > maxWidth || bimage2.getHeight() > maxHeight)
                {
                    bimage = resizeImage( bimage2, maxWidth, maxHeight);
                }
                else
                {
                    bimage = bimage2;
                }
                // The return value is ignored, so this call has no effect on the image that is
                // returned.
                convertImage( bimage);
            }
        }
        catch(FileNotFoundException e)
        {

            // Read errors are logged and null is returned; callers must handle a null result, as
            // also happens when ImageIO cannot decode the file.
            logger.error( PROBLEM_WITH_SCALING_IMAGE + e.getMessage());
        }
        catch( IOException e)
        {
            logger.error( PROBLEM_WITH_SCALING_IMAGE + e.getMessage());
        }
        finally
        {
        	if( fis!=null)
        	{
	            try
	            {
	                fis.close();
	            }
	            catch( IOException e)
	            {
	                logger.error( "Problem with closing image" + e.getMessage());
	            }
        	}    
        }
        
        return bimage;
    }

    /** Resize image
     * @param img Image to be resized
     * @param resizeFillsDest Flag indicating if the image has to fill the destination
     * @param dims Dimension to be resized
     * @return Array of the resized images
     */
    public static BufferedImage[] resize( BufferedImage img, boolean resizeFillsDest, int... dims)
    {
        int w0=img.getWidth(     );
        int h0=img.getHeight(    );
        BufferedImage src=null;
        // Each output size takes two entries, width then height, so four numbers give two images;
        // an odd count is rejected later in preserveAspect.
        BufferedImage[] dest=new BufferedImage[dims.length>>1];

        // From here on dims holds aspect-corrected sizes, not the ones passed in.
        dims=preserveAspect( w0, h0, dims);

        // Non-opaque images are flattened onto white first, so transparent areas come out white
        // rather than black in the RGB results.
        if( img.getTransparency()!= Transparency.OPAQUE)
            img=resize( img, w0, h0, Color.WHITE, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

        for( int i=0; i<dest.length; i++)
        {
            int w1=dims[ i<<1   ];
            int h1=dims[(i<<1)+1];
            // The OR is negative exactly when either target side is smaller than the current side,
            // so x is below zero whenever any shrinking is needed.
            int x=w1-w0|h1-h0;

            if(      src==null&&x>0&&resizeFillsDest)
                dest[i]=resize( img, w1, h1, null, RenderingHints.VALUE_INTERPOLATION_BICUBIC);    // one-step
            else if( src==null&&x>=0) dest[i]=img;                                                  // one-step
            else
            {
                // Halve the current image until it fits into the destination size
                while( x<0)
                {
                    // Rounding up when halving keeps each step at least as large as the target;
                    // for example 301 becomes 151 and then 76.
                    w0=( w0+1)>>>1;
                    h0=( h0+1)>>>1;
                    x=w1-w0|h1-h0;

                    // src keeps the image from before the last halving, so interpolate can blend
                    // the step just above the target with the step just below it.
                    src=img; img=resize( img, w0, h0, null, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                }
                dest[i]=interpolate( src, img, w1, h1);                                             // two-step
        }   }
        return dest;
    }

    /** Create buffered image
     * @param image Image
     * @param hasAlpha Flag indicating if the image has alpha dimension
     * @return Buffered image
     */
    private static BufferedImage createBufferedImage( BufferedImage image, boolean hasAlpha)
    {
    	BufferedImage bimage = null;
        try
        {
        	// This call throws HeadlessException on a server with no display; the method then
        	// returns null.
        	GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            int transparency = Transparency.OPAQUE;
            if ( hasAlpha)
            {
                transparency = Transparency.BITMASK;
            }
            GraphicsDevice gs = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gs.getDefaultConfiguration();
            bimage = gc.createCompatibleImage( image.getWidth( null), image.getHeight( null), transparency);
        }
        catch( HeadlessException e) // No screen
        {
            logger.warn( "Problem with scaling image: creating buffered image." + e.getMessage());
        }
        return bimage;
    }

    /** Resize image
     * @param bimage Buffered image
     * @param maxWidth Max width
     * @param maxHeight Max height
     * @return Resized buffered image
     */
    private static BufferedImage resizeImage( BufferedImage bimage, int maxWidth, int maxHeight)
    {
        ImageIcon theImageIcon = new ImageIcon( bimage);
        // The IIcon wrapper makes the scaled instance load fully, so the icon reports its real
        // width and height.
        int size[] = calculateSize( bimage.getWidth(), bimage.getHeight(), maxWidth, maxHeight);
        theImageIcon.setImage( bimage.getScaledInstance( size[0], size[1], Image.SCALE_AREA_AVERAGING));
        int w = theImageIcon.getIconWidth();
        int h = theImageIcon.getIconHeight();

        int type = BufferedImage.TYPE_INT_RGB;
        // The result is always opaque RGB, so any alpha from the source is lost here.
        BufferedImage bi = new BufferedImage( w, h, type);
        Graphics2D imageGraphics = bi.createGraphics();
        imageGraphics.drawImage( theImageIcon.getImage(), 0, 0, null);
        imageGraphics.dispose();
        return bi;
    }

    /** Calculates size that is a scaling factor for the image
     * @param width Current width of the image
     * @param height Current height of the image
     * @param maxWidth Max width
     * @param maxHeight Max height
     * @return New width and height
     */
    private static int[] calculateSize( int width, int height, int maxWidth, int maxHeight)
    {
        int size[] = { 0, 0 };
        double scaleY = 1d;
        double scaleX = 1d;
        // Each scale factor is at least 1, so the image is never enlarged.
        if( height > maxHeight )
        {
            scaleY = (double) height / (double) maxHeight;
        }
        if( width > maxWidth )
        {
            scaleX = (double) width / (double) maxWidth ;
        }
        // The larger factor keeps the aspect ratio; for example 1000x500 with limits 200x200 gives
        // factors 5 and 2.5, so the result is 200x100.
        double maxScale = Math.max( scaleX, scaleY);
        double newHeigth = height / maxScale;
        double newWidth = width / maxScale;
        // Rounding up is capped at the limit, so an inexact division never makes the result one
        // pixel larger than the limit.
        size[0] = (int) Math.min( maxWidth, Math.ceil( newWidth));
        size[1] = (int) Math.min( maxHeight, Math.ceil( newHeigth));

        return size;
    }

    /** Indicates whether the Image has alpha.
     * @param image Image
     * @return flag indicating if image has alpha
     */
    private static boolean hasAlpha( Image image)
    {
        boolean hasAlpha = false;
        if( image instanceof BufferedImage)
        {
            BufferedImage bimage = (BufferedImage) image;
            hasAlpha = bimage.getColorModel().hasAlpha();
        }
        else
        {
            // Only one pixel is grabbed, which is enough to obtain the image's colour model.
            PixelGrabber pg = new PixelGrabber( image, 0, 0, 1, 1, false);
            try
            {
                pg.grabPixels();
            }
            catch( InterruptedException e)
            {
                logger.error( "Problem with scaling image - has Alpha."  + e.getMessage());
            }
            ColorModel cm = pg.getColorModel();
            hasAlpha = cm.hasAlpha();
        }
        return hasAlpha;
    }

    /** Converts the image from ICM to RBG
     * @param image Image
     * @return BufferedImage
     * @throws IOException IO exception
     */
    private static BufferedImage convertImage( BufferedImage image) throws IOException
    {
        BufferedImage convertedImage = image;
        ColorModel icm = image.getColorModel();
        if( icm instanceof IndexColorModel)
        {
            // Convert IndexColorModel into RGB.
            IndexColorModel convIcm = (IndexColorModel )icm;
            int[] cmap = new int[convIcm.getMapSize()];
            convIcm.getRGBs( cmap);
            // The palette is rebuilt with no transparent index, and BITS assumes each pixel index
            // fits in 8 bits.
            IndexColorModel opaqueIcm = new IndexColorModel( BITS, cmap.length, cmap, 0, false, -1, 0);
            BufferedImage newImage = new BufferedImage( opaqueIcm, image.getRaster(), false, null);
            // Convert into JPEG then back.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encoding to JPEG and decoding again gives an RGB image, but the round trip is lossy.
            ImageIO.write( newImage, "jpeg",  baos);
            ByteArrayInputStream bais = new ByteArrayInputStream( baos.toByteArray());
            convertedImage = ImageIO.read( bais);
        }
        return convertedImage;
    }

    // To resize and interpolate ------------------------------------------------------------------------------------------------------------------

    /** Preserve aspect ratio of the original image in the resized image
     * @param w0 Picture width
     * @param h0 Picture height
     * @param dims Dimensions
     * @return Newly adjusted dimensions
     */
    private static int[] preserveAspect( int w0, int h0, int... dims)
    {
        if( (dims.length&1)!=0) throw new IllegalArgumentException("dimensions length must be even");

        int w1=Integer.MAX_VALUE;
        int h1=Integer.MAX_VALUE;

        dims=Arrays.copyOf( dims, dims.length);

        for( int i=0; i<dims.length; i+=2)
        {
            int w2=dims[i  ];
            int h2=dims[i+1];
            // Each requested size must be no larger than the one before it, so the halving loop in
            // resize only ever moves downward.
            if( w2>w1|| h2>h1)
                throw new IllegalArgumentException("dimensions can not increase");
            w1=w2;
            h1=h2;
            // Comparing the cross products in long avoids int overflow. The side that is too long
            // for the original ratio is recomputed with rounding up: from 400x300, a request for
            // 200x200 becomes 200x150.
            if( (long)w2*h0<(long)h2*w0) h2=(int)(((long)h0*w2+(w0-1))/w0);
            else                         w2=(int)(((long)w0*h2+(h0-1))/h0);
            dims[i  ]=w2;
            dims[i+1]=h2;
        }
        return dims;
    }

    /** Interpolate
     * @param large Large image
     * @param small Small image
     * @param w1 Result width
     * @param h1 Result height
     * @return Buffered image with item resized and interpolated
     */
    private static BufferedImage interpolate( BufferedImage large, BufferedImage small, int w1, int h1)
    {
        double alpha=Math.hypot( small.getWidth(), small.getHeight());
        // alpha is where the target diagonal falls between the small and large diagonals, from 0
        // at the small image to 1 at the large one; it is the weight given to the large image.
        alpha=(Math.hypot( w1, h1)-alpha)/(Math.hypot( large.getWidth(), large.getHeight())-alpha);

        BufferedImage  dest=new  BufferedImage( w1, h1, BufferedImage.TYPE_INT_RGB);
        Graphics2D     g2d =dest.createGraphics(                                   );
        try
        {
            g2d.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            // The small image is drawn first at full strength; the large one is then blended over
            // it with weight alpha.
            g2d.drawImage( small,                    0, 0, w1, h1, null);

            g2d.setComposite ( AlphaComposite.SrcOver.derive( (float)alpha));

            g2d.drawImage( large,                    0, 0, w1, h1, null);
        }
        finally { g2d.   dispose();}

        return  dest;
    }

    /** Resize
     * @param source Source image
     * @param w1 Resulting width
     * @param h1 Resulting height
     * @param bg Background color
     * @param ip Interpolation rendering hint
     * @return Resized buffered image
     */
    private static BufferedImage resize( BufferedImage source, int w1, int h1, Color bg, Object ip)
    {
        // The output is always opaque RGB; a non-null bg fills transparent source pixels, otherwise
        // they become black.
        BufferedImage  dest=new  BufferedImage( w1, h1, BufferedImage.TYPE_INT_RGB);
        Graphics2D     g2d =dest.createGraphics(                                   );
        try
        {
            g2d.setRenderingHint( RenderingHints.KEY_INTERPOLATION, ip);
            g2d.drawImage( source, 0, 0, w1, h1, bg, null);
        }
        finally { g2d.   dispose();}

        return  dest;
    }
}
