/*
 * Converts an LQAMajorityEnum value into the TausSeverityEnum of the same name, using a static
 * EnumMap filled once when the class loads.
 */
package com.calrario.xtmcommon.taus;

import com.calrario.xtmcommon.lqa.LQAMajorityEnum;

import java.util.EnumMap;

public class TausSeverityMapping {
    private static final EnumMap<LQAMajorityEnum, TausSeverityEnum> MAPPING = new EnumMap<LQAMajorityEnum, TausSeverityEnum>(LQAMajorityEnum.class);
    static {
        MAPPING.put(LQAMajorityEnum.NEUTRAL, TausSeverityEnum.NEUTRAL);
        MAPPING.put(LQAMajorityEnum.MINOR, TausSeverityEnum.MINOR);
        MAPPING.put(LQAMajorityEnum.MAJOR, TausSeverityEnum.MAJOR);
        MAPPING.put(LQAMajorityEnum.CRITICAL, TausSeverityEnum.CRITICAL);
    }

    public static TausSeverityEnum getMappingFor(LQAMajorityEnum lqaMajority) {
        // EnumMap.get returns null for any key not put in the static block and for a null
        // argument, so callers must be ready for a null severity.
        TausSeverityEnum severity = MAPPING.get(lqaMajority);

        return severity;
    }
}
