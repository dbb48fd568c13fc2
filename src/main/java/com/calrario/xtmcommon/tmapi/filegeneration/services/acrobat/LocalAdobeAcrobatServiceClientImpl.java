/*
 * Converts a file by talking to an Acrobat socket server in a line protocol. convertFile sends the
 * call through SourceTargetFileNameEncoder, so the server only ever sees hashed file names. Each
 * hashed path is then mapped to the server's directory view. Every request opens one connection
 * and sends a CONVERT line naming both files in parentheses, then an end-of-transmission line,
 * then reads the reply up to the server's own end-of-transmission line.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

import com.calrario.xtmcommon.tmapi.filegeneration.LocalToRemotePathMapper;
import com.calrario.xtmcommon.tmapi.filegeneration.services.SourceTargetFileNameEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

class LocalAdobeAcrobatServiceClientImpl implements IAdobeAcrobatService {

	private String host;
	private int port;
	/**
	 * Timeout in milliseconds. A value of zero or less leaves the socket with no read timeout.
	 */
	private int timeout;
	private LocalToRemotePathMapper pathMapper;


	LocalAdobeAcrobatServiceClientImpl(String host, int port, int timeout,
			LocalToRemotePathMapper pathMapper) {
		super();

		this.host = host;
		this.port = port;
		this.timeout = timeout;
		this.pathMapper = pathMapper;
	}


	@Override
	public void convertFile(String sourceFilePath, String targetFilePath)
			throws AdobeAcrobatException {

		SourceTargetFileNameEncoder encoder = new SourceTargetFileNameEncoder(sourceFilePath,
				targetFilePath);
		try {
			// Errors from connectToServerAndConvertFile arrive as RuntimeExceptions. The catch
			// below wraps them, together with IOExceptions from the encoder, into one
			// AdobeAcrobatException.
			encoder.invokeWithHashedNames((sourcePath, targetPath) ->
					connectToServerAndConvertFile(sourcePath, targetPath));
		} catch (Exception e) {
			throw new AdobeAcrobatException("Conversion using Adobe Acrobat failed", e);
		}
	}

	public void connectToServerAndConvertFile(String sourceFilePath, String targetFilePath) {

		String remoteSourceFilePath = pathMapper.mapLocalPathToRemotePath(sourceFilePath);

		String remoteTargetFilePath = pathMapper.mapLocalPathToRemotePath(targetFilePath);

		// Try-with-resources closes the writer, the reader and the socket in that order, even on
		// error.
		try (Socket socket = new Socket(host, port);
				BufferedReader input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				PrintWriter output = new PrintWriter(socket.getOutputStream(), true);) {

			// The timeout is set after connecting, so it governs reads only.
			if (timeout > 0) {
				socket.setSoTimeout(timeout);
			}

			// For example, source /r/x.pdf and target /r/x.jpg give the request
			// CONVERT:(/r/x.pdf)(/r/x.jpg).
			StringBuilder requestBuilder = new StringBuilder(AdobeAcrobatProtocol.REQUEST_PREFIX);
			requestBuilder.append(AdobeAcrobatProtocol.REQUEST_FILE_PREFIX)
					.append(remoteSourceFilePath).append(AdobeAcrobatProtocol.REQUEST_FILE_POSTFIX);
			requestBuilder.append(AdobeAcrobatProtocol.REQUEST_FILE_PREFIX)
					.append(remoteTargetFilePath).append(AdobeAcrobatProtocol.REQUEST_FILE_POSTFIX);

			output.println(requestBuilder.toString());
			// We need to send last line with end of transmission, which is (char)(0x4)
			output.println(AdobeAcrobatProtocol.END_OF_COMUNICATION);

			String responseLine = null;
			StringBuilder responseBuilder = new StringBuilder();

			// The loop stops at end of stream or at the server's end-of-transmission line. Each
			// line read gets a "\n" appended.
			while ((responseLine = input.readLine()) != null
					&& !responseLine.equals(AdobeAcrobatProtocol.END_OF_COMUNICATION)) {
				responseBuilder.append(responseLine).append("\n");
			}

			String response = responseBuilder.toString();

			// Only the error prefix is checked, so any other reply, even an empty one, counts as
			// success.
			if (response.startsWith(AdobeAcrobatProtocol.RESPONSE_ERROR_PREFIX)) {
				String errorMessage =
						response.replaceFirst(AdobeAcrobatProtocol.RESPONSE_ERROR_PREFIX, "");
				throw new RuntimeException(errorMessage);
			}

		} catch (IOException e) {
			// A read timeout is also an IOException, so it is reported with this connection
			// message.
			throw new RuntimeException("Cannot establish connection to server.", e);
		}
	}

}
