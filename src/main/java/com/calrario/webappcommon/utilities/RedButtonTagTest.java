/*
 * Renders RedButtonTag into a mocked JspWriter and checks the HTML. doStartTag must return
 * SKIP_BODY, and the printed lines must hold the red button table, the link with the title, the
 * icon source and the edge cell that runs the link on click.
 */
package com.calrario.webappcommon.utilities;

import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class RedButtonTagTest {

    @Test
    public void printsEnabledButtonWithLinkAndIcon() throws Exception {
        JspWriter out = mock(JspWriter.class);
        PageContext pageContext = mock(PageContext.class);
        when(pageContext.getOut()).thenReturn(out);
        RedButtonTag tag = new RedButtonTag();
        tag.setPageContext(pageContext);
        tag.setLink("save()");
        tag.setTitle("Save");
        tag.setIcon("images/save.png");

        Assert.assertEquals(Tag.SKIP_BODY, tag.doStartTag());

        // The captor collects every println argument. Each asserted fragment must sit within one
        // call, because the joining newline would break a match that spans two calls.
        ArgumentCaptor<String> lines = ArgumentCaptor.forClass(String.class);
        verify(out, atLeastOnce()).println(lines.capture());
        String html = String.join("\n", lines.getAllValues());
        Assert.assertTrue(html.contains("<table class=\"button_red\""));
        Assert.assertTrue(html.contains("<a href=\"save()\">Save</a>"));
        Assert.assertTrue(html.contains("src=\"images/save.png\""));
        // The edge cell spans two columns and repeats the link as its onclick handler.
        Assert.assertTrue(html.contains("<td class=\"edge\"colspan=\"2\" onclick=\"save()\"></td>"));
    }
}
