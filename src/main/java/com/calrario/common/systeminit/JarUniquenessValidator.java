/*
 * Startup check that scans the given lib directory for duplicate jars through
 * DuplicateFilesDetector. It uses the not-necessary priority and runs in both modes. When a
 * duplicate is found, it writes a fatal log entry and init then returns normally.
 */
package com.calrario.common.systeminit;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.DuplicateFilesDetector;
import com.calrario.common.file.DuplicateFilesException;
import com.calrario.xtmcommon.utils.DevMachineUtils;

public class JarUniquenessValidator extends BaseSystemInit implements ISystemInitItem {

    private static final XTMLogger LOGGER = new XTMLogger(JarUniquenessValidator.class);
    /**
     * The directory is handed to DuplicateFilesDetector exactly as given; it is not validated
     * here.
     */
    private String pathToLibDir;

    public JarUniquenessValidator(String pathToLibDir) {
        // The name passed here is the same one the single-argument base constructor would derive.
        super(
                JarUniquenessValidator.class.getSimpleName(),
                new SystemItemInitOptions(
                        DevMachineUtils.getSystemInitPriorityForNotNecessary(SystemInitPriority.RUN_NOW),
                        SystemItemWhenRun.BOTH
                )
        );

        this.pathToLibDir = pathToLibDir;
    }

    @Override
    public void init() {
        DuplicateFilesDetector dfd = new DuplicateFilesDetector(pathToLibDir);
        try {
            dfd.verifyUniqueness();
        } catch (DuplicateFilesException e) {
            LOGGER.fatal("\n!-----------------------------------------------------------------------\n" +
                    "\tDuplicated jars detected in the applications (listed above).\n" +
                    "\tThe application will exit now.\n" +
                    "\tPlease clean up the jars and restart the server.\n" +
                    "!-------------------------------------------------------------------------\n");
        }
    }
}
