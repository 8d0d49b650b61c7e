/*
 * Binds the kf_activity_chat screen. inflate creates the tree from that layout and passes the root
 * to bind, which fetches the screen's views by ID into final public fields. These include the
 * ChatListView and AudioRecorderButton classes, two ViewPagers and a RecyclerView. rootLayout is
 * not looked up; bind sets it to the root itself. The constructor runs only after every lookup has
 * found a view; otherwise bind throws with the name of the first missing ID, so callers can read
 * any field without a null check.
 */
package com.alvito.lib.qmkefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvito.lib.qmkefu.R;
import com.alvito.lib.qmkefu.recordbutton.AudioRecorderButton;
import com.alvito.lib.qmkefu.view.ChatListView;

public final class KfActivityChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object as rootLayout, so both fields hold one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final RelativeLayout chatEdittextLayout;

  @NonNull
  public final ImageView chatEmojiChecked;

  @NonNull
  public final ImageView chatEmojiNormal;

  @NonNull
  public final ViewPager chatEmojiVPager;

  @NonNull
  public final RelativeLayout chatFaceContainer;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final LinearLayout chatIvImageFace;

  @NonNull
  public final LinearLayout chatIvImageMore;

  /**
   * findViewById is cast to this project class in bind. A view of another class under chat_list
   * makes bind throw ClassCastException, not the missing-ID error.
   */
  @NonNull
  public final ChatListView chatList;

  @NonNull
  public final Button chatMore;

  @NonNull
  public final RelativeLayout chatMoreContainer;

  @NonNull
  public final ViewPager chatMoreVPager;

  /**
   * Like chatList, this field's class is checked by the cast in bind, so the layout must declare
   * this class under chat_press_to_speak.
   */
  @NonNull
  public final AudioRecorderButton chatPressToSpeak;

  @NonNull
  public final LinearLayout chatQueueLl;

  @NonNull
  public final TextView chatQueueTv;

  @NonNull
  public final Button chatSend;

  @NonNull
  public final Button chatSetModeKeyboard;

  @NonNull
  public final Button chatSetModeVoice;

  @NonNull
  public final RelativeLayout chatTitle;

  @NonNull
  public final TextView chatTvBack;

  @NonNull
  public final TextView chatTvConvert;

  @NonNull
  public final LinearLayout llHintView;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvTagLabel;

  /**
   * Private; only bind calls it. Many parameters share a type (LinearLayout, TextView, Button,
   * RelativeLayout), so swapping two of the same type still compiles but binds the wrong views.
   * The argument order in bind must match this list exactly.
   */
  private KfActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout barBottom, @NonNull RelativeLayout chatEdittextLayout,
      @NonNull ImageView chatEmojiChecked, @NonNull ImageView chatEmojiNormal,
      @NonNull ViewPager chatEmojiVPager, @NonNull RelativeLayout chatFaceContainer,
      @NonNull EditText chatInput, @NonNull LinearLayout chatIvImageFace,
      @NonNull LinearLayout chatIvImageMore, @NonNull ChatListView chatList,
      @NonNull Button chatMore, @NonNull RelativeLayout chatMoreContainer,
      @NonNull ViewPager chatMoreVPager, @NonNull AudioRecorderButton chatPressToSpeak,
      @NonNull LinearLayout chatQueueLl, @NonNull TextView chatQueueTv,
      @NonNull Button chatSend, @NonNull Button chatSetModeKeyboard,
      @NonNull Button chatSetModeVoice, @NonNull RelativeLayout chatTitle,
      @NonNull TextView chatTvBack, @NonNull TextView chatTvConvert,
      @NonNull LinearLayout llHintView, @NonNull LinearLayout more, @NonNull TextView otherName,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvTagLabel) {
    // Fields are final and set once here, so a binding keeps these references for its whole life
    // and never re-reads the layout.
    this.rootView = rootView;
    this.barBottom = barBottom;
    this.chatEdittextLayout = chatEdittextLayout;
    this.chatEmojiChecked = chatEmojiChecked;
    this.chatEmojiNormal = chatEmojiNormal;
    this.chatEmojiVPager = chatEmojiVPager;
    this.chatFaceContainer = chatFaceContainer;
    this.chatInput = chatInput;
    this.chatIvImageFace = chatIvImageFace;
    this.chatIvImageMore = chatIvImageMore;
    this.chatList = chatList;
    this.chatMore = chatMore;
    this.chatMoreContainer = chatMoreContainer;
    this.chatMoreVPager = chatMoreVPager;
    this.chatPressToSpeak = chatPressToSpeak;
    this.chatQueueLl = chatQueueLl;
    this.chatQueueTv = chatQueueTv;
    this.chatSend = chatSend;
    this.chatSetModeKeyboard = chatSetModeKeyboard;
    this.chatSetModeVoice = chatSetModeVoice;
    this.chatTitle = chatTitle;
    this.chatTvBack = chatTvBack;
    this.chatTvConvert = chatTvConvert;
    this.llHintView = llHintView;
    this.more = more;
    this.otherName = otherName;
    this.rlBottom = rlBottom;
    this.rootLayout = rootLayout;
    this.rvTagLabel = rvTagLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The view to display, such as for setContentView; every field refers to this view or a
    // descendant of it.
    return rootView;
  }

  @NonNull
  public static KfActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KfActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned value is the new root and not the
    // parent. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.kf_activity_chat, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KfActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written. id is reassigned before each one, so a break leaves
    // exactly the ID that was not found.
    missingId: {
      id = R.id.bar_bottom;
      // findViewById searches this root and its descendants and returns null when nothing has the
      // ID; that null is the only signal checked here.
      LinearLayout barBottom = rootView.findViewById(id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.chat_edittext_layout;
      RelativeLayout chatEdittextLayout = rootView.findViewById(id);
      if (chatEdittextLayout == null) {
        break missingId;
      }

      id = R.id.chat_emoji_checked;
      ImageView chatEmojiChecked = rootView.findViewById(id);
      if (chatEmojiChecked == null) {
        break missingId;
      }

      id = R.id.chat_emoji_normal;
      ImageView chatEmojiNormal = rootView.findViewById(id);
      if (chatEmojiNormal == null) {
        break missingId;
      }

      id = R.id.chat_emoji_vPager;
      // The generic findViewById is cast to the type of the local variable. A wrong class
      // therefore throws ClassCastException at this assignment, before the null check.
      ViewPager chatEmojiVPager = rootView.findViewById(id);
      if (chatEmojiVPager == null) {
        break missingId;
      }

      id = R.id.chat_face_container;
      RelativeLayout chatFaceContainer = rootView.findViewById(id);
      if (chatFaceContainer == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = rootView.findViewById(id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_iv_image_face;
      LinearLayout chatIvImageFace = rootView.findViewById(id);
      if (chatIvImageFace == null) {
        break missingId;
      }

      id = R.id.chat_iv_image_more;
      LinearLayout chatIvImageMore = rootView.findViewById(id);
      if (chatIvImageMore == null) {
        break missingId;
      }

      id = R.id.chat_list;
      ChatListView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_more;
      Button chatMore = rootView.findViewById(id);
      if (chatMore == null) {
        break missingId;
      }

      id = R.id.chat_more_container;
      RelativeLayout chatMoreContainer = rootView.findViewById(id);
      if (chatMoreContainer == null) {
        break missingId;
      }

      id = R.id.chat_more_vPager;
      ViewPager chatMoreVPager = rootView.findViewById(id);
      if (chatMoreVPager == null) {
        break missingId;
      }

      id = R.id.chat_press_to_speak;
      AudioRecorderButton chatPressToSpeak = rootView.findViewById(id);
      if (chatPressToSpeak == null) {
        break missingId;
      }

      id = R.id.chat_queue_ll;
      LinearLayout chatQueueLl = rootView.findViewById(id);
      if (chatQueueLl == null) {
        break missingId;
      }

      id = R.id.chat_queue_tv;
      TextView chatQueueTv = rootView.findViewById(id);
      if (chatQueueTv == null) {
        break missingId;
      }

      id = R.id.chat_send;
      Button chatSend = rootView.findViewById(id);
      if (chatSend == null) {
        break missingId;
      }

      id = R.id.chat_set_mode_keyboard;
      Button chatSetModeKeyboard = rootView.findViewById(id);
      if (chatSetModeKeyboard == null) {
        break missingId;
      }

      id = R.id.chat_set_mode_voice;
      Button chatSetModeVoice = rootView.findViewById(id);
      if (chatSetModeVoice == null) {
        break missingId;
      }

      id = R.id.chat_title;
      RelativeLayout chatTitle = rootView.findViewById(id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chat_tv_back;
      TextView chatTvBack = rootView.findViewById(id);
      if (chatTvBack == null) {
        break missingId;
      }

      id = R.id.chat_tv_convert;
      TextView chatTvConvert = rootView.findViewById(id);
      if (chatTvConvert == null) {
        break missingId;
      }

      id = R.id.ll_hintView;
      LinearLayout llHintView = rootView.findViewById(id);
      if (llHintView == null) {
        break missingId;
      }

      // The ID is named more, so the message for a missing view ends in id/more.
      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.other_name;
      TextView otherName = rootView.findViewById(id);
      if (otherName == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // Only a cast, with no null check and no change to id. A root that is not a RelativeLayout
      // throws ClassCastException here, after all the earlier lookups have run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_tag_label;
      RecyclerView rvTagLabel = rootView.findViewById(id);
      if (rvTagLabel == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView field; the argument order must match the
      // constructor parameter for parameter.
      return new KfActivityChatBinding((RelativeLayout) rootView, barBottom, chatEdittextLayout,
          chatEmojiChecked, chatEmojiNormal, chatEmojiVPager, chatFaceContainer, chatInput,
          chatIvImageFace, chatIvImageMore, chatList, chatMore, chatMoreContainer, chatMoreVPager,
          chatPressToSpeak, chatQueueLl, chatQueueTv, chatSend, chatSetModeKeyboard, chatSetModeVoice,
          chatTitle, chatTvBack, chatTvConvert, llHintView, more, otherName, rlBottom, rootLayout,
          rvTagLabel);
    }
    // getResourceName yields package:type/entry, for example com.alvito.lib.qmkefu:id/chat_send,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing an ID fails at run time when bind is called, not when it
    // compiles.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
