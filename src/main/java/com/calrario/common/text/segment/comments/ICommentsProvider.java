/*
 * Declares the comment lookup for one segment element, as a segment info provider; configuration
 * and rule errors surface as CommentsGenerationException.
 */
package com.calrario.common.text.segment.comments;

import com.calrario.common.text.segment.ISegmentInfoProvider;

import java.util.List;

import org.w3c.dom.Element;

public interface ICommentsProvider extends ISegmentInfoProvider {

	/**
	 * Obtains list of comments for given <code>element</code>.
	 *
	 * @param element
	 * @return list of comments
	 * @throws CommentsGenerationException
	 */
    public List<String> obtainComments(Element element) throws CommentsGenerationException;
}
