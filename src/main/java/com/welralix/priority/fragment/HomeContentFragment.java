/*
 * Drives the home screen: a search box, a HomeLayout that lists notes, and buttons that start a
 * new note with a chosen importance. Search text, layout style and visibility settings are pushed
 * into HomeLayout. EventBus subscribers forward time model, calendar, note-click and add-note
 * events to it on the main thread. Every add path stores an importance and calls addNote, which
 * either opens AddNoteActivity directly or, past five notes with the ad flag on, shows
 * JieSuoDialog. On the ad route the note opens only when onIncentiveAdClose reports a verified
 * reward, reading the importance stored earlier.
 */
package com.welralix.priority.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.ad.IncentiveAdUtils;
import com.leon.core.base.BaseFragment;
import com.leon.core.listener.OnIncentiveAdListener;
import com.leon.core.utils.DBUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.R;
import com.welralix.priority.activity.AddNoteActivity;
import com.welralix.priority.activity.VipActivity;
import com.welralix.priority.dialog.JieSuoDialog;
import com.welralix.priority.event.CalendarSelectedEvent;
import com.welralix.priority.event.HomeLayoutAddNoteEvent;
import com.welralix.priority.event.HomeTimeModelEvent;
import com.welralix.priority.event.NoteClickEvent;
import com.welralix.priority.listener.OnJieSuoDialogListener;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.utils.PrioritySPUtils;
import com.welralix.priority.widget.HomeLayout;
import com.welralix.priority.widget.MyToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContentFragment extends BaseFragment implements OnIncentiveAdListener {
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_clear_iv)
    ImageView search_clear_iv;
    @BindView(R.id.home_layout)
    HomeLayout home_layout;
    /**
     * -1 means no importance was chosen, as with the plain add button; it stays in a field because
     * onIncentiveAdClose reads it after the ad ends.
     */
    private int importance = -1; // 新建笔记的重要程度
    private JieSuoDialog jieSuoDialog;
    /**
     * Latest text of the search box; it is null until the first edit and is passed as-is to
     * home_layout.data.
     */
    private String searchContent;

    @Override
    protected int getViewId() {
        return R.layout.fragment_home_content;
    }

    @Override
    protected void initViews() {
        // 搜索框
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key runs the query with the current text; other editor actions return
                // false and fall through to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    home_layout.data(searchContent);
                    return true;
                }
                return false;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                // Typing alone never queries; only an empty box reloads at once, so clearing the
                // text reloads with empty input.
                searchContent = search_et.getText().toString();
                search_clear_iv.setVisibility(TextUtils.isEmpty(searchContent) ? View.INVISIBLE : View.VISIBLE);
                if (TextUtils.isEmpty(searchContent)) {
                    home_layout.data(searchContent);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        jieSuoDialog = new JieSuoDialog(getContext(), R.style.dialog, new OnJieSuoDialogListener() {
            @Override
            public void onAd() {
                // Starts a rewarded ad with the add-note ad id; the result arrives in
                // onIncentiveAdClose, because addNote registered this fragment as the listener.
                IncentiveAdUtils.getInstance().incentiveAd(getActivity(), SPUtils.getInstance(getContext()).getAddNote5AdId());
                jieSuoDialog.dismiss();
            }

            @Override
            public void onVip() {
                startActivity(VipActivity.class);
                jieSuoDialog.dismiss();
            }

            @Override
            public void onClose() {
                jieSuoDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        // Settings and data are reapplied on every resume, so changes made on other screens show
        // on return, and the query keeps the current searchContent.
        super.onResume();
        // 是否显示搜索框
        search_layout.setVisibility(PrioritySPUtils.getInstance().getXianShiSouSuoKuang() ? View.VISIBLE : View.GONE);
        // 首页布局类型
        home_layout.styleChange(PrioritySPUtils.getInstance().getHomeLayoutStyle());
        // 查询数据
        home_layout.data(searchContent);
    }

    /**
     * 添加笔记
     */
    @OnClick(R.id.add_note_iv)
    public void addNoteClick() {
        importance = -1;
        addNote();
    }

    @OnClick(R.id.importance_0_add_iv)
    public void addNoteImportance0() {
        importance = ConstantUtils.IMPORTANCE_0;
        addNote();
    }

    @OnClick(R.id.importance_1_add_iv)
    public void addNoteImportance1() {
        importance = ConstantUtils.IMPORTANCE_1;
        addNote();
    }

    @OnClick(R.id.importance_2_add_iv)
    public void addNoteImportance2() {
        importance = ConstantUtils.IMPORTANCE_2;
        addNote();
    }

    @OnClick(R.id.importance_3_add_iv)
    public void addNoteImportance3() {
        importance = ConstantUtils.IMPORTANCE_3;
        addNote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeLayoutAddNoteEvent(HomeLayoutAddNoteEvent homeLayoutAddNoteEvent) {
        // The importance comes from the event, and then the same unlock rules apply as for the
        // buttons.
        importance = homeLayoutAddNoteEvent.getImportance();
        addNote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTimeModelEvent(HomeTimeModelEvent homeTimeModelEvent) {
        home_layout.setHomeTimeModel(homeTimeModelEvent.getTime_model());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarSelectedEvent(CalendarSelectedEvent calendarSelectedEvent) {
        home_layout.setCalendarSelected(calendarSelectedEvent.getYear(), calendarSelectedEvent.getMonth(), calendarSelectedEvent.getDay());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noteClickEvent(NoteClickEvent noteClickEvent) {
        home_layout.noteClick(noteClickEvent.getNote().getId());
    }

    /**
     * 去添加笔记
     */
    private void addNote() {
        // 5条以上笔记
        if (DBUtils.getInstance().noteCount() > 5) {
            // More than five means six or more: with 5 notes the note opens directly, and with 6
            // the ad flag decides.
            if (SPUtils.getInstance(getContext()).getAddNote5AdShow()) {
                jieSuoDialog.show();
                // Points the shared ad helper's callback at this fragment so that
                // onIncentiveAdClose can open the note.
                IncentiveAdUtils.getInstance().setOnIncentiveAdListener(this);
            } else {
                Intent intent = new Intent(getContext(), AddNoteActivity.class);
                intent.putExtra("importance", importance);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getContext(), AddNoteActivity.class);
            intent.putExtra("importance", importance);
            startActivity(intent);
        }
    }

    /**
     * 激励视频广告 关闭
     */
    @Override
    public void onIncentiveAdClose(boolean isRewardVerify) {
        // An unverified reward only shows a toast; a verified one opens AddNoteActivity with the
        // importance stored by the last add request.
        if (!isRewardVerify) {
            MyToast.show(getContext(), "完整观看广告，解锁使用功能");
        } else {
            Intent intent = new Intent(getContext(), AddNoteActivity.class);
            intent.putExtra("importance", importance);
            startActivity(intent);
        }
    }

    @OnClick(R.id.search_clear_iv)
    public void searchClearClick() {
        // Setting null empties the box, which fires onTextChanged: the clear icon hides and the
        // list reloads with empty input.
        search_et.setText(null);
    }
}
