/*
 * A servlet response read back by ResponseUtilParser: the result (success, error or
 * session-expired, as ServletResponseUtils writes it), the message, the leaf elements as a map and
 * the additional XML.
 */
package com.calrario.webappcommon.utilities.response;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResponseUtilTo {

    private String result;
    private String msg;
    private final Map<String, String> map = new LinkedHashMap<>();
    private String additionalXML;

    public boolean isSuccess() {
        return "success".equals(result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void addMapElement(String key, String value) {
        map.put(key, value);
    }

    public void setAdditionalXML(String additionalXML) {
        this.additionalXML = additionalXML;
    }
}
