/*
 * Drives one NLP job to completion for a runnable. It checks the job's status first, so a running
 * or finished job is resumed rather than restarted, and it starts the job only when the service
 * reports it missing. It then polls every 3 seconds until a finished status. For a finished job it
 * writes the returned file to the runnable's output file, saves any extra convert files beside it,
 * and reports success or failure to the runnable. The web service client is built lazily and kept
 * for the runner's lifetime.
 */
package com.calrario.webservices.mediators.nlpservices.runner;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ErrorTO;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.thread.ThreadUtils;
import com.calrario.common.zip.ZipUtils;
import com.calrario.nlpservice.webservice.api.common.NLPGeneralResponse;
import com.calrario.nlpservice.webservice.api.common.NLPProgressAPI;
import com.calrario.nlpservice.webservice.api.common.NlpProcessStatusEnum;
import com.calrario.nlpservice.webservice.api.response.convert.NLPConvertResponse;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWAuthenticationException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWIllegalParametersException;
import com.calrario.nlpservice.webservice.api.response.exceptions.NLPWProcessingException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;
import com.calrario.webservices.mediators.nlpservices.INlpServiceWebServiceMethods;
import com.calrario.webservices.mediators.nlpservices.NlpWebServiceMethodsFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

public class NLPProcessRunner {
	
	/**
	 * Statuses that end polling in waitForProcess. MISSING_PROCESS is included so that a job the
	 * service has lost stops the wait and can then be restarted.
	 */
	private static final List<NlpProcessStatusEnum> FINISHED_STATUSES = Lists.newArrayList(
			NlpProcessStatusEnum.FINISHED, NlpProcessStatusEnum.FINISHED_WITH_ERRORS,
			NlpProcessStatusEnum.MISSING_PROCESS);
	private static XTMLogger logger = new XTMLogger(NLPProcessRunner.class);
	private String nlpServiceURL;
	/**
	 * Created on first use by getNlpWebServiceMethods and reused by later process calls on this
	 * runner.
	 */
	private INlpServiceWebServiceMethods nlpWebServiceMethods;

	public NLPProcessRunner(String nlpServiceURL) {
		this.nlpServiceURL = nlpServiceURL;
	}

	public <T extends NLPGeneralResponse> void process(INLPProcessRunnable<T> runnable) throws InstantiationException,
			NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		INlpServiceWebServiceMethods nlpWebServiceMethods = getNlpWebServiceMethods();
		NLPProgressAPI progressAPI = prepareProgressAPI(runnable);

		// This first check must return a non-null response with a non-null status. A null here
		// fails at getStatus or in the switch, whereas waitForProcess tolerates null responses.
		T progresResponse = runnable.checkProgress(nlpWebServiceMethods, progressAPI);
		NlpProcessStatusEnum status = progresResponse.getStatus();

		T response;
		switch (status) {
		case IN_PROGRESS:
		case NEW:
			response = waitForProcess(runnable, nlpWebServiceMethods, progressAPI, FINISHED_STATUSES);
			// The job vanished while being watched, so the runner waits 20 seconds, starts it
			// again and waits for that run. For example, NEW followed by MISSING_PROCESS after a
			// poll leads to exactly one restart.
			if (response.getStatus() == NlpProcessStatusEnum.MISSING_PROCESS) {
				ThreadUtils.sleepSilently(20000L);
				runAndWait(runnable, nlpWebServiceMethods);
			} else {
				onFinishProcess(runnable, response);
			}
			break;
		case FINISHED:
		case FINISHED_WITH_ERRORS:
			onFinishProcess(runnable, progresResponse);
			break;
		// The service knows no job for this id, so the job is started and then awaited.
		case MISSING_PROCESS:
			runAndWait(runnable, nlpWebServiceMethods);
			break;
		// Any other status ends the call with no polling and no callback to the runnable.
		default:
			break;
		}

	}

	/**
	 * When runMainProcess returns false, nothing further happens and neither onSuccess nor
	 * onFailure is called.
	 */
	private <T extends NLPGeneralResponse> void runAndWait(INLPProcessRunnable<T> runnable,
			INlpServiceWebServiceMethods nlpWebServiceMethods) throws NLPWProcessingException,
			NLPWIllegalParametersException, NLPWAuthenticationException {
		boolean successStart = runnable.runMainProcess(nlpWebServiceMethods);
		if (successStart) {
			// Built after the start, so it uses the process id and client that the runnable
			// reports at that point.
			NLPProgressAPI progressAPI = prepareProgressAPI(runnable);
			T response = waitForProcess(runnable, nlpWebServiceMethods, progressAPI, FINISHED_STATUSES);
			onFinishProcess(runnable, response);
		}
	}

	private <T extends NLPGeneralResponse> NLPProgressAPI prepareProgressAPI(INLPProcessRunnable<T> runnable) {
		NLPProgressAPI progressAPI = new NLPProgressAPI();
		progressAPI.setProcessId(runnable.getProcessId());
		progressAPI.setClient(runnable.getClient());
		return progressAPI;
	}

	private INlpServiceWebServiceMethods getNlpWebServiceMethods() throws InstantiationException {
		if (nlpWebServiceMethods == null) {
			WebServiceMethodConfigOption options = new WebServiceMethodConfigOption();
			nlpWebServiceMethods = NlpWebServiceMethodsFactory.createInstance(nlpServiceURL, options);
		}
		return nlpWebServiceMethods;
	}

	/**
	 * Sleeps 3 seconds before every check, including the first, and polls until the status is in
	 * statusesFinished. A null response simply triggers another poll, and there is no cap on the
	 * number of polls. For example, the sequence NEW, IN_PROGRESS, FINISHED takes three checks
	 * over about 9 seconds.
	 */
	private <T extends NLPGeneralResponse> T waitForProcess(INLPProcessRunnable<T> runnable, INlpServiceWebServiceMethods nlpWebServiceMethods, NLPProgressAPI progressAPI, List<NlpProcessStatusEnum> statusesFinished) throws NLPWProcessingException, NLPWIllegalParametersException, NLPWAuthenticationException {
		T response;
		do {
			ThreadUtils.sleepSilently(3000L);
			response = runnable.checkProgress(nlpWebServiceMethods, progressAPI);
		} while (response == null || !statusesFinished.contains(response.getStatus()));
		return response;
	}

	/**
	 * Only FINISHED writes output. FINISHED_WITH_ERRORS and MISSING_PROCESS report failure using
	 * the response description, and any other status does nothing.
	 */
	protected <T extends NLPGeneralResponse> void onFinishProcess(INLPProcessRunnable<T> runnable, T response) {
		if (response.getStatus() == NlpProcessStatusEnum.FINISHED) {
			File outputFile = runnable.getOutputFile();
			// The stream is closed before the catch block runs. An IOException while writing turns
			// the success into onFailure and is logged.
			try (OutputStream outputStream = new FileOutputStream(outputFile)) {
				response.getOutputFile().writeTo(outputStream);
				runnable.onSuccess(response.getTime());
			} catch (IOException e) {
				ErrorTO errorTO = new ErrorTO();
				errorTO.setErrorName(response.getDescription() != null ? response.getDescription() : "ERRORS");
				runnable.onFailure(errorTO, response.getTime());
				logger.error(ExceptionUtil.getStackTrace("", e));
			}
			// Runs whether or not the main output was written.
			saveAdditionalFiles(response, outputFile);
		} else if (response.getStatus() == NlpProcessStatusEnum.FINISHED_WITH_ERRORS
				|| response.getStatus() == NlpProcessStatusEnum.MISSING_PROCESS) {
			ErrorTO errorTO = new ErrorTO();
			errorTO.setErrorName(response.getDescription() != null ? response.getDescription() : "ERRORS");
			runnable.onFailure(errorTO, response.getTime());
		}
	}

	/**
	 * Acts only on an NLPConvertResponse with a non-null additional files map. Each known key is
	 * written if present, and any error is logged, never thrown.
	 */
	private <T extends NLPGeneralResponse> void saveAdditionalFiles(T response, File outputFile) {
		if (response instanceof NLPConvertResponse) {
			NLPConvertResponse convertResponse = (NLPConvertResponse) response;
			Map<String, DataHandler> additionalFiles = convertResponse.getAdditionalFiles();

			if (additionalFiles != null) {

				DataHandler dataHandler = additionalFiles.get("epub-processing-info-file");
				if (dataHandler != null) {
					// For example, the output /work/out/doc.epub gives /work/out/doc.epub.json.
					File epubProcessingInfoFile = new File(outputFile.getAbsolutePath() + ".json");
					try (OutputStream outputStream = new FileOutputStream(epubProcessingInfoFile)) {
						dataHandler.writeTo(outputStream);
					} catch (Exception e) {
						logger.error("Can not save epub processing info file", e);
					}
				}

				dataHandler = additionalFiles.get("indd-processing-info-file");
				if (dataHandler != null) {
					String sourceDirectoryPath = outputFile.getParent();
					String sourceFileName = outputFile.getName();

					File sourceDirectory = new File(sourceDirectoryPath);

					// The zip goes one level above the output's directory. For example, the output
					// /work/out/doc.indd gives /work/doc.indd.zip, which is then unpacked into
					// /work.
					File systemPreviewZipFile = new File(sourceDirectory.getParentFile(), sourceFileName + ".zip");
					try (OutputStream outputStream = new FileOutputStream(systemPreviewZipFile)) {
						dataHandler.writeTo(outputStream);
					} catch (Exception e) {
						logger.error("Can not save system preview files", e);
					}

					Path systemPreviewZip = systemPreviewZipFile.toPath();
					Path systemPreviewDirectory = systemPreviewZip.getParent();

					// Unzipping is attempted whenever the zip file exists on disk, whether or not
					// the write above logged an error.
					if (systemPreviewZip.toFile().exists()) {
						try (InputStream zipInputStream = Files.newInputStream(systemPreviewZip)) {
							ZipUtils.unzipFile(zipInputStream, systemPreviewDirectory.toFile(), true);
						} catch (IOException e) {
							logger.error(ExceptionUtil.getShortStackTrace(
									"Could not unzip system preview files for processing: " + outputFile, e));
						}
					}

				}

			}
		}
	}

	

}
