/*
 * Searches the data directory for files whose names end in write.lock inside lucene index
 * directories and emails their paths to support. run, once for the Lucene directory and once for
 * its SSD counterpart, resolves the base directory, normalizes its separators, builds regexes for
 * each allowed directory level, then walks the tree. The directory
 * filter enters only paths that match one of those regexes, so the walk stays within client,
 * lucene and project index directories. Every filter callback calls checkInterval, which pauses
 * the walk for a second whenever more than pauseInterval milliseconds have passed since the last
 * pause.
 */
package com.calrario.common.systeminit;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.email.EmailUtils;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.filesmanager.XTMFileServiceTO;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.MailContextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.MessagingException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class WriteLockCheckerRunnable implements Runnable{

	private static XTMLogger logger = new XTMLogger(WriteLockCheckerRunnable.class);
	private List<Pattern> patterns;
	private String xtmDataDir;
	
	private long stepTime;
	private int pauseInterval;
	
	/**
	 * Matches one path segment. On Windows the single backslash here is a valid regex only after
	 * backslashCheck doubles it.
	 */
	private static final String NOT_SLASH = "[^"+File.separator+"]+";
	
	/**
	 * Builds anchored regexes for every level the walk may enter: the client dir, its lucene dir,
	 * and lucene subdirectories starting with com.calrario.; then projects, customer, project,
	 * Jobs, language and the *-index dirs. Any level left out is rejected by the directory filter,
	 * which stops the descent below it. Example on Unix with base /data: /data/c1/lucene matches
	 * the second pattern.
	 */
	private void preparePatterns(){
		patterns = new ArrayList<Pattern>();
		String separator = File.separator;
		
		// indices dir
		String clientsDirsPath = xtmDataDir + separator + NOT_SLASH;
		String luceneDirPath = clientsDirsPath + separator + "lucene";
		// dots given as character classes so backslashCheck leaves them alone
		String tmIndicesDirsPath = luceneDirPath + separator + "com[.]xmlintl[.]"+NOT_SLASH;
		
		// projects/customers/projects/Jobs dir paths
		String projectDirPath = clientsDirsPath + separator + "projects";
		String customersDirsPath = projectDirPath + separator + NOT_SLASH;
		String projectsDirsPath = customersDirsPath + separator + NOT_SLASH;
		String jobsDirsPath = projectsDirsPath + separator + "Jobs";
		String langsDirsPath = jobsDirsPath + separator + NOT_SLASH;
		String projectIndicesDirsPath = langsDirsPath + separator + NOT_SLASH + "-index"; 
		
		// Requires xtmDataDir to be set first by prepareXtmDataDirPath.
		Pattern clientsDirsPattern = Pattern.compile(backslashCheck(clientsDirsPath+ "$"));
		Pattern luceneDirPattern = Pattern.compile(backslashCheck(luceneDirPath+ "$"));
		Pattern indicesDirsPattern = Pattern.compile(backslashCheck(tmIndicesDirsPath+ "$"));
		
		patterns.add(clientsDirsPattern);
		patterns.add(luceneDirPattern);
		patterns.add(indicesDirsPattern);

		
		Pattern projectDirPattern = Pattern.compile(backslashCheck(projectDirPath+ "$"));
		Pattern customersDirsPattern = Pattern.compile(backslashCheck(customersDirsPath+ "$"));
		Pattern projectsDirsPattern = Pattern.compile(backslashCheck(projectsDirsPath+ "$"));
		Pattern jobsDirsPattern = Pattern.compile(backslashCheck(jobsDirsPath+ "$"));
		Pattern langsDirsPattern = Pattern.compile(backslashCheck(langsDirsPath+ "$"));
		Pattern projectIndicesPattern =  Pattern.compile(backslashCheck(projectIndicesDirsPath+ "$"));
		
		patterns.add(projectDirPattern);
		patterns.add(customersDirsPattern);
		patterns.add(projectsDirsPattern);
		patterns.add(jobsDirsPattern);
		patterns.add(langsDirsPattern);
		patterns.add(projectIndicesPattern);
	}
	
	// escape backslash path separators for use in a regular expression
	private String backslashCheck(String patternString){
		// The regex "\\\\" matches one backslash and the replacement writes two, so C:\x becomes
		// C:\\x, which the regex engine reads as one literal backslash.
		return patternString.replaceAll(
				"\\\\", 
				"\\\\\\\\");
	}
	
	@Override
	public void run() {
		try {
			String hddxtmDataDir = XTMFileServiceTO.readFromConf(logger).getXtmLuceneDirectory();

			// Each pass must set the base dir before preparePatterns, which builds from it, and
			// both before checkDirs.
			prepareXtmDataDirPath(hddxtmDataDir);
			preparePatterns();
			checkDirs();

			String ssdxtmDataDir = XTMFileServiceTO.readFromConf(logger).getXtmLuceneSSDDirectory();

			prepareXtmDataDirPath(ssdxtmDataDir);
			preparePatterns();
			checkDirs();

		} catch (ProcessorException e) {
			// A ProcessorException in the first pass skips the second.
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	private void prepareXtmDataDirPath(String xtmDataDir) throws ProcessorException {
			pauseInterval = 10000;
			
			String separator = File.separator;
			// A replacement string treats backslash as an escape, so on Windows the separator is
			// doubled to insert one literal backslash. Example: C:/xtm/data becomes C:\xtm\data.
			// On Unix, any backslashes become slashes.
			if("\\".equals(separator)){
				separator = separator + separator;
			}
	
			this.xtmDataDir = xtmDataDir.replaceAll("/", separator);
			this.xtmDataDir = this.xtmDataDir.replaceAll("\\\\", separator);
	}
	
	private void checkDirs(){
		// Resets the pacing clock so the first pause comes only after a full interval of this
		// walk.
		stepTime = System.currentTimeMillis();
		long totalTime1 = System.currentTimeMillis();
		
		IOFileFilter fileFilter = new IOFileFilter(){

			@Override
			public boolean accept(File file) {
				checkInterval();

				// Any name ending in write.lock counts, including one such as old-write.lock.
				return file.isFile() && file.getName() != null && file.getName().endsWith("write.lock");
			}

			@Override
			public boolean accept(File dir, String name) {
				checkInterval();

				return name != null && name.endsWith("write.lock");
			}
		};
		
		IOFileFilter dirFilter = new IOFileFilter(){

			@Override
			public boolean accept(File file) {
				checkInterval();
				
				boolean result = false;
				String path = file.getAbsolutePath();
				// Only directories matching a pattern are entered; the base directory is the
				// walk's root and is not tested.
				if(file.isDirectory()){
					for(Pattern pattern : patterns){
						Matcher matcher = pattern.matcher(path); 
						if(matcher.matches()){
							return true;
						}
					}
				}
				return result;
			}

			@Override
			public boolean accept(File dir, String name) {
				checkInterval();
				return false;
			}
		};
		
		

		File xtmDataDirFile = new File(xtmDataDir);
		
		if(xtmDataDirFile.exists()){
			// Returns only the files that fileFilter accepts, found in directories that dirFilter
			// let the walk enter.
			Collection<File> lockFiles = FileUtils.listFiles(xtmDataDirFile, fileFilter, dirFilter);
		
			long totalTime2 = System.currentTimeMillis();
			
			if(lockFiles.size() > 0){
				sendLockFiles(lockFiles);
			}
			
			// Integer division truncates to whole seconds; totalTime2 is taken before
			// sendLockFiles, so mailing time is excluded.
			logger.info("Lucene write.lock files search done. It took " + (totalTime2 - totalTime1)/1000 + " seconds.");
		}
		else{
			logger.warn("XTM Data directory doesn't exists.");
		}
	}
	
	// pause for a second after every pauseInterval ms of scanning
	protected void checkInterval() {
		long now = System.currentTimeMillis();
		if( now - stepTime > pauseInterval) {
			stepTime = now;
			try {
				TimeUnit.SECONDS.sleep(1);
			} catch (InterruptedException e) {
				logger.error("I've been awaken earlier but I am not mad about it.");
			}
		}
	}

	/**
	 * Send lock files list to the support mails
	 * @param lockFiles found write.lock files
	 */
	private void sendLockFiles(Collection<File> lockFiles){
		// Paths are collected once, one per line, so the same text goes into the mail and into
		// every failure log.
		StringBuilder lockFilesBuilder = new StringBuilder();
		for(File file : lockFiles){
			lockFilesBuilder.append(file.getAbsolutePath()).append("\n");
		}
		try {
			MailContextHelper mailContextHelper = BaseXTMRegistryHelpers.getMailContextHelper();
			
			String[] supportMails = mailContextHelper.getSupportMails();
			
			String host = mailContextHelper.getHost();	
			String password = mailContextHelper.getPassword();
			String user = mailContextHelper.getUser();
			
			String currentApplicationURL = BaseXTMRegistryHelpers.getLinksContextHelper().getCurrentApplicationURL();
			
			StringBuilder messageBuilder = new StringBuilder();
			
			messageBuilder.append("XTM has detected write.lock files in lucene indices directories.\n");
			messageBuilder.append("Server address: ").append(currentApplicationURL).append("\n");
			messageBuilder.append("Here is the list of found files:\n\n");
			
			messageBuilder.append(lockFilesBuilder);
			
			// Host, credentials and recipients come from the mail context helper; the body gives
			// the server URL and then the paths.
			EmailUtils.sendMail(host, user, password, 
					supportMails, 
					messageBuilder.toString(), 
					"[XTM] Lucene write.lock files detected!");
			
			// Logged only after the mail call returns; if any of the three caught failures occurs,
			// the list is logged with the stack trace instead.
			logger.error("Lucene write.lock files detected in system:\n" + lockFilesBuilder.toString());
		} catch (ProcessorException e) {
			logger.error(" Could not set e-mail about write.lock files. Here is the list:\n" + lockFilesBuilder.toString());
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (MessagingException e) {
			logger.error(" Could not set e-mail about write.lock files. Here is the list:\n" + lockFilesBuilder.toString());
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (NotFoundException e) {
			logger.error(" Could not set e-mail about write.lock files. Here is the list:\n" + lockFilesBuilder.toString());
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}
}
