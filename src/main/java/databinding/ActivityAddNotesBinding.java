/*
 * bind looks up the five required children by id and throws if any is absent; both inflate
 * variants build the layout and then call bind. Because instances come only from bind, every
 * public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_add_notes.
 */
public final class ActivityAddNotesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final EditText titleEdit;
    public final EditText contentEdit;
    public final Button saveButton;
    public final Button deleteButton;

    private ActivityAddNotesBinding(LinearLayout rootView, ImageView backButton, EditText titleEdit, EditText contentEdit, Button saveButton, Button deleteButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddNotesBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityAddNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so root is always the layout's own view rather
        // than the parent; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddNotesBinding bind(View rootView) {
        // id is set before each lookup, so when one fails it still names that view: with
        // title_edit missing, checking stops there with id = R.id.title_edit.
        int id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.title_edit;
            EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
            if (titleEdit != null) {
                id = R.id.content_edit;
                EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
                if (contentEdit != null) {
                    id = R.id.save_button;
                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.delete_button;
                        Button deleteButton = ViewBindings.findChildViewById(rootView, id);
                        if (deleteButton != null) {
                            // The root must be a LinearLayout; any other root type throws
                            // ClassCastException here.
                            return new ActivityAddNotesBinding((LinearLayout) rootView, backButton, titleEdit, contentEdit, saveButton, deleteButton);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
