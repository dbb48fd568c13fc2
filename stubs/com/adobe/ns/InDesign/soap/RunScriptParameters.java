/*
 * Stand-in for a type of the generated SOAP client of InDesign Server, a host program that is not
 * rebuilt: what a script run sends (language, script text or server-side file, arguments).
 */
package com.adobe.ns.InDesign.soap;

public class RunScriptParameters {
    private String scriptLanguage;
    private String scriptText;
    private String scriptFile;
    private IDSPScriptArg[] scriptArgs;

    public void setScriptLanguage(String scriptLanguage) {
        this.scriptLanguage = scriptLanguage;
    }

    public void setScriptText(String scriptText) {
        this.scriptText = scriptText;
    }

    public void setScriptFile(String scriptFile) {
        this.scriptFile = scriptFile;
    }

    public void setScriptArgs(IDSPScriptArg[] scriptArgs) {
        this.scriptArgs = scriptArgs;
    }
}
