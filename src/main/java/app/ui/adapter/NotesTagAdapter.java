/*
 * Feeds note titles to a tag cloud view, turning each note in the list into one tag view that
 * shows its title. The cloud asks getCount for the number of tags and getView for each tag by
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoandroid.awsome.zengxbao.R;
import com.moxun.tagcloudlib.view.TagsAdapter;
import com.soldanix.tool.toolsbox.bean.NotesDbInfo;

import java.util.List;

public class NotesTagAdapter extends TagsAdapter {

    private Context context;
    private List<NotesDbInfo> notes;
    private LayoutInflater inflater;

    public NotesTagAdapter(Context context, List<NotesDbInfo> notes) {
        this.context = context;
        this.notes = notes;
        // The inflater comes from the constructor's context and is reused for every tag view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return notes.size();
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        NotesDbInfo note = notes.get(position);
        NotesTagViewHolder viewHolder = new NotesTagViewHolder();
        // A fresh view is inflated on every call with no parent, and its holder is stored as the
        // view's tag.
        View tagView = inflater.inflate(R.layout.layout_3d_item, null);
        viewHolder.titleView = tagView.findViewById(R.id.txt_name);
        tagView.setTag(viewHolder);
        viewHolder.titleView.setText(note.getNotesTitle());
        return tagView;
    }

    @Override
    public int getPopularity(int position) {
        // Every position returns the same popularity, so no note is weighted above another.
        return 7;
    }

    @Override
    public void onThemeColorChanged(View view, int position) {

    }

    class NotesTagViewHolder {
        private TextView titleView;
    }
}
