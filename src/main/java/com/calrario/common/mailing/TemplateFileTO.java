/*
 * Carries what a mail needs for rendering: a resolver key, the main, signature and footer template
 * names, and an images directory path. It only stores values, with plain getters and setters and
 * no checks or defaults, so every field stays null until set.
 */
package com.calrario.common.mailing;

public class TemplateFileTO {

    private String templateResolverKey;

    private String templateName;

    private String signatureTemplateName;

    private String footerMessageTemplateName;

    private String imagesDirectory;

    public String getTemplateResolverKey() {
        return templateResolverKey;
    }

    public void setTemplateResolverKey(String templateResolverKey) {
        this.templateResolverKey = templateResolverKey;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getSignatureTemplateName() {
        return signatureTemplateName;
    }

    public void setSignatureTemplateName(String signatureTemplateName) {
        this.signatureTemplateName = signatureTemplateName;
    }

    public String getFooterMessageTemplateName() {
        return footerMessageTemplateName;
    }

    public void setFooterMessageTemplateName(String footerMessageTemplateName) {
        this.footerMessageTemplateName = footerMessageTemplateName;
    }

    public String getImagesDirectory() {
        return imagesDirectory;
    }

    public void setImagesDirectory(String imagesDirectory) {
        this.imagesDirectory = imagesDirectory;
    }

}
