/*
 * Counts clicks and calls onMultiClick once the required two arrive with each gap no longer than
 * 260 ms; a longer gap restarts counting from the new click. recordClick returns true only on the
 * click that completes the sequence, and then the count resets.
 */
package app.ui;

public abstract class MultiClickDetector {

    private int clickCount;
    private long lastClickTime;
    private int requiredCount;
    private int timeoutMillis;

    public MultiClickDetector() {
        setLimits(2, 260);
    }

    private void resetCount() {
        clickCount = 0;
        lastClickTime = 0L;
    }

    private void setLimits(int requiredCount, int timeoutMillis) {
        this.requiredCount = requiredCount;
        this.timeoutMillis = timeoutMillis;
        resetCount();
    }

    protected abstract void onMultiClick();

    public boolean recordClick() {
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime > timeoutMillis) {
            resetCount();
        }
        lastClickTime = System.currentTimeMillis();
        clickCount++;
        if (clickCount == requiredCount) {
            onMultiClick();
            resetCount();
            return true;
        }
        return false;
    }

}
