/*
 * Settings of the Amazon S3 project archiver: credentials, region and bucket, and the optional
 * days before objects move to Glacier and KMS master key id (null when unset).
 */
package com.calrario.xtmcommon.projects.archive;

import lombok.Value;

@Value
public class AmazonS3ProjectArchiverConfigTO {

	String accessKey;
	String secretKey;
	String region;
	String bucketName;
	Integer transitionToGlacierInDays;
	String kmsMasterKeyId;
}
