/*
 * Holds the AWS translate settings: access key id, secret key, region, and source and target
 * language codes. Lombok generates the accessors, equals, hashCode, toString, both constructors
 * and a builder; the builder and the all-args constructor cover only these five fields, so the
 * inherited base settings keep their defaults.
 */
package com.calrario.tm.api.dto.machinetranslation;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.calrario.common.locale.LocaleIANACodes;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AmazonMTConfigTO extends AMachineTranslationConfigTO {
  private final static long serialVersionUID = 1L;

  private String awsAccessKeyId;
  private String awsSecretAccessKey;
  private String translateRegion;
  private LocaleIANACodes.LANGUAGE_CODE sourceLanguageCode;
  private LocaleIANACodes.LANGUAGE_CODE targetLanguageCode;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.AMAZON;
  }

  @Override
  public AmazonMTConfigTO asAmazonMTConfig() {
    return this;
  }

  /**
   * Wraps the stored key id and secret in the SDK's BasicAWSCredentials; a null config argument
   * throws NullPointerException on the first getter call.
   */
  public static AWSCredentials getAWSCredentials(AmazonMTConfigTO amazonMTConfigTO) {
    return new BasicAWSCredentials(amazonMTConfigTO.getAwsAccessKeyId(), amazonMTConfigTO.getAwsSecretAccessKey());
  }
}
