/*
 * Base activity that acts as its own click listener; onClick does nothing unless a subclass
 * overrides it.
 */
package ui.base;

import android.view.View;

public class ClickActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {


    }

}
