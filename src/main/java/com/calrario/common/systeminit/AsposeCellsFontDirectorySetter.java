/*
 * Points Aspose Cells at the MS fonts directory held in the common context. It runs as a startup
 * item in both modes, with a priority chosen for Aspose. Any failure, including a missing
 * directory value, is logged and swallowed, so startup carries on.
 */
package com.calrario.common.systeminit;

import com.aspose.cells.CellsHelper;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;
import com.calrario.xtmcommon.utils.DevMachineUtils;

import java.io.File;

/**
 * Use this class to set font dir for Aspose Cells
 */
public class AsposeCellsFontDirectorySetter
    extends BaseSystemInit
    implements ISystemInitItem
{

    private XTMLogger logger = new XTMLogger(AsposeCellsFontDirectorySetter.class);

    public AsposeCellsFontDirectorySetter() {
        // The priority comes from DevMachineUtils with RUN_NOW passed as its argument. The name
        // defaults to the simple class name through BaseSystemInit.
        super(new SystemItemInitOptions(
                DevMachineUtils.getSystemInitPriorityForAspose(SystemInitPriority.RUN_NOW),
                SystemItemWhenRun.BOTH
        ));
    }

    @Override
    public void init() throws SystemInitException {
        try {
            CommonContextHelper common = BaseXTMRegistryHelpers.getCommonContextHelper();
            // A null directory makes the File constructor throw NullPointerException, which the
            // catch below logs. A relative path is made absolute against the process working
            // directory before Aspose sees it.
            File msFontsDir = new File(common.getMsFontsDirectory());

            CellsHelper.setFontDir(msFontsDir.getAbsolutePath());
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot set Aspose Cells font dir", e));
        }

    }
}
