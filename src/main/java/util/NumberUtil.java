/*
 * Turns a calculator expression string into a double in a single left-to-right pass, without
 * building a tree.
 */
package util;

/**
 * Evaluates the calculator's typed expressions.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Evaluates numbers joined by +, -, × and ÷: × and ÷ bind before + and -, and operators of the
     * same rank go left to right. A leading minus makes the first number negative (a carried
     * negative result), and an operator with no number after it yet is left out, so "5+" is 5. A
     * number typed as a lone "." reads as 0, so "5+." is 5.
     */
    public static double parseDouble(String expression) {
        // sum holds finished + and - terms; term holds the current run of × and ÷, folded into sum
        // when the next + or - arrives. E.g. "2+3×4": term 2, then sum 2 and term 3, then term 12,
        // result 14. An empty expression returns 0.
        double sum = 0;
        double term = 0;
        char operator = '+';
        int i = 0;
        if (expression.startsWith("-")) {
            operator = '-';
            i = 1;
        }
        while (i < expression.length()) {
            int start = i;
            while (i < expression.length() && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.')) {
                i++;
            }
            String digits = expression.substring(start, i);
            // An empty number, as in "5+×3", makes Double.parseDouble throw NumberFormatException;
            // ÷ by 0 gives Infinity or NaN.
            double number = digits.equals(".") ? 0 : Double.parseDouble(digits);
            switch (operator) {
                case '×':
                    term *= number;
                    break;
                case '÷':
                    term /= number;
                    break;
                default:
                    sum += term;
                    term = operator == '-' ? -number : number;
            }
            if (i + 1 >= expression.length()) {
                break;
            }
            operator = expression.charAt(i++);
        }
        return sum + term;
    }
}
