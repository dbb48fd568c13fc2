/*
 * Posts a login DTO to the workbench web service, then turns the returned session key into the URL
 * that opens the workbench.
 */
package com.calrario.webapps.preparators.workbench;

import com.calrario.webservices.mediators.workbench.IWorkbenchWebserviceMethods;

import java.io.IOException;

public class WorkbenchPreparator {

    public final static String REQUEST_ID = "requestId";

    private WorkbenchPreparator(){}

    /**
     * Returns null without contacting anything when webserviceMethods is null. Otherwise the post
     * must happen first, because its session key becomes the requestId parameter.
     */
    public static String process(IWorkbenchWebserviceMethods webserviceMethods, String action, WorkbenchLoginDTO objectToStore) throws IOException {
        String url = null;
        if (webserviceMethods != null) {
            WorkbenchInitSessionResponse post = webserviceMethods.post(objectToStore);
            String requestId = post.getSessionKey();
            url = getUrlParameters(webserviceMethods.getWorkbenchURL(),action, requestId, objectToStore);
        }
        return url;
    }

    /**
     * Builds applicationURL, a slash only if one is missing, then
     * action?requestId=key&_s=instanceId. For example, "app", "open", "k1", "i9" gives
     * "app/open?requestId=k1&_s=i9". Returns an empty string when the URL or key is null.
     */
    private static String  getUrlParameters(String applicationURL, String action, String requestId, WorkbenchLoginDTO objectToStore){
        StringBuffer url =  new StringBuffer();
        if(applicationURL != null && requestId != null){
            url.append(applicationURL);
            if(!applicationURL.endsWith("/")){
                url.append("/");
            }
            url.append(action+"?");
            url.append(REQUEST_ID).append("=").append(requestId);
            url.append("&_s=").append(objectToStore.getWorkbenchInstanceId());
        }
        return url.toString();
    }
}
