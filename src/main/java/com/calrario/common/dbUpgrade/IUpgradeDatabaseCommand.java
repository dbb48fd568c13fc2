/*
 * A system init item that upgrades a database: it runs its SQL script, optionally creating
 * Liquibase checksums, checks the database afterwards, and flags whether it serves init, upgrade
 * or new-client runs.
 */
package com.calrario.common.dbUpgrade;

import com.calrario.common.systeminit.ISystemInitItem;
import com.calrario.common.systeminit.SystemInitException;

public interface IUpgradeDatabaseCommand extends ISystemInitItem {

	public void checkDatabaseAfterUpdate() throws IllegalStateException;

	public boolean runSQLScript(boolean createLiquibaseChecksums) throws SystemInitException;

	public boolean isInitItem();

	public boolean isUpgradeItem();

    public boolean isNewClient();
    public void setIsNewClient(boolean isNewClient);
}
