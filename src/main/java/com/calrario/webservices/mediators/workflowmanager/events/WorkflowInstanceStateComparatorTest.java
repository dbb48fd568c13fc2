/*
 * Drives WorkflowInstanceStateComparator through sequences of before and after workflow instance
 * snapshots and checks which task events it records in a TestWorkflowOrginBuilder. Each test
 * builds one builder and one comparator, makes a baseline instance with createWorkflowInstanceAPI,
 * copies it, and changes the copy's activities, assignments, permissions or steps before calling
 * process(before, after). countEvents tallies the recorded events by WorkflowEvent and clears
 * them, and processing compares that tally with the expected counts. Later steps in a test reuse
 * the same comparator and take the previous after state as the new before, so the steps must run
 * in the order written.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.tmapi.ActorType;
import com.calrario.webservices.mediators.workflowmanager.events.state.WorkflowInstanceStateComparator;
import com.calrario.workflowmanager.testutils.TestWorkflowInstanceAPI;
import com.calrario.workflowmanager.ws.dto.WorkflowPermission;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.junit.Assert;
import org.junit.Test;

/**
 * Each test method creates its own builder and comparator, so events recorded in one test never
 * reach another.
 */
public class WorkflowInstanceStateComparatorTest {

	@Test
	public void test2() {
		// given
		TestWorkflowOrginBuilder eventsBuilder = new TestWorkflowOrginBuilder(true);
		// The assertions below read what the comparator recorded through eventsBuilder, so this
		// builder is the only place results are checked.
		WorkflowInstanceStateComparator comparator = WorkflowInstanceStateComparator.ofEvents(eventsBuilder);
		
		// The baseline has six NOT_STARTED activities (three step names, keys 0 and 1), all
		// assigned to one internal linguist; the next two lines then mark both translate1 keys
		// STARTED.
		TestWorkflowInstanceAPI before = createWorkflowInstanceAPI(WorkflowStatus.STARTED, true);
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 0));
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 1));
		// after starts as a copy, so only the next line differs: moving translate1 key 0 back to
		// NOT_STARTED is expected to give exactly one TASK_ACTIVE_TO_NOT_ACTIVE.
		TestWorkflowInstanceAPI after = TestWorkflowInstanceHelper.copyInstance(before);
		after.setupActivity(true, WorkflowStatus.NOT_STARTED, ImmutableMap.of("translate1", 0));
		
		// Permissions are null on both snapshots and stay so for the whole test, so they never
		// differ between before and after.
		before.setMinPermission(null);
		before.setCurrentPermission(null);
		after.setMinPermission(null);
		after.setCurrentPermission(null);
		
		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_ACTIVE_TO_NOT_ACTIVE, 1), countEvents(eventsBuilder,true));

		// given
		eventsBuilder.getTaskEvents().clear();

		// The copy is taken before after is changed again, so before keeps the previous state and
		// process sees only the two new changes: translate1 key 1 finishing
		// (TASK_ACTIVE_TO_FINISH) and review1 key 1 starting (TASK_NOT_ACTIVE_TO_ACTIVE).
		before = TestWorkflowInstanceHelper.copyInstance(after);
		after.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 1));
		after.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 1));
		
		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_ACTIVE_TO_FINISH, 1, WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE, 1), countEvents(eventsBuilder,true));

		// given
		eventsBuilder.getTaskEvents().clear();

		// Same pattern: review1 key 1 finishes and translate1 key 0 starts again, expected as one
		// finish event and one not-active-to-active event.
		before = TestWorkflowInstanceHelper.copyInstance(after);
		after.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("review1", 1));
		after.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 0));
		
		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_ACTIVE_TO_FINISH, 1, WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE, 1), countEvents(eventsBuilder,true));


		// given
		eventsBuilder.getTaskEvents().clear();

		// Setting the finished review1 key 1 back to NOT_STARTED is expected to give a single
		// TASK_FINISH_TO_NOT_ACTIVE.
		before = TestWorkflowInstanceHelper.copyInstance(after);
		after.setupActivity(true, WorkflowStatus.NOT_STARTED, ImmutableMap.of("review1", 1));
		
		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_FINISH_TO_NOT_ACTIVE, 1), countEvents(eventsBuilder,true));
	}
	
	/**
	 * Only the keys in expected are asserted, so an event type that occurred but is not listed
	 * goes unchecked, while a listed type that never occurred fails because actual.get returns
	 * null against a non-null Integer; actual is cleared afterwards.
	 */
	private void processing(Map<WorkflowEvent, Integer> expected, Map<WorkflowEvent, Integer> actual) {
		for (Entry<WorkflowEvent, Integer> entry : expected.entrySet()) {
			Assert.assertEquals(entry.getValue(), actual.get(entry.getKey()));
		}
		actual.clear();
	}

	@Test
	public void test1() {
		// given
		TestWorkflowOrginBuilder eventsBuilder = new TestWorkflowOrginBuilder(true);
		WorkflowInstanceStateComparator comparator = WorkflowInstanceStateComparator.ofEvents(eventsBuilder);

		TestWorkflowInstanceAPI before = createWorkflowInstanceAPI(WorkflowStatus.STARTED, true);
		// Permission scenario: minimum PERM_1_2, current PERM_1, with translate1 keys 0 and 1
		// STARTED.
		before.setMinPermission(WorkflowPermission.PERM_1_2);
		before.setCurrentPermission(WorkflowPermission.PERM_1);
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 0));
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 1));
		TestWorkflowInstanceAPI after = TestWorkflowInstanceHelper.copyInstance(before);
		after.setMinPermission(WorkflowPermission.PERM_1_2);
		// Changing only the current permission from PERM_1 to PERM_2 is expected to record
		// nothing, so the map from getTaskEvents stays empty.
		after.setCurrentPermission(WorkflowPermission.PERM_2);

		// when
		comparator.process(before, after);

		// then
		Assert.assertEquals(0, eventsBuilder.getTaskEvents().size());

		// given
		before = TestWorkflowInstanceHelper.copyInstance(after);
		// Moving the current permission to PERM_1_2 is expected to produce two
		// TASK_NOT_ACTIVE_TO_ACTIVE events.
		after.setCurrentPermission(WorkflowPermission.PERM_1_2);

		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE, 2), countEvents(eventsBuilder,true));

		// given
		before = TestWorkflowInstanceHelper.copyInstance(after);
		// Reassigning translate1 key 0 from the baseline actor to a different one is expected to
		// give one TASK_DECLINED and one TASK_NEW_ACTOR.
		after.setupAssignemt("jdoe2", ActorType.INTERNALLINGUIST, ImmutableMap.of("translate1", 0));

		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_DECLINED, 1, WorkflowEvent.TASK_NEW_ACTOR, 1), countEvents(eventsBuilder,true));

		// given
		before = TestWorkflowInstanceHelper.copyInstance(after);
		// Starting both review1 keys under unchanged permissions is expected to give two
		// TASK_NOT_ACTIVE_TO_ACTIVE.
		after.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 0));
		after.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 1));

		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE, 2), countEvents(eventsBuilder,true));
	}

	
	@Test
	public void test3() {
		// given
		TestWorkflowOrginBuilder eventsBuilder = new TestWorkflowOrginBuilder(true);
		WorkflowInstanceStateComparator comparator = WorkflowInstanceStateComparator.ofEvents(eventsBuilder);
		
		// Two fresh instances rather than a copy, so all 3 × 2 = 6 step and key pairs are compared
		// from scratch, and each of TASK_DECLINED, TASK_ADDED and TASK_NEW_ACTOR is expected 6
		// times.
		TestWorkflowInstanceAPI before = createWorkflowInstanceAPI(WorkflowStatus.NOT_STARTED, true);
		TestWorkflowInstanceAPI after = createWorkflowInstanceAPI(WorkflowStatus.STARTED, true);

		// when
		comparator.process(before, after);

		// then
		processing(ImmutableMap.of(
				WorkflowEvent.TASK_DECLINED, 6, WorkflowEvent.TASK_ADDED, 6, WorkflowEvent.TASK_NEW_ACTOR, 6),
				countEvents(eventsBuilder, true));
		
		// given
		before = createWorkflowInstanceAPI(WorkflowStatus.NOT_STARTED, true);
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 0, "translate1", 1));
		before.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 0));
		after = TestWorkflowInstanceHelper.copyInstance(before);
		// Four changes in one call: translate1 key 0 goes from FINISHED to STARTED, translate1 key
		// 1 from STARTED to FINISHED, review1 key 0 from STARTED to NOT_STARTED and review1 key 1
		// from NOT_STARTED to STARTED, giving one event of each transition type.
		after.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 0, "review1", 1));
		after.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 1));
		after.setupActivity(true, WorkflowStatus.NOT_STARTED, ImmutableMap.of("review1", 0));
		
		// when
		comparator.process(before, after);
		
		// then
		processing(ImmutableMap.of(
				WorkflowEvent.TASK_FINISH_TO_ACTIVE, 1,
				WorkflowEvent.TASK_ACTIVE_TO_FINISH, 1,
				WorkflowEvent.TASK_ACTIVE_TO_NOT_ACTIVE, 1,
				WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE, 1), 
				countEvents(eventsBuilder, true));

		// given
		before = createWorkflowInstanceAPI(WorkflowStatus.STARTED, true);
		// Finished and started activities are mixed across all three step names before a step is
		// removed from the copy.
		before.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("review1", 0, "translate1", 0));
		before.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 1));
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 1, "correct1", 0));
		
		after = TestWorkflowInstanceHelper.copyInstance(before);
		
		// when
		TestWorkflowInstanceHelper.removeStep(2, after);
		// after differs from before only by the removed step, and exactly one TASK_REMOVED is
		// expected.
		comparator.process(before, after);
		
		// then
		processing(ImmutableMap.of(WorkflowEvent.TASK_REMOVED, 1),	
				countEvents(eventsBuilder, true));
	}
	
	@Test
	public void test4() {
		// given
		TestWorkflowOrginBuilder eventsBuilder = new TestWorkflowOrginBuilder(true);
		WorkflowInstanceStateComparator comparator = WorkflowInstanceStateComparator.ofEvents(eventsBuilder);
		
		TestWorkflowInstanceAPI before = createWorkflowInstanceAPI(WorkflowStatus.NOT_STARTED, true);
		TestWorkflowInstanceAPI after = createWorkflowInstanceAPI(WorkflowStatus.STARTED, true);
		before.setMinPermission(WorkflowPermission.PERM_2);		
		before.setCurrentPermission(WorkflowPermission.PERM_1);
		after.setMinPermission(WorkflowPermission.PERM_2);
		// The two fresh instances differ in status and in current permission (PERM_1 to PERM_1_2);
		// the assertion that follows counts keys of the Map that getTaskEvents returns, not single
		// events.
		after.setCurrentPermission(WorkflowPermission.PERM_1_2);
		
		// when
		comparator.process(before, after);
		
		// then
		Assert.assertEquals(2, eventsBuilder.getTaskEvents().size());
		
		// given
		before = createWorkflowInstanceAPI(WorkflowStatus.NOT_STARTED, true);
		// Nothing is cleared after the first assertion, so the tally for this step also includes
		// whatever the first process call recorded; three TASK_NOT_ACTIVE_TO_ACTIVE are expected
		// in total.
		before.setMinPermission(WorkflowPermission.PERM_1_2);		
		before.setCurrentPermission(WorkflowPermission.PERM_1);
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 0, "translate1", 1));
		before.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 0));
		after = TestWorkflowInstanceHelper.copyInstance(before);
		after.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("translate1", 0, "review1", 1));
		after.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 1));
		after.setupActivity(true, WorkflowStatus.NOT_STARTED, ImmutableMap.of("review1", 0));
		after.setMinPermission(WorkflowPermission.PERM_1_2);
		after.setCurrentPermission(WorkflowPermission.PERM_1_2);
		
		// when
		comparator.process(before, after);
		
		// then
		processing(ImmutableMap.of(
				WorkflowEvent.TASK_NOT_ACTIVE_TO_ACTIVE, 3), 
				countEvents(eventsBuilder, true));
		
		// given
		before = createWorkflowInstanceAPI(WorkflowStatus.STARTED, true);
		before.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("review1", 0, "translate1", 0));
		before.setupActivity(true, WorkflowStatus.FINISHED, ImmutableMap.of("translate1", 1));
		before.setupActivity(true, WorkflowStatus.STARTED, ImmutableMap.of("review1", 1, "correct1", 0));
		before.setMinPermission(WorkflowPermission.PERM_1_2);		
		before.setCurrentPermission(WorkflowPermission.PERM_1);
		
		after = TestWorkflowInstanceHelper.copyInstance(before);
		after.setMinPermission(WorkflowPermission.PERM_1_2);		
		after.setCurrentPermission(WorkflowPermission.PERM_2);
		// A step is removed while the current permission changes from PERM_1 to PERM_2, and the
		// check below expects one key in the map from getTaskEvents.
		TestWorkflowInstanceHelper.removeStep(1, after);		
		
		// when
		comparator.process(before, after);
		
		// then
		Assert.assertEquals(1, eventsBuilder.getTaskEvents().size());
	}
	
	/**
	 * Flattens the per-key event lists into counts per WorkflowEvent; for example, lists [A, B]
	 * and [A] give A=2 and B=1.
	 */
	private Map<WorkflowEvent, Integer> countEvents(TestWorkflowOrginBuilder eventsBuilder, boolean clearEvents) {
		Map<WorkflowEvent, Integer> map = Maps.newHashMap();

		Map<String, List<WorkflowTaskEvent>> events = eventsBuilder.getTaskEvents();
		for (Entry<String, List<WorkflowTaskEvent>> entry : events.entrySet()) {
			for (WorkflowTaskEvent ev : entry.getValue()) {
				// A first occurrence starts at 1; later occurrences read the stored count and add
				// one.
				int count = 1;
				if (map.containsKey(ev.getWorkflowEvent())) {
					count = map.get(ev.getWorkflowEvent());
					count++;
				}
				map.put(ev.getWorkflowEvent(), count);
			}
		}
		
		// Clearing the map that getTaskEvents returns is what later steps rely on to count only
		// the events of the next process call.
		if(clearEvents)
			eventsBuilder.getTaskEvents().clear();
		return map;
	}
	
	/**
	 * Passes the step names and gang ranges straight to addStepsAndGangs.
	 */
	public void addWorkflowSteps(TestWorkflowInstanceAPI api, String[] steps, IntegerRange[] gangs) {
		api.addStepsAndGangs(steps, gangs);		
	}
	
	public TestWorkflowInstanceAPI createWorkflowInstanceAPI(WorkflowStatus status, boolean addSteps) {
		String[] stepNames = new String[] { "translate1", "review1", "correct1" };
		// Two gang ranges, 1 to 50 and 51 to 100, go in with the three step names.
		IntegerRange[] gangs = new IntegerRange[] { new IntegerRange(1, 50), new IntegerRange(51, 100) };

		TestWorkflowInstanceAPI instance = new TestWorkflowInstanceAPI(1l, status);
		if(addSteps) {
			instance.addStepsAndGangs(stepNames, gangs);
			// Activities are created only when addSteps is true, all NOT_STARTED for keys 0 and 1
			// of each step, while the assignments below are added either way.
			instance.setupActivity(false, WorkflowStatus.NOT_STARTED, ImmutableMap.of("translate1", 0, "correct1", 0, "review1", 0));
			instance.setupActivity(false, WorkflowStatus.NOT_STARTED, ImmutableMap.of("translate1", 1, "correct1", 1, "review1", 1));
		}
		// Both keys of all three steps get the same internal linguist, so a later setupAssignemt
		// with another actor shows up as a change.
		instance.setupAssignemt("jdoe", ActorType.INTERNALLINGUIST, ImmutableMap.of("translate1", 0, "correct1", 0, "review1", 0));
		instance.setupAssignemt("jdoe", ActorType.INTERNALLINGUIST, ImmutableMap.of("translate1", 1, "correct1", 1 ,"review1", 1));

		return instance;
	}


}
