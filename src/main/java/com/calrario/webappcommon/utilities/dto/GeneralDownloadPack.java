/*
 * Describes a download job: the entries to package, the output file name, a backup directory path
 * and a flag for simple-file download.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.IGeneralZipEntry;

import java.util.ArrayList;
import java.util.List;

public class GeneralDownloadPack {

	/**
	 * Stays null until addDownloadDTO or setDownloadDTOs sets it, so getDownloadDTOs may return
	 * null.
	 */
	private List<IGeneralDownload> downloadDTOs;

	private String outputFileName;
	private String backupDirectoryPath;
	
	private boolean downloadSimpleFiles = false;

	/**
	 * Builds a one-element list holding a text entry whose content is the given string under the
	 * given file name.
	 */
	public static List<IGeneralDownload> createOneDownloadTOList(String filename, String content) {
		List<IGeneralDownload> downloadDTOs = new ArrayList<>();
		MessageDownloadTO downloadDTO = new MessageDownloadTO(filename, content);
		downloadDTOs.add(downloadDTO);
		return downloadDTOs;
	}

	/**
	 * Always returns a new list, empty when no entries were added, so callers never get null and
	 * changing it leaves the pack untouched.
	 */
	public List<IGeneralZipEntry> obtainZipEntryTOs() {
		List<IGeneralZipEntry> list = new ArrayList<>();
		if (downloadDTOs != null) {
			list.addAll(downloadDTOs);
		}
		return list;
	}

	/**
	 * Creates the list on first use; duplicates are kept in the order added.
	 */
	public void addDownloadDTO(IGeneralDownload downloadDTO) {
		if (downloadDTOs == null) {
			downloadDTOs = new ArrayList<>();
		}
		downloadDTOs.add(downloadDTO);
	}

	public List<IGeneralDownload> getDownloadDTOs() {
		return downloadDTOs;
	}

	public void setDownloadDTOs(List<IGeneralDownload> downloadDTOs) {
		this.downloadDTOs = downloadDTOs;
	}

	public String getOutputFileName() {
		return outputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	public String getBackupDirectoryPath() {
		return backupDirectoryPath;
	}

	public void setBackupDirectoryPath(String backupDirectoryPath) {
		this.backupDirectoryPath = backupDirectoryPath;
	}

	public boolean isDownloadSimpleFiles() {
		return downloadSimpleFiles;
	}

	public void setDownloadSimpleFiles(boolean downloadSimpleFiles) {
		this.downloadSimpleFiles = downloadSimpleFiles;
	}
}
