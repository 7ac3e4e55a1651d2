/*
 * Fragment with tool buttons that each open another activity, one of them guarded by the camera
 * permission. onCreateView inflates the binding, pads the top layout below the status bar and
 * wires six click listeners to static helpers. openCamera picks one of three paths from two shared
 * preference flags that MoreToolsFragment.onRequestPermissionsResult writes: a toast after a
 * recorded denial, a permission request when no grant is recorded, or the camera screen.
 */
package ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.soldanix.tool.toolsbox.BrowserActivity;
import com.soldanix.tool.toolsbox.DrawActivity;
import com.soldanix.tool.toolsbox.ImageWaterActivity;
import com.soldanix.tool.toolsbox.ScreenTestActivity;
import com.soldanix.tool.toolsbox.largeread.activity.EatActivity;
import com.soldanix.tool.toolsbox.largeread.activity.SurfaceCameraActivity;
import com.soldanix.tool.toolsbox.largeread.utils.SPUtil;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

import ui.binding.ToolsBinding;
import util.StatusBarUtil;

public final class ToolsFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    private ToolsBinding binding;
    /**
     * Passed to ActivityCompat.requestPermissions by openCamera; getPermissions returns this same
     * array, not a copy.
     */
    private String[] permissions = {"android.permission.CAMERA"};

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewReady(view);
    }

    public final String[] getPermissions() {
        return this.permissions;
    }

    /**
     * Throws NullPointerException until onCreateView has stored the binding.
     */
    public final ToolsBinding getBinding() {
        ToolsBinding toolsBinding = this.binding;
        Objects.requireNonNull(toolsBinding);
        return toolsBinding;
    }

    public void onViewReady(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ToolsBinding.inflate(inflater, viewGroup, false);
        // Padding is applied only when the height is positive; setPadding also sets the other
        // three sides to 0.
        if (StatusBarUtil.getStatusBarHeight(getContext()) > 0) {
            getBinding().topLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        getBinding().imageWaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolsFragment.openImageWater(ToolsFragment.this, view);
            }
        });
        getBinding().wordCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolsFragment.openWordCount(ToolsFragment.this, view);
            }
        });
        getBinding().cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolsFragment.openCamera(ToolsFragment.this, view);
            }
        });
        getBinding().holidayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolsFragment.openHoliday(ToolsFragment.this, view);
            }
        });
        getBinding().screenTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolsFragment.openScreenTest(ToolsFragment.this, view);
            }
        });
        getBinding().drawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolsFragment.openDraw(ToolsFragment.this, view);
            }
        });
        return getBinding().getRoot();
    }

    private static final void openImageWater(ToolsFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), ImageWaterActivity.class));
    }

    private static final void openWordCount(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), BrowserActivity.class);
        // BrowserActivity gets its address under a literal extra key; this opens a web page, not a
        // bundled asset.
        intent.putExtra("网址", "https://www.dute.org/word-count");
        fragment.startActivity(intent);
    }

    private static final void openCamera(ToolsFragment fragment, View view) {
        // CAMERA_DENIED is checked first, so a recorded denial wins over everything else: with
        // CAMERA_DENIED true and CAMERA true, a tap still shows the toast and the camera does not
        // open from here.
        if (SPUtil.getInstance(fragment.getActivity()).getPrefs().getBoolean("CAMERA_DENIED", false)) {
            Toast.makeText(fragment.getActivity(), "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
        } else if (!SPUtil.getInstance(fragment.getActivity()).getPrefs().getBoolean("CAMERA", false)) {
            // Not granted yet: ask the hosting activity for the camera permission
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // ActivityCompat delivers the result to the activity's onRequestPermissionsResult,
                // not to this fragment; code 1 is the one
                // MoreToolsFragment.onRequestPermissionsResult checks. With no attached activity
                // nothing is requested.
                ActivityCompat.requestPermissions(activity, fragment.permissions, 1);
            }
        } else {
            // Reached only when CAMERA is true and no denial is recorded.
            fragment.startCameraActivity();
        }
    }

    /**
     * Private camera start used by openCamera's granted branch.
     */
    private final void startCameraActivity() {
        startActivity(new Intent(getContext(), SurfaceCameraActivity.class));
    }

    private static final void openHoliday(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), EatActivity.class);
        // Same bundled holiday page that MoreToolsFragment opens, sent under EatActivity's own
        // extra key.
        intent.putExtra(EatActivity.Companion.getUrlKey(), "file:///android_asset/game/fadingjiejiari/index.html");
        fragment.startActivity(intent);
    }

    private static final void openScreenTest(ToolsFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), ScreenTestActivity.class));
    }

    private static final void openDraw(ToolsFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), DrawActivity.class));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
