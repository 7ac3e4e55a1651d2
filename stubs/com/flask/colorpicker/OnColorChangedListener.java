package com.flask.colorpicker;

/** Stand-in for the colour picker library (com.flask.colorpicker): told each colour the user moves to. */
public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
