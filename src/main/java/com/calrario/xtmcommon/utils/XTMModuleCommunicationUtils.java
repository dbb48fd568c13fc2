/*
 * Rewrites a URL that points at this server's external link so that it uses the configured local
 * link, letting two servers on one machine call each other directly. Both links are read from the
 * links context helper in the registry on each call. If the URL does not contain the external
 * link, no local link is set, or any step throws, the URL comes back unchanged.
 */
package com.calrario.xtmcommon.utils;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;

/**
 * Utilities for module communication utilities.
 * 
 *
 */
public class XTMModuleCommunicationUtils
{
    private static XTMLogger logger = new XTMLogger( XTMModuleCommunicationUtils.class );


    /**
     * Obtain the local address in case that both servers run on the same machine. If not possible, nothing is changed!
     * 
     * @param address
     *            Direct server request.
     * @return Local calling adress if possible or the same address otherwise.
     */
    public static String getLocalAddressIfPossible( String address )
    {
        String finalAddress = address;
        try
        {
            // check that Server is directed to the same address
            LinksContextHelper linksContextHelper = BaseXTMRegistryHelpers.getLinksContextHelper();
            String serverURL = linksContextHelper.getServerExternalLink();
            boolean seemsToBeSameServer = FilePathUtils.contains( address, serverURL );
            if( seemsToBeSameServer )
            {
                // So we could call Server locally.
                String serverLocalLink = linksContextHelper.getServerLocalLink();
                if( TextUtils.isNotEmpty( serverLocalLink ) )
                {
                    if( serverLocalLink.startsWith( "http" ) == false )
                    {
                        serverLocalLink = "http://" + serverLocalLink;
                    }
                    finalAddress = address.replace( serverURL, serverLocalLink );
                }
            }
        }
        catch( Exception e )
        {
            logger.errorFull( "Cannot replace external to local link", e );
        }
        
        return finalAddress;
    }
}
