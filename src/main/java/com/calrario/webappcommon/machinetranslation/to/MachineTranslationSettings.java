/*
 * Groups the editor's machine translation setup into one holder, with one slot per engine family,
 * each typed by that engine's own settings or config object. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so a field added here gets accessors and takes part in
 * equality. Any slot stays null until set.
 */
package com.calrario.webappcommon.machinetranslation.to;

import com.calrario.tm.api.dto.machinetranslation.AmazonMTConfigTO;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;
import com.calrario.tm.api.dto.machinetranslation.EuroscriptConfigTO;
import com.calrario.tm.api.dto.machinetranslation.OnelinerConfigTO;
import com.calrario.tm.api.dto.machinetranslation.XtmMTConfig;
import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;
import com.calrario.webapps.preparators.editor.v2.SmartMateMachineTranslationSetting;
import com.calrario.webapps.preparators.editor.v2.TauyouMachineTranslationEditorSetting;

import lombok.Data;

@Data
public final class MachineTranslationSettings {
    private TauyouMachineTranslationEditorSetting tauyouSetting;
    private SmartMateMachineTranslationSetting smartMateSettings;
    private BingConfigTO bingSetting;
    private CdecMachineTranslationSettings cdecSettings;
    private EuroscriptConfigTO euroscriptSettings;
    private OnelinerConfigTO onelinerSettings;
    private AmazonMTConfigTO amazonSettings;
    private XtmMTConfig xtmMTConfig;
}
