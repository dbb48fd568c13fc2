/*
 * Converts objects to JSON and protects them with RSA for web use. encrypt compresses the text,
 * splits the bytes into key-sized blocks and encrypts each block with the private key read from
 * the licensing key path. decrypt reverses this with the public key read from the login key path.
 * Both read their key file on every call, and both log any failure and return null instead of
 * throwing. licenceKeyAvailable reports whether the private key file exists.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.encryption.EncryptionAlgoritmFactory;
import com.calrario.common.text.encryption.EncryptionHelper;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.PmPublicContextHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import net.sf.json.JSONSerializer;

/**
 * Class is responsible to provide encryption method for web applications.
 */
public class WebKeyManager {

    /**
     * Logger.
     */
    private static XTMLogger logger = new XTMLogger(WebKeyManager.class);

    /**
     * Encrypts DTO object that will be send to server. The + character is escaped for use in POST
     * parameters.
     * 
     * @param objectDTO object to be serialized to JSON and encrypted with compression.
     * @return encrypted JSON data
     */
    public static String encryptDataForWeb(final Object objectDTO) {
        String json = JSONSerializer.toJSON(objectDTO).toString();
        String encrypted = WebKeyManager.encrypt(json);
        // A plus sign in a POST form parameter decodes as a space, so it is sent as %2B. The
        // HttpClient variant skips this step.
        encrypted = encrypted == null ? null : encrypted.replace("+", "%2B");
        return encrypted;
    }

    /**
     * Encrypts DTO object that will be send to server, without escaping.
     * 
     * @param objectDTO object to be serialized to JSON and encrypted with compression.
     * @return encrypted JSON data
     */
    public static String encryptDataForHttpClient(final Object objectDTO) {
        String json = JSONSerializer.toJSON(objectDTO).toString();
        String encrypted = WebKeyManager.encrypt(json);
        return encrypted;
    }

    /**
     * Decrypts encrypted String with public key.
     * 
     * @param encrypted input String.
     * @return decripted String.
     */
    public static String decrypt(final String encrypted) {
        String decrypted = null;
        try {
            // get public key
            PmPublicContextHelper contextHelper = PublicContextHelpers.getPmPublicContextHelper();
            String publicKeyPath = contextHelper.getLoginKeyPathSilently();
            RSAPublicKey publicKey = (RSAPublicKey) EncryptionHelper.readRSAKeyFromFile(publicKeyPath,
                    PublicKey.class);

            // The modulus size in bytes gives the size of one encrypted block, and (n - 1) / 3 * 4
            // + 4 is that block's length as Base64 text. For example, a 2048-bit key gives 256
            // bytes and 344 characters, so the input is cut every 344 characters.
            int chunkLength = publicKey.getModulus().bitLength() / 8;
            chunkLength = (chunkLength - 1) / 3 * 4 + 4;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            for (int i = 0; i < encrypted.length(); i += chunkLength) {
                // The last piece may be shorter and runs to the end of the string. An empty input
                // skips the loop, and a null input throws, is caught, and yields null.
                if (encrypted.length() - i < chunkLength) {
                    baos.write(EncryptionAlgoritmFactory.RSA.decryptToBytes(encrypted.substring(i), publicKey));
                } else {
                    baos.write(EncryptionAlgoritmFactory.RSA.decryptToBytes(
                            encrypted.substring(i, i + chunkLength), publicKey));
                }
            }
            // All decrypted blocks are joined before decompressing, because encrypt compressed the
            // whole text before splitting it.
            decrypted = TextUtils.decompressTextFromBytes(baos.toByteArray());
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return decrypted;
    }

    /**
     * Returns flag if licence key is available or not.
     * 
     * @return flag
     */
    public static boolean licenceKeyAvailable() {
        boolean fileExists = false;
        try {
            CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();

            String priveKeyPath = commonContextHelper.getLicencingKeyPath();
            // Returns true only when a path is configured and a file exists there. A
            // ProcessorException from the registry is logged and gives false.
            if (priveKeyPath != null) {
                File licenceKeyFile = new File(priveKeyPath);
                fileExists = licenceKeyFile.exists();
            }
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
        }
        return fileExists;
    }

    /**
     * Encrypts the inputed Sring including compresing.
     * 
     * @param text the text
     * 
     * @return encrypted string
     */
    public static String encrypt(final String text) {
        String encrypted = null;

        try {
            CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();

            String priveKeyPath = commonContextHelper.getLicencingKeyPath();
            // get privateKey
            RSAPrivateKey privateKey = (RSAPrivateKey) EncryptionHelper.readRSAKeyFromFile(priveKeyPath,
                    PrivateKey.class);

            // Each plaintext block stays 11 bytes below the key size, so a 2048-bit key takes 245
            // bytes per block. For example, 1000 compressed bytes become five blocks, the last one
            // holding 20 bytes.
            int chunkSize = (privateKey.getModulus().bitLength() / 8) - 11;
            // Compressing first shrinks the data and so reduces the number of RSA blocks.
            byte[] compressed = TextUtils.compressTextToBytes(text);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < compressed.length; i += chunkSize) {
                if (compressed.length - i < chunkSize) {
                    sb.append(EncryptionAlgoritmFactory.RSA.encrypt(
                            Arrays.copyOfRange(compressed, i, compressed.length), privateKey));
                } else {
                    sb.append(EncryptionAlgoritmFactory.RSA.encrypt(
                            Arrays.copyOfRange(compressed, i, i + chunkSize), privateKey));
                }
            }
            // Encrypted blocks are joined with no separator, so decrypt relies on each block
            // having the fixed length it computes from the key.
            encrypted = sb.toString();
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return encrypted;
    }

}
