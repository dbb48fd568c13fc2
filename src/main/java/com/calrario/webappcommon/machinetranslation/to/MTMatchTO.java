/*
 * One machine-translation suggestion: the translated text with optional quality and source, plus
 * fields that editor code fills in later through the Lombok-generated setters.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(of = {"translation", "quality", "source"})
public class MTMatchTO implements Serializable {

    private String translation;
    private String quality;
    private String updateTargetDecision;
    private Integer matchNumber;
    private String targetWithFixedInlines;
    // A primitive that defaults to false until it is set.
    private boolean withInlines;
    private String source;
    private String translationITags;
    private String localizedTitle;
    private String interfaceId;

    // Leaves quality and source null, and both still take part in equals.
    public MTMatchTO(String translation) {
        super();
        this.translation = translation;
    }

    public MTMatchTO(String translation, String quality) {
        super();
        this.translation = translation;
        this.quality = quality;
    }

    public MTMatchTO(String translation, String quality, String source) {
        super();
        this.translation = translation;
        this.quality = quality;
        this.source = source;
    }

    // Quality stays null here, so this match equals another only if that one also has a null
    // quality.
    public static MTMatchTO withSource(String translation, String source) {
        return new MTMatchTO(translation, null, source);
    }

    // translationITags, localizedTitle and interfaceId are left out of this text.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MTMatchTO [translation=");
        builder.append(translation);
        builder.append(", quality=");
        builder.append(quality);
        builder.append(", updateTargetDecision=");
        builder.append(updateTargetDecision);
        builder.append(", matchNumber=");
        builder.append(matchNumber);
        builder.append(", targetWithFixedInlines=");
        builder.append(targetWithFixedInlines);
        builder.append(", withInlines=");
        builder.append(withInlines);
        builder.append(", source=");
        builder.append(source);
        builder.append("]");
        return builder.toString();
    }
}
