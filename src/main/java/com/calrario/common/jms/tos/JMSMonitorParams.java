/*
 * Immutable bundle of the JMS objects used for monitoring: a connection, a session, a monitor
 * destination, a statistics consumer and producer, plus two flags. Values are gathered in the
 * nested Builder and copied once into final fields, so a built instance never changes.
 * NOT_INITILIAZED_MONITOR is one shared instance in which every JMS reference is null and
 * isMonitorInitializedProperly is false. That flag is what separates this shared instance from a
 * fully built one.
 */
package com.calrario.common.jms.tos;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

public class JMSMonitorParams {

	private final Connection jmsConnection;
	private final Session jmsSession;
	private final Destination jmsMonitorQueue;

	private final MessageConsumer statisticsResponseConsumer;
	private final MessageProducer statisticsProducer;

	/**
	 * Defaults to false whenever the builder never sets it, including in NOT_INITILIAZED_MONITOR.
	 */
	private final boolean exclusiveSession;
	private final boolean isMonitorInitializedProperly;

	/**
	 * Built with only the flag set, so all five JMS references are null. A single instance can be
	 * shared because no field can change after construction.
	 */
	public final static JMSMonitorParams NOT_INITILIAZED_MONITOR = JMSMonitorParams.newBuilder()
			.setIsMonitorInitializedProperly(false).build();

	/**
	 * Private, so instances come only from Builder.build. Fields are copied at this moment, so
	 * later builder setter calls do not affect an already built object.
	 */
	private JMSMonitorParams(Builder builder) {
		this.jmsConnection = builder.jmsConnection;
		this.jmsSession = builder.jmsSession;
		this.jmsMonitorQueue = builder.jmsMonitorQueue;
		this.statisticsResponseConsumer = builder.statisticsResponseConsumer;
		this.statisticsProducer = builder.statisticsProducer;
		this.exclusiveSession = builder.exclusiveSession;
		this.isMonitorInitializedProperly = builder.isMonitorInitializedProperly;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public Connection getJmsConnection() {
		return jmsConnection;
	}

	public Session getJmsSession() {
		return jmsSession;
	}

	public Destination getJmsMonitorQueue() {
		return jmsMonitorQueue;
	}

	public MessageConsumer getStatisticsResponseConsumer() {
		return statisticsResponseConsumer;
	}

	public MessageProducer getStatisticsProducer() {
		return statisticsProducer;
	}

	public boolean isExclusiveSession() {
		return exclusiveSession;
	}

	public boolean isMonitorInitializedProperly() {
		return isMonitorInitializedProperly;
	}

	/**
	 * Each JMS object is rendered through its own toString, so the output depends on the JMS
	 * provider's classes.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("JMSMonitorParams{");
		sb.append("jmsConnection=").append(jmsConnection);
		sb.append(", jmsSession=").append(jmsSession);
		sb.append(", jmsMonitorQueue=").append(jmsMonitorQueue);
		sb.append(", statisticsResponseConsumer=").append(statisticsResponseConsumer);
		sb.append(", statisticsProducer=").append(statisticsProducer);
		sb.append(", exclusiveSession=").append(exclusiveSession);
		sb.append(", isMonitorInitializedProperly=").append(isMonitorInitializedProperly);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Mutable collector of the values; each setter returns the same builder for chaining. Fields
	 * that are never set stay null or false.
	 */
	public static final class Builder {
		private Connection jmsConnection;
		private Session jmsSession;
		private Destination jmsMonitorQueue;

		private MessageConsumer statisticsResponseConsumer;
		private MessageProducer statisticsProducer;

		private boolean exclusiveSession;
		private boolean isMonitorInitializedProperly;

		private Builder() {
		}

		public Builder setJmsConnection(Connection jmsConnection) {
			this.jmsConnection = jmsConnection;
			return this;
		}

		public Builder setJmsSession(Session jmsSession) {
			this.jmsSession = jmsSession;
			return this;
		}

		public Builder setJmsMonitorQueue(Destination jmsMonitorQueue) {
			this.jmsMonitorQueue = jmsMonitorQueue;
			return this;
		}

		public Builder setStatisticsResponseConsumer(MessageConsumer statisticsResponseConsumer) {
			this.statisticsResponseConsumer = statisticsResponseConsumer;
			return this;
		}

		public Builder setStatisticsProducer(MessageProducer statisticsProducer) {
			this.statisticsProducer = statisticsProducer;
			return this;
		}

		public Builder setExclusiveSession(boolean exclusiveSession) {
			this.exclusiveSession = exclusiveSession;
			return this;
		}

		public Builder setIsMonitorInitializedProperly(boolean isMonitorInitializedProperly) {
			this.isMonitorInitializedProperly = isMonitorInitializedProperly;
			return this;
		}

		/**
		 * Performs no validation, so absent JMS objects stay null. Each call returns a new
		 * instance holding the builder's current values, so one builder can produce several
		 * objects.
		 */
		public JMSMonitorParams build() {
			return new JMSMonitorParams(this);
		}
	}
}
