package app.ui;

import android.content.Context;

import androidx.core.content.OooO0O0_2;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.utils.PremissDialog;

import o00O00o0.OooO0o_2;
import o00O00o0.OooO_2;
import o00O00o0.OooOo00_2;

import o00OOOOo.OooOO0O_2;
import o00OOOOo.OooOOO;
import o00OOOOo.OooOo_2;
import o00OOOOo.o00Oo0_2;

import o00OOoo.o000000O_2;

import java.util.List;

public final class StoragePermissionManager {

    public static final PermissionCompanion companion = new PermissionCompanion(null);

    /**
     * Persisted flag, false by default. It turns true once the user has answered the explanation
     * dialog.
     */
    private static final PreferenceDelegate<Boolean> premissPreference = new PreferenceDelegate<>("is_bt_premiss", Boolean.valueOf(false));

    public static final PreferenceDelegate getPremissPreference() {
        return premissPreference;
    }

    public static final class PermissionCompanion {
        /**
         * Property descriptor passed to the preference delegate on every read and write.
         */
        static final o000000O_2<Object>[] delegatedProperties = {o00Oo0_2.OooO0OO(new OooOo_2(o00Oo0_2.OooO00o(PermissionCompanion.class), "isFirst", "isFirst()Z"))};

        private PermissionCompanion() {
        }

        public PermissionCompanion(OooOO0O_2 marker) {
            this();
        }

        private final boolean getFirst() {
            return ((Boolean) getPremissPreference().getValue(this, delegatedProperties[0])).booleanValue();
        }

        private final void setFirst(boolean z) {
            getPremissPreference().setValue(this, delegatedProperties[0], Boolean.valueOf(z));
        }

        private final void requestStoragePermissionsInternal(Context context, final PermissionListener premissListener) {
            OooOo00_2.OooO0oo(context).OooO0o("android.permission.READ_EXTERNAL_STORAGE").OooO0o("android.permission.WRITE_EXTERNAL_STORAGE").OooO0oO(new OooO_2() {
                @Override
                public void OooO00o(List<String> list, boolean z) {
                    // Called without looking at the list or flag passed in.
                    premissListener.onGranted();
                }

                @Override
                public void OooO0O0(List<String> list, boolean z) {
                    OooO0o_2.OooO00o(this, list, z);
                    premissListener.onDenied();
                }
            });
        }

        public final void checkStoragePermission(final Context context, final PermissionListener premissListener) {
            OooOOO.OooO0o0(context, "context");
            OooOOO.OooO0o0(premissListener, "premissListener");
            // Once the dialog has been answered, later calls skip it and check only
            // READ_EXTERNAL_STORAGE. A result of 0 counts as granted.
            if (getFirst()) {
                if (OooO0O0_2.OooO00o(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    premissListener.onGranted();
                } else {
                    premissListener.onDenied();
                }
                return;
            }
            PremissDialog dialog = new PremissDialog(context, R.style.dialog);
            dialog.show();
            dialog.setOnPermissionListener(new PremissDialog.OnPermissionListener() {
                @Override
                public void onCancel() {
                    // Cancelling also sets the flag, so the dialog is never shown again.
                    companion.setFirst(true);
                    premissListener.onDenied();
                }

                @Override
                public void onAgree() {
                    companion.requestStoragePermissionsInternal(context, premissListener);
                    // The flag is set right after the request starts, before its result arrives.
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
