/*
 * Binds the ID adapter to an ExcelCommentsProvider built for the given file extension.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.text.segment.comments.ExcelCommentsProvider;

/**
 * Comments Provider for Excel Components<br/>
 * based on {@link ExcelCommentsProvider}
 * for internally stored
 * 
 *
 */
public final class IdsProviderExcelCommentsProviderAdapter extends
		IdsProviderCommentsProviderAdapter {

	/**
	 * The extension is passed straight through; the tests use xlsx.
	 */
	public IdsProviderExcelCommentsProviderAdapter(String extension) {
		super(new ExcelCommentsProvider(extension));
	}
	
}
