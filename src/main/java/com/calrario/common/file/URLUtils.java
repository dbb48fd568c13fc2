/*
 * Static helpers that convert between local paths, files and URLs, test whether a URL has content,
 * download URL content to disk, build URLs and query strings, and encode text. Most path lookups
 * go through getPathFromURL, which turns file URLs into absolute local paths and other URLs into
 * their URI path. The probes are layered: urlExist calls urlExists first and only falls back to
 * HTTP HEAD requests through getResponseCodeFromUrl. The silent variants catch failures, log them
 * and return null or false.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.utils.URIBuilder;

public class URLUtils
{
    private static XTMLogger logger = new XTMLogger(URLUtils.class);

    public static URL getURLFromLocalPath(String path) throws MalformedURLException
    {
        return getURLFromFile(new File(path));
    }

    /**
     * File.toURI always gives an absolute file: URI, so a relative path resolves against the
     * working directory.
     */
    public static URL getURLFromFile(File file) throws MalformedURLException
    {
        return file.toURI().toURL();
    }

    /**
     * It will try to get file from URL and log exception and return null.
     * @param url
     * @return file or null
     */
    public static File getFileFromURLSilently(URL url)
    {
        // Only URISyntaxException is caught here. A null URL already yields null through
        // getPathFromURL without an exception.
        File file = null;
        try
        {
            file = getFileFromURL(url);
        }
        catch (URISyntaxException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return file;
    }

    public static File getFileFromURL(URL url) throws URISyntaxException
    {
        File file = null;
        // A null path, from a null URL or from a URI error already logged in getPathFromURL, gives
        // a null File.
        String path = getPathFromURL(url);
        if (path != null)
        {
            file = new File(path);
        }
        return file;
    }

    /**
     * Name of the file without path.
     *
     * @param url
     * @return filename
     * @throws URISyntaxException
     */
    public static String getFilenameFromURL(URL url) throws URISyntaxException
    {
        File file = getFileFromURL(url);
        String filename = file != null ? file.getName() : null;
        return filename;
    }

    public static File getFileFromURLStringSilently(String urlString)
    {
        File file = null;
        if (urlString != null)
        {
            // The string is read as a local path, not parsed as a URL. data/a.txt becomes a file:
            // URL under the working directory and comes back as that absolute File.
            File sourceFile = new File(urlString);

            try
            {
                file = getFileFromURL(sourceFile.toURI().toURL());
            }
            catch (Exception e)
            {
                // Any exception from the conversion is logged, and the method returns null.
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }

        return file;
    }

    /**
     *
     * It will return the file path if it is a file url instead of full uri path.
     * If url is null it will return null.
     * If there is a problem with the uri it will log it and return null.
     *
     * @param url
     * @return might return null
     */
    public static String getPathFromURL(URL url)
    {
        String path = null;
        try
        {
            if (url != null)
            {
                if ("file".equals(url.getProtocol()))
                {
                    File file = new File(url.toURI());
                    path = file.getAbsolutePath();
                }
                else
                {
                    path = url.toURI().getPath();
                }
            }
        }
        catch (URISyntaxException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return path;
    }

    /**
     * @param url
     * @return name of the file, or null if the path is empty
     */
    public static String getFileNameFromURL(URL url)
    {
        String fileName = null;
        String filePath = getPathFromURL(url);
        // A null or empty path, such as for a URL with no path part, gives null rather than an
        // empty name.
        if (!TextUtils.isEmpty(filePath))
        {
            File file = new File(filePath);
            fileName = file.getName();
        }
        return fileName;
    }

    /**
     * The method concat the specified path to the current url
     *
     * @param url
     * @param path
     * @return concated url or the old one if any parameter is null or an error occurs
     */
    public static URL concatURL(URL url, String path)
    {
        URL concatedURL = url;
        if (!(url == null || path == null))
        {
            String fullPath = url.toString() + path;
            try
            {
                concatedURL = new URL(fullPath);
            }
            catch (MalformedURLException e)
            {
                // A malformed result is logged and the unchanged input URL is returned.
                logger.error(e.getMessage());
            }
        }
        return concatedURL;
    }


    /**
     * Returns true if URL is available.
     * @param urlToFile URL to file
     * @return true if URL available
     * @throws IOException is thrown when URL is not available
     */
    public static boolean urlExists(URL urlToFile) throws IOException
    {
        boolean resp = false;
        try
        {
            // Existence means a positive content length, and for HTTP also a 200 status. An empty
            // resource, or one whose length is unknown (-1), reports false without an error. For
            // HTTP, asking for the length opens the connection, so network failures surface here
            // and are rethrown wrapped in IOException.
            URLConnection connection = urlToFile.openConnection();
            try
            {
                resp = connection.getContentLength() > 0;
                if (resp && connection instanceof HttpURLConnection)
                {
                    resp = ((HttpURLConnection) connection).getResponseCode() == HttpURLConnection.HTTP_OK;
                }
            }
            finally
            {
                closeConnection(connection);
            }
            return resp;
        }
        catch (Exception e)
        {
            throw new IOException(e);
        }
    }

    /**
     * Similar to {@link #urlExists(URL)} but doesn't throw any exception and is silent;
     * returns false instead.
     *
     * @param urlToFile
     * @return true if URL available
     */
    public static boolean urlExistsSilently(URL urlToFile){
        // Same probe as urlExists, which wraps every exception, including one from a null URL, in
        // IOException; here that becomes false.
        try
        {
            return urlExists(urlToFile);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    private static void closeConnection(URLConnection connection)
    {
        if (connection instanceof HttpURLConnection)
        {
            ((HttpURLConnection) connection).disconnect();
        }
        else if (connection != null)
        {
            try
            {
                connection.getInputStream().close();
            }
            catch (IOException e)
            {
                // Nothing was opened, so there is nothing to close.
            }
        }
    }


    /**
     * If directory doesn't exist then it will be created.
     *
     * @param url
     * @param outputDirectory top of output directory
     * @param directory directory in which the file is copied
     * @return file path
     * @throws IOException
     */
    public static String copyUrlToFile(URL url, String outputDirectory, String directory)
            throws IOException
    {
        // Both directory levels are created if missing before the download. With outputDirectory
        // out and directory job1, the file lands in out/job1 on a system using the / separator.
        File outputDir = new File(outputDirectory);
        if (!outputDir.exists())
        {
            outputDir.mkdirs();
        }

        String destinationDirectory = outputDir + File.separator + directory;
        File targetDir = new File(destinationDirectory);
        if (!targetDir.exists())
        {
            targetDir.mkdirs();
        }

        return downloadURL(url, destinationDirectory);
    }


    /**
     * Downloads the URL content into the given directory. The file is named after
     * the last path segment of the URL, or after the host if that segment is empty.
     *
     * @param url
     * @param destinationDirectory
     * @return downloaded file path
     * @throws IOException
     */
    public static String downloadURL(URL url, String destinationDirectory) throws IOException
    {
        // The content is fetched before the file name is worked out, so an unreachable URL fails
        // before anything is written.
        Object content = url.getContent();

        String filename = url.getPath();
        filename = filename.substring(filename.lastIndexOf('/') + 1);

        if("".equals(filename))
        {
            filename = url.getHost();

            filename = filename.replaceAll("\\.", "_");
        }

        String outputFile = destinationDirectory + File.separator + filename;

        // Only stream content can be written; any other content object is rejected with
        // IOException. Bytes are copied one at a time, and try-with-resources closes both streams
        // even on failure.
        if (content instanceof InputStream)
        {
            try (InputStream bis = (InputStream) content)
            {
                try (FileOutputStream fos = new FileOutputStream(outputFile);)
                {
                    int value;
                    while ((value = bis.read()) != -1)
                    {
                        fos.write(value);
                    }
                }
            }
        }
        else
        {
            throw new IOException("Unsupported or malformed URL");
        }

        return outputFile;
    }


    /**
     * See {@link #downloadURL(URL, File)}.
     *
     * @param urlPath
     * @param destinationFile
     * @return path of the file
     * @throws IOException
     */
    public static String downloadURL(String urlPath, File destinationFile) throws IOException
    {
        // A malformed string throws MalformedURLException, a subtype of the declared IOException.
        URL url = new URL(urlPath);

        return downloadURL(url, destinationFile);
    }


    /**
     * Downloads from URL and persist it in local path. If directories in destinationFile
     * doesn't exists then they will be created. If any exception during downloading
     * it will be thrown.
     *
     * @param url
     * @param destinationFile
     * @return path of the file. The return can also be null or destinationFile can be null
     * @throws IOException
     */
    public static String downloadURL(URL url, File destinationFile) throws IOException
    {
        String resultPath = null;

        // A null destination skips the download entirely and returns null; no connection is made.
        if (destinationFile != null)
        {
            File parentDir = destinationFile.getParentFile();
            if (parentDir != null)
            {
                // Creates any missing parent directories. A bare file name has no parent and is
                // written relative to the working directory.
                parentDir.mkdirs();
            }
            Object content = url.getContent();

            if (content instanceof InputStream)
            {
                try (InputStream bis = (InputStream) content)
                {
                    try (FileOutputStream fos = new FileOutputStream(destinationFile);)
                    {
                        int value;
                        while ((value = bis.read()) != -1)
                        {
                            fos.write(value);
                        }
                    }
                }
            }
            else
            {
                throw new IOException("Unsupported or malformed URL");
            }

            // The returned path is absolute, even when destinationFile was given as a relative
            // path.
            resultPath = destinationFile.getAbsolutePath();
        }

        return resultPath;
    }


    /**
     * Validate URL. It tries to open URL (local or http, https)
     * and depending if protocol is http based it will also check reponse code.
     * In case there is no content available then it will do {@link HttpURLConnection#setRequestMethod(String)} with HEAD
     * to check if there is such page.
     *
     * @param urlName
     * @return true if URL exists
     */
    public static boolean urlExist(String urlName) throws IOException
    {
        boolean result = false;

        //Make valid URL
        urlName = urlName.replaceAll(" ", "%20");
        URL urlPath = new URL(urlName);

        // A positive content length settles the result. If urlExists throws, the IOException
        // propagates and no HEAD request is made. The fallback runs only when the length is zero
        // or unknown.
        if (urlExists(urlPath))
        {
            result = true;
        }
        else if (urlPath.getProtocol().toLowerCase().startsWith("http"))
        {
            // The HEAD fallback runs only for protocols starting with http, which also covers
            // https, so the cast in getResponseCodeFromUrl holds.
            int responseCode = getResponseCodeFromUrl(urlName);
            
            if (HttpURLConnection.HTTP_OK == responseCode)
            {
                result = true;
            }
            else if (HttpURLConnection.HTTP_MOVED_TEMP == responseCode || HttpURLConnection.HTTP_MOVED_PERM == responseCode)
            {
                // A 301 or 302 is retried once over https by swapping a leading http: prefix; an
                // https URL is simply requested again unchanged. Only 200 counts as success.
                urlName = urlName.replaceFirst("^http:", "https:");
                responseCode = getResponseCodeFromUrl(urlName);
                if(HttpURLConnection.HTTP_OK == responseCode)
                {
                    result = true;
                }
            }
        }

        return result;
    }

    private static int getResponseCodeFromUrl(String urlName) throws IOException
    {
        int result = -1;
        URL server = new URL(urlName);
        // The cast relies on the caller passing only http or https URLs. getResponseCode sends the
        // HEAD request and reads the status, returning -1 when no valid status line comes back.
        HttpURLConnection conn = (HttpURLConnection) server.openConnection();
        conn.setRequestMethod("HEAD");
        result = conn.getResponseCode();

        return result;
    }

    /**
     * The method prepares {@link URL} with all parameters.
     *
     * @param protocol
     * @param host
     * @param port
     * @param urlString
     * @return url, or null if protocol, host or urlString is empty
     * @throws MalformedURLException
     */
    public static URL prepareURL(String protocol, String host, Integer port, String urlString)
            throws MalformedURLException
    {
        URL url = null;
        // Returns null when protocol, host or urlString is empty according to TextUtils.isEmpty.
        if (!(TextUtils.isEmpty(protocol) || TextUtils.isEmpty(host) || TextUtils.isEmpty(urlString)))
        {
            // Backslashes become forward slashes, so dir\a.txt becomes dir/a.txt.
            String urlStr = urlString.replaceAll("\\\\", "/");
            // Without a port, the three-argument constructor leaves the port unset, so the
            // protocol's default applies.
            if (port != null)
            {
                url = new URL(protocol, host, port, urlStr);
            }
            else
            {
                url = new URL(protocol, host, urlStr);
            }
        }
        return url;
    }

    /**
     * The method tries to open input stream from given file path. It handles
     * url, file paths./folders and catch errors. If {@link InputStream} isn't possible
     * to open then null will be returned.
     *
     * @param path
     * @return stream from path, or null
     */
    public static InputStream openStreamSilently(String path)
    {
        InputStream inputStream = null;
        if (!TextUtils.isEmpty(path))
        {
            try
            {
                // A string with a known protocol is opened as a URL. A plain path such as
                // /data/a.txt has no protocol, so new URL throws MalformedURLException and the
                // file branch runs.
                URL url = new URL(path);
                inputStream = url.openStream();
            }
            catch (MalformedURLException e)
            {
                //Check if it is a file/folder on the disk and that folder exists
                File file = new File(path);
                // Only absolute paths to something that exists are opened; relative paths and
                // missing files give null.
                if (file.isAbsolute() && file.exists())
                {
                    try
                    {
                        inputStream = new XTMFileInputStream(file);
                    }
                    catch (FileNotFoundException ioException)
                    {
                        logger.error("It cannot be as we check if it exists but just in case show logs",
                                ioException);
                    }
                }
            }
            catch (IOException e)
            {
                // A failure opening a valid URL is logged and gives null. The caller must close
                // any stream that is returned.
                logger.error("Cannot open stream for URL.", e);
            }
        }

        return inputStream;
    }

    /**
     * Method that adds parameters to the given URL
     * @param url url to add parameters to
     * @param parameters parameters Map
     * @return url with parameters or null if process fails
     */
    public static String addParametersToURL(String url, Map<String, String> parameters)
    {
        String result = url;
        // An empty URL or an empty parameter map returns the input unchanged, including null.
        if (!TextUtils.isEmpty(url) && !ArrayUtils.isEmpty(parameters))
        {
            try
            {
                URIBuilder uriBuilder = new URIBuilder((url));
                for (Map.Entry<String, String> entry : parameters.entrySet())
                {
                    // URIBuilder appends each pair to any existing query and encodes it.
                    // Parameters follow the map's iteration order, so a HashMap gives no fixed
                    // order.
                    uriBuilder.addParameter(entry.getKey(), entry.getValue());
                }
                URI uri = uriBuilder.build();
                result = uri.toString();
            }
            catch (URISyntaxException e)
            {
                // A URL the builder can't parse returns null, unlike the empty-input case, which
                // returns the input.
                result = null;
                logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
            }
        }
        return result;
    }

    /**
     * Encode given String
     *
     * @param url
     *            string that needs to be encoded
     * @return encoded value
     */
    public static String encodeString(String url)
    {
        String encoded = null;
        try
        {
            encoded = URLEncoder.encode(url, StandardCharsets.UTF_8.name());
            // URLEncoder writes a space as + and a literal plus as %2B, so this swap only affects
            // spaces: a b+c becomes a+b%2Bc, then a%20b%2Bc.
            encoded = encoded.replace("+", "%20");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("Cannot encode", e);
            // On an encoding failure, the raw input is returned after logging.
            encoded = url;
        }
        return encoded;
    }
}
