/*
 * Builds a settings page whose three rows each start another activity. The about row opens the
 * about screen directly, and the two policy rows open the policy viewer with different title and
 * address extras. openPolicy is the shared helper, so both policy rows send the same extra keys.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.AboutToolActivity;
import com.soldanix.tool.toolsbox.PolicyToolActivity;

/**
 * The settings page: about, and the privacy policy and user agreement pages that the agreement
 * dialog links as well.
 */
public final class FragmentCenter extends Fragment {

    public static FragmentCenter getInstance() {
        return new FragmentCenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center, container, false);
        view.findViewById(R.id.about_item).setOnClickListener(v -> startActivity(new Intent(getContext(), AboutToolActivity.class)));
        // Both policy rows go through openPolicy, so a changed extra key needs editing only there.
        // CONTENT carries an address rather than page text.
        view.findViewById(R.id.privacy_item).setOnClickListener(v -> openPolicy("隐私政策", "https://docs.example/doc/privacy.html"));
        view.findViewById(R.id.agreement_item).setOnClickListener(v -> openPolicy("用户协议", "https://docs.example/doc/agreement.html"));
        return view;
    }

    private void openPolicy(String title, String url) {
        startActivity(new Intent(getContext(), PolicyToolActivity.class).putExtra("TITLE", title).putExtra("CONTENT", url));
    }
}
