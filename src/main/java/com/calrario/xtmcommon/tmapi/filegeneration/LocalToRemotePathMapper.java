/*
 * Translates a local file path into a remote one by swapping a leading local directory for its
 * paired remote directory. The constructor splits two semicolon-separated lists into pairs matched
 * by position. Each mapping call then looks for a configured local directory that the path starts
 * with.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides mapping for local paths to the remote paths.
 * See {@link #mapLocalPathToRemotePath(String)}
 */
public class LocalToRemotePathMapper {

    /**
     * Keys are local directory prefixes and values are the remote directories at the same list
     * position; if a local entry is repeated, the last remote value wins.
     */
    private Map<String, String> localToRemoteDirMapping;

    public LocalToRemotePathMapper(String localDirPathsString, String remoteDirPathsString) {
        prepareDirMapping(localDirPathsString, remoteDirPathsString);
    }

    /**
     * Provides local and remote directories mapping, with key as local dir and value as remote dir.
     * @param localDirPathsString local dir paths.
     * @param remoteDirPathsString remote dir paths.
     */
    private void prepareDirMapping(String localDirPathsString, String remoteDirPathsString) {
        localToRemoteDirMapping = new HashMap<>();
        String [] localDirPaths = localDirPathsString.split(";");
        String [] remoteDirPaths = remoteDirPathsString.split(";");
        // Pairs are matched by position, so lists of different lengths are rejected. String.split
        // drops trailing empty entries, so "a;b;" counts as two.
        if (localDirPaths.length != remoteDirPaths.length) {
            throw new IllegalStateException("Local to remote directory number does not match." +
                    " Local:" + localDirPathsString + ", remote: " + remoteDirPathsString);
        }
        for (int i = 0; i < localDirPaths.length; i++) {
            localToRemoteDirMapping.put(localDirPaths[i], remoteDirPaths[i]);
        }
    }

    /**
     * Maps local path to the corresponding remote path if mapping is defined.
     * @param localPath local path to be mapped to remote.
     * @return a remote path corresponding to the local path.
     */
    public String mapLocalPathToRemotePath(String localPath) {
        // Backslashes are turned into forward slashes before matching, but the configured keys are
        // not, so local prefixes must be written with forward slashes to match Windows-style
        // input.
        localPath = localPath.replace('\\', '/');
        String mappedLocalDirPath = "";
        String mappedRemoteDirPath = "";
        // HashMap iteration order is unspecified, so if several local prefixes match the same
        // path, which one is used is not defined.
        for (Map.Entry<String, String> dirPathsPair : localToRemoteDirMapping.entrySet()) {
            // This is a plain string prefix test. For example, with "/mnt/local" mapped to
            // "/remote", the path "/mnt/local/f.txt" becomes "/remote/f.txt".
            if (localPath.startsWith(dirPathsPair.getKey())) {
                mappedLocalDirPath = dirPathsPair.getKey();
                mappedRemoteDirPath = dirPathsPair.getValue();
                break;
            }
        }
        // Paths are replaced literally, not as regular expressions
        String remotePath = localPath.replaceFirst(Pattern.quote(mappedLocalDirPath),
                Matcher.quoteReplacement(mappedRemoteDirPath));
        // When no prefix matches, both strings stay empty. The quoted empty pattern then matches
        // at position 0 and is replaced by an empty string, so the path comes back unchanged apart
        // from the slash conversion.
        return remotePath;
    }
}
