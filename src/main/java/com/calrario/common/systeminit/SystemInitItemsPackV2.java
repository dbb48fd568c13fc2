/*
 * Gathers startup items into one queue per priority and runs them in a fixed order. execute()
 * first runs the RUN_NOW items on the caller's thread. It then starts a background thread whose
 * run() drains RUN_AFTER_IMMEDIATELY, RUN_AFTER_ASAP and RUN_AFTER after sleeps of 3, 100 and 150
 * seconds. The constructor chooses a SaaS or standalone context; canRunItem uses it for the
 * proper-tomcat check, and executeTasks uses it to list client connections. Queues are drained
 * with pollFirst, so each queue holds only items added before the thread reaches it, plus items
 * requeued while repeats remain.
 */
package com.calrario.common.systeminit;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.pub.SaaSPublicContextHelper;
import com.calrario.xtmcommon.utils.DevMachineUtils;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SystemInitItemsPackV2 implements Runnable {
	private XTMLogger logger = new XTMLogger(SystemInitItemsPackV2.class);

	/**
	 * Chooses the context type in the constructor and sets which SystemItemWhenRun value
	 * canRunItem accepts besides BOTH.
	 */
	private boolean saas = true;
		
	private ISystemInitContext context;
	
	/**
	 * The constructor fills all four runnable priorities, so items.get never returns null for
	 * them; addItem never looks up NO_RUN.
	 */
	private Map<SystemInitPriority, LinkedList<ISystemInitItemV2>> items;

	public SystemInitItemsPackV2(boolean saas) throws ProcessorException {
		this.saas = saas;
		// In either mode a failed context build throws ProcessorException out of the
		// constructor.
		this.context = this.saas ? creatSaaSSystemContext() : createNonSaaSSystemContext();

		logger.info("Run on mode: " + (saas ? "SAAS" : "STANDALONE"));

		items = Maps.newHashMap();

		// RUN_NOW
		LinkedList<ISystemInitItemV2> lists = Lists
				.newLinkedList();
		items.put(SystemInitPriority.RUN_NOW, lists);
		// RUN_AFTER_IMMEDIATELY
		LinkedList<ISystemInitItemV2> listAfterImmediately = Lists
				.newLinkedList();
		items.put(SystemInitPriority.RUN_AFTER_IMMEDIATELY, listAfterImmediately);
		// RUN_AFTER
		lists = Lists.newLinkedList();
		items.put(SystemInitPriority.RUN_AFTER, lists);
		// RUN_AFTER_ASAP
		lists = Lists.newLinkedList();
		items.put(SystemInitPriority.RUN_AFTER_ASAP, lists);
	}

	public void execute() throws SystemInitException {
		// RUN_NOW - запускаем в основном потоке
		executeTasks(SystemInitPriority.RUN_NOW);
		
		// execute returns once the RUN_NOW items finish; the new thread shares the items map and
		// context with this instance.
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * Runs each item that canRunItem accepts and logs one summary line with each item's name and
	 * elapsed milliseconds. An exception from an item is logged and the loop moves on to the next
	 * item. A failing item is not requeued, and in a per-client run the remaining clients are
	 * skipped.
	 */
	private void executeTasks(SystemInitPriority priority) throws SystemInitException {
		logger.info("Start task with priority " + priority.name());

		LinkedList<ISystemInitItemV2> tasks = items.get(priority);

		StringBuilder builder = new StringBuilder();

		// The emptiness check runs on every pass, so requeued repeats appended to the tail are
		// still picked up.
		while(!ArrayUtils.isEmpty(tasks)){
			long t1 = System.currentTimeMillis();
			ISystemInitItemV2 item = tasks.pollFirst();
			try{
				int repeat = item.getOptions().getRepeat();
				if(canRunItem(item, priority)){
					if(item.getOptions().isClientRequire()){
						// run the item once for each client
						for(DBConnectionProps p : context.getConnectionProps().values()){
							// The same options object is reused, so init reads the current schema
							// through getClient; after the loop it still holds the last schema
							// name.
							item.getOptions().setClient(p.getSchemaName());
							executeItem(item);
						}
					}
					else{
						executeItem(item);
					}

					// queue the item again while repeats remain
					if( --repeat >0){
						item.getOptions().setRepeat(repeat);
						tasks.add(item);
					}
				}

				// Adds a one-second pause between items in the delayed queues; the pause is
				// skipped for RUN_NOW and for the priority DevMachineUtils returns.
				if ((priority != SystemInitPriority.RUN_NOW) && (priority != DevMachineUtils.getSystemInitPriorityForRunNow())) {
					TimeUnit.SECONDS.sleep(1);
				}

			} catch (Exception e) {
				logger.warn("Can't execute task", e);
			}
			long t2 = System.currentTimeMillis();
			// The elapsed time includes the one-second pause above.
			builder.append(item.getName()).append(":").append(t2-t1).append("ms");
		}

		logger.info("Finished task with priority: " + priority.name() + "-->" + builder);
	}

	@Override
	public void run() {

		try {
			// The delays add up: each sleep starts only after the previous queue drains. An
			// interruption or exception at any step skips all the remaining queues.
			TimeUnit.SECONDS.sleep(3);
			executeTasks(SystemInitPriority.RUN_AFTER_IMMEDIATELY);

			TimeUnit.SECONDS.sleep(100);
			executeTasks(SystemInitPriority.RUN_AFTER_ASAP);

			TimeUnit.SECONDS.sleep(150);
			executeTasks(SystemInitPriority.RUN_AFTER);
		} catch (InterruptedException e) {
			logger.info("Run Thread");
		} catch (SystemInitException e) {
			logger.info("Run Thread");
		} catch (Exception e) {
			logger.info("Run Thread");
		}

	}

	/**
	 * Accepts an item only if its whenRun matches this mode or is BOTH, its priority equals the
	 * queue being drained, and repeats remain; an item flagged checkProperTomcat also needs
	 * context.isProperTomcat(). Example: a SAAS item in standalone mode leaves its queue without
	 * running.
	 */
	private boolean canRunItem(ISystemInitItemV2 item, SystemInitPriority priorityToRun) {
		SystemItemWhenRun isSaasRun = saas ? SystemItemWhenRun.SAAS : SystemItemWhenRun.NONE_SAAS;
		boolean result = false;
		if ((isSaasRun.equals(item.getOptions().getWhenRun()) || SystemItemWhenRun.BOTH.equals(item.getOptions().getWhenRun()) )
				&& priorityToRun.equals(item.getOptions().getPriority())
				&& item.getOptions().getRepeat()>0) {
			if (!item.getOptions().isCheckProperTomcat()) {
				result = true;
			} else if (context.isProperTomcat()) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Runs item.init() synchronously and logs its duration; a SystemInitException goes back to
	 * executeTasks, which logs it.
	 */
	private void executeItem(ISystemInitItemV2 item)
			throws SystemInitException {
		long startTime = System.currentTimeMillis();
		logger.info("Run item: " + item.getName());
		item.init();
		logger.info("End item: " + item.getName());
		long endTime = System.currentTimeMillis();
		logger.info("Time took: " + (endTime - startTime) + " ms");
	}

	/**
	 * Queues the item under its own priority; null items and NO_RUN items are ignored.
	 */
	public void addItem(ISystemInitItemV2 item) {
		if (item != null
				&& item.getOptions().getPriority() != SystemInitPriority.NO_RUN) {
			items.get(item.getOptions().getPriority()).add(item);
		}

	}

	public ISystemInitContext getContext() {
		return context;
	}

	// Create saas system context
	private ISystemInitContext creatSaaSSystemContext()
			throws ProcessorException {
		SaaSSystemInitContext initContext = null;
		try {
			SaaSPublicContextHelper helper = PublicContextHelpers.getSaaSPublicContextHelper();
			initContext = new SaaSSystemInitContext(helper);
		} catch (Exception e) {
			logger.error("Can't create SaaSSystemContext");
			throw new ProcessorException("Can't initiate SysteInitContext", e);
		}

		return initContext;
	}

	
	// Create non SaaS system context
	private ISystemInitContext createNonSaaSSystemContext() throws ProcessorException {
		NonSaaSSystemInitContext initContext = null;
		try {
			initContext = new NonSaaSSystemInitContext();
		} catch (Exception e) {
			logger.error("Can't create SaaSSystemContext");
			throw new ProcessorException("Can't initiate SysteInitContext", e);
		}
		return initContext;
	}

}
