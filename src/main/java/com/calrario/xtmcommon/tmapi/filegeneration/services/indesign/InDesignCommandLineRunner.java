/*
 * Runs a script on an InDesign server over SOAP through Axis stubs and turns an error reply into
 * an InDesignServerConnectorException. executeJsScript parses the arguments with
 * InDesignArgumentProcessor and builds RunScriptParameters from either the local script text or a
 * server-side path. It then sets up an HTTP transport for the stub, optionally wraps the calls in
 * a session, and retries up to the repeat count with a pause after each failure.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.adobe.ns.InDesign.soap.IDSPScriptArg;
import com.adobe.ns.InDesign.soap.RunScriptParameters;
import com.adobe.ns.InDesign.soap.holders.DataHolder;
import com.calrario.common.XTMLogger;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.thread.ThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.PushbackInputStream;
import java.io.StringWriter;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;
import javax.xml.soap.SOAPException;

import localhost.Service_wsdl.Service;
import localhost.Service_wsdl.ServiceLocator;
import localhost.Service_wsdl.ServiceStub;

import org.apache.axis.SimpleChain;
import org.apache.axis.configuration.BasicClientConfig;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.axis.transport.http.CommonsHTTPSender;
import org.apache.axis.types.UnsignedInt;

/**
 * Executed javascript on InDesign server using SOAP.
 *
 */
public class InDesignCommandLineRunner {

    /**
     * Error 1 is rewritten only when its message equals this text, ignoring case; other messages
     * with number 1 pass through unchanged.
     */
    private static final int UNKNOWN_ERROR_NUMBER = 1;
    private static final String UNKNOWN_ERROR_MESSAGE = "open";
    private static final String REPLACE_FOR_UNKNOWN_ERROR_MESSAGE =
            "InDesign Server could not open the source file. File could be corrupted or saved in newer version of InDesign.";

    /**
     * Error 54 messages begin with this prefix, which is removed before reporting.
     */
    private static final int JAVASCRIPT_ERROR_NUMBER = 54;
    private static final String JAVASCRIPT_ERROR_MESSAGE_PREFIX = "Uncaught JavaScript exception:";

    private static final int UTF8_BOM_SIZE = 3;
    
    private static final XTMLogger logger = new XTMLogger(InDesignCommandLineRunner.class);
    
    /**
     * Passed unchanged to the stub's setTimeout, so it applies to every SOAP call made through
     * that stub.
     */
    private int connectionTimeout;
    /**
     * The pause passed to ThreadUtils.sleepSilently after every failed script run.
     */
    private long timeBetweenErrors;

    public InDesignCommandLineRunner(final int connectionTimeout, final long timeBetweenErrors) {
        this.connectionTimeout = connectionTimeout;
        this.timeBetweenErrors = timeBetweenErrors;
    }

    /**
     * @param args command line style arguments describing the host, the script and its arguments
     */
    @SuppressWarnings("null")
    public void executeJsScript(String [] args) throws InDesignServerConnectorException {
        // IOException, including a RemoteException from the stub calls or a malformed host URL,
        // becomes FILE_ERROR with number 0. ServiceException and SOAPException become
        // NO_CONNECTION.
        try {
            logger.info("Calling InDesign server with params: " + Arrays.asList(args));
            
            InDesignArgumentProcessor parsedArgs = new InDesignArgumentProcessor(args);
            
            // Generate RunScriptParameters for SOAP stub arguments
            RunScriptParameters runScriptParams = new RunScriptParameters ();
            runScriptParams.setScriptLanguage  ("javascript");
            runScriptParams.setScriptArgs (parsedArgs.getScriptArgs().toArray (new IDSPScriptArg [parsedArgs.getScriptArgs().size()]));
            if ( parsedArgs.isSpecifyScriptFile ()) {
                // By default the script file must exist on this machine and its text is sent. With
                // -server only the path is sent, and the server opens that file itself.
                runScriptParams.setScriptText (readScriptContents (parsedArgs.getScriptPath()));
            }
            else {
                runScriptParams.setScriptFile (parsedArgs.getScriptPath());
            }
            
            // Generate service locator for SOAP stubs by manually setting up the client configuration
            BasicClientConfig basicClientConfig = new BasicClientConfig();
            SimpleChain httpChain = new SimpleChain ();
            httpChain.addHandler (new CommonsHTTPSender());
            basicClientConfig.deployTransport ("http", httpChain);
            Service inDesignService = new ServiceLocator (basicClientConfig);
            
            // Generate SOAP stub from InDesign's WSDL
			ServiceStub stub = (ServiceStub) inDesignService.getService(new URL( parsedArgs.getHost()));
			stub.setTimeout(this.connectionTimeout);
            
            // Need to set the session ID if running in batch mode
            if ( parsedArgs.isBatchMode ()) {
                // get a session ID to use for the script
                UnsignedInt sessionId = stub.beginSession ();
                logger.info ("begin session : " + sessionId.toString ()); 
                parsedArgs.setSessionID(sessionId);

                // configure the service header to contain the session ID
                SOAPHeaderElement header = new SOAPHeaderElement("http://ns.adobe.com/InDesign/soap/", "sessionID");
                header.addTextNode (sessionId.toString());
                stub.setHeader (header);
            }
            
            IntHolder errorNumber = null;
            StringHolder errorString = null;
            DataHolder results = null;;
            // The loop below stops at the first success or after repeat attempts. Example: with
            // repeat 3, two failures then a success make three calls and two pauses; three
            // failures make three calls and three pauses, and only the third call's error is
            // reported.
            boolean success = false;   
            
            //Call the script on the InDesign server
            try {
            for (int j=0; j < parsedArgs.getRepeat() && success != true; j++) {
            	// The InDesign stub uses Stream type for input/ouput of some parameters.
            	// If a Stream object isn't fully read, it may get closed; > need to re-create stream objects.
            	errorNumber = new IntHolder(0);
            	errorString = new StringHolder();
            	results = new DataHolder();
                if (j > 0) {
                    logger.warn("Operation on InDesign Server failed. Repeating request...");
                }
                success = invokeScript(runScriptParams, stub, errorNumber, errorString, results);
            }
            } finally {
                if ( parsedArgs.isBatchMode ()) {
                    UnsignedInt sessionId = parsedArgs.getSessionID ();
                    stub.endSession (sessionId);
                    logger.info ("end session : " + sessionId.toString());
                }
            }
            
            if (!success) {
                processScriptError(errorNumber, errorString);
            }
        } catch (IOException e) {
            throw new InDesignServerConnectorException(InDesignServerConnectorException.InDesignServerErrorTypeEnum.FILE_ERROR, 0, e.getMessage());
        } catch (ServiceException | SOAPException e) {
            throw new InDesignServerConnectorException(InDesignServerConnectorException.InDesignServerErrorTypeEnum.NO_CONNECTION, 0, e.getMessage());
        }
    }

    /**
     * Makes one runScript call, where error number 0 means success and the result data is only
     * logged, never returned. Any other number pauses for timeBetweenErrors before returning
     * false, which delays the caller's next attempt.
     */
    private boolean invokeScript(RunScriptParameters runScriptParams, ServiceStub stub, IntHolder errorNumber, StringHolder errorString,
            DataHolder results) throws RemoteException {
        boolean success;
        stub.runScript(runScriptParams, errorNumber, errorString, results);

        if ( errorNumber.value == 0 ) {
            success = true;
            logger.info("Script success");
            if ( results.value.getData() == null ) {
                logger.info (": Script reported no errors");
            }
            else {
                logger.info( " (" + results.value.getData().getClass().getName() + "): " +  results.value.getData());
            }
            
        } else {
            success = false;
            ThreadUtils.sleepSilently(this.timeBetweenErrors);
        }
        return success;
    }

    /**
     * Rewrites the message first, then logs the number and throws FILE_ERROR carrying the server's
     * number and the rewritten message, which may be null when the server sent none.
     */
    private void processScriptError(IntHolder errorNumber, StringHolder errorString) throws InDesignServerConnectorException {
        preprocessErrorMessage(errorNumber, errorString);

        logger.error("Error number: " + errorNumber.value);
        if ( errorString.value != null ) {
            logger.error(errorString.value);
        }
        throw new InDesignServerConnectorException(InDesignServerConnectorException.InDesignServerErrorTypeEnum.FILE_ERROR, errorNumber.value, errorString.value);
    }

    /**
     * Rewrites the message in place. Example: number 54 with 'Uncaught JavaScript exception: x is
     * undefined' becomes 'x is undefined', and number 1 with 'Open' becomes the readable
     * replacement sentence; other numbers keep their message.
     */
    private void preprocessErrorMessage(IntHolder errorNumber, StringHolder errorString) {
        if (errorNumber.value == JAVASCRIPT_ERROR_NUMBER) {
            //Delete prefix:
            errorString.value = errorString.value.replace(JAVASCRIPT_ERROR_MESSAGE_PREFIX, "").trim();
        }

        //Generic error. Change to sentence with sense:
        else if (errorNumber.value == UNKNOWN_ERROR_NUMBER && errorString.value.equalsIgnoreCase(UNKNOWN_ERROR_MESSAGE)) {
            errorString.value = REPLACE_FOR_UNKNOWN_ERROR_MESSAGE;
        }

    }

    /** The File <code>scriptPath</code> must exist before this method
     *  is called.
     *
     *  @param scriptPath
     *      pathname of the file containing the script
     */
    static private String readScriptContents(String scriptPath) throws IOException {
        // Declared outside the nested try blocks so the finally can close whichever reader the BOM
        // check picks.
        BufferedReader in = null;

        try {
            // Read the file into a String
            StringWriter contents = new StringWriter();
            try (PrintWriter out = new PrintWriter(contents)) {

                try (XTMFileInputStream myXTMFileInputStream = new XTMFileInputStream(scriptPath)) {
                    try (PushbackInputStream myReader = new PushbackInputStream(myXTMFileInputStream, UTF8_BOM_SIZE)) { //'PushbackInputStream' - for UTF-8 BOM handling.

                        // Up to three bytes are read to look for the UTF-8 byte order mark. A
                        // shorter file, or one that starts differently, is treated as having no
                        // mark.
                        byte[] bom = new byte[UTF8_BOM_SIZE];
                        final int numBytesRead = myReader.read(bom, 0, bom.length);

                        // With the mark, the three bytes stay consumed so they never reach the
                        // script text, and the rest is decoded as UTF-8. Without it, the bytes are
                        // pushed back and the stream is decoded with the platform default charset.
                        if ((numBytesRead == UTF8_BOM_SIZE) && ((byte) 0xEF == bom[0]) && ((byte) 0xBB == bom[1]) && ((byte) 0xBF == bom[2])) {
                            in = new BufferedReader(new InputStreamReader(myReader, "UTF8"));

                        } else {
                            // Unread the bytes if they're not the BOM:
                            myReader.unread(bom, 0, numBytesRead);

                            in = new BufferedReader(new InputStreamReader(myReader));
                        }

                        // Read the file into a String
                        String line;
                        // Lines are rejoined with println, so line endings become the platform
                        // separator and the text always ends with one; for example, a CRLF b
                        // becomes a, newline, b, newline.
                        while ((line = in.readLine())  != null) {
                            out.println(line);
                        }
                    }
                }
            }

            return contents.toString();


        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
