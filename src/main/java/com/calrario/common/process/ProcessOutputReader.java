/*
 * Drains one stream of a running Process, stdout or stderr, into an in-memory buffer on its own
 * thread. It reads line by line and ends each line with the platform line separator. Call read()
 * once to start the thread, wait through isReadingComplete or join, then call getOutput.
 */
package com.calrario.common.process;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProcessOutputReader extends Thread {
	
	private static XTMLogger logger = new XTMLogger(ProcessOutputReader.class);
	
	public enum OutputTypeEnum {
		STDOUT, STDERR;
	}
	
	private StringBuffer buffer = new StringBuffer();
	private InputStream input;	
	private volatile boolean readingComplete;
	
    public ProcessOutputReader(final Process process, OutputTypeEnum type) {
    	
    	// Only the chosen stream is kept, and the process's other stream is left for a second
    	// reader.
    	switch (type) {
    		case STDOUT: {
    			input = process.getInputStream();
    			break;
    		}
    		case STDERR: {
    			input = process.getErrorStream();
    			break;
    		}
    	}
    }
    
    public void read() {
    	
    	// Thread.start runs run() asynchronously, and like any Thread it can only be started once.
    	start();
    }
 
    @Override
    public void run() {
    	
    	readingComplete = false;
    	InputStreamReader inputReader = new InputStreamReader(input);
        BufferedReader br = new BufferedReader(inputReader);

        String line = null;
        try {
			// The loop ends when the process closes the stream.
			while ((line = br.readLine()) != null) {
			  buffer.append(line);
			  buffer.append(System.getProperty("line.separator"));
			}
		} catch (IOException e) {
			// An IOException ends reading but is only logged. Completion is still flagged below,
			// and the partial output stays available.
			logger.error(ExceptionUtil.getStackTrace("Can't read input stream of the process.", e));
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace("Can't close input stream of the process.", e));
			}
		}
        readingComplete = true;
    }
    
    public boolean isReadingComplete() {
    	
    	return readingComplete;
    }
    
    public String getOutput() {
    	
    	// Returns whatever has been read so far, so the full output needs completion first.
    	String output = buffer.toString();
    	return output;
    }
}
