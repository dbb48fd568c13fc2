package com.calrario.common.synchronization;

/**
 * Interface defining the condition checked for threads waiting in a
 * waiting room.
 *
 */
public interface IWaitingRoomConditionChecker {

    /**
     * Method which has to return <code>true</code> for all threads
     * which shall stop waiting.
     *
     * @return <code>true</code> when all waiting threads shall stop waiting.
     * @throws Exception
     */
    boolean checkCondition() throws Exception;

    /**
     *
     * @return description of condition checked
     */
    String getDescription();

}
