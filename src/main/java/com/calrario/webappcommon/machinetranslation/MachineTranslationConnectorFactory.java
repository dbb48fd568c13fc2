/*
 * Picks and builds a connector for a MachineTranslationType by looking it up in a fixed immutable
 * map of creator lambdas. Each lambda pulls the provider's own settings from the shared
 * MachineTranslationSettings and constructs a fresh connector, so every call returns a new
 * instance.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.ImmutableMap;
import com.calrario.tm2.document.MachineTranslationType;
import com.calrario.webappcommon.machinetranslation.oneliner.OnelinerConnector;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationSettings;

import java.util.Map;
import java.util.Optional;

public final class MachineTranslationConnectorFactory {

    /**
     * The private constructor stops instantiation; the class offers only static access.
     */
    private MachineTranslationConnectorFactory() { }

    /**
     * Only the six listed types can be created, and supporting another provider requires an entry
     * here. A type missing from the map fails at lookup time, not when the class loads.
     */
    private static final Map<MachineTranslationType, BasicMachineTranslationConnectorFactory> MACHINE_TRANSLATION_TYPE_TRANSLATION_CONNECTOR_FACTORY_MAP =
            ImmutableMap.<MachineTranslationType, BasicMachineTranslationConnectorFactory>builder()
                    .put(MachineTranslationType.TAUYOU, machineTranslationSetting -> new TauyouMachineTranslationConnector(
                            machineTranslationSetting.getTauyouSetting()))
                    .put(MachineTranslationType.SMARTMATE, machineTranslationSetting -> new SmartMateMachineTranslationConnector(
                            machineTranslationSetting.getSmartMateSettings()))
                    .put(MachineTranslationType.BING, machineTranslationSetting -> new BingMachineTranslationConnector(
                            machineTranslationSetting.getBingSetting()))
                    .put(MachineTranslationType.EUROSCRIPT, machineTranslationSetting -> new EuroscriptMachineTranslationConnectorDefault(machineTranslationSetting.getEuroscriptSettings()))
                    .put(MachineTranslationType.ONELINER, machineTranslationSetting -> new OnelinerConnector(machineTranslationSetting.getOnelinerSettings()))
                    .put(MachineTranslationType.AMAZON, machineTranslationSetting -> new AmazonMachineTranslationConnector(machineTranslationSetting.getAmazonSettings()))
                    .build();


    public static BasicMachineTranslationConnector getMachineTranslationConnector(final MachineTranslationType machineTranslationType,
                                                                                 final MachineTranslationSettings machineTranslationSetting) {
        // A lookup miss becomes an IllegalArgumentException with a clear message instead of a
        // NullPointerException when create is called.
        final BasicMachineTranslationConnectorFactory factory = Optional
                .ofNullable(MACHINE_TRANSLATION_TYPE_TRANSLATION_CONNECTOR_FACTORY_MAP.get(machineTranslationType))
                .orElseThrow(() -> new IllegalArgumentException("Requested machine translation type is not known."));
        return factory.create(machineTranslationSetting);
    }

    /**
     * Functional shape of the map values; it is private, so callers cannot register their own
     * creators.
     */
    private interface BasicMachineTranslationConnectorFactory {
        BasicMachineTranslationConnector create(final MachineTranslationSettings machineTranslationSetting);
    }
}
