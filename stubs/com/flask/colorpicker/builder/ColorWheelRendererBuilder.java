package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library (com.flask.colorpicker): the wheel layouts. Rings run
 * from white at the centre to full saturation at the edge, hue around; FLOWER circles grow
 * outwards, CIRCLE ones stay the same size.
 */
public final class ColorWheelRendererBuilder {

    private ColorWheelRendererBuilder() {
    }

    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        boolean flower = type == ColorPickerView.WHEEL_TYPE.FLOWER;
        return (radius, density) -> {
            List<float[]> circles = new ArrayList<>();
            int rings = Math.max(2, density);
            float step = radius / rings;
            for (int i = 0; i < rings; i++) {
                float saturation = i / (float) (rings - 1);
                float ring = i * step;
                float size = step * (flower ? 0.3f + 0.5f * saturation : 0.45f);
                int count = i == 0 ? 1 : (int) (2 * Math.PI * ring / step);
                for (int j = 0; j < count; j++) {
                    double angle = 2 * Math.PI * j / count;
                    circles.add(new float[]{(float) (ring * Math.cos(angle)), (float) (ring * Math.sin(angle)),
                            size, (float) Math.toDegrees(angle), saturation});
                }
            }
            return circles;
        };
    }
}
