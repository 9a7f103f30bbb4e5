/*
 * Maps Android layout resource ids and view tags to the binding objects for 104 layouts. A static
 * table turns each layout resource id into an internal id from 1 to 104. The single-view
 * getDataBinder checks the view's tag and picks one of three helper methods by blocks of fifty
 * internal ids. The chosen helper compares the tag with the layout's expected string before it
 * constructs the binding. getLayoutId works the other way, from a tag string to a layout resource
 * id, and each table is filled once in a static initializer and only read after that.
 */
package com.lorvera.phantom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvera.phantom.databinding.ActivityChatBindingImpl;
import com.lorvera.phantom.databinding.ActivityEditProfileBindingImpl;
import com.lorvera.phantom.databinding.ActivityEmailAddressVerifyBindingImpl;
import com.lorvera.phantom.databinding.ActivityFollowerListBindingImpl;
import com.lorvera.phantom.databinding.ActivityFollowingListBindingImpl;
import com.lorvera.phantom.databinding.ActivityFullImageBindingImpl;
import com.lorvera.phantom.databinding.ActivityHomeBindingImpl;
import com.lorvera.phantom.databinding.ActivityLanguageSettingBindingImpl;
import com.lorvera.phantom.databinding.ActivityLocationPermissionBindingImpl;
import com.lorvera.phantom.databinding.ActivityLoginPhoneBindingImpl;
import com.lorvera.phantom.databinding.ActivityNewPostBindingImpl;
import com.lorvera.phantom.databinding.ActivityNotificationSettingBindingImpl;
import com.lorvera.phantom.databinding.ActivityOtpConfirmBindingImpl;
import com.lorvera.phantom.databinding.ActivityPostDetailsBindingImpl;
import com.lorvera.phantom.databinding.ActivityProfileNewBindingImpl;
import com.lorvera.phantom.databinding.ActivitySearchBindingImpl;
import com.lorvera.phantom.databinding.ActivitySettingBindingImpl;
import com.lorvera.phantom.databinding.ActivitySignUpOneBindingImpl;
import com.lorvera.phantom.databinding.ActivitySignUpThreeBindingImpl;
import com.lorvera.phantom.databinding.ActivitySignUpTwoBindingImpl;
import com.lorvera.phantom.databinding.ActivitySplashBindingImpl;
import com.lorvera.phantom.databinding.ActivityTelephoneVerifyBindingImpl;
import com.lorvera.phantom.databinding.ActivityUnblockBindingImpl;
import com.lorvera.phantom.databinding.ActivityWelcomeOfferBindingImpl;
import com.lorvera.phantom.databinding.BottomDiscoverProfileBindingImpl;
import com.lorvera.phantom.databinding.BottomKissListBindingImpl;
import com.lorvera.phantom.databinding.BottomNotificationCopyBindingImpl;
import com.lorvera.phantom.databinding.BottomSearchTabBindingImpl;
import com.lorvera.phantom.databinding.CarDetailLayoutBindingImpl;
import com.lorvera.phantom.databinding.ChatKissBottomBindingImpl;
import com.lorvera.phantom.databinding.ChatUserBottomBindingImpl;
import com.lorvera.phantom.databinding.ChoosePhotoDialogBindingImpl;
import com.lorvera.phantom.databinding.CountryCodeDropdownItemBindingImpl;
import com.lorvera.phantom.databinding.CustomToastNotificationBindingImpl;
import com.lorvera.phantom.databinding.CustomUserListPopupBindingImpl;
import com.lorvera.phantom.databinding.DialogBugReportBindingImpl;
import com.lorvera.phantom.databinding.DialogRateAppBindingImpl;
import com.lorvera.phantom.databinding.DialogStar1BindingImpl;
import com.lorvera.phantom.databinding.DialogStarBindingImpl;
import com.lorvera.phantom.databinding.FilterChaineListItemBindingImpl;
import com.lorvera.phantom.databinding.FragmentChatListBindingImpl;
import com.lorvera.phantom.databinding.FragmentHomeBindingImpl;
import com.lorvera.phantom.databinding.FragmentImageHolderBindingImpl;
import com.lorvera.phantom.databinding.FragmentImageZoomHolderBindingImpl;
import com.lorvera.phantom.databinding.FragmentNotificationBindingImpl;
import com.lorvera.phantom.databinding.FragmentRadarBindingImpl;
import com.lorvera.phantom.databinding.HomeHiddenProfileSheetBindingImpl;
import com.lorvera.phantom.databinding.HomeLanguageListBindingImpl;
import com.lorvera.phantom.databinding.HomePostSortListNewBindingImpl;
import com.lorvera.phantom.databinding.LayoutNewPostFilterBindingImpl;
import com.lorvera.phantom.databinding.LayoutRecyclerAddSignupBindingImpl;
import com.lorvera.phantom.databinding.LikeBarBindingImpl;
import com.lorvera.phantom.databinding.PostModifySettingsBindingImpl;
import com.lorvera.phantom.databinding.PremiumPopupSliderLayoutBindingImpl;
import com.lorvera.phantom.databinding.ProgresBarAllBindingImpl;
import com.lorvera.phantom.databinding.RowAddPictureBindingImpl;
import com.lorvera.phantom.databinding.RowBottomListBindingImpl;
import com.lorvera.phantom.databinding.RowChatDateBindingImpl;
import com.lorvera.phantom.databinding.RowChatLeftBindingImpl;
import com.lorvera.phantom.databinding.RowChatRightBindingImpl;
import com.lorvera.phantom.databinding.RowCommentBindingImpl;
import com.lorvera.phantom.databinding.RowCommentRightBindingImpl;
import com.lorvera.phantom.databinding.RowContactBindingImpl;
import com.lorvera.phantom.databinding.RowContactYoursBindingImpl;
import com.lorvera.phantom.databinding.RowFollowingFollowerBindingImpl;
import com.lorvera.phantom.databinding.RowGalleryBindingImpl;
import com.lorvera.phantom.databinding.RowGalleryShimmerBindingImpl;
import com.lorvera.phantom.databinding.RowHomeBindingImpl;
import com.lorvera.phantom.databinding.RowHomeNewBindingImpl;
import com.lorvera.phantom.databinding.RowHomePremiumNewBindingImpl;
import com.lorvera.phantom.databinding.RowHomeShimmerBindingImpl;
import com.lorvera.phantom.databinding.RowImageListBindingImpl;
import com.lorvera.phantom.databinding.RowLanguageBindingImpl;
import com.lorvera.phantom.databinding.RowMessageSwipeBindingImpl;
import com.lorvera.phantom.databinding.RowMessageSwipeShimmerBindingImpl;
import com.lorvera.phantom.databinding.RowNewHomeBindingImpl;
import com.lorvera.phantom.databinding.RowNewUserShimmerBindingImpl;
import com.lorvera.phantom.databinding.RowNewUsersBindingImpl;
import com.lorvera.phantom.databinding.RowNotificationBindingImpl;
import com.lorvera.phantom.databinding.RowNotificationDateBindingImpl;
import com.lorvera.phantom.databinding.RowNotificationShimmerBindingImpl;
import com.lorvera.phantom.databinding.RowPostDetailsBindingImpl;
import com.lorvera.phantom.databinding.RowSearchPostBindingImpl;
import com.lorvera.phantom.databinding.RowSignupBindingImpl;
import com.lorvera.phantom.databinding.RowTChatBindingImpl;
import com.lorvera.phantom.databinding.RowTopTagsBindingImpl;
import com.lorvera.phantom.databinding.RowTypeOfDateBindingImpl;
import com.lorvera.phantom.databinding.RowUnblockSwipeBindingImpl;
import com.lorvera.phantom.databinding.RowUserListPopupBindingImpl;
import com.lorvera.phantom.databinding.RowUserOnlineTypingBindingImpl;
import com.lorvera.phantom.databinding.SearchFragmentBindingImpl;
import com.lorvera.phantom.databinding.SearchHomeFragmentBindingImpl;
import com.lorvera.phantom.databinding.SearchPostFragmentBindingImpl;
import com.lorvera.phantom.databinding.ToolbarBindingImpl;
import com.lorvera.phantom.databinding.ToolbarBottomShadowBindingImpl;
import com.lorvera.phantom.databinding.ToolbarBottomShadowWithbackBindingImpl;
import com.lorvera.phantom.databinding.ToolbarCancelSaveBindingImpl;
import com.lorvera.phantom.databinding.ToolbarChatBottomShadowBindingImpl;
import com.lorvera.phantom.databinding.ToolbarDialogBindingImpl;
import com.lorvera.phantom.databinding.ToolbarFragmentTitleBindingImpl;
import com.lorvera.phantom.databinding.ToolbarFragmentTitleShadowBindingImpl;
import com.lorvera.phantom.databinding.ToolbarGradiantBackBindingImpl;
import com.lorvera.phantom.databinding.ToolbarMainBindingImpl;
import com.lorvera.phantom.databinding.ToolbarQuickRegisterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override below answers one question the androidx data binding runtime asks of a
 * DataBinderMapper: which binding wraps a given view, which layout a tag string names, which name
 * belongs to a small integer id, and which further mappers to consult. The class holds no instance
 * fields, and every method reads only the static tables. Separate instances therefore answer every
 * question the same way, and no call depends on an earlier one having been made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are internal ids, not resource ids. They run from 1 to 104 without gaps, one per layout,
   * in ascending order of the layout file name. Zero is never used, because the lookup table
   * reports a missing key as zero. A real internal id has to stay positive so that the
   * known-layout check in getDataBinder accepts it.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  /**
   * Values must stay unique. The static table maps resource ids onto them and a helper switch
   * needs exactly one case per value. Two layouts sharing a number inside one block would produce
   * duplicate case labels in the same switch, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYEMAILADDRESSVERIFY = 3;

  private static final int LAYOUT_ACTIVITYFOLLOWERLIST = 4;

  private static final int LAYOUT_ACTIVITYFOLLOWINGLIST = 5;

  private static final int LAYOUT_ACTIVITYFULLIMAGE = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTING = 8;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 9;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 10;

  private static final int LAYOUT_ACTIVITYNEWPOST = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 12;

  private static final int LAYOUT_ACTIVITYOTPCONFIRM = 13;

  private static final int LAYOUT_ACTIVITYPOSTDETAILS = 14;

  private static final int LAYOUT_ACTIVITYPROFILENEW = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSIGNUPONE = 18;

  private static final int LAYOUT_ACTIVITYSIGNUPTHREE = 19;

  private static final int LAYOUT_ACTIVITYSIGNUPTWO = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTELEPHONEVERIFY = 22;

  private static final int LAYOUT_ACTIVITYUNBLOCK = 23;

  private static final int LAYOUT_ACTIVITYWELCOMEOFFER = 24;

  /**
   * The names leave the activity group here, but the numbering simply continues. The blocks of
   * fifty cut across these name groups, so the helper that serves a layout is set by its number
   * and not by what kind of layout it is.
   */
  private static final int LAYOUT_BOTTOMDISCOVERPROFILE = 25;

  private static final int LAYOUT_BOTTOMKISSLIST = 26;

  private static final int LAYOUT_BOTTOMNOTIFICATIONCOPY = 27;

  private static final int LAYOUT_BOTTOMSEARCHTAB = 28;

  private static final int LAYOUT_CARDETAILLAYOUT = 29;

  private static final int LAYOUT_CHATKISSBOTTOM = 30;

  private static final int LAYOUT_CHATUSERBOTTOM = 31;

  private static final int LAYOUT_CHOOSEPHOTODIALOG = 32;

  private static final int LAYOUT_COUNTRYCODEDROPDOWNITEM = 33;

  private static final int LAYOUT_CUSTOMTOASTNOTIFICATION = 34;

  private static final int LAYOUT_CUSTOMUSERLISTPOPUP = 35;

  private static final int LAYOUT_DIALOGBUGREPORT = 36;

  private static final int LAYOUT_DIALOGRATEAPP = 37;

  /**
   * dialog_star and dialog_star1 are separate layouts with separate internal ids, tag strings and
   * binding classes. The plain name sorts first, so it takes the lower number, 38, and
   * dialog_star1 takes 39.
   */
  private static final int LAYOUT_DIALOGSTAR = 38;

  private static final int LAYOUT_DIALOGSTAR1 = 39;

  private static final int LAYOUT_FILTERCHAINELISTITEM = 40;

  private static final int LAYOUT_FRAGMENTCHATLIST = 41;

  private static final int LAYOUT_FRAGMENTHOME = 42;

  private static final int LAYOUT_FRAGMENTIMAGEHOLDER = 43;

  private static final int LAYOUT_FRAGMENTIMAGEZOOMHOLDER = 44;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 45;

  private static final int LAYOUT_FRAGMENTRADAR = 46;

  private static final int LAYOUT_HOMEHIDDENPROFILESHEET = 47;

  private static final int LAYOUT_HOMELANGUAGELIST = 48;

  private static final int LAYOUT_HOMEPOSTSORTLISTNEW = 49;

  /**
   * Fifty is the last id of the first block, because (50 - 1) / 50 = 0. This layout is therefore
   * built by internalGetViewDataBinding0, and its case has to stay in that helper's switch.
   */
  private static final int LAYOUT_LAYOUTNEWPOSTFILTER = 50;

  /**
   * Fifty-one opens the second block: (51 - 1) / 50 = 1, so this layout and every id up to 100 are
   * built by internalGetViewDataBinding1. A case moved into another helper could never be reached,
   * because getDataBinder chooses the helper from the number alone.
   */
  private static final int LAYOUT_LAYOUTRECYCLERADDSIGNUP = 51;

  private static final int LAYOUT_LIKEBAR = 52;

  private static final int LAYOUT_POSTMODIFYSETTINGS = 53;

  private static final int LAYOUT_PREMIUMPOPUPSLIDERLAYOUT = 54;

  private static final int LAYOUT_PROGRESBARALL = 55;

  private static final int LAYOUT_ROWADDPICTURE = 56;

  private static final int LAYOUT_ROWBOTTOMLIST = 57;

  private static final int LAYOUT_ROWCHATDATE = 58;

  private static final int LAYOUT_ROWCHATLEFT = 59;

  private static final int LAYOUT_ROWCHATRIGHT = 60;

  private static final int LAYOUT_ROWCOMMENT = 61;

  private static final int LAYOUT_ROWCOMMENTRIGHT = 62;

  private static final int LAYOUT_ROWCONTACT = 63;

  private static final int LAYOUT_ROWCONTACTYOURS = 64;

  private static final int LAYOUT_ROWFOLLOWINGFOLLOWER = 65;

  private static final int LAYOUT_ROWGALLERY = 66;

  private static final int LAYOUT_ROWGALLERYSHIMMER = 67;

  private static final int LAYOUT_ROWHOME = 68;

  private static final int LAYOUT_ROWHOMENEW = 69;

  private static final int LAYOUT_ROWHOMEPREMIUMNEW = 70;

  private static final int LAYOUT_ROWHOMESHIMMER = 71;

  private static final int LAYOUT_ROWIMAGELIST = 72;

  private static final int LAYOUT_ROWLANGUAGE = 73;

  private static final int LAYOUT_ROWMESSAGESWIPE = 74;

  private static final int LAYOUT_ROWMESSAGESWIPESHIMMER = 75;

  private static final int LAYOUT_ROWNEWHOME = 76;

  /**
   * row_new_user_shimmer sorts before row_new_users because the underscore comes before the letter
   * s in character order. The shimmer row therefore gets 77 and the users row gets 78.
   */
  private static final int LAYOUT_ROWNEWUSERSHIMMER = 77;

  private static final int LAYOUT_ROWNEWUSERS = 78;

  private static final int LAYOUT_ROWNOTIFICATION = 79;

  private static final int LAYOUT_ROWNOTIFICATIONDATE = 80;

  private static final int LAYOUT_ROWNOTIFICATIONSHIMMER = 81;

  private static final int LAYOUT_ROWPOSTDETAILS = 82;

  private static final int LAYOUT_ROWSEARCHPOST = 83;

  private static final int LAYOUT_ROWSIGNUP = 84;

  private static final int LAYOUT_ROWTCHAT = 85;

  private static final int LAYOUT_ROWTOPTAGS = 86;

  private static final int LAYOUT_ROWTYPEOFDATE = 87;

  private static final int LAYOUT_ROWUNBLOCKSWIPE = 88;

  private static final int LAYOUT_ROWUSERLISTPOPUP = 89;

  private static final int LAYOUT_ROWUSERONLINETYPING = 90;

  private static final int LAYOUT_SEARCHFRAGMENT = 91;

  private static final int LAYOUT_SEARCHHOMEFRAGMENT = 92;

  private static final int LAYOUT_SEARCHPOSTFRAGMENT = 93;

  private static final int LAYOUT_TOOLBAR = 94;

  private static final int LAYOUT_TOOLBARBOTTOMSHADOW = 95;

  private static final int LAYOUT_TOOLBARBOTTOMSHADOWWITHBACK = 96;

  private static final int LAYOUT_TOOLBARCANCELSAVE = 97;

  private static final int LAYOUT_TOOLBARCHATBOTTOMSHADOW = 98;

  private static final int LAYOUT_TOOLBARDIALOG = 99;

  /**
   * One hundred is the last id served by the second helper, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_TOOLBARFRAGMENTTITLE = 100;

  /**
   * 101 starts the third block: (101 - 1) / 50 = 2, so this id and the three after it go to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_TOOLBARFRAGMENTTITLESHADOW = 101;

  private static final int LAYOUT_TOOLBARGRADIANTBACK = 102;

  private static final int LAYOUT_TOOLBARMAIN = 103;

  /**
   * 104 is the highest internal id and equals the number of layouts, matching the capacity given
   * to both lookup tables. An id from 151 upward would give a block index of 3. getDataBinder has
   * no case for that index, so such a layout would get null without any exception.
   */
  private static final int LAYOUT_TOOLBARQUICKREGISTER = 104;

  /**
   * Keys are layout resource ids from R.layout and values are the internal ids above.
   * SparseIntArray.get returns 0 for a key it does not hold, and no internal id is 0, so a zero
   * result means the layout is not handled by this mapper. The capacity of 104 equals the number
   * of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // Runs once when the class is initialized, before any method can read the table, so
    // getDataBinder never sees a partly filled table. Each layout resource id is put exactly once.
    // A second put with the same key would replace the earlier value, leaving one internal id
    // without a reachable case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_address_verify, LAYOUT_ACTIVITYEMAILADDRESSVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follower_list, LAYOUT_ACTIVITYFOLLOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_following_list, LAYOUT_ACTIVITYFOLLOWINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image, LAYOUT_ACTIVITYFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_setting, LAYOUT_ACTIVITYLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_permission, LAYOUT_ACTIVITYLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_confirm, LAYOUT_ACTIVITYOTPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_details, LAYOUT_ACTIVITYPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_new, LAYOUT_ACTIVITYPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_one, LAYOUT_ACTIVITYSIGNUPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_three, LAYOUT_ACTIVITYSIGNUPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_two, LAYOUT_ACTIVITYSIGNUPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_telephone_verify, LAYOUT_ACTIVITYTELEPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unblock, LAYOUT_ACTIVITYUNBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_offer, LAYOUT_ACTIVITYWELCOMEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_discover_profile, LAYOUT_BOTTOMDISCOVERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_kiss_list, LAYOUT_BOTTOMKISSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_notification_copy, LAYOUT_BOTTOMNOTIFICATIONCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_search_tab, LAYOUT_BOTTOMSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_detail_layout, LAYOUT_CARDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_kiss_bottom, LAYOUT_CHATKISSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_user_bottom, LAYOUT_CHATUSERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_photo_dialog, LAYOUT_CHOOSEPHOTODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_dropdown_item, LAYOUT_COUNTRYCODEDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_notification, LAYOUT_CUSTOMTOASTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_user_list_popup, LAYOUT_CUSTOMUSERLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bug_report, LAYOUT_DIALOGBUGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_star, LAYOUT_DIALOGSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_star1, LAYOUT_DIALOGSTAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_chaine_list_item, LAYOUT_FILTERCHAINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_holder, LAYOUT_FRAGMENTIMAGEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_zoom_holder, LAYOUT_FRAGMENTIMAGEZOOMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radar, LAYOUT_FRAGMENTRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hidden_profile_sheet, LAYOUT_HOMEHIDDENPROFILESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_language_list, LAYOUT_HOMELANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_post_sort_list_new, LAYOUT_HOMEPOSTSORTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_post_filter, LAYOUT_LAYOUTNEWPOSTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_add_signup, LAYOUT_LAYOUTRECYCLERADDSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_bar, LAYOUT_LIKEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_modify_settings, LAYOUT_POSTMODIFYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_popup_slider_layout, LAYOUT_PREMIUMPOPUPSLIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progres_bar_all, LAYOUT_PROGRESBARALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_add_picture, LAYOUT_ROWADDPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bottom_list, LAYOUT_ROWBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_date, LAYOUT_ROWCHATDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_left, LAYOUT_ROWCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chat_right, LAYOUT_ROWCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_comment, LAYOUT_ROWCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_comment_right, LAYOUT_ROWCOMMENTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contact, LAYOUT_ROWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contact_yours, LAYOUT_ROWCONTACTYOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_following_follower, LAYOUT_ROWFOLLOWINGFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery, LAYOUT_ROWGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_shimmer, LAYOUT_ROWGALLERYSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home, LAYOUT_ROWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_new, LAYOUT_ROWHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_premium_new, LAYOUT_ROWHOMEPREMIUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_shimmer, LAYOUT_ROWHOMESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_list, LAYOUT_ROWIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_language, LAYOUT_ROWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_message_swipe, LAYOUT_ROWMESSAGESWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_message_swipe_shimmer, LAYOUT_ROWMESSAGESWIPESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_home, LAYOUT_ROWNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_user_shimmer, LAYOUT_ROWNEWUSERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_users, LAYOUT_ROWNEWUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification_date, LAYOUT_ROWNOTIFICATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification_shimmer, LAYOUT_ROWNOTIFICATIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_post_details, LAYOUT_ROWPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_post, LAYOUT_ROWSEARCHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_signup, LAYOUT_ROWSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_t_chat, LAYOUT_ROWTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_top_tags, LAYOUT_ROWTOPTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_type_of_date, LAYOUT_ROWTYPEOFDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_unblock_swipe, LAYOUT_ROWUNBLOCKSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_list_popup, LAYOUT_ROWUSERLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_user_online_typing, LAYOUT_ROWUSERONLINETYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_home_fragment, LAYOUT_SEARCHHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_post_fragment, LAYOUT_SEARCHPOSTFRAGMENT);
    // The bare toolbar name sorts before every toolbar_ variant, so it takes 94, and its ten
    // longer relatives follow in name order up to 104.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_bottom_shadow, LAYOUT_TOOLBARBOTTOMSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_bottom_shadow_withback, LAYOUT_TOOLBARBOTTOMSHADOWWITHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_cancel_save, LAYOUT_TOOLBARCANCELSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_chat_bottom_shadow, LAYOUT_TOOLBARCHATBOTTOMSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_dialog, LAYOUT_TOOLBARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_fragment_title, LAYOUT_TOOLBARFRAGMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_fragment_title_shadow, LAYOUT_TOOLBARFRAGMENTTITLESHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_gradiant_back, LAYOUT_TOOLBARGRADIANTBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    // This is the last of 104 puts, one for each constant above. A layout that has a constant and
    // a helper case but no put here would still get null from getDataBinder, because its resource
    // id would look up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_quick_register, LAYOUT_TOOLBARQUICKREGISTER);
  }

  /**
   * Builds the binding for one inflated root view. It looks up the internal id, insists on a tag,
   * picks a helper by block and lets that helper check the tag and construct the binding. It
   * returns null for layouts this table does not know, so a caller can try another mapper. It
   * throws when the layout is known but the view's tag is missing or names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id, including 0 or a negative value, yields 0 here, because
    // SparseIntArray returns 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are internal ids, so this test is the known-layout check. Every other
    // value skips straight to the null return without reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts are never
      // required to carry a tag. It is kept as an Object because the helpers compare it with
      // equals against the expected string, and that comparison works for a tag of any type.
      final Object tag = view.getTag();
      // A known layout with an untagged root view cannot be checked. The method fails at once with
      // a RuntimeException instead of returning null, because a null result would be read as
      // "layout not handled here" and hide the problem.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids, starting at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: R.layout.row_home maps to 68, and (68 - 1) / 50 = 1, so case 1 runs
      // internalGetViewDataBinding1. Internal id 104 gives 103 / 50 = 2, and id 1 gives 0. Since
      // internal ids stop at 104 and are positive here, methodIndex is only ever 0, 1 or 2, and
      // each of those values has a case below.
      switch(methodIndex) {
        // Internal ids 1 through 50; that helper's own switch then picks the layout and checks the
        // tag.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 through 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 101 through 104. This block is partly filled, so its helper has four cases
        // rather than fifty.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids missing from the table, and for any block index without a case. The
    // caller gets null and no exception, which marks the layout as not handled here.
    return null;
  }

  /**
   * Builds bindings for internal ids 1 to 50. A case accepts the view only when its tag equals the
   * exact "layout/<name>_0" string of that layout, and then constructs the binding class from the
   * given component and root view. A tag that is present but different throws
   * IllegalArgumentException, naming the layout and quoting the tag received. The caller has
   * already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id passed down from getDataBinder. Every label here is one of the
    // constants 1 to 50, so the static table and these labels must agree for a layout to be
    // reachable.
    switch(internalId) {
      // Each case follows the same three steps: match the tag, construct on a match, throw on a
      // mismatch. No case falls through to the next, because every branch either returns or
      // throws.
      case  LAYOUT_ACTIVITYCHAT: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, simply fails the match and reaches the throw instead of raising a
        // ClassCastException.
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        // The view's tag names something other than activity_chat, so no binding is built over it.
        // The message appends the received tag through string concatenation, which uses its
        // toString.
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILADDRESSVERIFY: {
        if ("layout/activity_email_address_verify_0".equals(tag)) {
          return new ActivityEmailAddressVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_address_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWERLIST: {
        if ("layout/activity_follower_list_0".equals(tag)) {
          return new ActivityFollowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follower_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWINGLIST: {
        if ("layout/activity_following_list_0".equals(tag)) {
          return new ActivityFollowingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_following_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLIMAGE: {
        if ("layout/activity_full_image_0".equals(tag)) {
          return new ActivityFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_image is invalid. Received: " + tag);
      }
      // The same pattern for activity_home, internal id 7, which falls in the first block because
      // (7 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGESETTING: {
        if ("layout/activity_language_setting_0".equals(tag)) {
          return new ActivityLanguageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONPERMISSION: {
        if ("layout/activity_location_permission_0".equals(tag)) {
          return new ActivityLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPOST: {
        if ("layout/activity_new_post_0".equals(tag)) {
          return new ActivityNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          return new ActivityNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPCONFIRM: {
        if ("layout/activity_otp_confirm_0".equals(tag)) {
          return new ActivityOtpConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAILS: {
        if ("layout/activity_post_details_0".equals(tag)) {
          return new ActivityPostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILENEW: {
        if ("layout/activity_profile_new_0".equals(tag)) {
          return new ActivityProfileNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // The three sign-up layouts are numbered in name order, one, three, two, so ids 18, 19 and
      // 20 do not follow the words' numeric order. Each case still pairs its own tag with its own
      // binding class, so the numbering has no effect on which binding a view gets.
      case  LAYOUT_ACTIVITYSIGNUPONE: {
        if ("layout/activity_sign_up_one_0".equals(tag)) {
          return new ActivitySignUpOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPTHREE: {
        if ("layout/activity_sign_up_three_0".equals(tag)) {
          return new ActivitySignUpThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPTWO: {
        if ("layout/activity_sign_up_two_0".equals(tag)) {
          return new ActivitySignUpTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTELEPHONEVERIFY: {
        if ("layout/activity_telephone_verify_0".equals(tag)) {
          return new ActivityTelephoneVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_telephone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNBLOCK: {
        if ("layout/activity_unblock_0".equals(tag)) {
          return new ActivityUnblockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unblock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOMEOFFER: {
        if ("layout/activity_welcome_offer_0".equals(tag)) {
          return new ActivityWelcomeOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDISCOVERPROFILE: {
        if ("layout/bottom_discover_profile_0".equals(tag)) {
          return new BottomDiscoverProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_discover_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMKISSLIST: {
        if ("layout/bottom_kiss_list_0".equals(tag)) {
          return new BottomKissListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_kiss_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMNOTIFICATIONCOPY: {
        if ("layout/bottom_notification_copy_0".equals(tag)) {
          return new BottomNotificationCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_notification_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSEARCHTAB: {
        if ("layout/bottom_search_tab_0".equals(tag)) {
          return new BottomSearchTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_search_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDETAILLAYOUT: {
        if ("layout/car_detail_layout_0".equals(tag)) {
          return new CarDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for car_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATKISSBOTTOM: {
        if ("layout/chat_kiss_bottom_0".equals(tag)) {
          return new ChatKissBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_kiss_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATUSERBOTTOM: {
        if ("layout/chat_user_bottom_0".equals(tag)) {
          return new ChatUserBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_user_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEPHOTODIALOG: {
        if ("layout/choose_photo_dialog_0".equals(tag)) {
          return new ChoosePhotoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_photo_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYCODEDROPDOWNITEM: {
        if ("layout/country_code_dropdown_item_0".equals(tag)) {
          return new CountryCodeDropdownItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_code_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOASTNOTIFICATION: {
        if ("layout/custom_toast_notification_0".equals(tag)) {
          return new CustomToastNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toast_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMUSERLISTPOPUP: {
        if ("layout/custom_user_list_popup_0".equals(tag)) {
          return new CustomUserListPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_user_list_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUGREPORT: {
        if ("layout/dialog_bug_report_0".equals(tag)) {
          return new DialogBugReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bug_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEAPP: {
        if ("layout/dialog_rate_app_0".equals(tag)) {
          return new DialogRateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
      }
      // dialog_star accepts only its own tag. A view tagged for dialog_star1 reaches the throw
      // here, and the reverse holds in the next case, so neither binding can be built over the
      // other layout's view.
      case  LAYOUT_DIALOGSTAR: {
        if ("layout/dialog_star_0".equals(tag)) {
          return new DialogStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_star is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTAR1: {
        if ("layout/dialog_star1_0".equals(tag)) {
          return new DialogStar1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_star1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERCHAINELISTITEM: {
        if ("layout/filter_chaine_list_item_0".equals(tag)) {
          return new FilterChaineListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_chaine_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEHOLDER: {
        if ("layout/fragment_image_holder_0".equals(tag)) {
          return new FragmentImageHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEZOOMHOLDER: {
        if ("layout/fragment_image_zoom_holder_0".equals(tag)) {
          return new FragmentImageZoomHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_zoom_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRADAR: {
        if ("layout/fragment_radar_0".equals(tag)) {
          return new FragmentRadarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHIDDENPROFILESHEET: {
        if ("layout/home_hidden_profile_sheet_0".equals(tag)) {
          return new HomeHiddenProfileSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hidden_profile_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELANGUAGELIST: {
        if ("layout/home_language_list_0".equals(tag)) {
          return new HomeLanguageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_language_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPOSTSORTLISTNEW: {
        if ("layout/home_post_sort_list_new_0".equals(tag)) {
          return new HomePostSortListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_post_sort_list_new is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case of this helper; id 51 belongs to the next helper's switch.
      case  LAYOUT_LAYOUTNEWPOSTFILTER: {
        if ("layout/layout_new_post_filter_0".equals(tag)) {
          return new LayoutNewPostFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_post_filter is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case here. From getDataBinder every id from 1 to 50 has a
    // case, so that caller never receives null from this point.
    return null;
  }

  /**
   * Uses the same tag check and construction as the first helper, for internal ids 51 to 100, from
   * layout_recycler_add_signup through toolbar_fragment_title. It relies on getDataBinder having
   * already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id of this block, since (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTRECYCLERADDSIGNUP: {
        if ("layout/layout_recycler_add_signup_0".equals(tag)) {
          return new LayoutRecyclerAddSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_add_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_LIKEBAR: {
        if ("layout/like_bar_0".equals(tag)) {
          return new LikeBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for like_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTMODIFYSETTINGS: {
        if ("layout/post_modify_settings_0".equals(tag)) {
          return new PostModifySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_modify_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMPOPUPSLIDERLAYOUT: {
        if ("layout/premium_popup_slider_layout_0".equals(tag)) {
          return new PremiumPopupSliderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_popup_slider_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESBARALL: {
        if ("layout/progres_bar_all_0".equals(tag)) {
          return new ProgresBarAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progres_bar_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDPICTURE: {
        if ("layout/row_add_picture_0".equals(tag)) {
          return new RowAddPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_add_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBOTTOMLIST: {
        if ("layout/row_bottom_list_0".equals(tag)) {
          return new RowBottomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_bottom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATDATE: {
        if ("layout/row_chat_date_0".equals(tag)) {
          return new RowChatDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATLEFT: {
        if ("layout/row_chat_left_0".equals(tag)) {
          return new RowChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCHATRIGHT: {
        if ("layout/row_chat_right_0".equals(tag)) {
          return new RowChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_chat_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMENT: {
        if ("layout/row_comment_0".equals(tag)) {
          return new RowCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMENTRIGHT: {
        if ("layout/row_comment_right_0".equals(tag)) {
          return new RowCommentRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_comment_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTACT: {
        if ("layout/row_contact_0".equals(tag)) {
          return new RowContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTACTYOURS: {
        if ("layout/row_contact_yours_0".equals(tag)) {
          return new RowContactYoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_contact_yours is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFOLLOWINGFOLLOWER: {
        if ("layout/row_following_follower_0".equals(tag)) {
          return new RowFollowingFollowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_following_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERY: {
        if ("layout/row_gallery_0".equals(tag)) {
          return new RowGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGALLERYSHIMMER: {
        if ("layout/row_gallery_shimmer_0".equals(tag)) {
          return new RowGalleryShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_gallery_shimmer is invalid. Received: " + tag);
      }
      // Worked round trip: getLayoutId("layout/row_home_0") gives R.layout.row_home. The table
      // maps that to 68, and block (68 - 1) / 50 = 1 leads here. The same string then passes this
      // equals test, and a new RowHomeBindingImpl is returned.
      case  LAYOUT_ROWHOME: {
        if ("layout/row_home_0".equals(tag)) {
          return new RowHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMENEW: {
        if ("layout/row_home_new_0".equals(tag)) {
          return new RowHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEPREMIUMNEW: {
        if ("layout/row_home_premium_new_0".equals(tag)) {
          return new RowHomePremiumNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_premium_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESHIMMER: {
        if ("layout/row_home_shimmer_0".equals(tag)) {
          return new RowHomeShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGELIST: {
        if ("layout/row_image_list_0".equals(tag)) {
          return new RowImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLANGUAGE: {
        if ("layout/row_language_0".equals(tag)) {
          return new RowLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGESWIPE: {
        if ("layout/row_message_swipe_0".equals(tag)) {
          return new RowMessageSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_swipe is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMESSAGESWIPESHIMMER: {
        if ("layout/row_message_swipe_shimmer_0".equals(tag)) {
          return new RowMessageSwipeShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_message_swipe_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWHOME: {
        if ("layout/row_new_home_0".equals(tag)) {
          return new RowNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWUSERSHIMMER: {
        if ("layout/row_new_user_shimmer_0".equals(tag)) {
          return new RowNewUserShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_user_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWUSERS: {
        if ("layout/row_new_users_0".equals(tag)) {
          return new RowNewUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_users is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATION: {
        if ("layout/row_notification_0".equals(tag)) {
          return new RowNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATIONDATE: {
        if ("layout/row_notification_date_0".equals(tag)) {
          return new RowNotificationDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATIONSHIMMER: {
        if ("layout/row_notification_shimmer_0".equals(tag)) {
          return new RowNotificationShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOSTDETAILS: {
        if ("layout/row_post_details_0".equals(tag)) {
          return new RowPostDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_post_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHPOST: {
        if ("layout/row_search_post_0".equals(tag)) {
          return new RowSearchPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSIGNUP: {
        if ("layout/row_signup_0".equals(tag)) {
          return new RowSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_signup is invalid. Received: " + tag);
      }
      // The match is exact and case-sensitive, so "layout/row_t_chat_0" must agree character for
      // character with the view's tag, underscores included.
      case  LAYOUT_ROWTCHAT: {
        if ("layout/row_t_chat_0".equals(tag)) {
          return new RowTChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_t_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTOPTAGS: {
        if ("layout/row_top_tags_0".equals(tag)) {
          return new RowTopTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_top_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTYPEOFDATE: {
        if ("layout/row_type_of_date_0".equals(tag)) {
          return new RowTypeOfDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_type_of_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUNBLOCKSWIPE: {
        if ("layout/row_unblock_swipe_0".equals(tag)) {
          return new RowUnblockSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_unblock_swipe is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERLISTPOPUP: {
        if ("layout/row_user_list_popup_0".equals(tag)) {
          return new RowUserListPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_list_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERONLINETYPING: {
        if ("layout/row_user_online_typing_0".equals(tag)) {
          return new RowUserOnlineTypingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_user_online_typing is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHOMEFRAGMENT: {
        if ("layout/search_home_fragment_0".equals(tag)) {
          return new SearchHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPOSTFRAGMENT: {
        if ("layout/search_post_fragment_0".equals(tag)) {
          return new SearchPostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_post_fragment is invalid. Received: " + tag);
      }
      // The bare toolbar layout has its own tag string. A view tagged for toolbar_main or another
      // toolbar variant fails this equals and throws, instead of being treated as the base
      // toolbar.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBOTTOMSHADOW: {
        if ("layout/toolbar_bottom_shadow_0".equals(tag)) {
          return new ToolbarBottomShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bottom_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBOTTOMSHADOWWITHBACK: {
        if ("layout/toolbar_bottom_shadow_withback_0".equals(tag)) {
          return new ToolbarBottomShadowWithbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bottom_shadow_withback is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCANCELSAVE: {
        if ("layout/toolbar_cancel_save_0".equals(tag)) {
          return new ToolbarCancelSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_cancel_save is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCHATBOTTOMSHADOW: {
        if ("layout/toolbar_chat_bottom_shadow_0".equals(tag)) {
          return new ToolbarChatBottomShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_chat_bottom_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDIALOG: {
        if ("layout/toolbar_dialog_0".equals(tag)) {
          return new ToolbarDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_dialog is invalid. Received: " + tag);
      }
      // Internal id 100 is the last case here: (100 - 1) / 50 is still 1, while 101 moves to the
      // third helper.
      case  LAYOUT_TOOLBARFRAGMENTTITLE: {
        if ("layout/toolbar_fragment_title_0".equals(tag)) {
          return new ToolbarFragmentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_fragment_title is invalid. Received: " + tag);
      }
    }
    // Fallback when the id has no case. Every id from 51 to 100 is listed above, so getDataBinder
    // does not reach it for a known layout.
    return null;
  }

  /**
   * Covers the short final block, internal ids 101 to 104, with the same match-or-throw rule as
   * the other two helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 101 is the first id routed here, since (101 - 1) / 50 = 2.
      case  LAYOUT_TOOLBARFRAGMENTTITLESHADOW: {
        if ("layout/toolbar_fragment_title_shadow_0".equals(tag)) {
          return new ToolbarFragmentTitleShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_fragment_title_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARGRADIANTBACK: {
        if ("layout/toolbar_gradiant_back_0".equals(tag)) {
          return new ToolbarGradiantBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_gradiant_back is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      // 104 is the highest internal id and the last case in any helper: (104 - 1) / 50 = 2.
      case  LAYOUT_TOOLBARQUICKREGISTER: {
        if ("layout/toolbar_quick_register_0".equals(tag)) {
          return new ToolbarQuickRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_quick_register is invalid. Received: " + tag);
      }
    }
    // Fallback for an id with no case, as in the other helpers.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. It returns null for a null or empty
   * array and for layouts missing from the table. It throws when the layout is known but the first
   * view has no tag. For a known layout with a tagged first view it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the array is indexed, so views[0] below cannot fail on an empty or null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload; 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // The same rule as the single-view path: a known layout without a tag on its first view is
      // an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result on every path that does not throw.
    return null;
  }

  /**
   * Turns a tag string into a layout resource id, the reverse of the tag checks in the helpers. It
   * returns 0 for a null tag and for any string not in the map, so callers can treat 0 as not
   * found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also avoids the first access to InnerLayoutIdLookup, whose static block would
    // otherwise fill its whole map for a lookup that cannot match.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map once; later calls only read it. The lookup is exact, so "layout/row_home_0" finds
    // R.layout.row_home while "layout/row_home" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0; a present value is unboxed to int. For example,
    // "layout/toolbar_main_0" returns R.layout.toolbar_main.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name stored in InnerBrLookup for an id. Only id 0 is registered, under "_all". Any
   * other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers the runtime can consult besides this one. Each call builds a new
   * one-element list holding a new mapper from androidx.databinding.library.baseAdapters, so
   * callers do not share either the list or the instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one, so an import of it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class it is
   * initialized on its first use and not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int id, with room for the single entry it holds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". It is the only entry, so convertBrIdToString(0) returns "_all" and
      // every other id returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Like InnerBrLookup, it is initialized lazily
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helpers compare against, and values are R.layout ids. The
     * initial capacity of 104 matches the number of layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Each key here is the same literal a helper tests, so a tag accepted by getLayoutId leads,
      // through INTERNAL_LAYOUT_ID_LOOKUP, to the case that accepts that same tag.
      // com.lorvera.phantom.R is the same R used unqualified above, since this class is in that
      // package. A layout listed here but missing from the other table would yield a resource id
      // for which getDataBinder returns null.
      sKeys.put("layout/activity_chat_0", com.lorvera.phantom.R.layout.activity_chat);
      sKeys.put("layout/activity_edit_profile_0", com.lorvera.phantom.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_email_address_verify_0", com.lorvera.phantom.R.layout.activity_email_address_verify);
      sKeys.put("layout/activity_follower_list_0", com.lorvera.phantom.R.layout.activity_follower_list);
      sKeys.put("layout/activity_following_list_0", com.lorvera.phantom.R.layout.activity_following_list);
      sKeys.put("layout/activity_full_image_0", com.lorvera.phantom.R.layout.activity_full_image);
      sKeys.put("layout/activity_home_0", com.lorvera.phantom.R.layout.activity_home);
      sKeys.put("layout/activity_language_setting_0", com.lorvera.phantom.R.layout.activity_language_setting);
      sKeys.put("layout/activity_location_permission_0", com.lorvera.phantom.R.layout.activity_location_permission);
      sKeys.put("layout/activity_login_phone_0", com.lorvera.phantom.R.layout.activity_login_phone);
      sKeys.put("layout/activity_new_post_0", com.lorvera.phantom.R.layout.activity_new_post);
      sKeys.put("layout/activity_notification_setting_0", com.lorvera.phantom.R.layout.activity_notification_setting);
      sKeys.put("layout/activity_otp_confirm_0", com.lorvera.phantom.R.layout.activity_otp_confirm);
      sKeys.put("layout/activity_post_details_0", com.lorvera.phantom.R.layout.activity_post_details);
      sKeys.put("layout/activity_profile_new_0", com.lorvera.phantom.R.layout.activity_profile_new);
      sKeys.put("layout/activity_search_0", com.lorvera.phantom.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.lorvera.phantom.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_up_one_0", com.lorvera.phantom.R.layout.activity_sign_up_one);
      sKeys.put("layout/activity_sign_up_three_0", com.lorvera.phantom.R.layout.activity_sign_up_three);
      sKeys.put("layout/activity_sign_up_two_0", com.lorvera.phantom.R.layout.activity_sign_up_two);
      sKeys.put("layout/activity_splash_0", com.lorvera.phantom.R.layout.activity_splash);
      sKeys.put("layout/activity_telephone_verify_0", com.lorvera.phantom.R.layout.activity_telephone_verify);
      sKeys.put("layout/activity_unblock_0", com.lorvera.phantom.R.layout.activity_unblock);
      sKeys.put("layout/activity_welcome_offer_0", com.lorvera.phantom.R.layout.activity_welcome_offer);
      sKeys.put("layout/bottom_discover_profile_0", com.lorvera.phantom.R.layout.bottom_discover_profile);
      sKeys.put("layout/bottom_kiss_list_0", com.lorvera.phantom.R.layout.bottom_kiss_list);
      sKeys.put("layout/bottom_notification_copy_0", com.lorvera.phantom.R.layout.bottom_notification_copy);
      sKeys.put("layout/bottom_search_tab_0", com.lorvera.phantom.R.layout.bottom_search_tab);
      sKeys.put("layout/car_detail_layout_0", com.lorvera.phantom.R.layout.car_detail_layout);
      sKeys.put("layout/chat_kiss_bottom_0", com.lorvera.phantom.R.layout.chat_kiss_bottom);
      sKeys.put("layout/chat_user_bottom_0", com.lorvera.phantom.R.layout.chat_user_bottom);
      sKeys.put("layout/choose_photo_dialog_0", com.lorvera.phantom.R.layout.choose_photo_dialog);
      sKeys.put("layout/country_code_dropdown_item_0", com.lorvera.phantom.R.layout.country_code_dropdown_item);
      sKeys.put("layout/custom_toast_notification_0", com.lorvera.phantom.R.layout.custom_toast_notification);
      sKeys.put("layout/custom_user_list_popup_0", com.lorvera.phantom.R.layout.custom_user_list_popup);
      sKeys.put("layout/dialog_bug_report_0", com.lorvera.phantom.R.layout.dialog_bug_report);
      sKeys.put("layout/dialog_rate_app_0", com.lorvera.phantom.R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_star_0", com.lorvera.phantom.R.layout.dialog_star);
      sKeys.put("layout/dialog_star1_0", com.lorvera.phantom.R.layout.dialog_star1);
      sKeys.put("layout/filter_chaine_list_item_0", com.lorvera.phantom.R.layout.filter_chaine_list_item);
      sKeys.put("layout/fragment_chat_list_0", com.lorvera.phantom.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_home_0", com.lorvera.phantom.R.layout.fragment_home);
      sKeys.put("layout/fragment_image_holder_0", com.lorvera.phantom.R.layout.fragment_image_holder);
      sKeys.put("layout/fragment_image_zoom_holder_0", com.lorvera.phantom.R.layout.fragment_image_zoom_holder);
      sKeys.put("layout/fragment_notification_0", com.lorvera.phantom.R.layout.fragment_notification);
      sKeys.put("layout/fragment_radar_0", com.lorvera.phantom.R.layout.fragment_radar);
      sKeys.put("layout/home_hidden_profile_sheet_0", com.lorvera.phantom.R.layout.home_hidden_profile_sheet);
      sKeys.put("layout/home_language_list_0", com.lorvera.phantom.R.layout.home_language_list);
      sKeys.put("layout/home_post_sort_list_new_0", com.lorvera.phantom.R.layout.home_post_sort_list_new);
      sKeys.put("layout/layout_new_post_filter_0", com.lorvera.phantom.R.layout.layout_new_post_filter);
      sKeys.put("layout/layout_recycler_add_signup_0", com.lorvera.phantom.R.layout.layout_recycler_add_signup);
      sKeys.put("layout/like_bar_0", com.lorvera.phantom.R.layout.like_bar);
      sKeys.put("layout/post_modify_settings_0", com.lorvera.phantom.R.layout.post_modify_settings);
      sKeys.put("layout/premium_popup_slider_layout_0", com.lorvera.phantom.R.layout.premium_popup_slider_layout);
      sKeys.put("layout/progres_bar_all_0", com.lorvera.phantom.R.layout.progres_bar_all);
      sKeys.put("layout/row_add_picture_0", com.lorvera.phantom.R.layout.row_add_picture);
      sKeys.put("layout/row_bottom_list_0", com.lorvera.phantom.R.layout.row_bottom_list);
      sKeys.put("layout/row_chat_date_0", com.lorvera.phantom.R.layout.row_chat_date);
      sKeys.put("layout/row_chat_left_0", com.lorvera.phantom.R.layout.row_chat_left);
      sKeys.put("layout/row_chat_right_0", com.lorvera.phantom.R.layout.row_chat_right);
      sKeys.put("layout/row_comment_0", com.lorvera.phantom.R.layout.row_comment);
      sKeys.put("layout/row_comment_right_0", com.lorvera.phantom.R.layout.row_comment_right);
      sKeys.put("layout/row_contact_0", com.lorvera.phantom.R.layout.row_contact);
      sKeys.put("layout/row_contact_yours_0", com.lorvera.phantom.R.layout.row_contact_yours);
      sKeys.put("layout/row_following_follower_0", com.lorvera.phantom.R.layout.row_following_follower);
      sKeys.put("layout/row_gallery_0", com.lorvera.phantom.R.layout.row_gallery);
      sKeys.put("layout/row_gallery_shimmer_0", com.lorvera.phantom.R.layout.row_gallery_shimmer);
      sKeys.put("layout/row_home_0", com.lorvera.phantom.R.layout.row_home);
      sKeys.put("layout/row_home_new_0", com.lorvera.phantom.R.layout.row_home_new);
      sKeys.put("layout/row_home_premium_new_0", com.lorvera.phantom.R.layout.row_home_premium_new);
      sKeys.put("layout/row_home_shimmer_0", com.lorvera.phantom.R.layout.row_home_shimmer);
      sKeys.put("layout/row_image_list_0", com.lorvera.phantom.R.layout.row_image_list);
      sKeys.put("layout/row_language_0", com.lorvera.phantom.R.layout.row_language);
      sKeys.put("layout/row_message_swipe_0", com.lorvera.phantom.R.layout.row_message_swipe);
      sKeys.put("layout/row_message_swipe_shimmer_0", com.lorvera.phantom.R.layout.row_message_swipe_shimmer);
      sKeys.put("layout/row_new_home_0", com.lorvera.phantom.R.layout.row_new_home);
      sKeys.put("layout/row_new_user_shimmer_0", com.lorvera.phantom.R.layout.row_new_user_shimmer);
      sKeys.put("layout/row_new_users_0", com.lorvera.phantom.R.layout.row_new_users);
      sKeys.put("layout/row_notification_0", com.lorvera.phantom.R.layout.row_notification);
      sKeys.put("layout/row_notification_date_0", com.lorvera.phantom.R.layout.row_notification_date);
      sKeys.put("layout/row_notification_shimmer_0", com.lorvera.phantom.R.layout.row_notification_shimmer);
      sKeys.put("layout/row_post_details_0", com.lorvera.phantom.R.layout.row_post_details);
      sKeys.put("layout/row_search_post_0", com.lorvera.phantom.R.layout.row_search_post);
      sKeys.put("layout/row_signup_0", com.lorvera.phantom.R.layout.row_signup);
      sKeys.put("layout/row_t_chat_0", com.lorvera.phantom.R.layout.row_t_chat);
      sKeys.put("layout/row_top_tags_0", com.lorvera.phantom.R.layout.row_top_tags);
      sKeys.put("layout/row_type_of_date_0", com.lorvera.phantom.R.layout.row_type_of_date);
      sKeys.put("layout/row_unblock_swipe_0", com.lorvera.phantom.R.layout.row_unblock_swipe);
      sKeys.put("layout/row_user_list_popup_0", com.lorvera.phantom.R.layout.row_user_list_popup);
      sKeys.put("layout/row_user_online_typing_0", com.lorvera.phantom.R.layout.row_user_online_typing);
      sKeys.put("layout/search_fragment_0", com.lorvera.phantom.R.layout.search_fragment);
      sKeys.put("layout/search_home_fragment_0", com.lorvera.phantom.R.layout.search_home_fragment);
      sKeys.put("layout/search_post_fragment_0", com.lorvera.phantom.R.layout.search_post_fragment);
      // "layout/toolbar_0" and "layout/toolbar_main_0" are separate keys. There is no prefix
      // matching, so each toolbar variant needs its own entry.
      sKeys.put("layout/toolbar_0", com.lorvera.phantom.R.layout.toolbar);
      sKeys.put("layout/toolbar_bottom_shadow_0", com.lorvera.phantom.R.layout.toolbar_bottom_shadow);
      sKeys.put("layout/toolbar_bottom_shadow_withback_0", com.lorvera.phantom.R.layout.toolbar_bottom_shadow_withback);
      sKeys.put("layout/toolbar_cancel_save_0", com.lorvera.phantom.R.layout.toolbar_cancel_save);
      sKeys.put("layout/toolbar_chat_bottom_shadow_0", com.lorvera.phantom.R.layout.toolbar_chat_bottom_shadow);
      sKeys.put("layout/toolbar_dialog_0", com.lorvera.phantom.R.layout.toolbar_dialog);
      sKeys.put("layout/toolbar_fragment_title_0", com.lorvera.phantom.R.layout.toolbar_fragment_title);
      sKeys.put("layout/toolbar_fragment_title_shadow_0", com.lorvera.phantom.R.layout.toolbar_fragment_title_shadow);
      sKeys.put("layout/toolbar_gradiant_back_0", com.lorvera.phantom.R.layout.toolbar_gradiant_back);
      sKeys.put("layout/toolbar_main_0", com.lorvera.phantom.R.layout.toolbar_main);
      // Final entry. The map holds the same 104 layouts as INTERNAL_LAYOUT_ID_LOOKUP, in the same
      // order, with one key per layout.
      sKeys.put("layout/toolbar_quick_register_0", com.lorvera.phantom.R.layout.toolbar_quick_register);
    }
  }
}
