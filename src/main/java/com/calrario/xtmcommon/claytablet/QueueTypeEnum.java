/*
 * Lists the message queue kinds that can be chosen: ACTIVE_MQ, JMS or SQS.
 */
package com.calrario.xtmcommon.claytablet;

public enum QueueTypeEnum {
  ACTIVE_MQ,
  JMS,
  SQS
}
