package com.calrario.tm.api.dto;

import com.calrario.tm.api.specifications.IFileExtraMatchesProvider;

/**
 * Provides extra matches separately for every XLIFF document.
 */
public interface XtmExtraMatchesFactory<K> extends Provider<K, IFileExtraMatchesProvider> {
}
