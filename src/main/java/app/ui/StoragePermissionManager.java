/*
 * Puts a one-time consent dialog in front of storage access. The first call to
 * checkStoragePermission shows the dialog, and either answer sets a stored isFirst flag held
 * through a preference delegate. Once that flag is set, later calls report granted or denied from
 * the current READ_EXTERNAL_STORAGE state. Agreeing in the dialog requests both read and write
 * storage permissions through XXPermissions, whose callback passes the result to the caller's
 * PermissionListener.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.utils.PremissDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

public final class StoragePermissionManager {

    public static final PermissionCompanion companion = new PermissionCompanion(null);

    /**
     * Stored flag behind isFirst, created with the key is_bt_premiss and a false default, so a
     * fresh state shows the dialog.
     */
    private static final PreferenceDelegate<Boolean> premissPreference = new PreferenceDelegate<>("is_bt_premiss", Boolean.valueOf(false));

    public static final PreferenceDelegate getPremissPreference() {
        return premissPreference;
    }

    public static final class PermissionCompanion {
        /**
         * Single property reference passed to the delegate's getValue and setValue to identify the
         * isFirst property.
         */
        static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PermissionCompanion.class), "isFirst", "isFirst()Z"))};

        private PermissionCompanion() {
        }

        public PermissionCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private final boolean getFirst() {
            return ((Boolean) getPremissPreference().getValue(this, delegatedProperties[0])).booleanValue();
        }

        private final void setFirst(boolean value) {
            getPremissPreference().setValue(this, delegatedProperties[0], Boolean.valueOf(value));
        }

        private final void requestStoragePermissionsInternal(Context context, final PermissionListener premissListener) {
            // Read and write permissions are requested together, and the listener hears granted or
            // denied from whichever callback the library invokes.
            XXPermissions.with(context).permission(Manifest.permission.READ_EXTERNAL_STORAGE).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    premissListener.onGranted();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // The interface's default onDenied runs before the caller is told of the
                    // denial.
                    OnPermissionCallback.super.onDenied(permissions, never);
                    premissListener.onDenied();
                }
            });
        }

        public final void checkStoragePermission(final Context context, final PermissionListener premissListener) {
            // A null context or listener throws at once, before any dialog is shown.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(premissListener, "premissListener");
            // Once the dialog has been answered, later calls skip it and check only
            // READ_EXTERNAL_STORAGE.
            if (getFirst()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    premissListener.onGranted();
                } else {
                    premissListener.onDenied();
                }
                return;
            }
            PremissDialog dialog = new PremissDialog(context, R.style.dialog);
            dialog.show();
            dialog.setDialogClickListener(new PremissDialog.OnPermissionListener() {
                @Override
                public void onCancel() {
                    // Declining still marks the dialog as answered, so later calls skip to the
                    // plain permission check instead of asking again.
                    companion.setFirst(true);
                    premissListener.onDenied();
                }

                @Override
                public void onAgree() {
                    companion.requestStoragePermissionsInternal(context, premissListener);
                    // The flag is set right after the request is issued rather than inside its
                    // callback.
                    companion.setFirst(true);
                }
            });
        }

        public interface PermissionListener {
            void onDenied();
            void onGranted();
        }
    }
}
