/*
 * Extends the Apache Commons Net FTPClient with one-call helpers: connectAndLogin opens the
 * connection and logs in, the transfer methods copy whole files between local and remote paths,
 * and the listing methods return bare names. All helpers share the single inherited connection, so
 * connectAndLogin must succeed first. The listing helpers also move that connection's working
 * directory.
 */
package com.calrario.common.ftp;

import com.calrario.common.file.XTMFileInputStream;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FtpClientWrapper extends FTPClient {
	
	/**
	 * Both login overloads delegate unchanged to FTPClient; connectAndLogin calls this one.
	 */
	@Override
	@Deprecated
	public boolean login(String username, String password) throws IOException{
		return super.login(username, password);
	}

	@Override
	@Deprecated
	public boolean login(String username, String password, String account) throws IOException {
		return super.login(username, password, account);
	}
	
	public boolean connectAndLogin(String hostAddress, String userName, String password) throws IOException, UnknownHostException{
		boolean success = false;
		// Always uses control port 21; a failed connection throws before any reply check.
		connect(hostAddress, 21);
		int reply = getReplyCode();

		// Login is tried only after a 2xx greeting; otherwise success stays false and the
		// connection is dropped.
		if (FTPReply.isPositiveCompletion(reply)) {
			success = login(userName, password);
			// Binary mode keeps later transfers free of line-ending conversion.
			binary();
		}
		if (!success) {
			disconnect();
		}
		return success;
	}

	/**
	 * Governs the data connections of later transfers and listings, so call it before them.
	 */
	public void setPassiveMode(boolean passive){
    	if (passive){
    		enterLocalPassiveMode();
    	} else {
    		enterLocalActiveMode();
    	}
	}
    
    public boolean ascii() throws IOException{
    	return setFileType(FTP.ASCII_FILE_TYPE);
    }
    
    public boolean binary() throws IOException{
    	return setFileType(FTP.BINARY_FILE_TYPE);
    }
    
    public boolean downloadFile(String remoteFilePath, String localFilePath) throws IOException {
    	// The local file is created or truncated first, so a failed retrieve can leave it empty or
    	// partial.
    	FileOutputStream out = new FileOutputStream(localFilePath);
    	boolean result;
    	try {
    		result = retrieveFile(remoteFilePath, out);
    	} finally {
    		out.close();
    	}
    	return result;
    }
    
    
    public boolean uploadFile(String localFilePath, String remoteFilePath) throws IOException, FTPConnectionClosedException {
    	XTMFileInputStream in = new XTMFileInputStream(localFilePath);
    	boolean result;
    	try {
    		result=storeFile(remoteFilePath, in);
    	} finally {
    		in.close();
    	}
		return result;
    }

    private void enterDirectory(String fullPath) throws IOException {
		if (!changeWorkingDirectory(fullPath)) {
			throw new IOException("Cannot change working directory to " + fullPath);
		}
    }

    public List<String> listFileNames(String fullPath) throws IOException, FTPConnectionClosedException {
		// Leaves the working directory at fullPath, so later relative remote paths resolve there.
		enterDirectory(fullPath);
    	FTPFile[] files = listFiles();
    	List<String> filesList = new ArrayList<>();
    	for(int i=0; i < files.length; i++){
    		// Symbolic links and unknown entry types lack the directory flag, so they count as
    		// files.
    		if (!files[i].isDirectory())
    			filesList.add(files[i].getName());
    	}
    	return filesList;
    }

    public List<String> listSubdirNames(String fullPath) throws IOException, FTPConnectionClosedException {
		enterDirectory(fullPath);
    	FTPFile[] files = listFiles();
    	List<String> subDirs = new ArrayList<>();
    	for(int i=0; i < files.length; i++){
    		if (files[i].isDirectory())
    			subDirs.add(files[i].getName());
    	}
    	return subDirs;
    }
    
    public List<String> listAll(String fullPath) throws IOException, FTPConnectionClosedException {
		enterDirectory(fullPath);
    	FTPFile[] files = listFiles();
    	List<String> names = new ArrayList<>();
    	for(int i=0; i < files.length; i++){
			// Only bare names, without the fullPath prefix.
			names.add(files[i].getName());
    	}
    	return names;
    }

    
    /**
     * Each step runs only if the previous one succeeded; I/O failures are printed, not thrown.
     */
    public static void main(String[] args){
    	FtpClientWrapper ftpClient = new FtpClientWrapper();
    	try {
        	if (ftpClient.connectAndLogin("127.0.0.1",  "ftpuser", "<password>")){
        		if (ftpClient.makeDirectory("/xtm_test") ){
        			if (ftpClient.uploadFile("c:/kontakty.txt", "/xtm_test/contacts.csv")){
        				System.out.println(ftpClient.listFileNames("/xtm_test"));
        				System.out.println(ftpClient.listAll("/"));
        				if (!ftpClient.downloadFile("/xtm_test/contacts.csv", "c:/kontakty z mb.txt")){
                			System.out.println("cound not download file. Bailing!");    					
        				}
        			} else {
            			System.out.println("cound not upload file. Bailing!");
        			}
        		} else {
        			System.out.println("cound not create directory. Bailing!");
        		}
        	} else {
    			System.out.println("Login failed!");        		
        	}
	    } catch (UnknownHostException e) {
			System.out.println(e);
		} catch (FTPConnectionClosedException e) {
			System.out.println(e);
		} catch (IOException e) {
			System.out.println(e);
		}
    }
    
}
