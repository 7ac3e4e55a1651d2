/*
 * Assembles a color picker dialog. The constructor places a ColorPickerView in a vertical layout
 * that becomes the dialog's content. The chained setters either record flags and colors or forward
 * straight to the picker view. build() then adds the optional lightness slider, alpha slider, hex
 * edit box and preview row below the picker before creating the AlertDialog. The selectedColors
 * array is the shared state that seeds the picker, sliders, edit box and preview, and flag setters
 * must run before build(), the only method that reads them.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.baoandroid.awsome.zengxbao.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.Utils;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class ColorDialogBuilder {

    /**
     * Material builder created in the constructor; its context is reused in build() to inflate and
     * size the views added there.
     */
    private AlertDialog.Builder dialogBuilder;

    private LinearLayout rootLayout;

    private ColorPickerView colorPickerView;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private TextInputEditText colorEditText;
    private LinearLayout previewLayout;

    /**
     * Feature flags read only inside build(); by default the lightness and alpha sliders and
     * borders are shown, while the hex edit box and preview row are not.
     */
    private boolean lightnessEnabled = true;
    private boolean alphaEnabled = true;
    private boolean borderEnabled = true;
    private boolean showEditText = false;
    private boolean showPreview = false;

    /**
     * Upper bound on preview swatches drawn in build(); at 1, only selectedColors[0] can get a
     * swatch.
     */
    private int maxPreviewColors = 1;

    private int horizontalPadding = 0;
    private int topPadding = 0;

    /**
     * Five slots for preset colors, filled from index 0 upward; setInitialColor writes only slot
     * 0, and a null marks the first free slot, where getSelectedIndex stops.
     */
    private Integer[] selectedColors = new Integer[]{null, null, null, null, null};

    /**
     * Reads the picker's selected color and full color array when the button is clicked, so the
     * listener gets the values at click time, not at build time.
     */
    private void notifyColorSelected(DialogInterface dialog, ColorPickerClickListener listener) {
        listener.onClick(dialog, colorPickerView.getSelectedColor(), colorPickerView.getAllColors());
    }

    /**
     * Looks up the slot chosen by getSelectedIndex; when only setInitialColor was used that index
     * is 0, so the sliders and edit box start from the initial color.
     */
    private int getLastColor(Integer[] array) {
        Integer pos = getSelectedIndex(array);
        if (pos == null) return Color.WHITE;
        return array[pos];
    }

    /**
     * Adding 0.5 before the int cast rounds a positive size to the nearest pixel, e.g. 12.6
     * becomes 13 rather than 12.
     */
    private static int getDimensionPixels(Context context, int dimensionId) {
        return (int) (context.getResources().getDimension(dimensionId) + 0.5f);
    }

    // Offset derived from the position of the first empty slot in the color array
    private Integer getSelectedIndex(Integer[] colors) {
        // Tracing it: with only slot 0 set, i=0 gives (0+1)/2=0 and slot 1 is null, so 0 is
        // returned; with slots 0 and 1 set, i=1 gives 1 and slot 2 stops the loop, so 1 is
        // returned.
        Integer start = 0;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == null) {
                return start;
            }
            start = (i + 1) / 2;
        }
        // Reached only when all five slots are filled; the last pass sets (4+1)/2=2, so 2 is
        // returned.
        return start;
    }

    private ColorDialogBuilder(Context context) {
        this(context, 0);

    }

    /**
     * Padding is resolved first because the root layout uses it; the picker is the first child, so
     * every view added later in build() sits beneath it.
     */
    private ColorDialogBuilder(Context context, int themeId) {

        horizontalPadding = getDimensionPixels(context, R.dimen.default_slider_margin);
        topPadding = getDimensionPixels(context, R.dimen.default_margin_top);

        dialogBuilder = new MaterialAlertDialogBuilder(context, themeId);

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);

        // Zero height with weight 1 lets the picker take whatever vertical space remains after the
        // rows build() appends.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        colorPickerView = new ColorPickerView(context);
        rootLayout.addView(colorPickerView, params);

        dialogBuilder.setView(rootLayout);
    }

    public static ColorDialogBuilder create(Context context) {
        return new ColorDialogBuilder(context);
    }

    public AlertDialog build() {
        Context context = dialogBuilder.getContext();
        // The picker is seeded here rather than in setInitialColor, so the colors set through the
        // builder up to this call are the ones used.
        colorPickerView.setInitialColors(selectedColors, getSelectedIndex(selectedColors));
        colorPickerView.setShowBorder(borderEnabled);

        // Optional views are appended in this order (lightness, alpha, edit box, preview), and
        // each one is handed to the picker view.
        if (lightnessEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getDimensionPixels(context, R.dimen.default_slider_height));
            lightnessSlider = new LightnessSlider(context);
            lightnessSlider.setLayoutParams(params);
            rootLayout.addView(lightnessSlider);
            colorPickerView.setLightnessSlider(lightnessSlider);
            lightnessSlider.setColor(getLastColor(selectedColors));
            lightnessSlider.setShowBorder(borderEnabled);
        }

        if (alphaEnabled) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getDimensionPixels(context, R.dimen.default_slider_height));
            alphaSlider = new AlphaSlider(context);
            alphaSlider.setLayoutParams(params);
            rootLayout.addView(alphaSlider);
            colorPickerView.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(getLastColor(selectedColors));
            alphaSlider.setShowBorder(borderEnabled);
        }

        if (showEditText) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dpToPx(context, 0), dpToPx(context, 8), dpToPx(context, 0), dpToPx(context, 8));
            View view = View.inflate(context, R.layout.color_edit, null);
            TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);

            colorEditText = view.findViewById(R.id.textInputEditText);
            colorEditText.setSingleLine();
            colorEditText.setVisibility(View.GONE);

            // With alpha enabled the limit allows two more characters, room for the alpha pair in
            // the hex string written below with the same flag; AllCaps uppercases typed letters.
            int maxLength = alphaEnabled ? 9 : 7;
            colorEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength)});

            rootLayout.addView(textInputLayout, params);
            colorEditText.setText(Utils.getHexString(getLastColor(selectedColors), alphaEnabled));
            colorPickerView.setColorEdit(colorEditText);

        }

        // The preview row stays hidden while it is filled; the swatch loop stops at the first null
        // slot or at maxPreviewColors, so with the default limit of 1 and an initial color, one
        // swatch is drawn.
        if (showPreview) {
            previewLayout = (LinearLayout) View.inflate(context, R.layout.color_preview, null);
            previewLayout.setVisibility(View.GONE);
            rootLayout.addView(previewLayout);
            if (selectedColors.length != 0) {
                for (int i = 0; i < selectedColors.length; i++) {
                    if (i >= maxPreviewColors || selectedColors[i] == null) break;
                    LinearLayout view = (LinearLayout)View.inflate(context, R.layout.color_selector, null);
                    ((ImageView) view.findViewById(R.id.image_preview)).setImageDrawable(new ColorDrawable(selectedColors[i]));
                    previewLayout.addView(view);
                }
            } else {
                ImageView imageView = (ImageView) View.inflate(context, R.layout.color_selector, null);
                imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            previewLayout.setVisibility(View.VISIBLE);
            colorPickerView.setColorPreview(previewLayout, getSelectedIndex(selectedColors));
        }

        return dialogBuilder.create();
    }

    /**
     * Set ColorPickerView's default density
     * ColorPickerView默认密度
     */
    public ColorDialogBuilder setDensity(int num) {
        // Forwarded to the picker at once instead of being stored for build().
        colorPickerView.setDensity(num);
        return this;
    }

    /**
     * Truncates rather than rounds, so 3 dp at density 2.625 gives 7.875, which becomes 7 pixels.
     */
    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Set the preselection colors 预选中颜色
     */
    public ColorDialogBuilder setInitialColor(int color) {
        // Writing slot 0 makes getSelectedIndex return 0, so this color seeds the picker, both
        // sliders, the edit box and the first preview swatch.
        selectedColors[0] = color;
        return this;
    }

    /**
     * Set the EditText's color
     * 颜色编辑框颜色
     *
     * @param color color
     */
    public ColorDialogBuilder setEditTextColor(int color) {
        colorPickerView.setColorEditTextColor(color);
        return this;
    }

    public ColorDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener clickListener) {
        // The click goes through notifyColorSelected, so the listener receives the picker's colors
        // instead of the button index.
        dialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                notifyColorSelected(dialog, clickListener);
            }
        });
        return this;
    }

    public ColorDialogBuilder setButton(CharSequence text, DialogInterface.OnClickListener clickListener) {
        // Despite its generic name, this fills the dialog's negative button.
        dialogBuilder.setNegativeButton(text, clickListener);
        return this;
    }

    public ColorDialogBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    /**
     * Whether using alpha adjustable slider
     * 是否显示透明度调节滚动条
     */
    public ColorDialogBuilder setAlphaEnabled(boolean enabled) {
        alphaEnabled = enabled;
        return this;
    }

    /**
     * Whether to show the color value EditText
     * 是否显示颜色编辑框
     */
    public ColorDialogBuilder setShowEditText(boolean showEditText) {
        this.showEditText = showEditText;
        return this;
    }

    public ColorDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        colorPickerView.addOnColorChangedListener(listener);
        return this;
    }

    public ColorDialogBuilder setRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        // The renderer is built from the wheel type and installed on the picker immediately.
        ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(wheelType);
        colorPickerView.setRenderer(renderer);
        return this;
    }

}
