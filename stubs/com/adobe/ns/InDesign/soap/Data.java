/*
 * Stand-in for a type of the generated SOAP client of InDesign Server, a host program that is not
 * rebuilt: the result data of a script run.
 */
package com.adobe.ns.InDesign.soap;

public class Data {
    private Object data;

    public Object getData() {
        return data;
    }
}
