/*
 * Dialog that shows a recognition result next to the photo it came from, in one of two modes.
 * showDiscernList fills a RecyclerView with DiscernAdapter rows and hides the text area and copy
 * button. showWords joins recognised text lines into a scrolling text view and shows the copy
 * button, which puts the last joined text on the clipboard. Either show method can be called on
 * the same instance, because each sets all three visibilities itself. Views are looked up once in
 * initView, which both constructors call.
 */
package com.soldanix.tool.toolsbox.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.soldanix.tool.toolsbox.bean.DiscernInfoBean;
import com.soldanix.tool.toolsbox.bean.WordInfoBean;

import java.util.ArrayList;

import app.ui.adapter.DiscernAdapter;

public final class RecognizeTipsDialog extends Dialog{
    private RecyclerView recyclerView;
    private TextView wordsText;
    private TextView copyText;
    private ImageView discernImage;
    private NestedScrollView scrollView;

    /**
     * Starts empty, so copying before any showWords call puts an empty string on the clipboard.
     */
    private String recognizedText = "";
    private Context context;

    public RecognizeTipsDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RecognizeTipsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recognize_tips, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.dialog_discern_list);
        copyText = view.findViewById(R.id.copy_tv);
        scrollView = view.findViewById(R.id.words_scroll_view);
        wordsText = view.findViewById(R.id.words_tv);
        discernImage = view.findViewById(R.id.discern_img);
        copyText.setOnClickListener(this::copyToClipboard);
    }

    private void copyToClipboard(View view) {
        // The legacy setText places the text as plain text in the primary clip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(recognizedText);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public void showDiscernList(ArrayList<DiscernInfoBean> dataList,String filePath) {
        recyclerView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        copyText.setVisibility(View.GONE);
        // Each call sets a new layout manager and adapter, so a repeated call replaces the whole
        // list rather than adding to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DiscernAdapter(getContext(), dataList));
        // Glide loads the file asynchronously and rounds the corners with a 50-pixel radius.
        Glide.with(context).load(filePath).apply(RequestOptions.bitmapTransform(new RoundedCorners(50))).into(discernImage);
    }

    public void showWords(WordInfoBean wordInfoBean, String filePath){
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        copyText.setVisibility(View.VISIBLE);

        StringBuilder stringBuilder = new StringBuilder();
        // If reading the results throws, the view is already in text mode. The text and
        // recognizedText are cleared, so copy puts no earlier text on the clipboard, and the image
        // keeps its earlier value.
        try {
            for (WordInfoBean.WordsResultBean result:wordInfoBean.getWords_result()) {
                // Every line ends in a newline, so two results a and b give a, newline, b,
                // newline, with a trailing line break.
                stringBuilder.append(result.getWords()).append("\n");
            }

            recognizedText = stringBuilder.toString();
            wordsText.setText(recognizedText);
            Glide.with(context).load(filePath).apply(RequestOptions.bitmapTransform(new RoundedCorners(50))).into(discernImage);
        }catch (Exception e){
            recognizedText = "";
            wordsText.setText(recognizedText);
        }
    }
}
