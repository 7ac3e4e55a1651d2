/*
 * Fragment that shows a set of tool buttons and opens a separate activity for each. onCreateView
 * inflates the binding, pads the top layout below the status bar, makes the status bar transparent
 * and wires six click listeners to static helpers that build the Intents.
 * onRequestPermissionsResult handles request code 1 by reading the camera permission state,
 * recording it in two shared preference flags, and opening the camera screen when it is granted.
 * ToolsFragment.openCamera reads the same two flags to decide what to do.
 */
package ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.soldanix.tool.toolsbox.BrowserActivity;
import com.soldanix.tool.toolsbox.CalculatorActivity;
import com.soldanix.tool.toolsbox.largeread.activity.MultiFunctionActivity;
import com.soldanix.tool.toolsbox.QRCodeActivity;
import com.soldanix.tool.toolsbox.largeread.activity.EatActivity;
import com.soldanix.tool.toolsbox.largeread.activity.SurfaceCameraActivity;
import com.soldanix.tool.toolsbox.largeread.utils.SPUtil;

import java.util.Objects;

import ui.binding.MoreToolsBinding;
import util.StatusBarUtil;

public final class MoreToolsFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView; getBinding throws NullPointerException while it is still null, so no
     * view may be touched before onCreateView.
     */
    private MoreToolsBinding binding;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The onViewReady hook runs after the base class has done its own onViewCreated work.
        onViewReady(view);
    }

    public void onViewReady(View view) {
    }

    public final MoreToolsBinding getBinding() {
        MoreToolsBinding moreToolsBinding = this.binding;
        Objects.requireNonNull(moreToolsBinding);
        return moreToolsBinding;
    }

    /**
     * Called from onRequestPermissionsResult once the camera permission is granted; getContext
     * supplies the Intent's context.
     */
    public final void startCameraActivity() {
        startActivity(new Intent(getContext(), SurfaceCameraActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MoreToolsBinding.inflate(inflater, viewGroup, false);
        // Padding is applied only when the reported height is positive; setPadding also sets left,
        // right and bottom to 0, replacing any padding from the layout.
        if (StatusBarUtil.getStatusBarHeight(getContext()) > 0) {
            getBinding().topLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        // The top padding above keeps the content from sitting under this transparent bar.
        StatusBarUtil.setTransparentStatusBar(getActivity());
        getBinding().whatToEatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each listener passes the fragment itself so the static helper can start the
                // activity from it.
                MoreToolsFragment.openWhatToEat(MoreToolsFragment.this, view);
            }
        });
        getBinding().qrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreToolsFragment.openQrCode(MoreToolsFragment.this, view);
            }
        });
        getBinding().calculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreToolsFragment.openCalculator(MoreToolsFragment.this, view);
            }
        });
        getBinding().holidayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreToolsFragment.openHoliday(MoreToolsFragment.this, view);
            }
        });
        getBinding().licensePlateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreToolsFragment.openLicensePlate(MoreToolsFragment.this, view);
            }
        });
        getBinding().lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreToolsFragment.openLight(MoreToolsFragment.this, view);
            }
        });
        return getBinding().getRoot();
    }

    private static final void openWhatToEat(MoreToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), EatActivity.class);
        // EatActivity reads its address under the key from EatActivity.Companion.getUrlKey; here
        // it is a page bundled in the app's assets.
        intent.putExtra(EatActivity.Companion.getUrlKey(), "file:///android_asset/game/jintianchishenme/index.html");
        fragment.startActivity(intent);
    }

    private static final void openQrCode(MoreToolsFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), QRCodeActivity.class));
    }

    private static final void openCalculator(MoreToolsFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), CalculatorActivity.class));
    }

    private static final void openHoliday(MoreToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), EatActivity.class);
        // Same EatActivity route as the what-to-eat button, with a different bundled asset page.
        intent.putExtra(EatActivity.Companion.getUrlKey(), "file:///android_asset/game/fadingjiejiari/index.html");
        fragment.startActivity(intent);
    }

    private static final void openLicensePlate(MoreToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), BrowserActivity.class);
        // BrowserActivity takes its web address under a literal extra key, not the key EatActivity
        // uses, so the receiver must read this exact string.
        intent.putExtra("网址", "https://www.dute.org/chepai");
        fragment.startActivity(intent);
    }

    private static final void openLight(MoreToolsFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getContext(), MultiFunctionActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the camera request, is handled; any other code just goes to super.
        if (requestCode == 1) {
            // The live permission state is read instead of grantResults, so the flags follow what
            // the system reports now. A denial sets CAMERA_DENIED, which makes
            // ToolsFragment.openCamera show a toast rather than ask again.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                SPUtil.getInstance(getContext()).getPrefs().putBoolean("CAMERA", false);
                SPUtil.getInstance(getContext()).getPrefs().putBoolean("CAMERA_DENIED", true);
                return;
            }
            // With CAMERA true, ToolsFragment.openCamera skips the request on later taps and goes
            // straight to the camera.
            SPUtil.getInstance(getContext()).getPrefs().putBoolean("CAMERA", true);
            startCameraActivity();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
