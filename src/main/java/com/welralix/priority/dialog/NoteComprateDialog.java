/*
 * Shows one note in a centered dialog, styled by the note's importance level and its complete or
 * uncomplete status, and lets the user toggle the status, confirm, cancel, edit or delete. setNote
 * must run before any click handler, since it stores the Note that every handler and the delete
 * confirmation read. The status toggles change only that Note object and the views. confirmClick
 * alone writes the status to the database, and the delete confirmation removes the note. Both
 * database paths report the note's importance through the OnNoteComprateListener, when one was
 * given, and then close the dialog.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.core.listener.OnYesNoDialogListener;
import com.leon.core.utils.DBUtils;
import com.welralix.priority.R;
import com.welralix.priority.activity.AddNoteActivity;
import com.welralix.priority.listener.OnNoteComprateListener;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.utils.ScreenUtils;
import com.welralix.priority.widget.MyToast;

public class NoteComprateDialog extends Dialog {

    /**
     * The view fields are package-private rather than private so that the binding class in the
     * same package can assign them.
     */
    @BindView(R.id.importance_top_layout)
    LinearLayout importance_top_layout;
    @BindView(R.id.note_importance_iv)
    ImageView note_importance_iv;
    @BindView(R.id.note_importance_tv)
    TextView note_importance_tv;
    @BindView(R.id.importance_bottom_layout)
    LinearLayout importance_bottom_layout;
    @BindView(R.id.complete_iv)
    ImageView complete_iv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.uncomplete_status_iv)
    ImageView uncomplete_status_iv;
    @BindView(R.id.uncomplete_status_tv)
    TextView uncomplete_status_tv;
    @BindView(R.id.complete_status_iv)
    ImageView complete_status_iv;
    @BindView(R.id.complete_status_tv)
    TextView complete_status_tv;
    @BindView(R.id.edit_iv)
    ImageView edit_iv;
    /**
     * Stays null until setNote runs. It holds the same Note object the caller passed in, so a
     * status toggled here is visible to the caller even if the dialog is cancelled.
     */
    private Note note;
    /**
     * Built once in the constructor and reused for every delete request. Its callback reads note
     * when Yes is pressed, so it deletes whichever note was set last.
     */
    private YesNoDialog deleteDialog;
    /**
     * May be null, so every call site checks it before calling.
     */
    private OnNoteComprateListener onNoteComprateListener;

    public NoteComprateDialog(Context context, int themeResId, OnNoteComprateListener onNoteComprateListener) {
        super(context, themeResId);
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view in the window and fails on a missing one.
        setContentView(R.layout.dialog_note_comprate);
        ButterKnife.bind(this);

        this.onNoteComprateListener = onNoteComprateListener;

        initParams();

        deleteDialog = new YesNoDialog(context, R.style.dialog, new OnYesNoDialogListener() {
            @Override
            public void onYes() {
                // Deletes by the id of the note that is set when Yes is pressed. If setNote was
                // never called, reading note here throws.
                DBUtils.getInstance().deleteNote(note.getId());
                MyToast.show(getContext(), "删除成功");
                if (NoteComprateDialog.this.onNoteComprateListener != null) {
                    // Passes the deleted note's importance, the same value confirmClick reports
                    // after a status update.
                    NoteComprateDialog.this.onNoteComprateListener.onNoteUpdate(note.getImportance());
                }
                dismiss();
            }
        });
    }

    /**
     * Sizes the window to 92% of the screen width, centered, with a transparent window background
     * so that only the layout's own backgrounds are drawn. For a 1080-pixel screen, 1080 × 0.92 =
     * 993.6, which the int cast truncates to 993.
     */
    private void initParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getInstance().getScreenWidth(getContext()) * 0.92);
        // A change to the returned params takes effect only once it is passed back through
        // setAttributes.
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Stores the note, then paints every importance-dependent view and both status options from
     * it. Call it again to reuse the dialog for another note.
     */
    public void setNote(Note note) {
        this.note = note;

        content_tv.setText(note.getContent());

        // Each importance constant selects its own top and bottom backgrounds, icon, label text
        // and colour, uncomplete check icon and edit icon. A value outside the four constants
        // leaves those views as they were.
        switch (this.note.getImportance()) {
            case ConstantUtils.IMPORTANCE_0:
                importance_top_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_top_importance_0_comprate));
                importance_bottom_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bottom_importance_0_comprate));
                note_importance_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_importance_0_icon));
                note_importance_tv.setText("重要且紧急");
                note_importance_tv.setTextColor(Color.parseColor("#DB6262"));
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.importance_0_uncomplete));
                edit_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.edit_importance_0));
                break;
            case ConstantUtils.IMPORTANCE_1:
                importance_top_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_top_importance_1_comprate));
                importance_bottom_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bottom_importance_1_comprate));
                note_importance_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_importance_1_icon));
                note_importance_tv.setText("重要不紧急");
                note_importance_tv.setTextColor(Color.parseColor("#E0A414"));
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.importance_1_uncomplete));
                edit_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.edit_importance_1));
                break;
            case ConstantUtils.IMPORTANCE_2:
                importance_top_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_top_importance_2_comprate));
                importance_bottom_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bottom_importance_2_comprate));
                note_importance_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_importance_2_icon));
                note_importance_tv.setText("紧急不重要");
                note_importance_tv.setTextColor(Color.parseColor("#2777E0"));
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.importance_2_uncomplete));
                edit_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.edit_importance_2));
                break;
            case ConstantUtils.IMPORTANCE_3:
                importance_top_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_top_importance_3_comprate));
                importance_bottom_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bottom_importance_3_comprate));
                note_importance_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_importance_3_icon));
                note_importance_tv.setText("不重要不紧急");
                note_importance_tv.setTextColor(Color.parseColor("#18AC6C"));
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.importance_3_uncomplete));
                edit_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.edit_importance_3));
                break;
        }

        // A completed note gets colour_bbbbbb content text and any other note gets colour_333333,
        // the same rule completeStatusChange applies on a toggle.
        content_tv.setTextColor(getContext().getResources().getColor(note.getStatus() == ConstantUtils.STATUS_COMPLETE ? R.color.color_bbbbbb : R.color.color_333333));


        // The chosen status option gets the note_comprate_complete icon and colour_7160d6 text,
        // and the other option gets the note_comprate_uncomplete icon and colour_bbbbbb.
        // completeClick and unCompleteClick apply the same pairing.
        if (note.getStatus() == ConstantUtils.STATUS_COMPLETE) {
            //完成
            content_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags above replaced every paint flag, anti-aliasing included, so it is switched
            // back on, as it is after the else branch's setFlags(0).
            content_tv.getPaint().setAntiAlias(true);

            complete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_complete));
            complete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_7160d6));

            uncomplete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_uncomplete));
            uncomplete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_bbbbbb));
        } else {
            //未完成
            content_tv.getPaint().setFlags(0);
            content_tv.getPaint().setAntiAlias(true);

            uncomplete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_complete));
            uncomplete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_7160d6));

            complete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_uncomplete));
            complete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_bbbbbb));
        }

        // For a note that is already complete, this replaces the uncomplete check icon set in the
        // switch with the completed one. For example, a complete IMPORTANCE_2 note ends with
        // importance_2_completed.
        completeStatusChange(note.getStatus() == ConstantUtils.STATUS_COMPLETE);
    }

    /**
     * Only opens the confirmation; nothing is deleted until Yes is chosen there.
     */
    @OnClick(R.id.delete_tv)
    public void deleteNote() {
        deleteDialog.show();
        deleteDialog.setTitle("是否确认删除？");
    }

    /**
     * Marks the uncomplete option as chosen and restyles the content, but changes only the Note in
     * memory; the database is written only by confirmClick.
     */
    @OnClick(R.id.uncomplete_status_layout)
    public void unCompleteClick() {
        uncomplete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_complete));
        uncomplete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_7160d6));

        complete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_uncomplete));
        complete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_bbbbbb));

        // completeStatusChange reads the note's importance, so note must already be set.
        completeStatusChange(false);

        note.setStatus(ConstantUtils.STATUS_UNCOMPLETE);
    }

    /**
     * Works like unCompleteClick with the roles swapped. Clicking it again just re-applies the
     * same state.
     */
    @OnClick(R.id.complete_status_layout)
    public void completeClick() {
        complete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_complete));
        complete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_7160d6));

        uncomplete_status_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.note_comprate_uncomplete));
        uncomplete_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_bbbbbb));

        completeStatusChange(true);

        note.setStatus(ConstantUtils.STATUS_COMPLETE);
    }

    /**
     * Switches the importance-specific check icon between its completed and uncomplete variants
     * and sets the content's colour and strike-through to match. It changes only the views, never
     * note.
     */
    private void completeStatusChange(boolean complete) {
        switch (note.getImportance()) {
            case ConstantUtils.IMPORTANCE_0:
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(complete ? R.mipmap.importance_0_completed : R.mipmap.importance_0_uncomplete));
                break;
            case ConstantUtils.IMPORTANCE_1:
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(complete ? R.mipmap.importance_1_completed : R.mipmap.importance_1_uncomplete));
                break;
            case ConstantUtils.IMPORTANCE_2:
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(complete ? R.mipmap.importance_2_completed : R.mipmap.importance_2_uncomplete));
                break;
            case ConstantUtils.IMPORTANCE_3:
                complete_iv.setImageDrawable(getContext().getResources().getDrawable(complete ? R.mipmap.importance_3_completed : R.mipmap.importance_3_uncomplete));
                break;
        }

        // Complete gives colour_bbbbbb and anything else gives colour_333333, as in setNote.
        content_tv.setTextColor(getContext().getResources().getColor(!complete ? R.color.color_333333 : R.color.color_bbbbbb));
        if (complete) {
            content_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            content_tv.getPaint().setAntiAlias(true);
        } else {
            content_tv.getPaint().setFlags(0);
            content_tv.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Closes without writing to the database. Any status toggled here stays set on the Note object
     * the caller holds.
     */
    @OnClick(R.id.cancel_tv)
    public void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.confirm_tv)
    public void confirmClick() {
        // Writes the Note's current status to the database, as last set by setNote or by a toggle.
        DBUtils.getInstance().updateNoteCompleteStatus(note);
        if (onNoteComprateListener != null) {
            // The listener receives the importance, not the status.
            onNoteComprateListener.onNoteUpdate(note.getImportance());
        }
        dismiss();
    }

    @OnClick(R.id.edit_iv)
    public void editClick() {
        // Only the note's id is passed, under the "note_id" key.
        Intent intent = new Intent(getContext(), AddNoteActivity.class);
        intent.putExtra("note_id", note.getId());
        // Without this flag, startActivity would throw whenever the context is not an Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

        // The dialog closes as soon as the editor is launched, and any status toggled here is not
        // saved.
        dismiss();
    }
}
