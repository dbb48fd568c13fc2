/*
 * Parses command-line style arguments for one script run into fields that
 * InDesignCommandLineRunner reads: a host URL, a script path, a retry count, two flags, and
 * name=value pairs passed to the script. Defaults are set first and parsing runs once in the
 * constructor, so an instance always holds a non-empty host and script path. The session ID is not
 * parsed; the runner stores it here in batch mode.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.adobe.ns.InDesign.soap.IDSPScriptArg;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.types.UnsignedInt;

public class InDesignArgumentProcessor {
    
    private String host;
    private String scriptPath;
    private int repeat;
    private boolean specifyScriptFile;
    private boolean batchMode;
    private UnsignedInt sessionID;
    private Set<IDSPScriptArg> scriptArgs;
    
    protected InDesignArgumentProcessor(String[] args) {
        host = new String();
        scriptPath = new String();
        // By default there is one attempt, and the script text is read locally rather than sent as
        // a server-side path.
        repeat = 1;
        specifyScriptFile = true;
        batchMode = false;
        scriptArgs = new HashSet<IDSPScriptArg>();
        
        process( args);
    }
    
    // simple getopt-style argument processing
    private void process (String [] args) {
        
        // Flags match ignoring case, and -host and -repeat consume the next argument as their
        // value, so i skips past it. Example: '-HOST', 'srv', 'run.jsx', 'lang=de' sets host to
        // srv, script path to run.jsx, and one script argument.
        for (int i = 0; i < args.length; i++) {
            
            if (args[i].equalsIgnoreCase ("-host")) {
                i++;
                host = args [i];
            }
            else if (args[i].equalsIgnoreCase ("-server")) {
                specifyScriptFile = false;
            }
            else if (args[i].equalsIgnoreCase("-repeat")) {
                i++;
                // The count goes through Integer.parseInt, so a non-numeric value throws
                // NumberFormatException.
                repeat = Integer.parseInt (args [i]);
            }
            else if (args[i].equalsIgnoreCase("-batch")) {
                batchMode = true;
            }
            else {
                // Both groups are greedy, so the split falls at the last '='. Example: 'a=b=c'
                // gives name 'a=b' and value 'c'.
                String pattern = "(.*)=(.*)";
                Matcher matcher = Pattern.compile(pattern).matcher(args[i]);
                if (matcher.find()) {
                    scriptArgs.add(new IDSPScriptArg(matcher.group(1), matcher.group(2)));
                }
                else {
                    // assume that this is the script path
                    if (scriptPath.length() != 0) {
                        // Only one bare argument is accepted as the script path; a second one
                        // throws IllegalArgumentException carrying that argument.
                        throw new IllegalArgumentException (args[i]);
                    }
                    scriptPath = args[i];
                }
            }
        }
        
        // Host and script path are required, while -server, -batch, -repeat and script arguments
        // are optional.
        if (host.length() == 0 || scriptPath.length() == 0) {
            throw new IllegalArgumentException (new String());
        }
    }

    /**
     * @return the scriptPath
     */
    public String getScriptPath() {
        return scriptPath;
    }

    /**
     * @param scriptPath the scriptPath to set
     */
    public void setScriptPath(String scriptPath) {
        this.scriptPath = scriptPath;
    }

    /**
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * @param host the host to set
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * @return the repeat
     */
    public int getRepeat() {
        return repeat;
    }

    /**
     * @param repeat the repeat to set
     */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * @return the specifyScriptFile
     */
    public boolean isSpecifyScriptFile() {
        return specifyScriptFile;
    }

    /**
     * @param specifyScriptFile the specifyScriptFile to set
     */
    public void setSpecifyScriptFile(boolean specifyScriptFile) {
        this.specifyScriptFile = specifyScriptFile;
    }

    /**
     * @return the batchMode
     */
    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * @return the sessionID
     */
    public UnsignedInt getSessionID() {
        return sessionID;
    }

    /**
     * @param sid the sessionID to set
     */
    public void setSessionID(UnsignedInt sid) {
        this.sessionID = sid;
    }

    /**
     * @return the scriptArgs
     */
    public Set<IDSPScriptArg> getScriptArgs() {
        return scriptArgs;
    }

    /**
     * @param scriptArgs the scriptArgs to set
     */
    public void setScriptArgs(Set<IDSPScriptArg> scriptArgs) {
        this.scriptArgs = scriptArgs;
    }
}
