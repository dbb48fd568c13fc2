/*
 * Abstract chain link whose constructor hands the next CustomItsSelectorLink to ItsSelectorLink.
 */
package com.calrario.tm.api.its;

import com.calrario.common.its.chain.ItsSelectorLink;

public abstract class CustomItsSelectorLink extends ItsSelectorLink {

    public CustomItsSelectorLink(CustomItsSelectorLink next) {
        super(next);
    }

}
