/*
 * Adapts an ICommentsProvider to ISegmentIdProvider. Configuration loading is forwarded to the
 * wrapped provider, and an ID is built by joining, in iteration order, every string the provider
 * returns for the element. Both methods are final, so subclasses only choose which comments
 * provider to wrap and pass it to the constructor.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.text.segment.SegmentInfoProviderException;
import com.calrario.common.text.segment.comments.CommentsGenerationException;
import com.calrario.common.text.segment.comments.ICommentsProvider;

import java.io.InputStream;

import org.w3c.dom.Element;

/**
 * Produces segment ID<br/>
 * based on {@link ICommentsProvider} for
 * internally stored.
 * 
 *
 */
class IdsProviderCommentsProviderAdapter implements ISegmentIdProvider {
	
	/**
	 * Set once in the constructor and never null-checked, so a null provider fails on the first
	 * call that uses it.
	 */
	private final ICommentsProvider internalIdsProvider;
	
	protected IdsProviderCommentsProviderAdapter(
			ICommentsProvider internalIdsProvider) {
		this.internalIdsProvider = internalIdsProvider;
	}
	
	/**
	 * Loads configuration for segments ID generator<br/>
	 * from given stream by calling 
	 * internal comments provider loadConfigFromStream().
	 * Catches internal exception to make 
	 * exception of the checked type.
	 *  
	 * @param configInput stream with configuration data
	 * @throws SegmentIdGenerationException
	 */
	@Override
	public final void loadConfigFromStream(InputStream configInput) 
			throws SegmentIdGenerationException {
		try {
			internalIdsProvider.loadConfigFromStream(configInput);
		} catch (SegmentInfoProviderException e) {
			// Only SegmentInfoProviderException is converted. The original is kept as the cause,
			// so callers deal with one exception type.
			throw new SegmentIdGenerationException(e);
		}
	}

	/**
	 * Produces ID for specified segment node
	 * @param element segment element
	 * @return segment ID
	 * @throws SegmentIdGenerationException
	 */
	@Override
	public final String obtainSegmentId(Element element)
			throws SegmentIdGenerationException {
		// No separator is inserted: components g[first-group] and /[1] give g[first-group]/[1],
		// and no components at all give an empty string.
		StringBuilder idConcatenator = new StringBuilder();
		try {
			// gets "fitting" comments from internal provider and...
			Iterable<String> idAllComponents = internalIdsProvider.obtainComments(element);
			// in cycle concatenates segment ID...
			for (String idComponent : idAllComponents) {
				idConcatenator.append(idComponent);
			}
		} catch (CommentsGenerationException e) {
			throw new SegmentIdGenerationException(e);
		}
		// returns corresponding segment ID
		return idConcatenator.toString();
	}
	
}
