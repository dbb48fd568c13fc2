package com.calrario.webappcommon.utilities.inlineimages;

import com.calrario.xtmcommon.textformatting.TextFormattingTypeEnum;

public class InlineImageTypeInfo {
    private final InlineImageTypeEnum inlineType;
    private final TextFormattingTypeEnum textFormattingType;

    private InlineImageTypeInfo(final InlineImageTypeEnum inlineType
                                , final TextFormattingTypeEnum textFormattingType) {
        this.inlineType = inlineType;
        this.textFormattingType = textFormattingType;
    }
    
    /**
     * Create info about inline image.
     * @param inlineTypeStr can be either InlineImageType, or TextFormattingType
     * @return InlineImageTypeInfo
     */
    public static InlineImageTypeInfo createFromTypeStr(final String inlineTypeStr) {
        InlineImageTypeInfo instance;
        try {
            final InlineImageTypeEnum inlineType = InlineImageTypeEnum.valueOf(inlineTypeStr);
            instance = new InlineImageTypeInfo(inlineType, null);
        } catch (IllegalArgumentException e) {
            final TextFormattingTypeEnum textFormattingType = TextFormattingTypeEnum.getByAttrValue(inlineTypeStr);
            if (textFormattingType == null) {
                throw new IllegalArgumentException("Invalid inline image type: " + inlineTypeStr);
            }
            
            instance = new InlineImageTypeInfo(null, textFormattingType);
        }
        
        return instance;

    }
    
    /**
     * Get name of type. For unicodes it will be name in latin.
     * @return name
     */
    public String getName() {
        return (inlineType != null) ? inlineType.name() : textFormattingType.getAttrValue();
    }

    /**
     * Indicate if type requires id.
     * @return true if id is required
     */
    public boolean requiresId() {
        return inlineType == InlineImageTypeEnum.G || inlineType == InlineImageTypeEnum.X;
    }

    /**
     * Indicate if it is a special space (which shall be visible).
     * @return true if it is special space
     */
    public boolean isSpecialSpace() {
        return inlineType == InlineImageTypeEnum.SP || inlineType == InlineImageTypeEnum.ZWSP;
    }

    public InlineImageTypeEnum getInlineType() {
        return inlineType;
    }

    public TextFormattingTypeEnum getTextFormattingType() {
        return textFormattingType;
    }
}
