/*
 * Computes a standard weight and a BMI from a gender, height and weight that the user chooses in
 * scrolling option pickers. Clicking any of the three rows builds a fresh one-column picker, and
 * its selection callback writes the chosen string into the matching text view. Those text views
 * are the only state the calculation reads back. The calculate button first shows a loading dialog
 * through ImageHelper and then runs calculate, which dismisses that dialog on each of its return
 * paths.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import ui.binding.BaseBinding;

import app.ui.ImageHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CalculatorActivity extends AppCompatActivity {
    /**
     * Set once in onCreate and read by every handler; each reader null-checks it rather than
     * assuming it is present.
     */
    private BaseBinding binding;
    /**
     * Holds the most recently built picker; each show method replaces it with a new instance
     * before showing it.
     */
    private OptionsPickerView<String> pickerView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBinding baseBinding = BaseBinding.inflate(getLayoutInflater());
        this.binding = baseBinding;
        setContentView(baseBinding == null ? null : baseBinding.getRoot());
        // initListeners must run after binding is assigned, because it returns immediately when
        // binding is null.
        initListeners();
    }

    private final void initListeners() {
        BaseBinding baseBinding = this.binding;
        if (baseBinding == null) {
            return;
        }
        baseBinding.includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalculatorActivity.onBackClicked(CalculatorActivity.this, view);
            }
        });
        baseBinding.includeTitle.title.setText("身高体重计算器");
        baseBinding.genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalculatorActivity.onGenderClicked(CalculatorActivity.this, view);
            }
        });
        baseBinding.heightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalculatorActivity.onHeightClicked(CalculatorActivity.this, view);
            }
        });
        baseBinding.weightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalculatorActivity.onWeightClicked(CalculatorActivity.this, view);
            }
        });
        baseBinding.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CalculatorActivity.onCalculateClicked(CalculatorActivity.this, view);
            }
        });
    }

    /**
     * The static click handlers receive the activity explicitly, check it is non-null with
     * Intrinsics, ignore the view and delegate.
     */
    private static final void onBackClicked(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.finish();
    }

    private static final void onGenderClicked(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.showGenderPicker();
    }

    private static final void onHeightClicked(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.showHeightPicker();
    }

    private static final void onWeightClicked(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.showWeightPicker();
    }

    private static final void onCalculateClicked(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        // The loading dialog must be shown before calculate runs, because calculate dismisses
        // ImageHelper.loadingDialog on its exits.
        ImageHelper.showLoading(calculatorActivity);
        calculatorActivity.calculate();
    }

    private final void showGenderPicker() {
        // Index 0 holds 男, the exact string calculate compares against to choose the male formula.
        final ArrayList<String> genderList = new ArrayList<>();
        genderList.add("男");
        genderList.add("女");
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> onGenderSelected(CalculatorActivity.this, genderList, options1, options2, options3, view)).build();
        this.pickerView = optionsPicker;
        Intrinsics.checkNotNull(optionsPicker);
        optionsPicker.setPicker(genderList);
        BasePickerView basePickerView = this.pickerView;
        Intrinsics.checkNotNull(basePickerView);
        basePickerView.show();
    }

    /**
     * Only the first index options1 is read; options2 and options3 are unused for this one-column
     * list (0 gives 男, 1 gives 女).
     */
    private static final void onGenderSelected(CalculatorActivity calculatorActivity, ArrayList<String> genderList, int options1, int options2, int options3, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        Intrinsics.checkNotNullParameter(genderList, "$genderList");
        BaseBinding baseBinding = calculatorActivity.binding;
        TextView textView = null;
        if (baseBinding != null) {
            textView = baseBinding.genderText;
        }
        if (textView == null) {
            return;
        }
        textView.setText(genderList.get(options1));
    }

    private final void showHeightPicker() {
        final ArrayList<String> heightList = new ArrayList<>();
        // The do-while adds 80 through 500 inclusive, 421 entries, so picker index n maps to 80 +
        // n; index 90 gives "170".
        int i = 80;
        do {
            heightList.add(String.valueOf(i));
            i++;
        } while (i <= 500);
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> onHeightSelected(CalculatorActivity.this, heightList, options1, options2, options3, view)).build();
        this.pickerView = optionsPicker;
        Intrinsics.checkNotNull(optionsPicker);
        optionsPicker.setPicker(heightList);
        BasePickerView basePickerView = this.pickerView;
        Intrinsics.checkNotNull(basePickerView);
        basePickerView.show();
    }

    /**
     * As in the gender callback, only options1 is used to index heightList; the text view is left
     * unchanged when binding is null.
     */
    private static final void onHeightSelected(CalculatorActivity calculatorActivity, ArrayList<String> heightList, int options1, int options2, int options3, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        Intrinsics.checkNotNullParameter(heightList, "$heightList");
        BaseBinding baseBinding = calculatorActivity.binding;
        TextView textView = null;
        if (baseBinding != null) {
            textView = baseBinding.heightText;
        }
        if (textView == null) {
            return;
        }
        textView.setText(heightList.get(options1));
    }

    private final void showWeightPicker() {
        final ArrayList<String> weightList = new ArrayList<>();
        // Weights run from 30 through 300 inclusive, 271 entries, so index n selects 30 + n; index
        // 35 gives "65".
        int i = 30;
        do {
            weightList.add(String.valueOf(i));
            i++;
        } while (i <= 300);
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> onWeightSelected(CalculatorActivity.this, weightList, options1, options2, options3, view)).build();
        this.pickerView = optionsPicker;
        Intrinsics.checkNotNull(optionsPicker);
        optionsPicker.setPicker(weightList);
        BasePickerView basePickerView = this.pickerView;
        Intrinsics.checkNotNull(basePickerView);
        basePickerView.show();
    }

    /**
     * Writes weightList.get(options1) into weightText, the value that calculate later parses.
     */
    private static final void onWeightSelected(CalculatorActivity calculatorActivity, ArrayList<String> weightList, int options1, int options2, int options3, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        Intrinsics.checkNotNullParameter(weightList, "$weightList");
        BaseBinding baseBinding = calculatorActivity.binding;
        TextView textView = null;
        if (baseBinding != null) {
            textView = baseBinding.weightText;
        }
        if (textView == null) {
            return;
        }
        textView.setText(weightList.get(options1));
    }

    /**
     * Reads back the three text views the pickers filled. Height and then weight must be
     * non-empty; a failed check dismisses the loading dialog, shows a toast and returns before any
     * parsing.
     */
    private final void calculate() {
        BaseBinding baseBinding = this.binding;
        TextView weightView = null;
        TextView heightView;
        if (baseBinding == null) {
            heightView = null;
        } else {
            heightView = baseBinding.heightText;
        }
        Intrinsics.checkNotNull(heightView);
        if (TextUtils.isEmpty(heightView.getText().toString())) {
            ImageHelper.loadingDialog.dismiss();
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseBinding baseBinding2 = this.binding;
        TextView weightInputView;
        if (baseBinding2 == null) {
            weightInputView = null;
        } else {
            weightInputView = baseBinding2.weightText;
        }
        Intrinsics.checkNotNull(weightInputView);
        if (TextUtils.isEmpty(weightInputView.getText().toString())) {
            ImageHelper.loadingDialog.dismiss();
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseBinding baseBinding3 = this.binding;
        TextView genderView;
        if (baseBinding3 == null) {
            genderView = null;
        } else {
            genderView = baseBinding3.genderText;
        }
        Intrinsics.checkNotNull(genderView);
        // Only the exact text 男 counts as male; 女 or an unset gender text falls through to the
        // female formula.
        boolean male = Intrinsics.areEqual(genderView.getText().toString(), "男");
        BaseBinding baseBinding4 = this.binding;
        TextView heightView3;
        if (baseBinding4 == null) {
            heightView3 = null;
        } else {
            heightView3 = baseBinding4.heightText;
        }
        Intrinsics.checkNotNull(heightView3);
        // Objects.toString turns the CharSequence into a String before parsing; picker entries are
        // whole numbers, so "170" parses to 170.0.
        double height = Double.parseDouble(Objects.toString(heightView3.getText()));
        BaseBinding baseBinding5 = this.binding;
        if (baseBinding5 != null) {
            weightView = baseBinding5.weightText;
        }
        Intrinsics.checkNotNull(weightView);
        double weight = Double.parseDouble(Objects.toString(weightView.getText()));
        ImageHelper.loadingDialog.dismiss();
        // Standard weight is (height − 80) × 0.7 for male and (height − 70) × 0.6 otherwise. BMI
        // divides weight by height in metres squared, since height / 100 * height / 100 evaluates
        // to height² / 10000. For male, 170 and 65: (170 − 80) × 0.7 = 63.0 and 65 / 2.89 ≈ 22.49,
        // shown as 63.0 and 22.5. Locale.CHINA fixes the decimal separator as a point.
        new MaterialAlertDialogBuilder(this).setTitle("计算结果").setMessage(String.format(Locale.CHINA, "标准体重：%.1f kg\nBMI：%.1f", male ? (height - 80) * 0.7 : (height - 70) * 0.6, weight / (height / 100 * height / 100))).setPositiveButton("确定", null).show();
    }
}
