/*
 * Chain terminator: serve always returns "", so getItsFile stops here and never delegates to its
 * next link. "" is the chain's result when no ITS file was found.
 */
package com.calrario.common.its.chain;

import com.calrario.common.its.ItsException;

public class NullLink extends ItsSelectorLink {

    public NullLink(ItsSelectorLink next) {
        super(next);
    }

    @Override
    protected String serve(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) throws ItsException {
        return "";
    }
}
