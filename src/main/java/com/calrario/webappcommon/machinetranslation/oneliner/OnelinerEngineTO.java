/*
 * Holds one engine entry from the service's engine list: its name and the source and target
 * languages it translates between, filled from the JSON keys name, src and tgt.
 */
package com.calrario.webappcommon.machinetranslation.oneliner;

public class OnelinerEngineTO {

    private String tgt;
    private String src;
    private String name;

    public String getTgt() {
        return tgt;
    }

    public String getSrc() {
        return src;
    }

    public String getName() {
        return name;
    }


    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "OnelinerEngineTO [tgt=" + tgt + ", src=" + src + ", name="
                + name + "]";
    }
}
