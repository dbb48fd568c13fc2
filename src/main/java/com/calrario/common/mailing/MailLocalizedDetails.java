/*
 * Title and content of a mail, built in the recipient's language.
 */
package com.calrario.common.mailing;

public class MailLocalizedDetails {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
