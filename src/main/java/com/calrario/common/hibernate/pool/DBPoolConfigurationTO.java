/*
 * Carries pool settings built through the Lombok builder. Lombok also supplies the getters the
 * pools read and the toString they log.
 */
package com.calrario.common.hibernate.pool;

import com.calrario.common.db.ConnectionPoolTypeEnum;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@Getter
@Builder
@ToString
public class DBPoolConfigurationTO {

    private Integer initialPoolSize;
    private Integer minPoolSize;
    private Integer maxPoolSize;
    private Integer ildeConnectionTestPeriod;
    private Integer maxIdleTime;
    private Boolean breakAfterAquireFailure;
    private Integer checkoutTimeout;
    private ConnectionPoolTypeEnum connectionPoolType;
    private Integer maxStatement;
    private String autoSave;

    /**
     * Converts seconds to the milliseconds HikariCP expects: 60 gives 60000. A null maxIdleTime
     * throws on unboxing.
     */
    public Integer getMaxIdleTimeMili() {
        return maxIdleTime * 1000;
    }

}
