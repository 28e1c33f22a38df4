/*
 * Copies owner.lastScore to the clipboard as plain text on a long press and confirms it with a
 * short toast showing the score. Nothing is copied until CalculateClickListener has stored a
 * non-empty score.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.synodor.app.pokemon_go_iv_checker.R;

class CopyResultLongClickListener implements View.OnLongClickListener {

    final OverlayController owner;

    CopyResultLongClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {

        // スコアをクリップボードにコピーする
        if (!TextUtils.isEmpty(owner.lastScore)) {
            ClipData.Item item = new ClipData.Item(owner.lastScore);
            String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
            // The clip carries the label text_data and a single plain-text MIME type.
            ClipData clipData = new ClipData(new ClipDescription("text_data", clipDescription), item);

            ClipboardManager clipboardManager = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);

            String copyMessage = owner.context.getString(R.string.toast_message_iv_copied, owner.lastScore);
            Toast.makeText(owner.context, copyMessage, Toast.LENGTH_SHORT).show();
        }
        // Returns true even when nothing was copied, so the long press counts as handled either
        // way.
        return true;
    }
}
