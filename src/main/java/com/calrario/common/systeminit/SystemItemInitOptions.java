/*
 * Mutable settings for each startup item, read and updated by the items pack: run mode, priority,
 * proper-tomcat check, per-client runs and repeat count. The same instance is reused across runs,
 * so the repeat count and client changed by the pack carry over.
 */
package com.calrario.common.systeminit;

public class SystemItemInitOptions {

	// run the item only if the context reports the proper tomcat
	private boolean checkProperTomcat;
	// check if item will run on SAAS or None-Saas
	private SystemItemWhenRun whenRun;
	// check Priority of the SystemInitItem
	private SystemInitPriority priority;
	// whether init must run once for each client
	private boolean isClientRequire;
	// client's schema name set before each init when 'isClientRequire' = true
	private String client;
	// number of times the item is run
	private int repeat=1;

	/**
	 * The tomcat check and per-client runs default to false and repeat to 1, so the item runs once
	 * by default.
	 */
	public SystemItemInitOptions(SystemInitPriority priority,
			SystemItemWhenRun whenRun) {
		super();
		this.whenRun = whenRun;
		this.priority = priority;
		this.checkProperTomcat = false;
		this.isClientRequire = false;
	}

	public boolean isCheckProperTomcat() {
		return checkProperTomcat;
	}

	public void setCheckProperTomcat(boolean checkProperTomcat) {
		this.checkProperTomcat = checkProperTomcat;
	}

	public SystemItemWhenRun getWhenRun() {
		return whenRun;
	}

	public void setWhenRun(SystemItemWhenRun whenRun) {
		this.whenRun = whenRun;
	}

	public SystemInitPriority getPriority() {
		return priority;
	}

	public void setPriority(SystemInitPriority priority) {
		this.priority = priority;
	}
	
	public boolean isClientRequire() {
		return isClientRequire;
	}

	public void setClientRequire(boolean isClientRequire) {
		this.isClientRequire = isClientRequire;
	}

	@Override
	public String toString() {
		// Leaves out client, repeat and the per-client flag.
		return "SystemItemInitOptions [checkProperTomcat=" + checkProperTomcat
				+ ", whenRun=" + whenRun + ", priority=" + priority + "]";
	}
	
	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public int getRepeat() {
		return repeat;
	}

	/**
	 * The items pack decrements this and writes it back after each run; a value of zero or less
	 * stops further runs.
	 */
	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}

}
