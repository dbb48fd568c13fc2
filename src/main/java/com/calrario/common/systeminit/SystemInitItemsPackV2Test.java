package com.calrario.common.systeminit;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SystemInitItemsPackV2Test {

	private static BaseSystemInit item(String name, SystemInitPriority priority, SystemItemWhenRun whenRun, int repeat,
			List<String> runs) {
		SystemItemInitOptions options = new SystemItemInitOptions(priority, whenRun);
		options.setRepeat(repeat);
		return new BaseSystemInit(name, options) {
			@Override
			public void init() throws SystemInitException {
				runs.add(getName());
				if ("failing".equals(getName())) {
					throw new SystemInitException("broken item", null);
				}
			}
		};
	}

	/**
	 * execute runs the RUN_NOW items of this mode on the caller's thread, each as often as its repeat
	 * count says; a failing item does not stop the others, and items of the other mode or of a later
	 * priority wait.
	 */
	@Test
	public void executeRunsTheRunNowItemsOfTheStandaloneMode() throws Exception {
		List<String> runs = new ArrayList<>();
		SystemInitItemsPackV2 pack = new SystemInitItemsPackV2(false);
		pack.addItem(item("failing", SystemInitPriority.RUN_NOW, SystemItemWhenRun.BOTH, 1, runs));
		pack.addItem(item("twice", SystemInitPriority.RUN_NOW, SystemItemWhenRun.NONE_SAAS, 2, runs));
		pack.addItem(item("saasOnly", SystemInitPriority.RUN_NOW, SystemItemWhenRun.SAAS, 1, runs));
		pack.addItem(item("later", SystemInitPriority.RUN_AFTER, SystemItemWhenRun.BOTH, 1, runs));
		pack.addItem(item("never", SystemInitPriority.NO_RUN, SystemItemWhenRun.BOTH, 1, runs));

		pack.execute();

		assertEquals(List.of("failing", "twice", "twice"), runs);
	}
}
