/*
 * Shows notes in four importance groups, each with its own list and adapter, filtered by a time
 * mode, a chosen date and a search text held in fields. Any change to these filters reloads all
 * four groups from DBUtils through data, while an edit in the note dialog reloads only the group
 * whose importance the dialog reports. Taps on a group's add area post a HomeLayoutAddNoteEvent on
 * the default EventBus, and styleChange swaps the top and bottom backgrounds of all groups
 * together. Until the setters run, the time mode and date are 0 and the search text is null, and
 * these values reach the query as they are.
 */
package com.welralix.priority.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.core.utils.DBUtils;
import com.welralix.priority.R;
import com.welralix.priority.adapter.NoteAdapter;
import com.welralix.priority.dialog.NoteComprateDialog;
import com.welralix.priority.event.HomeLayoutAddNoteEvent;
import com.welralix.priority.listener.OnNoteComprateListener;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.ConstantUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeLayout extends LinearLayout {
    /**
     * Each importance level 0 to 3 has its own RecyclerView here; the level number is part of
     * every field name.
     */
    @BindView(R.id.importance_0_layout)
    LinearLayout importance_0_layout;
    @BindView(R.id.importance_0_recyclerview)
    RecyclerView importance_0_recyclerview;
    @BindView(R.id.importance_1_layout)
    LinearLayout importance_1_layout;
    @BindView(R.id.importance_1_recyclerview)
    RecyclerView importance_1_recyclerview;
    @BindView(R.id.importance_2_layout)
    LinearLayout importance_2_layout;
    @BindView(R.id.importance_2_recyclerview)
    RecyclerView importance_2_recyclerview;
    @BindView(R.id.importance_3_layout)
    LinearLayout importance_3_layout;
    @BindView(R.id.importance_3_recyclerview)
    RecyclerView importance_3_recyclerview;
    /**
     * Top and bottom layout pairs, one per level, whose backgrounds styleChange replaces together.
     */
    @BindView(R.id.importance_top_0_layout)
    LinearLayout importance_top_0_layout;
    @BindView(R.id.importance_bottom_0_layout)
    LinearLayout importance_bottom_0_layout;
    @BindView(R.id.importance_top_1_layout)
    LinearLayout importance_top_1_layout;
    @BindView(R.id.importance_bottom_1_layout)
    LinearLayout importance_bottom_1_layout;
    @BindView(R.id.importance_top_2_layout)
    LinearLayout importance_top_2_layout;
    @BindView(R.id.importance_bottom_2_layout)
    LinearLayout importance_bottom_2_layout;
    @BindView(R.id.importance_top_3_layout)
    LinearLayout importance_top_3_layout;
    @BindView(R.id.importance_bottom_3_layout)
    LinearLayout importance_bottom_3_layout;

    /**
     * Adapter n shows list n; the two are replaced together only in the matching importanceNData
     * method.
     */
    private NoteAdapter importance_0_adapter, importance_1_adapter, importance_2_adapter, importance_3_adapter;
    private List<Note> importance_0_list, importance_1_list, importance_2_list, importance_3_list;

    /**
     * Built once in init and reused for every note opened through noteClick.
     */
    private NoteComprateDialog noteComprateDialog;

    /**
     * Filters passed to every query; the ints start at 0 and searchContent at null until data or a
     * setter sets them.
     */
    private int time_model,year,month,day;
    private String searchContent;

    public HomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root returns this view, so bind fills this object's fields
        // and click handlers before init uses the RecyclerViews.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_home_layout, this);
        ButterKnife.bind(view);
        init();
    }

    /**
     * Sets up four vertical lists and the dialog. No query runs here, so notes load only once data
     * or one of the setters is called.
     */
    public void init() {
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(getContext());
        linearLayoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
        importance_0_recyclerview.setLayoutManager(linearLayoutManager0);
        importance_0_adapter = new NoteAdapter(getContext());
        importance_0_recyclerview.setAdapter(importance_0_adapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        importance_1_recyclerview.setLayoutManager(linearLayoutManager1);
        importance_1_adapter = new NoteAdapter(getContext());
        importance_1_recyclerview.setAdapter(importance_1_adapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        importance_2_recyclerview.setLayoutManager(linearLayoutManager2);
        importance_2_adapter = new NoteAdapter(getContext());
        importance_2_recyclerview.setAdapter(importance_2_adapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        importance_3_recyclerview.setLayoutManager(linearLayoutManager3);
        importance_3_adapter = new NoteAdapter(getContext());
        importance_3_recyclerview.setAdapter(importance_3_adapter);

        // The dialog passes an importance level and only that group is requeried; a value outside
        // the four constants reloads nothing.
        noteComprateDialog=new NoteComprateDialog(getContext(),R.style.dialog, new OnNoteComprateListener() {
            @Override
            public void onNoteUpdate(int importance) {
                switch (importance){
                    case ConstantUtils.IMPORTANCE_0:importance0Data();break;
                    case ConstantUtils.IMPORTANCE_1:importance1Data();break;
                    case ConstantUtils.IMPORTANCE_2:importance2Data();break;
                    case ConstantUtils.IMPORTANCE_3:importance3Data();break;
                }
            }
        });
    }

    /**
     * Stores the search text, then requeries all four groups with it and the current time mode and
     * date; a null text is passed on unchanged.
     */
    public void data(String searchContent) {
        this.searchContent=searchContent;
        importance0Data();
        importance1Data();
        importance2Data();
        importance3Data();
    }

    /**
     * Keeps the stored search text and reloads every group under the new time mode.
     */
    public void setHomeTimeModel(int time_model){
        this.time_model=time_model;
        data(searchContent);
    }

    /**
     * Integer.parseInt turns "03" into 3. A non-numeric part throws NumberFormatException, and any
     * part parsed before it stays stored with no reload.
     */
    public void setCalendarSelected(String y, String m, String d){
        this.year=Integer.parseInt(y);
        this.month=Integer.parseInt(m);
        this.day=Integer.parseInt(d);
        data(searchContent);
    }

    /**
     * Each of the four methods queries one importance with all current filters and gives the new
     * list to that level's adapter; they differ only in the level.
     */
    private void importance0Data() {
        importance_0_list = DBUtils.getInstance().noteList(ConstantUtils.IMPORTANCE_0,time_model,year,month,day,searchContent);
        importance_0_adapter.setList(importance_0_list);
    }

    private void importance1Data() {
        importance_1_list = DBUtils.getInstance().noteList(ConstantUtils.IMPORTANCE_1,time_model,year,month,day,searchContent);
        importance_1_adapter.setList(importance_1_list);
    }

    private void importance2Data() {
        importance_2_list = DBUtils.getInstance().noteList(ConstantUtils.IMPORTANCE_2,time_model,year,month,day,searchContent);
        importance_2_adapter.setList(importance_2_list);
    }

    private void importance3Data() {
        importance_3_list = DBUtils.getInstance().noteList(ConstantUtils.IMPORTANCE_3,time_model,year,month,day,searchContent);
        importance_3_adapter.setList(importance_3_list);
    }

    /**
     * The style numbers that styleChange accepts.
     */
    private final int STYLE_1 = 1;

    private final int STYLE_2 = 2;

    private final int STYLE_3 = 3;

    /**
     * Every matched style sets all eight backgrounds, so nothing from the old style remains; any
     * other value changes nothing. Each drawable is picked by level, position and style, so style
     * 2 on level 1's top layout uses shape_importance_1_top_style_2.
     */
    public void styleChange(int style) {
        switch (style) {
            case STYLE_1:
                importance_top_0_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_0_top_style_1));
                importance_bottom_0_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_0_bottom_style_1));
                importance_top_1_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_1_top_style_1));
                importance_bottom_1_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_1_bottom_style_1));
                importance_top_2_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_2_top_style_1));
                importance_bottom_2_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_2_bottom_style_1));
                importance_top_3_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_3_top_style_1));
                importance_bottom_3_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_3_bottom_style_1));
                break;
            case STYLE_2:
                importance_top_0_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_0_top_style_2));
                importance_bottom_0_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_0_bottom_style_2));
                importance_top_1_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_1_top_style_2));
                importance_bottom_1_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_1_bottom_style_2));
                importance_top_2_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_2_top_style_2));
                importance_bottom_2_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_2_bottom_style_2));
                importance_top_3_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_3_top_style_2));
                importance_bottom_3_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_3_bottom_style_2));
                break;
            case STYLE_3:
                importance_top_0_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_0_top_style_3));
                importance_bottom_0_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_0_bottom_style_3));
                importance_top_1_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_1_top_style_3));
                importance_bottom_1_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_1_bottom_style_3));
                importance_top_2_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_2_top_style_3));
                importance_bottom_2_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_2_bottom_style_3));
                importance_top_3_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_3_top_style_3));
                importance_bottom_3_layout.setBackground(getContext().getResources().getDrawable(R.drawable.shape_importance_3_bottom_style_3));
                break;
        }
    }

    /**
     * Posts the level on the default EventBus instead of opening an editor here, so adding a note
     * is left to a subscriber that is registered when the event is posted. The other three
     * handlers differ only in level.
     */
    @OnClick(R.id.importance_0_view)
    public void importance0ViewClick() {
        EventBus.getDefault().post(new HomeLayoutAddNoteEvent(ConstantUtils.IMPORTANCE_0));
    }

    @OnClick(R.id.importance_1_view)
    public void importance1ViewClick() {
        EventBus.getDefault().post(new HomeLayoutAddNoteEvent(ConstantUtils.IMPORTANCE_1));
    }

    @OnClick(R.id.importance_2_view)
    public void importance2ViewClick() {
        EventBus.getDefault().post(new HomeLayoutAddNoteEvent(ConstantUtils.IMPORTANCE_2));
    }

    @OnClick(R.id.importance_3_view)
    public void importance3ViewClick() {
        EventBus.getDefault().post(new HomeLayoutAddNoteEvent(ConstantUtils.IMPORTANCE_3));
    }

    /**
     * The note is looked up by id on every call, so the dialog shows the stored version. When the
     * dialog calls onNoteUpdate, the callback set in init reloads the group for the level it
     * passes.
     */
    public void noteClick(int noteId){
        noteComprateDialog.setNote(DBUtils.getInstance().getNoteById(noteId));
        noteComprateDialog.show();
    }
}
