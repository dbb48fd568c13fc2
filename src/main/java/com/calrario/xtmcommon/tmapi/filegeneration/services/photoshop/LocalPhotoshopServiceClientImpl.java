/*
 * Runs Photoshop operations on this machine by launching a Node.js script as a child process, and
 * that script talks to the configured Photoshop host. Each public method picks a plugins
 * directory, and for some an action name, and passes it to executePhotoshopScript. That method
 * maps the local psd path to the server's path, fills in the command template and waits for the
 * process. Data moves through sidecar files next to the psd: extraction reads and deletes
 * "<psd>.xml" written by the script, the update writes that file before the script runs, and
 * conversion expects "<psd>.pdf".
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessUtils;
import com.calrario.common.text.utils.XMLTextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.xtmcommon.tmapi.filegeneration.LocalToRemotePathMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.httpclient.util.URIUtil;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.text.StrSubstitutor;
import org.w3c.dom.Document;

public class LocalPhotoshopServiceClientImpl implements IPhotoshopService
{
    /**
     * Has a private constructor, so its single static instance below is the one monitor that makes
     * script runs take turns across all instances of this client.
     */
    public static final class LocalPhotoshopLock
    {
        private LocalPhotoshopLock() { }
    }
    private static final XTMLogger logger = new XTMLogger(LocalPhotoshopServiceClientImpl.class);

    private static final LocalPhotoshopLock LOCAL_PHOTOSHOP_INSTANCE_LOCK = new LocalPhotoshopLock();

    /**
     * The -a option is not part of the base template; it is appended only when an action name is
     * supplied, so refresh and font replacement can share one plugins directory.
     */
    private static final String COMMAND_TEMPLATE = "${nodejs_binary} ${script} -f ${plugins} -h ${host} -P ${password} -F ${psd_file}";
    private static final String ACTION_PARAMETER_TEMPLATE = " -a ${action_name}";
    /**
     * The plugin directories are resolved against the directory two levels above the script. For a
     * script at /opt/ps/bin/run.js, getParent twice gives /opt/ps, so the refresh plugins are
     * /opt/ps/plugins-refresh.
     */
    private static final String REFRESH_PLUGINS_DIR = "plugins-refresh";
    private static final String FILTER_PLUGINS_DIR = "plugins-filter";
    private static final String REVERSOR_PLUGINS_DIR = "plugins-reversor";
    private static final String PDF_PLUGIN_DIR = "plugins-pdf";

    private String nodeJsBinaryName;
    private String scriptPath;
    private String photoshopServerAddress;
    private String photoshopServerPassword;
    private long photoshopTimeoutInMinutes;
    private LocalToRemotePathMapper pathMapper;

    public LocalPhotoshopServiceClientImpl(PhotoshopServerConnectionTO connectionTO, LocalToRemotePathMapper pathMapper)
    {
        nodeJsBinaryName = connectionTO.getNodeJsBinaryName();
        scriptPath = connectionTO.getScriptPath();
        photoshopServerAddress = connectionTO.getHost();
        photoshopServerPassword = connectionTO.getPassword();
        // The resulting value bounds every waitFor in executePhotoshopScript, and the getter is
        // unboxed only after the null check.
        photoshopTimeoutInMinutes = connectionTO.getTimeoutInMinutes() != null ? connectionTO.getTimeoutInMinutes() : 10; // 10 minutes by default
        this.pathMapper = pathMapper;
    }

    @Override
    public void refreshTextLayersInPsdFile(String psdFilePath) throws Exception
    {
        // Refresh and font replacement run the same plugins and differ only in the action name
        // passed with -a.
        executePhotoshopScript(psdFilePath, REFRESH_PLUGINS_DIR, "update_all_text_layers");
    }
    
    @Override
    public void replaceAllMissingFontsInPsdFile(String psdFilePath) throws Exception
    {
        executePhotoshopScript(psdFilePath, REFRESH_PLUGINS_DIR, "replace_all_missing_fonts");
    }
    
    @Override
    public Document extractTextLayersFromPsd(String psdFilePath) throws Exception
    {
        // executePhotoshopScript throws on a failed script; the existence and length check below
        // reports a script that succeeded without writing the layers.
        executePhotoshopScript(psdFilePath, FILTER_PLUGINS_DIR);

        File layersXmlFile = new File(psdFilePath + ".xml");
        if (!layersXmlFile.exists() || layersXmlFile.length() == 0)
        {
            throw new IOException("XML file with psd layers wasn't created.");
        }
        Document result;
        try
        {
            result = XMLUtils.readDocumentFromFile(layersXmlFile, false);
        }
        catch (XMLUtilsException e)  
        {
            // Retry after stripping characters that are invalid in XML.
            logger.warn(layersXmlFile.getAbsolutePath() + " cannot be parsed as XML. Trying once again, firstly removing invalid XML characters");
            // A second parse failure propagates to the caller, and the finally block below still
            // deletes the sidecar.
            String layersXmlText = FileUtils.readFileToString(layersXmlFile, Charset.forName("UTF-8"));
            layersXmlText = XMLTextUtils.stripInvalidXMLCharacters(layersXmlText, "");
            result = XMLUtils.readDocumentFromString(layersXmlText, false);
        }
        finally
        {
            // The sidecar is removed whether parsing succeeds or fails, so a later extraction
            // cannot pick up a stale file.
            FileUtils.deleteQuietly(layersXmlFile);
        }

        return result;
    }

    @Override
    public void updateTextLayersWithTranslations(String psdFilePath, Document translatedXmlLayersDocument) throws Exception
    {
        File layersXmlFile = new File(psdFilePath + ".xml");
        try
        {
            // The translations must be on disk as "<psd>.xml" before the reversor plugins run,
            // because the script picks them up from that location. The file is removed afterwards
            // in every case.
            XMLUtils.serializeDocumentToFile(translatedXmlLayersDocument, false, layersXmlFile.getAbsolutePath());

            executePhotoshopScript(psdFilePath, REVERSOR_PLUGINS_DIR);
        }
        finally
        {
            FileUtils.deleteQuietly(layersXmlFile);
        }
    }
    
    @Override
    public Path convertPsdToPdf(String psdFilePath) throws Exception
    {
        // A failed or timed-out script throws, so the "<psd>.pdf" path is returned only after a
        // successful run.
        executePhotoshopScript(psdFilePath, PDF_PLUGIN_DIR);
        Path pdfFile = Paths.get(psdFilePath + ".pdf");
        return pdfFile;
    }

    private void executePhotoshopScript(String psdFilePath, String pluginsDirName) throws IOException
    {
        executePhotoshopScript(psdFilePath, pluginsDirName, null);
    }

    private void executePhotoshopScript(String psdFilePath, String pluginsDirName, String actionName) throws IOException
    {
        // The lock is held for the whole run, including a wait of up to photoshopTimeoutInMinutes,
        // so other callers block for that long.
        synchronized(LOCAL_PHOTOSHOP_INSTANCE_LOCK)
        {
            // need to convert local path to server path
            String filePathOnServer = pathMapper.mapLocalPathToRemotePath(psdFilePath);
            // The server-side path is percent-encoded as a URI path before it is put into the
            // command line.
            filePathOnServer = URIUtil.encodePath(filePathOnServer);
            String command = COMMAND_TEMPLATE;
            // This needs scriptPath to have at least two parent levels, since getParent is called
            // twice without a null check.
            String pluginsPath = Paths.get(scriptPath).getParent().getParent().resolve(pluginsDirName).toString();
    
            Map<String,String> values = Maps.newHashMap();
            values.put("nodejs_binary", nodeJsBinaryName);
            values.put("script", scriptPath);
            values.put("plugins", pluginsPath);
            values.put("host", photoshopServerAddress);
            values.put("password", photoshopServerPassword);
            values.put("psd_file", filePathOnServer);
            if (actionName != null) {
                values.put("action_name", actionName);
                command = command + ACTION_PARAMETER_TEMPLATE;
            }
            StrSubstitutor sub = new StrSubstitutor(values);

            // the logged form of the command must not reveal the password
            Map<String,String> loggedValues = Maps.newHashMap(values);
            // Only the copied map is masked, so the command that is actually executed still
            // carries the real password.
            loggedValues.put("password", "*****");
            String loggedCommand = new StrSubstitutor(loggedValues).replace(command);
    
            command = sub.replace(command);
    
            try
            {
                logger.info("Started executing Photoshop script: " + loggedCommand);
                String[] commandArray = ProcessUtils.createCommandArray(command);
                // Stderr is merged into stdout, so one reader collects all script output for the
                // log.
                Process process = new ProcessBuilder(commandArray)
                                .redirectErrorStream(true)
                                .start();
                // The output is read while the script runs; on a timeout the process is destroyed
                // and an error is logged.
                Thread outputReader = new Thread(() -> {
                    try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                        String line;
                        while ((line = bufferedReader.readLine()) != null)
                        {
                            logger.info(line);
                        }
                    } catch (IOException e) {
                        logger.warn("Reading Photoshop script output stopped: " + e.getMessage());
                    }
                });
                outputReader.setDaemon(true);
                outputReader.start();
                boolean scriptFinishedInTime = process.waitFor(photoshopTimeoutInMinutes, TimeUnit.MINUTES);
                if(scriptFinishedInTime) {
                    outputReader.join();
    
                    // A non-zero exit value is logged as an error and reported to the caller.
                    int exitValue = process.exitValue();
                    logger.info("Script exited with value: " + exitValue);
                    if(exitValue==0){
                        logger.info("Executing Photoshop script finished successfully");
                    } else {
                        logger.error("Errors occurred while executing Photoshop script, exit value: " + exitValue);
                        throw new IOException("Photoshop script exited with value: " + exitValue);
                    }
                } else {
                    logger.error("Timeout occurred while executing Photoshop script");
                    process.destroyForcibly();
                    process.getOutputStream().close();
                    process.getInputStream().close();
                    throw new IOException("Timeout occurred while executing Photoshop script");
                }
            }
            catch(Exception e) {
                // Any failure, including a process that cannot start, is logged and handed on to
                // the caller.
                logger.errorFull("Photoshop script execution failed!", e);
                throw new IOException("Photoshop script execution failed!", e);
            }

        }
    }

}
