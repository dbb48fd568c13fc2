/*
 * init runs two independent steps in order. First, the Words default FontSettings gets a folder
 * source for the directory unless one with the same path is already present. Then Slides loads the
 * directory as external fonts. Both steps read the directory from the common context helper and do
 * nothing when the context is unavailable or the directory is null. Errors are logged per step, so
 * a failed Words step does not stop the Slides step.
 */
package com.calrario.common.systeminit;

import com.aspose.slides.FontsLoader;
import com.aspose.words.FolderFontSource;
import com.aspose.words.FontSettings;
import com.aspose.words.FontSourceBase;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;
import com.calrario.xtmcommon.utils.DevMachineUtils;

import java.util.stream.Stream;

import org.apache.commons.lang3.ArrayUtils;

/*
 Registers the configured MS fonts directory with Aspose Words and Aspose Slides.
 */
public final class AsposeFontsLoader extends BaseSystemInit implements ISystemInitItemV2, ISystemInitItem {

    private static final XTMLogger LOGGER = new XTMLogger(AsposeFontsLoader.class);

    public AsposeFontsLoader() {
        super(
                new SystemItemInitOptions(DevMachineUtils.getSystemInitPriorityForAspose(SystemInitPriority.RUN_NOW),
                        SystemItemWhenRun.BOTH)
        );
    }

    @Override
    public void init() throws SystemInitException {
        initializeMSFonts();
        initializeAsposeSlidesFonts();
    }

    private static void initializeMSFonts() {
        try {
            CommonContextHelper contextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();

            if (contextHelper.isContextAvailable()) {
                String msFontsDirectory = contextHelper.getMsFontsDirectory();

                if (msFontsDirectory != null) {
                    FontSettings defaultInstance = FontSettings.getDefaultInstance();
                    FontSourceBase[] fontsSources = defaultInstance.getFontsSources();

                    // Folder paths are compared as exact strings, which stops repeated init calls
                    // from adding the same folder twice. A path that differs only by a trailing
                    // separator or by case counts as new.
                    boolean folderInitialized = Stream.of(fontsSources)
                            .anyMatch(fontSourceBase -> {
                                boolean sourceFound = false;
                                if (fontSourceBase instanceof FolderFontSource) {
                                    sourceFound = ((FolderFontSource) fontSourceBase).getFolderPath().equals(msFontsDirectory);
                                }
                                return sourceFound;
                            });

                    if (!folderInitialized) {
                        // The false argument is FolderFontSource's scanSubfolders flag, so only
                        // fonts placed directly in the directory are used.
                        FolderFontSource folderFontSource = new FolderFontSource(msFontsDirectory, false);
                        // setFontsSources replaces the whole list, so the existing sources are
                        // merged in first and the new folder is appended last; for example, two
                        // existing sources become three.
                        FontSourceBase[] mergedSources = ArrayUtils.add(fontsSources, folderFontSource);
                        defaultInstance.setFontsSources(mergedSources);
                    }
                }
            }
        } catch (ProcessorException | NotFoundException e) {
            handleMSFontsInitializationError(e);
        }
    }

    private static void initializeAsposeSlidesFonts() {
        try {
            CommonContextHelper contextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();

            if (contextHelper.isContextAvailable()) {
                String msFontsDirectory = contextHelper.getMsFontsDirectory();

                if (msFontsDirectory != null) {
                    // loadExternalFonts takes an array of folders, here holding only the
                    // configured directory. Unlike the Words step, nothing checks whether the
                    // folder was already loaded, so each init call passes it again.
                    String[] fontDirs = new String[]{msFontsDirectory};

                    FontsLoader.loadExternalFonts(fontDirs);

                }
            }
        } catch (ProcessorException | NotFoundException e) {
            handleMSFontsInitializationError(e);
        }
    }

    private static void handleMSFontsInitializationError(Exception e) {
        LOGGER.error("Can't initialize fonts directory", e);
    }

}
