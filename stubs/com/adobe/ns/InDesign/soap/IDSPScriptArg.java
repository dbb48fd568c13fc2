/*
 * Stand-in for a type of the generated SOAP client of InDesign Server, a host program that is not
 * rebuilt and whose client no reachable registry serves: one name=value argument of a script run.
 */
package com.adobe.ns.InDesign.soap;

import java.util.Objects;

public class IDSPScriptArg {
    private final String name;
    private final String value;

    public IDSPScriptArg(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IDSPScriptArg && Objects.equals(name, ((IDSPScriptArg) other).name)
                && Objects.equals(value, ((IDSPScriptArg) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
