/*
 * Carries the parameters of a comment-based segment filter: search text with whole-word and case
 * flags, created and expired date ranges, creator names, a category and a visibility. The public
 * constructor fixes the type to COMMENTS_SEGMENT_FILTER through SimpleSegmentFilter. Every field
 * is then filled through setters and stays null or false until set. copy() goes through a private
 * copy constructor so callers get a new instance with the same values, and toString lists every
 * field for logging.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.xtmcommon.editorapi.CommentVisibilityEnum;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Comment segment filter parameters
 */
public class CommentSegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;

    /**
     * Text to search for
     */
    private String text;
    /**
     * Flag indicating that only whole word match will be returned
     */
    private boolean matchWholeWords;
    /**
     * Flag indicating case sensitive search
     */
    private boolean caseSensitive;
    /**
     * Comment created from this date
     */
    private Date createdFrom;
    /**
     * Comment created to this date
     */
    private Date createdTo;
    /**
     * Comment expired from this date
     */
    private Date expiredFrom;
    /**
     * Comment expired to this date
     */
    private Date expiredTo;
    /**
     *  Comment created by specified users
     */
    private Set<String> creators;
    /**
     * The comment category
     */
    private CommentCategory commentCategory;
    /**
     * The comments visibility
     */
    private CommentVisibilityEnum commentsVisibility;
    
    /**
     * Constructor
     */
    public CommentSegmentFilter() {
        // Every instance is tagged COMMENTS_SEGMENT_FILTER, the type that ISegmentFilterFactory
        // maps to the transfer object's comments filter getter.
        super(SegmentFilterType.COMMENTS_SEGMENT_FILTER);
    }
      
    /**
     * Private constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private CommentSegmentFilter(CommentSegmentFilter other) {
        // this() runs first so the copy gets its type. Only the fields declared in this class are
        // copied, and ISegmentFilterFactory.create sets the comparison type on the copy
        // afterwards.
        this();
        this.text = other.text;
        this.matchWholeWords = other.matchWholeWords;
        this.caseSensitive = other.caseSensitive;
        this.createdFrom = other.createdFrom;
        this.createdTo = other.createdTo;
        this.expiredFrom = other.expiredFrom;
        this.expiredTo = other.expiredTo;
        // The Date objects are shared with the original rather than duplicated; the creators set
        // is copied into a new HashSet, and a null set stays null.
        this.creators = other.creators != null ? new HashSet<>(other.creators) : null;
        this.commentCategory = other.commentCategory;
        this.commentsVisibility = other.commentsVisibility;
    }

    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new CommentSegmentFilter(this);
    }
    
    public String getText() {
        return text;
    }

    public boolean isMatchWholeWords() {
        return matchWholeWords;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public Date getCreatedFrom() {
        return createdFrom;
    }

    public Date getCreatedTo() {
        return createdTo;
    }

    public Date getExpiredFrom() {
        return expiredFrom;
    }

    public Date getExpiredTo() {
        return expiredTo;
    }

    /**
     * Returns the stored set itself, or null until setCreators is called.
     */
    public Set<String> getCreators() {
        return creators;
    }

    public CommentCategory getCommentCategory() {
        return commentCategory;
    }

    /**
     * Null unless set, because no default visibility is chosen in this class.
     */
    public CommentVisibilityEnum getCommentsVisibility() {
        return commentsVisibility;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMatchWholeWords(boolean matchWholeWords) {
        this.matchWholeWords = matchWholeWords;
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public void setCreatedFrom(Date createdFrom) {
        this.createdFrom = createdFrom;
    }

    public void setCreatedTo(Date createdTo) {
        this.createdTo = createdTo;
    }

    public void setExpiredFrom(Date expiredFrom) {
        this.expiredFrom = expiredFrom;
    }

    public void setExpiredTo(Date expiredTo) {
        this.expiredTo = expiredTo;
    }

    public void setCreators(Set<String> creators) {
        this.creators = creators;
    }

    public void setCommentCategory(CommentCategory commentCategory) {
        this.commentCategory = commentCategory;
    }

    public void setCommentsVisibility(CommentVisibilityEnum commentsVisibility) {
        this.commentsVisibility = commentsVisibility;
    }
 
    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        // Null fields print as the text null, since StringBuilder.append writes "null" for a null
        // reference.
        StringBuilder buffer = new StringBuilder("CommentSegmentFilter(");
        buffer.append("text=").append(getText());
        buffer.append(", matchWholeWords=").append(isMatchWholeWords());
        buffer.append(", caseSensitive=").append(isCaseSensitive());
        buffer.append(", createdFrom=").append(getCreatedFrom());
        buffer.append(", createdTo=").append(getCreatedTo());
        buffer.append(", expiredFrom=").append(getExpiredFrom());
        buffer.append(", expiredTo=").append(getExpiredTo());
        buffer.append(", creators=").append(getCreators());
        buffer.append(", commentCategory=").append(getCommentCategory());
        buffer.append(", commentsVisibility=").append(getCommentsVisibility());
        buffer.append(")");
        
        return buffer.toString();
    }
}
