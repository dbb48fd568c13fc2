/*
 * Pairs an app type with its balancer instances; Lombok @Data generates the remaining accessors.
 */
package com.calrario.xtmcommon.registry.to;

import com.google.common.collect.Lists;
import lombok.Data;

import java.util.List;

@Data
public class BalancerApp {

    private String appType;

    private List<BalancerInstance> instances;

    public List<BalancerInstance> getInstances() {
        // Lazily creates an empty list, so this never returns null.
        if (instances == null) {
            instances = Lists.newArrayList();
        }
        return instances;
    }
}
