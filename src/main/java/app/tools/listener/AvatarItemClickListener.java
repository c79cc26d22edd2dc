/*
 * Handles a click on one avatar list item. It decodes the file named by that item's "name" entry,
 * passing bounds of 1024 by 1024, and shows it in the avatar image. It then reveals the edit panel
 * with an automatic transition.
 */
package app.tools.listener;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.clean.smalltoolslibrary.AvatarMakeActivity;

public final class AvatarItemClickListener implements View.OnClickListener {
    public final AvatarMakeActivity.AvatarAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.activity.avatarImage.setImageBitmap(storage.FileHelper.decodeBitmap(String.valueOf(adapter.items.get(position).get("name")), 1024, 1024));
        // The transition must begin before the visibility change so that the change is animated.
        TransitionManager.beginDelayedTransition(adapter.activity.rootLayout, new AutoTransition());
        adapter.activity.editPanel.setVisibility(View.VISIBLE);
    }


    public AvatarItemClickListener(AvatarMakeActivity.AvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
