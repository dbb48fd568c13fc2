/*
 * Serializable holder that pairs a text formatting decision with the file formats it covers.
 * Lombok's @Data supplies the accessors, equals and hashCode.
 */
package com.calrario.tm.api.dto;

import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.editorapi.EditorTextFormattingDecision;
import com.calrario.xtmcommon.textformatting.EditorTextFormattingFileFormat;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TextFormattingSettings implements Serializable {

    private static final long serialVersionUID = -7786851241511735639L;
    private EditorTextFormattingDecision decision;
    private List<EditorTextFormattingFileFormat> enabledFormats;

    /**
     * Because toString is written here, Lombok does not generate one. The format list is passed
     * through SerializationUtils with the argument 3 instead of its own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TextFormattingSettings [decision=");
        builder.append(decision);
        builder.append(", enabledFormats=");
        builder.append(SerializationUtils.serializeCollectionWithReducedSize(enabledFormats, 3));
        builder.append("]");
        return builder.toString();
    }
}
