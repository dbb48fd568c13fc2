/*
 * Base link of a chain of responsibility: getItsFile first asks this link's serve. On null it
 * hands the same selector and configuration to the next link.
 */
package com.calrario.common.its.chain;

import com.calrario.common.its.ItsException;

abstract public class ItsSelectorLink {

    private ItsSelectorLink next;

    @SuppressWarnings("unused")
    private ItsSelectorLink(){
    }

    protected ItsSelectorLink(ItsSelectorLink next){
        this.next = next;
    }

    public String getItsFile(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) throws ItsException  {
        String result = serve(itsSelectorTO, irh);
        // Any non-null result, even "", stops the chain here.
        if (result == null)
            result = delegate(itsSelectorTO, irh);
        return result;
    }


    protected String delegate(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) throws ItsException {
        // There is no null check on next, so the last link of any chain must never return null
        // from serve.
        return next.getItsFile(itsSelectorTO, irh);
    }

    protected abstract String serve(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) throws ItsException;
}
