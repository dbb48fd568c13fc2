/*
 * Carries four groups of file settings, covering PM and portal translation and material files.
 * Each group is paired with a flag saying whether it changed. The flags start false and are raised
 * by the no-argument mark methods or, for the two PM groups only, by passing non-null settings to
 * their setters. The boolean setters can lower a flag again. A group can therefore be marked
 * changed with no settings stored, or hold settings while its flag is false. Readers should
 * consult the flag for each group.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import com.calrario.webapps.preparators.pm.connector.tos.subtos.FileSettings;

public class PMConnectorUpdateFileSettingsTO extends PMConnectorBaseTO {

	/** PM translation files settings.*/
	private FileSettings pmTranslationFiles;

	/** PM material files settings.*/
	private FileSettings pmMaterialFiles;

	/** Portal translation files settings.*/
	private FileSettings portalTranslationFiles;

	/** Portal material files settings.*/
	private FileSettings portalMaterialFiles;


	/** Whether the PM translation files have changed.*/
	private boolean changePmTranslationFiles;

	/** Whether the PM material files have changed.*/
	private boolean changePmMaterialFiles;

	/** Whether the portal translation files have changed.*/
	private boolean changePortalTranslationFiles;

	/** Whether the portal material files have changed.*/
	private boolean changePortalMaterialsFiles;

	/**
	 * Marks changing the given settings.
	 */
	public void setPmTranslationFilesSettings() {
		// Only raises the flag and stores no settings; pmTranslationFiles keeps whatever it held
		// before.
		this.changePmTranslationFiles = true;
	}

	/**
	 * Marks changing the given settings.
	 */
	public void setPmMaterialFilesSettings() {
		this.changePmMaterialFiles = true;
	}

	/**
	 * Marks changing the given settings.
	 */
	public void setPortalTranslationFilesSettings() {
		this.changePortalTranslationFiles = true;
	}

	/**
	 * Marks changing the given settings.
	 */
	public void setPortalMaterialFilesSettings() {
		this.changePortalMaterialsFiles = true;
	}

	public FileSettings getPmTranslationFiles() {
		return pmTranslationFiles;
	}

	public void setPmTranslationFiles(FileSettings pmTranslationFiles) {
		// A non-null value raises the flag, but null never lowers it. For example,
		// setPmTranslationFiles(x) followed by setPmTranslationFiles(null) leaves the field null
		// and changePmTranslationFiles true.
		if(pmTranslationFiles != null) {
			this.changePmTranslationFiles = true;
		}
		this.pmTranslationFiles = pmTranslationFiles;
	}

	public FileSettings getPmMaterialFiles() {
		return pmMaterialFiles;
	}

	public void setPmMaterialFiles(FileSettings pmMaterialFiles) {
		// Same rule as the PM translation setter: non-null raises changePmMaterialFiles, while
		// null leaves the flag as it was.
		if(pmMaterialFiles != null) {
			this.changePmMaterialFiles = true;
		}
		this.pmMaterialFiles = pmMaterialFiles;
	}

	public FileSettings getPortalTranslationFiles() {
		return portalTranslationFiles;
	}

	public void setPortalTranslationFiles(FileSettings portalTranslationFiles) {
		// Unlike the PM setters, this leaves changePortalTranslationFiles untouched; that flag
		// changes only through setPortalTranslationFilesSettings or
		// setChangePortalTranslationFiles.
		this.portalTranslationFiles = portalTranslationFiles;
	}

	public FileSettings getPortalMaterialFiles() {
		return portalMaterialFiles;
	}

	public void setPortalMaterialFiles(FileSettings portalMaterialFiles) {
		// Leaves changePortalMaterialsFiles untouched; raise it through
		// setPortalMaterialFilesSettings or setChangePortalMaterialsFiles.
		this.portalMaterialFiles = portalMaterialFiles;
	}

	public boolean isChangePmTranslationFiles() {
		return changePmTranslationFiles;
	}

	public void setChangePmTranslationFiles(boolean changePmTranslationFiles) {
		// Can set the flag back to false even after non-null settings were stored.
		this.changePmTranslationFiles = changePmTranslationFiles;
	}

	public boolean isChangePmMaterialFiles() {
		return changePmMaterialFiles;
	}

	public void setChangePmMaterialFiles(boolean changePmMaterialFiles) {
		this.changePmMaterialFiles = changePmMaterialFiles;
	}

	public boolean isChangePortalTranslationFiles() {
		return changePortalTranslationFiles;
	}

	public void setChangePortalTranslationFiles(boolean changePortalTranslationFiles) {
		this.changePortalTranslationFiles = changePortalTranslationFiles;
	}

	public boolean isChangePortalMaterialsFiles() {
		return changePortalMaterialsFiles;
	}

	public void setChangePortalMaterialsFiles(boolean changePortalMaterialsFiles) {
		this.changePortalMaterialsFiles = changePortalMaterialsFiles;
	}
}
