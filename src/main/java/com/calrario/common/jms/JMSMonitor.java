/*
 * Singleton that estimates, for each JMS server, what fraction of consumers on a queue are idle,
 * using the ActiveMQ statistics plugin. init must run first for each server name. It probes the
 * broker statistics destination, then stores a temporary reply queue, a reply consumer and a
 * producer aimed at the subscription statistics destination. getIdleConsumersRatio sends a request
 * with those objects and counts the replies for the queue. Any failure, missing init or disabled
 * plugin yields the default ratio of 1.0.
 */
package com.calrario.common.jms;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.jms.tos.JMSMonitorParams;
import com.calrario.common.thread.ThreadUtils;

import java.io.Closeable;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TemporaryQueue;

public class JMSMonitor implements Closeable {

    private static final XTMLogger logger = new XTMLogger(JMSMonitor.class);
    private static final String BROKER_QUEUE_NAME = "ActiveMQ.Statistics.Broker";
    private static final String SUBSCRIPTION_QUEUE_NAME = "ActiveMQ.Statistics.Subscription";
    private static final String REPLY_MSG_DESTINATION_FIELD = "destinationName";

    private static final String REPLY_MSG_ENQUE_COUNTER = "enqueueCounter";
    private static final String REPLY_MSG_DEQUE_COUNTER = "dequeueCounter";

    /**
     * Each receive waits at most this long, so a read ends after 200 ms with no further reply.
     */
    private static final long REPLY_TIMEOUT_MILLISECONDS = 200L;
    /**
     * 1.0 means every consumer is idle; it is the fallback answer whenever statistics cannot be
     * read.
     */
    private static final double MAX_IDLE_CONSUMERS_RATIO = 1.0;

    public static final JMSMonitorResponse DEFAULT_MONITOR_RESPONSE_WHEN_NO_MONITORING = new JMSMonitorResponse(MAX_IDLE_CONSUMERS_RATIO);

    private static final int MAX_JMS_QUEUES_IF_ERROR = 2;

    /**
     * Pause before the single retry in findIdleConsumerRatio.
     */
    private static final long TIME_MILIS_REPEAT_MONITOR_CALL = 1000L;

    private static JMSMonitor instance = new JMSMonitor();

    public static JMSMonitor getInstance() {

        return instance;
    }

    /**
     * Holds either fully built params or NOT_INITILIAZED_MONITOR for each server name that went
     * through init.
     */
    private final Map<String, JMSMonitorParams> monitorParamsPerJmsServerMap;


    private JMSMonitor() {

        monitorParamsPerJmsServerMap = new ConcurrentHashMap<>();
    }

    /**
     * On failure stores the not-initialised sentinel rather than leaving the server unmapped, so
     * later lookups return the default instead of logging a missing server.
     */
    public void init(final String jmsServerName, final Session jmsSession, final Connection jmsConnection, final boolean exclusiveSession) {

        JMSMonitorParams jmsMonitorParams = monitorParamsPerJmsServerMap.get(jmsServerName);
        TemporaryQueue jmsMonitorQueue = null;
        MessageConsumer statisticsResponseConsumer = null;
        MessageProducer statisticsProducer = null;

        try {
            // Releases the producer and consumer from an earlier init for this server before
            // replacing them; with an exclusive session it also closes that old session and
            // connection. It does nothing on the first call.
            close(jmsMonitorParams);

            jmsMonitorQueue = jmsSession.createTemporaryQueue();
            statisticsResponseConsumer = jmsSession.createConsumer(jmsMonitorQueue);

            final Queue statisticsQueue = jmsSession.createQueue(SUBSCRIPTION_QUEUE_NAME);
            statisticsProducer = jmsSession.createProducer(statisticsQueue);

            // Short-circuit order means the plugin probe runs only when both objects were created.
            if ((statisticsResponseConsumer != null && statisticsProducer != null) && checkIfStatisticsPluginEnabled(jmsSession)) {

                jmsMonitorParams = JMSMonitorParams.newBuilder().setJmsSession(jmsSession).setJmsConnection(jmsConnection).setJmsMonitorQueue(jmsMonitorQueue)
                        .setStatisticsProducer(statisticsProducer).setStatisticsResponseConsumer(statisticsResponseConsumer)
                        .setExclusiveSession(exclusiveSession).setIsMonitorInitializedProperly(true).build();

            } else {

                logger.warn("Could not initialize JMS Monitor for" + jmsServerName + " [statisticsResponseConsume=" + statisticsResponseConsumer
                        + ", statisticsProducer=" + statisticsProducer + "]");

                jmsMonitorParams = JMSMonitorParams.NOT_INITILIAZED_MONITOR;
            }

        } catch (Throwable t) {

            logger.warn("Could not initialize JMS Monitor. Monitoring of JMS queues will not be unavailable.");

            jmsMonitorParams = JMSMonitorParams.NOT_INITILIAZED_MONITOR;
        }

        if (jmsMonitorParams == JMSMonitorParams.NOT_INITILIAZED_MONITOR) {
            releaseQuietly(statisticsProducer, statisticsResponseConsumer, jmsMonitorQueue, exclusiveSession ? jmsSession : null,
                    exclusiveSession ? jmsConnection : null);
        }

        monitorParamsPerJmsServerMap.put(jmsServerName, jmsMonitorParams);
    }

    private void releaseQuietly(final MessageProducer producer, final MessageConsumer consumer, final TemporaryQueue queue,
            final Session session, final Connection connection) {

        try {
            if (producer != null) {
                producer.close();
            }
            if (consumer != null) {
                consumer.close();
            }
            if (queue != null) {
                queue.delete();
            }
            if (session != null) {
                session.close();
            }
            if (connection != null) {
                connection.stop();
                connection.close();
            }
        } catch (JMSException e) {

            logger.error("Error while closing JMS monitor consumer and producer.", e);
        }
    }

    /**
     * Sends an empty message to the broker statistics destination with a temporary reply-to queue.
     * Any reply within 200 ms is taken as proof that the plugin is enabled.
     */
    private boolean checkIfStatisticsPluginEnabled(final Session jmsSession) throws JMSException {

        TemporaryQueue tmpQueueTemp = jmsSession.createTemporaryQueue();
        MessageConsumer consumer = null;
        MessageProducer statisticsProducer = null;

        try {
            consumer = jmsSession.createConsumer(tmpQueueTemp);

            final Queue statisticsQueue = jmsSession.createQueue(BROKER_QUEUE_NAME);
            statisticsProducer = jmsSession.createProducer(statisticsQueue);
            final Message msg = jmsSession.createMessage();

            msg.setJMSReplyTo(tmpQueueTemp);
            statisticsProducer.send(msg);

            // A reply that is not a MapMessage throws ClassCastException, which init catches and
            // treats as not initialised.
            final MapMessage reply = (MapMessage) consumer.receive(REPLY_TIMEOUT_MILLISECONDS);

            final boolean statisticsEnabled = (reply != null);

            return statisticsEnabled;
        } finally {
            releaseQuietly(statisticsProducer, consumer, tmpQueueTemp, null, null);
        }
    }

    /**
     * Synchronized so that only one request at a time sends on and drains the shared per-server
     * reply consumer. The one-second retry pause therefore also blocks other callers.
     */
    public synchronized JMSMonitorResponse getIdleConsumersRatio(String jmsServerName, final String queueName) throws IllegalStateException {

        final JMSMonitorResponse idleConsumerRatio;

        if (jmsServerName == null || monitorParamsPerJmsServerMap.get(jmsServerName) == null) {

            logger.error("Jms server name is not provided or is incorrect, most probably every time, error thrown for queue=" + queueName + ", map: " + monitorParamsPerJmsServerMap);

            idleConsumerRatio = DEFAULT_MONITOR_RESPONSE_WHEN_NO_MONITORING;

        } else {

            idleConsumerRatio = findIdleConsumerRatio(jmsServerName, queueName, true);

        }

        return idleConsumerRatio;
    }

    /**
     * The repeat flag allows exactly one retry: the first failure sleeps and calls again with
     * false, and a second failure returns the default.
     */
    private JMSMonitorResponse findIdleConsumerRatio(final String jmsServerName, final String queueName, boolean repeat) {

        JMSMonitorResponse monitorResponse = null;

        try {

            final JMSMonitorParams jmsMonitorParams = monitorParamsPerJmsServerMap.get(jmsServerName);

            if (jmsMonitorParams.isMonitorInitializedProperly()) {

                final double ratio = readRadioFromJms(jmsMonitorParams, queueName);

                monitorResponse = new JMSMonitorResponse(ratio);

            } else {

                monitorResponse = DEFAULT_MONITOR_RESPONSE_WHEN_NO_MONITORING;
            }

        } catch (Throwable t) {

            if (repeat) {
                logger.warn(
                        ExceptionUtil.getShortStackTrace("Could not get JMS queue subscribers. Method will be repeated in " + TIME_MILIS_REPEAT_MONITOR_CALL, t, true));

                ThreadUtils.sleepSilently(TIME_MILIS_REPEAT_MONITOR_CALL);

                monitorResponse = findIdleConsumerRatio(jmsServerName, queueName, false);

            } else {

                logger.error(ExceptionUtil.getStackTrace("Could not get JMS queue subscribers after repeated call. Method will return 1.0.", t));
                monitorResponse = DEFAULT_MONITOR_RESPONSE_WHEN_NO_MONITORING;
            }
        }

        return monitorResponse;
    }

    /**
     * The subscription statistics request yields one reply per subscription. Replies whose
     * destinationName equals queueName are counted, and a subscription is idle when its enqueue
     * and dequeue counters are equal. Example: 4 matching replies, 3 of them with equal counters,
     * gives 3/4 = 0.75.
     */
    private double readRadioFromJms(final JMSMonitorParams jmsMonitorParams, final String queueName) throws JMSException {

        double ratio = 1;
        int consumersTotal = 0;
        int idleConsumers = 0;

        final Message msg = jmsMonitorParams.getJmsSession().createMessage();

        msg.setJMSReplyTo(jmsMonitorParams.getJmsMonitorQueue());

        jmsMonitorParams.getStatisticsProducer().send(msg);

        MapMessage reply = null;

        final MessageConsumer statisticsResponseConsumer = jmsMonitorParams.getStatisticsResponseConsumer();

        while ((reply = (MapMessage) statisticsResponseConsumer.receive(REPLY_TIMEOUT_MILLISECONDS)) != null) {

            // A reply without destinationName throws NullPointerException here, which sends
            // findIdleConsumerRatio into its retry path.
            if (reply.getObject(REPLY_MSG_DESTINATION_FIELD).equals(queueName)) {

                consumersTotal++;

                if (Objects.equals(reply.getObject(REPLY_MSG_ENQUE_COUNTER), reply.getObject(REPLY_MSG_DEQUE_COUNTER))) {
                    idleConsumers++;
                }
            }

            // Every reply is acknowledged, matching or not, so none of them is delivered again.
            reply.acknowledge();
        }

        // With no matching subscriptions the ratio stays 1, avoiding a division by zero.
        if (consumersTotal > 0) {
            ratio = (double) idleConsumers / consumersTotal;
        }

        return ratio;
    }

    @Override
    public void close() {

        for (final Map.Entry<String, JMSMonitorParams> jmsMonitorParamsEntry : monitorParamsPerJmsServerMap.entrySet()) {

            final JMSMonitorParams jmsMonitorParams = jmsMonitorParamsEntry.getValue();

            close(jmsMonitorParams);
        }
    }

    /**
     * Closes the producer, then the consumer. The session and connection are closed only when the
     * session was created exclusively for monitoring, so shared ones stay open. The first
     * JMSException stops the remaining closes and is only logged.
     */
    public void close(final JMSMonitorParams jmsMonitorParams) {

        try {

            if (jmsMonitorParams != null) {

                final MessageProducer statisticsProducer = jmsMonitorParams.getStatisticsProducer();

                if (statisticsProducer != null) {

                    statisticsProducer.close();
                }

                final MessageConsumer statisticsResponseConsumer = jmsMonitorParams.getStatisticsResponseConsumer();

                if (statisticsResponseConsumer != null) {

                    statisticsResponseConsumer.close();
                }

                final boolean exclusiveSession = jmsMonitorParams.isExclusiveSession();

                if (exclusiveSession) {

                    final Session jmsSession = jmsMonitorParams.getJmsSession();

                    if (jmsSession != null) {
                        jmsSession.close();
                    }

                    final Connection jmsConnection = jmsMonitorParams.getJmsConnection();

                    if (jmsConnection != null) {
                        jmsConnection.stop();
                        jmsConnection.close();
                    }

                }
            }

        } catch (JMSException e) {

            logger.error("Error while closing JMS monitor consumer and producer.", e);
        }
    }
}
