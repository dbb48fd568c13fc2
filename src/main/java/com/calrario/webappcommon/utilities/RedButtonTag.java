/*
 * JSP tag that prints a button as a three-row HTML table of corner and edge cells around an
 * optional icon and a linked label, styled red when enabled and gray when disabled. The container
 * sets the page context and the attributes; doStartTag then resolves iconKey through
 * ImageRegistry, computes onclick and ahref, and prints all the markup. It skips the tag body and
 * lets the rest of the page render. obtainEdge and obtainCorner read the onclick field, so they
 * produce correct markup only after doStartTag has set it.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.webappcommon.utilities.theme.ImageRegistry;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

public class RedButtonTag implements Tag, Serializable {
	
	private static final long serialVersionUID = -2295376664779844195L;
	
	private PageContext pc = null;
    private Tag parent = null;
    private String link = null;
    private String icon = null;
    private String iconKey = null;
    private String title = null;
    private boolean higher = false;
    private String width = "95px";
    private boolean disabled = false;
    
	/**
	 * Recomputed on every doStartTag call and read by the edge and corner helpers, so the whole
	 * frame carries the same click handler.
	 */
	private String onclick = "";
	private String ahref = "";
    
    
	@Override
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	@Override
	public int doStartTag() throws JspException {
		try {

            // A non-null iconKey overrides any icon set directly.
            if ( iconKey != null ) {
				ImageRegistry imageRegistry = ImageRegistry.getInstance();
				icon = imageRegistry.getPath(iconKey);
            }
            
        	String linkClass = higher ? "centerPadding" : "center";

            pc.getOut().println("<div style=\"width: "+width+";\">");
        	// When disabled, the table gets the gray class, no handler, and the title is printed
        	// as plain text rather than a link.
        	if (disabled) {
            	pc.getOut().println("<table class=\"button_grey\" cellpadding=\"0\" cellspacing=\"0\">");
				onclick = "";
				ahref = title;
        	}
        	else {
            	pc.getOut().println("<table class=\"button_red\" cellpadding=\"0\" cellspacing=\"0\">");
				onclick = "onclick=\"" + link + "\"";
				ahref = "<a href=\"" + link + "\">" + title + "</a>";
        	}
            
            pc.getOut().println("<tr>");
            pc.getOut().println( obtainCorner("top", "left") );
            // With an icon the middle row has four cells, so the top and bottom edges span two
            // columns to keep the rows aligned; without an icon there are three.
            pc.getOut().println( obtainEdge( icon != null ? 2 : 1 ) );
            pc.getOut().println( obtainCorner("top", "right") );
            pc.getOut().println("</tr>");

            pc.getOut().println("<tr>");
            pc.getOut().println( obtainEdge(1) );
            
            if ( icon != null ) {
            	pc.getOut().println("<td style=\"padding: 0px 0px 0px 0px; background-color:#B71E1E; vertical-align:middle;\"><img style=\"padding: 0px 0px 0px 0px;\"src=\"" + icon + "\" border=\"0\" + " + onclick + "/></td>");
            }
            
            pc.getOut().println("	<td class=\"" + linkClass +"\"> " + ahref + "</td>");
            
            pc.getOut().println( obtainEdge(1) );
            pc.getOut().println("</tr>");

            pc.getOut().println("<tr>");
            pc.getOut().println( obtainCorner("bottom", "left") );
            pc.getOut().println( obtainEdge( icon != null ? 2 : 1 ) );
            pc.getOut().println( obtainCorner("bottom", "right") );
            pc.getOut().println("</tr>");
            
            pc.getOut().println("</table>");

            pc.getOut().println("</div>");
            
		}
		catch (IOException ex) {
            throw new JspTagException("An IOException occurred.");
        }
        
        return SKIP_BODY;
    }

    private String obtainEdge(int colspan) {
    	// The colspan attribute is added only when colspan is above 1.
    	String edge = "	<td class=\"edge\"" + (colspan > 1 ? "colspan=\"" + colspan + "\"" : "") + " " + onclick + "></td>";
		return edge;
	}

    private String obtainCorner(String vertical, String horizontal) {
    	String corner = "	<td class=\"corner\" " + onclick + ">" + "<div class=\"corner-" + vertical + "-" + horizontal + "\"></div></td>";
		return corner;
	}

	@Override
	public Tag getParent() {
		return parent;
	}

	/**
	 * Clears the page context, parent, link, title and width. icon, iconKey, higher and disabled
	 * keep their values.
	 */
	@Override
	public void release() {
		pc = null;
        parent = null;
        link = null;
        title = null;
        width = null;
	}

	@Override
	public void setPageContext(PageContext pc) {
		this.pc = pc;
	}

	@Override
	public void setParent(Tag parent) {
		this.parent = parent;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setHigher(boolean higher) {
		this.higher = higher;
	}

	/**
	 * Taken as a string; only "true", in any letter case, enables it, and null or any other value
	 * leaves the button enabled.
	 */
	public void setDisabled(String disabled) {
		this.disabled = Boolean.parseBoolean(disabled);
	}

	public String getIconKey() {
		return iconKey;
	}

	public void setIconKey(String iconKey) {
		this.iconKey = iconKey;
	}
	

}
