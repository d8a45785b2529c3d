/*
 * Maps the app's layout resource ids to data-binding classes for the weiwo package. getDataBinder
 * translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 52, then
 * a switch on that number checks the root view's tag against the expected "layout/<name>_0" text
 * before it builds the matching binding class. getLayoutId runs the other way, from a tag string
 * to a layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id
 * into its name through InnerBrLookup. collectDependencies returns two further mappers for layouts
 * this one answers with null. The constants, both lookup tables and the switch cases must list the
 * same layouts, because each path checks only its own table.
 */
package com.gallatro.weiwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallatro.weiwo.databinding.ActivityAdBindingImpl;
import com.gallatro.weiwo.databinding.ActivityChatBindingImpl;
import com.gallatro.weiwo.databinding.ActivityLoginBindingImpl;
import com.gallatro.weiwo.databinding.ActivityMainBindingImpl;
import com.gallatro.weiwo.databinding.ActivityMywalletBalanceBindingImpl;
import com.gallatro.weiwo.databinding.ActivityMywalletBindingImpl;
import com.gallatro.weiwo.databinding.ActivityOrderListBindingImpl;
import com.gallatro.weiwo.databinding.ActivityRegisterBindingImpl;
import com.gallatro.weiwo.databinding.ActivityWelcomeBindingImpl;
import com.gallatro.weiwo.databinding.FragmentChatBindingImpl;
import com.gallatro.weiwo.databinding.FragmentChatMsgBindingImpl;
import com.gallatro.weiwo.databinding.FragmentEditUserBindingImpl;
import com.gallatro.weiwo.databinding.FragmentFeedbackBindingImpl;
import com.gallatro.weiwo.databinding.FragmentGeneralUserPagerBindingImpl;
import com.gallatro.weiwo.databinding.FragmentIntroBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMainBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMbtiBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMeBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMtiChatBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMyTucaoBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMywalletBalanceBindingImpl;
import com.gallatro.weiwo.databinding.FragmentMywalletBindingImpl;
import com.gallatro.weiwo.databinding.FragmentOrderChildBindingImpl;
import com.gallatro.weiwo.databinding.FragmentOrderDetailBindingImpl;
import com.gallatro.weiwo.databinding.FragmentRegisterBindingImpl;
import com.gallatro.weiwo.databinding.FragmentSayhelloBindingImpl;
import com.gallatro.weiwo.databinding.FragmentSettingBindingImpl;
import com.gallatro.weiwo.databinding.FragmentSystemSettingsBindingImpl;
import com.gallatro.weiwo.databinding.FragmentTeacherTypeUserBindingImpl;
import com.gallatro.weiwo.databinding.FragmentTeacherWalletBindingImpl;
import com.gallatro.weiwo.databinding.FragmentTopicsBindingImpl;
import com.gallatro.weiwo.databinding.FragmentTopicsDetailBindingImpl;
import com.gallatro.weiwo.databinding.FragmentUserDetailBindingImpl;
import com.gallatro.weiwo.databinding.FragmentUserHomeBindingImpl;
import com.gallatro.weiwo.databinding.FragmentUserMeBindingImpl;
import com.gallatro.weiwo.databinding.FragmentUserZixunBindingImpl;
import com.gallatro.weiwo.databinding.FragmentVerifyLoginBindingImpl;
import com.gallatro.weiwo.databinding.FragmentWellBindingImpl;
import com.gallatro.weiwo.databinding.FragmentWellMoreBindingImpl;
import com.gallatro.weiwo.databinding.FragmentWriteTopicBindingImpl;
import com.gallatro.weiwo.databinding.LayoutAnswerItemBindingImpl;
import com.gallatro.weiwo.databinding.LayoutInterestDetailCommentBindingImpl;
import com.gallatro.weiwo.databinding.LayoutInterestViewBindingImpl;
import com.gallatro.weiwo.databinding.LayoutOrderItemBindingImpl;
import com.gallatro.weiwo.databinding.LayoutQuestionItemBindingImpl;
import com.gallatro.weiwo.databinding.LayoutSayhiItemBindingImpl;
import com.gallatro.weiwo.databinding.LayoutStickyHeaderview2BindingImpl;
import com.gallatro.weiwo.databinding.LayoutStickyHeaderview2RenBindingImpl;
import com.gallatro.weiwo.databinding.LayoutWillItemBindingImpl;
import com.gallatro.weiwo.databinding.StickyrvItemMainFeedsBindingImpl;
import com.gallatro.weiwo.databinding.ViewAddImageBindingImpl;
import com.gallatro.weiwo.databinding.ViewShowImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables and no instance fields, so every instance behaves the same. Each method
 * reads those tables, and only getDataBinder creates new objects, one binding per call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 52 with no gaps, one per layout. The value 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "not a
   * layout of this module". The nine activity layouts take 1 to 9.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYWALLET = 5;

  private static final int LAYOUT_ACTIVITYMYWALLETBALANCE = 6;

  private static final int LAYOUT_ACTIVITYORDERLIST = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_ACTIVITYWELCOME = 9;

  /**
   * Fragment layouts take 10 to 40, in the alphabetical order of their resource names, which is
   * also the order of the switch cases in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 10;

  private static final int LAYOUT_FRAGMENTCHATMSG = 11;

  private static final int LAYOUT_FRAGMENTEDITUSER = 12;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 13;

  private static final int LAYOUT_FRAGMENTGENERALUSERPAGER = 14;

  private static final int LAYOUT_FRAGMENTINTRO = 15;

  private static final int LAYOUT_FRAGMENTMAIN = 16;

  private static final int LAYOUT_FRAGMENTMBTI = 17;

  private static final int LAYOUT_FRAGMENTME = 18;

  private static final int LAYOUT_FRAGMENTMTICHAT = 19;

  private static final int LAYOUT_FRAGMENTMYTUCAO = 20;

  private static final int LAYOUT_FRAGMENTMYWALLET = 21;

  private static final int LAYOUT_FRAGMENTMYWALLETBALANCE = 22;

  private static final int LAYOUT_FRAGMENTORDERCHILD = 23;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTREGISTER = 25;

  private static final int LAYOUT_FRAGMENTSAYHELLO = 26;

  private static final int LAYOUT_FRAGMENTSETTING = 27;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGS = 28;

  private static final int LAYOUT_FRAGMENTTEACHERTYPEUSER = 29;

  private static final int LAYOUT_FRAGMENTTEACHERWALLET = 30;

  private static final int LAYOUT_FRAGMENTTOPICS = 31;

  private static final int LAYOUT_FRAGMENTTOPICSDETAIL = 32;

  private static final int LAYOUT_FRAGMENTUSERDETAIL = 33;

  private static final int LAYOUT_FRAGMENTUSERHOME = 34;

  private static final int LAYOUT_FRAGMENTUSERME = 35;

  private static final int LAYOUT_FRAGMENTUSERZIXUN = 36;

  private static final int LAYOUT_FRAGMENTVERIFYLOGIN = 37;

  private static final int LAYOUT_FRAGMENTWELL = 38;

  private static final int LAYOUT_FRAGMENTWELLMORE = 39;

  private static final int LAYOUT_FRAGMENTWRITETOPIC = 40;

  /**
   * Layouts whose resource names start with layout_ take 41 to 49.
   */
  private static final int LAYOUT_LAYOUTANSWERITEM = 41;

  private static final int LAYOUT_LAYOUTINTERESTDETAILCOMMENT = 42;

  private static final int LAYOUT_LAYOUTINTERESTVIEW = 43;

  private static final int LAYOUT_LAYOUTORDERITEM = 44;

  private static final int LAYOUT_LAYOUTQUESTIONITEM = 45;

  private static final int LAYOUT_LAYOUTSAYHIITEM = 46;

  private static final int LAYOUT_LAYOUTSTICKYHEADERVIEW2 = 47;

  private static final int LAYOUT_LAYOUTSTICKYHEADERVIEW2REN = 48;

  private static final int LAYOUT_LAYOUTWILLITEM = 49;

  /**
   * 50 is the single stickyrv_ layout, placed alphabetically between layout_will_item and
   * view_add_image.
   */
  private static final int LAYOUT_STICKYRVITEMMAINFEEDS = 50;

  /**
   * The two view_ layouts take 51 and 52.
   */
  private static final int LAYOUT_VIEWADDIMAGE = 51;

  /**
   * 52 is the highest local number, which matches the initial capacity of 52 given to both lookup
   * tables below.
   */
  private static final int LAYOUT_VIEWSHOWIMAGE = 52;

  /**
   * Keys are R.layout resource ids from this package, and values are the local numbers above. The
   * 52 passed in is only an initial capacity, and the array still grows if more entries are put.
   * Resource ids absent from the table, such as layouts of the mappers in collectDependencies,
   * read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once: putting the same id twice keeps only the last local
    // number, and the case for the earlier number could then never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mywallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mywallet_balance, LAYOUT_ACTIVITYMYWALLETBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // The fragment layouts follow, in the order of their constants from 10 to 40.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_msg, LAYOUT_FRAGMENTCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user, LAYOUT_FRAGMENTEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_user_pager, LAYOUT_FRAGMENTGENERALUSERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mbti, LAYOUT_FRAGMENTMBTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mti_chat, LAYOUT_FRAGMENTMTICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tucao, LAYOUT_FRAGMENTMYTUCAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mywallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mywallet_balance, LAYOUT_FRAGMENTMYWALLETBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_child, LAYOUT_FRAGMENTORDERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sayhello, LAYOUT_FRAGMENTSAYHELLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings, LAYOUT_FRAGMENTSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_type_user, LAYOUT_FRAGMENTTEACHERTYPEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_wallet, LAYOUT_FRAGMENTTEACHERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topics, LAYOUT_FRAGMENTTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topics_detail, LAYOUT_FRAGMENTTOPICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_home, LAYOUT_FRAGMENTUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_me, LAYOUT_FRAGMENTUSERME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_zixun, LAYOUT_FRAGMENTUSERZIXUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_login, LAYOUT_FRAGMENTVERIFYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_well, LAYOUT_FRAGMENTWELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_well_more, LAYOUT_FRAGMENTWELLMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_topic, LAYOUT_FRAGMENTWRITETOPIC);
    // Entries 41 to 52 cover the item, header and view layouts. Each value must equal the constant
    // whose case builds that layout's binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_item, LAYOUT_LAYOUTANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_interest_detail_comment, LAYOUT_LAYOUTINTERESTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_interest_view, LAYOUT_LAYOUTINTERESTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_item, LAYOUT_LAYOUTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_item, LAYOUT_LAYOUTQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sayhi_item, LAYOUT_LAYOUTSAYHIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sticky_headerview2, LAYOUT_LAYOUTSTICKYHEADERVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sticky_headerview2_ren, LAYOUT_LAYOUTSTICKYHEADERVIEW2REN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_will_item, LAYOUT_LAYOUTWILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stickyrv_item_main_feeds, LAYOUT_STICKYRVITEMMAINFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_image, LAYOUT_VIEWADDIMAGE);
    // Adding a layout means adding a constant, an entry here, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup; without all four, one of the lookups will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_show_image, LAYOUT_VIEWSHOWIMAGE);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: called with
   * R.layout.fragment_me, the lookup gives 18, and the LAYOUT_FRAGMENTME case compares the root
   * view's tag with "layout/fragment_me_0"; if they match, it returns a new FragmentMeBindingImpl
   * for that view and component. A layout id missing from this module's table gives null. A known
   * id whose root view has no tag, or the wrong tag, throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so 0 serves as the "not ours" value, and no
    // local constant uses it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. For any other layout the method skips to the final
    // return null without reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. It is compared below with String.equals, so a tag that
      // is not a String with exactly the expected text fails that comparison.
      final Object tag = view.getTag();
      // A missing tag is reported apart from a wrong one. A null tag gives a RuntimeException
      // here, while a non-null mismatch gives an IllegalArgumentException inside the matching
      // case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, ending in _0, and either returns or throws inside its
      // block, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Case 1. The tag is checked against the layout the caller named, not looked up from the
        // view. So a view tagged "layout/activity_chat_0" but passed with R.layout.activity_ad
        // lands here and throws.
        case  LAYOUT_ACTIVITYAD: {
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_mywallet and activity_mywallet_balance are separate cases. Their tags differ
        // only by the _balance part, and equals compares whole strings, so neither tag is accepted
        // by the other case.
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_mywallet_0".equals(tag)) {
            return new ActivityMywalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mywallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLETBALANCE: {
          if ("layout/activity_mywallet_balance_0".equals(tag)) {
            return new ActivityMywalletBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mywallet_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // Last activity case, local number 9. The fragment cases start at the next case with 10.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Each fragment case has the same shape as the activity cases, differing only in tag text,
        // binding class and error message.
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATMSG: {
          if ("layout/fragment_chat_msg_0".equals(tag)) {
            return new FragmentChatMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITUSER: {
          if ("layout/fragment_edit_user_0".equals(tag)) {
            return new FragmentEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALUSERPAGER: {
          if ("layout/fragment_general_user_pager_0".equals(tag)) {
            return new FragmentGeneralUserPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_user_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMBTI: {
          if ("layout/fragment_mbti_0".equals(tag)) {
            return new FragmentMbtiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mbti is invalid. Received: " + tag);
        }
        // fragment_me and fragment_user_me are distinct layouts with distinct tags. The
        // exact-string check keeps one from being bound with the other's binding class.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMTICHAT: {
          if ("layout/fragment_mti_chat_0".equals(tag)) {
            return new FragmentMtiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mti_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTUCAO: {
          if ("layout/fragment_my_tucao_0".equals(tag)) {
            return new FragmentMyTucaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tucao is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWALLET: {
          if ("layout/fragment_mywallet_0".equals(tag)) {
            return new FragmentMywalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mywallet is invalid. Received: " + tag);
        }
        // fragment_mywallet_balance has the same name stem as activity_mywallet_balance but its
        // own resource id, local number and tag, so the two never share a case.
        case  LAYOUT_FRAGMENTMYWALLETBALANCE: {
          if ("layout/fragment_mywallet_balance_0".equals(tag)) {
            return new FragmentMywalletBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mywallet_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCHILD: {
          if ("layout/fragment_order_child_0".equals(tag)) {
            return new FragmentOrderChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new FragmentOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAYHELLO: {
          if ("layout/fragment_sayhello_0".equals(tag)) {
            return new FragmentSayhelloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sayhello is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMSETTINGS: {
          if ("layout/fragment_system_settings_0".equals(tag)) {
            return new FragmentSystemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERTYPEUSER: {
          if ("layout/fragment_teacher_type_user_0".equals(tag)) {
            return new FragmentTeacherTypeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_type_user is invalid. Received: " + tag);
        }
        // fragment_teacher_wallet is number 30. Its tag must match the entry for the same layout
        // in InnerLayoutIdLookup, or getLayoutId and this case would disagree.
        case  LAYOUT_FRAGMENTTEACHERWALLET: {
          if ("layout/fragment_teacher_wallet_0".equals(tag)) {
            return new FragmentTeacherWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICS: {
          if ("layout/fragment_topics_0".equals(tag)) {
            return new FragmentTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICSDETAIL: {
          if ("layout/fragment_topics_detail_0".equals(tag)) {
            return new FragmentTopicsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topics_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAIL: {
          if ("layout/fragment_user_detail_0".equals(tag)) {
            return new FragmentUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERHOME: {
          if ("layout/fragment_user_home_0".equals(tag)) {
            return new FragmentUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERME: {
          if ("layout/fragment_user_me_0".equals(tag)) {
            return new FragmentUserMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERZIXUN: {
          if ("layout/fragment_user_zixun_0".equals(tag)) {
            return new FragmentUserZixunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_zixun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYLOGIN: {
          if ("layout/fragment_verify_login_0".equals(tag)) {
            return new FragmentVerifyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELL: {
          if ("layout/fragment_well_0".equals(tag)) {
            return new FragmentWellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_well is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELLMORE: {
          if ("layout/fragment_well_more_0".equals(tag)) {
            return new FragmentWellMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_well_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRITETOPIC: {
          if ("layout/fragment_write_topic_0".equals(tag)) {
            return new FragmentWriteTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_topic is invalid. Received: " + tag);
        }
        // Case 41 begins the item layouts. They are checked the same way as the screens above.
        case  LAYOUT_LAYOUTANSWERITEM: {
          if ("layout/layout_answer_item_0".equals(tag)) {
            return new LayoutAnswerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERESTDETAILCOMMENT: {
          if ("layout/layout_interest_detail_comment_0".equals(tag)) {
            return new LayoutInterestDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_interest_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERESTVIEW: {
          if ("layout/layout_interest_view_0".equals(tag)) {
            return new LayoutInterestViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_interest_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERITEM: {
          if ("layout/layout_order_item_0".equals(tag)) {
            return new LayoutOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONITEM: {
          if ("layout/layout_question_item_0".equals(tag)) {
            return new LayoutQuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAYHIITEM: {
          if ("layout/layout_sayhi_item_0".equals(tag)) {
            return new LayoutSayhiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sayhi_item is invalid. Received: " + tag);
        }
        // layout_sticky_headerview2 and layout_sticky_headerview2_ren share a prefix. Because
        // equals compares whole strings, "layout/layout_sticky_headerview2_0" never matches the
        // _ren tag, or the reverse.
        case  LAYOUT_LAYOUTSTICKYHEADERVIEW2: {
          if ("layout/layout_sticky_headerview2_0".equals(tag)) {
            return new LayoutStickyHeaderview2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sticky_headerview2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTICKYHEADERVIEW2REN: {
          if ("layout/layout_sticky_headerview2_ren_0".equals(tag)) {
            return new LayoutStickyHeaderview2RenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sticky_headerview2_ren is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWILLITEM: {
          if ("layout/layout_will_item_0".equals(tag)) {
            return new LayoutWillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_will_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKYRVITEMMAINFEEDS: {
          if ("layout/stickyrv_item_main_feeds_0".equals(tag)) {
            return new StickyrvItemMainFeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stickyrv_item_main_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDIMAGE: {
          if ("layout/view_add_image_0".equals(tag)) {
            return new ViewAddImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_image is invalid. Received: " + tag);
        }
        // Last case, 52. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so a positive
        // local number always ends in a return or a throw.
        case  LAYOUT_VIEWSHOWIMAGE: {
          if ("layout/view_show_image_0".equals(tag)) {
            return new ViewShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_show_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every listed case
    // either returns or throws.
    return null;
  }

  /**
   * Handles layouts given as several root views. A null or empty array gives null. For a known
   * layout it only checks that the first view has a tag and throws if it does not. No case here
   * builds a binding, so every input that does not throw also gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same zero rule as in the single-view method: 0 means the layout id is not in this module's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  /**
   * Reverses the tag check: given a root view's tag text, returns the R.layout id it belongs to.
   * Example: "layout/view_show_image_0" gives R.layout.view_show_image. A null tag, an unknown
   * string or a tag from another module gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before InnerLayoutIdLookup is touched, keeps its table from being built for
    // a null query and answers with 0, the same value used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 52-entry map is built
    // on the first non-null lookup, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is mapped to 0
    // before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. For example, 1 gives "click". SparseArray.get
   * returns null for a missing key, so any id other than 0 or 1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is initialised on its first use, here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on every call, so no caller receives a list shared with another
   * call. The capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the androidx baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from com.gallatro.jetpackbaselibrary. Layouts from that module are not in
    // INTERNAL_LAYOUT_ID_LOOKUP, so this mapper returns null for them.
    result.add(new com.gallatro.jetpackbaselibrary.DataBinderMapperImpl());
    // The order is the baseAdapters mapper first, then the library module's mapper.
    return result;
  }

  /**
   * Id-to-name table for binding variables. Keeping it in a nested class means it is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only ids 0 and 1 are named, so convertBrIdToString returns null for every other id,
      // negative ones included.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. It is the reverse of the tag literals in
   * getDataBinder, and its keys must match them character for character, including the _0 suffix.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 52, one per layout. HashMap still grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. So feeding the
      // result of getLayoutId("layout/activity_ad_0") into getDataBinder reaches the activity_ad
      // case, which accepts that same tag.
      sKeys.put("layout/activity_ad_0", com.gallatro.weiwo.R.layout.activity_ad);
      sKeys.put("layout/activity_chat_0", com.gallatro.weiwo.R.layout.activity_chat);
      sKeys.put("layout/activity_login_0", com.gallatro.weiwo.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.gallatro.weiwo.R.layout.activity_main);
      sKeys.put("layout/activity_mywallet_0", com.gallatro.weiwo.R.layout.activity_mywallet);
      sKeys.put("layout/activity_mywallet_balance_0", com.gallatro.weiwo.R.layout.activity_mywallet_balance);
      sKeys.put("layout/activity_order_list_0", com.gallatro.weiwo.R.layout.activity_order_list);
      sKeys.put("layout/activity_register_0", com.gallatro.weiwo.R.layout.activity_register);
      sKeys.put("layout/activity_welcome_0", com.gallatro.weiwo.R.layout.activity_welcome);
      // Fragment tags follow, in the same order as the constants 10 to 40.
      sKeys.put("layout/fragment_chat_0", com.gallatro.weiwo.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_msg_0", com.gallatro.weiwo.R.layout.fragment_chat_msg);
      sKeys.put("layout/fragment_edit_user_0", com.gallatro.weiwo.R.layout.fragment_edit_user);
      sKeys.put("layout/fragment_feedback_0", com.gallatro.weiwo.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_general_user_pager_0", com.gallatro.weiwo.R.layout.fragment_general_user_pager);
      sKeys.put("layout/fragment_intro_0", com.gallatro.weiwo.R.layout.fragment_intro);
      sKeys.put("layout/fragment_main_0", com.gallatro.weiwo.R.layout.fragment_main);
      sKeys.put("layout/fragment_mbti_0", com.gallatro.weiwo.R.layout.fragment_mbti);
      sKeys.put("layout/fragment_me_0", com.gallatro.weiwo.R.layout.fragment_me);
      sKeys.put("layout/fragment_mti_chat_0", com.gallatro.weiwo.R.layout.fragment_mti_chat);
      sKeys.put("layout/fragment_my_tucao_0", com.gallatro.weiwo.R.layout.fragment_my_tucao);
      sKeys.put("layout/fragment_mywallet_0", com.gallatro.weiwo.R.layout.fragment_mywallet);
      sKeys.put("layout/fragment_mywallet_balance_0", com.gallatro.weiwo.R.layout.fragment_mywallet_balance);
      sKeys.put("layout/fragment_order_child_0", com.gallatro.weiwo.R.layout.fragment_order_child);
      sKeys.put("layout/fragment_order_detail_0", com.gallatro.weiwo.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_register_0", com.gallatro.weiwo.R.layout.fragment_register);
      sKeys.put("layout/fragment_sayhello_0", com.gallatro.weiwo.R.layout.fragment_sayhello);
      sKeys.put("layout/fragment_setting_0", com.gallatro.weiwo.R.layout.fragment_setting);
      sKeys.put("layout/fragment_system_settings_0", com.gallatro.weiwo.R.layout.fragment_system_settings);
      sKeys.put("layout/fragment_teacher_type_user_0", com.gallatro.weiwo.R.layout.fragment_teacher_type_user);
      sKeys.put("layout/fragment_teacher_wallet_0", com.gallatro.weiwo.R.layout.fragment_teacher_wallet);
      sKeys.put("layout/fragment_topics_0", com.gallatro.weiwo.R.layout.fragment_topics);
      sKeys.put("layout/fragment_topics_detail_0", com.gallatro.weiwo.R.layout.fragment_topics_detail);
      sKeys.put("layout/fragment_user_detail_0", com.gallatro.weiwo.R.layout.fragment_user_detail);
      sKeys.put("layout/fragment_user_home_0", com.gallatro.weiwo.R.layout.fragment_user_home);
      sKeys.put("layout/fragment_user_me_0", com.gallatro.weiwo.R.layout.fragment_user_me);
      sKeys.put("layout/fragment_user_zixun_0", com.gallatro.weiwo.R.layout.fragment_user_zixun);
      sKeys.put("layout/fragment_verify_login_0", com.gallatro.weiwo.R.layout.fragment_verify_login);
      sKeys.put("layout/fragment_well_0", com.gallatro.weiwo.R.layout.fragment_well);
      sKeys.put("layout/fragment_well_more_0", com.gallatro.weiwo.R.layout.fragment_well_more);
      sKeys.put("layout/fragment_write_topic_0", com.gallatro.weiwo.R.layout.fragment_write_topic);
      // Item, header and view tags fill the remaining twelve entries, matching local numbers 41 to
      // 52.
      sKeys.put("layout/layout_answer_item_0", com.gallatro.weiwo.R.layout.layout_answer_item);
      sKeys.put("layout/layout_interest_detail_comment_0", com.gallatro.weiwo.R.layout.layout_interest_detail_comment);
      sKeys.put("layout/layout_interest_view_0", com.gallatro.weiwo.R.layout.layout_interest_view);
      sKeys.put("layout/layout_order_item_0", com.gallatro.weiwo.R.layout.layout_order_item);
      sKeys.put("layout/layout_question_item_0", com.gallatro.weiwo.R.layout.layout_question_item);
      sKeys.put("layout/layout_sayhi_item_0", com.gallatro.weiwo.R.layout.layout_sayhi_item);
      sKeys.put("layout/layout_sticky_headerview2_0", com.gallatro.weiwo.R.layout.layout_sticky_headerview2);
      sKeys.put("layout/layout_sticky_headerview2_ren_0", com.gallatro.weiwo.R.layout.layout_sticky_headerview2_ren);
      sKeys.put("layout/layout_will_item_0", com.gallatro.weiwo.R.layout.layout_will_item);
      sKeys.put("layout/stickyrv_item_main_feeds_0", com.gallatro.weiwo.R.layout.stickyrv_item_main_feeds);
      sKeys.put("layout/view_add_image_0", com.gallatro.weiwo.R.layout.view_add_image);
      // HashMap.put replaces any earlier value for a repeated key, so a duplicated tag would leave
      // one layout unreachable through getLayoutId. Every tag must stay unique.
      sKeys.put("layout/view_show_image_0", com.gallatro.weiwo.R.layout.view_show_image);
    }
  }
}
