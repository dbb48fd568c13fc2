package com.calrario.xtmcommon.registry.helpers;

import java.util.Map;

/**
 * Interface to provide mapping between the original XTM language code
 * and the target language code (the one that eventually will end up in the
 * target file after reversing.
 * During the extraction, we are encoding the code of the target language in
 * the translation part. But sometimes, we might need to use different target
 * language code (for example, altered locales).
 *
 */
public interface ITargetLanguageCodeMappingProvider {

    /**
     * Get default mapping of XTM target langauge code to designated
     * target language code (lang code that will actually be used during
     * translation and will be inserted into output files after reversing).
     *
     * @return map of original XTM langauge codes to the target codes.
     *
     */
    Map<String, String> getTargetLanguageCodeMapping();

}
