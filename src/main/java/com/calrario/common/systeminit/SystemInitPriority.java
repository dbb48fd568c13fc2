/*
 * Priorities that choose an item's queue and its start delay; NO_RUN items are never queued.
 */
package com.calrario.common.systeminit;

public enum SystemInitPriority {
	// execute immediately right after system started
	RUN_NOW,
	// Could execute after 3 second delay
	RUN_AFTER_IMMEDIATELY,
	// Could execute after a further 100 second delay
	RUN_AFTER_ASAP,
	// Neither immediately nor asap -> after a further 150 second delay
	RUN_AFTER,
	// should never be run.
	NO_RUN
}
