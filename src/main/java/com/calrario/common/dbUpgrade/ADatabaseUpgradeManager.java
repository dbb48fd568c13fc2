/*
 * Drives schema versioning by comparing the stored database version with the version a subclass
 * requires. It then either builds an empty database from the initialization commands or walks the
 * upgrade commands that are newer than the current version. Subclasses supply the current and
 * required versions, the version-keyed command map, the version write-back and the connection
 * properties. After the commands run, the finalize tools from the database restrictions are
 * executed, and their failures are only logged.
 */
package com.calrario.common.dbUpgrade;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.dbUpgrade.exceptions.UpgradeProcessException;
import com.calrario.common.dbUpgrade.tools.IDBProcessTool;
import com.calrario.common.dbUpgrade.version.VersionComparator;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.DatabaseRestrictions;
import com.calrario.common.systeminit.SystemInitException;

import java.util.List;
import java.util.Map;

/**
 * Superclass responsible for executing DB schema versioning.
 */
public abstract class ADatabaseUpgradeManager {

    /**
     * Logger.
     */
    private static XTMLogger logger = new XTMLogger(ADatabaseUpgradeManager.class);

    /**
     * Comparator of versions.
     */
    private VersionComparator versionComparator;

    /**
     * Basic constructor.
     */
    public ADatabaseUpgradeManager() {
        versionComparator = new VersionComparator();
    }

    /**
     * @return Current version of database, which may be missing (for empty
     *         database which requires creating of its schema from scratch).
     * @throws UpgradeProcessException
     *             Thrown if any error during receiving database version occurs.
     */
    protected abstract String getCurrentDbVersion() throws UpgradeProcessException;

    /**
     * Map of available upgraders, where key is equal to version to which
     * the upgrader will upgrade the database, and value is object which upgrades it.
     *
     * @return Collection of upgraders in subclass.
     * @throws UpgradeProcessException
     *             Thrown if any error during receiving available upgraders.
     */
    protected abstract Map<String, ? extends IUpgradeDatabaseCommand> getUpgrades() throws UpgradeProcessException;

    /**
     * @return Version to which database will be upgraded.
     */
    protected abstract String getRequiredVersion();

    /**
     * Main method of superclass, checks whether upgrade of database structure is needed. If needed, upgrades of
     * database structure from current version to required version (defined in subclass). An empty database is
     * initialized instead.
     * 
     * @throws UpgradeProcessException
     *             Thrown if any error during upgrading database occurs.
     */
    public void runUpgradesIfNeeded() throws UpgradeProcessException {
        // Null marks an empty database; initialization then runs in place of upgrades.
        final String currentVersion = getCurrentDbVersion();
        final String requiredVersion = getRequiredVersion();

        logger.info("******* " + getClass().getSimpleName() + " Current version: " + currentVersion);

        if (currentVersion == null) {
            initializeDB(requiredVersion);
        } else if (!requiredVersion.equals(currentVersion)
                && versionComparator.compare(requiredVersion, currentVersion) == 1) {
            upgradeDatabase(currentVersion, requiredVersion);
        }
    }

    /**
     * Initializes the database tables and data necessary for the application to run.
     * 
     * @param requiredVersion
     *            The required version of the database.
     * @throws UpgradeProcessException
     *             If there is any errors initializing the database.
     */
    private void initializeDB(final String requiredVersion) throws UpgradeProcessException {
        // configure the database using only upgrades that contain
        // initialization data
        final Map<String, ? extends IUpgradeDatabaseCommand> upgrades = getUpgrades();
        // Runs in the map's own iteration order, so the subclass's map must yield the init
        // commands in the order they have to run.
        for (IUpgradeDatabaseCommand upgrade : upgrades.values()) {
            if (upgrade.isInitItem()) {
                // Each command runs its before-script, then its own init step, then its
                // after-script, so its SQL surrounds the Java step.
                try {
                    upgrade.runSQLScript(true);
                    upgrade.init();
                    upgrade.runSQLScript(false);
                } catch (SystemInitException e) {
                    throw new UpgradeProcessException("Unable to init new database version.", e);
                }
                // Called outside the try, so anything it throws propagates unwrapped.
                upgrade.checkDatabaseAfterUpdate();
            }
        }
        // An empty database is stamped straight with the required version, even if no init
        // command's key equals that version.
        updateDatabase(requiredVersion);
        try {
            // A finalize failure is logged as a warning and does not fail initialization.
            finalizeDatabaseOperation();
        } catch (DbException ex) {
            logger.warn(ExceptionUtil.getStackTrace("Can't finalize db operation", ex));
        }
    }

    /**
     * Actual upgrading of database structure by iterating from current to required version.
     *
     * @param actualVersion            Current version of database being upgraded.
     * @param desiredVersion
     *            Version to which the database should be upgraded.
     * @throws UpgradeProcessException
     *             Thrown if any error during upgrading of database occurs.
     */
    protected void upgradeDatabase(String actualVersion, final String desiredVersion) throws UpgradeProcessException {
        final Map<String, ? extends IUpgradeDatabaseCommand> upgrades = getUpgrades();
        // Counts every entry, skipped ones included, so the fatal check below compares against the
        // whole map.
        int size = upgrades.size();
        boolean anyUpgradesRun = false;
        int counter = 0;
        // Each applied step moves actualVersion forward, so the map must iterate in ascending
        // version order; a key that comes after a newer applied one no longer compares as newer
        // and is skipped.
        for (String version : upgrades.keySet()) {
            // The "current version" key and null versions are skipped; a null or empty starting
            // version skips every entry.
            if ("current version".equals(version) || actualVersion == null || actualVersion.length() <= 0
                    || version == null) {
                continue;
            }

            // E.g. keys 1.0, 1.1, 1.2 with current 1.0: 1.0 is skipped, then 1.1 and 1.2 are
            // applied, each compared with the version just reached.
            if (versionComparator.compare(version, actualVersion) == 1) {
                counter++;
                // counter reaches size only when every map entry was pending. If that last key is
                // not the desired version, the loop stops without applying it.
                if (counter == size && !version.equals(desiredVersion)) {
                    logger.fatal("No proper updaters defined. Last updater updates DB to other version than desired: "
                            + "required( " + desiredVersion + "), last updater: (" + version + ")");
                    break;
                }
                logger.info("Upgrading database from version: " + actualVersion + " to version " + version);
                final IUpgradeDatabaseCommand upgradeDatabaseCommand = upgrades.get(version);
                // A command that is not an upgrade item is not executed, but its version is still
                // written.
                if (upgradeDatabaseCommand.isUpgradeItem()) {
                    try {
                        // Tells the command it is working on an existing database before any of
                        // its scripts run.
                        upgradeDatabaseCommand.setIsNewClient(false);
                        upgradeDatabaseCommand.runSQLScript(true);
                        upgradeDatabaseCommand.init();
                        upgradeDatabaseCommand.runSQLScript(false);
                        anyUpgradesRun = true;
                    } catch (SystemInitException e) {
                        throw new UpgradeProcessException("Unable to init new database version.", e);
                    }
                    upgradeDatabaseCommand.checkDatabaseAfterUpdate();
                    // The version is written after each step, so a later failure leaves the
                    // database stamped at the last completed step.
                    updateDatabase(version);
                    actualVersion = version;
                } else {
                    updateDatabase(version);
                    actualVersion = version;
                }
            }
        }

        // run the finalizing process tools after the upgrades
        if (anyUpgradesRun) {
            try {
                finalizeDatabaseOperation();
            } catch (DbException ex) {
                logger.warn(ExceptionUtil.getStackTrace("Can't finalize db operation", ex));
            }

        }
    }

    /**
     * Just before finish of DB start process we need to run all process tools defined in database restrictions.
     * 
     * @throws DbException
     */
    private void finalizeDatabaseOperation() throws DbException {
        final DBConnectionProps connectionProps = getDBConnectionProps();
        // Without connection properties, no finalize tools run.
        if (connectionProps != null) {
            DatabaseRestrictions databaseRestrictor = new DatabaseRestrictions(connectionProps);
            List<IDBProcessTool> processTool = databaseRestrictor.getFinalizeDBOperation();
            // Tools run in list order, and each receives the connection properties before process
            // is called.
            for (IDBProcessTool process : processTool) {
                logger.info(process.getLogDescription());
                process.provideData(connectionProps);
                process.process();
            }
        }
    }

    /**
     * Updates database after successful upgrade. Updates current version of database by given version parameter.
     *
     * @param version Updated version.
     */
    protected abstract void updateDatabase(String version);

    /**
     * Supplies the properties the finalize tools need; returning null skips those tools.
     */
    protected abstract DBConnectionProps getDBConnectionProps();
}
