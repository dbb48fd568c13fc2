/*
 * Lets implementations parse configuration from a stream. The default method opens a file as a
 * buffered stream, passes it to loadConfigFromStream, and closes it.
 */
package com.calrario.common.text.segment;

import com.calrario.common.file.XTMFileInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public interface ISegmentInfoProvider {

	public void loadConfigFromStream(InputStream in) throws SegmentInfoProviderException;

	public default void loadConfigFile(File configFile) throws SegmentInfoProviderException {
		// Open and read failures are both rethrown as SegmentInfoProviderException. The stream is
		// closed even if parsing throws.
		try (InputStream in = XTMFileInputStream.newBufferedInputStream(configFile)) {
			loadConfigFromStream(in);
		} catch (FileNotFoundException e) {
			throw new SegmentInfoProviderException("cannot open configuration file", e);
		} catch (IOException e) {
			throw new SegmentInfoProviderException("error while reading configuration file", e);
		}
	}
}
