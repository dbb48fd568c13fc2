/*
 * Keeps a project's reference material as a fixed triple of file names, simple download DTOs and
 * an output file name. General download objects are converted into simple ones on the way in, and
 * a static helper converts them back out.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.webappcommon.utilities.dto.FileDownloadSimpleTO;
import com.calrario.webappcommon.utilities.dto.IGeneralDownload;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reference material files, held both as plain file names and as file download DTOs.
 */
public class ReferenceMaterialFilesTO {

	private final List<String>  fileNames;
	private final List<FileDownloadSimpleTO> downloadDTOs;
	private final String outputFileNameWithoutTimestamp;

	/**
	 * Each IGeneralDownload is mapped through FileDownloadSimpleTO.create in list order. A null
	 * downloadDTOsOrig throws NullPointerException at stream(), while fileNames is stored as given
	 * and may be null.
	 */
	public ReferenceMaterialFilesTO(final List<String>  fileNames, final List<IGeneralDownload> downloadDTOsOrig, final String outputFileNameWithoutTimestamp) {
		super();
		this.fileNames = fileNames;
		this.downloadDTOs = downloadDTOsOrig.stream().map(FileDownloadSimpleTO::create).collect(Collectors.toList());
		this.outputFileNameWithoutTimestamp = outputFileNameWithoutTimestamp;
	}


	public List<String> getFileNames() {
		return fileNames;
	}

	public List<FileDownloadSimpleTO> getDownloadDTOs() {
		return downloadDTOs;
	}

	/**
	 * Converts the simple download DTOs back to general download DTOs.
	 */
	public static List<IGeneralDownload> getGeneralDownloadDTOs (final  List<FileDownloadSimpleTO> downloadDTOs) {
		// Maps each element through convertToGeneralTO, keeping list order; it reads only its
		// argument, never an instance, and a null argument throws NullPointerException.
		final List<IGeneralDownload>  dtos= downloadDTOs.stream().map(FileDownloadSimpleTO::convertToGeneralTO).collect(Collectors.toList());
		return dtos;
	}

	public String getOutputFileNameWithoutTimestamp() {
		return outputFileNameWithoutTimestamp;
	}


	@Override
	public String toString() {
		return "ReferenceMaterialFilesTO [fileNames=" + fileNames + ", downloadDTOs=" + downloadDTOs
				+ ", outputFileNameWithoutTimestamp=" + outputFileNameWithoutTimestamp + "]";
	}

}
