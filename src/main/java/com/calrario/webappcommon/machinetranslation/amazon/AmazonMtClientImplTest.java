/*
 * Tests the client twice. One run uses a stub AmazonTranslate that hands back a prepared result.
 * The other, ignored by default, calls the live service through a real client built from the
 * credentials and region in the configuration. Both translate the same Italian sentence from it_IT
 * to en_GB.
 */
package com.calrario.webappcommon.machinetranslation.amazon;

import static org.junit.Assert.assertEquals;

import com.amazonaws.AmazonWebServiceRequest;
import com.amazonaws.ResponseMetadata;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.services.translate.AmazonTranslate;
import com.amazonaws.services.translate.AmazonTranslateClient;
import com.amazonaws.services.translate.model.TranslateTextRequest;
import com.amazonaws.services.translate.model.TranslateTextResult;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.tm.api.dto.machinetranslation.AmazonMTConfigTO;

import lombok.Data;

import org.junit.Ignore;
import org.junit.Test;

public class AmazonMtClientImplTest {

    @Test
    public void translate() throws Exception {
        // The stub returns the prepared text whatever the input, so this checks only that the
        // client returns getTranslatedText. The languages set on the result are never inspected.
        AmazonMtClientImpl amazonMtClientImpl = new AmazonMtClientImpl(
                AmazonMTConfigTO.builder()
                        .sourceLanguageCode(LANGUAGE_CODE.it_IT)
                        .targetLanguageCode(LANGUAGE_CODE.en_GB)
                        .build(),
                new MockAmazonTranslate(new TranslateTextResult()
                        .withSourceLanguageCode("it")
                        .withTargetLanguageCode("en")
                        .withTranslatedText("Alice has a cat.")));

        assertEquals("Alice has a cat.", amazonMtClientImpl.translate("Alice ha un gatto."));
    }

    /**
     * Runs only when the ignore is removed. It calls the live service, so it needs working
     * credentials and network access.
     */
    @Ignore(value = "Usage is costly. Run when you need to.")
    @Test
    public void translate_integrationTest() throws Exception {
        AmazonMTConfigTO amazonMTConfigTO = AmazonMTConfigTO.builder()
                .awsAccessKeyId("YOUR_AWS_ACCESS_KEY_ID")
                .awsSecretAccessKey("YOUR_AWS_SECRET_ACCESS_KEY")
                .translateRegion("us-east-1")
                .sourceLanguageCode(LANGUAGE_CODE.it_IT)
                .targetLanguageCode(LANGUAGE_CODE.en_GB)
                .build();

        // Static credentials come from AmazonMTConfigTO.getAWSCredentials and the region from the
        // same configuration, mirroring what a real caller must supply.
        AmazonTranslate amazonTranslate =
                AmazonTranslateClient.builder().withCredentials(
                        new AWSStaticCredentialsProvider(AmazonMTConfigTO.getAWSCredentials(amazonMTConfigTO)))
                        .withRegion(amazonMTConfigTO.getTranslateRegion())
                        .build();

        AmazonMtClientImpl amazonMtClientImpl = new AmazonMtClientImpl(amazonMTConfigTO, amazonTranslate);
        // Passing depends on the live service returning exactly this English wording.
        assertEquals("Alice has a cat.", amazonMtClientImpl.translate("Alice ha un gatto."));
    }

    @Data
    private static class MockAmazonTranslate implements AmazonTranslate {
        private final TranslateTextResult translateTextResult;
        private TranslateTextRequest translateTextRequest;

        MockAmazonTranslate(TranslateTextResult translateTextResult) {
            this.translateTextResult = translateTextResult;
        }

        /**
         * Records the incoming request, overwriting any earlier one, and returns the same prepared
         * result on every call.
         */
        @Override
        public TranslateTextResult translateText(TranslateTextRequest translateTextRequest) {
            this.translateTextRequest = translateTextRequest;
            return translateTextResult;
        }

        @Override
        public void shutdown() {

        }

        @Override
        public ResponseMetadata getCachedResponseMetadata(AmazonWebServiceRequest amazonWebServiceRequest) {
            // No real response metadata exists for a stub, so null is returned.
            return null;
        }
    }
}
