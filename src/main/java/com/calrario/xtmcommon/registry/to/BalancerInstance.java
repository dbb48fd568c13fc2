/*
 * One instance of a balanced application, as listed under an app in the balancer-configuration
 * JSON.
 */
package com.calrario.xtmcommon.registry.to;

import lombok.Data;

@Data
public class BalancerInstance {
}
