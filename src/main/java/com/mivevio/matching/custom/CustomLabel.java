package com.mivevio.matching.custom;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.moribitotech.mtx.settings.AppSettings;

/** This label only use to ScalingUI DIPActive all Label.
 * To create, CustomLabel(text, LabelStyle, true); */
public class CustomLabel extends Label {

    /**
     * When DIPActive is true, the size and the shared font scale are multiplied by the world size
     * ratio.
     */
    public CustomLabel(CharSequence text, LabelStyle style, boolean DIPActive) {
        super(text, style);
        if(DIPActive) {
            setSize(getWidth() * AppSettings.getWorldSizeRatio(), getHeight() * AppSettings.getWorldSizeRatio());
            if (getStyle().font != null) {
                // This sets the scale on the font in the style, so every label using that font is
                // scaled too.
                getStyle().font.getData().setScale(AppSettings.getWorldSizeRatio());
            }
        }
    }
}
