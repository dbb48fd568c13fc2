/*
 * Zips a client's email files that are older than a cutoff date into a timestamped archive in the
 * same directory, then deletes the originals. setClient must be called before process, which
 * rejects a null client. Any failure is logged together with the client and rethrown as a
 * ProcessorException.
 */
package com.calrario.xtmcommon.emails;

import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.email.EmailUtils;
import com.calrario.common.file.FileUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.zip.Zip64Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArchivedRemoveEmails {
	
	private String client;
	private XTMLogger logger = new XTMLogger(ArchivedRemoveEmails.class);
	
	public void process(int archiveAfterDays) throws ProcessorException {
		if (client == null) {
			throw new ProcessorException("Client can not be null");
		}
		try {
			// The cutoff comes from rolledDate with archiveAfterDays in day-of-month units, and
			// only files older than it are listed.
			Date date = DateTimeUtils.rolledDate(Calendar.DAY_OF_MONTH, archiveAfterDays);
			File directory = new File(EmailUtils.obtainEmailDirectory(getClient()));
			List<File> files = FileUtils.listFileByOldDate(directory, date);
			String archiveFile = "archive_" + DateTimeUtils.formatDate(new Date(), "yyyy_MM_dd_HH_mm_ss_S") + ".zip";
			// No archive file is created when no file is old enough.
			if (!ArrayUtils.isEmpty(files)) {
				File zipFile = new File(directory + File.separator + archiveFile);
				Zip64Utils.zipFiles(files, zipFile, false);
				// Deletion happens only after zipFiles returns without throwing, so a failed zip
				// leaves every original in place.
				for (File f : files) {
					f.delete();
				}
					
			}
		} catch (Throwable e) {
			// The catch takes Throwable, so even errors are logged and wrapped into a
			// ProcessorException.
			logger.error("Couldn't archive emails: " + getClient(), e);
			throw new ProcessorException(e);
		}
	}
	
	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}
	
}
