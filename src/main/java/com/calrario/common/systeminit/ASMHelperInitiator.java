/*
 * Sets the static badASM flag inherited from CXF's ASMHelper, a JVM-wide setting.
 */
package com.calrario.common.systeminit;

import org.apache.cxf.common.util.ASMHelper;

public class ASMHelperInitiator extends ASMHelper {
    private ASMHelperInitiator() {
    }

    public static void init() throws SystemInitException {
        badASM = true;
    }
}
