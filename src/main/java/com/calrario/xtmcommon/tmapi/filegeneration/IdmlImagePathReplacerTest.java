/*
 * Calls IdmlImagePathReplacer.convertImagePath directly against a 'pictures' fixture directory
 * resolved through TestUtility, without opening any IDML archive. Each test registers only the
 * locale images directory, roots a collector at the same folder and checks the remote URI chosen
 * for one link. Together the expected values show the lookup order: a target-language folder
 * first, in underscore or dash form, then files outside language folders, then the unchanged link.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.InDesignPreviewFilesCollector;

import java.io.File;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class IdmlImagePathReplacerTest {

	private static TestUtility tu;

	/**
	 * Runs once before all tests; a configuration failure fails the class instead of leaving tu
	 * null.
	 */
	@BeforeClass
	public static void setup() {
		try {
			tu = new TestUtility( IdmlImagePathReplacerTest.class.getName(), "common.test.config.dir" );
		}
		catch ( TestUtilityException e ) {
			Assert.fail( e.getMessage() );
		}
	}

	@Test
	public void testReplaceWithLocalizedImage() {
		File picturesDirectory = new File(tu.setTestFile("pictures"));

		InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(picturesDirectory.toPath());

		// The expected URI shows the pl_PL copy is preferred over the shared copy that the de_DE
		// test receives.
		IdmlImagePathReplacer pathReplacer =new IdmlImagePathReplacer("C:/mnt/files", picturesDirectory, "pl_PL", previewFilesCollector);
		String convertedImagePath = pathReplacer.convertImagePath("file:C:/user/images/mouse.png");

		Assert.assertEquals("file:C:/mnt/files/pl_PL/e/mouse.png", convertedImagePath);
	}

	@Test
	public void testReplaceWithLocalizedImageLanguageCodeWithDash() {
		File picturesDirectory = new File(tu.setTestFile("pictures"));

		InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(picturesDirectory.toPath());

		// The expected folder is spelled with a dash, so the match comes from the dash form of
		// 'ja_JP'.
		IdmlImagePathReplacer pathReplacer =new IdmlImagePathReplacer("C:/mnt/files", picturesDirectory, "ja_JP", previewFilesCollector);
		String convertedImagePath = pathReplacer.convertImagePath("file:C:/user/images/mouse.png");

		Assert.assertEquals("file:C:/mnt/files/ja-JP/e/mouse.png", convertedImagePath);
	}

	@Test
	public void testReplaceWithGeneralImage() {
		File picturesDirectory = new File(tu.setTestFile("pictures"));

		InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(picturesDirectory.toPath());

		IdmlImagePathReplacer pathReplacer =new IdmlImagePathReplacer("C:/mnt/files", picturesDirectory, "de_DE", previewFilesCollector);
		String convertedImagePath = pathReplacer.convertImagePath("file:C:/user/images/mouse.png");

		// No de_DE or de-DE copy is expected, so the result comes from the paths outside language
		// folders.
		Assert.assertEquals("file:C:/mnt/files/b/mouse.png", convertedImagePath);
	}

	@Test
	public void testDoNotReplaceImage() {
		File picturesDirectory = new File(tu.setTestFile("pictures"));

		InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(picturesDirectory.toPath());

		IdmlImagePathReplacer pathReplacer =new IdmlImagePathReplacer("C:/mnt/files", picturesDirectory, "de_DE", previewFilesCollector);
		String convertedImagePath = pathReplacer.convertImagePath("file:C:/user/images/horse.png");

		// No local file ends with '/horse.png', so the link comes back unchanged.
		Assert.assertEquals("file:C:/user/images/horse.png", convertedImagePath);
	}

	@Test
	public void testReplaceLongestContext() {
		File picturesDirectory = new File(tu.setTestFile("pictures"));

		InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(picturesDirectory.toPath());

		IdmlImagePathReplacer pathReplacer =new IdmlImagePathReplacer("C:/mnt/files", picturesDirectory, "fr_FR", previewFilesCollector);
		String convertedImagePath = pathReplacer.convertImagePath("file:C:/user/images/quite/long/path/mouse.png");

		// Four trailing segments match, so this fr_FR copy beats any match on the file name alone.
		Assert.assertEquals("file:C:/mnt/files/fr_FR/quite/long/path/mouse.png", convertedImagePath);
	}

	@Test
	public void testReplaceSameContext() {
		File picturesDirectory = new File(tu.setTestFile("pictures"));

		InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(picturesDirectory.toPath());

		IdmlImagePathReplacer pathReplacer =new IdmlImagePathReplacer("C:/mnt/files", picturesDirectory, "fr_FR", previewFilesCollector);
		String convertedImagePath = pathReplacer.convertImagePath("file:C:/user/images/invalid/mouse.png");

		// '/invalid/mouse.png' matches nothing, so only '/mouse.png' counts, and the first match
		// in sorted order, under 'a', is chosen.
		Assert.assertEquals("file:C:/mnt/files/fr_FR/a/long/path/mouse.png", convertedImagePath);
	}

}
