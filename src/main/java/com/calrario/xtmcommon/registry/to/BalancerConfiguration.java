/*
 * Holds the list of balancer apps; getApps replaces null with an empty mutable list and never
 * returns null.
 */
package com.calrario.xtmcommon.registry.to;

import com.google.common.collect.Lists;
import lombok.Data;

import java.util.List;

@Data
public class BalancerConfiguration {

    private List<BalancerApp> apps;

    public List<BalancerApp> getApps() {
        if (apps == null) {
            apps = Lists.newArrayList();
        }
        return apps;
    }



}
