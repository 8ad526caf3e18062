/*
 * Maps Android layout resource ids and layout tag strings to binding objects, and maps small
 * integer ids to names from a fixed string table. getDataBinder takes a layout id and, for each
 * layout it lists, calls the static bind(view, bindingComponent) of the matching binding class;
 * for any other id it returns null. getLayoutId turns a tag of the form "layout/<name>_0" into
 * that layout's R.layout id, or 0 when the tag is unknown. A caller can therefore resolve a tag
 * first and then pass the id to getDataBinder. convertBrIdToString reads a name table held in a
 * nested class, and no lookup keeps per-instance state.
 */
package android.databinding;

import android.view.View;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.databinding.ActivityAboutBinding;
import com.jalsania.hushuo.databinding.ActivityAuthorLevelDescriptionBinding;
import com.jalsania.hushuo.databinding.ActivityAuthorUserBinding;
import com.jalsania.hushuo.databinding.ActivityBackgroundSelectorBinding;
import com.jalsania.hushuo.databinding.ActivityBlockListBinding;
import com.jalsania.hushuo.databinding.ActivityCategoryDetailBinding;
import com.jalsania.hushuo.databinding.ActivityChangeUserInfoAfterRegisterBinding;
import com.jalsania.hushuo.databinding.ActivityCharacterImageBinding;
import com.jalsania.hushuo.databinding.ActivityDebugBinding;
import com.jalsania.hushuo.databinding.ActivityFavorBinding;
import com.jalsania.hushuo.databinding.ActivityFeedbackBinding;
import com.jalsania.hushuo.databinding.ActivityFriendListBinding;
import com.jalsania.hushuo.databinding.ActivityGuideBinding;
import com.jalsania.hushuo.databinding.ActivityInputBinding;
import com.jalsania.hushuo.databinding.ActivityInviteBinding;
import com.jalsania.hushuo.databinding.ActivityLocalPhotoPreviewBinding;
import com.jalsania.hushuo.databinding.ActivityMainBinding;
import com.jalsania.hushuo.databinding.ActivityMainCategoryBinding;
import com.jalsania.hushuo.databinding.ActivityMessageBinding;
import com.jalsania.hushuo.databinding.ActivityMsgBoardBinding;
import com.jalsania.hushuo.databinding.ActivityPaymentBinding;
import com.jalsania.hushuo.databinding.ActivityPhotoCropBinding;
import com.jalsania.hushuo.databinding.ActivityPhotoPickerBinding;
import com.jalsania.hushuo.databinding.ActivityPromotionListBinding;
import com.jalsania.hushuo.databinding.ActivityRankingPagerBinding;
import com.jalsania.hushuo.databinding.ActivityReadRecordBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterByDuoduoIdBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterByPhoneNumberInputCaptchaBinding;
import com.jalsania.hushuo.databinding.ActivityRegisterByPhoneNumberPasswordBinding;
import com.jalsania.hushuo.databinding.ActivitySearchBinding;
import com.jalsania.hushuo.databinding.ActivitySettingBinding;
import com.jalsania.hushuo.databinding.ActivityShareForWritingBinding;
import com.jalsania.hushuo.databinding.ActivityStoryCommentBinding;
import com.jalsania.hushuo.databinding.ActivityStoryContentBinding;
import com.jalsania.hushuo.databinding.ActivityStoryInfoEditingBinding;
import com.jalsania.hushuo.databinding.ActivityStoryPreviewBinding;
import com.jalsania.hushuo.databinding.ActivityStoryWritingAuthorNameBinding;
import com.jalsania.hushuo.databinding.ActivityStoryWritingBinding;
import com.jalsania.hushuo.databinding.ActivityTextEditorBinding;
import com.jalsania.hushuo.databinding.ActivityUserInfoEditorBinding;
import com.jalsania.hushuo.databinding.ActivityVipSubscriptionBinding;
import com.jalsania.hushuo.databinding.ActivityWebBinding;
import com.jalsania.hushuo.databinding.ActivityWelcomeBinding;
import com.jalsania.hushuo.databinding.ActivityWritingStoryBinding;
import com.jalsania.hushuo.databinding.ActivityWritingStoryInfoBinding;
import com.jalsania.hushuo.databinding.DialogBottomMainBinding;
import com.jalsania.hushuo.databinding.DialogInstructionBinding;
import com.jalsania.hushuo.databinding.DialogLoadingBinding;
import com.jalsania.hushuo.databinding.DialogMsgBoardBinding;
import com.jalsania.hushuo.databinding.DialogSignBinding;
import com.jalsania.hushuo.databinding.DialogSignedBinding;
import com.jalsania.hushuo.databinding.DialogUserInfoEditorBinding;
import com.jalsania.hushuo.databinding.FragmentAuthorWritingStoryBinding;
import com.jalsania.hushuo.databinding.FragmentCategoryDetailBinding;
import com.jalsania.hushuo.databinding.FragmentCharacterEditingBinding;
import com.jalsania.hushuo.databinding.FragmentCommonLoginBinding;
import com.jalsania.hushuo.databinding.FragmentContentEditingBinding;
import com.jalsania.hushuo.databinding.FragmentHomeBinding;
import com.jalsania.hushuo.databinding.FragmentInviteFillingBinding;
import com.jalsania.hushuo.databinding.FragmentInviteFriendsBinding;
import com.jalsania.hushuo.databinding.FragmentLoginDialogBinding;
import com.jalsania.hushuo.databinding.FragmentLoginDialogWithHistoryBinding;
import com.jalsania.hushuo.databinding.FragmentMessageBinding;
import com.jalsania.hushuo.databinding.FragmentMsgBoardBinding;
import com.jalsania.hushuo.databinding.FragmentPhotoPickerContentBinding;
import com.jalsania.hushuo.databinding.FragmentPhotoPickerFolderListBinding;
import com.jalsania.hushuo.databinding.FragmentRankingHotBinding;
import com.jalsania.hushuo.databinding.FragmentRankingNewBinding;
import com.jalsania.hushuo.databinding.FragmentRankingRedBinding;
import com.jalsania.hushuo.databinding.FragmentRecoverPasswordBinding;
import com.jalsania.hushuo.databinding.FragmentRecoveryPhoneNumBinding;
import com.jalsania.hushuo.databinding.FragmentRecoveryValidationBinding;
import com.jalsania.hushuo.databinding.FragmentRegisterByDuoduoIdEntranceBinding;
import com.jalsania.hushuo.databinding.FragmentRegisterByPhoneNumberEntranceBinding;
import com.jalsania.hushuo.databinding.FragmentStoryCatalogBinding;
import com.jalsania.hushuo.databinding.FragmentUserBinding;
import com.jalsania.hushuo.databinding.ItemAuthorStoryWritingBinding;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorDefaultImageBinding;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorDeviceBinding;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorEmptyImageBinding;
import com.jalsania.hushuo.databinding.ItemBackgroundSelectorOnlineImageBinding;
import com.jalsania.hushuo.databinding.ItemBlockListHeaderBinding;
import com.jalsania.hushuo.databinding.ItemCategoryBinding;
import com.jalsania.hushuo.databinding.ItemCategoryDetailAppSourceBinding;
import com.jalsania.hushuo.databinding.ItemCategoryDetailBinding;
import com.jalsania.hushuo.databinding.ItemCompoundStoryBinding;
import com.jalsania.hushuo.databinding.ItemCoverTitleBinding;
import com.jalsania.hushuo.databinding.ItemFeedbackImageBinding;
import com.jalsania.hushuo.databinding.ItemFriendListBinding;
import com.jalsania.hushuo.databinding.ItemGuideBinding;
import com.jalsania.hushuo.databinding.ItemHomeAdsBinding;
import com.jalsania.hushuo.databinding.ItemHomeAuthorBinding;
import com.jalsania.hushuo.databinding.ItemHomeAuthorListBinding;
import com.jalsania.hushuo.databinding.ItemHomeHotBinding;
import com.jalsania.hushuo.databinding.ItemHomeHotListBinding;
import com.jalsania.hushuo.databinding.ItemHomeLabelBinding;
import com.jalsania.hushuo.databinding.ItemHomeNewlyBinding;
import com.jalsania.hushuo.databinding.ItemHomeRecommendBinding;
import com.jalsania.hushuo.databinding.ItemHorizontalReadRecordBinding;
import com.jalsania.hushuo.databinding.ItemHorizontalWritingStoryBinding;
import com.jalsania.hushuo.databinding.ItemHotSearchStoryBinding;
import com.jalsania.hushuo.databinding.ItemLoginRecordBinding;
import com.jalsania.hushuo.databinding.ItemMainReadingBinding;
import com.jalsania.hushuo.databinding.ItemMessageBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardEmptyBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardReplyBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardReplyExpandableBinding;
import com.jalsania.hushuo.databinding.ItemMsgBoardSettingBinding;
import com.jalsania.hushuo.databinding.ItemPayUnlockBinding;
import com.jalsania.hushuo.databinding.ItemPaymentTypeBinding;
import com.jalsania.hushuo.databinding.ItemPhotoAlbumBinding;
import com.jalsania.hushuo.databinding.ItemPhotoFolderListBinding;
import com.jalsania.hushuo.databinding.ItemPromotionListBinding;
import com.jalsania.hushuo.databinding.ItemSearchAuthorBinding;
import com.jalsania.hushuo.databinding.ItemSearchAutocompleteAuthorBinding;
import com.jalsania.hushuo.databinding.ItemSearchAutocompleteWordBinding;
import com.jalsania.hushuo.databinding.ItemSearchStoryBinding;
import com.jalsania.hushuo.databinding.ItemStoryCatalogChapterBinding;
import com.jalsania.hushuo.databinding.ItemStoryCatalogTotalBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentHeaderBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentReplyBinding;
import com.jalsania.hushuo.databinding.ItemStoryCommentReplyExpandableBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentEmptyBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentLeftBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentMonologBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentNarratorBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentPayBinding;
import com.jalsania.hushuo.databinding.ItemStoryContentRightBinding;
import com.jalsania.hushuo.databinding.ItemStoryRecommendBinding;
import com.jalsania.hushuo.databinding.ItemTopBannerBinding;
import com.jalsania.hushuo.databinding.ItemTopTabBinding;
import com.jalsania.hushuo.databinding.ItemTotalWritingStoryCountBinding;
import com.jalsania.hushuo.databinding.ItemVerticalFavorBinding;
import com.jalsania.hushuo.databinding.ItemVerticalReadRecordBinding;
import com.jalsania.hushuo.databinding.ItemVerticalWritingStoryBinding;
import com.jalsania.hushuo.databinding.ItemVipSubscriptionHeaderBinding;
import com.jalsania.hushuo.databinding.ItemVipSubscriptionProductBinding;
import com.jalsania.hushuo.databinding.ItemWritingContentExtraBinding;
import com.jalsania.hushuo.databinding.ItemWritingRoleBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryAddChapterBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryChapterInfoBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryInfoBinding;
import com.jalsania.hushuo.databinding.ItemWritingStoryWebSourceTipBinding;
import com.jalsania.hushuo.databinding.LayoutAnimBloodBinding;
import com.jalsania.hushuo.databinding.LayoutAnimBreakBinding;
import com.jalsania.hushuo.databinding.LayoutAnimLoveBinding;
import com.jalsania.hushuo.databinding.LayoutStoryContentFooterStubBinding;
import com.jalsania.hushuo.databinding.LayoutStoryContentHeaderMoreBinding;
import com.jalsania.hushuo.databinding.LayoutStoryContentHeaderStubBinding;
import com.jalsania.hushuo.databinding.LayoutStoryPreviewFooterStubBinding;
import com.jalsania.hushuo.databinding.LayoutStoryPreviewHeaderStubBinding;
import com.jalsania.hushuo.databinding.LayoutWritingStoryOptionsMenuBinding;
import com.jalsania.hushuo.databinding.ViewAuthorUserInfoBinding;
import com.jalsania.hushuo.databinding.ViewCharacterImageBinding;
import com.jalsania.hushuo.databinding.ViewCharacterInfoBinding;
import com.jalsania.hushuo.databinding.ViewHeaderForCommonListBinding;
import com.jalsania.hushuo.databinding.ViewHeaderWithOptionBinding;
import com.jalsania.hushuo.databinding.ViewInputBinding;
import com.jalsania.hushuo.databinding.ViewListEmptyBinding;
import com.jalsania.hushuo.databinding.ViewShowEmptyBinding;
import com.jalsania.hushuo.databinding.ViewTabBinding;
import com.jalsania.hushuo.databinding.ViewUserInfoBinding;
import com.jalsania.hushuo.databinding.ViewWritingInputBinding;
import com.jalsania.socialsdk.databinding.ActivityShareUiBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. No instance field
 * exists, and each method works only from its arguments and static tables, so one shared instance
 * behaves the same as a new one made per call. R.layout ids are the common key between two of the
 * lookups: getLayoutId produces them from tags and getDataBinder consumes them.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so Java copies its value
   * into any code that reads it, and those readers must be recompiled if it changes. Its package
   * access means only classes in android.databinding can read it by name.
   */
  final static int TARGET_MIN_SDK = 16;

  /**
   * Has nothing to initialise because the mapper has no fields; being public and taking no
   * arguments, it lets other code create the mapper with a plain new call.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class for layoutId and asks it to bind a view that has already been
   * inflated; this method never inflates anything itself. The view must be the root inflated from
   * that same layout, since the id is the only link between them. The bind result is returned
   * directly, or null when layoutId matches no case, so callers must handle null. For example,
   * R.layout.activity_main reaches the case that calls ActivityMainBinding.bind(view,
   * bindingComponent).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires every case label to be a compile-time constant and all labels to differ, so
    // this compiles only while each R.layout field used here is a constant int and no two share a
    // value. Each case returns, so none falls through into the next; the braces only scope each
    // case. Cases are grouped by layout name prefix (activity, dialog, fragment, item, layout,
    // view), which makes a given layout easy to find, but their order does not affect which one
    // matches.
    switch(layoutId) {
      // Each case pairs one layout constant with one binding class, and that pairing is the whole
      // contract. Because each bind here returns a type the compiler accepts as ViewDataBinding,
      // swapping two class names between cases would still compile, yet each view would then go to
      // the binder for a different layout. To add a layout, add its import, a case here and a tag
      // case in getLayoutId together.
      case R.layout.activity_about: {
        return ActivityAboutBinding.bind(view, bindingComponent);
      }
      // Position in the list does not decide whether a case is reached; only equality of the int
      // layoutId with the case constant does. A long layout name or a case near the end costs
      // nothing extra to match.
      case R.layout.activity_author_level_description: {
        return ActivityAuthorLevelDescriptionBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_author_user: {
        return ActivityAuthorUserBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_background_selector: {
        return ActivityBackgroundSelectorBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_block_list: {
        return ActivityBlockListBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_category_detail: {
        return ActivityCategoryDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_change_user_info_after_register: {
        return ActivityChangeUserInfoAfterRegisterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_character_image: {
        return ActivityCharacterImageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_debug: {
        return ActivityDebugBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_favor: {
        return ActivityFavorBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_feedback: {
        return ActivityFeedbackBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_friend_list: {
        return ActivityFriendListBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_guide: {
        return ActivityGuideBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_input: {
        return ActivityInputBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_invite: {
        return ActivityInviteBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_local_photo_preview: {
        return ActivityLocalPhotoPreviewBinding.bind(view, bindingComponent);
      }
      // The bindingComponent argument is forwarded untouched to every bind call; this mapper
      // neither reads nor checks it, so a null component reaches bind as null.
      case R.layout.activity_main: {
        return ActivityMainBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_main_category: {
        return ActivityMainCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_message: {
        return ActivityMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_msg_board: {
        return ActivityMsgBoardBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_payment: {
        return ActivityPaymentBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_photo_crop: {
        return ActivityPhotoCropBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_photo_picker: {
        return ActivityPhotoPickerBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_promotion_list: {
        return ActivityPromotionListBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_ranking_pager: {
        return ActivityRankingPagerBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_read_record: {
        return ActivityReadRecordBinding.bind(view, bindingComponent);
      }
      // The register activity layouts in the next few cases are four separate constants with four
      // separate binding classes. A shared name prefix does not make them interchangeable, and
      // each is matched only by its own exact id.
      case R.layout.activity_register: {
        return ActivityRegisterBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_register_by_duoduo_id: {
        return ActivityRegisterByDuoduoIdBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_register_by_phone_number_input_captcha: {
        return ActivityRegisterByPhoneNumberInputCaptchaBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_register_by_phone_number_password: {
        return ActivityRegisterByPhoneNumberPasswordBinding.bind(view, bindingComponent);
      }
      // The view argument is also passed on with no check in this method; whether a null view is
      // accepted is left to the bind method of the class this case selects.
      case R.layout.activity_search: {
        return ActivitySearchBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_setting: {
        return ActivitySettingBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_share_for_writing: {
        return ActivityShareForWritingBinding.bind(view, bindingComponent);
      }
      // This layout's binding class comes from the com.jalsania.socialsdk package, but its id is
      // still read from this module's R. Renaming or moving that layout means updating this case,
      // the import and the matching tag case together.
      case R.layout.activity_share_ui: {
        return ActivityShareUiBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_story_comment: {
        return ActivityStoryCommentBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_story_content: {
        return ActivityStoryContentBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_story_info_editing: {
        return ActivityStoryInfoEditingBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_story_preview: {
        return ActivityStoryPreviewBinding.bind(view, bindingComponent);
      }
      // activity_story_writing and activity_writing_story, a few cases below, are separate layouts
      // with separate binding classes even though they use the same words. Picking the wrong
      // constant at a call site would compile and bind the view with the other class.
      case R.layout.activity_story_writing: {
        return ActivityStoryWritingBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_story_writing_author_name: {
        return ActivityStoryWritingAuthorNameBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_text_editor: {
        return ActivityTextEditorBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_user_info_editor: {
        return ActivityUserInfoEditorBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_vip_subscription: {
        return ActivityVipSubscriptionBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_web: {
        return ActivityWebBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_welcome: {
        return ActivityWelcomeBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_writing_story: {
        return ActivityWritingStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_writing_story_info: {
        return ActivityWritingStoryInfoBinding.bind(view, bindingComponent);
      }
      // Dialog layouts go through the same bind call as activity layouts. The mapper does not
      // distinguish where a view will be shown, only which layout id it came from, so the same id
      // reaches the same class wherever the view is hosted.
      case R.layout.dialog_bottom_main: {
        return DialogBottomMainBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_instruction: {
        return DialogInstructionBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_loading: {
        return DialogLoadingBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_msg_board: {
        return DialogMsgBoardBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_sign: {
        return DialogSignBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_signed: {
        return DialogSignedBinding.bind(view, bindingComponent);
      }
      // dialog_user_info_editor and activity_user_info_editor are distinct constants with distinct
      // binding classes; which class runs follows the constant passed in, not what the screen
      // looks like.
      case R.layout.dialog_user_info_editor: {
        return DialogUserInfoEditorBinding.bind(view, bindingComponent);
      }
      // Fragment layouts start here. Only the layout id selects the case, so two fragments that
      // inflate the same layout receive the same binding class, each bound to whichever view
      // instance the caller passes.
      case R.layout.fragment_author_writing_story: {
        return FragmentAuthorWritingStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_category_detail: {
        return FragmentCategoryDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_character_editing: {
        return FragmentCharacterEditingBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_common_login: {
        return FragmentCommonLoginBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_content_editing: {
        return FragmentContentEditingBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_home: {
        return FragmentHomeBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_invite_filling: {
        return FragmentInviteFillingBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_invite_friends: {
        return FragmentInviteFriendsBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_login_dialog: {
        return FragmentLoginDialogBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_login_dialog_with_history: {
        return FragmentLoginDialogWithHistoryBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_message: {
        return FragmentMessageBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_msg_board: {
        return FragmentMsgBoardBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_photo_picker_content: {
        return FragmentPhotoPickerContentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_photo_picker_folder_list: {
        return FragmentPhotoPickerFolderListBinding.bind(view, bindingComponent);
      }
      // The three ranking fragments use three distinct layout ids and binding classes even though
      // their names differ only in the last word. A view inflated from fragment_ranking_hot must
      // arrive with R.layout.fragment_ranking_hot, not a sibling's id.
      case R.layout.fragment_ranking_hot: {
        return FragmentRankingHotBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_ranking_new: {
        return FragmentRankingNewBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_ranking_red: {
        return FragmentRankingRedBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_recover_password: {
        return FragmentRecoverPasswordBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_recovery_phone_num: {
        return FragmentRecoveryPhoneNumBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_recovery_validation: {
        return FragmentRecoveryValidationBinding.bind(view, bindingComponent);
      }
      // The registration entrance fragments are tied to the register activities above only by
      // name. Nothing in this switch links one case to another, and each id is handled on its own.
      case R.layout.fragment_register_by_duoduo_id_entrance: {
        return FragmentRegisterByDuoduoIdEntranceBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_register_by_phone_number_entrance: {
        return FragmentRegisterByPhoneNumberEntranceBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_story_catalog: {
        return FragmentStoryCatalogBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_user: {
        return FragmentUserBinding.bind(view, bindingComponent);
      }
      // Item layouts follow. Nothing in this method caches or reuses results: each call forwards
      // to bind again, so any reuse of a binding object is up to the bind method or the caller.
      case R.layout.item_author_story_writing: {
        return ItemAuthorStoryWritingBinding.bind(view, bindingComponent);
      }
      case R.layout.item_background_selector_default_image: {
        return ItemBackgroundSelectorDefaultImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_background_selector_device: {
        return ItemBackgroundSelectorDeviceBinding.bind(view, bindingComponent);
      }
      case R.layout.item_background_selector_empty_image: {
        return ItemBackgroundSelectorEmptyImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_background_selector_online_image: {
        return ItemBackgroundSelectorOnlineImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_block_list_header: {
        return ItemBlockListHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.item_category: {
        return ItemCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.item_category_detail: {
        return ItemCategoryDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.item_category_detail_app_source: {
        return ItemCategoryDetailAppSourceBinding.bind(view, bindingComponent);
      }
      case R.layout.item_compound_story: {
        return ItemCompoundStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.item_cover_title: {
        return ItemCoverTitleBinding.bind(view, bindingComponent);
      }
      case R.layout.item_feedback_image: {
        return ItemFeedbackImageBinding.bind(view, bindingComponent);
      }
      case R.layout.item_friend_list: {
        return ItemFriendListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_guide: {
        return ItemGuideBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_ads: {
        return ItemHomeAdsBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_author: {
        return ItemHomeAuthorBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_author_list: {
        return ItemHomeAuthorListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_hot: {
        return ItemHomeHotBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_hot_list: {
        return ItemHomeHotListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_label: {
        return ItemHomeLabelBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_newly: {
        return ItemHomeNewlyBinding.bind(view, bindingComponent);
      }
      case R.layout.item_home_recommend: {
        return ItemHomeRecommendBinding.bind(view, bindingComponent);
      }
      case R.layout.item_horizontal_read_record: {
        return ItemHorizontalReadRecordBinding.bind(view, bindingComponent);
      }
      case R.layout.item_horizontal_writing_story: {
        return ItemHorizontalWritingStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.item_hot_search_story: {
        return ItemHotSearchStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.item_login_record: {
        return ItemLoginRecordBinding.bind(view, bindingComponent);
      }
      case R.layout.item_main_reading: {
        return ItemMainReadingBinding.bind(view, bindingComponent);
      }
      case R.layout.item_message: {
        return ItemMessageBinding.bind(view, bindingComponent);
      }
      // The message board item layouts (plain, empty, reply, reply_expandable and setting) are
      // five cases with five classes. Code that shows several of them together must pass each view
      // with its own layout id for the right class to be used.
      case R.layout.item_msg_board: {
        return ItemMsgBoardBinding.bind(view, bindingComponent);
      }
      case R.layout.item_msg_board_empty: {
        return ItemMsgBoardEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.item_msg_board_reply: {
        return ItemMsgBoardReplyBinding.bind(view, bindingComponent);
      }
      case R.layout.item_msg_board_reply_expandable: {
        return ItemMsgBoardReplyExpandableBinding.bind(view, bindingComponent);
      }
      case R.layout.item_msg_board_setting: {
        return ItemMsgBoardSettingBinding.bind(view, bindingComponent);
      }
      case R.layout.item_pay_unlock: {
        return ItemPayUnlockBinding.bind(view, bindingComponent);
      }
      case R.layout.item_payment_type: {
        return ItemPaymentTypeBinding.bind(view, bindingComponent);
      }
      case R.layout.item_photo_album: {
        return ItemPhotoAlbumBinding.bind(view, bindingComponent);
      }
      case R.layout.item_photo_folder_list: {
        return ItemPhotoFolderListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_promotion_list: {
        return ItemPromotionListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_search_author: {
        return ItemSearchAuthorBinding.bind(view, bindingComponent);
      }
      case R.layout.item_search_autocomplete_author: {
        return ItemSearchAutocompleteAuthorBinding.bind(view, bindingComponent);
      }
      case R.layout.item_search_autocomplete_word: {
        return ItemSearchAutocompleteWordBinding.bind(view, bindingComponent);
      }
      case R.layout.item_search_story: {
        return ItemSearchStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_catalog_chapter: {
        return ItemStoryCatalogChapterBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_catalog_total: {
        return ItemStoryCatalogTotalBinding.bind(view, bindingComponent);
      }
      // The story comment layouts (comment, header, reply, reply_expandable) each have their own
      // case, so a header view passed with the comment id would be handed to the comment binder
      // instead.
      case R.layout.item_story_comment: {
        return ItemStoryCommentBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_comment_header: {
        return ItemStoryCommentHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_comment_reply: {
        return ItemStoryCommentReplyBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_comment_reply_expandable: {
        return ItemStoryCommentReplyExpandableBinding.bind(view, bindingComponent);
      }
      // The six story_content item layouts (empty, left, monolog, narrator, pay, right) each have
      // their own case. A caller that chooses among them must pass the id of the layout it
      // actually inflated, since the switch has no fallback from one to another.
      case R.layout.item_story_content_empty: {
        return ItemStoryContentEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_content_left: {
        return ItemStoryContentLeftBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_content_monolog: {
        return ItemStoryContentMonologBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_content_narrator: {
        return ItemStoryContentNarratorBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_content_pay: {
        return ItemStoryContentPayBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_content_right: {
        return ItemStoryContentRightBinding.bind(view, bindingComponent);
      }
      case R.layout.item_story_recommend: {
        return ItemStoryRecommendBinding.bind(view, bindingComponent);
      }
      case R.layout.item_top_banner: {
        return ItemTopBannerBinding.bind(view, bindingComponent);
      }
      case R.layout.item_top_tab: {
        return ItemTopTabBinding.bind(view, bindingComponent);
      }
      case R.layout.item_total_writing_story_count: {
        return ItemTotalWritingStoryCountBinding.bind(view, bindingComponent);
      }
      case R.layout.item_vertical_favor: {
        return ItemVerticalFavorBinding.bind(view, bindingComponent);
      }
      case R.layout.item_vertical_read_record: {
        return ItemVerticalReadRecordBinding.bind(view, bindingComponent);
      }
      case R.layout.item_vertical_writing_story: {
        return ItemVerticalWritingStoryBinding.bind(view, bindingComponent);
      }
      case R.layout.item_vip_subscription_header: {
        return ItemVipSubscriptionHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.item_vip_subscription_product: {
        return ItemVipSubscriptionProductBinding.bind(view, bindingComponent);
      }
      case R.layout.item_writing_content_extra: {
        return ItemWritingContentExtraBinding.bind(view, bindingComponent);
      }
      case R.layout.item_writing_role: {
        return ItemWritingRoleBinding.bind(view, bindingComponent);
      }
      case R.layout.item_writing_story_add_chapter: {
        return ItemWritingStoryAddChapterBinding.bind(view, bindingComponent);
      }
      case R.layout.item_writing_story_chapter_info: {
        return ItemWritingStoryChapterInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.item_writing_story_info: {
        return ItemWritingStoryInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.item_writing_story_web_source_tip: {
        return ItemWritingStoryWebSourceTipBinding.bind(view, bindingComponent);
      }
      // Layouts with the layout_ prefix, including the header and footer stubs, are handled the
      // same way: the mapper knows nothing about how or when their views were created, only that a
      // root view and its id arrive together.
      case R.layout.layout_anim_blood: {
        return LayoutAnimBloodBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_anim_break: {
        return LayoutAnimBreakBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_anim_love: {
        return LayoutAnimLoveBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_story_content_footer_stub: {
        return LayoutStoryContentFooterStubBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_story_content_header_more: {
        return LayoutStoryContentHeaderMoreBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_story_content_header_stub: {
        return LayoutStoryContentHeaderStubBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_story_preview_footer_stub: {
        return LayoutStoryPreviewFooterStubBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_story_preview_header_stub: {
        return LayoutStoryPreviewHeaderStubBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_writing_story_options_menu: {
        return LayoutWritingStoryOptionsMenuBinding.bind(view, bindingComponent);
      }
      // The view_ layouts close the switch. Any id not listed in a case, including one from a
      // resource class that is not this module's R, leaves the switch without a match.
      case R.layout.view_author_user_info: {
        return ViewAuthorUserInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.view_character_image: {
        return ViewCharacterImageBinding.bind(view, bindingComponent);
      }
      case R.layout.view_character_info: {
        return ViewCharacterInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.view_header_for_common_list: {
        return ViewHeaderForCommonListBinding.bind(view, bindingComponent);
      }
      case R.layout.view_header_with_option: {
        return ViewHeaderWithOptionBinding.bind(view, bindingComponent);
      }
      case R.layout.view_input: {
        return ViewInputBinding.bind(view, bindingComponent);
      }
      case R.layout.view_list_empty: {
        return ViewListEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.view_show_empty: {
        return ViewShowEmptyBinding.bind(view, bindingComponent);
      }
      case R.layout.view_tab: {
        return ViewTabBinding.bind(view, bindingComponent);
      }
      case R.layout.view_user_info: {
        return ViewUserInfoBinding.bind(view, bindingComponent);
      }
      // Last case of the switch. A layout added to the project gets no binding here until a case
      // like this one and its import are added; until then getDataBinder returns null for it.
      case R.layout.view_writing_input: {
        return ViewWritingInputBinding.bind(view, bindingComponent);
      }
    }
    // Reached only when no case matched, so null means the id was not recognised rather than that
    // a bind call failed. An id of 0, which getLayoutId returns for an unknown tag, also ends
    // here, as Android does not assign 0 to a resource.
    return null;
  }

  /**
   * Overload taking an array of root views. It ignores all three arguments and returns null for
   * every layoutId, so a caller holding several roots gets no binding from this mapper and must
   * treat null as "not handled", as with unknown ids in the single-view method.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Converts a layout tag back into its R.layout id, returning 0 when the tag is null or unknown.
   * It first switches on tag.hashCode() to jump to the one candidate tag with that hash, then
   * confirms with equals. The work is one hash plus at most one string comparison, however many
   * layouts are listed. Each accepted tag has the form "layout/<layout name>_0"; for example
   * "layout/activity_main_0" yields R.layout.activity_main.
   */
  int getLayoutId(String tag) {
    // Checked before hashing because calling hashCode on null throws a NullPointerException. A
    // null tag is reported the same way as an unknown one, by returning 0.
    if (tag == null) {
      return 0;
    }
    // The Java specification defines String.hashCode from the characters alone, so the same tag
    // gives the same int on every device and run. That stability is what lets the case labels
    // below be fixed literals. The hash only narrows the search, since different strings can share
    // a hash.
    final int code = tag.hashCode();
    // Each case label is the hashCode of the one tag its body compares against. The labels run in
    // ascending numeric order, unrelated to name order, so a new entry must be placed by its hash
    // value to keep that order. Java accepts any order but rejects two equal labels, so a new tag
    // whose hash equals an existing label needs its equals check inside that same case, with its
    // own return.
    switch(code) {
      // A typical case: match the hash, then compare the full string. If the hash matches but the
      // text differs, break leaves the switch and the method returns 0, so a colliding tag never
      // picks up this layout's id.
      case -2085757888: {
        // The comparison is exact and case-sensitive; the same layout name with different letter
        // case or a different prefix fails it and maps to 0.
        if(tag.equals("layout/layout_story_preview_header_stub_0")) {
          return R.layout.layout_story_preview_header_stub;
        }
        // Break, not return: control leaves the switch and falls to the shared return 0 at the
        // end, giving one exit for every miss.
        break;
      }
      case -2051532906: {
        if(tag.equals("layout/item_story_content_right_0")) {
          return R.layout.item_story_content_right;
        }
        break;
      }
      case -1938576702: {
        if(tag.equals("layout/view_header_with_option_0")) {
          return R.layout.view_header_with_option;
        }
        break;
      }
      case -1914430066: {
        if(tag.equals("layout/item_top_banner_0")) {
          return R.layout.item_top_banner;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return R.layout.item_message;
        }
        break;
      }
      case -1863167797: {
        if(tag.equals("layout/item_story_comment_reply_expandable_0")) {
          return R.layout.item_story_comment_reply_expandable;
        }
        break;
      }
      case -1819640706: {
        if(tag.equals("layout/item_main_reading_0")) {
          return R.layout.item_main_reading;
        }
        break;
      }
      case -1816932191: {
        if(tag.equals("layout/view_character_image_0")) {
          return R.layout.view_character_image;
        }
        break;
      }
      case -1789883912: {
        if(tag.equals("layout/item_background_selector_default_image_0")) {
          return R.layout.item_background_selector_default_image;
        }
        break;
      }
      case -1784593396: {
        if(tag.equals("layout/item_writing_story_add_chapter_0")) {
          return R.layout.item_writing_story_add_chapter;
        }
        break;
      }
      // The _0 suffix is part of the matched text. A tag such as "layout/activity_about_1" would
      // fail this equals check even if its hash happened to land here, so it maps to 0, not to
      // R.layout.activity_about.
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1764153494: {
        if(tag.equals("layout/item_home_author_list_0")) {
          return R.layout.item_home_author_list;
        }
        break;
      }
      case -1654059644: {
        if(tag.equals("layout/activity_favor_0")) {
          return R.layout.activity_favor;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return R.layout.activity_web;
        }
        break;
      }
      case -1595884852: {
        if(tag.equals("layout/dialog_bottom_main_0")) {
          return R.layout.dialog_bottom_main;
        }
        break;
      }
      case -1539363982: {
        if(tag.equals("layout/item_msg_board_0")) {
          return R.layout.item_msg_board;
        }
        break;
      }
      case -1498387338: {
        if(tag.equals("layout/activity_promotion_list_0")) {
          return R.layout.activity_promotion_list;
        }
        break;
      }
      case -1484470580: {
        if(tag.equals("layout/activity_block_list_0")) {
          return R.layout.activity_block_list;
        }
        break;
      }
      // Each body returns inside its if, so a match ends the method at once, and the break below
      // is reached only when the text differs.
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1391828329: {
        if(tag.equals("layout/item_vip_subscription_header_0")) {
          return R.layout.item_vip_subscription_header;
        }
        break;
      }
      case -1377995054: {
        if(tag.equals("layout/view_list_empty_0")) {
          return R.layout.view_list_empty;
        }
        break;
      }
      case -1345315097: {
        if(tag.equals("layout/item_story_catalog_chapter_0")) {
          return R.layout.item_story_catalog_chapter;
        }
        break;
      }
      case -1341673809: {
        if(tag.equals("layout/item_horizontal_writing_story_0")) {
          return R.layout.item_horizontal_writing_story;
        }
        break;
      }
      case -1329967228: {
        if(tag.equals("layout/item_background_selector_empty_image_0")) {
          return R.layout.item_background_selector_empty_image;
        }
        break;
      }
      case -1315641481: {
        if(tag.equals("layout/activity_photo_picker_0")) {
          return R.layout.activity_photo_picker;
        }
        break;
      }
      case -1248565019: {
        if(tag.equals("layout/activity_friend_list_0")) {
          return R.layout.activity_friend_list;
        }
        break;
      }
      case -1202884564: {
        if(tag.equals("layout/item_photo_album_0")) {
          return R.layout.item_photo_album;
        }
        break;
      }
      case -1195441698: {
        if(tag.equals("layout/item_category_detail_app_source_0")) {
          return R.layout.item_category_detail_app_source;
        }
        break;
      }
      case -1186905787: {
        if(tag.equals("layout/activity_author_user_0")) {
          return R.layout.activity_author_user;
        }
        break;
      }
      case -1181800150: {
        if(tag.equals("layout/fragment_recovery_validation_0")) {
          return R.layout.fragment_recovery_validation;
        }
        break;
      }
      case -1164278899: {
        if(tag.equals("layout/layout_anim_blood_0")) {
          return R.layout.layout_anim_blood;
        }
        break;
      }
      case -1150652235: {
        if(tag.equals("layout/item_home_author_0")) {
          return R.layout.item_home_author;
        }
        break;
      }
      case -1146106743: {
        if(tag.equals("layout/item_vertical_read_record_0")) {
          return R.layout.item_vertical_read_record;
        }
        break;
      }
      // The tag text must stay in step with the layout's name. Renaming the layout changes both
      // the R.layout field and the expected tag, so this string, its hash label and the returned
      // constant would all have to change together.
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1035540377: {
        if(tag.equals("layout/item_vip_subscription_product_0")) {
          return R.layout.item_vip_subscription_product;
        }
        break;
      }
      case -1020192296: {
        if(tag.equals("layout/item_msg_board_reply_expandable_0")) {
          return R.layout.item_msg_board_reply_expandable;
        }
        break;
      }
      case -1002149550: {
        if(tag.equals("layout/layout_anim_break_0")) {
          return R.layout.layout_anim_break;
        }
        break;
      }
      case -983540050: {
        if(tag.equals("layout/layout_writing_story_options_menu_0")) {
          return R.layout.layout_writing_story_options_menu;
        }
        break;
      }
      case -977831860: {
        if(tag.equals("layout/item_home_label_0")) {
          return R.layout.item_home_label;
        }
        break;
      }
      case -913621539: {
        if(tag.equals("layout/item_msg_board_reply_0")) {
          return R.layout.item_msg_board_reply;
        }
        break;
      }
      case -894193733: {
        if(tag.equals("layout/activity_vip_subscription_0")) {
          return R.layout.activity_vip_subscription;
        }
        break;
      }
      case -879937525: {
        if(tag.equals("layout/activity_character_image_0")) {
          return R.layout.activity_character_image;
        }
        break;
      }
      case -816385162: {
        if(tag.equals("layout/item_background_selector_online_image_0")) {
          return R.layout.item_background_selector_online_image;
        }
        break;
      }
      case -740346714: {
        if(tag.equals("layout/fragment_user_0")) {
          return R.layout.fragment_user;
        }
        break;
      }
      case -718785194: {
        if(tag.equals("layout/item_author_story_writing_0")) {
          return R.layout.item_author_story_writing;
        }
        break;
      }
      case -703759706: {
        if(tag.equals("layout/fragment_photo_picker_folder_list_0")) {
          return R.layout.fragment_photo_picker_folder_list;
        }
        break;
      }
      case -667499489: {
        if(tag.equals("layout/item_story_comment_0")) {
          return R.layout.item_story_comment;
        }
        break;
      }
      case -587775953: {
        if(tag.equals("layout/item_story_comment_header_0")) {
          return R.layout.item_story_comment_header;
        }
        break;
      }
      case -587571562: {
        if(tag.equals("layout/fragment_register_by_phone_number_entrance_0")) {
          return R.layout.fragment_register_by_phone_number_entrance;
        }
        break;
      }
      case -582138630: {
        if(tag.equals("layout/item_home_hot_list_0")) {
          return R.layout.item_home_hot_list;
        }
        break;
      }
      case -580988281: {
        if(tag.equals("layout/item_story_content_empty_0")) {
          return R.layout.item_story_content_empty;
        }
        break;
      }
      case -544984734: {
        if(tag.equals("layout/item_story_content_pay_0")) {
          return R.layout.item_story_content_pay;
        }
        break;
      }
      case -492027661: {
        if(tag.equals("layout/item_writing_story_info_0")) {
          return R.layout.item_writing_story_info;
        }
        break;
      }
      case -490776165: {
        if(tag.equals("layout/activity_story_comment_0")) {
          return R.layout.activity_story_comment;
        }
        break;
      }
      case -469730077: {
        // The plain login dialog tag, "layout/fragment_login_dialog_0", shares its start with this
        // one, but equals compares the whole string, so neither tag can match the other's case.
        if(tag.equals("layout/fragment_login_dialog_with_history_0")) {
          return R.layout.fragment_login_dialog_with_history;
        }
        break;
      }
      case -397625128: {
        if(tag.equals("layout/activity_story_writing_0")) {
          return R.layout.activity_story_writing;
        }
        break;
      }
      case -379960632: {
        if(tag.equals("layout/item_hot_search_story_0")) {
          return R.layout.item_hot_search_story;
        }
        break;
      }
      case -378167878: {
        if(tag.equals("layout/fragment_invite_friends_0")) {
          return R.layout.fragment_invite_friends;
        }
        break;
      }
      case -330523884: {
        if(tag.equals("layout/view_author_user_info_0")) {
          return R.layout.view_author_user_info;
        }
        break;
      }
      case -322973195: {
        if(tag.equals("layout/item_top_tab_0")) {
          return R.layout.item_top_tab;
        }
        break;
      }
      case -319975132: {
        if(tag.equals("layout/fragment_invite_filling_0")) {
          return R.layout.fragment_invite_filling;
        }
        break;
      }
      case -299119621: {
        if(tag.equals("layout/dialog_loading_0")) {
          return R.layout.dialog_loading;
        }
        break;
      }
      case -265509783: {
        if(tag.equals("layout/item_friend_list_0")) {
          return R.layout.item_friend_list;
        }
        break;
      }
      case -241513800: {
        if(tag.equals("layout/activity_category_detail_0")) {
          return R.layout.activity_category_detail;
        }
        break;
      }
      case -219870060: {
        if(tag.equals("layout/item_home_recommend_0")) {
          return R.layout.item_home_recommend;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return R.layout.activity_guide;
        }
        break;
      }
      case -155606011: {
        if(tag.equals("layout/activity_invite_0")) {
          return R.layout.activity_invite;
        }
        break;
      }
      case -96014132: {
        if(tag.equals("layout/activity_share_for_writing_0")) {
          return R.layout.activity_share_for_writing;
        }
        break;
      }
      case -81632423: {
        if(tag.equals("layout/item_compound_story_0")) {
          return R.layout.item_compound_story;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return R.layout.activity_message;
        }
        break;
      }
      case -12783855: {
        if(tag.equals("layout/item_story_content_narrator_0")) {
          return R.layout.item_story_content_narrator;
        }
        break;
      }
      case -2729093: {
        if(tag.equals("layout/item_story_content_monolog_0")) {
          return R.layout.item_story_content_monolog;
        }
        break;
      }
      // Labels change sign here, from the last negative hash to the first positive one. The
      // negative labels are ordinary int values that come from hashCode's wrapping int arithmetic
      // and need no special handling.
      case 6384064: {
        if(tag.equals("layout/activity_ranking_pager_0")) {
          return R.layout.activity_ranking_pager;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 140349251: {
        if(tag.equals("layout/item_msg_board_setting_0")) {
          return R.layout.item_msg_board_setting;
        }
        break;
      }
      case 171612356: {
        if(tag.equals("layout/activity_story_preview_0")) {
          return R.layout.activity_story_preview;
        }
        break;
      }
      case 173975567: {
        if(tag.equals("layout/item_story_content_left_0")) {
          return R.layout.item_story_content_left;
        }
        break;
      }
      case 192796867: {
        if(tag.equals("layout/view_writing_input_0")) {
          return R.layout.view_writing_input;
        }
        break;
      }
      case 233113210: {
        if(tag.equals("layout/activity_register_by_phone_number_password_0")) {
          return R.layout.activity_register_by_phone_number_password;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return R.layout.activity_feedback;
        }
        break;
      }
      case 241490278: {
        if(tag.equals("layout/item_block_list_header_0")) {
          return R.layout.item_block_list_header;
        }
        break;
      }
      case 266829772: {
        if(tag.equals("layout/item_search_author_0")) {
          return R.layout.item_search_author;
        }
        break;
      }
      case 283321688: {
        if(tag.equals("layout/activity_story_writing_author_name_0")) {
          return R.layout.activity_story_writing_author_name;
        }
        break;
      }
      case 284155808: {
        if(tag.equals("layout/activity_read_record_0")) {
          return R.layout.activity_read_record;
        }
        break;
      }
      case 301386681: {
        if(tag.equals("layout/fragment_category_detail_0")) {
          return R.layout.fragment_category_detail;
        }
        break;
      }
      case 338046416: {
        if(tag.equals("layout/fragment_photo_picker_content_0")) {
          return R.layout.fragment_photo_picker_content;
        }
        break;
      }
      case 358111210: {
        if(tag.equals("layout/view_character_info_0")) {
          return R.layout.view_character_info;
        }
        break;
      }
      case 392033392: {
        if(tag.equals("layout/fragment_common_login_0")) {
          return R.layout.fragment_common_login;
        }
        break;
      }
      case 404388913: {
        if(tag.equals("layout/item_writing_content_extra_0")) {
          return R.layout.item_writing_content_extra;
        }
        break;
      }
      case 404908993: {
        if(tag.equals("layout/item_vertical_writing_story_0")) {
          return R.layout.item_vertical_writing_story;
        }
        break;
      }
      // The three ranking tags share most of their text yet have unrelated hash labels, because
      // hashCode changes with any character. Each needs its own case, and their returned constants
      // must not be mixed up when a neighbouring entry is copied.
      case 407113803: {
        if(tag.equals("layout/fragment_ranking_hot_0")) {
          return R.layout.fragment_ranking_hot;
        }
        break;
      }
      case 412359902: {
        if(tag.equals("layout/fragment_ranking_new_0")) {
          return R.layout.fragment_ranking_new;
        }
        break;
      }
      case 416035727: {
        if(tag.equals("layout/fragment_ranking_red_0")) {
          return R.layout.fragment_ranking_red;
        }
        break;
      }
      // Example trace: tag "layout/activity_main_0" is not null, its hashCode selects the case
      // that compares against that text, equals succeeds, and the method returns
      // R.layout.activity_main, the same constant getDataBinder maps to ActivityMainBinding.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 426593662: {
        if(tag.equals("layout/view_user_info_0")) {
          return R.layout.view_user_info;
        }
        break;
      }
      case 431386824: {
        if(tag.equals("layout/item_home_ads_0")) {
          return R.layout.item_home_ads;
        }
        break;
      }
      case 433432598: {
        if(tag.equals("layout/item_search_story_0")) {
          return R.layout.item_search_story;
        }
        break;
      }
      case 438180133: {
        if(tag.equals("layout/item_home_hot_0")) {
          return R.layout.item_home_hot;
        }
        break;
      }
      case 483957472: {
        if(tag.equals("layout/dialog_sign_0")) {
          return R.layout.dialog_sign;
        }
        break;
      }
      case 497685784: {
        if(tag.equals("layout/activity_writing_story_0")) {
          return R.layout.activity_writing_story;
        }
        break;
      }
      case 505668854: {
        if(tag.equals("layout/item_category_0")) {
          return R.layout.item_category;
        }
        break;
      }
      case 506666285: {
        if(tag.equals("layout/item_vertical_favor_0")) {
          return R.layout.item_vertical_favor;
        }
        break;
      }
      case 521310509: {
        if(tag.equals("layout/activity_local_photo_preview_0")) {
          return R.layout.activity_local_photo_preview;
        }
        break;
      }
      case 572626210: {
        if(tag.equals("layout/item_search_autocomplete_word_0")) {
          return R.layout.item_search_autocomplete_word;
        }
        break;
      }
      case 575007749: {
        if(tag.equals("layout/activity_text_editor_0")) {
          return R.layout.activity_text_editor;
        }
        break;
      }
      case 597131573: {
        if(tag.equals("layout/activity_story_content_0")) {
          return R.layout.activity_story_content;
        }
        break;
      }
      case 608498423: {
        if(tag.equals("layout/item_horizontal_read_record_0")) {
          return R.layout.item_horizontal_read_record;
        }
        break;
      }
      case 608703070: {
        if(tag.equals("layout/item_story_catalog_total_0")) {
          return R.layout.item_story_catalog_total;
        }
        break;
      }
      case 636485958: {
        if(tag.equals("layout/item_guide_0")) {
          return R.layout.item_guide;
        }
        break;
      }
      case 663004032: {
        if(tag.equals("layout/item_msg_board_empty_0")) {
          return R.layout.item_msg_board_empty;
        }
        break;
      }
      case 667345409: {
        if(tag.equals("layout/layout_anim_love_0")) {
          return R.layout.layout_anim_love;
        }
        break;
      }
      case 685403897: {
        if(tag.equals("layout/activity_photo_crop_0")) {
          return R.layout.activity_photo_crop;
        }
        break;
      }
      case 704455600: {
        if(tag.equals("layout/view_header_for_common_list_0")) {
          return R.layout.view_header_for_common_list;
        }
        break;
      }
      case 752834591: {
        if(tag.equals("layout/item_login_record_0")) {
          return R.layout.item_login_record;
        }
        break;
      }
      case 775203210: {
        if(tag.equals("layout/activity_main_category_0")) {
          return R.layout.activity_main_category;
        }
        break;
      }
      case 859429113: {
        if(tag.equals("layout/fragment_login_dialog_0")) {
          return R.layout.fragment_login_dialog;
        }
        break;
      }
      case 886795557: {
        if(tag.equals("layout/item_writing_story_chapter_info_0")) {
          return R.layout.item_writing_story_chapter_info;
        }
        break;
      }
      case 895704728: {
        if(tag.equals("layout/activity_change_user_info_after_register_0")) {
          return R.layout.activity_change_user_info_after_register;
        }
        break;
      }
      case 931307077: {
        if(tag.equals("layout/item_home_newly_0")) {
          return R.layout.item_home_newly;
        }
        break;
      }
      case 945656342: {
        if(tag.equals("layout/fragment_story_catalog_0")) {
          return R.layout.fragment_story_catalog;
        }
        break;
      }
      case 959675994: {
        if(tag.equals("layout/item_cover_title_0")) {
          return R.layout.item_cover_title;
        }
        break;
      }
      case 962114649: {
        if(tag.equals("layout/activity_debug_0")) {
          return R.layout.activity_debug;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return R.layout.activity_welcome;
        }
        break;
      }
      case 981193265: {
        if(tag.equals("layout/view_show_empty_0")) {
          return R.layout.view_show_empty;
        }
        break;
      }
      case 1004466828: {
        if(tag.equals("layout/item_photo_folder_list_0")) {
          return R.layout.item_photo_folder_list;
        }
        break;
      }
      case 1067949896: {
        if(tag.equals("layout/activity_register_by_phone_number_input_captcha_0")) {
          return R.layout.activity_register_by_phone_number_input_captcha;
        }
        break;
      }
      case 1121040631: {
        if(tag.equals("layout/activity_writing_story_info_0")) {
          return R.layout.activity_writing_story_info;
        }
        break;
      }
      case 1127970227: {
        if(tag.equals("layout/item_pay_unlock_0")) {
          return R.layout.item_pay_unlock;
        }
        break;
      }
      case 1226894335: {
        if(tag.equals("layout/dialog_signed_0")) {
          return R.layout.dialog_signed;
        }
        break;
      }
      case 1263286809: {
        if(tag.equals("layout/item_feedback_image_0")) {
          return R.layout.item_feedback_image;
        }
        break;
      }
      case 1275981017: {
        if(tag.equals("layout/fragment_content_editing_0")) {
          return R.layout.fragment_content_editing;
        }
        break;
      }
      case 1285668364: {
        if(tag.equals("layout/activity_payment_0")) {
          return R.layout.activity_payment;
        }
        break;
      }
      case 1293103142: {
        if(tag.equals("layout/view_input_0")) {
          return R.layout.view_input;
        }
        break;
      }
      case 1351972107: {
        if(tag.equals("layout/item_payment_type_0")) {
          return R.layout.item_payment_type;
        }
        break;
      }
      case 1372054627: {
        if(tag.equals("layout/layout_story_content_footer_stub_0")) {
          return R.layout.layout_story_content_footer_stub;
        }
        break;
      }
      case 1373418637: {
        if(tag.equals("layout/activity_story_info_editing_0")) {
          return R.layout.activity_story_info_editing;
        }
        break;
      }
      case 1375269904: {
        if(tag.equals("layout/activity_input_0")) {
          return R.layout.activity_input;
        }
        break;
      }
      case 1472830961: {
        if(tag.equals("layout/item_total_writing_story_count_0")) {
          return R.layout.item_total_writing_story_count;
        }
        break;
      }
      case 1490747015: {
        if(tag.equals("layout/item_writing_story_web_source_tip_0")) {
          return R.layout.item_writing_story_web_source_tip;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return R.layout.fragment_message;
        }
        break;
      }
      case 1527177418: {
        if(tag.equals("layout/item_story_comment_reply_0")) {
          return R.layout.item_story_comment_reply;
        }
        break;
      }
      case 1545845257: {
        if(tag.equals("layout/fragment_character_editing_0")) {
          return R.layout.fragment_character_editing;
        }
        break;
      }
      case 1554771414: {
        if(tag.equals("layout/activity_background_selector_0")) {
          return R.layout.activity_background_selector;
        }
        break;
      }
      case 1555111282: {
        if(tag.equals("layout/layout_story_preview_footer_stub_0")) {
          return R.layout.layout_story_preview_footer_stub;
        }
        break;
      }
      case 1593855305: {
        if(tag.equals("layout/activity_author_level_description_0")) {
          return R.layout.activity_author_level_description;
        }
        break;
      }
      case 1613124210: {
        if(tag.equals("layout/item_promotion_list_0")) {
          return R.layout.item_promotion_list;
        }
        break;
      }
      case 1619386094: {
        if(tag.equals("layout/activity_msg_board_0")) {
          return R.layout.activity_msg_board;
        }
        break;
      }
      case 1633698845: {
        if(tag.equals("layout/item_background_selector_device_0")) {
          return R.layout.item_background_selector_device;
        }
        break;
      }
      case 1637916657: {
        if(tag.equals("layout/view_tab_0")) {
          return R.layout.view_tab;
        }
        break;
      }
      case 1660854833: {
        if(tag.equals("layout/fragment_recover_password_0")) {
          return R.layout.fragment_recover_password;
        }
        break;
      }
      case 1668619764: {
        if(tag.equals("layout/activity_register_by_duoduo_id_0")) {
          return R.layout.activity_register_by_duoduo_id;
        }
        break;
      }
      case 1706333133: {
        if(tag.equals("layout/dialog_instruction_0")) {
          return R.layout.dialog_instruction;
        }
        break;
      }
      case 1708215398: {
        if(tag.equals("layout/fragment_recovery_phone_num_0")) {
          return R.layout.fragment_recovery_phone_num;
        }
        break;
      }
      case 1709886118: {
        if(tag.equals("layout/activity_user_info_editor_0")) {
          return R.layout.activity_user_info_editor;
        }
        break;
      }
      case 1725861945: {
        if(tag.equals("layout/fragment_author_writing_story_0")) {
          return R.layout.fragment_author_writing_story;
        }
        break;
      }
      case 1726063676: {
        if(tag.equals("layout/item_category_detail_0")) {
          return R.layout.item_category_detail;
        }
        break;
      }
      case 1849673752: {
        if(tag.equals("layout/layout_story_content_header_more_0")) {
          return R.layout.layout_story_content_header_more;
        }
        break;
      }
      case 1915942063: {
        if(tag.equals("layout/fragment_msg_board_0")) {
          return R.layout.fragment_msg_board;
        }
        break;
      }
      case 1916666801: {
        if(tag.equals("layout/item_writing_role_0")) {
          return R.layout.item_writing_role;
        }
        break;
      }
      case 1942402467: {
        if(tag.equals("layout/item_search_autocomplete_author_0")) {
          return R.layout.item_search_autocomplete_author;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2026152753: {
        if(tag.equals("layout/layout_story_content_header_stub_0")) {
          return R.layout.layout_story_content_header_stub;
        }
        break;
      }
      case 2043021543: {
        if(tag.equals("layout/dialog_msg_board_0")) {
          return R.layout.dialog_msg_board;
        }
        break;
      }
      case 2088541314: {
        if(tag.equals("layout/fragment_register_by_duoduo_id_entrance_0")) {
          return R.layout.fragment_register_by_duoduo_id_entrance;
        }
        break;
      }
      case 2095157872: {
        if(tag.equals("layout/activity_share_ui_0")) {
          return R.layout.activity_share_ui;
        }
        break;
      }
      case 2112195452: {
        if(tag.equals("layout/item_story_recommend_0")) {
          return R.layout.item_story_recommend;
        }
        break;
      }
      // Last and largest label. A tag whose hash is above every label, or falls between two
      // labels, matches no case and drops straight to the final return.
      case 2128553613: {
        if(tag.equals("layout/dialog_user_info_editor_0")) {
          return R.layout.dialog_user_info_editor;
        }
        break;
      }
    }
    // Shared result both for a hash with no case and for a hash match whose equals failed. Callers
    // can test for 0 to detect an unknown tag; passing it on to getDataBinder yields null there.
    return 0;
  }

  /**
   * Returns the name stored at position id in the nested table, or null when id is outside it.
   * Position is the only key: id 0 gives "_all", id 1 gives "aboutHandler" and id 2 gives
   * "accountClearHandler". The bounds check runs first, so an out-of-range id yields null instead
   * of an ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    // Both ends are checked: -1 fails the first test, and an id equal to sKeys.length fails the
    // second, because valid indexes stop at length - 1. The || operator short-circuits, so a
    // negative id never reaches the length comparison or the array.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the table's element directly. Strings are immutable, so a caller cannot change the
    // stored name through the result.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holding the table in a nested class delays building it. Java initialises a class when its
   * static field is first used, so the array is created the first time convertBrIdToString reads
   * sKeys, not when DataBinderMapper itself is loaded or when only the layout lookups run.
   */
  private static class InnerBrLookup {
    /**
     * Each name's index is its integer id, so order matters: inserting or removing an entry in the
     * middle shifts every later name to a new id, and any id held elsewhere would then resolve to
     * the wrong name. Index 0 holds "_all", so 0 is a valid id and returns a name rather than
     * null. Java would accept duplicate entries, but two ids would then give the same text.
     */
    static String[] sKeys = new String[]{
      "_all",
      "aboutHandler",
      "accountClearHandler",
      "activityCover",
      "authAuthorIcon",
      "authorClickHandler",
      "authorHandler",
      "authorLevel",
      "authorLevelHandler",
      "authorLevelLogo",
      "avatar",
      "avatarClickHandler",
      "avatarHandler",
      "backHandler",
      "background",
      "backgroundHandler",
      "backgroundTopUrl",
      "banner",
      "birthDay",
      "canDelete",
      "cancelHandler",
      "captchaUrl",
      "captchaUrlVisibility",
      "captchaViewVisibility",
      "catalog",
      "category",
      "categoryHandler",
      "changeAvatarHandler",
      "chapter",
      "checkUpdateHandler",
      "clearCacheHandler",
      "clickCallback",
      "clickHandler",
      "closeClickHandler",
      "closeHandler",
      "comment",
      "commitHandler",
      "confirmClickHandler",
      "copyHandler",
      "cover",
      "danmakuCloseHandler",
      "danmakuHandler",
      "danmakuMarginTop",
      "danmakuVisible",
      "dayAndNightHandler",
      "debugHandler",
      "decorTint",
      "deleteHandler",
      "doNothingHandler",
      "duoduoId",
      "editHandler",
      "editingRoles",
      "emptyNote",
      "enableAt",
      "enterHandler",
      "expandHandler",
      "failTipHandler",
      "favor",
      "favorHandler",
      "fee",
      "feedbackHandler",
      "folderButtonClickHandler",
      "followClickHandler",
      "followHandler",
      "followStatus",
      "followedCount",
      "followedHandler",
      "followingCount",
      "followingHandler",
      "forgetPasswordHandler",
      "forgetViewVisibility",
      "goCatalogHandler",
      "goCommentHandler",
      "handler",
      "handlerActivity",
      "handlerAddress",
      "handlerCategory",
      "handlerNew",
      "handlerQQAuthor",
      "handlerQQUser",
      "handlerRanking",
      "handlerSign",
      "hasLiked",
      "hasVip",
      "hideActionDelete",
      "hideActionReply",
      "hideDivider",
      "hideInputView",
      "hideSetting",
      "historyHandler",
      "homeHandler",
      "image",
      "imageCaptchaVisibility",
      "imageHandler",
      "imageRes",
      "imageSelected",
      "inputContent",
      "inputLengthTipString",
      "inputLengthTipVisibility",
      "inviteHandler",
      "inviteInfo",
      "isAdd",
      "isAppSource",
      "isLeading",
      "isLoading",
      "isNightMode",
      "item",
      "itemClickHandler",
      "leftHandler",
      "likeCount",
      "likeHandler",
      "loading",
      "login",
      "loginButtonEnable",
      "loginByDuoDuoIdHandler",
      "loginByPhoneNumberHandler",
      "loginByQQHandler",
      "loginByWeChatHandler",
      "loginRecordHandler",
      "logoutHandler",
      "mainButtonEnable",
      "mainButtonHandler",
      "maxWords",
      "message",
      "messageClickHandler",
      "messageCount",
      "messageHandler",
      "moreHandler",
      "msgBoard",
      "msgBoardCount",
      "msgBoardEnable",
      "msgBoardHandler",
      "msgBoardOn",
      "myWritingHandler",
      "name",
      "newVersionGuideHandler",
      "nextClickHandler",
      "nextHandler",
      "normalAuthorIcon",
      "onAvatarItemClick",
      "onMobileItemClick",
      "onNameItemClick",
      "onQQItemClick",
      "optionHandler",
      "orderIndex",
      "paddingLeft",
      "passHandler",
      "password",
      "passwordMaskVisibility",
      "path",
      "paymentTypeModel",
      "phone",
      "photo",
      "photoFolder",
      "pickedBlood",
      "pickedSex",
      "pictureHandler",
      "placeholderOne",
      "placeholderTwo",
      "presenter",
      "product",
      "profile",
      "promotion",
      "promotionHandler",
      "qq",
      "qqGroupAuthor",
      "qqGroupUser",
      "readModeHandler",
      "readRecord",
      "readRecordHandler",
      "recruitmentHandler",
      "refreshCaptchaHandler",
      "refreshImageCaptchaHandler",
      "reply",
      "replyHandler",
      "resendCaptchaHandler",
      "rightHandler",
      "role",
      "roleSelected",
      "searchHandler",
      "selected",
      "selectedOrder",
      "sendEnable",
      "settingHandler",
      "shareClickHandler",
      "shareHandler",
      "showDanmakuToggle",
      "signAuthorIcon",
      "signature",
      "signatureHandler",
      "soundHandler",
      "soundReadingHandler",
      "soundReadingLoading",
      "soundReadingOn",
      "startReadHandler",
      "stateChangeHandler",
      "stopAutoPlayHandler",
      "story",
      "storyEnd",
      "storyInfo",
      "storyRole",
      "storyWriting",
      "submitHandler",
      "tabActivity",
      "tabCategory",
      "tabNew",
      "tabRanking",
      "tabSign",
      "termsHandler",
      "thumbnailPath",
      "title",
      "titleColor",
      "toggleLikeHandler",
      "toolbarHandler",
      "totalCount",
      "totalWords",
      "unboxHandler",
      "unboxed",
      "url",
      "userGroupHandler",
      "userHandler",
      "userInfo",
      "verifyNotPassHandler",
      "viewModel",
      "vipDeadline",
      "vipHandler",
      "vipSubscriptionProduct",
      "word",
      "writeHandler",
      "writingHandler"
    };
  }
}
