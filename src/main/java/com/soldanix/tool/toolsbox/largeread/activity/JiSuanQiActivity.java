/*
 * Runs a button-driven calculator screen. Every registered button goes to onClick, which edits a
 * shared text buffer holding the typed expression. The screen then shows either that buffer or an
 * evaluation line. Digits and dots are kept only if isValidExpression accepts the new text, and a
 * second operator in a row replaces the first. √, 1/x and ＝ store a double in resultValue. The
 * next press calls commitResult first, which turns a nonzero stored value into the new buffer, so
 * later keys continue from it.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;

import com.baoandroid.awsome.zengxbao.R;

import util.NumberUtil;

public class JiSuanQiActivity extends AppCompatActivity implements View.OnClickListener {
    // 计算结果
    private double resultValue = 0;
    // 显示结果
    private String displayText = "";
    // 输入缓存
    private final StringBuilder inputBuffer = new StringBuilder();
    // 显示结果的文本框
    private TextView resultText;

    // 初始化(清空)
    private void clearBuffer() {
        inputBuffer.delete(0, inputBuffer.length());
        displayText = "";
    }

    // 设置显示结果
    private void setDisplayText(String displayText) {
        this.displayText = displayText;
        resultText.setText(this.displayText);
    }

    // 结果提交更新
    public void commitResult() {
        // 判断是否计算结果 - 是否更新显示表达式
        if (resultValue != 0) {
            // 有需要更新显示的数字
            // 判断计算得到的结果是否为数字(可含指数形式)
            boolean trueNum = String.valueOf(resultValue).matches("^[-]?\\d*\\.?\\d*(E-?\\d+)?");
            // Any nonzero result replaces the whole buffer, e.g. 9.0 after √(81) becomes "9.0", and
            // an exponent form like "1.0E10" is written out as "10000000000". Infinity from 1/0 and
            // NaN from √(-1) fail the pattern, so they become "0".
            clearBuffer();
            if (trueNum) {
                // 直接作为输入的数字
                inputBuffer.append(BigDecimal.valueOf(resultValue).toPlainString());
            } else {
                // 结果无法作为数字使用时重置为0
                inputBuffer.append("0");
            }
            // Zeroing marks the stored result as used, so later presses leave the buffer as typed
            // instead of replacing it again.
            resultValue = 0;
        }
        // 初始化后要输入第一个数字
        if (inputBuffer.length() == 0) {
            // An empty buffer, as left when CE removes its last character, becomes "0" here, so
            // the handlers that follow always see at least one character.
            inputBuffer.append(0);
        }
    }

    // 用正则确保输入表达式合法
    public boolean isValidExpression(String expression) {
        //使用正则对整个表达式进行分组和判断
        //普通判断:[运算符][非负数],以测试当前输入是否有效
        String[] operands = expression.split("\\+|-|×|÷");
        // Expects a non-empty string. Every caller appends a character before calling, so charAt
        // never sees an empty buffer.
        char last = expression.charAt(expression.length() - 1);
        // split drops trailing empty strings, so for "12+" this is "12". The value is read only in
        // the branch where the last character is not an operator.
        String number = operands[operands.length - 1];
        boolean isValid;

        // An operator at the end must follow a digit or a dot, so "5+" passes and "5+×" fails.
        // Otherwise the last operand must be an optional minus, digits, at most one dot, then
        // digits: "1.25" passes and "1.2.5" fails.
        if (String.valueOf(last).matches("\\+|-|×|÷")) {
            // 最新输入为符号
            isValid = expression.matches(".*(\\d[+-×÷])|.*(\\.[+-×÷])");
        } else {
            // 未输入为符号(.同理)
            //通过匹配后判断最新输入的非负数是否存在
            isValid = number.matches("^[-]?\\d*\\.?\\d*");
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        StringBuilder displayString; //显示字符串构建
        // The square-root button is matched by id rather than by label, before any view is cast to
        // TextView for its text.
        if (v.getId() == R.id.ib_sqrt) {
            commitResult();
            // The buffer is left as it was, and commitResult on the next press swaps it for this
            // result. √(0) yields 0, which counts as no result, so a buffer of "0" stays.
            resultValue = Math.sqrt(NumberUtil.parseDouble(inputBuffer.toString()));
            displayString = new StringBuilder();
            displayString.append("√(")
                    .append(inputBuffer.toString())
                    .append(")=\n")
                    .append(resultValue);
        } else {
            String inputText = ((TextView) v).getText().toString();
            if (inputText.matches("\\d|\\.")) {
                //收尾
                commitResult();
                //第一个数若为0将其覆盖
                if (inputBuffer.toString().equals("0")) {
                    // Replaces the lone starting zero, so "0" then "7" gives "7" rather than "07".
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                }
                //追加当前数字
                inputBuffer.append(inputText);
                //验证是否合法
                if (!isValidExpression(inputBuffer.toString())) {
                    // Undoes the rejected character and returns before the display changes. For
                    // example, "1.2" plus "." fails as "1.2." and the buffer stays "1.2".
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    return;
                }
                displayString = inputBuffer;
            } else if (inputText.matches("\\+|-|×|÷")) {
                //收尾
                commitResult();
                //追加此文本框文本
                inputBuffer.append(inputText);
                //验证是否合法
                if (!isValidExpression(inputBuffer.toString())) {
                    //连续按了两个运算符
                    //修改运算符
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    // Removes the new operator and the one before it, then re-adds the new one:
                    // "5+" followed by "×" becomes "5×".
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    inputBuffer.append(inputText);
                }
                displayString = inputBuffer;
            } else {
                switch (inputText) {
                    case "C":
                        //不需要调用提交,直接将清空
                        this.setDisplayText("");
                        // Skips commitResult, so any stored √, 1/x or ＝ result is discarded along
                        // with the buffer.
                        resultValue = 0;
                        inputBuffer.delete(0, inputBuffer.length());
                        inputBuffer.append(0);
                        return;
                    case "CE":
                        commitResult();  //刷新显示
                        if (inputBuffer.length() > 0) {
                            // Deleting the only character of "7" leaves an empty buffer and a
                            // blank display. The next press's commitResult puts "0" back.
                            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                            displayString = inputBuffer;
                        } else {
                            Toast.makeText(JiSuanQiActivity.this, "没有数字可删了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case "1/x":
                        //提交-求值-更新显示
                        commitResult();
                        resultValue = 1 / NumberUtil.parseDouble(inputBuffer.toString());
                        displayString = new StringBuilder();
                        displayString.append("1/(")
                                .append(inputBuffer.toString())
                                .append(")=\n")
                                .append(resultValue);
                        break;
                    case "＝":
                        //若已求值,不做处理,否则提交-求值-更新显示
                        commitResult();
                        if (resultValue != 0) {
                            return;
                        }
                        // Hands the whole buffer text, operators included, to
                        // NumberUtil.parseDouble. The value is held in resultValue until the next
                        // press.
                        resultValue = NumberUtil.parseDouble(inputBuffer.toString());
                        displayString = new StringBuilder();
                        displayString.append(inputBuffer.toString())
                                .append("=\n")
                                .append(resultValue);
                        break;
                    default:
                        Toast.makeText(JiSuanQiActivity.this, "error", Toast.LENGTH_SHORT).show();
                        return;
                }
            }
        }
        this.setDisplayText(displayString.toString());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jisuanqi);
        resultText = findViewById(R.id.tv_result);
        // Every id here shares this listener. Apart from ib_sqrt, each view must be a TextView
        // whose label onClick recognises, or the default branch shows an error toast.
        int[] buttonResources = {R.id.btn_cancel, R.id.btn_divide, R.id.btn_multiply, R.id.btn_clear, R.id.btn_seven,
                R.id.btn_eight, R.id.btn_nine, R.id.btn_plus, R.id.btn_four, R.id.btn_five, R.id.btn_six,
                R.id.btn_minus, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_reciprocal, R.id.btn_zero,
                R.id.btn_dot, R.id.btn_equal, R.id.ib_sqrt};
        for (int buttonResource : buttonResources) {
            findViewById(buttonResource).setOnClickListener(this);
        }

        //向当前输入添加默认值0
        inputBuffer.append(0);
    }

}
