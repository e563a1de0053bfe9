/*
 * Gives app code one shared object whose methods each report a single analytics event with a fixed
 * name and no parameters by calling Analytics.INSTANCE.onEvent. Methods cover the lottery, idiom,
 * scratch card, cash-out pop-up, video ad pop-up, wealth reward, watch-video reward, lucky red
 * package and B pop-up screens. No state is kept here, so calls can come in any order and any
 * number of times, and each call sends exactly one event.
 */
package app.analytics.events;

import com.common.analytics.core.Analytics;

public final class EventTracker {
    /**
     * Shared instance; since the class has no fields, any instance would send the same events.
     */
    public static final EventTracker INSTANCE = new EventTracker();

    /**
     * The literal is the exact name passed to onEvent, so editing it changes the event that is
     * reported, not just a label in this code.
     */
    public final void logLotteryShow() {
        Analytics.INSTANCE.onEvent("lottery_show");
    }

    /**
     * Lottery video ad events come in several variants that differ only by prefix (icon_,
     * make_money_, task_, dialog_, unlock_); each sends its own name, so the plain one is sent
     * only if the caller also invokes it.
     */
    public final void logLotteryVideoAdShow() {
        Analytics.INSTANCE.onEvent("lottery_videoad_show");
    }

    public final void logIconLotteryVideoAdShow() {
        Analytics.INSTANCE.onEvent("icon_lottery_videoad_show");
    }

    public final void logLotteryGiftCoinShow() {
        Analytics.INSTANCE.onEvent("lottery_giftcoin_show");
    }

    public final void logLotteryGiftCoinAdShow() {
        Analytics.INSTANCE.onEvent("lottery_giftcoin_ad_show");
    }

    public final void logLotterySmallCoinShow() {
        Analytics.INSTANCE.onEvent("lottery_smallcoin_show");
    }

    /**
     * The _all suffix is part of the name only; this method does not total anything and sends one
     * event per call like the rest.
     */
    public final void logLotteryVideoAdShowAll() {
        Analytics.INSTANCE.onEvent("lottery_videoad_show_all");
    }

    public final void logLotteryMsgShowAll() {
        Analytics.INSTANCE.onEvent("lottery_msg_show_all");
    }

    public final void logLotteryGiftCoinAdClickClick() {
        Analytics.INSTANCE.onEvent("lottery_giftcoin_ad_click_click");
    }

    public final void logLotteryRedPacketCoinShow() {
        Analytics.INSTANCE.onEvent("lottery_redpacketcoin_show");
    }

    public final void logLotteryRedPacketCoinButtonOpenClick() {
        Analytics.INSTANCE.onEvent("lottery_redpacketcoin_buttonopen_click");
    }

    public final void logLotteryDraw() {
        Analytics.INSTANCE.onEvent("lottery_draw");
    }

    /**
     * The three draw options are separate methods with fixed names and there is no parameterized
     * variant, so a new option needs its own method and event name.
     */
    public final void logLotteryDraw5Click() {
        Analytics.INSTANCE.onEvent("lottery_draw5_click");
    }

    public final void logLotteryDraw15Click() {
        Analytics.INSTANCE.onEvent("lottery_draw15_click");
    }

    public final void logLotteryDraw30Click() {
        Analytics.INSTANCE.onEvent("lottery_draw30_click");
    }

    public final void logLotterySmallCoinDoubleClick() {
        Analytics.INSTANCE.onEvent("lottery_smallcoin_double_click");
    }

    public final void logMakeMoneyLotteryVideoAdShow() {
        Analytics.INSTANCE.onEvent("make_money_lottery_videoad_show");
    }

    public final void logTaskLotteryVideoAdShow() {
        Analytics.INSTANCE.onEvent("task_lottery_videoad_show");
    }

    public final void logDialogLotteryVideoAdShow() {
        Analytics.INSTANCE.onEvent("dialog_lottery_videoad_show");
    }

    public final void logLotteryTopbarBackHomeClick() {
        Analytics.INSTANCE.onEvent("lottery_topbar_backhome_click");
    }

    public final void logUnlockLotteryVideoAdShow() {
        Analytics.INSTANCE.onEvent("unlock_lottery_videoad_show");
    }

    /**
     * Idiom events follow the lottery set: a show event, _all events for video ad and message,
     * then ad, pop-up and prefixed video ad variants further down.
     */
    public final void logIdiomShow() {
        Analytics.INSTANCE.onEvent("idiom_show");
    }

    public final void logIdiomVideoAdShowAll() {
        Analytics.INSTANCE.onEvent("idiom_videoad_show_all");
    }

    public final void logIdiomMsgShowAll() {
        Analytics.INSTANCE.onEvent("idiom_msg_show_all");
    }

    public final void logIdiomAdShow() {
        Analytics.INSTANCE.onEvent("idiom_ad_show");
    }

    public final void logIdiomAdClick() {
        Analytics.INSTANCE.onEvent("idiom_ad_click");
    }

    public final void logIdiomPopRightShow() {
        Analytics.INSTANCE.onEvent("idiom_popright_show");
    }

    public final void logIdiomPopRightDouble() {
        Analytics.INSTANCE.onEvent("idiom_popright_double");
    }

    public final void logIdiomPopWrongNext() {
        Analytics.INSTANCE.onEvent("idiom_popwrong_next");
    }

    public final void logIdiomTopbarBackHomeClick() {
        Analytics.INSTANCE.onEvent("idiom_topbar_backhome_click");
    }

    public final void logIdiomChooseWordClick() {
        Analytics.INSTANCE.onEvent("idiom_chooseword_click");
    }

    public final void logTaskIdiomVideoAdShow() {
        Analytics.INSTANCE.onEvent("task_idiom_videoad_show");
    }

    public final void logDialogIdiomVideoAdShow() {
        Analytics.INSTANCE.onEvent("dialog_idiom_videoad_show");
    }

    public final void logMakeMoneyIdiomVideoAdShow() {
        Analytics.INSTANCE.onEvent("make_money_idiom_videoad_show");
    }

    /**
     * Like the other unlock_ methods, this name is distinct from the task_, dialog_ and
     * make_money_ variants, so each entry point is counted separately.
     */
    public final void logUnlockIdiomVideoAdShow() {
        Analytics.INSTANCE.onEvent("unlock_idiom_vedio_ad_show");
    }

    public final void logScratchcardShow() {
        Analytics.INSTANCE.onEvent("scratchcard_show");
    }

    /**
     * The cash-out pop-up has one display event and one event per button; this class has no event
     * for other ways the pop-up closes.
     */
    public final void logCashoutPopShow() {
        Analytics.INSTANCE.onEvent("cashout_pop_show");
    }

    public final void logCashoutPopButtonCloseClick() {
        Analytics.INSTANCE.onEvent("cashout_pop_buttonclose_click");
    }

    public final void logCashoutPopButtonTakeClick() {
        Analytics.INSTANCE.onEvent("cashout_pop_buttontake_click");
    }

    /**
     * Feature-independent video ad event that sits beside the per-feature ones rather than
     * replacing them; callers decide whether to send both.
     */
    public final void logVideoAdShowAll() {
        Analytics.INSTANCE.onEvent("videoad_show_all");
    }

    public final void logVideoAdPopButtonCloseClick() {
        Analytics.INSTANCE.onEvent("videoad_pop_buttonclose_click");
    }

    public final void logVideoAdPopButtonGetClick() {
        Analytics.INSTANCE.onEvent("videoad_pop_buttonget_click");
    }

    /**
     * Show, close and get for the video ad pop-up are separate methods with no enforced order
     * here; the caller keeps the show-then-action sequence.
     */
    public final void logVideoAdPopShow() {
        Analytics.INSTANCE.onEvent("videoad_pop_show");
    }

    public final void logUnlockScratchcardVideoAdShow() {
        Analytics.INSTANCE.onEvent("unlock_scratchcard_vedio_ad_show");
    }

    /**
     * The reward dialogs below share a show, close and click pattern, though not every dialog has
     * all three methods in this class.
     */
    public final void logGodWealthRewardShow() {
        Analytics.INSTANCE.onEvent("god_wealth_reward_show");
    }

    public final void logGodWealthMoreRewardClose() {
        Analytics.INSTANCE.onEvent("god_wealth_more_reward_close");
    }

    public final void logGodWealthMoreRewardClick() {
        Analytics.INSTANCE.onEvent("god_wealth_more_reward_click");
    }

    public final void logWatchVideoRewardShow() {
        Analytics.INSTANCE.onEvent("watch_video_reward_show");
    }

    public final void logWatchVideoRewardClose() {
        Analytics.INSTANCE.onEvent("watch_video_reward_close");
    }

    public final void logWatchVideoRewardClick() {
        Analytics.INSTANCE.onEvent("watch_video_reward_click");
    }

    public final void logWatchVideoGetRewardShow() {
        Analytics.INSTANCE.onEvent("watch_video_get_reward_show");
    }

    public final void logWatchVideoGetRewardClose() {
        Analytics.INSTANCE.onEvent("watch_video_get_reward_close");
    }

    public final void logWatchVideoMoreRewardClick() {
        Analytics.INSTANCE.onEvent("watch_video_more_reward_click");
    }

    public final void logLuckyRedpackageMoreRewardClick() {
        Analytics.INSTANCE.onEvent("lucky_redpackage_more_reward_click");
    }

    public final void logMakeMoneyVideoAdShow() {
        Analytics.INSTANCE.onEvent("make_money_videoad_show");
    }

    public final void logLuckyRedpackageGetRewardClose() {
        Analytics.INSTANCE.onEvent("lucky_redpackage_get_reward_close");
    }

    public final void logTaskVideoAdShow() {
        Analytics.INSTANCE.onEvent("task_videoad_show");
    }

    /**
     * The B_popup literals keep the capital B; lower-casing them would pass a different string to
     * onEvent.
     */
    public final void logBPopupRewardPopupShow() {
        Analytics.INSTANCE.onEvent("B_popup_reward_popup_show");
    }

    public final void logLuckyRedpackageGetRewardShow() {
        Analytics.INSTANCE.onEvent("lucky_redpackage_get_reward_show");
    }

    public final void logBPopupRewardPopupMoreCashClick() {
        Analytics.INSTANCE.onEvent("B_popup_reward_popup_more_cash_click");
    }

    /**
     * Pairs with logScratchcardShow further up; methods are not grouped strictly by feature, so
     * search by prefix before adding one.
     */
    public final void logScratchcardClick() {
        Analytics.INSTANCE.onEvent("scratchcard_click");
    }

    public final void logBPopupRewardPopupClose() {
        Analytics.INSTANCE.onEvent("B_popup_reward_popup_close");
    }
}
