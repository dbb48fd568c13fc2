/*
 * Startup item, valid in both modes, whose init starts the write.lock scan on its own thread and
 * returns at once; DevMachineUtils derives its priority from RUN_AFTER.
 */
package com.calrario.common.systeminit;

import com.calrario.xtmcommon.utils.DevMachineUtils;

public class WriteLockChecker extends BaseSystemInit implements ISystemInitItem{

	public WriteLockChecker() {
		super(new SystemItemInitOptions(DevMachineUtils.getSystemInitPriorityForNotUrgent(SystemInitPriority.RUN_AFTER), SystemItemWhenRun.BOTH));
	}
	
	@Override
	public void init() throws SystemInitException {
		WriteLockCheckerRunnable runnableChecker = new WriteLockCheckerRunnable();
		new Thread(runnableChecker).start();
	}
}
