/*
 * Asks the SaaS manager to upgrade a registered account to a full subscription. The public method
 * packs the account fields into a SaaSFullAccountDTO, encrypts it with WebKeyManager, and builds
 * the target from the registry's SaaS manager link plus a fixed path segment. The private sender
 * then POSTs that encrypted string as a single form parameter, parses the JSON reply, and treats
 * any status other than SUCCESS as failure. Nothing is returned; every problem surfaces as an
 * exception.
 */
package com.calrario.webapps.preparators.saas;

import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.WebKeyManager;
import com.calrario.webappcommon.exceptions.OperationFailedException;
import com.calrario.webappcommon.utilities.response.ServletBaseResponse;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class SaaSKeyLinkConnector {

  private final static String UPDATE_TO_FULL_SUBSCRIPTION = "updateToFullSubscription";

  private final static String PARAM_NAME = "key";

  /**
   * Connects Link to SaaS to update full subscription account
   * 
   * @param client
   *          common xtm id
   * @param registrationId
   *          registration id in SaaS
   * @param username
   *          username which is the full account owner (and will be updated to
   *          full subscription product)
   * @param encryptedPassword
   *          encrypted password which was set during registration process
   */
  public static void connectLinkToUpdateFullAccount(String client,
      String registrationId, String username, String encryptedPassword)
      throws ProcessorException, OperationFailedException {
    SaaSFullAccountDTO fullAccountDTO = new SaaSFullAccountDTO();
    fullAccountDTO.setClient(client);
    fullAccountDTO.setRegistrationId(registrationId);
    fullAccountDTO.setUsername(username);
    fullAccountDTO.setEncryptedPassword(encryptedPassword);
    String encrypted = WebKeyManager.encryptDataForHttpClient(fullAccountDTO);
    LinksContextHelper linksContextHelper = BaseXTMRegistryHelpers
        .getLinksContextHelper();
    String saasManagerLink = linksContextHelper.getSaaSManagerLink();
    // The target is the manager link, a slash, then "updateToFullSubscription", so a link of
    // "base" yields "base/updateToFullSubscription".
    connectToSaaS(saasManagerLink + "/" + UPDATE_TO_FULL_SUBSCRIPTION,
        encrypted);
  }

  /**
   * Performs actual connection to SaaS via Commons Http Client. Sends
   * encryptedParams to url and evaluates result.
   */
  private static void connectToSaaS(String url, String encryptedParams)
      throws OperationFailedException, ProcessorException {
    HttpClient httpClient = new HttpClient();
    httpClient.getParams().setParameter(HttpMethodParams.USER_AGENT, "XTM");
    PostMethod method = new PostMethod(url);
    method.setRequestHeader("Content-Type",
        "application/x-www-form-urlencoded; charset=utf-8");
    // The whole encrypted payload travels in one form field named "key".
    method.addParameter(PARAM_NAME, encryptedParams);
    try {
      // The HTTP status code is not read; success is decided only from the servletStatus in the
      // JSON body.
      httpClient.executeMethod(method);
      String loginServletResponse = method.getResponseBodyAsString();
      ServletBaseResponse servletBaseResponse = JsonUtils.fromJson(
          loginServletResponse, ServletBaseResponse.class);
      if (ServletBaseResponse.ServletStatus.SUCCESS != servletBaseResponse.getServletStatus()) {
        String message = "Problem while updating to full account";
        throw new OperationFailedException(message);
      }
    } catch (Exception e) {
      throw new ProcessorException(e);
    } finally {
      // Runs on success and failure alike, so the connection is always released after the request.
      method.releaseConnection();
    }
  }
}
