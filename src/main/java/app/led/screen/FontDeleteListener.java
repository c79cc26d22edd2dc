/*
 * Handles a click on the font list by asking for confirmation and then deleting that font. The
 * activity's single DeleteDialog is created on first use and reused afterwards, and each click
 * replaces its confirm listener, so confirming always acts on the most recently clicked item. On
 * confirm, the font's path goes to FileUtils.delete, the entry leaves fontList, and the adapter's
 * data is refilled from fontList before it redraws.
 */
package app.led.screen;

import android.view.View;

import com.base.toolslibrary.activity.led.FontSelectActivity;

import java.util.List;

import adapter.ItemAdapter;
import bean.ItemBean;
import dialog.DeleteDialog;
import util.FileUtils;

public class FontDeleteListener implements ItemClickListener {
    public final FontSelectActivity activity;
    public final List<ItemBean> fontList;
    public final ItemAdapter adapter;

    public FontDeleteListener(FontSelectActivity fontSelectActivity, List<ItemBean> fontList, ItemAdapter adapter) {
        this.activity = fontSelectActivity;
        this.fontList = fontList;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.activity.deleteDialog == null) {
            this.activity.deleteDialog = new DeleteDialog(this.activity);
        }
        // adapter positions from 3 on map to one list index lower
        if (position >= 3) {
            position--;
        }
        ItemBean fontItemBean = this.fontList.get(position);
        DeleteDialog dialog = this.activity.deleteDialog;
        // position is reassigned above, so the anonymous listener captures this effectively final
        // copy instead. For example, adapter position 4 becomes index 3.
        int index = position;
        dialog.confirmListener = new ConfirmListener() {
            @Override
            public void onConfirm() {
                FileUtils.delete(fontItemBean.path);
                FontDeleteListener.this.fontList.remove(index);
                ItemAdapter itemAdapter = FontDeleteListener.this.adapter;
                List<ItemBean> items = FontDeleteListener.this.fontList;
                itemAdapter.data.clear();
                itemAdapter.data.addAll(items);
                itemAdapter.notifyDataSetChanged();
                FontDeleteListener.this.adapter.notifyDataSetChanged();
            }
        };
        dialog.show();
    }
}
