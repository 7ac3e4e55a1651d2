/*
 * Hosts a settings screen with a title bar, a back button and a container filled by the
 * FragmentCenter instance. showFragment first removes every fragment in the fragments list. It
 * then shows the given fragment if it is tracked, or adds it to R.id.container if it is not yet
 * attached. The title include is padded down by the status-bar height before
 * StatusBarUtil.setTransparentStatusBar is applied.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baoandroid.awsome.zengxbao.R;

import java.util.ArrayList;

import binding.ActivityMyBinding;

import fragment.FragmentCenter;

import kotlin.jvm.internal.Intrinsics;

import util.StatusBarUtil;

public final class MyActivity extends AppCompatActivity {
    private ActivityMyBinding binding;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Commits one separate transaction per tracked fragment. The list itself is not changed here,
     * so a removed fragment stays in it.
     */
    private final void removeAllFragments() {
        if (this.fragments.size() > 0) {
            for (Fragment fragment : this.fragments) {
                FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        }
    }
    private final void showFragment(Fragment fragment) {
        this.removeAllFragments();
        // This transaction begins after all removal transactions were committed, so the removals
        // are queued first.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // A tracked fragment takes the first branch. Otherwise the second branch runs only when
        // isAdded() is false. A null fragment skips both, yet the transaction is still finished.
        if (fragment != null && this.fragments.contains(fragment)) {
            fragmentTransaction.show(fragment);
        } else if (fragment != null && !fragment.isAdded()) {
            fragmentTransaction.add(R.id.container, fragment);
        }
        fragmentTransaction.commit();
    }
    /**
     * Throws through Intrinsics.checkNotNull when read before onCreate sets the binding.
     */
    public final ActivityMyBinding getBinding() {
        ActivityMyBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMyBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().titleBar.titleText.setText("设置");
        this.getBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onBackClick(MyActivity.this, it);
            }
        });
        // Pads only when a positive height is reported. The height is looked up a second time for
        // the padding value.
        if (StatusBarUtil.getStatusBarHeight(this) > 0) {
            this.findViewById(R.id.include_title).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        StatusBarUtil.setTransparentStatusBar(this);
        this.showFragment(FragmentCenter.getInstance());
    }

    private static final void onBackClick(MyActivity activity, View view) {
        activity.finish();
    }
}
