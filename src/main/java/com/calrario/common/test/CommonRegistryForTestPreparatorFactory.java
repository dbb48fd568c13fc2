/*
 * Ready-made test registries built with CommonRegistryForTestPreparator.
 */
package com.calrario.common.test;

public final class CommonRegistryForTestPreparatorFactory {

    private CommonRegistryForTestPreparatorFactory() {
    }

    /**
     * Prepares the registry of the current test (its registry.xml and the configuration files it
     * names) for the given application and makes it the CommonRegistry instance.
     */
    public static CommonRegistryForTestPreparator getPMguiFullConfsForTests(TestUtility pathsProvider, String appName) {
        CommonRegistryForTestPreparator preparator = new CommonRegistryForTestPreparator(pathsProvider);
        preparator.prepareCustomCommonRegistryForCurrentTest(appName);
        return preparator;
    }
}
