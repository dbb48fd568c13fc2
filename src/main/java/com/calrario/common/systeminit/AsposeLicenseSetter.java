/*
 * Installs the bundled Aspose license for PDF, Cells, Words, Slides and Imaging. The work is
 * serialised with a file lock on a fixed file in the system temp directory. init takes the lock,
 * then runs each license loader in order. The first loader failure is logged and rethrown as
 * SystemInitException, and the remaining loaders are skipped.
 */
package com.calrario.common.systeminit;

import com.aspose.pdf.License;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.utils.DevMachineUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AsposeLicenseSetter
    extends BaseSystemInit
    implements ISystemInitItem
{

    private static XTMLogger logger = new XTMLogger(AsposeLicenseSetter.class);

    public AsposeLicenseSetter() {
        super(new SystemItemInitOptions(
                DevMachineUtils.getSystemInitPriorityForAspose(SystemInitPriority.RUN_NOW),
                SystemItemWhenRun.BOTH
        ));
    }

    @Override
    public void init()
        throws SystemInitException
    {
        File systemTempDirectory = XTMFileService.getSystemTempDirectory();

        // Every process using the same temp directory contends for this one file name.
        // FileOutputStream creates or truncates the file, and nothing is ever written to it.
        File licenseLockFile = new File(systemTempDirectory, "aspose_license_setter_lock");

        try (FileOutputStream licenseOutputStream = new FileOutputStream(licenseLockFile)) {

            FileLock licenseLock = null;
            // attemptsLeft is checked and then decremented before each try, so there are exactly
            // 100 lock calls. After the 100th failure the counter reads 0 and the next pass
            // throws.
            int attemptsLeft = 100;
            while (licenseLock == null) {

                if (attemptsLeft == 0) {
                    throw new SystemInitException("Max numbers of attempts reached", null);
                }

                attemptsLeft--;

                try {
                    // FileChannel.lock blocks while another process holds the lock. It throws, for
                    // example OverlappingFileLockException when this JVM already holds it, and
                    // only such throws use up attempts, each followed by a one-second sleep.
                    licenseLock = licenseOutputStream.getChannel().lock();
                } catch (Exception e) {
                    // An InterruptedException from this sleep reaches the outer generic catch and
                    // is wrapped as a lock-creation failure.
                    TimeUnit.SECONDS.sleep(1);
                    continue;
                }
            }

            logger.info("aspose license setter start");

            setLicenses();
            logger.info("aspose license setter end");

            // Closing the stream at the end of the try also releases the lock, so an exception
            // from setLicenses still frees it for other processes.
            licenseLock.release();

        } catch (SystemInitException e) {
            throw e;
        } catch (Exception e) {
            throw new SystemInitException("Could not create aspose licences lock", e);
        }
    }

    private void setLicenses()
        throws SystemInitException
    {
        List<AsposeLicenseLoader> licenseLoaders = prepareLicenseLoaders();
        try {
            // Loaders run in list order. The first one that throws ends the loop, leaving the
            // products after it without a license.
            for (AsposeLicenseLoader licenseLoader : licenseLoaders) {
                licenseLoader.load();
            }
        } catch (Exception e) {
            logger.errorFull(
                    "\n###############################################################\n"
                            + "Could not load aspose license!"
                            + "\n###############################################################\n"
                    , e);
            throw new SystemInitException("Could not load aspose license!", e);
        }
    }

    /**
     * Each loader opens a fresh classpath stream for the same license file instead of sharing one
     * stream across products.
     */
    private static List<AsposeLicenseLoader> prepareLicenseLoaders() {
        List<AsposeLicenseLoader> licenseLoaders = new ArrayList<>();

        licenseLoaders.add(new AsposeLicenseLoader() {
            @Override
            public void load()
                throws Exception
            {
                InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
                License licensePdf = new License();
                licensePdf.setLicense(is);
            }
        });
        licenseLoaders.add(new AsposeLicenseLoader() {
            @Override
            public void load()
                throws Exception
            {
                InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
                com.aspose.cells.License licenseCells = new com.aspose.cells.License();
                licenseCells.setLicense(is);
            }
        });
        licenseLoaders.add(new AsposeLicenseLoader() {
            @Override
            public void load()
                throws Exception
            {
                InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
                com.aspose.words.License licenseWords = new com.aspose.words.License();
                licenseWords.setLicense(is);
            }
        });
        licenseLoaders.add(new AsposeLicenseLoader() {
            @Override
            public void load()
                throws Exception
            {
                InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
                com.aspose.slides.License licenseSlides = new com.aspose.slides.License();
                licenseSlides.setLicense(is);
            }
        });
        licenseLoaders.add(new AsposeLicenseLoader() {
            @Override
            public void load()
                throws Exception
            {
                InputStream is = TextUtils.getInputStreamFromClasspath("Aspose.Total.Java.lic");
                com.aspose.imaging.License licenseSlides = new com.aspose.imaging.License();
                licenseSlides.setLicense(is);
            }
        });

        return licenseLoaders;
    }

    /**
     * Wraps one product's license call as a unit that may throw any checked exception; setLicenses
     * wraps that exception.
     */
    private interface AsposeLicenseLoader
    {
        void load()
            throws Exception;
    }
}
