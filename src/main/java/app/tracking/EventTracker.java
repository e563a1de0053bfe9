/*
 * Turns each tracked user action into one fixed event name and hands it to
 * Analytics.INSTANCE.onEvent. Each method is a single parameterless call and the class keeps no
 * state, so methods may be called in any order and any number of times, and each call sends one
 * event. Every event name starts with "Z_". Only the string literal reaches Analytics, so a method
 * can be renamed freely, while editing a literal changes the event that is recorded.
 */
package app.tracking;

import com.common.analytics.core.Analytics;

/**
 * 埋点事件追踪单例类
 * 使用示例：EventTracker.INSTANCE.trackHomeGenderClick()
 */
public final class EventTracker {

    /**
     * Created eagerly when the class loads. The class has no fields, so this instance serves only
     * as the handle for calling the methods.
     */
    public static final EventTracker INSTANCE = new EventTracker();

    // ==================== Home (首页) ====================

    public final void trackHomeGenderClick() {
        // Each Home button has its own method instead of one method with a parameter, so adding a
        // button means adding a method and a literal.
        Analytics.INSTANCE.onEvent("Z_home_gender_click");
    }

    public final void trackHomeAgedClick() {
        Analytics.INSTANCE.onEvent("Z_home_aged_click");
    }

    public final void trackHomeChildhoodClick() {
        Analytics.INSTANCE.onEvent("Z_home_childhood_click");
    }

    public final void trackHomeCartoonClick() {
        Analytics.INSTANCE.onEvent("Z_home_cartoon_click");
    }

    public final void trackHomeBannerClick() {
        // No deduplication happens here: a double tap that calls this twice sends two events.
        // Deciding when an action counts is up to the caller.
        Analytics.INSTANCE.onEvent("Z_home_banner_click");
    }

    // ==================== Age (年龄) ====================

    public final void trackChildhoodOImageClick() {
        // The literal uses lowercase "oimage" where the method name has OImage; only the lowercase
        // string is sent.
        Analytics.INSTANCE.onEvent("Z_childhood_oimage_click");
    }

    public final void trackAgedOImageClick() {
        Analytics.INSTANCE.onEvent("Z_aged_oimage_click");
    }

    public final void trackChildhood10Click() {
        // The number in each age method name is copied unchanged into its event name. There is one
        // method per option, so a new option needs a new method.
        Analytics.INSTANCE.onEvent("Z_childhood_10_click");
    }

    public final void trackChildhood20Click() {
        Analytics.INSTANCE.onEvent("Z_childhood_20_click");
    }

    public final void trackChildhood30Click() {
        Analytics.INSTANCE.onEvent("Z_childhood_30_click");
    }

    public final void trackAged50Click() {
        Analytics.INSTANCE.onEvent("Z_aged_50_click");
    }

    public final void trackAged60Click() {
        Analytics.INSTANCE.onEvent("Z_aged_60_click");
    }

    public final void trackAged70Click() {
        Analytics.INSTANCE.onEvent("Z_aged_70_click");
    }

    public final void trackAged80Click() {
        Analytics.INSTANCE.onEvent("Z_aged_80_click");
    }

    // ==================== Camera (相机) ====================

    public final void trackCameraAgreementShow() {
        // The agreement dialog has three independent events: shown, closed and clicked. Nothing
        // here makes show come before close or click.
        Analytics.INSTANCE.onEvent("Z_camera_agreement_show");
    }

    public final void trackCameraAgreementClose() {
        Analytics.INSTANCE.onEvent("Z_camera_agreement_close");
    }

    public final void trackCameraAgreementClick() {
        Analytics.INSTANCE.onEvent("Z_camera_agreement_click");
    }

    public final void trackCameraPageShow() {
        // Nothing here pairs a page show with its later return; callers must send each one at the
        // right moment.
        Analytics.INSTANCE.onEvent("Z_camera_page_show");
    }

    public final void trackCameraPagePhotoClick() {
        Analytics.INSTANCE.onEvent("Z_camera_page_photo_click");
    }

    public final void trackCameraPageEffectClick() {
        Analytics.INSTANCE.onEvent("Z_camera_page_effect_click");
    }

    public final void trackCameraPageLensClick() {
        Analytics.INSTANCE.onEvent("Z_camera_page_lens_click");
    }

    public final void trackCameraPageCameraClick() {
        Analytics.INSTANCE.onEvent("Z_camera_page_camera_click");
    }

    public final void trackCameraPageReturn() {
        Analytics.INSTANCE.onEvent("Z_camera_page_return");
    }

    public final void trackCameraPageLightClick() {
        Analytics.INSTANCE.onEvent("Z_camera_page_light_click");
    }

    // ==================== Photo (相册) ====================

    public final void trackPhotoPageModelClick() {
        Analytics.INSTANCE.onEvent("Z_photo_page_model_click");
    }

    public final void trackPhotoPageMyPhotoClick() {
        // The literal writes "myphoto" as one word, unlike MyPhoto in the method name.
        Analytics.INSTANCE.onEvent("Z_photo_page_myphoto_click");
    }

    public final void trackPhotoPagePhotoClick() {
        Analytics.INSTANCE.onEvent("Z_photo_page_photo_click");
    }

    public final void trackPhotoPageShow() {
        Analytics.INSTANCE.onEvent("Z_photo_page_show");
    }

    public final void trackPhotoPageReturn() {
        Analytics.INSTANCE.onEvent("Z_photo_page_return");
    }

    public final void trackBackgroundPhotoPageShow() {
        // Methods named Background send literals spelled "backgroud". Keep each literal as
        // written, because changing it changes the event name Analytics receives.
        Analytics.INSTANCE.onEvent("Z_backgroud_photo_page_show");
    }

    public final void trackBackgroundPhotoPageReturn() {
        Analytics.INSTANCE.onEvent("Z_backgroud_photo_page_return");
    }

    public final void trackBackgroundPhotoPagePhotoClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_photo_page_photo_click");
    }

    // ==================== Cartoon (卡通) ====================

    public final void trackCartoonMyselfClick() {
        // This Cartoon event and the Home section's cartoon click send different names, so they
        // are counted separately.
        Analytics.INSTANCE.onEvent("Z_cartoon_myself_click");
    }

    // ==================== FLow (背景切换) ====================

    public final void trackBackgroundFlowTabClick() {
        // Background flow and wallpaper flow use the same tab and photo click wording but keep
        // separate prefixes, so their events stay distinct.
        Analytics.INSTANCE.onEvent("Z_backgroud_flow_tab_click");
    }

    public final void trackBackgroundFlowPhotoClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_flow_photo_click");
    }

    // ==================== WallpaperFlow (壁纸) ====================

    public final void trackWallpaperFlowPageShow() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_flow_page_show");
    }

    public final void trackWallpaperFlowTabClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_flow_tab_click");
    }

    public final void trackWallpaperFlowPhotoClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_flow_photo_click");
    }

    // ==================== Cutout (抠图) ====================

    public final void trackBackgroundCutoutLoadingShow() {
        // Loading show and page show are different names. This class sends whichever one the
        // caller invokes and does not order them.
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_loading_show");
    }

    public final void trackBackgroundCutoutPageShow() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_page_show");
    }

    public final void trackBackgroundCutoutPageReturn() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_page_return");
    }

    public final void trackBackgroundCutoutSaveClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_save_click");
    }

    public final void trackBackgroundCutoutAddClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_add_click");
    }

    public final void trackBackgroundCutoutQuitPopupsShow() {
        // The quit popup has a show event and two answers. The cancel literal uses "cannel" while
        // the method says Cancel, and only the literal is sent.
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_quitpopups_show");
    }

    public final void trackBackgroundCutoutQuitPopupsYesClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_quitpopups_yes_click");
    }

    public final void trackBackgroundCutoutQuitPopupsCancelClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_quitpopups_cannel_click");
    }

    public final void trackBackgroundCutoutTabClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_tab_click");
    }

    public final void trackBackgroundCutoutWireframeClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_wireframe_click");
    }

    public final void trackBackgroundCutoutCancelClick() {
        // Like most cancel literals here, this one uses "cannel"; a search of the event strings
        // for "cancel" finds only Z_return_popup_cancel.
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_cannel_click");
    }

    public final void trackBackgroundCutoutPhotoClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_cutout_photo_click");
    }

    // ==================== Preview (预览) ====================

    public final void trackBackgroundPreviewPageShow() {
        Analytics.INSTANCE.onEvent("Z_backgroud_preview_page_show");
    }

    public final void trackBackgroundPreviewUseClick() {
        // Preview has separate use and cut events. This cut click is a different name from the
        // wallpaper preview cut click.
        Analytics.INSTANCE.onEvent("Z_backgroud_preview_use_click");
    }

    public final void trackBackgroundPreviewCutClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_preview_cut_click");
    }

    public final void trackBackgroundPreviewPageReturn() {
        Analytics.INSTANCE.onEvent("Z_backgroud_preview_page_return");
    }

    // ==================== Save (保存) ====================

    public final void trackBackgroundSavePageShow() {
        Analytics.INSTANCE.onEvent("Z_backgroud_save_page_show");
    }

    public final void trackBackgroundSaveFloatingShow() {
        // Floating show, plus the floating cancel, contacts and Moments clicks, form one group by
        // name only; nothing here ties a click to an earlier show.
        Analytics.INSTANCE.onEvent("Z_backgroud_save_floating_show");
    }

    public final void trackBackgroundSaveShareClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_save_share_click");
    }

    public final void trackBackgroundSaveGoonClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_save_goon_click");
    }

    public final void trackBackgroundSaveFloatingCancelClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_save_floating_cannel_click");
    }

    public final void trackBackgroundSaveFloatingContactsClick() {
        Analytics.INSTANCE.onEvent("Z_backgroud_save_floating_contacts_click");
    }

    public final void trackBackgroundSaveFloatingMomentsClick() {
        // This is the only literal with an uppercase letter after the Z_ prefix, and it is sent
        // exactly as written.
        Analytics.INSTANCE.onEvent("Z_backgroud_save_floating_Moments_click");
    }

    public final void trackBackgroundSavePageReturn() {
        Analytics.INSTANCE.onEvent("Z_backgroud_save_page_return");
    }

    // ==================== WallpaperPreview (壁纸预览) ====================

    public final void trackWallpaperPreviewPageShow() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_page_show");
    }

    public final void trackWallpaperPreviewFloatingShow() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_floating_show");
    }

    public final void trackWallpaperPreviewFloatingDesktopClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_floating_desktop_click");
    }

    public final void trackWallpaperPreviewFloatingCancelClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_floating_cannel_click");
    }

    public final void trackWallpaperPreviewFloatingLockClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_floating_lock_click");
    }

    public final void trackWallpaperPreviewUseClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_use_click");
    }

    public final void trackWallpaperPreviewFloatingLockDesktopClick() {
        // Sends the single combined literal "lockanddesktop" rather than the lock and desktop
        // events together, so the counts for those two do not include this choice.
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_floating_lockanddesktop_click");
    }

    public final void trackWallpaperPreviewUnlockClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_unlock_click");
    }

    public final void trackWallpaperPreviewCutClick() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_cut_click");
    }

    public final void trackWallpaperPreviewPageReturn() {
        Analytics.INSTANCE.onEvent("Z_wallpaper_preview_page_return");
    }

    // ==================== PhotoConfirm / Result (确认与结果页) ====================

    public final void trackPhotoConfirmPageShow() {
        Analytics.INSTANCE.onEvent("Z_photo_confirm_page_show");
    }

    public final void trackPhotoConfirmPageConfirm() {
        // This confirm, and the return popup confirm and cancel, end without the _click suffix
        // that most click events here carry.
        Analytics.INSTANCE.onEvent("Z_photo_confirm_page_confirm");
    }

    public final void trackPhotoConfirmPageReturn() {
        Analytics.INSTANCE.onEvent("Z_photo_confirm_page_return");
    }

    public final void trackReturnPopupShow() {
        Analytics.INSTANCE.onEvent("Z_return_popup_show");
    }

    public final void trackReturnPopupConfirm() {
        Analytics.INSTANCE.onEvent("Z_return_popup_confirm");
    }

    public final void trackReturnPopupCancel() {
        Analytics.INSTANCE.onEvent("Z_return_popup_cancel");
    }

    public final void trackResultPageShow() {
        Analytics.INSTANCE.onEvent("Z_result_page_show");
    }

    public final void trackResultPageShareClick() {
        Analytics.INSTANCE.onEvent("Z_result_page_share_click");
    }

    public final void trackResultPageSaveClick() {
        Analytics.INSTANCE.onEvent("Z_result_page_save_click");
    }

    public final void trackResultPageAdVideoShow() {
        // The ad video literals use "vedio", unlike Video in the method names; only the literal is
        // sent.
        Analytics.INSTANCE.onEvent("Z_result_page_ad_vedio_show");
    }

    public final void trackResultPageAdVideoClick() {
        Analytics.INSTANCE.onEvent("Z_result_page_ad_vedio_click");
    }

    // ==================== Gender (性别) ====================

    public final void trackGenderMaleClick() {
        // Male and female are separate events, distinct from Z_home_gender_click.
        Analytics.INSTANCE.onEvent("Z_gender_male_click");
    }

    public final void trackGenderFemaleClick() {
        Analytics.INSTANCE.onEvent("Z_gender_female_click");
    }

    // ==================== Scan (扫描) ====================

    public final void trackScanPageShow() {
        // The scan page sends only show and return; this class tracks no action in between.
        Analytics.INSTANCE.onEvent("Z_scan_page_show");
    }

    public final void trackScanPageReturn() {
        Analytics.INSTANCE.onEvent("Z_scan_page_return");
    }
}
