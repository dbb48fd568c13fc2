/*
 * Starts an embedded, non-persistent broker and opens three consumers on one queue. The first
 * consumer receives a message and never acknowledges it, and the other two get nothing. The
 * expected ratio is then 2 idle of 3 consumers; the connection and broker are closed in finally.
 */
package com.calrario.common.jms;

import static org.junit.Assert.assertEquals;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.plugin.StatisticsBrokerPlugin;
import org.junit.Test;

/**
 * Reads the idle-consumer ratio of a queue from an embedded ActiveMQ broker with the statistics plugin.
 */
public class JMSMonitorTest {

	@Test
	public void countsIdleConsumersOfTheQueueFromBrokerStatistics() throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("jmsMonitorTest");
		broker.setPersistent(false);
		// No JMX connector is opened, so the test binds no management port.
		broker.getManagementContext().setCreateConnector(false);
		broker.setPlugins(new BrokerPlugin[] { new StatisticsBrokerPlugin() });
		broker.start();
		// create=false makes the vm transport attach to the broker started above by its name
		// instead of creating a second embedded broker.
		Connection connection = new ActiveMQConnectionFactory("vm://jmsMonitorTest?create=false").createConnection();
		try {
			connection.start();
			// In CLIENT_ACKNOWLEDGE mode a message counts as acknowledged only once acknowledge is
			// called, and this test never calls it.
			Session session = connection.createSession(false, Session.CLIENT_ACKNOWLEDGE);
			Queue jobs = session.createQueue("jobs");
			MessageConsumer busy = session.createConsumer(jobs);
			session.createProducer(jobs).send(session.createTextMessage("job"));
			// received but not acknowledged: still busy
			busy.receive(5000);
			// These two consumers are opened after the only message was taken, so they stay idle.
			session.createConsumer(jobs);
			session.createConsumer(jobs);

			JMSMonitor.getInstance().init("test-server", session, connection, false);

			// A tolerance is needed because 2.0 / 3 has no exact binary floating-point value.
			assertEquals(2.0 / 3, JMSMonitor.getInstance().getIdleConsumersRatio("test-server", "jobs").getIdleConsumersRatio(), 1e-9);
		} finally {
			connection.close();
			broker.stop();
		}
	}
}
