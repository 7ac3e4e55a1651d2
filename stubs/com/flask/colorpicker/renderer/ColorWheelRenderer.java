package com.flask.colorpicker.renderer;

import java.util.List;

/**
 * Stand-in for the colour picker library (com.flask.colorpicker): lays out the pickable circles
 * of a wheel of the given radius centred on (0, 0), density rings from the centre out. Each circle
 * is {x, y, radius, hue, saturation}.
 */
public interface ColorWheelRenderer {
    List<float[]> place(float radius, int density);
}
