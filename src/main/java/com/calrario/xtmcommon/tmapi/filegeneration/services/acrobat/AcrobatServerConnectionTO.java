/*
 * Connection settings for the Acrobat converter: a host string, local and remote directory
 * mappings, and a timeout, on top of the shared remote-conversion state. Host name and port are
 * parsed from host on the first call to getHostName or getPort and then cached in transient
 * fields. setHost clears that cache so the next read parses again. The port falls back to 8000
 * when the host string carries none.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.tmapi.filegeneration.services.RemoteConvertTypeEnum;
import com.calrario.xtmcommon.tmapi.filegeneration.services.RemoteFileConverterConnectionTO;

public class AcrobatServerConnectionTO extends RemoteFileConverterConnectionTO {

	private static final long serialVersionUID = 2008622499090430114L;

	private static final int DEFAULT_PORT_NUMBER = 8000;

	/**
	 * The raw host string, which may carry a port. Unlike the parsed fields below, it is
	 * serialized.
	 */
	private String host;
	/**
	 * The parsed fields are transient: after deserialization hostDetailsPrepared reads false, so
	 * they are derived again from host on first access.
	 */
	private transient String hostName;
	private transient int port;
	private transient boolean hostDetailsPrepared;

	/**
	 * The two directory strings are only passed to LocalToRemotePathMapper by the connector, and
	 * their format is up to the mapper.
	 */
	private String mappedLocalDirectories;
	private String mappedAcrobatDirectories;
	/**
	 * The connector also uses this as the limit for waiting on the target file. The local client
	 * uses it as the socket read timeout when it is above zero.
	 */
	private int connectionTimeoutInMilis;

	public AcrobatServerConnectionTO() {
		super(RemoteConvertTypeEnum.ADOBE_ACROBAT);
	}

	public AcrobatServerConnectionTO(String host, String mappedLocalDirectories,
			String mappedAcrobatDirectories, int connectionTimeoutInMilis) {
		super(RemoteConvertTypeEnum.ADOBE_ACROBAT);
		this.host = host;
		this.mappedLocalDirectories = mappedLocalDirectories;
		this.mappedAcrobatDirectories = mappedAcrobatDirectories;
		this.connectionTimeoutInMilis = connectionTimeoutInMilis;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
		// The below resets are done to ensure the usage of setHost() with different value than the previous one
		this.hostName = null;
		this.port = 0;
		this.hostDetailsPrepared = false;
	}

	/**
	 * Returns null when host is null.
	 */
	public String getHostName() {
		if (!hostDetailsPrepared) {
			prepareHostNameAndPort();
		}
		return hostName;
	}

	public int getPort() {
		if (!hostDetailsPrepared) {
			prepareHostNameAndPort();
		}
		return port;
	}

	public String getMappedLocalDirectories() {
		return mappedLocalDirectories;
	}

	public void setMappedLocalDirectories(String mappedLocalDirectories) {
		this.mappedLocalDirectories = mappedLocalDirectories;
	}

	public String getMappedAcrobatDirectories() {
		return mappedAcrobatDirectories;
	}

	public void setMappedAcrobatDirectories(String mappedAcrobatDirectories) {
		this.mappedAcrobatDirectories = mappedAcrobatDirectories;
	}

	public int getConnectionTimeoutInMilis() {
		return connectionTimeoutInMilis;
	}

	public void setConnectionTimeoutInMilis(int connectionTimeoutInMilis) {
		this.connectionTimeoutInMilis = connectionTimeoutInMilis;
	}

	/**
	 * Parses host once and marks the result as prepared.
	 */
	private void prepareHostNameAndPort() {
		// With a null host, hostName stays null and port stays 0. Both are still marked as
		// prepared, so no new parse happens until setHost is called.
		if (host != null) {
			Tuple<String, Integer> hostNameAndPort = TextUtils.getHostNameAndPort(host);
			this.hostName = hostNameAndPort.getLeft();

			// If the host string carries no port, the port becomes 8000.
			if (hostNameAndPort.getRight() != null) {
				this.port = hostNameAndPort.getRight();
			} else {
				this.port = DEFAULT_PORT_NUMBER;
			}
		}
		hostDetailsPrepared = true;
	}

	/**
	 * The parsed host name and port and the inherited state are left out.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AcrobatServerConnectionTO [host=");
		builder.append(host);
		builder.append(", mappedLocalDirectories=");
		builder.append(mappedLocalDirectories);
		builder.append(", mappedAcrobatDirectories=");
		builder.append(mappedAcrobatDirectories);
		builder.append(", connectionTimeoutInMilis=");
		builder.append(connectionTimeoutInMilis);
		builder.append("]");
		return builder.toString();
	}

}
