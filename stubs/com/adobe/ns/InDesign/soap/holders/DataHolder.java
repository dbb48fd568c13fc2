/*
 * Stand-in for a holder type of the generated SOAP client of InDesign Server, a host program that
 * is not rebuilt: the out parameter that receives a script run's result data.
 */
package com.adobe.ns.InDesign.soap.holders;

import com.adobe.ns.InDesign.soap.Data;

import javax.xml.rpc.holders.Holder;

public final class DataHolder implements Holder {
    public Data value;
}
