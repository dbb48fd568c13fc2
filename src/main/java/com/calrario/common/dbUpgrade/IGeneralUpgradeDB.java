/*
 * Extends the upgrade command contract with a step that gives a command its module registry
 * context, parsed XML items, resource directory URL and connection properties, plus access to its
 * class provider.
 */
package com.calrario.common.dbUpgrade;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.hibernate.classes.IClassesProvider;
import com.calrario.common.xml.simplexml.SimpleXmlItem;

import java.net.URL;
import java.util.List;

public interface IGeneralUpgradeDB extends IUpgradeDatabaseCommand {
	public void provideData(IRegistryContext moduleContext, List<SimpleXmlItem> protectedSimpleXmlTitemRequest,URL resourceDirURL, DBConnectionProps dbProps);
    public IClassesProvider getClassesProvider();
}
