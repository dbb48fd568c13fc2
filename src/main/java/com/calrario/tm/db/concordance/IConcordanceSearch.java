/*
 * A concordance search over the memories of a TM database: init sets the context, the language
 * pair, the projects, the memory customers and the matching options; lookupWord then returns the
 * units that hold the phrase of the search.
 */
package com.calrario.tm.db.concordance;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.tm.api.utils.exceptions.XTMContextException;
import com.calrario.tm.db.MemoryMatchingOptions;
import com.calrario.tm.db.operations.dtos.SegmentSearchDTO;
import com.calrario.tm.db.tu.Tu;

import java.util.List;

public interface IConcordanceSearch {

  void init(IRegistryContext tmContext, String srcLang, String tgtLang, List<String> projects,
      List<String> memoryCustomers, MemoryMatchingOptions matchingOptions) throws XTMContextException;

  List<Tu> lookupWord(SegmentSearchDTO searchDTO) throws ConcordanceException;
}
